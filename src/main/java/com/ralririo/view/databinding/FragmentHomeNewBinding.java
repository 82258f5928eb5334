/*
 * Binds the fragment_home_new layout: typed fields for its views, child bindings for nine included
 * layouts, and one HomeFragment.Handler variable used as the click listener of the advertisement
 * and toTop images. Changes are tracked in mDirtyFlags, where bits 0x1 to 0x100 mark the nine
 * children, 0x200 marks a new handler and 0x400 marks a full invalidation. setHandler and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears the flags,
 * re-sets the two listeners only when the handler or full-invalidate bit is present, and runs
 * every child's bindings. Instances come from inflate or bind, which checks the root's layout tag.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.module.HomeFragment;
import com.ralririo.mvp.view.RecyclerViewForScrollView;
import com.ralririo.mvp.view.observablescrollview.ObservableScrollView;
import com.ralririo.view.R;
import com.ralririo.view.widget.AutoPollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentHomeNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-four slots in all; the include table records which slot holds each included
        // binding and which layout it comes from.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The only include under the root (slot 0) is home_header, placed in slot 12.
        sIncludes.setIncludes(0, new String[]{"home_header"}, new int[]{12}, new int[]{R.layout.home_header});
        // Eight layouts are included under the LinearLayout at slot 1, filling slots 4 to 11 in
        // the listed order. Names, slots and layout ids are matched by position, so the three
        // arrays must stay aligned.
        sIncludes.setIncludes(1, new String[]{"layout_home_brand", "layout_limit_time", "layout_vip_discount", "layout_hot_classific_recommend", "layout_large_appliances", "layout_phone", "layout_home_devices", "layout_kitchen_toilet"}, new int[]{4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.layout_home_brand, R.layout.layout_limit_time, R.layout.layout_vip_discount, R.layout.layout_hot_classific_recommend, R.layout.layout_large_appliances, R.layout.layout_phone, R.layout.layout_home_devices, R.layout.layout_kitchen_toilet});
        // Ids for the views in slots 13 to 23. Slots 2 and 3 (advertisement and toTop) have no
        // entry; they are the two views whose click listener executeBindings sets, and the
        // constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 13);
        sViewsWithIds.put(R.id.observable_scrollview, 14);
        sViewsWithIds.put(R.id.banner, 15);
        sViewsWithIds.put(R.id.endorsement_module, 16);
        sViewsWithIds.put(R.id.endorsement1, 17);
        sViewsWithIds.put(R.id.endorsement2, 18);
        sViewsWithIds.put(R.id.endorsement3, 19);
        sViewsWithIds.put(R.id.smallIconRecyclerView, 20);
        sViewsWithIds.put(R.id.advisory_module, 21);
        sViewsWithIds.put(R.id.iv1, 22);
        sViewsWithIds.put(R.id.auto_pull_recyclerView, 23);
    }

    // views
    @NonNull
    public final ImageView advertisement;
    @NonNull
    public final RelativeLayout advisoryModule;
    @NonNull
    public final AutoPollRecyclerView autoPullRecyclerView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final LayoutHomeBrandBinding brandModule;
    @NonNull
    public final TextView endorsement1;
    @NonNull
    public final TextView endorsement2;
    @NonNull
    public final TextView endorsement3;
    @NonNull
    public final LinearLayout endorsementModule;
    @NonNull
    public final LayoutHomeDevicesBinding homeDevicesModule;
    @NonNull
    public final HomeHeaderBinding homeHeader;
    @NonNull
    public final LayoutHotClassificRecommendBinding hotClassificModule;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final LayoutKitchenToiletBinding kitchenToiletModule;
    @NonNull
    public final LayoutLargeAppliancesBinding largeAppliancesModule;
    /**
     * Slots 0 and 1 are the parents of the included layouts and are kept private.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final ObservableScrollView observableScrollview;
    @NonNull
    public final LayoutPhoneBinding phoneModule;
    @NonNull
    public final LayoutLimitTimeBinding rebateModule;
    @NonNull
    public final RecyclerViewForScrollView smallIconRecyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final ImageView toTop;
    @NonNull
    public final LayoutVipDiscountBinding vipModule;
    // variables
    @Nullable
    private HomeFragment.Handler mHandler;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentHomeNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine observed local fields, ids 0 to 8 in onFieldChange, one for each included binding.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.advertisement = (ImageView) bindings[2];
        this.advertisement.setTag(null);
        this.advisoryModule = (RelativeLayout) bindings[21];
        this.autoPullRecyclerView = (AutoPollRecyclerView) bindings[23];
        this.banner = (Banner) bindings[15];
        this.brandModule = (LayoutHomeBrandBinding) bindings[4];
        // Registers the child with this binding; every included binding below gets the same call.
        setContainedBinding(this.brandModule);
        this.endorsement1 = (TextView) bindings[17];
        this.endorsement2 = (TextView) bindings[18];
        this.endorsement3 = (TextView) bindings[19];
        this.endorsementModule = (LinearLayout) bindings[16];
        this.homeDevicesModule = (LayoutHomeDevicesBinding) bindings[10];
        setContainedBinding(this.homeDevicesModule);
        this.homeHeader = (HomeHeaderBinding) bindings[12];
        setContainedBinding(this.homeHeader);
        this.hotClassificModule = (LayoutHotClassificRecommendBinding) bindings[7];
        setContainedBinding(this.hotClassificModule);
        this.iv1 = (ImageView) bindings[22];
        this.kitchenToiletModule = (LayoutKitchenToiletBinding) bindings[11];
        setContainedBinding(this.kitchenToiletModule);
        this.largeAppliancesModule = (LayoutLargeAppliancesBinding) bindings[8];
        setContainedBinding(this.largeAppliancesModule);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.observableScrollview = (ObservableScrollView) bindings[14];
        this.phoneModule = (LayoutPhoneBinding) bindings[9];
        setContainedBinding(this.phoneModule);
        this.rebateModule = (LayoutLimitTimeBinding) bindings[5];
        setContainedBinding(this.rebateModule);
        this.smallIconRecyclerView = (RecyclerViewForScrollView) bindings[20];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[13];
        this.toTop = (ImageView) bindings[3];
        this.toTop.setTag(null);
        this.vipModule = (LayoutVipDiscountBinding) bindings[6];
        setContainedBinding(this.vipModule);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is the full-invalidate bit. It lies outside the nine child bits but inside the
            // 0x600 mask, so the listeners are re-set on the next pass.
            mDirtyFlags = 0x400L;
        }
        // Each child is invalidated too, so its own views rebind on the same pass.
        this.brandModule.invalidateAll();
        this.rebateModule.invalidateAll();
        this.vipModule.invalidateAll();
        this.hotClassificModule.invalidateAll();
        this.largeAppliancesModule.invalidateAll();
        this.phoneModule.invalidateAll();
        this.homeDevicesModule.invalidateAll();
        this.kitchenToiletModule.invalidateAll();
        this.homeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After its own flags, asks each child in turn; the first child with pending work returns
        // true.
        if (brandModule.hasPendingBindings()) {
            return true;
        }
        if (rebateModule.hasPendingBindings()) {
            return true;
        }
        if (vipModule.hasPendingBindings()) {
            return true;
        }
        if (hotClassificModule.hasPendingBindings()) {
            return true;
        }
        if (largeAppliancesModule.hasPendingBindings()) {
            return true;
        }
        if (phoneModule.hasPendingBindings()) {
            return true;
        }
        if (homeDevicesModule.hasPendingBindings()) {
            return true;
        }
        if (kitchenToiletModule.hasPendingBindings()) {
            return true;
        }
        if (homeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Case 1 is the handler's id, the same id that setHandler passes to
            // notifyPropertyChanged.
            case 1:
                setHandler((HomeFragment.Handler) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable HomeFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x200 makes executeBindings rebuild both listeners.
            mDirtyFlags |= 0x200L;
        }
        // Notifies property observers that variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public HomeFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are not in declaration order; each id maps to its own dirty bit, for
        // example case 1 (vipModule) to 0x2 and case 8 (homeDevicesModule) to 0x100.
        switch (localFieldId) {
            case 0:
                return onChangeHotClassificModule((LayoutHotClassificRecommendBinding) object, fieldId);
            case 1:
                return onChangeVipModule((LayoutVipDiscountBinding) object, fieldId);
            case 2:
                return onChangeLargeAppliancesModule((LayoutLargeAppliancesBinding) object, fieldId);
            case 3:
                return onChangeKitchenToiletModule((LayoutKitchenToiletBinding) object, fieldId);
            case 4:
                return onChangeRebateModule((LayoutLimitTimeBinding) object, fieldId);
            case 5:
                return onChangeHomeHeader((HomeHeaderBinding) object, fieldId);
            case 6:
                return onChangeBrandModule((LayoutHomeBrandBinding) object, fieldId);
            case 7:
                return onChangePhoneModule((LayoutPhoneBinding) object, fieldId);
            case 8:
                return onChangeHomeDevicesModule((LayoutHomeDevicesBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHotClassificModule(LayoutHotClassificRecommendBinding HotClassificModule, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the child dirty; any other id sets nothing and returns false.
            // The other eight handlers follow the same pattern with bits 0x2 to 0x100.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVipModule(LayoutVipDiscountBinding VipModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLargeAppliancesModule(LayoutLargeAppliancesBinding LargeAppliancesModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeKitchenToiletModule(LayoutKitchenToiletBinding KitchenToiletModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeRebateModule(LayoutLimitTimeBinding RebateModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHomeHeader(HomeHeaderBinding HomeHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeBrandModule(LayoutHomeBrandBinding BrandModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePhoneModule(LayoutPhoneBinding PhoneModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHomeDevicesModule(LayoutHomeDevicesBinding HomeDevicesModule, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change that arrives afterwards sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment.Handler handler = mHandler;

        OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;
        // 0x600 is the handler bit (0x200) plus the full-invalidate bit (0x400). After setHandler
        // the flags are 0x200, and 0x200 & 0x600 is non-zero, so the listeners are rebuilt. A
        // vipModule change leaves only 0x2, and 0x2 & 0x600 is 0, so both listeners keep what they
        // had.
        if ((dirtyFlags & 0x600L) != 0) {
            if (handler != null) {

                // Created once on the first pass with a handler, then reused for later handlers.
                if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickAndroidViewViewOnClickListener = new FragmentHomeNewBinding.OnClickListenerImpl();
                }
                // setValue returns this for a non-null handler, so the local now holds the shared
                // listener.
                handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // With a null handler the local is still null, so both views lose their click
            // listener.
            this.advertisement.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.toTop.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        // Children are run on every pass, whatever bits were set in this binding.
        executeBindingsOn(brandModule);
        executeBindingsOn(rebateModule);
        executeBindingsOn(vipModule);
        executeBindingsOn(hotClassificModule);
        executeBindingsOn(largeAppliancesModule);
        executeBindingsOn(phoneModule);
        executeBindingsOn(homeDevicesModule);
        executeBindingsOn(kitchenToiletModule);
        executeBindingsOn(homeHeader);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The handler that clicks are forwarded to, replaced through setValue.
         */
        private HomeFragment.Handler value;

        public OnClickListenerImpl setValue(HomeFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the listener instead of
            // installing one that would call a null handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so one handler can tell advertisement from toTop.
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate against the given parent and create the binding.
        return android.databinding.DataBindingUtil.<FragmentHomeNewBinding>inflate(inflater, R.layout.fragment_home_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_home_new, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeNewBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Rejects any view that is not tagged as the root of this layout, including a view with no
        // tag.
        if (!"layout/fragment_home_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeNewBinding(bindingComponent, view);
    }
}
