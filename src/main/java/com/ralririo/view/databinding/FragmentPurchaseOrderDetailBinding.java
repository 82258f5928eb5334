/*
 * Connects the purchase order detail layout to Java code. It inflates or adopts the layout's view
 * tree, finds each identified view and two included layouts, and exposes them as fields. One
 * handler object, set through setHandler or setVariable, is wrapped in a single shared listener
 * and attached to the cancel, contact and pay deposit views. Changes are recorded as bits in
 * mDirtyFlags under a lock and applied later in executeBindings, which also binds the header and
 * upload dialog bindings. Obtain an instance through the static inflate or bind methods, then set
 * the handler; until a handler is set, the three views carry no click listener.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralririo.view.R;

public class FragmentPurchaseOrderDetailBinding extends ViewDataBinding {
        /**
         * Tells mapBindings which slots come from included layouts. The header layout goes inside
         * the view at index 1 and becomes slot 5, and the upload dialog layout sits in the root at
         * index 0 as slot 6. The count of 36 is the total number of slots, shared with the
         * constructor.
         */
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Maps view ids to fixed slots 7 to 35 in the array that mapBindings returns. The
         * constructor casts each slot back to its field, so an index here must match the one used
         * there.
         */
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = new ViewDataBinding.IncludedLayouts(36);
            sIncludes.setIncludes(1, 
            new String[] {"layout_common_header"},
            new int[] {5},
            new int[] {R.layout.layout_common_header});
            sIncludes.setIncludes(0, 
            new String[] {"upload_pay_certificate_dialog_for_detail"},
            new int[] {6},
            new int[] {R.layout.upload_pay_certificate_dialog_for_detail});
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.orderCode, 7);
            sViewsWithIds.put(R.id.date, 8);
            sViewsWithIds.put(R.id.receiverAddressContain2, 9);
            sViewsWithIds.put(R.id.receiverName2, 10);
            sViewsWithIds.put(R.id.receiverPhone2, 11);
            sViewsWithIds.put(R.id.receiverAddress2, 12);
            sViewsWithIds.put(R.id.productImage, 13);
            sViewsWithIds.put(R.id.productName, 14);
            sViewsWithIds.put(R.id.groupPrice, 15);
            sViewsWithIds.put(R.id.productNum, 16);
            sViewsWithIds.put(R.id.deposit, 17);
            sViewsWithIds.put(R.id.depositState, 18);
            sViewsWithIds.put(R.id.lastParagraph, 19);
            sViewsWithIds.put(R.id.lastParagraphState, 20);
            sViewsWithIds.put(R.id.lastParagraphTimeContain, 21);
            sViewsWithIds.put(R.id.image, 22);
            sViewsWithIds.put(R.id.lastParagraphTime, 23);
            sViewsWithIds.put(R.id.postType, 24);
            sViewsWithIds.put(R.id.receiverNameContain, 25);
            sViewsWithIds.put(R.id.receiverName, 26);
            sViewsWithIds.put(R.id.receiverPhoneContain, 27);
            sViewsWithIds.put(R.id.receiverPhone, 28);
            sViewsWithIds.put(R.id.shipContain, 29);
            sViewsWithIds.put(R.id.tag1, 30);
            sViewsWithIds.put(R.id.orderCount, 31);
            sViewsWithIds.put(R.id.shipState, 32);
            sViewsWithIds.put(R.id.recyclerView, 33);
            sViewsWithIds.put(R.id.payType, 34);
            sViewsWithIds.put(R.id.view, 35);
        }
        // views
        public final android.widget.TextView cancelOrder;
        public final android.widget.ImageView contactCompany;
        public final android.widget.TextView date;
        public final android.widget.TextView deposit;
        public final android.widget.TextView depositState;
        public final android.widget.TextView groupPrice;
        public final android.widget.ImageView image;
        public final android.widget.TextView lastParagraph;
        public final android.widget.TextView lastParagraphState;
        public final android.widget.TextView lastParagraphTime;
        public final android.widget.RelativeLayout lastParagraphTimeContain;
        /**
         * Root of the layout and slot 0; it holds the included upload dialog.
         */
        private final android.widget.FrameLayout mboundView0;
        /**
         * Slot 1, the container that holds the included common header.
         */
        private final android.widget.RelativeLayout mboundView1;
        /**
         * Binding of the included header; it is private and only invalidated, queried for pending
         * work and executed together with this binding.
         */
        private final com.ralririo.view.databinding.LayoutCommonHeaderBinding mboundView11;
        public final android.widget.TextView orderCode;
        public final android.widget.TextView orderCount;
        public final android.widget.TextView payDeposit;
        public final android.widget.TextView payType;
        public final android.widget.TextView postType;
        public final android.widget.ImageView productImage;
        public final android.widget.TextView productName;
        public final android.widget.TextView productNum;
        public final android.widget.TextView receiverAddress2;
        public final android.widget.LinearLayout receiverAddressContain2;
        public final android.widget.TextView receiverName;
        public final android.widget.TextView receiverName2;
        public final android.widget.LinearLayout receiverNameContain;
        public final android.widget.TextView receiverPhone;
        public final android.widget.TextView receiverPhone2;
        public final android.widget.LinearLayout receiverPhoneContain;
        public final android.support.v7.widget.RecyclerView recyclerView;
        public final android.widget.LinearLayout shipContain;
        public final android.widget.TextView shipState;
        public final android.widget.TextView tag1;
        /**
         * Binding of the included upload dialog; it is observed as local field 0, so its changes
         * reach onFieldChange.
         */
        public final com.ralririo.view.databinding.UploadPayCertificateDialogForDetailBinding uploadPayCertificateDialog;
        public final android.view.View view;
        // variables
        private com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler mHandler;
        /**
         * Cached listener, reused across binding passes so that a new handler does not allocate a
         * new listener object.
         */
        private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

        /**
         * Does one lookup pass over the view tree, then casts each slot to its field. The 1 passed
         * to super reserves one observed field, which the upload dialog binding uses.
         */
        public FragmentPurchaseOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 1);
            final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
            this.cancelOrder = (android.widget.TextView) bindings[3];
            // Views found through a binding tag have that tag cleared after lookup; only the
            // tagged slots 0 to 4 need this.
            this.cancelOrder.setTag(null);
            this.contactCompany = (android.widget.ImageView) bindings[2];
            this.contactCompany.setTag(null);
            this.date = (android.widget.TextView) bindings[8];
            this.deposit = (android.widget.TextView) bindings[17];
            this.depositState = (android.widget.TextView) bindings[18];
            this.groupPrice = (android.widget.TextView) bindings[15];
            this.image = (android.widget.ImageView) bindings[22];
            this.lastParagraph = (android.widget.TextView) bindings[19];
            this.lastParagraphState = (android.widget.TextView) bindings[20];
            this.lastParagraphTime = (android.widget.TextView) bindings[23];
            this.lastParagraphTimeContain = (android.widget.RelativeLayout) bindings[21];
            this.mboundView0 = (android.widget.FrameLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView11 = (com.ralririo.view.databinding.LayoutCommonHeaderBinding) bindings[5];
            // Registering the included binding makes it part of this binding for rebinding and
            // lifecycle.
            setContainedBinding(this.mboundView11);
            this.orderCode = (android.widget.TextView) bindings[7];
            this.orderCount = (android.widget.TextView) bindings[31];
            this.payDeposit = (android.widget.TextView) bindings[4];
            this.payDeposit.setTag(null);
            this.payType = (android.widget.TextView) bindings[34];
            this.postType = (android.widget.TextView) bindings[24];
            this.productImage = (android.widget.ImageView) bindings[13];
            this.productName = (android.widget.TextView) bindings[14];
            this.productNum = (android.widget.TextView) bindings[16];
            this.receiverAddress2 = (android.widget.TextView) bindings[12];
            this.receiverAddressContain2 = (android.widget.LinearLayout) bindings[9];
            this.receiverName = (android.widget.TextView) bindings[26];
            this.receiverName2 = (android.widget.TextView) bindings[10];
            this.receiverNameContain = (android.widget.LinearLayout) bindings[25];
            this.receiverPhone = (android.widget.TextView) bindings[28];
            this.receiverPhone2 = (android.widget.TextView) bindings[11];
            this.receiverPhoneContain = (android.widget.LinearLayout) bindings[27];
            this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[33];
            this.shipContain = (android.widget.LinearLayout) bindings[29];
            this.shipState = (android.widget.TextView) bindings[32];
            this.tag1 = (android.widget.TextView) bindings[30];
            this.uploadPayCertificateDialog = (com.ralririo.view.databinding.UploadPayCertificateDialogForDetailBinding) bindings[6];
            setContainedBinding(this.uploadPayCertificateDialog);
            this.view = (android.view.View) bindings[35];
            // Stores this binding on the root so that DataBindingUtil can find it from the view
            // later.
            setRootTag(root);
            // Marks everything dirty so the first pass applies the listener state even if no
            // handler is ever set.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns the 0x4 flag rather than OR-ing it, so any 0x1 or 0x2 bits are
                    // dropped. That is harmless, because 0x4 alone passes the 0x6 test in
                    // executeBindings and forces the listeners to be rebound.
                    mDirtyFlags = 0x4L;
            }
            // Included bindings keep their own flags, so they must be invalidated explicitly or
            // their views would not refresh.
            mboundView11.invalidateAll();
            uploadPayCertificateDialog.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            // Returns true if this binding or either included binding still has work; the lock is
            // released before the included bindings are checked.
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

        @Override
        public boolean setVariable(int variableId, Object variable)  {
            // Only variable id 1 is accepted, and it is routed to setHandler; a value of the wrong
            // type throws ClassCastException at the cast. Any other id returns false, so the
            // caller knows the variable does not belong to this layout.
            switch(variableId) {
                case 1 :
                    setHandler((com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler) variable);
                    return true;
            }
            return false;
        }

        public void setHandler(com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler Handler) {
            // Null is allowed here; the next pass then installs a null listener, which removes
            // click handling from the three views.
            this.mHandler = Handler;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            // Only schedules a rebind; the views change when executeBindings runs, not within this
            // call.
            super.requestRebind();
        }
        public com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler getHandler() {
            return mHandler;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Local field 0 is the upload dialog binding; any other id is ignored and reports no
            // change.
            switch (localFieldId) {
                case 0 :
                    return onChangeUploadPayCertificateDialog((com.ralririo.view.databinding.UploadPayCertificateDialogForDetailBinding) object, fieldId);
            }
            return false;
        }
        private boolean onChangeUploadPayCertificateDialog(com.ralririo.view.databinding.UploadPayCertificateDialogForDetailBinding UploadPayCertificateDialog, int fieldId) {
            switch (fieldId) {
                // Field id 0 sets flag 0x1 and reports a change, which schedules a rebind. Because
                // 0x1 is outside the 0x6 mask, the listeners stay as they are and the pass only
                // reruns the included bindings.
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
            // Copies and clears the flags under the lock, so changes that arrive while the views
            // are updated set fresh bits and trigger another pass instead of being lost.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler handler = mHandler;
            android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

            // The 0x6 mask covers the handler flag and the full-refresh flag. After invalidateAll
            // the flags are 0x4, and 0x4 & 0x6 = 0x4, so the listeners are rebuilt; after only a
            // dialog change they are 0x1, and 0x1 & 0x6 = 0, so this block is skipped.
            if ((dirtyFlags & 0x6L) != 0) {



                    // With a null handler the listener stays null, so the views below have their
                    // click listeners removed.
                    if (handler != null) {
                        // read handler::onClick
                        handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                // All three views share one listener; the view that was clicked reaches the
                // handler as the onClick argument.
                this.cancelOrder.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
                this.contactCompany.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
                this.payDeposit.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            }
            // Included bindings run on every pass, after this binding's own views, whichever flags
            // were set.
            executeBindingsOn(mboundView11);
            executeBindingsOn(uploadPayCertificateDialog);
        }
        // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * The handler that clicks go to; setValue replaces it in place, so anything holding
             * this listener follows the newest handler.
             */
            private com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler value;
            /**
             * Returns null for a null handler so that no listener gets installed; otherwise
             * returns this for direct use.
             */
            public OnClickListenerImpl setValue(com.ralririo.mvp.module.purchase_order_detail.PurchaseOrderDetailFragment.Handler value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the clicked view unchanged; value is non-null whenever executeBindings
                // has installed this listener.
                this.value.onClick(arg0);
            }
        }
        // dirty flag
        private  long mDirtyFlags = -0x1L;
        /**
         * Uses the default binding component held by DataBindingUtil.
         */
        public static FragmentPurchaseOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        /**
         * Inflates through DataBindingUtil, which attaches the view to root when attachToRoot is
         * true and returns the binding for this layout.
         */
        public static FragmentPurchaseOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return (FragmentPurchaseOrderDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ralririo.view.R.layout.fragment_purchase_order_detail, root, attachToRoot, bindingComponent);
        }
        public static FragmentPurchaseOrderDetailBinding inflate(android.view.LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static FragmentPurchaseOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
            // Inflates without a parent, so no layout parameters from a container are applied,
            // then binds the detached tree.
            return bind(inflater.inflate(com.ralririo.view.R.layout.fragment_purchase_order_detail, null, false), bindingComponent);
        }
        public static FragmentPurchaseOrderDetailBinding bind(android.view.View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        /**
         * The root must carry this layout's tag; a view from another layout, or one with no tag,
         * throws before any lookup takes place.
         */
        public static FragmentPurchaseOrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
            if (!"layout/fragment_purchase_order_detail_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new FragmentPurchaseOrderDetailBinding(bindingComponent, view);
        }
        /* flag mapping
            flag 0 (0x1L): uploadPayCertificateDialog
            flag 1 (0x2L): handler
            flag 2 (0x4L): null
        flag mapping end*/
}
