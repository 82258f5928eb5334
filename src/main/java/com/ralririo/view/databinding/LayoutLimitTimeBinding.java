package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;

import com.ralririo.view.R;

public class LayoutLimitTimeBinding extends ViewDataBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the array slot, 2 to 22, for each view that is found by resource id; slots 0 and 1
     * hold the two tagged views the constructor untags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.rebate_module_title, 3);
        sViewsWithIds.put(R.id.hours, 4);
        sViewsWithIds.put(R.id.minutes, 5);
        sViewsWithIds.put(R.id.second, 6);
        sViewsWithIds.put(R.id.icon_more, 7);
        sViewsWithIds.put(R.id.rebate_module_product1, 8);
        sViewsWithIds.put(R.id.rebate_product_img, 9);
        sViewsWithIds.put(R.id.product_lable, 10);
        sViewsWithIds.put(R.id.rebate_product_price, 11);
        sViewsWithIds.put(R.id.rebate_product_name, 12);
        sViewsWithIds.put(R.id.rebate_module_product2, 13);
        sViewsWithIds.put(R.id.rebate_product_img2, 14);
        sViewsWithIds.put(R.id.product_lable2, 15);
        sViewsWithIds.put(R.id.rebate_product_price2, 16);
        sViewsWithIds.put(R.id.rebate_product_name2, 17);
        sViewsWithIds.put(R.id.rebate_module_product3, 18);
        sViewsWithIds.put(R.id.rebate_product_img3, 19);
        sViewsWithIds.put(R.id.product_lable3, 20);
        sViewsWithIds.put(R.id.rebate_product_price3, 21);
        sViewsWithIds.put(R.id.rebate_product_name3, 22);
    }
    // views
    public final android.widget.TextView hours;
    public final android.widget.ImageView iconMore;
    public final android.widget.TextView minutes;
    public final com.ralririo.mvp.view.RotateTextView productLable;
    public final com.ralririo.mvp.view.RotateTextView productLable2;
    public final com.ralririo.mvp.view.RotateTextView productLable3;
    public final android.widget.LinearLayout rebateModule;
    public final android.widget.LinearLayout rebateModuleProduct1;
    public final android.widget.LinearLayout rebateModuleProduct2;
    public final android.widget.LinearLayout rebateModuleProduct3;
    public final android.widget.TextView rebateModuleTitle;
    public final android.widget.LinearLayout rebateMoreContain;
    public final com.ralririo.mvp.view.SquareImageView rebateProductImg;
    public final com.ralririo.mvp.view.SquareImageView rebateProductImg2;
    public final com.ralririo.mvp.view.SquareImageView rebateProductImg3;
    public final android.widget.TextView rebateProductName;
    public final android.widget.TextView rebateProductName2;
    public final android.widget.TextView rebateProductName3;
    public final android.widget.TextView rebateProductPrice;
    public final android.widget.TextView rebateProductPrice2;
    public final android.widget.TextView rebateProductPrice3;
    public final android.widget.TextView second;
    public final android.view.View v1;
    // variables
    private com.ralririo.mvp.module.HomeFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerClickListener;

    public LayoutLimitTimeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The array has 23 slots: two tagged views plus twenty-one id-mapped ones, so index 22 for
        // rebateProductName3 is the last valid slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.hours = (android.widget.TextView) bindings[4];
        this.iconMore = (android.widget.ImageView) bindings[7];
        this.minutes = (android.widget.TextView) bindings[5];
        this.productLable = (com.ralririo.mvp.view.RotateTextView) bindings[10];
        this.productLable2 = (com.ralririo.mvp.view.RotateTextView) bindings[15];
        this.productLable3 = (com.ralririo.mvp.view.RotateTextView) bindings[20];
        this.rebateModule = (android.widget.LinearLayout) bindings[0];
        // Each tag is only a marker for mapBindings, so it is cleared once the view is captured.
        this.rebateModule.setTag(null);
        this.rebateModuleProduct1 = (android.widget.LinearLayout) bindings[8];
        this.rebateModuleProduct2 = (android.widget.LinearLayout) bindings[13];
        this.rebateModuleProduct3 = (android.widget.LinearLayout) bindings[18];
        this.rebateModuleTitle = (android.widget.TextView) bindings[3];
        this.rebateMoreContain = (android.widget.LinearLayout) bindings[1];
        this.rebateMoreContain.setTag(null);
        this.rebateProductImg = (com.ralririo.mvp.view.SquareImageView) bindings[9];
        this.rebateProductImg2 = (com.ralririo.mvp.view.SquareImageView) bindings[14];
        this.rebateProductImg3 = (com.ralririo.mvp.view.SquareImageView) bindings[19];
        this.rebateProductName = (android.widget.TextView) bindings[12];
        this.rebateProductName2 = (android.widget.TextView) bindings[17];
        this.rebateProductName3 = (android.widget.TextView) bindings[22];
        this.rebateProductPrice = (android.widget.TextView) bindings[11];
        this.rebateProductPrice2 = (android.widget.TextView) bindings[16];
        this.rebateProductPrice3 = (android.widget.TextView) bindings[21];
        this.second = (android.widget.TextView) bindings[6];
        this.v1 = (android.view.View) bindings[2];
        // Links the root view to this binding, then forces the first executeBindings; with no
        // handler yet, that pass sets a null listener on rebateMoreContain.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was pending, including the all-ones starting value, with bit
                // 0x2, which alone passes the 0x3 test in executeBindings and so redoes every
                // binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has copied and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 1, the handler, is known here; other ids return false, and a value
            // of another type fails the cast with ClassCastException.
            switch (variableId) {
            case 1 :
                setHandler((com.ralririo.mvp.module.HomeFragment.Handler) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(com.ralririo.mvp.module.HomeFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records the handler change; for example, flags 0x1 give 0x1 & 0x3 = 0x1, so
            // the next pass reinstalls the listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told first, then a rebind is scheduled through the base
        // class.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.ralririo.mvp.module.HomeFragment.Handler getHandler() {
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
            // Reading and zeroing under the setters' lock means a setHandler that lands during
            // this pass leaves a new bit set and schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        com.ralririo.mvp.module.HomeFragment.Handler handler = mHandler;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves the listener null, so the container's old listener is
                // removed; otherwise the one lazily created OnClickListenerImpl is retargeted to
                // the current handler.
                if (handler != null) {
                    // read handler::onClick(android.view.View)
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerClickListener == null) ? (mHandlerClickListener = new OnClickListenerImpl()) : mHandlerClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the more container receives the listener; the three rebateModuleProduct views
            // stay without one in this binding.
            this.rebateMoreContain.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that receives forwarded clicks; setValue replaces it on every rebind.
         */
        private com.ralririo.mvp.module.HomeFragment.Handler value;
        /**
         * Returns null for a null handler so the caller installs no listener, and this otherwise.
         */
        public OnClickListenerImpl setValue(com.ralririo.mvp.module.HomeFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static LayoutLimitTimeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLimitTimeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.layout_limit_time and returns the binding it creates
        // for that root.
        return android.databinding.DataBindingUtil.<LayoutLimitTimeBinding>inflate(inflater, R.layout.layout_limit_time, root, attachToRoot, bindingComponent);
    }
    public static LayoutLimitTimeBinding inflate(android.view.LayoutInflater inflater) {
        // Fills in the default DataBindingComponent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLimitTimeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.layout_limit_time, null, false), bindingComponent);
    }
    public static LayoutLimitTimeBinding bind(android.view.View view) {
        // Uses the default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLimitTimeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout fits the slot mapping above; any other tag, or no
        // tag, throws before the constructor's casts could fail.
        if (!"layout/layout_limit_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLimitTimeBinding(bindingComponent, view);
    }
}
