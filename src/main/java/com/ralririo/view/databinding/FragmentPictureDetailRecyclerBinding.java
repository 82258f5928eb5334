/*
 * Wraps an inflated picture-detail layout, whose root is a RecyclerView, in a data-binding object
 * that exposes that view as a public field. Every static inflate and bind method ends in the
 * constructor, which maps the view tree, tags the root with this binding and marks it dirty. There
 * are no variables or observed fields, so setVariable and onFieldChange reject every call.
 * executeBindings only resets the dirty bits, so a rebind changes no view.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

public class FragmentPictureDetailRecyclerBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;


    /**
     * Both lookup tables are null because there are no included layouts and no views found by id,
     * so the single view is found only by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty bits, see flag mapping below
    private long mDirtyFlags = -1L;
    public FragmentPictureDetailRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);

        // One slot is enough because only the root is bound, and mapBindings puts it in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        // Clearing the binding tag once the view is mapped leaves the view's tag free for other
        // uses.
        this.recyclerView.setTag(null);
        // Stores this binding on the root, so binding lookups on the same view later return this
        // object.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll(){
        synchronized(this) {
                // Writing 0x1 replaces the initial -1, and hasPendingBindings reports true until
                // executeBindings next sets the field to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentPictureDetailRecyclerBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPictureDetailRecyclerBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,  android.databinding.DataBindingComponent bindingComponent) {
            return android.databinding.DataBindingUtil.<FragmentPictureDetailRecyclerBinding>inflate(inflater, com.ralririo.view.R.layout.fragment_picture_detail_recycler, root, attachToRoot, bindingComponent);
    }
    public static FragmentPictureDetailRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPictureDetailRecyclerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
            // Inflates with no parent container and passes the new root to bind, which checks its
            // tag.
            return bind(inflater.inflate(com.ralririo.view.R.layout.fragment_picture_detail_recycler, null, false), bindingComponent);
    }
    public static FragmentPictureDetailRecyclerBinding bind(View view) {
        return bind( view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPictureDetailRecyclerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one with no tag,
        // makes bind throw instead of mapping the wrong tree.
        if (!"layout/fragment_picture_detail_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new FragmentPictureDetailRecyclerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
