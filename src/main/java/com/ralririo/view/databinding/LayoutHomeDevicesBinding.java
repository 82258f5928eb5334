/*
 * Binds the 19 view slots of layout_home_devices to public fields and sends clicks on five
 * containers to one HomeFragment.Handler. Construction resolves views once through mapBindings,
 * with sViewsWithIds giving slots 6 to 18, then marks a full rebind. setHandler sets the handler
 * bit and schedules a pass. executeBindings takes and clears the flags under the object's lock,
 * then gives product1, the "more" container and the three product containers one shared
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

public class LayoutHomeDevicesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot for slots 6 to 18; slots 0 to 5 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 6);
        sViewsWithIds.put(R.id.home_devices_title, 7);
        sViewsWithIds.put(R.id.home_devices_subtitle, 8);
        sViewsWithIds.put(R.id.icon_more, 9);
        sViewsWithIds.put(R.id.home_devices_product_title, 10);
        sViewsWithIds.put(R.id.home_devices_product_subtitle, 11);
        sViewsWithIds.put(R.id.home_devices_product_image, 12);
        sViewsWithIds.put(R.id.home_devices_product_title2, 13);
        sViewsWithIds.put(R.id.home_devices_product_subtitle2, 14);
        sViewsWithIds.put(R.id.home_devices_product_image2, 15);
        sViewsWithIds.put(R.id.home_devices_product_title3, 16);
        sViewsWithIds.put(R.id.home_devices_product_subtitle3, 17);
        sViewsWithIds.put(R.id.home_devices_product_image3, 18);
    }

    public final LinearLayout homeDevicesModule;
    public final LinearLayout homeDevicesModuleMore;
    public final LinearLayout homeDevicesModuleProduct1;
    public final RelativeLayout homeDevicesModuleProduct2;
    public final RelativeLayout homeDevicesModuleProduct3;
    public final ImageView homeDevicesProductImage;
    public final ImageView homeDevicesProductImage2;
    public final ImageView homeDevicesProductImage3;
    public final TextView homeDevicesProductSubtitle;
    public final TextView homeDevicesProductSubtitle2;
    public final TextView homeDevicesProductSubtitle3;
    public final TextView homeDevicesProductTitle;
    public final TextView homeDevicesProductTitle2;
    public final TextView homeDevicesProductTitle3;
    public final TextView homeDevicesSubtitle;
    public final TextView homeDevicesTitle;
    public final ImageView iconMore;
    private HomeFragment.Handler mHandler;
    private OnClickListenerImpl mHandlerOnClickListener;
    /**
     * Bit 0x1 marks a changed handler and 0x2 a full rebind; -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout product1;
    public final View v1;

    public LayoutHomeDevicesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 is one more than the highest index, 18; each cast holds only while that slot's view
        // in the layout has the cast type.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.homeDevicesModule = (LinearLayout) bindings[0];
        // Slots 0 to 5 have their tags set to null: 0 is the root and 1 to 5 are exactly the views
        // that receive the click listener.
        this.homeDevicesModule.setTag(null);
        this.homeDevicesModuleMore = (LinearLayout) bindings[2];
        this.homeDevicesModuleMore.setTag(null);
        this.homeDevicesModuleProduct1 = (LinearLayout) bindings[3];
        this.homeDevicesModuleProduct1.setTag(null);
        this.homeDevicesModuleProduct2 = (RelativeLayout) bindings[4];
        this.homeDevicesModuleProduct2.setTag(null);
        this.homeDevicesModuleProduct3 = (RelativeLayout) bindings[5];
        this.homeDevicesModuleProduct3.setTag(null);
        this.homeDevicesProductImage = (ImageView) bindings[12];
        this.homeDevicesProductImage2 = (ImageView) bindings[15];
        this.homeDevicesProductImage3 = (ImageView) bindings[18];
        this.homeDevicesProductSubtitle = (TextView) bindings[11];
        this.homeDevicesProductSubtitle2 = (TextView) bindings[14];
        this.homeDevicesProductSubtitle3 = (TextView) bindings[17];
        this.homeDevicesProductTitle = (TextView) bindings[10];
        this.homeDevicesProductTitle2 = (TextView) bindings[13];
        this.homeDevicesProductTitle3 = (TextView) bindings[16];
        this.homeDevicesSubtitle = (TextView) bindings[8];
        this.homeDevicesTitle = (TextView) bindings[7];
        this.iconMore = (ImageView) bindings[9];
        // Declared last but filled from slot 1; the index, not the field order, decides which view
        // it gets.
        this.product1 = (RelativeLayout) bindings[1];
        this.product1.setTag(null);
        this.v1 = (View) bindings[6];
        setRootTag(root);
        // Runs after every field is assigned, so the first pass never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2; since executeBindings tests 0x3, this still
            // reattaches the listeners.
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
        // Id 1 is the handler; other ids return false, and a value of another type makes the cast
        // throw ClassCastException.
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
        // Notifies property 1, then requestRebind schedules executeBindings for the new handler.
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
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;
        HomeFragment.Handler handler = mHandler;

        // Example: after setHandler with a non-null handler, flags 0x1 & 0x3 = 1, so the shared
        // listener is pointed at it; with a null handler this block is skipped.
        if (((dirtyFlags & 0x3L) != 0) && (handler != null)) {
                // The listener is created once and reused; later passes only change the handler it
                // forwards to.
                if (mHandlerOnClickListener == null) {
                    mHandlerOnClickListener = new OnClickListenerImpl();
                }
                handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickListener.setValue(handler);
        }
        // Runs with a null handler too, so the five views then lose any listener attached earlier.
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views share one listener, so the handler tells them apart only by the View
            // it receives.
            this.homeDevicesModuleMore.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.homeDevicesModuleProduct1.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.homeDevicesModuleProduct2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.homeDevicesModuleProduct3.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.product1.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    public static LayoutHomeDevicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHomeDevicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // With a parent, inflation of layout_home_devices goes through DataBindingUtil;
        // attachToRoot behaves as in LayoutInflater.
        return DataBindingUtil.<LayoutHomeDevicesBinding>inflate(inflater, R.layout.layout_home_devices, root, attachToRoot, bindingComponent);
    }
    public static LayoutHomeDevicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHomeDevicesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.layout_home_devices, null, false), bindingComponent);
    }
    public static LayoutHomeDevicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHomeDevicesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException instead of building a binding.
        if (!"layout/layout_home_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomeDevicesBinding(bindingComponent, view);
    }
    /**
     * Holds the current handler and forwards each click to it; executeBindings keeps one instance
     * per binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeFragment.Handler value;
        public OnClickListenerImpl setValue(HomeFragment.Handler value) {
            this.value = value;
            // Null for a null handler lets executeBindings pass the result straight to
            // setOnClickListener and clear the click handling.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view unchanged, which is how the handler learns which of the five
            // containers was tapped.
            this.value.onClick(arg0);
        }
    }
}
