/*
 * Binds layout_active_recommend_module and sends clicks on its three recommendation images to a
 * SupplyFragment.Handler. setHandler records the handler and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. On the next executeBindings, either bit causes the handler to be
 * wrapped in one reused OnClickListenerImpl, which is installed on all three images. When no
 * handler is set, the images get a null listener. The title view is only found by id and never
 * bound.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.mvp.module.SupplyFragment;
import com.ralririo.view.BR;
import com.ralririo.view.R;

public class LayoutActiveRecommendModuleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title is located by id, in slot 4; slots 0 to 3 hold the root and the three
        // images, which carry binding tags.
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    public final ImageView activeRecommendFirst;
    @NonNull
    public final LinearLayout activeRecommendModule;
    @NonNull
    public final ImageView activeRecommendThree;
    @NonNull
    public final ImageView activeRecommendTwo;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private SupplyFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a handler change and 0x2 a full rebind; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public LayoutActiveRecommendModuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, the three images and the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activeRecommendFirst = (ImageView) bindings[1];
        this.activeRecommendFirst.setTag(null);
        this.activeRecommendModule = (LinearLayout) bindings[0];
        this.activeRecommendModule.setTag(null);
        this.activeRecommendThree = (ImageView) bindings[3];
        this.activeRecommendThree.setTag(null);
        this.activeRecommendTwo = (ImageView) bindings[2];
        this.activeRecommendTwo.setTag(null);
        // The title keeps its tag because it was found by id, not through a binding tag.
        this.title = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 outright discards a pending 0x1, which loses nothing because both
                // bits lead to the same listener update.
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
        switch (variableId) {
            // A value that is not a SupplyFragment.Handler makes this cast throw
            // ClassCastException.
            case BR.handler :
                setHandler((SupplyFragment.Handler) variable);
                break;
            default:
                // Unknown ids return false so the caller knows the variable does not belong to
                // this layout.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next rebind then removes the click listeners from the three images.
     */
    public void setHandler(@Nullable SupplyFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change first, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public SupplyFragment.Handler getHandler() {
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
            // Taking and zeroing the flags under the lock means a setHandler arriving during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SupplyFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // After setHandler(h) alone the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null handler the local stays null and no OnClickListenerImpl is created.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.activeRecommendFirst.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            // All three images share one listener, so the handler gets the clicked image view as
            // its argument.
            this.activeRecommendThree.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.activeRecommendTwo.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dynamic ids

    @NonNull
    public static LayoutActiveRecommendModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutActiveRecommendModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutActiveRecommendModuleBinding>inflate(inflater, R.layout.layout_active_recommend_module, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutActiveRecommendModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutActiveRecommendModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_active_recommend_module, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutActiveRecommendModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutActiveRecommendModuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not inflated from this layout lacks the tag and makes bind throw a
        // RuntimeException showing the tag it had.
        if (!"layout/layout_active_recommend_module_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutActiveRecommendModuleBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SupplyFragment.Handler value;
        /**
         * Stores the handler and returns this, or null for a null handler, so the result can go
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(SupplyFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the stored handler with the clicked view.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
