/*
 * Binds the adapter_depository_filter layout: a clickable header with type name, selected area
 * text and arrow, plus a filter container holding a RecyclerView, under a private LinearLayout
 * root. The bind methods check the root tag before the constructor maps the views by index, clears
 * that tag and requests a rebind. The layout has no variables, so setVariable and onFieldChange
 * refuse everything and executeBindings only resets the dirty flag.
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

import com.ralririo.view.R;

public class AdapterDepositoryFilterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.expand, 1);
        sViewsWithIds.put(R.id.type_name, 2);
        sViewsWithIds.put(R.id.selected_area, 3);
        sViewsWithIds.put(R.id.arrow, 4);
        sViewsWithIds.put(R.id.filter_contain, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final RelativeLayout expand;
    @NonNull
    public final LinearLayout filterContain;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView selectedArea;
    @NonNull
    public final TextView typeName;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Begins at -1 with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public AdapterDepositoryFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Allocates seven slots: 0 for the root and 1 to 6 for the ids above; changing a view's
        // type in the layout makes its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[4];
        // expand is cast to RelativeLayout, so the view with that id must be one.
        this.expand = (RelativeLayout) bindings[1];
        this.filterContain = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root; a repeated bind on this view then fails the check.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.selectedArea = (TextView) bindings[3];
        this.typeName = (TextView) bindings[2];
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any previous flags are overwritten with the single flag before the rebind
                // request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the call returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this locked reset, hasPendingBindings stays false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dynamic ids

    @NonNull
    public static AdapterDepositoryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDepositoryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and attaches only if attachToRoot is
        // true.
        return DataBindingUtil.<AdapterDepositoryFilterBinding>inflate(inflater, R.layout.adapter_depository_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDepositoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDepositoryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the result through bind.
        return bind(inflater.inflate(R.layout.adapter_depository_filter, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterDepositoryFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDepositoryFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag of an unbound adapter_depository_filter root passes; otherwise a
        // RuntimeException reports the tag found.
        if (!"layout/adapter_depository_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterDepositoryFilterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
