/*
 * Holds direct references to the views of a purchase-order row without binding any data to them.
 * Thirteen views are found by their ids and exposed as public fields, so callers must set their
 * contents themselves. There are no variables, so setVariable always reports failure and
 * executeBindings only clears the dirty flags. invalidateAll and requestRebind still run, but a
 * pass writes nothing.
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

import com.ralririo.view.R;

public class AdapterPurchaseOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the LinearLayout kept as
     * mboundView0, so the array needs 14 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.orderCode, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.orderStatus, 3);
        sViewsWithIds.put(R.id.productImage, 4);
        sViewsWithIds.put(R.id.productName, 5);
        sViewsWithIds.put(R.id.productPrice, 6);
        sViewsWithIds.put(R.id.productNum, 7);
        sViewsWithIds.put(R.id.deposit, 8);
        sViewsWithIds.put(R.id.offlinePayNote, 9);
        sViewsWithIds.put(R.id.depositState, 10);
        sViewsWithIds.put(R.id.lastParagraph, 11);
        sViewsWithIds.put(R.id.offlinePayNote2, 12);
        sViewsWithIds.put(R.id.lastParagraphState, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView deposit;
    @NonNull
    public final android.widget.TextView depositState;
    @NonNull
    public final android.widget.TextView lastParagraph;
    @NonNull
    public final android.widget.TextView lastParagraphState;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView offlinePayNote;
    @NonNull
    public final android.widget.TextView offlinePayNote2;
    @NonNull
    public final android.widget.TextView orderCode;
    @NonNull
    public final android.widget.TextView orderStatus;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.TextView productNum;
    @NonNull
    public final android.widget.TextView productPrice;

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x1, the only flag
     * this layout has.
     */
    private long mDirtyFlags = -1;
    public AdapterPurchaseOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Views are looked up by the ids above, so the index used in each cast below must match
        // the number stored for that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.date = ((android.widget.TextView) bindings[2]);
        this.deposit = ((android.widget.TextView) bindings[8]);
        this.depositState = ((android.widget.TextView) bindings[10]);
        this.lastParagraph = ((android.widget.TextView) bindings[11]);
        this.lastParagraphState = ((android.widget.TextView) bindings[13]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // Only the root's tag is reset; the views found by id are left untouched.
        this.mboundView0.setTag(null);
        this.offlinePayNote = ((android.widget.TextView) bindings[9]);
        this.offlinePayNote2 = ((android.widget.TextView) bindings[12]);
        this.orderCode = ((android.widget.TextView) bindings[1]);
        this.orderStatus = ((android.widget.TextView) bindings[3]);
        this.productImage = ((android.widget.ImageView) bindings[4]);
        this.productName = ((android.widget.TextView) bindings[5]);
        this.productNum = ((android.widget.TextView) bindings[7]);
        this.productPrice = ((android.widget.TextView) bindings[6]);

        setRootTag(root);
        // Marks the binding dirty so one empty pass runs; the views keep whatever the layout gave
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected and nothing is stored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since nothing observable is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all a pass does, and it lets hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static AdapterPurchaseOrderBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPurchaseOrderBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil creates for this layout; with attachToRoot true the
        // row is added to root at once.
        return (AdapterPurchaseOrderBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_purchase_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPurchaseOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPurchaseOrderBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row's layout parameters are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.adapter_purchase_order, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPurchaseOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPurchaseOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's root as marked by its tag.
        if (!"layout/adapter_purchase_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPurchaseOrderBinding(bindingComponent, view);
    }
}
