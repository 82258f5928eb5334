/*
 * Wires the phone section's views to a HomeFragment.Handler. The constructor finds every view
 * once. setHandler records a handler change in a long of dirty bits, and executeBindings then
 * gives one shared click listener to five views. The bits are read and written only under a lock
 * on this object, and the constructor requests a full first pass. The static inflate and bind
 * methods all end in the constructor.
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
import com.ralririo.view.R;

public class LayoutPhoneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id fill slots 6 to 18; slots 0 to 5 hold the root and the five clickable
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 6);
        sViewsWithIds.put(R.id.phone_title, 7);
        sViewsWithIds.put(R.id.phone_subtitle, 8);
        sViewsWithIds.put(R.id.icon_more, 9);
        sViewsWithIds.put(R.id.phone_product_title, 10);
        sViewsWithIds.put(R.id.phone_product_subtitle, 11);
        sViewsWithIds.put(R.id.phone_product_image, 12);
        sViewsWithIds.put(R.id.phone_product_title2, 13);
        sViewsWithIds.put(R.id.phone_product_subtitle2, 14);
        sViewsWithIds.put(R.id.phone_product_image2, 15);
        sViewsWithIds.put(R.id.phone_product_title3, 16);
        sViewsWithIds.put(R.id.phone_product_subtitle3, 17);
        sViewsWithIds.put(R.id.phone_product_image3, 18);
    }

    /**
     * Assigned once in the constructor; only the product, "more" and slot-1 views are touched
     * again, to set their click listener.
     */
    public final ImageView iconMore;
    public final LinearLayout phoneModule;
    public final LinearLayout phoneModuleMore;
    public final LinearLayout phoneModuleProduct1;
    public final RelativeLayout phoneModuleProduct2;
    public final RelativeLayout phoneModuleProduct3;
    public final ImageView phoneProductImage;
    public final ImageView phoneProductImage2;
    public final ImageView phoneProductImage3;
    public final TextView phoneProductSubtitle;
    public final TextView phoneProductSubtitle2;
    public final TextView phoneProductSubtitle3;
    public final TextView phoneProductTitle;
    public final TextView phoneProductTitle2;
    public final TextView phoneProductTitle3;
    public final TextView phoneSubtitle;
    public final TextView phoneTitle;
    public final View v1;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Last handler given; when it is null, the next pass strips the click listener from all five
     * views.
     */
    private HomeFragment.Handler mHandler;
    /**
     * Made on the first pass with a non-null handler and then reused, so every rebind hands the
     * views the same object.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // 0x1: handler changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public LayoutPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 slots: six tagged views at 0 to 5 plus thirteen ids at 6 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.iconMore = (ImageView) bindings[9];
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneModule = (LinearLayout) bindings[0];
        // The root's tag is cleared like the other tagged views, but the root gets no click
        // listener.
        this.phoneModule.setTag(null);
        this.phoneModuleMore = (LinearLayout) bindings[2];
        this.phoneModuleMore.setTag(null);
        this.phoneModuleProduct1 = (LinearLayout) bindings[3];
        this.phoneModuleProduct1.setTag(null);
        this.phoneModuleProduct2 = (RelativeLayout) bindings[4];
        this.phoneModuleProduct2.setTag(null);
        this.phoneModuleProduct3 = (RelativeLayout) bindings[5];
        this.phoneModuleProduct3.setTag(null);
        this.phoneProductImage = (ImageView) bindings[12];
        this.phoneProductImage2 = (ImageView) bindings[15];
        this.phoneProductImage3 = (ImageView) bindings[18];
        this.phoneProductSubtitle = (TextView) bindings[11];
        this.phoneProductSubtitle2 = (TextView) bindings[14];
        this.phoneProductSubtitle3 = (TextView) bindings[17];
        this.phoneProductTitle = (TextView) bindings[10];
        this.phoneProductTitle2 = (TextView) bindings[13];
        this.phoneProductTitle3 = (TextView) bindings[16];
        this.phoneSubtitle = (TextView) bindings[8];
        this.phoneTitle = (TextView) bindings[7];
        this.v1 = (View) bindings[6];
        // Stores this binding on the root so the library can recover it from the view.
        setRootTag(root);
        // Leaves flags at 0x2, so the first pass sets listeners even when no handler is set,
        // giving each of the five views a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, since 0x2 alone already passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set; executeBindings is the only place that zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 1 is known; anything else returns false. A value that is not a
            // HomeFragment.Handler throws ClassCastException at the cast.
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
            // OR keeps a pending full rebind: flags 0x2 become 0x3, and both bits are handled in
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 1 to property listeners before scheduling the pass that uses the new
        // handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public HomeFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (0 passed to super), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping under the writers' lock keeps a bit set after this point for the next pass
            // instead of dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment.Handler handler = mHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // 0x3 matches either bit; for example flags 0x1 give 1 and flags 0x2 give 2, both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null handler leaves the listener null, which removes clicks from the five views
            // below.
            if (handler != null) {
                // read handler::onClick
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves all five views, so the handler distinguishes them only by the
            // view passed to onClick.
            this.mboundView1.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.phoneModuleMore.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.phoneModuleProduct1.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.phoneModuleProduct2.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.phoneModuleProduct3.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }


    @NonNull
    public static LayoutPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates the layout, attaches it to root only if attachToRoot is true, and
        // returns its binding.
        return DataBindingUtil.<LayoutPhoneBinding>inflate(inflater, R.layout.layout_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.layout_phone, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking this layout's root tag, null included, is refused with an exception.
        if (!"layout/layout_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPhoneBinding(bindingComponent, view);
    }

    /**
     * Shared forwarder from every bound view to the current handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private HomeFragment.Handler value;

        public OnClickListenerImpl setValue(HomeFragment.Handler value) {
            this.value = value;
            // Returns null for a null handler so the result can be used as the listener directly.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings has attached this listener, since only a
            // non-null handler reaches setValue there.
            this.value.onClick(arg0);
        }
    }
}
