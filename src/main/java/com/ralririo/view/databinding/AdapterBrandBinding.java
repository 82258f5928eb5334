/*
 * Binds the adapter_brand layout, whose single ImageView is both the root and the only captured
 * view. With no includes, no id table and no observed fields, the binding holds no variables, and
 * its rebind pass only resets the dirty flag.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralririo.view.R;

public class AdapterBrandBinding extends ViewDataBinding {
    /**
     * Both tables are null because the layout has no includes and no views with ids besides the
     * root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView brandImage;
    /**
     * Starts with every bit set; invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public AdapterBrandBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // There is one slot, and index 0 is the ImageView root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.brandImage = (ImageView) bindings[0];
        // Removes the layout marker tag that bind matched on, before setRootTag attaches this
        // binding to the view.
        this.brandImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock; nothing is written to the ImageView.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static AdapterBrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterBrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterBrandBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_brand, root, attachToRoot, bindingComponent);
    }

    public static AdapterBrandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterBrandBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_brand, null, false), bindingComponent);
    }

    public static AdapterBrandBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view carries this layout's marker tag.
     */
    public static AdapterBrandBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/adapter_brand_0".equals(view.getTag())) {
            return new AdapterBrandBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
