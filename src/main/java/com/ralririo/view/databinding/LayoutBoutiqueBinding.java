/*
 * Binds the boutique layout's views to public fields and sends clicks on two of them to a
 * HomeFragment.Handler. The constructor resolves all 15 view slots once through mapBindings, then
 * marks everything dirty. setHandler or setVariable stores the handler and sets a dirty bit, and
 * requestRebind schedules executeBindings. That method reads and clears the bits under the
 * object's lock, then gives the product image and the inner RelativeLayout one shared
 * OnClickListenerImpl, or null when no handler is set. Instances are made through the static
 * inflate and bind methods.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.module.HomeFragment;
import com.ralririo.view.R;

public class LayoutBoutiqueBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings returns; slots 0 to 2
     * are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.boutique_title, 4);
        sViewsWithIds.put(R.id.boutique_subtitle, 5);
        sViewsWithIds.put(R.id.icon_more, 6);
        sViewsWithIds.put(R.id.boutique_product_title, 7);
        sViewsWithIds.put(R.id.boutique_product_subtitle, 8);
        sViewsWithIds.put(R.id.boutique_product_title2, 9);
        sViewsWithIds.put(R.id.boutique_product_subtitle2, 10);
        sViewsWithIds.put(R.id.boutique_product_image2, 11);
        sViewsWithIds.put(R.id.boutique_product_title3, 12);
        sViewsWithIds.put(R.id.boutique_product_subtitle3, 13);
        sViewsWithIds.put(R.id.boutique_product_image3, 14);
    }

    public final LinearLayout boutiqueModule;
    public final ImageView boutiqueProductImage;
    public final ImageView boutiqueProductImage2;
    public final ImageView boutiqueProductImage3;
    public final TextView boutiqueProductSubtitle;
    public final TextView boutiqueProductSubtitle2;
    public final TextView boutiqueProductSubtitle3;
    public final TextView boutiqueProductTitle;
    public final TextView boutiqueProductTitle2;
    public final TextView boutiqueProductTitle3;
    public final TextView boutiqueSubtitle;
    public final TextView boutiqueTitle;
    public final ImageView iconMore;
    private final RelativeLayout mboundView1;
    private HomeFragment.Handler mHandler;
    private OnClickListenerImpl mHandlerOnClickListener;
    /**
     * Bit 0x1 marks a changed handler and 0x2 a full rebind; starting at -1 sets every bit, until
     * the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public final View v1;

    public LayoutBoutiqueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 is one more than the highest index, 14, in sViewsWithIds; each cast below holds only
        // while the slot's view in layout_boutique has that type.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.boutiqueModule = (LinearLayout) bindings[0];
        // Only the slot 0 to 2 views have their tags set to null; views found by id keep their
        // tags.
        this.boutiqueModule.setTag(null);
        this.boutiqueProductImage = (ImageView) bindings[2];
        this.boutiqueProductImage.setTag(null);
        this.boutiqueProductImage2 = (ImageView) bindings[11];
        this.boutiqueProductImage3 = (ImageView) bindings[14];
        this.boutiqueProductSubtitle = (TextView) bindings[8];
        this.boutiqueProductSubtitle2 = (TextView) bindings[10];
        this.boutiqueProductSubtitle3 = (TextView) bindings[13];
        this.boutiqueProductTitle = (TextView) bindings[7];
        this.boutiqueProductTitle2 = (TextView) bindings[9];
        this.boutiqueProductTitle3 = (TextView) bindings[12];
        this.boutiqueSubtitle = (TextView) bindings[5];
        this.boutiqueTitle = (TextView) bindings[4];
        this.iconMore = (ImageView) bindings[6];
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.v1 = (View) bindings[3];
        setRootTag(root);
        // Comes last so the first scheduled pass runs only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as setHandler and executeBindings, so flag writes never interleave with the
        // read-and-clear.
        synchronized (this) {
            // Assigns rather than ORs, dropping other pending bits; executeBindings tests 0x3, so
            // 0x2 alone still rebinds the click listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the handler; any other id returns false, and a value of another type makes the
        // cast throw ClassCastException.
        switch (variableId) {
        case 1:
            setHandler((HomeFragment.Handler) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setHandler(HomeFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps a pending 0x2, so right after construction the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public HomeFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero inside the lock, so a setHandler during the rest of this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;
        HomeFragment.Handler handler = mHandler;

        // Example: flags 0x2 with no handler gives 0x2 & 0x3 = 2, but handler is null, so this
        // block is skipped and the listener stays null.
        if (((dirtyFlags & 0x3L) != 0) && (handler != null)) {
                // One listener is created lazily and reused on every later pass; only the handler
                // it forwards to changes.
                if (mHandlerOnClickListener == null) {
                    mHandlerOnClickListener = new OnClickListenerImpl();
                }
                handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickListener.setValue(handler);
        }
        // Runs even when the handler is null, so a listener attached earlier is replaced by null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same listener, so the handler tells them apart only by the View
            // passed to onClick.
            this.boutiqueProductImage.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    public static LayoutBoutiqueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBoutiqueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutBoutiqueBinding>inflate(inflater, R.layout.layout_boutique, root, attachToRoot, bindingComponent);
    }
    public static LayoutBoutiqueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then checks the root tag in bind.
     */
    public static LayoutBoutiqueBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_boutique, null, false), bindingComponent);
    }
    public static LayoutBoutiqueBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBoutiqueBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException instead of building a binding.
        if (!"layout/layout_boutique_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBoutiqueBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeFragment.Handler value;
        public OnClickListenerImpl setValue(HomeFragment.Handler value) {
            this.value = value;
            // Null for a null handler lets executeBindings pass the result straight to
            // setOnClickListener and so clear the click handling.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view unchanged to the current handler.
            this.value.onClick(arg0);
        }
    }
}
