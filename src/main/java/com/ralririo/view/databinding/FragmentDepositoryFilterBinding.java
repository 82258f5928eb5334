/*
 * Binds the depository filter layout to its views and a DepositoryFilterFragment.Handler. The
 * constructor maps the layout's views into the public fields, then calls invalidateAll so the
 * first bindings pass runs. setHandler records the handler and marks it dirty. executeBindings
 * then points the reset and sure buttons at one shared click listener that forwards to that
 * handler. A long bit mask, guarded by the object's lock, records which inputs changed since the
 * last pass.
 */
package com.ralririo.view.databinding;

import android.view.View;

import com.ralririo.mvp.module.DepositoryFilterFragment;
import com.ralririo.view.R;

public class FragmentDepositoryFilterBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: slots 3 to 7 are found by id, while slots
        // 0 to 2 (root, reset, sure) are found by tag, for 8 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.min_area, 3);
        sViewsWithIds.put(R.id.max_area, 4);
        sViewsWithIds.put(R.id.min_price, 5);
        sViewsWithIds.put(R.id.max_price, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    public final android.widget.EditText maxArea;
    public final android.widget.EditText maxPrice;
    // variables
    private DepositoryFilterFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    // directly bound views
    private final android.widget.RelativeLayout rootLayout;
    // views
    public final android.widget.EditText minArea;
    public final android.widget.EditText minPrice;
    public final com.ralririo.mvp.view.RecyclerViewForScrollView recyclerView;
    public final android.widget.TextView reset;
    public final android.widget.TextView sure;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentDepositoryFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 8 must cover the highest slot used (7) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.maxArea = (android.widget.EditText) bindings[4];
        this.maxPrice = (android.widget.EditText) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to find this view, now that it is held in a field.
        this.rootLayout.setTag(null);
        this.minArea = (android.widget.EditText) bindings[3];
        this.minPrice = (android.widget.EditText) bindings[5];
        this.recyclerView = (com.ralririo.mvp.view.RecyclerViewForScrollView) bindings[7];
        this.reset = (android.widget.TextView) bindings[1];
        this.reset.setTag(null);
        this.sure = (android.widget.TextView) bindings[2];
        this.sure.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners even if no
        // handler was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending handler bit is dropped, but the 0x3 mask in
                // executeBindings still covers the work.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false. A value of the wrong type
        // for id 1 throws ClassCastException.
        switch (variableId) {
            case 1 :
                setHandler((DepositoryFilterFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(DepositoryFilterFragment.Handler Handler) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public DepositoryFilterFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the super call passed 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together, so a bit set while this pass runs is kept for the
        // next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        DepositoryFilterFragment.Handler handler = mHandler;
        // handler::onClick
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        handlerJavaLangObjectNull = (handler) != (null);
        // Example: after only setHandler, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the listener is
        // rebuilt; after the constructor it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            if(handlerJavaLangObjectNull) {
                if (handler != null) {
                    if(mHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached instance, so a later handler change updates that
                    // object in place.
                    handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
                }
            }
        }
        // With a null handler the local stays null, and both views get a null listener, which
        // removes their click handling.
        if ((dirtyFlags & 0x3L) != 0) {

            this.reset.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.sure.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DepositoryFilterFragment.Handler value;
        /**
         * Returns null for a null handler, so the caller sets no listener instead of one that
         * would forward to null.
         */
        public OnClickListenerImpl setValue(DepositoryFilterFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Both buttons reach the same handler method, with the clicked view as its argument.
            this.value.onClick(arg0); 
        }
    }
    public static FragmentDepositoryFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDepositoryFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching it to root when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentDepositoryFilterBinding>inflate(inflater, R.layout.fragment_depository_filter, root, attachToRoot, bindingComponent);
    }
    public static FragmentDepositoryFilterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDepositoryFilterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_depository_filter, null, false), bindingComponent);
    }
    public static FragmentDepositoryFilterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDepositoryFilterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root must carry this exact tag; any other view, including one with no tag,
        // is rejected.
        if (!"layout/fragment_depository_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDepositoryFilterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
        flag mapping end*/
}
