/*
 * Binds the views of the fragment_upload_attachment layout and attaches one click listener, backed
 * by the handler, to five of its views. bind checks the layout tag and runs the constructor, which
 * reads every view and the included common header from one slot array and then invalidates
 * everything. setHandler stores the handler, sets bit 0x1 and requests a rebind. executeBindings
 * then sets or clears the shared listener whenever bit 0x1 or bit 0x2 is set, and only after that
 * runs the header binding. No field is observed, so onFieldChange never marks anything dirty.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralririo.mvp.module.company_certification.UploadAttachmentFragment;
import com.ralririo.view.R;

public class FragmentUploadAttachmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots: slot 0 is the root, slots 1 to 5 are the clickable tagged views, slot 6
        // is the header include and slots 7 to 17 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"layout_common_header"}, new int[]{6}, new int[]{R.layout.layout_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step1, 7);
        sViewsWithIds.put(R.id.step2, 8);
        sViewsWithIds.put(R.id.step3, 9);
        sViewsWithIds.put(R.id.cardIdFrontPhoto, 10);
        sViewsWithIds.put(R.id.cameraIcon1, 11);
        sViewsWithIds.put(R.id.cardIdBackGround, 12);
        sViewsWithIds.put(R.id.cardIdBackGroundPhoto, 13);
        sViewsWithIds.put(R.id.cameraIcon2, 14);
        sViewsWithIds.put(R.id.license, 15);
        sViewsWithIds.put(R.id.licensePhoto, 16);
        sViewsWithIds.put(R.id.cameraIcon3, 17);
    }

    @NonNull
    public final ImageView cameraIcon1;
    @NonNull
    public final ImageView cameraIcon2;
    @NonNull
    public final ImageView cameraIcon3;
    @NonNull
    public final LinearLayout cardIdBackGround;
    @NonNull
    public final ImageView cardIdBackGroundPhoto;
    @NonNull
    public final LinearLayout cardIdFront;
    @NonNull
    public final ImageView cardIdFrontPhoto;
    @NonNull
    public final LinearLayout license;
    @NonNull
    public final ImageView licensePhoto;
    @NonNull
    public final ImageView step1;
    @NonNull
    public final ImageView step2;
    @NonNull
    public final ImageView step3;
    @NonNull
    public final Button submit;
    @NonNull
    public final FrameLayout uploadCardBackGround;
    @NonNull
    public final FrameLayout uploadCardFront;
    @NonNull
    public final FrameLayout uploadLicenseFront;
    @NonNull
    private final LayoutCommonHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Created only once and then reused, with setValue swapping in the current handler instead of
     * allocating a new listener on every pass.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    private UploadAttachmentFragment.Handler mHandler;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means invalidate-all. The starting value of -1
     * sets both, so the first pass always binds the listeners.
     */
    private long mDirtyFlags = -1L;

    public FragmentUploadAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange only ever returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.cameraIcon1 = (ImageView) bindings[11];
        this.cameraIcon2 = (ImageView) bindings[14];
        this.cameraIcon3 = (ImageView) bindings[17];
        this.cardIdBackGround = (LinearLayout) bindings[12];
        this.cardIdBackGroundPhoto = (ImageView) bindings[13];
        this.cardIdFront = (LinearLayout) bindings[1];
        // Views in slots 1 to 5 had binding tags so that mapBindings could find them, and those
        // tags are cleared here.
        this.cardIdFront.setTag(null);
        this.cardIdFrontPhoto = (ImageView) bindings[10];
        this.license = (LinearLayout) bindings[15];
        this.licensePhoto = (ImageView) bindings[16];
        this.mboundView0 = (LayoutCommonHeaderBinding) bindings[6];
        // The included header is tracked as a contained binding so that it is invalidated and
        // executed along with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.step1 = (ImageView) bindings[7];
        this.step2 = (ImageView) bindings[8];
        this.step3 = (ImageView) bindings[9];
        this.submit = (Button) bindings[5];
        this.submit.setTag(null);
        this.uploadCardBackGround = (FrameLayout) bindings[3];
        this.uploadCardBackGround.setTag(null);
        this.uploadCardFront = (FrameLayout) bindings[2];
        this.uploadCardFront.setTag(null);
        this.uploadLicenseFront = (FrameLayout) bindings[4];
        this.uploadLicenseFront.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with only the invalidate-all bit, which still falls inside the
            // 0x3 mask that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        // The header binding is invalidated too, and hasPendingBindings also asks it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setHandler((UploadAttachmentFragment.Handler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(UploadAttachmentFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 and then schedules a pass, so the new handler
        // reaches the views on the next frame.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public UploadAttachmentFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so the pass uses whichever handler was stored when it ran.
        UploadAttachmentFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        // Either bit triggers the listener block. For example, flags of 0x1 after setHandler give
        // 0x1 & 0x3 = 1, which is not zero, so the listeners are reset, while flags of 0 skip both
        // blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the listener stays null, and the views below then get a null
            // click listener, which removes any earlier one.
            if (handler != null) {
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views share one listener instance, and the handler's onClick receives the
            // clicked view to tell them apart.
            cardIdFront.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            submit.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            uploadCardBackGround.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            uploadCardFront.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            uploadLicenseFront.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        // The header binding runs after the listeners are set, on every pass, whatever the dirty
        // bits of this binding are.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static FragmentUploadAttachmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUploadAttachmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which builds this class for this layout id.
        return DataBindingUtil.<FragmentUploadAttachmentBinding>inflate(inflater, R.layout.fragment_upload_attachment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUploadAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUploadAttachmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_upload_attachment, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUploadAttachmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUploadAttachmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of fragment_upload_attachment, which is identified by
        // its layout tag.
        if (!"layout/fragment_upload_attachment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUploadAttachmentBinding(bindingComponent, view);
    }

    /**
     * Adapts the handler to View.OnClickListener by forwarding each click to the handler's
     * onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private UploadAttachmentFragment.Handler value;

        public OnClickListenerImpl setValue(UploadAttachmentFragment.Handler value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener rather than one
            // that would dereference null in onClick.
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
