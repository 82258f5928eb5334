/*
 * Binds one row of the adapter_filter_content layout and holds a FilterBean item whose name
 * becomes the RadioButton's text. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2; executeBindings later takes both bits under the lock, reads
 * the name and writes it to filterName. Because the flags accumulate until executeBindings takes
 * them, repeated setItem calls before it runs end with the text of the item current at that
 * moment. The static inflate and bind overloads create instances after checking the root's layout
 * tag.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ralririo.mvp.bean.FilterBean;
import com.ralririo.view.BR;
import com.ralririo.view.R;

public class AdapterFilterContentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only checkMark is found by id; filterName in slot 1 is located by its binding tag
        // because executeBindings writes to it.
        sViewsWithIds.put(R.id.check_mark, 2);
    }
    // views
    @NonNull
    public final ImageView checkMark;
    @NonNull
    public final RelativeLayout filterContent;
    @NonNull
    public final RadioButton filterName;
    // variables
    @Nullable
    private FilterBean mItem;

    /**
     * -1 sets both real bits and more, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public AdapterFilterContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, the tagged RadioButton at 1 and checkMark at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkMark = (ImageView) bindings[2];
        this.filterContent = (RelativeLayout) bindings[0];
        this.filterContent.setTag(null);
        this.filterName = (RadioButton) bindings[1];
        // The RadioButton's binding tag is cleared like the root's once it has been mapped.
        this.filterName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the flag for a full rebind; 0x1L is kept for item changes, and the mask
                // 0x3L in executeBindings covers both.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only variable id handled; any other id returns false so the caller knows
        // the value was not applied.
        switch (variableId) {
            case BR.item :
                // A value that is not a FilterBean throws ClassCastException here; null passes the
                // cast.
                setItem((FilterBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable FilterBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll: right after construction the flags are
            // 0x2, and setItem makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that the item property changed.
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings, which reads mItem when it runs rather than now.
        super.requestRebind();
    }
    @Nullable
    public FilterBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setItem that arrives during the pass
        // sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the field once so the null check and the read below see the same item.
        FilterBean item = mItem;
        java.lang.String itemName = null;

        // Example: flags 0x1 from setItem or 0x2 from invalidateAll both give a nonzero AND with
        // 0x3, so either one re-reads the name.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemName null, so the label is set empty rather than
                // throwing.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.filterName, itemName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dynamic ids

    @NonNull
    public static AdapterFilterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterFilterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row under the given parent and creates this binding for it.
        return DataBindingUtil.<AdapterFilterContentBinding>inflate(inflater, R.layout.adapter_filter_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterFilterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.adapter_filter_content, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterFilterContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterFilterContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from adapter_filter_content carries this tag; after construction
        // clears it, binding the same root again fails.
        if (!"layout/adapter_filter_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The new binding starts with flag 0x2 set, so the first pass writes the text even before
        // any item is set.
        return new AdapterFilterContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
