/*
 * Binds the adapter_popular_recommend layout to typed view references. Inflating or binding checks
 * the root tag, and then the constructor resolves each view that has an id into a public final
 * field. No variables are declared, so setVariable rejects every id and executeBindings only
 * resets the dirty flags. The product image, name, price, minBatch text and baopin image are all
 * set by callers through these fields.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.view.R;

public class AdapterPopularRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings. Slot 0 is the root, so the ten ids take slots 1 through 10 and
     * the array below is sized 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vertical_line, 1);
        sViewsWithIds.put(R.id.contain, 2);
        sViewsWithIds.put(R.id.product_image, 3);
        sViewsWithIds.put(R.id.product_name_contain, 4);
        sViewsWithIds.put(R.id.baopin, 5);
        sViewsWithIds.put(R.id.product_name, 6);
        sViewsWithIds.put(R.id.rl_contain, 7);
        sViewsWithIds.put(R.id.product_price, 8);
        sViewsWithIds.put(R.id.minBatch, 9);
        sViewsWithIds.put(R.id.horizontalLine, 10);
    }

    public final ImageView baopin;
    public final LinearLayout contain;
    public final View horizontalLine;
    public final TextView minBatch;
    public final ImageView productImage;
    public final TextView productName;
    public final LinearLayout productNameContain;
    public final TextView productPrice;
    public final RelativeLayout rlContain;
    public final View verticalLine;
    private final RelativeLayout mboundView0;

    public AdapterPopularRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 11 must stay equal to the highest slot plus one, so a new id needs both a map entry
        // and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.baopin = (ImageView) bindings[5];
        this.contain = (LinearLayout) bindings[2];
        this.horizontalLine = (View) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's layout tag once bind has checked it and mapBindings has used it.
        this.mboundView0.setTag(null);
        this.minBatch = (TextView) bindings[9];
        this.productImage = (ImageView) bindings[3];
        this.productName = (TextView) bindings[6];
        this.productNameContain = (LinearLayout) bindings[4];
        this.productPrice = (TextView) bindings[8];
        this.rlContain = (RelativeLayout) bindings[7];
        this.verticalLine = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit here. It replaces the all-ones starting value that the
            // field holds until the constructor calls this method.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until a rebind pass runs executeBindings, which
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every id returns false and the value is ignored.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock that invalidateAll uses. A concurrent
        // invalidate is therefore either seen here or left pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static AdapterPopularRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterPopularRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterPopularRecommendBinding>inflate(inflater, R.layout.adapter_popular_recommend, root, attachToRoot, bindingComponent);
    }

    public static AdapterPopularRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterPopularRecommendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies on this path too.
        return bind(inflater.inflate(R.layout.adapter_popular_recommend, null, false), bindingComponent);
    }

    public static AdapterPopularRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterPopularRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/adapter_popular_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPopularRecommendBinding(bindingComponent, view);
    }
}
