/*
 * Binds the fragment_purchase layout to typed view fields and sends clicks on three of its views
 * to a PurchaseFragment.MyHandler. The static factories inflate or accept a view and check its
 * layout tag. The constructor then takes each view from a 12-slot array filled by mapBindings,
 * including a nested header binding. Setting the handler or invalidating sets bits in mDirtyFlags
 * and requests a rebind. executeBindings copies and clears those bits, attaches one shared click
 * listener when the handler or full-invalidate bit is set, and always runs the header's bindings
 * last. Every access to mDirtyFlags is synchronized on the binding.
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
import android.widget.TextView;

import com.ralririo.mvp.module.purchase.PurchaseFragment;
import com.ralririo.mvp.view.RecyclerViewForScrollView;
import com.ralririo.view.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentPurchaseBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots. Slots 0–3 are the root and the three views with click listeners,
        // slot 4 is the header included directly under the root (the 0 passed to setIncludes), and
        // slots 5–11 are views found by id.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_header"},
            new int[] {4},
            new int[] {R.layout.layout_common_header});
        // Maps each layout id to its slot in the bindings array. These views get no binding
        // expressions and are only exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.textView5, 6);
        sViewsWithIds.put(R.id.actionRecyclerView, 7);
        sViewsWithIds.put(R.id.noticeContain, 8);
        sViewsWithIds.put(R.id.noticeRecyclerView, 9);
        sViewsWithIds.put(R.id.question_recyclerView, 10);
        sViewsWithIds.put(R.id.rule_recyclerView, 11);
    }
    // views
    @NonNull
    public final RecyclerView actionRecyclerView;
    @NonNull
    public final ImageView closeRule;
    @NonNull
    public final TextView lookRule;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout noticeContain;
    @NonNull
    public final RecyclerView noticeRecyclerView;
    @NonNull
    public final LinearLayout purchaseRule;
    @NonNull
    public final RecyclerViewForScrollView questionRecyclerView;
    @NonNull
    public final RecyclerViewForScrollView ruleRecyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final LayoutCommonHeaderBinding headerLayout;
    // variables
    @Nullable
    private PurchaseFragment.MyHandler mHandler;
    /**
     * Bit 0x1 marks a header change, 0x2 a new handler and 0x4 a full invalidate. The field starts
     * at -1, all bits set, until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentPurchaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which onFieldChange reads as local id 0 for the
        // header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.actionRecyclerView = (RecyclerView) bindings[7];
        this.closeRule = (ImageView) bindings[3];
        // Each view that was located through its tag has that tag cleared once it is mapped.
        this.closeRule.setTag(null);
        this.headerLayout = (LayoutCommonHeaderBinding) bindings[4];
        // Registers the nested header with this binding so the header's changes and pending work
        // are tied to it.
        setContainedBinding(this.headerLayout);
        this.lookRule = (TextView) bindings[1];
        this.lookRule.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeContain = (LinearLayout) bindings[8];
        this.noticeRecyclerView = (RecyclerView) bindings[9];
        this.purchaseRule = (LinearLayout) bindings[2];
        this.purchaseRule.setTag(null);
        this.questionRecyclerView = (RecyclerViewForScrollView) bindings[10];
        this.ruleRecyclerView = (RecyclerViewForScrollView) bindings[11];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[5];
        this.textView5 = (TextView) bindings[6];
        setRootTag(root);
        // Forces a first full pass, so the listeners are attached the first time executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them, which drops any pending 0x1 or
                // 0x2. That is harmless, because 0x4 still passes the 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Passes the invalidate on to the included header so it is fully rebound too.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work if this binding has any dirty bit set or if the nested header has any work
        // of its own.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id that setHandler passes to
        // notifyPropertyChanged. A value of another type for that id fails the cast with a
        // ClassCastException.
        switch (variableId) {
            case 1 :
                setHandler((PurchaseFragment.MyHandler) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(@Nullable PurchaseFragment.MyHandler Handler) {
        // The field is written outside the lock. Only the dirty bit is set under synchronization.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified first, and then a rebind is scheduled to apply the handler to the
        // views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public PurchaseFragment.MyHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header registered in the constructor. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(LayoutCommonHeaderBinding HeaderLayout, int fieldId) {
        switch (fieldId) {
            // Only header field id 0 sets bit 0x1. That bit lies outside the 0x6 mask, so it
            // triggers the header pass but does not rebind the listeners.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made while the pass runs
        // stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseFragment.MyHandler handler = mHandler;
        View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Example: after setHandler the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listener is
        // refreshed. A header-only change gives 0x1 & 0x6 = 0, which skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null handler the listener stays null, so the block below removes the click
            // listeners from all three views.
            if (handler != null) {
                // reuse the cached listener, pointed at the current handler
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // One listener instance serves all three views, and the handler tells them apart by the
        // View passed to onClick.
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeRule.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.lookRule.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.purchaseRule.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        // The header's bindings run on every pass, whatever bits were set.
        executeBindingsOn(headerLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler that receives clicks. It is replaced on each rebind that reaches
         * setValue.
         */
        private PurchaseFragment.MyHandler value;
        /**
         * Returns null for a null handler, so the caller ends up setting no listener rather than
         * one that forwards to null.
         */
        public OnClickListenerImpl setValue(PurchaseFragment.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the handler's onClick.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPurchaseBinding)DataBindingUtil.<FragmentPurchaseBinding>inflate(inflater, R.layout.fragment_purchase, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_purchase, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPurchaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout is rejected
        // with a RuntimeException that includes the tag it actually had.
        if (!"layout/fragment_purchase_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPurchaseBinding(bindingComponent, view);
    }
}
