/*
 * Binds the adapter_product_list layout to one SearchResult.ItemsBean. setItem stores the item,
 * marks it dirty and requests a rebind. executeBindings then copies the item's area, name and
 * image into the address text, the productName text and productImage. The other views with ids,
 * such as productPrice, minBatch and openPanel, are only exposed as public fields for callers to
 * fill. The dirty flags use two bits: 0x1 for a new item and 0x2 for a full invalidate.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.bean.SearchResult;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.view.R;

public class AdapterProductListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views without a bound expression. The bound views (productImage, productName,
     * address) take slots 1 to 3 and the root takes slot 0, which is why these ids start at 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.productContent, 4);
        sViewsWithIds.put(R.id.product_price, 5);
        sViewsWithIds.put(R.id.minBatch, 6);
        sViewsWithIds.put(R.id.openPanel, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    public final TextView address;
    public final View line;
    public final TextView minBatch;
    public final ImageView openPanel;
    public final LinearLayout productContent;
    public final ImageView productImage;
    public final RelativeLayout productInfo;
    public final TextView productName;
    public final TextView productPrice;
    /**
     * Stored as given and may be null, in which case executeBindings clears the bound views.
     */
    private SearchResult.ItemsBean mItem;

    public AdapterProductListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[3];
        this.address.setTag(null);
        this.line = (View) bindings[8];
        this.minBatch = (TextView) bindings[6];
        this.openPanel = (ImageView) bindings[7];
        this.productContent = (LinearLayout) bindings[4];
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productInfo = (RelativeLayout) bindings[0];
        this.productInfo.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        this.productPrice = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 alone, replacing any pending item bit. executeBindings treats either
            // bit the same way, so the item is still reread.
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
            // Same id that setItem passes to notifyPropertyChanged. A value of any other type
            // throws ClassCastException on the cast, and every other id returns false.
            case 3:
                setItem((SearchResult.ItemsBean) variable);
                return true;
        }
        return false;
    }

    public void setItem(SearchResult.ItemsBean Item) {
        this.mItem = Item;
        // The bit is set before requestRebind so that the pass it schedules sees the new item.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding learn that the item changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public SearchResult.ItemsBean getItem() {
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
        String stringName = null;
        String stringArea = null;
        com.ralririo.mvp.bean.SearchResult.ItemsBean item = mItem;
        String stringImg = null;

        // Mask 0x3 covers both bits, so a new item (0x1) or an invalidate (0x2) causes the item to
        // be reread.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the three strings stay null. For example, after setItem(null)
                // both address and productName get null text, and GlideHelper.loadUrl gets a null
                // url.
                if (item != null) {
                    // read item.name
                    stringName = item.getName();
                    // read item.area
                    stringArea = item.getArea();
                    // read item.img
                    stringImg = item.getImg();
                }
        }
        // Views are written only after all the reads and use the locals. mItem is captured once at
        // the top, so a setItem during the pass does not mix two items.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.address, stringArea);
            GlideHelper.loadUrl(this.productImage, stringImg);
            TextViewBindingAdapter.setText(this.productName, stringName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static AdapterProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterProductListBinding>inflate(inflater, R.layout.adapter_product_list, root, attachToRoot, bindingComponent);
    }

    public static AdapterProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterProductListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_product_list, null, false), bindingComponent);
    }

    public static AdapterProductListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterProductListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal side makes an untagged view fail with the RuntimeException
        // below rather than a NullPointerException.
        if (!"layout/adapter_product_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterProductListBinding(bindingComponent, view);
    }
}
