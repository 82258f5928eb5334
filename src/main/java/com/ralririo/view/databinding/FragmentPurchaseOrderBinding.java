/*
 * Binds the fragment_purchase_order layout. The root FrameLayout holds a LinearLayout with a
 * nested header binding, plus a nested upload_pay_certificate_dialog binding, a SmartRefreshLayout
 * and a RecyclerView. It declares no variables, so its own pass only clears its dirty bits and
 * then runs both nested bindings. invalidateAll and hasPendingBindings forward to both nested
 * bindings. A change reported by the dialog binding sets a dirty bit and requests a pass. The
 * factories check the root's layout tag before constructing.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralririo.view.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentPurchaseOrderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Slot 0 is the FrameLayout root and slot 1 the LinearLayout. Slot 2
        // is the header included inside slot 1, slot 3 is the dialog included inside slot 0, and
        // slots 4–5 are views found by id.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"upload_pay_certificate_dialog"},
            new int[] {3},
            new int[] {R.layout.upload_pay_certificate_dialog});
        // The first argument is the parent slot, so the header belongs to the LinearLayout in slot
        // 1 rather than to the root.
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_header"},
            new int[] {2},
            new int[] {R.layout.layout_common_header});
        // The refresh layout and list are exposed as fields only and get no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @Nullable
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @Nullable
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.ralririo.view.databinding.LayoutCommonHeaderBinding mboundView11;
    @Nullable
    public final UploadPayCertificateDialogBinding uploadPayCertificateDialog;
    /**
     * Bit 0x1 marks a dialog change and 0x2 a full invalidate. The field starts at -1 until the
     * constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentPurchaseOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot is reserved, used for the dialog binding as local id 0. The
        // header has no slot here.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.ralririo.view.databinding.LayoutCommonHeaderBinding) bindings[2];
        // Links the nested header to this binding so its work runs as part of this binding's
        // passes.
        setContainedBinding(this.mboundView11);
        this.recyclerView = (RecyclerView) bindings[5];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[4];
        this.uploadPayCertificateDialog = (com.ralririo.view.databinding.UploadPayCertificateDialogBinding) bindings[3];
        // The dialog is linked the same way as the header.
        setContainedBinding(this.uploadPayCertificateDialog);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags, replacing any pending 0x1 with the full-invalidate bit.
                mDirtyFlags = 0x2L;
        }
        // Both nested bindings are invalidated too, so a full refresh reaches every included
        // layout.
        mboundView11.invalidateAll();
        uploadPayCertificateDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work if this binding has dirty bits or if either nested binding reports work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (uploadPayCertificateDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every variable id is rejected and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Trying to set a variable that is not supported.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the dialog, is handled. Any other id returns false without marking
        // anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeUploadPayCertificateDialog((com.ralririo.view.databinding.UploadPayCertificateDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUploadPayCertificateDialog(UploadPayCertificateDialogBinding UploadPayCertificateDialog, int fieldId) {
        switch (fieldId) {
            // Field id 0 of the dialog sets bit 0x1. Any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are cleared under the lock. Both nested passes below then run on every pass,
        // whatever bits were set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(uploadPayCertificateDialog);
    }
    @NonNull
    public static FragmentPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPurchaseOrderBinding)DataBindingUtil.<FragmentPurchaseOrderBinding>inflate(inflater, R.layout.fragment_purchase_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_purchase_order, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPurchaseOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPurchaseOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout causes a RuntimeException that reports the tag
        // actually found.
        if (!"layout/fragment_purchase_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPurchaseOrderBinding(bindingComponent, view);
    }
}
