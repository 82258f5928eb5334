/*
 * Binds the adapter_area layout to typed view fields. The bind methods check the root's layout tag
 * before calling the constructor, which maps the root and the area_name and image views into an
 * array by index and marks the binding dirty. The layout declares no variables, so setVariable and
 * onFieldChange refuse everything, and executeBindings only clears mDirtyFlags under the instance
 * lock.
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

public class AdapterAreaBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.area_name, 1);
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    public final RelativeLayout area;
    @NonNull
    public final TextView areaName;
    @NonNull
    public final ImageView image;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single flag
     * 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public AdapterAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root and 1 and 2 from sViewsWithIds; if a view with one of those
        // ids is absent from the layout, its slot and field stay null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.area = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so once bound the root no longer carries it.
        this.area.setTag(null);
        this.areaName = (TextView) bindings[1];
        this.image = (ImageView) bindings[2];
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings, so this write cannot interleave with the reset
        // there.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step; from then on hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dynamic ids

    @NonNull
    public static AdapterAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterAreaBinding>inflate(inflater, R.layout.adapter_area, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.adapter_area, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAreaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag string; a view from another layout, or one already
        // bound here whose tag was cleared, fails with the current tag in the message.
        if (!"layout/adapter_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAreaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
