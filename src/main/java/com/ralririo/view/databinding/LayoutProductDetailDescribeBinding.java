/*
 * Wraps the product-describe layout, a single LinearLayout exposed as productDescribe, with no
 * variables or expressions. The constructor maps one view slot and marks the binding dirty.
 * executeBindings only clears the flag, so a rebind changes nothing on screen. Callers get an
 * instance from inflate or bind, and bind rejects a view without this layout's tag.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutProductDetailDescribeBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root is the only mapped view and it needs no id entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The only bit used is 0x1, meaning "rebind everything"; -1 sets every bit, so
     * hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout productDescribe;

    public LayoutProductDetailDescribeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        super(bindingComponent, root, 0);
        // One slot is filled, holding the root, which is why only bindings[0] is read.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.productDescribe = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag after mapping so its plain tag is free for other code.
        this.productDescribe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty so that hasPendingBindings turns true until executeBindings
            // next runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused and nothing changes.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // With nothing bound, a pass only resets the flags, which makes hasPendingBindings
                // false again.
                mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutProductDetailDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProductDetailDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutProductDetailDescribeBinding)android.databinding.DataBindingUtil.<LayoutProductDetailDescribeBinding>inflate(inflater, com.ralririo.view.R.layout.layout_product_detail_describe, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutProductDetailDescribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProductDetailDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and binds directly, so no parent supplies the root's layout
        // params.
        return bind(inflater.inflate(com.ralririo.view.R.layout.layout_product_detail_describe, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutProductDetailDescribeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProductDetailDescribeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Builds a binding only for a view tagged with this layout's marker string; any other tag,
        // or none, throws.
        if (!"layout/layout_product_detail_describe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutProductDetailDescribeBinding(bindingComponent, view);
    }
}
