/*
 * Holds typed references to the views of one layout_kitchen_toilet instance and forwards clicks on
 * five of them to a HomeFragment.Handler. The constructor maps the tree into 19 slots and calls
 * invalidateAll. setHandler sets dirty bit 0x1, notifies property 1 and requests a rebind.
 * executeBindings turns the handler into one reused OnClickListenerImpl, or null when there is no
 * handler, and installs it on the more row, the three product containers and the private
 * kitchenToiletRoot.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralririo.mvp.module.HomeFragment;
import com.ralririo.view.R;

public class LayoutKitchenToiletBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 18 hold views found by id. Slots 0 to 5 are the root, kitchenToiletRoot, the
        // more row and the three product containers, and all of these except the root get
        // listeners.
        sViewsWithIds.put(R.id.v1, 6);
        sViewsWithIds.put(R.id.kitchen_toilet_title, 7);
        sViewsWithIds.put(R.id.kitchen_toilet_subtitle, 8);
        sViewsWithIds.put(R.id.icon_more, 9);
        sViewsWithIds.put(R.id.kitchen_toilet_product_title, 10);
        sViewsWithIds.put(R.id.kitchen_toilet_product_subtitle, 11);
        sViewsWithIds.put(R.id.kitchen_toilet_product_image, 12);
        sViewsWithIds.put(R.id.kitchen_toilet_product_title2, 13);
        sViewsWithIds.put(R.id.kitchen_toilet_product_subtitle2, 14);
        sViewsWithIds.put(R.id.kitchen_toilet_product_image2, 15);
        sViewsWithIds.put(R.id.kitchen_toilet_product_title3, 16);
        sViewsWithIds.put(R.id.kitchen_toilet_product_subtitle3, 17);
        sViewsWithIds.put(R.id.kitchen_toilet_product_image3, 18);
    }
    // views
    @NonNull
    public final android.widget.ImageView iconMore;
    @NonNull
    public final LinearLayout kitchenToiletModule;
    @NonNull
    public final LinearLayout kitchenToiletModuleMore;
    @NonNull
    public final LinearLayout kitchenToiletModuleProduct1;
    @NonNull
    public final RelativeLayout kitchenToiletModuleProduct2;
    @NonNull
    public final RelativeLayout kitchenToiletModuleProduct3;
    @NonNull
    public final android.widget.ImageView kitchenToiletProductImage;
    @NonNull
    public final android.widget.ImageView kitchenToiletProductImage2;
    @NonNull
    public final android.widget.ImageView kitchenToiletProductImage3;
    @NonNull
    public final android.widget.TextView kitchenToiletProductSubtitle;
    @NonNull
    public final android.widget.TextView kitchenToiletProductSubtitle2;
    @NonNull
    public final android.widget.TextView kitchenToiletProductSubtitle3;
    @NonNull
    public final android.widget.TextView kitchenToiletProductTitle;
    @NonNull
    public final android.widget.TextView kitchenToiletProductTitle2;
    @NonNull
    public final android.widget.TextView kitchenToiletProductTitle3;
    @NonNull
    public final android.widget.TextView kitchenToiletSubtitle;
    @NonNull
    public final android.widget.TextView kitchenToiletTitle;
    /**
     * Private, so callers cannot reach this view through the binding, and its click listener is
     * set only from executeBindings.
     */
    @NonNull
    private final RelativeLayout kitchenToiletRoot;
    @NonNull
    public final android.view.View v1;
    // variables
    @Nullable
    private HomeFragment.Handler mHandler;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickListener;
    /**
     * Bit 0x1 tracks a handler change and bit 0x2 a full rebind. The -1 start value is replaced by
     * 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LayoutKitchenToiletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 slots cover indices 0 to 18. The casts below depend on each slot holding the view
        // type named there.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.iconMore = (android.widget.ImageView) bindings[9];
        this.kitchenToiletModule = (LinearLayout) bindings[0];
        // The root and the other slot 0 to 5 views have their layout tags cleared once mapped, so
        // getTag() on them returns null afterwards.
        this.kitchenToiletModule.setTag(null);
        this.kitchenToiletModuleMore = (LinearLayout) bindings[2];
        this.kitchenToiletModuleMore.setTag(null);
        this.kitchenToiletModuleProduct1 = (LinearLayout) bindings[3];
        this.kitchenToiletModuleProduct1.setTag(null);
        this.kitchenToiletModuleProduct2 = (RelativeLayout) bindings[4];
        this.kitchenToiletModuleProduct2.setTag(null);
        this.kitchenToiletModuleProduct3 = (RelativeLayout) bindings[5];
        this.kitchenToiletModuleProduct3.setTag(null);
        this.kitchenToiletProductImage = (android.widget.ImageView) bindings[12];
        this.kitchenToiletProductImage2 = (android.widget.ImageView) bindings[15];
        this.kitchenToiletProductImage3 = (android.widget.ImageView) bindings[18];
        this.kitchenToiletProductSubtitle = (android.widget.TextView) bindings[11];
        this.kitchenToiletProductSubtitle2 = (android.widget.TextView) bindings[14];
        this.kitchenToiletProductSubtitle3 = (android.widget.TextView) bindings[17];
        this.kitchenToiletProductTitle = (android.widget.TextView) bindings[10];
        this.kitchenToiletProductTitle2 = (android.widget.TextView) bindings[13];
        this.kitchenToiletProductTitle3 = (android.widget.TextView) bindings[16];
        this.kitchenToiletSubtitle = (android.widget.TextView) bindings[8];
        this.kitchenToiletTitle = (android.widget.TextView) bindings[7];
        this.kitchenToiletRoot = (RelativeLayout) bindings[1];
        this.kitchenToiletRoot.setTag(null);
        this.v1 = (android.view.View) bindings[6];
        setRootTag(root);
        // Triggers the first rebind, which installs null listeners until a handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ored, so a pending 0x1 is absorbed. The rebind still covers the
                // handler because 0x2 also passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 1 is accepted, as a HomeFragment.Handler. Any other id returns false, and a
            // value of the wrong type fails the cast.
            case 1 :
                setHandler((HomeFragment.Handler) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable HomeFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets the dirty bit under the lock. The views pick up the new listener only when
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public HomeFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and resets them under the lock, so bits set during
            // this pass survive to the next one.
            mDirtyFlags = 0;
        }
        HomeFragment.Handler handler = mHandler;
        View.OnClickListener handlerOnClickListener = null;

        // Both 0x1 and 0x2 pass the mask. On a pass with neither bit set, the existing listeners
        // are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // Reuses the single OnClickListenerImpl. setValue returns it only for a non-null
                // handler, so a null handler leaves the listener null.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickListener = (((mHandlerOnClickListener == null) ? (mHandlerOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickListener).setValue(handler));
                }
        }
        // The same listener goes on five views, and Handler.onClick receives the clicked view so
        // the handler can tell them apart. A null listener removes click handling from all five.
        if ((dirtyFlags & 0x3L) != 0) {

            this.kitchenToiletModuleMore.setOnClickListener(handlerOnClickListener);
            this.kitchenToiletModuleProduct1.setOnClickListener(handlerOnClickListener);
            this.kitchenToiletModuleProduct2.setOnClickListener(handlerOnClickListener);
            this.kitchenToiletModuleProduct3.setOnClickListener(handlerOnClickListener);
            this.kitchenToiletRoot.setOnClickListener(handlerOnClickListener);
        }
    }
    @NonNull
    public static LayoutKitchenToiletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutKitchenToiletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent as attachToRoot directs and
        // returns the binding for its root.
        return (LayoutKitchenToiletBinding)DataBindingUtil.<LayoutKitchenToiletBinding>inflate(inflater, com.ralririo.view.R.layout.layout_kitchen_toilet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutKitchenToiletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutKitchenToiletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the root to bind, which
        // checks its layout tag.
        return bind(inflater.inflate(com.ralririo.view.R.layout.layout_kitchen_toilet, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutKitchenToiletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutKitchenToiletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a view with a null tag, fails with a RuntimeException
        // that includes the tag found.
        if (!"layout/layout_kitchen_toilet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutKitchenToiletBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeFragment.Handler value;
        /**
         * Returns null for a null handler, so the result serves directly as the listener to
         * install or clear.
         */
        public OnClickListenerImpl setValue(HomeFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set whenever this instance is installed, because executeBindings installs
            // it only after calling setValue with a non-null handler.
            this.value.onClick(arg0); 
        }
    }
}
