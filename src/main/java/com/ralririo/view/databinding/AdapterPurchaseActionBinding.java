/*
 * Binds the adapter_purchase_action layout to one Action. setItem stores the action, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings then reads the product name, subtitle, image,
 * deposit and group price from it. The two amounts go through StringUtil before reaching text
 * views, and the image value goes to GlideHelper. The days, hours, minutes, second, percent,
 * progressBar, saleNum and textView11 views are left untouched here, for callers to set through
 * the public fields.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralririo.mvp.bean.Action;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;

public class AdapterPurchaseActionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views with no bound expression. The five bound views use slots 1 to 5 and the
     * root uses slot 0, so the ids here start at 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.days, 6);
        sViewsWithIds.put(R.id.hours, 7);
        sViewsWithIds.put(R.id.minutes, 8);
        sViewsWithIds.put(R.id.second, 9);
        sViewsWithIds.put(R.id.percent, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.saleNum, 12);
        sViewsWithIds.put(R.id.textView11, 13);
    }

    public final TextView days;
    public final TextView hours;
    public final TextView minutes;
    public final TextView percent;
    public final ImageView productImage;
    public final TextView productName;
    public final ProgressBar progressBar;
    public final TextView purchasePrice;
    public final TextView saleNum;
    public final TextView second;
    public final TextView subTitle;
    public final TextView textView11;
    public final TextView textView6;
    private final LinearLayout mboundView0;
    /**
     * The current Action or null, read once at the start of each executeBindings pass.
     */
    private Action mItem;

    public AdapterPurchaseActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root, five bound views and eight id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.days = (TextView) bindings[6];
        this.hours = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minutes = (TextView) bindings[8];
        this.percent = (TextView) bindings[10];
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productName = (TextView) bindings[3];
        this.productName.setTag(null);
        this.progressBar = (ProgressBar) bindings[11];
        this.purchasePrice = (TextView) bindings[2];
        this.purchasePrice.setTag(null);
        this.saleNum = (TextView) bindings[12];
        this.second = (TextView) bindings[9];
        this.subTitle = (TextView) bindings[4];
        this.subTitle.setTag(null);
        this.textView11 = (TextView) bindings[13];
        this.textView6 = (TextView) bindings[5];
        // Each bound view's layout tag is cleared once mapBindings has used it to find its slot.
        this.textView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind. It overwrites rather than ORs, and executeBindings
            // tests both bits with one mask, so either bit alone refreshes every bound view.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Accepts only the id that setItem notifies with. The cast throws ClassCastException
            // for a non-Action value, and other ids return false.
            case 3:
                setItem((Action) variable);
                return true;
        }
        return false;
    }

    public void setItem(Action Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 means the item changed. Setting it under the lock pairs with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public Action getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProductName = null;
        // With a null item both amounts stay 0.0 and are still formatted, because the StringUtil
        // calls sit outside the null check. So setItem(null) puts StringUtil.getMyMoney(0.0) in
        // purchasePrice and StringUtil.format(0.0) in textView6, rather than empty text.
        double itemDeposit = 0.0;
        java.lang.String stringUtilFormatItemDeposit = null;
        // Held as Object and cast to String when passed to GlideHelper, so getActImgM must yield a
        // String or null for the cast to succeed.
        java.lang.Object itemActImgM = null;
        com.ralririo.mvp.bean.Action item = mItem;
        double itemGroupPrice = 0.0;
        java.lang.String itemSubHeadTitle = null;
        java.lang.String stringUtilGetMyMoneyItemGroupPrice = null;

        // 0x3 tests both the item bit and the invalidate bit, and either one causes the whole item
        // to be reread.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the name, subtitle and image stay null, so productName and
                // subTitle are cleared and GlideHelper gets a null url.
                if (item != null) {
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.deposit
                    itemDeposit = item.getDeposit();
                    // read item.actImgM
                    itemActImgM = item.getActImgM();
                    // read item.groupPrice
                    itemGroupPrice = item.getGroupPrice();
                    // read item.subHeadTitle
                    itemSubHeadTitle = item.getSubHeadTitle();
                }


                // read StringUtil.format(item.deposit)
                stringUtilFormatItemDeposit = StringUtil.format(itemDeposit);
                // read StringUtil.getMyMoney(item.groupPrice)
                stringUtilGetMyMoneyItemGroupPrice = StringUtil.getMyMoney(itemGroupPrice);
        }
        // Every write uses the locals computed above, so each view is set from values read in this
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            GlideHelper.loadUrl(this.productImage, (java.lang.String) itemActImgM);
            TextViewBindingAdapter.setText(this.productName, itemProductName);
            TextViewBindingAdapter.setText(this.purchasePrice, stringUtilGetMyMoneyItemGroupPrice);
            TextViewBindingAdapter.setText(this.subTitle, itemSubHeadTitle);
            TextViewBindingAdapter.setText(this.textView6, stringUtilFormatItemDeposit);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static AdapterPurchaseActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterPurchaseActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterPurchaseActionBinding>inflate(inflater, R.layout.adapter_purchase_action, root, attachToRoot, bindingComponent);
    }

    public static AdapterPurchaseActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterPurchaseActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach, and the result still goes through bind's tag check.
        return bind(inflater.inflate(R.layout.adapter_purchase_action, null, false), bindingComponent);
    }

    public static AdapterPurchaseActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterPurchaseActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag fails this check, because the literal is compared against it,
        // and the method throws.
        if (!"layout/adapter_purchase_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPurchaseActionBinding(bindingComponent, view);
    }
}
