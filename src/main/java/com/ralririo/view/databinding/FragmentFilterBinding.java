/*
 * Binds the views of the fragment_filter layout to typed fields, so callers reach them without
 * looking them up. A static table maps each view id to a slot in the array that mapBindings fills
 * from the inflated tree. The constructor casts each slot into its field, and slot 0 holds the
 * root RelativeLayout. The layout has no variables or observed fields, so setVariable and
 * onFieldChange return false and executeBindings only clears the dirty flags. Instances come from
 * inflate or bind, and bind rejects a view that lacks the expected layout tag.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.view.RecyclerViewForScrollView;
import com.ralririo.view.R;

public class FragmentFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.service_contain, 1);
        sViewsWithIds.put(R.id.shipping, 2);
        sViewsWithIds.put(R.id.shipCheckMark, 3);
        sViewsWithIds.put(R.id.shipCheckText, 4);
        sViewsWithIds.put(R.id.area_contain, 5);
        sViewsWithIds.put(R.id.area_expand, 6);
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.area, 8);
        sViewsWithIds.put(R.id.area_checkMark, 9);
        sViewsWithIds.put(R.id.area_name, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.reset, 12);
        sViewsWithIds.put(R.id.confirm, 13);
    }

    // views
    @NonNull
    public final LinearLayout area;
    @NonNull
    public final ImageView areaCheckMark;
    @NonNull
    public final LinearLayout areaContain;
    @NonNull
    public final LinearLayout areaExpand;
    @NonNull
    public final CheckBox areaName;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final RecyclerViewForScrollView recyclerView;
    @NonNull
    public final TextView reset;
    @NonNull
    public final LinearLayout serviceContain;
    @NonNull
    public final ImageView shipCheckMark;
    @NonNull
    public final CheckBox shipCheckText;
    @NonNull
    public final LinearLayout shipping;
    /**
     * The root RelativeLayout from slot 0, kept private because the id table gives it no entry.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots cover the root plus the thirteen ids. Each cast below must match the
        // widget type in the layout, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.area = (LinearLayout) bindings[8];
        this.areaCheckMark = (ImageView) bindings[9];
        this.areaContain = (LinearLayout) bindings[5];
        this.areaExpand = (LinearLayout) bindings[6];
        this.areaName = (CheckBox) bindings[10];
        this.arrow = (ImageView) bindings[7];
        this.confirm = (TextView) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the slot-0 view, which is the tag bind compares against the layout
        // name.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerViewForScrollView) bindings[11];
        this.reset = (TextView) bindings[12];
        this.serviceContain = (LinearLayout) bindings[1];
        this.shipCheckMark = (ImageView) bindings[3];
        this.shipCheckText = (CheckBox) bindings[4];
        this.shipping = (LinearLayout) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; once executeBindings zeroes the flags, this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, which matches the 0 local fields passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock so a concurrent invalidate is not lost;
            // there are no expressions to apply with the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate against the given parent and create the binding.
        return android.databinding.DataBindingUtil.<FragmentFilterBinding>inflate(inflater, R.layout.fragment_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_filter, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Rejects a view from a different layout or with no tag; a null tag shows as "view:null"
        // in the message.
        if (!"layout/fragment_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterBinding(bindingComponent, view);
    }
}
