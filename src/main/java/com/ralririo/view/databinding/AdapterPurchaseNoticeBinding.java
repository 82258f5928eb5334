/*
 * Connects one purchase-notice item to its row views. setItem or setVariable stores the item,
 * marks a dirty bit and schedules a pass. executeBindings then reads the item's fields, formats
 * the deposit, group price, quantity and start time, and writes them into six text views and the
 * image. A single long of dirty bits, guarded by synchronized(this), is shared between the setters
 * and the binding pass, so each change is seen by exactly one later pass.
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

/**
 * Binds one com.ralririo.mvp.bean.Action to the adapter_purchase_notice layout; all seven views are
 * refreshed together whenever the item changes or the whole binding is invalidated.
 */
public class AdapterPurchaseNoticeBinding extends ViewDataBinding {

    /**
     * No other layouts are included, so mapBindings has nothing to expand.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Null because every view here is found by its binding tag rather than by a plain id, so all
     * eight slots of the bindings array come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Shows the deposit as "¥" followed by StringUtil.format of the deposit.
     */
    private final android.widget.TextView mboundView5;

    /**
     * Shows the target minimum quantity, truncated to a whole number.
     */
    private final android.widget.TextView mboundView7;

    public final android.widget.ImageView productImage;

    public final android.widget.TextView productName;

    public final android.widget.TextView startTime;

    public final android.widget.TextView subTitle;

    /**
     * Shows the group price as "¥" plus StringUtil.format of it; the quantity goes to mboundView7.
     */
    public final android.widget.TextView textView7;

    // variables
    private com.ralririo.mvp.bean.Action mItem;

    /**
     * Starts with every bit set so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 means the item changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;
    public AdapterPurchaseNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Collects the root and seven tagged views into an array of eight, indexed by the number
        // in each view's binding tag. The casts below depend on those indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // Each mapped view's tag is reset to null, so the layout's binding markers are not left on
        // the views.
        this.mboundView0.setTag(null);
        this.mboundView5 = ((android.widget.TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView7 = ((android.widget.TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.productImage = ((android.widget.ImageView) bindings[2]);
        this.productImage.setTag(null);
        this.productName = ((android.widget.TextView) bindings[3]);
        this.productName.setTag(null);
        this.startTime = ((android.widget.TextView) bindings[1]);
        this.startTime.setTag(null);
        this.subTitle = ((android.widget.TextView) bindings[4]);
        this.subTitle.setTag(null);
        this.textView7 = ((android.widget.TextView) bindings[6]);
        this.textView7.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled with item-absent values even
        // if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because executeBindings treats
                // either bit in 0x3 as a reason to rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed; this layout has no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        
        // Id 3 is the item variable, and a value of another type makes the cast throw
        // ClassCastException. Any other id returns false so the caller knows it was not handled.
        case 3 :
            setItem((com.ralririo.mvp.bean.Action) variable);
            break;
        default:
            variableSet = false;
            break;
            }
        return variableSet;
    }

    public void setItem(com.ralririo.mvp.bean.Action Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs so that a pending full-rebind bit set by invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners about id 3 before the views are refreshed; the refresh
        // itself waits for the scheduled pass.
        notifyPropertyChanged(3);
        // Only schedules executeBindings; the views change on that later pass, not here.
        super.requestRebind();
    }
    public com.ralririo.mvp.bean.Action getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched here, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setItem arriving during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralririo.mvp.bean.Action item = mItem;
        java.lang.Object itemActImgM = null;
        double itemTargetMinQuantity = 0.0;
        double itemDeposit = 0.0;
        double itemGroupPrice = 0.0;
        java.lang.String itemProductName = null;
        java.lang.String itemSubHeadTitle = null;
        java.lang.String stringValueOfIntItemTargetMinQuantity = null;
        java.lang.String itemGroupStartDate = null;
        java.lang.String javaLangStringItemGroupPrice = null;
        java.lang.String itemGroupStartDateReplace = null;
        java.lang.String javaLangStringItemDeposit = null;

        // Either bit leads to the same full recompute. When the item is null every value keeps its
        // default: texts are null, both prices are built from 0.0, and the quantity is "0".
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.actImgM
                    itemActImgM = item.getActImgM();
                    // read item.targetMinQuantity
                    itemTargetMinQuantity = item.getTargetMinQuantity();
                    // read item.deposit
                    itemDeposit = item.getDeposit();
                    // read item.groupPrice
                    itemGroupPrice = item.getGroupPrice();
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.subHeadTitle
                    itemSubHeadTitle = item.getSubHeadTitle();
                    // read item.groupStartDate
                    itemGroupStartDate = item.getGroupStartDate();
                }

                // The cast truncates toward zero: a target minimum quantity of 12.9 is shown as
                // "12", and -1.5 as "-1".
                int intItemTargetMinQuantity = ((int) itemTargetMinQuantity);
                java.lang.String stringUtilFormatItemDeposit = com.ralririo.mvp.utils.StringUtil.format(itemDeposit);
                java.lang.String stringUtilFormatItemGroupPrice = com.ralririo.mvp.utils.StringUtil.format(itemGroupPrice);

                if (itemGroupStartDate != null) {
                    // read item.groupStartDate.replace("T", " ")
                    itemGroupStartDateReplace = itemGroupStartDate.replace("T", " ");
                }

                stringValueOfIntItemTargetMinQuantity = java.lang.String.valueOf(intItemTargetMinQuantity);
                // read "¥" + StringUtil.format(item.deposit)
                javaLangStringItemDeposit = (new java.lang.StringBuilder()).append("¥").append(stringUtilFormatItemDeposit).toString();
                // read "¥" + StringUtil.format(item.groupPrice)
                javaLangStringItemGroupPrice = (new java.lang.StringBuilder()).append("¥").append(stringUtilFormatItemGroupPrice).toString();
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Both branches use the same mask, so every pass that computed values also writes
                // all seven views, including those whose value did not change.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringItemDeposit);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfIntItemTargetMinQuantity);
                // The cast requires actImgM to be a String or null; any other type throws
                // ClassCastException here.
                com.ralririo.mvp.helper.GlideHelper.loadUrl(this.productImage, (java.lang.String) itemActImgM);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, itemProductName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, itemGroupStartDateReplace);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, itemSubHeadTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, javaLangStringItemGroupPrice);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static AdapterPurchaseNoticeBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPurchaseNoticeBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; attachToRoot true
        // adds the row to root at once.
        return (AdapterPurchaseNoticeBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_purchase_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPurchaseNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPurchaseNoticeBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row root's layout parameters are not resolved against
        // any container.
        return bind(inflater.inflate(R.layout.adapter_purchase_notice, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPurchaseNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPurchaseNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root view of this layout, recognized by the tag the layout carries; any
        // other view throws.
        if (!"layout/adapter_purchase_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPurchaseNoticeBinding(bindingComponent, view);
    }
}
