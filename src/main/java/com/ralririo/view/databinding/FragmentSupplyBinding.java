/*
 * Binds the views and the six included layouts of the fragment_supply layout so that the
 * data-binding framework can refresh them. A view is either inflated or handed to bind, which
 * checks its layout tag and then runs the constructor. The constructor reads every bound view and
 * included binding out of one slot array and then marks everything dirty. When an included binding
 * reports a change, onFieldChange sets one bit in mDirtyFlags, and executeBindings clears the bits
 * and runs each included binding. The handler variable is only stored and read back, and no view
 * here takes a value from it.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralririo.mvp.module.SupplyFragment;
import com.ralririo.mvp.view.observablescrollview.ObservableScrollView;
import com.ralririo.view.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentSupplyBinding extends ViewDataBinding {

    /**
     * Records which included layouts hang under which parent slot, so that mapBindings can create
     * their bindings while it walks the view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve is the total slot count. Slots 0 and 1 are the two tagged containers, slots 2 to
        // 7 are included bindings and slots 8 to 11 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The LinearLayout in slot 1 holds five included modules, stored in slots 2 to 6 in the
        // same order as the names and layout ids.
        sIncludes.setIncludes(1, new String[]{"layout_active_recommend_module", "layout_purchase_module", "layout_hot_classific_module", "layout_new_product_module", "layout_popular_recommend_module"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_active_recommend_module, R.layout.layout_purchase_module, R.layout.layout_hot_classific_module, R.layout.layout_new_product_module, R.layout.layout_popular_recommend_module});
        // The root RelativeLayout in slot 0 directly holds the header include, which goes into
        // slot 7.
        sIncludes.setIncludes(0, new String[]{"supply_header"}, new int[]{7}, new int[]{R.layout.supply_header});
        // Views that are found by their resource id rather than by a binding tag, each mapped to
        // its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(R.id.observable_scrollview, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    @NonNull
    public final LayoutActiveRecommendModuleBinding activeRecommendModule;
    @NonNull
    public final Banner banner;
    @NonNull
    public final LayoutHotClassificModuleBinding hotClassificModule;
    @NonNull
    public final LayoutNewProductModuleBinding newProductModule;
    @NonNull
    public final ObservableScrollView observableScrollview;
    @NonNull
    public final LayoutPopularRecommendModuleBinding popularRecommendModule;
    @NonNull
    public final LayoutPurchaseModuleBinding purchaseModule;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final SupplyHeaderBinding supplyHeader;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private SupplyFragment.Handler mHandler;
    /**
     * Starts with every bit set so that anything read before the constructor's invalidateAll
     * counts as pending. Bits 0x1 to 0x20 each stand for one included binding, and 0x80 is the
     * invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentSupplyBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observed local fields, which are the included bindings numbered 0
        // to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the tree under root once and fills a 12-entry array by slot, using the include
        // table and the id map built in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activeRecommendModule = (LayoutActiveRecommendModuleBinding) bindings[2];
        // Makes the included binding part of this one so that its changes reach onFieldChange and
        // it follows this binding's lifecycle.
        setContainedBinding(this.activeRecommendModule);
        this.banner = (Banner) bindings[10];
        this.hotClassificModule = (LayoutHotClassificModuleBinding) bindings[4];
        setContainedBinding(this.hotClassificModule);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this container, so the tag is no
        // longer taken as a binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newProductModule = (LayoutNewProductModuleBinding) bindings[5];
        setContainedBinding(this.newProductModule);
        this.observableScrollview = (ObservableScrollView) bindings[9];
        this.popularRecommendModule = (LayoutPopularRecommendModuleBinding) bindings[6];
        setContainedBinding(this.popularRecommendModule);
        this.purchaseModule = (LayoutPurchaseModuleBinding) bindings[3];
        setContainedBinding(this.purchaseModule);
        this.recyclerView = (RecyclerView) bindings[11];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[8];
        this.supplyHeader = (SupplyHeaderBinding) bindings[7];
        setContainedBinding(this.supplyHeader);
        // Links this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Must run last, because it calls into every included binding and those fields are only
        // non-null from this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits, so only the invalidate-all bit is pending until
            // executeBindings runs.
            mDirtyFlags = 0x80L;
        }
        // Each included binding is invalidated as well, so that a full refresh also reaches its
        // views.
        activeRecommendModule.invalidateAll();
        purchaseModule.invalidateAll();
        hotClassificModule.invalidateAll();
        newProductModule.invalidateAll();
        popularRecommendModule.invalidateAll();
        supplyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then each included binding in order, and the first
            // pending one ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activeRecommendModule.hasPendingBindings()) {
            return true;
        }
        if (purchaseModule.hasPendingBindings()) {
            return true;
        }
        if (hotClassificModule.hasPendingBindings()) {
            return true;
        }
        if (newProductModule.hasPendingBindings()) {
            return true;
        }
        if (popularRecommendModule.hasPendingBindings()) {
            return true;
        }
        if (supplyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false so the caller knows that this
        // layout has no such variable.
        switch (variableId) {
            case 1:
                setHandler((SupplyFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(SupplyFragment.Handler Handler) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mHandler = Handler;
    }

    public SupplyFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the included binding was registered under. For example, 3
        // routes to the header, and a fieldId of 0 there sets bit 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeActiveRecommendModule((LayoutActiveRecommendModuleBinding) object, fieldId);
            case 1:
                return onChangeHotClassificModule((LayoutHotClassificModuleBinding) object, fieldId);
            case 2:
                return onChangePurchaseModule((LayoutPurchaseModuleBinding) object, fieldId);
            case 3:
                return onChangeSupplyHeader((SupplyHeaderBinding) object, fieldId);
            case 4:
                return onChangeNewProductModule((LayoutNewProductModuleBinding) object, fieldId);
            case 5:
                return onChangePopularRecommendModule((LayoutPopularRecommendModuleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActiveRecommendModule(LayoutActiveRecommendModuleBinding ActiveRecommendModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The bit is set under the same lock that executeBindings uses to read and
                    // clear mDirtyFlags, so no change is lost between the two.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHotClassificModule(LayoutHotClassificModuleBinding HotClassificModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePurchaseModule(LayoutPurchaseModuleBinding PurchaseModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSupplyHeader(SupplyHeaderBinding SupplyHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNewProductModule(LayoutNewProductModuleBinding NewProductModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePopularRecommendModule(LayoutPopularRecommendModuleBinding PopularRecommendModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags together, so changes that arrive during the binding pass
            // are left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each included layout in a fixed order.
        executeBindingsOn(activeRecommendModule);
        executeBindingsOn(purchaseModule);
        executeBindingsOn(hotClassificModule);
        executeBindingsOn(newProductModule);
        executeBindingsOn(popularRecommendModule);
        executeBindingsOn(supplyHeader);
    }

    @NonNull
    public static FragmentSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this class through its layout mapping.
        return DataBindingUtil.<FragmentSupplyBinding>inflate(inflater, R.layout.fragment_supply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSupplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is not attached, and then goes through bind,
        // which checks the tag.
        return bind(inflater.inflate(R.layout.fragment_supply, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSupplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_supply carries this root tag. Any other view, or one
        // with a null tag, throws.
        if (!"layout/fragment_supply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSupplyBinding(bindingComponent, view);
    }
}
