/*
 * Binds the limit-time module layout to a HomeFragment.Handler so that clicks on its "more"
 * container reach that handler. The constructor captures the inflated tree into view fields and
 * requests a first rebind; setHandler stores the handler, sets a dirty bit and requests another;
 * executeBindings consumes the dirty bits and installs or clears the click listener. The hour,
 * minute, second, label, image, price and name views are only exposed as fields for callers to
 * fill, because executeBindings writes nothing but the one listener. The static inflate and bind
 * helpers create instances, and bind rejects roots without this layout's tag.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;

import com.ralririo.view.R;

public class LayoutLargeAppliancesBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v1, 5);
        sViewsWithIds.put(R.id.appliances_title, 6);
        sViewsWithIds.put(R.id.appliances_subtitle, 7);
        sViewsWithIds.put(R.id.icon_more, 8);
        sViewsWithIds.put(R.id.appliances_product_title, 9);
        sViewsWithIds.put(R.id.appliances_product_subtitle, 10);
        sViewsWithIds.put(R.id.appliances_product_image, 11);
        sViewsWithIds.put(R.id.appliances_product_title2, 12);
        sViewsWithIds.put(R.id.appliances_product_subtitle2, 13);
        sViewsWithIds.put(R.id.appliances_product_image2, 14);
        sViewsWithIds.put(R.id.appliances_product_title3, 15);
        sViewsWithIds.put(R.id.appliances_product_subtitle3, 16);
        sViewsWithIds.put(R.id.appliances_product_image3, 17);
    }
    // views
    public final android.widget.LinearLayout appliancesProduct1;
    public final android.widget.RelativeLayout appliancesProduct2;
    public final android.widget.RelativeLayout appliancesProduct3;
    public final android.widget.ImageView appliancesProductImage;
    public final android.widget.ImageView appliancesProductImage2;
    public final android.widget.ImageView appliancesProductImage3;
    public final android.widget.TextView appliancesProductSubtitle;
    public final android.widget.TextView appliancesProductSubtitle2;
    public final android.widget.TextView appliancesProductSubtitle3;
    public final android.widget.TextView appliancesProductTitle;
    public final android.widget.TextView appliancesProductTitle2;
    public final android.widget.TextView appliancesProductTitle3;
    public final android.widget.TextView appliancesSubtitle;
    public final android.widget.TextView appliancesTitle;
    public final android.widget.ImageView iconMore;
    public final android.widget.LinearLayout largeAppliancesModule;
    public final android.widget.LinearLayout largeAppliancesModuleMore;
    public final android.view.View v1;
    // variables
    private com.ralririo.mvp.module.HomeFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerClickListener;

    public LayoutLargeAppliancesBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appliancesProduct1 = (android.widget.LinearLayout) bindings[2];
        this.appliancesProduct1.setTag(null);
        this.appliancesProduct2 = (android.widget.RelativeLayout) bindings[3];
        this.appliancesProduct2.setTag(null);
        this.appliancesProduct3 = (android.widget.RelativeLayout) bindings[4];
        this.appliancesProduct3.setTag(null);
        this.appliancesProductImage = (android.widget.ImageView) bindings[11];
        this.appliancesProductImage2 = (android.widget.ImageView) bindings[14];
        this.appliancesProductImage3 = (android.widget.ImageView) bindings[17];
        this.appliancesProductSubtitle = (android.widget.TextView) bindings[10];
        this.appliancesProductSubtitle2 = (android.widget.TextView) bindings[13];
        this.appliancesProductSubtitle3 = (android.widget.TextView) bindings[16];
        this.appliancesProductTitle = (android.widget.TextView) bindings[9];
        this.appliancesProductTitle2 = (android.widget.TextView) bindings[12];
        this.appliancesProductTitle3 = (android.widget.TextView) bindings[15];
        this.appliancesSubtitle = (android.widget.TextView) bindings[7];
        this.appliancesTitle = (android.widget.TextView) bindings[6];
        this.iconMore = (android.widget.ImageView) bindings[8];
        this.largeAppliancesModule = (android.widget.LinearLayout) bindings[0];
        this.largeAppliancesModule.setTag(null);
        this.largeAppliancesModuleMore = (android.widget.LinearLayout) bindings[1];
        this.largeAppliancesModuleMore.setTag(null);
        this.v1 = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        com.ralririo.mvp.module.HomeFragment.Handler handler = mHandler;

        if ((dirtyFlags & 0x3L) != 0) {

                if (handler != null) {
                    // read handler::onClick(android.view.View)
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerClickListener == null) ? (mHandlerClickListener = new OnClickListenerImpl()) : mHandlerClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.appliancesProduct1.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.appliancesProduct2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.appliancesProduct3.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.largeAppliancesModuleMore.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralririo.mvp.module.HomeFragment.Handler value;
        public OnClickListenerImpl setValue(com.ralririo.mvp.module.HomeFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static LayoutLargeAppliancesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLargeAppliancesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutLargeAppliancesBinding>inflate(inflater, R.layout.layout_large_appliances, root, attachToRoot, bindingComponent);
    }
    public static LayoutLargeAppliancesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLargeAppliancesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_large_appliances, null, false), bindingComponent);
    }
    public static LayoutLargeAppliancesBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLargeAppliancesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_large_appliances_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLargeAppliancesBinding(bindingComponent, view);
    }
}
