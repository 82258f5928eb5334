/*
 * Binds the six view slots of layout_home_brand to public fields and holds a HomeFragment.Handler
 * that no view here receives. The constructor resolves views once through mapBindings, with
 * sViewsWithIds giving slots 1 to 5 and slot 0 being the root module, then schedules a pass.
 * setHandler only stores the handler and executeBindings only clears the dirty flags, so views
 * such as moreBrand or brandRecyclerView keep whatever the caller sets on them directly. The
 * static inflate and bind methods create instances and reject a view whose tag isn't this
 * layout's.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.module.HomeFragment;
import com.ralririo.view.R;

public class LayoutHomeBrandBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_brand, 1);
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.brand_title, 3);
        sViewsWithIds.put(R.id.brand_subtitle, 4);
        sViewsWithIds.put(R.id.brand_recyclerView, 5);
    }

    public final LinearLayout brandModule;
    public final RecyclerView brandRecyclerView;
    public final TextView brandSubtitle;
    public final TextView brandTitle;
    private HomeFragment.Handler mHandler;
    private long mDirtyFlags = -1L;
    public final RelativeLayout moreBrand;
    public final View v1;

    public LayoutHomeBrandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is one more than the highest index, 5, in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.brandModule = (LinearLayout) bindings[0];
        // Only the root module's tag is set to null; views found by id keep theirs.
        this.brandModule.setTag(null);
        this.brandRecyclerView = (RecyclerView) bindings[5];
        this.brandSubtitle = (TextView) bindings[4];
        this.brandTitle = (TextView) bindings[3];
        this.moreBrand = (RelativeLayout) bindings[1];
        this.v1 = (View) bindings[2];
        setRootTag(root);
        // Comes after every field is assigned, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Apart from the initial -1 and the zero written by executeBindings, 0x2 is the only
            // value these flags ever hold.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the handler; other ids return false, and a value of another type makes the cast
        // throw ClassCastException.
        switch (variableId) {
        case 1:
            setHandler((HomeFragment.Handler) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setHandler(HomeFragment.Handler Handler) {
        // Stores the handler without setting a dirty bit or requesting a rebind, so no pass runs
        // because of it.
        this.mHandler = Handler;
    }
    public HomeFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is all this pass does, and it is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    public static LayoutHomeBrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHomeBrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutHomeBrandBinding>inflate(inflater, R.layout.layout_home_brand, root, attachToRoot, bindingComponent);
    }
    public static LayoutHomeBrandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHomeBrandBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.layout_home_brand, null, false), bindingComponent);
    }
    public static LayoutHomeBrandBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHomeBrandBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException instead of building a binding.
        if (!"layout/layout_home_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomeBrandBinding(bindingComponent, view);
    }
}
