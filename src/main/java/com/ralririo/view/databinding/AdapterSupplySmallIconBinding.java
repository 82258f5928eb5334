/*
 * Binds the adapter_supply_small_icon layout to typed fields. Its LinearLayout root holds views
 * with the same small_icon and title ids as the small-icon adapter layout, but it comes from its
 * own layout resource and tag. Callers use an inflate overload or pass an inflated view to bind,
 * which checks the tag before the constructor maps the views. Only a dirty flag is kept, because
 * the layout binds no variables.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.view.R;

public class AdapterSupplySmallIconBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root owns slot 0, so small_icon and title land in slots 1 and 2 of the mapped array.
        sViewsWithIds.put(R.id.small_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    public final ImageView smallIcon;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit; after construction the value is 0x1, and after executeBindings it is 0.
     */
    private long mDirtyFlags = -1;

    public AdapterSupplySmallIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root and two children; sIncludes is null, so no included layout is
        // looked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag once the views are mapped, so binding this same view twice fails in
        // bind.
        this.mboundView0.setTag(null);
        this.smallIcon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        // Puts the binding in the dirty state, so a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called once the lock is released, so the dirty flag is visible when the rebind runs.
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
        // No variable is declared, so setVariable never accepts an id and always returns false.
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
            // Copying and zeroing inside one synchronized block stops a concurrent invalidateAll
            // from being overwritten.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dynamic ids

    @NonNull
    public static AdapterSupplySmallIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSupplySmallIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterSupplySmallIconBinding>inflate(inflater, R.layout.adapter_supply_small_icon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterSupplySmallIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSupplySmallIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then routes through bind so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.adapter_supply_small_icon, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterSupplySmallIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSupplySmallIconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For an untagged view, getTag() is null, equals fails and the exception message shows
        // "null".
        if (!"layout/adapter_supply_small_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterSupplySmallIconBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
