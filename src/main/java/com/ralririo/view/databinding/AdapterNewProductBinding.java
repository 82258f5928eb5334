/*
 * Binds the adapter_new_product layout to typed view references. A view is inflated or passed to
 * bind, its root tag is checked, and the constructor resolves each view that has an id into a
 * public final field. The layout declares no variables, so setVariable rejects every id and
 * executeBindings only clears the dirty flags without touching any view. Callers work with the
 * fields directly, for example setting text on productName or productPrice.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.view.RotateTextView;
import com.ralririo.mvp.view.SquareImageView;
import com.ralririo.view.R;

public class AdapterNewProductBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * which has no entry here, so the seven ids take slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vertical_line, 1);
        sViewsWithIds.put(R.id.contain, 2);
        sViewsWithIds.put(R.id.new_product_image, 3);
        sViewsWithIds.put(R.id.product_lable, 4);
        sViewsWithIds.put(R.id.product_name, 5);
        sViewsWithIds.put(R.id.product_price, 6);
        sViewsWithIds.put(R.id.horizontalLine, 7);
    }

    public final LinearLayout contain;
    public final View horizontalLine;
    public final SquareImageView newProductImage;
    public final RotateTextView productLable;
    public final TextView productName;
    public final TextView productPrice;
    public final View verticalLine;
    private final RelativeLayout mboundView0;

    public AdapterNewProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 8 is the array size: one root slot plus seven id slots. A layout change that adds an
        // id must grow this count and the map together.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contain = (LinearLayout) bindings[2];
        this.horizontalLine = (View) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, after mapBindings has already used it.
        this.mboundView0.setTag(null);
        this.newProductImage = (SquareImageView) bindings[3];
        this.productLable = (RotateTextView) bindings[4];
        this.productName = (TextView) bindings[5];
        this.productPrice = (TextView) bindings[6];
        this.verticalLine = (View) bindings[1];
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs, even though that pass sets no
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * DataBindingUtil creates the view under root, attaches it only when attachToRoot is true, and
     * returns this binding for it.
     */
    public static AdapterNewProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNewProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterNewProductBinding>inflate(inflater, R.layout.adapter_new_product, root, attachToRoot, bindingComponent);
    }

    public static AdapterNewProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNewProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_new_product, null, false), bindingComponent);
    }

    public static AdapterNewProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNewProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared against the tag, so a view with no tag fails the check and
        // throws here rather than with a NullPointerException. A view inflated from any other
        // layout also throws.
        if (!"layout/adapter_new_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNewProductBinding(bindingComponent, view);
    }
}
