/*
 * Wraps the purchase-module layout and exposes as public fields its title, days, hours, minutes
 * and second text views, product image, price and name, and the percent, progressBar and saleNum
 * views. No variables or expressions are bound. The constructor maps 16 view slots, with the root
 * LinearLayout at 0, and marks the binding dirty. executeBindings only clears that flag, so
 * callers set text, images and progress on the fields themselves. Instances come from inflate,
 * which inflates the layout, or from bind, which checks the root's tag first.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.view.R;

public class LayoutPurchaseModuleBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 through 15 to the id-bearing views in a fixed order; the root needs no entry
     * and lands in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.next_notice, 2);
        sViewsWithIds.put(R.id.icon_more, 3);
        sViewsWithIds.put(R.id.days, 4);
        sViewsWithIds.put(R.id.hours, 5);
        sViewsWithIds.put(R.id.minutes, 6);
        sViewsWithIds.put(R.id.second, 7);
        sViewsWithIds.put(R.id.productImage, 8);
        sViewsWithIds.put(R.id.purchasePrice, 9);
        sViewsWithIds.put(R.id.productName, 10);
        sViewsWithIds.put(R.id.subTitle, 11);
        sViewsWithIds.put(R.id.percent, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.saleNum, 14);
        sViewsWithIds.put(R.id.deposit, 15);
    }

    /**
     * The single bit 0x1 stands for "rebind all". The initial -1 sets every bit, so
     * hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.TextView days;
    @NonNull
    public final android.widget.TextView deposit;
    @NonNull
    public final android.widget.TextView hours;
    @NonNull
    public final android.widget.ImageView iconMore;
    @NonNull
    public final android.widget.TextView minutes;
    @NonNull
    public final android.widget.LinearLayout nextNotice;
    @NonNull
    public final android.widget.TextView percent;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout purchaseModule;
    @NonNull
    public final android.widget.TextView purchasePrice;
    @NonNull
    public final android.widget.TextView saleNum;
    @NonNull
    public final android.widget.TextView second;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final android.widget.TextView title;

    public LayoutPurchaseModuleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        super(bindingComponent, root, 0);
        // Fills 16 slots, indices 0 to 15. Each cast below assumes that the view in that slot has
        // the stated widget type, and a different layout would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.days = (android.widget.TextView) bindings[4];
        this.deposit = (android.widget.TextView) bindings[15];
        this.hours = (android.widget.TextView) bindings[5];
        this.iconMore = (android.widget.ImageView) bindings[3];
        this.minutes = (android.widget.TextView) bindings[6];
        this.nextNotice = (android.widget.LinearLayout) bindings[2];
        this.percent = (android.widget.TextView) bindings[12];
        this.productImage = (android.widget.ImageView) bindings[8];
        this.productName = (android.widget.TextView) bindings[10];
        this.progressBar = (android.widget.ProgressBar) bindings[13];
        this.purchaseModule = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag once mapping is done, freeing the plain tag for other code.
        this.purchaseModule.setTag(null);
        this.purchasePrice = (android.widget.TextView) bindings[9];
        this.saleNum = (android.widget.TextView) bindings[14];
        this.second = (android.widget.TextView) bindings[7];
        this.subTitle = (android.widget.TextView) bindings[11];
        this.title = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the bit only makes hasPendingBindings true, because the pass it schedules
            // writes nothing to the views.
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
        // The layout declares no variables, so every id returns false and no state changes.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // The only effect of a pass is to reset the flags, which ends the pending state
                // reported by hasPendingBindings.
                mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutPurchaseModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPurchaseModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout under the given parent and return the binding
        // for it.
        return (LayoutPurchaseModuleBinding)android.databinding.DataBindingUtil.<LayoutPurchaseModuleBinding>inflate(inflater, com.ralririo.view.R.layout.layout_purchase_module, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutPurchaseModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPurchaseModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, so the root gets no layout params from a
        // parent.
        return bind(inflater.inflate(com.ralririo.view.R.layout.layout_purchase_module, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutPurchaseModuleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPurchaseModuleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose plain tag is not this layout's marker string, including one with a null
        // tag, throws here rather than being bound.
        if (!"layout/layout_purchase_module_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPurchaseModuleBinding(bindingComponent, view);
    }
}
