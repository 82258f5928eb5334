/*
 * Binds the upload-pay-certificate dialog layout to a PurchaseOrderFragment.Handler, so that
 * clicks on the dialog's root, content container, close icon and upload button all reach that one
 * handler. The static inflate and bind methods build an instance. Its constructor finds the seven
 * views, keeps them in public fields and schedules a first binding pass. setHandler stores the
 * handler and marks it dirty. executeBindings, called later by the ViewDataBinding base class,
 * reads and clears the dirty bits under the instance lock, then attaches the shared
 * OnClickListenerImpl, or removes the listeners when no handler is set.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment;
import com.ralririo.view.R;

public class UploadPayCertificateDialogBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding tag, keyed by id to their slot in the bindings array,
     * so that mapBindings places bg at 4, pay_type at 5 and bank at 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.pay_type, 5);
        sViewsWithIds.put(R.id.bank, 6);
    }
    // views
    public final android.widget.TextView bank;
    public final android.widget.ImageView bg;
    public final android.widget.ImageView close;
    public final android.widget.LinearLayout contentContain;
    public final android.widget.TextView payType;
    public final android.widget.Button uploadPayCertificate;
    public final android.widget.RelativeLayout uploadPayCertificateDialog;
    // variables
    private PurchaseOrderFragment.Handler mHandler;
    /**
     * Reused across rebinds: later passes only swap its target handler instead of creating a new
     * listener object.
     */
    private OnClickListenerImpl mHandlerOnClickListener;

    /**
     * Bit 0 means the handler changed and bit 1 means a full invalidation; invalidateAll at the
     * end of the constructor replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public UploadPayCertificateDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 3 hold tagged views and slots 4 to 6 come from the id table; only the tagged
        // views have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bank = (android.widget.TextView) bindings[6];
        this.bg = (android.widget.ImageView) bindings[4];
        this.close = (android.widget.ImageView) bindings[2];
        this.close.setTag(null);
        this.contentContain = (android.widget.LinearLayout) bindings[1];
        this.contentContain.setTag(null);
        this.payType = (android.widget.TextView) bindings[5];
        this.uploadPayCertificate = (android.widget.Button) bindings[3];
        this.uploadPayCertificate.setTag(null);
        this.uploadPayCertificateDialog = (android.widget.RelativeLayout) bindings[0];
        this.uploadPayCertificateDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending handler bit is dropped, but
                // executeBindings tests both bits through one 0x3 mask and rebinds either way.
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

    /**
     * Only variable id 1, the handler, is accepted and any other id returns false; a value of the
     * wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
        
            case 1 :
                setHandler((com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment.Handler) variable);
        
                variableSet= true;
                    break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Example: right after construction the flags are 0x2; this makes them 0x3, and the
            // next executeBindings finds 0x3 & 0x3 nonzero and rebinds the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it inside one lock means a setHandler call made
            // during this pass sets a new bit and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment.Handler handler = mHandler;
        // Listeners
        OnClickListenerImpl handlerOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Listener Null Guards
            if (handler != null) {
                // Listener Setter Null Guard
                if (mHandlerOnClickListener == null) {
                    mHandlerOnClickListener = new OnClickListenerImpl();
                }
                handlerOnClickListener = mHandlerOnClickListener.setValue(handler);
        
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.close.setOnClickListener(handlerOnClickListener);
            this.contentContain.setOnClickListener(handlerOnClickListener);
            this.uploadPayCertificate.setOnClickListener(handlerOnClickListener);
            // bg, payType and bank never receive a click listener.
            this.uploadPayCertificateDialog.setOnClickListener(handlerOnClickListener);
        }
    }
    public static UploadPayCertificateDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPayCertificateDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<UploadPayCertificateDialogBinding>inflate(inflater, R.layout.upload_pay_certificate_dialog, root, attachToRoot, bindingComponent);
    }
    public static UploadPayCertificateDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPayCertificateDialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root view directly.
        return bind(inflater.inflate(R.layout.upload_pay_certificate_dialog, null, false), bindingComponent);
    }
    public static UploadPayCertificateDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPayCertificateDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, fails here with a
        // RuntimeException.
        if (!"layout/upload_pay_certificate_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadPayCertificateDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment.Handler value;
        public OnClickListenerImpl setValue(com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler lets a caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view goes to the handler unchanged, so one handler can tell the four
            // views apart by their view argument.
            this.value.onClick(arg0); 
        }
    }
}
