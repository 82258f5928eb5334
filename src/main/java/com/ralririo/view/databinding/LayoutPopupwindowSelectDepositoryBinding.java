/*
 * Binds the select-depository popup layout to a DepositoryFragment.Handler so that taps on the
 * root LinearLayout reach that handler's onClick. Callers get an instance from inflate or bind,
 * which check the root's layout tag and then run the constructor; the constructor maps the two
 * views and marks everything dirty. setHandler and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and either attaches one
 * shared OnClickListenerImpl to the root or removes the listener. The recyclerView field is only
 * looked up here and no binding touches it.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.view.R;

public class LayoutPopupwindowSelectDepositoryBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's resource id to slot 1 of the array that mapBindings returns; the
     * root needs no entry and lands in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * Bit 0x1 marks a changed handler and 0x2 a full rebind. Starting at -1 sets every bit, so
     * hasPendingBindings is true even before the constructor's invalidateAll narrows the flags to
     * 0x2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    public final android.widget.LinearLayout layoutCenterDepository;
    @Nullable
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables;
    @Nullable
    private com.ralririo.mvp.module.DepositoryFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public LayoutPopupwindowSelectDepositoryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills 2 slots, root at 0 and recyclerView at 1; the casts
        // below depend on the layout matching this numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutCenterDepository = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root once mapping has used it, which frees the view's plain
        // tag for other code.
        this.layoutCenterDepository.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending handler bit is dropped; nothing is lost,
            // because 0x2 alone passes the 0x3 mask in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // Id 1 is the handler: a value of another type throws ClassCastException here, and
                // any other id returns false without changing anything.
                setHandler((com.ralririo.mvp.module.DepositoryFragment.Handler) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.ralririo.mvp.module.DepositoryFragment.Handler Handler) {
        mHandler = Handler;
        synchronized (this) {
            // OR-ing keeps a pending full rebind (0x2) alongside the handler bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.ralririo.mvp.module.DepositoryFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step; a setter that runs after this sets fresh
        // bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralririo.mvp.module.DepositoryFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // With a handler set, either 0x1 or 0x2 passes the 0x3 mask. The listener object is
        // created once and reused on later passes.
        if (((dirtyFlags & 0x3L) != 0) && (handler != null)) {
            // read Handler::onClick
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Also runs when handler is null. For example, setHandler(null) after a real handler
            // gives flags 0x1 and a null listener, which removes the root's click listener.
            this.layoutCenterDepository.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static LayoutPopupwindowSelectDepositoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPopupwindowSelectDepositoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutPopupwindowSelectDepositoryBinding)android.databinding.DataBindingUtil.<LayoutPopupwindowSelectDepositoryBinding>inflate(inflater, com.ralririo.view.R.layout.layout_popupwindow_select_depository, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutPopupwindowSelectDepositoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPopupwindowSelectDepositoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root directly, so no parent supplies the
        // root's layout params.
        return bind(inflater.inflate(com.ralririo.view.R.layout.layout_popupwindow_select_depository, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutPopupwindowSelectDepositoryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPopupwindowSelectDepositoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose plain tag equals this layout's marker string passes; any other view,
        // including one with a null tag, throws before a binding is built.
        if (!"layout/layout_popupwindow_select_depository_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPopupwindowSelectDepositoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralririo.mvp.module.DepositoryFragment.Handler value;
        public OnClickListenerImpl setValue(com.ralririo.mvp.module.DepositoryFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view itself, so the handler can see which view was clicked.
            this.value.onClick(arg0); 
        }
    }
}
