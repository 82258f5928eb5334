/*
 * Connects the detail-screen version of the upload-pay-certificate dialog layout to a
 * PurchaseOrderDetailFragment.Handler, routing clicks on the root, content container, close icon
 * and upload button to that handler. An instance comes from one of the static inflate or bind
 * methods, and its constructor caches the seven views and requests a first rebind. setHandler
 * records the handler and sets a dirty bit. executeBindings, driven by the ViewDataBinding base
 * class, takes and clears the dirty bits under the instance lock, then points the four clickable
 * views at a single reusable OnClickListenerImpl, or sets their listeners to null when the handler
 * is absent.
 */
package com.ralririo.view.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment;
import com.ralririo.view.R;

public class UploadPayCertificateDialogForDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids of views that have no binding tag to fixed slots: bg to 4, pay_type to 5 and bank
     * to 6, which is where the constructor reads them back.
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
    private PurchaseOrderDetailFragment.Handler mHandler;
    /**
     * Created on the first pass that has a handler and kept afterwards; later passes only retarget
     * it.
     */
    private OnClickListenerImpl mHandlerOnClickListener;

    /**
     * Bit 0 tracks the handler and bit 1 a full invalidation; the constructor's call to
     * invalidateAll overwrites this start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public UploadPayCertificateDialogForDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has seven slots: 0 to 3 are found through binding tags, which the lines below
        // reset to null, and 4 to 6 through the id table.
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
                // A plain assignment clears any pending handler bit, which does not matter because
                // any nonzero value under the 0x3 mask causes the same full listener rebind.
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
     * Returns true only for id 1, after passing the value to setHandler; other ids are ignored and
     * report false, and a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
        
            case 1 :
                setHandler((com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler) variable);
        
                variableSet= true;
                    break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Trace: a fresh binding holds 0x2, this OR gives 0x3, and because the value is
            // nonzero hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so field changes are always declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a concurrent setHandler from losing its
            // bit; its bit then schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler handler = mHandler;
        // Listeners
        OnClickListenerImpl handlerOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Listener Null Guards
            if (handler != null) {
                // Listener Setter Null Guard
                if (mHandlerOnClickListener == null) {
                    // Built lazily the first time a non-null handler is bound.
                    mHandlerOnClickListener = new OnClickListenerImpl();
                }
                handlerOnClickListener = mHandlerOnClickListener.setValue(handler);
        
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.close.setOnClickListener(handlerOnClickListener);
            this.contentContain.setOnClickListener(handlerOnClickListener);
            this.uploadPayCertificate.setOnClickListener(handlerOnClickListener);
            // The image bg and the text views payType and bank stay without click handling.
            this.uploadPayCertificateDialog.setOnClickListener(handlerOnClickListener);
        }
    }
    public static UploadPayCertificateDialogForDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPayCertificateDialogForDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<UploadPayCertificateDialogForDetailBinding>inflate(inflater, R.layout.upload_pay_certificate_dialog_for_detail, root, attachToRoot, bindingComponent);
    }
    public static UploadPayCertificateDialogForDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPayCertificateDialogForDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Uses no parent ViewGroup, then validates and wraps the inflated root through bind.
        return bind(inflater.inflate(R.layout.upload_pay_certificate_dialog_for_detail, null, false), bindingComponent);
    }
    public static UploadPayCertificateDialogForDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPayCertificateDialogForDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, including a null tag, by throwing a
        // RuntimeException that shows the actual tag.
        if (!"layout/upload_pay_certificate_dialog_for_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadPayCertificateDialogForDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler value;
        public OnClickListenerImpl setValue(com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler value) {
            this.value = value;
            // A null handler yields a null listener, which removes click handling when it is
            // passed to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click is forwarded to the same handler together with the view that was
            // clicked; the listener is attached only after setValue received a non-null handler.
            this.value.onClick(arg0); 
        }
    }
}
