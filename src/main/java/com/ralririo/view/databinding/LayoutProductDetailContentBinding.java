/*
 * Binds the product-detail content layout, a ScrollView holding banner, price, specification,
 * buyNum and company views, to a ProductDetailFragment.Handler that receives taps on the plus and
 * reduce ImageButtons. inflate and bind check the root's layout tag and build the binding; the
 * constructor maps 19 view slots into public fields and marks everything dirty. setHandler and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits and puts one shared OnClickListenerImpl on both buttons, or null on both. No binding
 * writes to the other fields, so callers fill them in directly.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.view.R;

public class LayoutProductDetailContentBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Gives each id-only view a fixed slot, 3 through 18. Slots 0 to 2 (scrollView, reduce,
        // plus) have no entry because mapBindings finds them by the tags the layout puts on them.
        sViewsWithIds.put(R.id.product_info, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.product_name, 5);
        sViewsWithIds.put(R.id.price_text, 6);
        sViewsWithIds.put(R.id.vip_price, 7);
        sViewsWithIds.put(R.id.vip_level, 8);
        sViewsWithIds.put(R.id.textView1, 9);
        sViewsWithIds.put(R.id.market_price, 10);
        sViewsWithIds.put(R.id.min_batch, 11);
        sViewsWithIds.put(R.id.shippingPlace, 12);
        sViewsWithIds.put(R.id.specification_contain, 13);
        sViewsWithIds.put(R.id.specificationRecyclerView, 14);
        sViewsWithIds.put(R.id.buy_num, 15);
        sViewsWithIds.put(R.id.textView2, 16);
        sViewsWithIds.put(R.id.company_name, 17);
        sViewsWithIds.put(R.id.picture_contain, 18);
    }

    /**
     * Bit 0x1 marks a changed handler and 0x2 a full rebind. The initial -1 sets every bit, so
     * hasPendingBindings reports true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.EditText buyNum;
    @NonNull
    public final android.widget.TextView companyName;
    @NonNull
    public final android.widget.TextView marketPrice;
    @NonNull
    public final android.widget.TextView minBatch;
    @NonNull
    public final android.widget.LinearLayout pictureContain;
    @NonNull
    public final android.widget.ImageButton plus;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.LinearLayout productInfo;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.ImageButton reduce;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView shippingPlace;
    @NonNull
    public final android.widget.LinearLayout specificationContain;
    @NonNull
    public final com.ralririo.mvp.view.RecyclerViewForScrollView specificationRecyclerView;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.ImageView vipLevel;
    @NonNull
    public final android.widget.TextView vipPrice;
    // variables;
    @Nullable
    private com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public LayoutProductDetailContentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        super(bindingComponent, root, 0);
        // The 19 slots cover indices 0 to 18; each cast below assumes the view at that slot has
        // the stated widget type, and a mismatched layout would throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[4];
        this.buyNum = (android.widget.EditText) bindings[15];
        this.companyName = (android.widget.TextView) bindings[17];
        this.marketPrice = (android.widget.TextView) bindings[10];
        this.minBatch = (android.widget.TextView) bindings[11];
        this.pictureContain = (android.widget.LinearLayout) bindings[18];
        this.plus = (android.widget.ImageButton) bindings[2];
        // The tags on plus, reduce and scrollView served only for lookup, so clearing them after
        // mapping leaves the views' plain tags free.
        this.plus.setTag(null);
        this.priceText = (android.widget.TextView) bindings[6];
        this.productInfo = (android.widget.LinearLayout) bindings[3];
        this.productName = (android.widget.TextView) bindings[5];
        this.reduce = (android.widget.ImageButton) bindings[1];
        this.reduce.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.shippingPlace = (android.widget.TextView) bindings[12];
        this.specificationContain = (android.widget.LinearLayout) bindings[13];
        this.specificationRecyclerView = (com.ralririo.mvp.view.RecyclerViewForScrollView) bindings[14];
        this.textView1 = (android.widget.TextView) bindings[9];
        this.textView2 = (android.widget.TextView) bindings[16];
        this.vipLevel = (android.widget.ImageView) bindings[8];
        this.vipPrice = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Schedules the first pass, which sets the button listeners from whatever handler exists
        // by then, or null if there is none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 alone; this is enough because 0x2 passes the 0x3 mask
            // that guards every step of executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Takes the same lock as the setters and executeBindings, so flags set on another
            // thread are seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // Only id 1 is accepted; a value that is not this fragment's Handler throws
                // ClassCastException, and any other id returns false with no effect.
                setHandler((com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler Handler) {
        mHandler = Handler;
        synchronized (this) {
            // OR-ing preserves a pending full-rebind bit, so both reasons can be pending at once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of field 1 before scheduling the rebind that applies the new
        // handler to the buttons.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock; a setHandler that runs after the snapshot sets
        // new bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Either dirty bit together with a non-null handler gives a live listener; otherwise the
        // local stays null.
        if (((dirtyFlags & 0x3L) != 0) && (handler != null)) {
            // read Handler::onClick
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // The same OnClickListenerImpl is kept across passes and only its target handler
            // changes.
            handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener and one handler method, so the handler tells plus
            // from reduce by the view it receives. If the handler is null, both buttons lose their
            // listener.
            this.plus.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.reduce.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static LayoutProductDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProductDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutProductDetailContentBinding)android.databinding.DataBindingUtil.<LayoutProductDetailContentBinding>inflate(inflater, com.ralririo.view.R.layout.layout_product_detail_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutProductDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProductDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the root ScrollView gets no layout
        // params from a parent.
        return bind(inflater.inflate(com.ralririo.view.R.layout.layout_product_detail_content, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutProductDetailContentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProductDetailContentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose plain tag differs from this layout's marker string, including a
        // null tag, by throwing before a binding exists.
        if (!"layout/layout_product_detail_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutProductDetailContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that both buttons forward to; executeBindings replaces it on each pass that
         * has a handler.
         */
        private com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler value;
        public OnClickListenerImpl setValue(com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler value) {
            this.value = value;
            // Returns null for a null handler so that the caller can pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands over the tapped button, which is how the handler tells plus from reduce.
            this.value.onClick(arg0); 
        }
    }
}
