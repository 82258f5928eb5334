/*
 * Binds the search-similar layout: a back container, a search row with an icon and keyword text,
 * and a RecyclerView. It declares no variables and observes no fields, so setVariable and
 * onFieldChange always return false and executeBindings only clears the dirty flags. Its work is
 * resolving the root and five id-mapped views into public fields, through the static inflate and
 * bind factories, which check the root tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.view.R;

public class FragmentSearchSimilarBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout back;
    public final TextView keyWord;
    public final ImageView mainTitleSearchIcon2;
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces this value
     * with 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final RelativeLayout searchLayout;

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.searchLayout, 2);
        sViewsWithIds.put(R.id.main_title_search_icon2, 3);
        sViewsWithIds.put(R.id.keyWord, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public FragmentSearchSimilarBinding(DataBindingComponent bindingComponent, View root) {
        // Passes zero observed local fields, so onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0);
        // Six slots: the root, marked for binding, is at 0, and the five id-mapped views are at 1
        // to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.back = (LinearLayout) bindings[1];
        this.keyWord = (TextView) bindings[4];
        this.mainTitleSearchIcon2 = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's lookup tag once it has been resolved.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.searchLayout = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock. With no expressions to evaluate, nothing
            // else happens in this pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentSearchSimilarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchSimilarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSearchSimilarBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_similar, root, attachToRoot, bindingComponent);
    }

    public static FragmentSearchSimilarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchSimilarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_search_similar, null, false), bindingComponent);
    }

    public static FragmentSearchSimilarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchSimilarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the tag for this layout, including a null tag, is rejected with a
        // RuntimeException that names the tag.
        if ("layout/fragment_search_similar_0".equals(view.getTag())) {
            return new FragmentSearchSimilarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
