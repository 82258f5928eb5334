/*
 * Holds typed references to the views of the layout_vip_discount layout and sends clicks on the
 * inner RelativeLayout at slot 1 to a HomeFragment.Handler. A static inflate or bind call checks
 * the root tag and constructs the binding. The constructor pulls each view from a nine-slot array
 * and flags a full rebind. setHandler records the handler and marks bit 0x1 dirty. executeBindings
 * consumes the dirty bits under lock and sets a single reused OnClickListenerImpl, or null, on
 * that layout. mDirtyFlags is the state shared between the setters and executeBindings.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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

public class LayoutVipDiscountBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.vip_title, 3);
        sViewsWithIds.put(R.id.vip_subtitle, 4);
        sViewsWithIds.put(R.id.vip_discount_more, 5);
        sViewsWithIds.put(R.id.icon_more, 6);
        sViewsWithIds.put(R.id.vip_discount_banner, 7);
        sViewsWithIds.put(R.id.vip_recyclerView, 8);
    }
    // views
    @NonNull
    public final ImageView iconMore;
    @NonNull
    private final RelativeLayout boundLayout1;
    @NonNull
    public final View v1;
    @NonNull
    public final ImageView vipDiscountBanner;
    @NonNull
    public final LinearLayout vipDiscountMore;
    @NonNull
    public final LinearLayout vipModule;
    @NonNull
    public final RecyclerView vipRecyclerView;
    @NonNull
    public final TextView vipSubtitle;
    @NonNull
    public final TextView vipTitle;
    // variables
    @Nullable
    private HomeFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerListener;

    /**
     * Starts with all bits set, so the binding counts as pending from the moment it exists. 0x1
     * means the handler changed and 0x2 means everything must be rebound.
     */
    private long mDirtyFlags = -1L;

    public LayoutVipDiscountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 vipModule (the root), 1 boundLayout1, 2 v1, 3 vipTitle, 4 vipSubtitle, 5
        // vipDiscountMore, 6 iconMore, 7 vipDiscountBanner, 8 vipRecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.iconMore = (ImageView)bindings[6];
        // Has no id in the table, so it is only reachable here. It is the one view that gets the
        // click listener.
        this.boundLayout1 = (RelativeLayout)bindings[1];
        this.boundLayout1.setTag(null);
        this.v1 = (View)bindings[2];
        this.vipDiscountBanner = (ImageView)bindings[7];
        this.vipDiscountMore = (LinearLayout)bindings[5];
        this.vipModule = (LinearLayout)bindings[0];
        this.vipModule.setTag(null);
        this.vipRecyclerView = (RecyclerView)bindings[8];
        this.vipSubtitle = (TextView)bindings[4];
        this.vipTitle = (TextView)bindings[3];
        // Attaches this binding to the root, so DataBindingUtil can retrieve it from that view.
        setRootTag(root);
        // Guarantees one binding pass that sets boundLayout1's listener, null if no handler has
        // been supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x2, which alone is enough to pass
                // executeBindings' 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or any setter until executeBindings resets the flags to 0.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the only one this layout accepts. Other ids report false so the
            // caller knows the variable was not applied here.
            case 1 :
                setHandler((HomeFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setHandler(@Nullable HomeFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The dirty bit is set under the lock, while the field assignment just above is not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it, after observers hear about variable 1.
        super.requestRebind();
    }
    @Nullable
    public HomeFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset are atomic with respect to setHandler and invalidateAll, so no
            // change is lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        // Either dirty bit triggers this: 0x2 from invalidateAll or 0x1 from setHandler, each
        // non-zero under 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                // The listener object is built once and kept in mHandlerListener. Each pass only
                // re-points it through setValue, and a null handler yields a null listener.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerListener == null) ? (mHandlerListener = new OnClickListenerImpl()) : mHandlerListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any listener installed earlier.
            this.boundLayout1.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static LayoutVipDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVipDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the layout id and, when attachToRoot is true, adds the result to root.
        return DataBindingUtil.<LayoutVipDiscountBinding>inflate(inflater, R.layout.layout_vip_discount, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutVipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVipDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind, so the tag check also applies here.
        return bind(inflater.inflate(R.layout.layout_vip_discount, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutVipDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVipDiscountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag throws RuntimeException, so a binding is never built over
        // a different layout.
        if (!"layout/layout_vip_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutVipDiscountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeFragment.Handler value;
        public OnClickListenerImpl setValue(HomeFragment.Handler value) {
            this.value = value;
            // A null argument returns null, which executeBindings then passes to
            // setOnClickListener to clear clicks.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler. value is non-null whenever executeBindings
            // has installed this listener.
            this.value.onClick(arg0); 
        }
    }
}
