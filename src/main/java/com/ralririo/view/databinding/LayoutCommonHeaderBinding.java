/*
 * Holds a RelativeLayout root and three header views taken from layout_common_header. Construction
 * maps the views, clears only the root's binding tag and schedules one rebind. Every static
 * inflate and bind method ends in the constructor, reached through bind's tag check or through
 * DataBindingUtil. With no variables, setVariable always returns false and executeBindings only
 * consumes the single dirty bit.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.view.R;

/**
 * Binding for layout_common_header: back, title and share, found by id. No variables.
 */
public class LayoutCommonHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are filled in this static block; with no included layouts the include table
        // stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.headerBack, 1);
        sViewsWithIds.put(R.id.headerTitle, 2);
        sViewsWithIds.put(R.id.share, 3);
    }
    // views
    @NonNull
    public final TextView headerBack;
    @NonNull
    public final TextView headerTitle;
    /**
     * Private because the root is reachable through getRoot(); the field is kept so the
     * constructor can clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView share;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutCommonHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three id-found views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerBack = (TextView) bindings[1];
        this.headerTitle = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root carried a binding tag to clear; the three id-found views keep their tags.
        this.mboundView0.setTag(null);
        this.share = (ImageView) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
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
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are consumed even though no expressions use them, so hasPendingBindings
            // reads false after the first pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCommonHeaderBinding>inflate(inflater, R.layout.layout_common_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then runs the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.layout_common_header, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutCommonHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommonHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking this exact tag, including one with a null tag, makes bind throw a
        // RuntimeException naming the tag found.
        if (!"layout/layout_common_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCommonHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
