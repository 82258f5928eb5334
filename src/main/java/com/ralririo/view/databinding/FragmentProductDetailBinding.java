/*
 * Binds the product-detail screen: it maps twenty-one view slots, including an embedded
 * product-content binding, and sends clicks on seven views to one handler. setHandler or
 * setVariable stores the handler, flags it dirty and requests a rebind. executeBindings later
 * wraps the handler in a reused OnClickListenerImpl and sets that listener on each clickable view.
 * Changes reported by the included productInfo binding arrive through onFieldChange and set their
 * own bit. invalidateAll, hasPendingBindings and executeBindings all pass through to productInfo,
 * which keeps both bindings in step. The dirty-flag word is read and cleared while holding the
 * object's lock.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentProductDetailBinding extends ViewDataBinding {

    // views
    public final TextView call;
    public final Button addCart;
    public final LinearLayout back;
    public final TextView cartCount;
    public final com.ralririo.mvp.view.dragscrolldetaillayout.DragScrollDetailsLayout dragScrollLayout;
    public final RelativeLayout headerLayout;
    public final LinearLayout productDetailBottom;
    public final RadioGroup radioGroup;
    public final RadioButton rbGoodsInfo1;
    public final RadioButton rbGoodsInfo2;
    public final RadioButton rbGoodsInfo3;
    public final LinearLayout share;
    public final ImageView store;
    public final LinearLayout storeContain;
    public final TextView title;
    public final FrameLayout toCart;
    public final TextView toHome;
    public final ImageView toTop;
    public final ViewPager viewpager;
    // variables
    private com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the total slot count. The include entry says the view in slot 7, the drag-scroll
        // layout, holds a layout_product_detail_content include, and that include's binding goes
        // in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(7,
            new String[] {"layout_product_detail_content"},
            new int[] {9},
            new int[] {com.ralririo.view.R.layout.layout_product_detail_content});
        // Views in slots 10 to 20 are found by resource id rather than by binding tag, which is
        // why the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralririo.view.R.id.headerLayout, 10);
        sViewsWithIds.put(com.ralririo.view.R.id.back, 11);
        sViewsWithIds.put(com.ralririo.view.R.id.title, 12);
        sViewsWithIds.put(com.ralririo.view.R.id.product_detail_bottom, 13);
        sViewsWithIds.put(com.ralririo.view.R.id.store, 14);
        sViewsWithIds.put(com.ralririo.view.R.id.cart_count, 15);
        sViewsWithIds.put(com.ralririo.view.R.id.radioGroup, 16);
        sViewsWithIds.put(com.ralririo.view.R.id.rb_goods_info_1, 17);
        sViewsWithIds.put(com.ralririo.view.R.id.rb_goods_info_2, 18);
        sViewsWithIds.put(com.ralririo.view.R.id.rb_goods_info_3, 19);
        sViewsWithIds.put(com.ralririo.view.R.id.viewpager, 20);
    }
    // views
    public final com.ralririo.view.databinding.LayoutProductDetailContentBinding productInfo;
    /**
     * This is the root RelativeLayout. It is kept only so its binding tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    // dirty bits, see flag mapping below
    private long mDirtyFlags = -1L;
    public FragmentProductDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root){
        // The final argument 1 reserves one observed local field, id 0, which is used for
        // productInfo.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.addCart = (Button) bindings[6];
        this.addCart.setTag(null);
        this.back = (LinearLayout) bindings[11];
        this.call = (TextView) bindings[5];
        this.call.setTag(null);
        this.cartCount = (TextView) bindings[15];
        this.dragScrollLayout = (com.ralririo.mvp.view.dragscrolldetaillayout.DragScrollDetailsLayout) bindings[7];
        this.dragScrollLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productDetailBottom = (LinearLayout) bindings[13];
        this.productInfo = (com.ralririo.view.databinding.LayoutProductDetailContentBinding) bindings[9];
        // Attaches the included binding to this one, so its change notifications reach
        // onFieldChange with local field id 0.
        setContainedBinding(this.productInfo);
        this.radioGroup = (RadioGroup) bindings[16];
        this.rbGoodsInfo1 = (RadioButton) bindings[17];
        this.rbGoodsInfo2 = (RadioButton) bindings[18];
        this.rbGoodsInfo3 = (RadioButton) bindings[19];
        this.share = (LinearLayout) bindings[1];
        this.share.setTag(null);
        this.store = (ImageView) bindings[14];
        this.storeContain = (LinearLayout) bindings[3];
        this.storeContain.setTag(null);
        this.title = (TextView) bindings[12];
        this.toCart = (FrameLayout) bindings[4];
        // Unlike the other tag-mapped views, this one gets the fixed tag string "3" instead of
        // null. toHome below gets "0".
        this.toCart.setTag("3");
        this.toHome = (TextView) bindings[2];
        this.toHome.setTag("0");
        this.toTop = (ImageView) bindings[8];
        this.toTop.setTag(null);
        this.viewpager = (ViewPager) bindings[20];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll(){
        synchronized(this) {
                // 0x4 is the catch-all bit, and it falls inside the 0x6 mask in executeBindings,
                // so a full invalidation always re-applies the click listeners. The included
                // binding is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        productInfo.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included layout also counts as pending here, even when this
        // binding's own flags are zero.
        if (productInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the only id accepted. Any other id leaves the binding unchanged and
            // returns false.
            case 1 :
                setHandler((com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 marks the handler as changed. notifyPropertyChanged informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductInfo((com.ralririo.view.databinding.LayoutProductDetailContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the child sets bit 0x1 and returns true. Any other field id returns
     * false, telling the caller that nothing was marked.
     */
    private boolean onChangeProductInfo(com.ralririo.view.databinding.LayoutProductDetailContentBinding ProductInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and set to zero under the lock, so a change that arrives during
        // this pass stays recorded for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler handler = mHandler;

        // Mask 0x6 covers the handler bit and the invalidate-all bit. For example, flags 0x1 (a
        // productInfo-only change) give 0x1 & 0x6 = 0 and leave the listeners alone, while flags
        // 0x2 give 0x2 and rebuild them.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null handler the local listener stays null, so the setOnClickListener
                // calls below remove any listener installed earlier.
                if (handler != null) {
                        // One listener instance is created on first need and then reused; only its
                        // target handler is swapped.
                        if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                            mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.addCart.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.call.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.share.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.storeContain.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.toCart.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.toHome.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.toTop.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        // Runs last on every pass, whatever bits were set, so the included binding can apply its
        // own pending changes after this binding's views are updated.
        executeBindingsOn(productInfo);
    }
    // Listener Stub Implementations
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler value;
        public OnClickListenerImpl setValue(com.ralririo.mvp.module.product_detail.ProductDetailFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): productInfo
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    public static FragmentProductDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,  android.databinding.DataBindingComponent bindingComponent) {
            // Inflates with the given parent and attach flag through DataBindingUtil, which
            // creates and returns the binding for the new root.
            return android.databinding.DataBindingUtil.<FragmentProductDetailBinding>inflate(inflater, com.ralririo.view.R.layout.fragment_product_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
            // Inflates with no parent container and passes the new root to bind, which checks its
            // tag before constructing the binding.
            return bind(inflater.inflate(com.ralririo.view.R.layout.fragment_product_detail, null, false), bindingComponent);
    }
    public static FragmentProductDetailBinding bind(View view) {
        return bind( view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout fails this tag comparison, and bind throws with
        // the tag it actually found.
        if (!"layout/fragment_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new FragmentProductDetailBinding(bindingComponent, view);
    }
}
