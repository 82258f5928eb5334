/*
 * Binds the order-detail goods item layout: the constructor finds the root LinearLayout and four
 * id'd views (goods image, title, price and count) once through mapBindings and keeps them in
 * public final fields. The layout has no binding variables or expressions, so setVariable refuses
 * every id and executeBindings only takes and clears the dirty flag. Each static inflate and bind
 * overload ends in the constructor, and bind first checks the view's layout tag, so a view from
 * another layout makes it throw.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brisarex.http.toolbox.NetworkImageView;
import com.ralririo.view.R;

public class OrderDetailGoodsItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry maps a layout view id to its slot in the array mapBindings returns; slot 0 is
        // the root, so the four views take slots 1 to 4.
        sViewsWithIds.put(R.id.goods_imv, 1);
        sViewsWithIds.put(R.id.title_txt, 2);
        sViewsWithIds.put(R.id.price_txt, 3);
        sViewsWithIds.put(R.id.count_txt, 4);
    }
    // views
    @NonNull
    public final TextView countTxt;
    @NonNull
    public final NetworkImageView goodsImv;
    @NonNull
    public final TextView priceTxt;
    @NonNull
    public final TextView titleTxt;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public OrderDetailGoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 is the slot count: the root plus the four id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.countTxt = (TextView) bindings[4];
        this.goodsImv = (NetworkImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.priceTxt = (TextView) bindings[3];
        this.titleTxt = (TextView) bindings[2];
        setRootTag(root);
        // Sets the single flag and requests a rebind, so executeBindings runs once for the new
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written here and read or cleared in hasPendingBindings and executeBindings
        // under the same lock.
        synchronized(this) {
                // Flag 0 is the only flag this binding has, as the mapping at the end lists.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending flags under the lock; with no expressions in the layout
            // there is nothing further to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dynamic ids

    @NonNull
    public static OrderDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root as attachToRoot says and returns the
        // binding made for it.
        return DataBindingUtil.<OrderDetailGoodsItemBinding>inflate(inflater, R.layout.order_detail_goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and bound through bind.
        return bind(inflater.inflate(R.layout.order_detail_goods_item, null, false), bindingComponent);
    }
    @NonNull
    public static OrderDetailGoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetailGoodsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from order_detail_goods_item carries this tag; any other view, or
        // one without a tag, gets a RuntimeException.
        if (!"layout/order_detail_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailGoodsItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
