/*
 * Binds one similar-product search result to its row. setItem stores the bean, marks bit 0x1 and
 * schedules a pass. executeBindings then reads the product image URL, name and business area and
 * writes them to the image and two text views. Four more views are found only by id and exposed
 * for callers to fill, since no expression writes to them. The dirty flags in mDirtyFlags are
 * shared between the setters and the pass under synchronized(this).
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

public class AdapterSimilarProductBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Only views without binding expressions are listed, at slots 4 to 7. Slots 1 to 3 come from
     * the binding tags of the three bound views, and slot 0 is the RelativeLayout kept as
     * mboundView0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.productInfo, 4);
        sViewsWithIds.put(R.id.product_info2, 5);
        sViewsWithIds.put(R.id.product_price, 6);
        sViewsWithIds.put(R.id.minBatch, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView minBatch;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.RelativeLayout productInfo;
    @NonNull
    public final android.widget.LinearLayout productInfo2;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.TextView productPrice;
    // variables
    private com.ralririo.mvp.bean.SearchSimilar.ProductsBean mItem;

    /**
     * Every bit stays set until the constructor's invalidateAll; 0x1 marks an item change and 0x2
     * a full rebind.
     */
    private long mDirtyFlags = -1;
    public AdapterSimilarProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Eight slots hold the root, three tagged views and four id-only views; the casts below
        // rely on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.address = ((android.widget.TextView) bindings[3]);
        // Tags are reset only on views that carried binding tags. minBatch, productInfo,
        // productInfo2 and productPrice are found by id and left alone.
        this.address.setTag(null);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.minBatch = ((android.widget.TextView) bindings[7]);
        this.productImage = ((android.widget.ImageView) bindings[1]);
        this.productImage.setTag(null);
        this.productInfo = ((android.widget.RelativeLayout) bindings[4]);
        this.productInfo2 = ((android.widget.LinearLayout) bindings[5]);
        this.productName = ((android.widget.TextView) bindings[2]);
        this.productName.setTag(null);
        this.productPrice = ((android.widget.TextView) bindings[6]);

        setRootTag(root);
        // Schedules the first pass, so the bound views are written even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 suffices, since executeBindings redoes all views when either bit
                // of 0x3 is set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            switch (variableId) {
        
        // Id 3 is the item, and an object of any other type fails the cast with
        // ClassCastException. Unknown ids return false.
        case 3 :
            setItem((com.ralririo.mvp.bean.SearchSimilar.ProductsBean) variable);
            break;
        default:
            variableSet = false;
            break;
            }
        return variableSet;
    }

    public void setItem(com.ralririo.mvp.bean.SearchSimilar.ProductsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Views change only when the scheduled executeBindings runs.
        super.requestRebind();
    }
    public com.ralririo.mvp.bean.SearchSimilar.ProductsBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under one lock, so an item set during the pass raises a
        // new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProductImg = null;
        java.lang.String itemProductName = null;
        com.ralririo.mvp.bean.SearchSimilar.ProductsBean item = mItem;
        java.lang.String itemBusinessArea = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three values stay null, so the texts are set to null and
                // loadUrl receives a null URL.
                if (item != null) {
                    // read item.productImg
                    itemProductImg = item.getProductImg();
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.businessArea
                    itemBusinessArea = item.getBusinessArea();
                }
        }
        // Uses the same mask as the read step, so the three views are always written together
        // whenever any value was computed.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.address, itemBusinessArea);
                com.ralririo.mvp.helper.GlideHelper.loadUrl(this.productImage, itemProductImg);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, itemProductName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static AdapterSimilarProductBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSimilarProductBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for this layout; attachToRoot true adds the row to
        // root.
        return (AdapterSimilarProductBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_similar_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterSimilarProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSimilarProductBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout parameters are not resolved against a container.
        return bind(inflater.inflate(R.layout.adapter_similar_product, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterSimilarProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSimilarProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of adapter_similar_product, identified by this tag, passes; any other
        // view throws.
        if (!"layout/adapter_similar_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterSimilarProductBinding(bindingComponent, view);
    }
}
