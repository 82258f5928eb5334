/*
 * Binds the product-list screen: a drawer layout with a search header, three sort radio buttons, a
 * filter label and a refreshable RecyclerView, each exposed as a public field. Every static
 * inflate and bind method ends in the constructor, which maps twelve views, tags the root with
 * this binding and requests an initial rebind. There are no variables or observed fields, so
 * setVariable and onFieldChange always return false. executeBindings only clears the dirty bits,
 * so nothing here reacts to clicks, sorting or refreshes.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.view.ExactlyDrawerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentProductListBinding extends ViewDataBinding {

    // views
    public final LinearLayout back;
    public final RadioButton defaultSort;
    public final ExactlyDrawerLayout drawerLayout;
    public final TextView filter;
    public final TextView keyWord;
    public final ImageView mainTitleSearchIcon2;
    public final RadioButton priceSort;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;
    public final RadioButton salesVolumeSort;
    public final RelativeLayout searchLayout;
    public final SmartRefreshLayout smartRefreshLayout;


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 1 to 11 are found by view id, which leaves only the root in
        // slot 0 to be found by its binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralririo.view.R.id.back, 1);
        sViewsWithIds.put(com.ralririo.view.R.id.searchLayout, 2);
        sViewsWithIds.put(com.ralririo.view.R.id.main_title_search_icon2, 3);
        sViewsWithIds.put(com.ralririo.view.R.id.keyWord, 4);
        sViewsWithIds.put(com.ralririo.view.R.id.radioGroup, 5);
        sViewsWithIds.put(com.ralririo.view.R.id.defaultSort, 6);
        sViewsWithIds.put(com.ralririo.view.R.id.priceSort, 7);
        sViewsWithIds.put(com.ralririo.view.R.id.salesVolumeSort, 8);
        sViewsWithIds.put(com.ralririo.view.R.id.filter, 9);
        sViewsWithIds.put(com.ralririo.view.R.id.smartRefreshLayout, 10);
        sViewsWithIds.put(com.ralririo.view.R.id.recyclerView, 11);
    }
    // dirty bits, see flag mapping below
    private long mDirtyFlags = -1L;
    public FragmentProductListBinding(android.databinding.DataBindingComponent bindingComponent, View root){
        // The final argument 0 means no local fields are observed, which matches the onFieldChange
        // below that always returns false.
        super(bindingComponent, root, 0);

        // Twelve slots hold the root plus the eleven views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.back = (LinearLayout) bindings[1];
        this.defaultSort = (RadioButton) bindings[6];
        this.drawerLayout = (ExactlyDrawerLayout) bindings[0];
        // Only the root was found by tag, so only its binding tag is cleared.
        this.drawerLayout.setTag(null);
        this.filter = (TextView) bindings[9];
        this.keyWord = (TextView) bindings[4];
        this.mainTitleSearchIcon2 = (ImageView) bindings[3];
        this.priceSort = (RadioButton) bindings[7];
        this.radioGroup = (RadioGroup) bindings[5];
        this.recyclerView = (RecyclerView) bindings[11];
        this.salesVolumeSort = (RadioButton) bindings[8];
        this.searchLayout = (RelativeLayout) bindings[2];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[10];
        // Stores this binding on the root, so binding lookups on the same view later return this
        // object.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll(){
        synchronized(this) {
                // Only the single catch-all bit 0x1 exists. It replaces the initial -1 and stays
                // set until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction or invalidateAll until the next executeBindings pass
            // sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under the lock, but no view depends on the flags, so this
            // pass only marks the binding as up to date.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentProductListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component when the caller does not pass one.
        return inflate(inflater, root, attachToRoot,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,  android.databinding.DataBindingComponent bindingComponent) {
            return android.databinding.DataBindingUtil.<FragmentProductListBinding>inflate(inflater, com.ralririo.view.R.layout.fragment_product_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
            // Inflates with no parent container and passes the new root to bind, which checks its
            // tag.
            return bind(inflater.inflate(com.ralririo.view.R.layout.fragment_product_list, null, false), bindingComponent);
    }
    public static FragmentProductListBinding bind(View view) {
        return bind( view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries a different tag. In that case bind
        // throws, and the message includes the tag it actually found.
        if (!"layout/fragment_product_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new FragmentProductListBinding(bindingComponent, view);
    }
}
