/*
 * Binds the depository dialog layout to a LookDepositoryDialogFragment.Handler so that clicks on
 * its lookDepository text view go to that handler. The constructor maps six views, with the root
 * kept private, and requests a first rebind. setHandler records the handler with a dirty bit and
 * requests a rebind, and executeBindings then installs or clears the single listener. The three
 * EditText fields and depositoryName are exposed for callers, since no binding here reads or
 * writes them.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;

import com.ralririo.view.R;

public class LayoutLookDepositoryBinding extends ViewDataBinding  {

    /**
     * No included binding layouts, so mapBindings receives none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views take slots 2 to 5; slots 0 and 1 are the tagged root and lookDepository.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.depository_name, 2);
        sViewsWithIds.put(R.id.need_area, 3);
        sViewsWithIds.put(R.id.contact_name, 4);
        sViewsWithIds.put(R.id.contact_phone, 5);
    }
    // views
    public final android.widget.EditText contactName;
    public final android.widget.EditText contactPhone;
    public final android.widget.TextView depositoryName;
    public final android.widget.TextView lookDepository;
    private final android.widget.LinearLayout lookDepositoryRoot;
    public final android.widget.EditText needArea;
    // variables
    private com.ralririo.mvp.module.LookDepositoryDialogFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerClickListener;

    public LayoutLookDepositoryBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: the two tagged views plus the four id-mapped ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contactName = (android.widget.EditText) bindings[4];
        this.contactPhone = (android.widget.EditText) bindings[5];
        this.depositoryName = (android.widget.TextView) bindings[2];
        this.lookDepository = (android.widget.TextView) bindings[1];
        this.lookDepository.setTag(null);
        this.lookDepositoryRoot = (android.widget.LinearLayout) bindings[0];
        // Tags served only to locate the views in mapBindings and are cleared afterwards.
        this.lookDepositoryRoot.setTag(null);
        this.needArea = (android.widget.EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with bit 0x2, which passes the 0x3 mask
                // and forces the listener to be set, to null if no handler exists yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 1 is the handler; other ids return false, and a wrongly typed value throws
            // ClassCastException at the cast.
            switch (variableId) {
            case 1 :
                setHandler((com.ralririo.mvp.module.LookDepositoryDialogFragment.Handler) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(com.ralririo.mvp.module.LookDepositoryDialogFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // E.g. flags 0x1 & 0x3 = 0x1, nonzero, so the next executeBindings reinstalls the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.ralririo.mvp.module.LookDepositoryDialogFragment.Handler getHandler() {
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
            // Snapshot and clear under the setters' lock so a concurrent setHandler is picked up
            // by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        com.ralririo.mvp.module.LookDepositoryDialogFragment.Handler handler = mHandler;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the listener stays null and lookDepository loses its
                // previous one; otherwise the single lazily created OnClickListenerImpl is
                // retargeted.
                if (handler != null) {
                    // read handler::onClick(android.view.View)
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerClickListener == null) ? (mHandlerClickListener = new OnClickListenerImpl()) : mHandlerClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.lookDepository.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralririo.mvp.module.LookDepositoryDialogFragment.Handler value;
        /**
         * Null for a null handler, so no listener is installed; otherwise returns this.
         */
        public OnClickListenerImpl setValue(com.ralririo.mvp.module.LookDepositoryDialogFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static LayoutLookDepositoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLookDepositoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.layout_look_depository and returns its binding.
        return android.databinding.DataBindingUtil.<LayoutLookDepositoryBinding>inflate(inflater, R.layout.layout_look_depository, root, attachToRoot, bindingComponent);
    }
    public static LayoutLookDepositoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLookDepositoryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached and without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.layout_look_depository, null, false), bindingComponent);
    }
    public static LayoutLookDepositoryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutLookDepositoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag would not match the six-slot mapping, so a
        // RuntimeException is thrown instead.
        if (!"layout/layout_look_depository_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLookDepositoryBinding(bindingComponent, view);
    }
}
