/*
 * Wraps one inflated layout_hot_classific_module view tree and gives typed access to its root
 * LinearLayout, its title TextView and its RecyclerViewForScrollView. Every inflate and bind
 * factory ends in the constructor. The constructor maps the tree once through sViewsWithIds and
 * then calls invalidateAll. A SupplyFragment.Handler can be stored and read back, but
 * executeBindings only resets the dirty flags, so no view property is changed by a rebind.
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

import com.ralririo.mvp.module.SupplyFragment;
import com.ralririo.view.R;

public class LayoutHotClassificModuleBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps layout ids to slots in the array that mapBindings fills: slot 1 for the title and
        // slot 2 for the recycler view. Slot 0, which no id maps to, holds the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.hot_classific_recyclerView, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout hotClassificModule;
    @NonNull
    public final com.ralririo.mvp.view.RecyclerViewForScrollView hotClassificRecyclerView;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private SupplyFragment.Handler mHandler;
    /**
     * Bit set of pending work. It starts at -1, with every bit set, and the constructor's
     * invalidateAll narrows it to 0x2 before any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutHotClassificModuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 3 slots indexed as in sViewsWithIds, with the root
        // at 0, so the casts below depend on those indices and view types matching.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.hotClassificModule = (android.widget.LinearLayout) bindings[0];
        // Clears from the root the layout tag that bind required, now that the tree has been
        // mapped.
        this.hotClassificModule.setTag(null);
        this.hotClassificRecyclerView = (com.ralririo.mvp.view.RecyclerViewForScrollView) bindings[2];
        this.title = (android.widget.TextView) bindings[1];
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 from invalidateAll, counts as pending until
            // executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted. Any other id returns false, and a value of the wrong
        // type makes the cast throw ClassCastException.
        switch (variableId) {
            case 1 :
                setHandler((SupplyFragment.Handler) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable SupplyFragment.Handler Handler) {
        // Only stores the handler: no dirty bit is set and no rebind is requested.
        this.mHandler = Handler;
    }
    @Nullable
    public SupplyFragment.Handler getHandler() {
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
            // Reads and resets the flags under the lock, so bits set during this pass stay for the
            // next one. No view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutHotClassificModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHotClassificModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutHotClassificModuleBinding)DataBindingUtil.<LayoutHotClassificModuleBinding>inflate(inflater, com.ralririo.view.R.layout.layout_hot_classific_module, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHotClassificModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHotClassificModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the root must
        // carry this layout's tag.
        return bind(inflater.inflate(com.ralririo.view.R.layout.layout_hot_classific_module, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHotClassificModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHotClassificModuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, for example a view from another
        // layout or a view with a null tag. The exception message includes the tag that was found.
        if (!"layout/layout_hot_classific_module_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHotClassificModuleBinding(bindingComponent, view);
    }
}
