/*
 * Holds typed references to every view of one layout_hot_classific_recommend instance and routes
 * their clicks to a HomeFragment.Handler. Each factory ends in the constructor, which maps the
 * tree into 31 slots and calls invalidateAll. setHandler stores the handler, sets dirty bit 0x1
 * and requests a rebind. executeBindings then wraps the handler in one reused OnClickListenerImpl
 * and installs it on the six hotClassific containers and the more row. Bit 0x2 from invalidateAll
 * forces the same pass, so the first rebind always sets listeners, null ones while no handler
 * exists.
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

import com.ralririo.mvp.module.HomeFragment;
import com.ralririo.view.R;

public class LayoutHotClassificRecommendBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 8 to 30 hold views found by id. Slots 0 to 7 have no id here: they are the root,
        // the more row and the six hotClassific containers, and these containers and the more row
        // are the views that get listeners.
        sViewsWithIds.put(R.id.v1, 8);
        sViewsWithIds.put(R.id.hot_classific_title, 9);
        sViewsWithIds.put(R.id.hot_classific_subtitle, 10);
        sViewsWithIds.put(R.id.icon_more, 11);
        sViewsWithIds.put(R.id.textView10, 12);
        sViewsWithIds.put(R.id.hot_classific_product_title1, 13);
        sViewsWithIds.put(R.id.hot_classific_product_subtitle1, 14);
        sViewsWithIds.put(R.id.hot_classific_product1, 15);
        sViewsWithIds.put(R.id.hot_classific_product_title2, 16);
        sViewsWithIds.put(R.id.hot_classific_product_subtitle2, 17);
        sViewsWithIds.put(R.id.hot_classific_product3, 18);
        sViewsWithIds.put(R.id.hot_classific_product_title3, 19);
        sViewsWithIds.put(R.id.hot_classific_product_subtitle3, 20);
        sViewsWithIds.put(R.id.hot_classific_product5, 21);
        sViewsWithIds.put(R.id.hot_classific_product_title4, 22);
        sViewsWithIds.put(R.id.hot_classific_product_subtitle4, 23);
        sViewsWithIds.put(R.id.hot_classific_product6, 24);
        sViewsWithIds.put(R.id.hot_classific_product_title5, 25);
        sViewsWithIds.put(R.id.hot_classific_product_subtitle5, 26);
        sViewsWithIds.put(R.id.hot_classific_product7, 27);
        sViewsWithIds.put(R.id.hot_classific_product_title6, 28);
        sViewsWithIds.put(R.id.hot_classific_product_subtitle6, 29);
        sViewsWithIds.put(R.id.hot_classific_product8, 30);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout hotClassific1;
    @NonNull
    public final android.widget.LinearLayout hotClassific2;
    @NonNull
    public final android.widget.LinearLayout hotClassific3;
    @NonNull
    public final android.widget.LinearLayout hotClassific4;
    @NonNull
    public final android.widget.LinearLayout hotClassific5;
    @NonNull
    public final android.widget.LinearLayout hotClassific6;
    @NonNull
    public final android.widget.LinearLayout hotClassificModule;
    @NonNull
    public final android.widget.ImageView hotClassificProduct1;
    @NonNull
    public final android.widget.ImageView hotClassificProduct3;
    @NonNull
    public final android.widget.ImageView hotClassificProduct5;
    @NonNull
    public final android.widget.ImageView hotClassificProduct6;
    @NonNull
    public final android.widget.ImageView hotClassificProduct7;
    @NonNull
    public final android.widget.ImageView hotClassificProduct8;
    @NonNull
    public final android.widget.TextView hotClassificProductSubtitle1;
    @NonNull
    public final android.widget.TextView hotClassificProductSubtitle2;
    @NonNull
    public final android.widget.TextView hotClassificProductSubtitle3;
    @NonNull
    public final android.widget.TextView hotClassificProductSubtitle4;
    @NonNull
    public final android.widget.TextView hotClassificProductSubtitle5;
    @NonNull
    public final android.widget.TextView hotClassificProductSubtitle6;
    @NonNull
    public final android.widget.TextView hotClassificProductTitle1;
    @NonNull
    public final android.widget.TextView hotClassificProductTitle2;
    @NonNull
    public final android.widget.TextView hotClassificProductTitle3;
    @NonNull
    public final android.widget.TextView hotClassificProductTitle4;
    @NonNull
    public final android.widget.TextView hotClassificProductTitle5;
    @NonNull
    public final android.widget.TextView hotClassificProductTitle6;
    @NonNull
    public final android.widget.RelativeLayout hotClassificRecommendMore;
    @NonNull
    public final android.widget.TextView hotClassificSubtitle;
    @NonNull
    public final android.widget.TextView hotClassificTitle;
    @NonNull
    public final android.widget.ImageView iconMore;
    @NonNull
    public final android.widget.TextView textView10;
    @NonNull
    public final android.view.View v1;
    // variables
    @Nullable
    private HomeFragment.Handler mHandler;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlerOnClickListener;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full rebind. The field starts at -1,
     * with every bit set, until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutHotClassificRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 31 is the highest slot, 30, plus one. Each cast below trusts that the view in
        // that slot has the stated type.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.hotClassific1 = (android.widget.LinearLayout) bindings[2];
        this.hotClassific1.setTag(null);
        this.hotClassific2 = (android.widget.LinearLayout) bindings[3];
        this.hotClassific2.setTag(null);
        this.hotClassific3 = (android.widget.LinearLayout) bindings[4];
        this.hotClassific3.setTag(null);
        this.hotClassific4 = (android.widget.LinearLayout) bindings[5];
        this.hotClassific4.setTag(null);
        this.hotClassific5 = (android.widget.LinearLayout) bindings[6];
        this.hotClassific5.setTag(null);
        this.hotClassific6 = (android.widget.LinearLayout) bindings[7];
        this.hotClassific6.setTag(null);
        this.hotClassificModule = (android.widget.LinearLayout) bindings[0];
        // The root and the six containers have their layout tags cleared once mapped, so getTag()
        // on them returns null afterwards.
        this.hotClassificModule.setTag(null);
        this.hotClassificProduct1 = (android.widget.ImageView) bindings[15];
        this.hotClassificProduct3 = (android.widget.ImageView) bindings[18];
        this.hotClassificProduct5 = (android.widget.ImageView) bindings[21];
        this.hotClassificProduct6 = (android.widget.ImageView) bindings[24];
        this.hotClassificProduct7 = (android.widget.ImageView) bindings[27];
        this.hotClassificProduct8 = (android.widget.ImageView) bindings[30];
        this.hotClassificProductSubtitle1 = (android.widget.TextView) bindings[14];
        this.hotClassificProductSubtitle2 = (android.widget.TextView) bindings[17];
        this.hotClassificProductSubtitle3 = (android.widget.TextView) bindings[20];
        this.hotClassificProductSubtitle4 = (android.widget.TextView) bindings[23];
        this.hotClassificProductSubtitle5 = (android.widget.TextView) bindings[26];
        this.hotClassificProductSubtitle6 = (android.widget.TextView) bindings[29];
        this.hotClassificProductTitle1 = (android.widget.TextView) bindings[13];
        this.hotClassificProductTitle2 = (android.widget.TextView) bindings[16];
        this.hotClassificProductTitle3 = (android.widget.TextView) bindings[19];
        this.hotClassificProductTitle4 = (android.widget.TextView) bindings[22];
        this.hotClassificProductTitle5 = (android.widget.TextView) bindings[25];
        this.hotClassificProductTitle6 = (android.widget.TextView) bindings[28];
        this.hotClassificRecommendMore = (android.widget.RelativeLayout) bindings[1];
        // Unlike the other mapped views, the more row keeps a tag: it is set to the string "1",
        // which getTag() then returns for it.
        this.hotClassificRecommendMore.setTag("1");
        this.hotClassificSubtitle = (android.widget.TextView) bindings[10];
        this.hotClassificTitle = (android.widget.TextView) bindings[9];
        this.iconMore = (android.widget.ImageView) bindings[11];
        this.textView10 = (android.widget.TextView) bindings[12];
        this.v1 = (android.view.View) bindings[8];
        setRootTag(root);
        // Requests the first rebind, so listeners are installed even if setHandler is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors, so a pending 0x1 is replaced. The rebind still covers
                // the handler because 0x2 passes the same 0x3 test in executeBindings.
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
            // Variable id 1 is routed to setHandler, which notifies and rebinds. Other ids return
            // false and leave the binding untouched.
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
            // Sets only the handler bit, under the same lock executeBindings uses to read and
            // reset the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        // The new listener reaches the views only when executeBindings runs, not during this call.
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
            // Takes a snapshot of the flags and resets them under the lock, so bits set while the
            // views are being updated stay for the next pass.
            mDirtyFlags = 0;
        }
        HomeFragment.Handler handler = mHandler;
        View.OnClickListener handlerOnClickListener = null;

        // Either bit passes the 0x3 mask, for example 0x1 after setHandler or 0x2 after
        // invalidateAll. With flags of 0 the views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so the next block removes click
                // handling from all seven views.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickListener = (((mHandlerOnClickListener == null) ? (mHandlerOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickListener).setValue(handler));
                }
        }
        // The same listener object, or null, goes on all seven views. Handler.onClick receives the
        // clicked view, so the handler can tell the containers and the more row apart.
        if ((dirtyFlags & 0x3L) != 0) {

            this.hotClassific1.setOnClickListener(handlerOnClickListener);
            this.hotClassific2.setOnClickListener(handlerOnClickListener);
            this.hotClassific3.setOnClickListener(handlerOnClickListener);
            this.hotClassific4.setOnClickListener(handlerOnClickListener);
            this.hotClassific5.setOnClickListener(handlerOnClickListener);
            this.hotClassific6.setOnClickListener(handlerOnClickListener);
            this.hotClassificRecommendMore.setOnClickListener(handlerOnClickListener);
        }
    }
    @NonNull
    public static LayoutHotClassificRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHotClassificRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout into the given parent as
        // attachToRoot directs and returns the binding for its root.
        return (LayoutHotClassificRecommendBinding)DataBindingUtil.<LayoutHotClassificRecommendBinding>inflate(inflater, com.ralririo.view.R.layout.layout_hot_classific_recommend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHotClassificRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHotClassificRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the root to bind, which
        // checks its layout tag.
        return bind(inflater.inflate(com.ralririo.view.R.layout.layout_hot_classific_recommend, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHotClassificRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHotClassificRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with no tag, fails here with a RuntimeException
        // that names the tag found.
        if (!"layout/layout_hot_classific_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHotClassificRecommendBinding(bindingComponent, view);
    }
    /**
     * Adapts View.OnClickListener to HomeFragment.Handler. Each binding creates one instance
     * lazily, reuses it, and swaps its target through setValue on each rebind that has a handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeFragment.Handler value;
        /**
         * Returns itself only for a non-null handler and null otherwise, so executeBindings can
         * install the result directly as the listener.
         */
        public OnClickListenerImpl setValue(HomeFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged. executeBindings calls setValue only with a
            // non-null handler, so value is set whenever this instance is installed.
            this.value.onClick(arg0); 
        }
    }
}
