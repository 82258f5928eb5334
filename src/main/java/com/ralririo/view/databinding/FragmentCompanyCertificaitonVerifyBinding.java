/*
 * Binds the company certification verify screen's views to a click handler and a VerifyInfo
 * record. The constructor maps the 23 inflated views once, and each setter records which input
 * changed in a bit mask (0x1 handler, 0x2 info, 0x4 everything) before asking for a rebind.
 * executeBindings later takes and clears that mask, puts the handler's listener on the clickable
 * images and the submit button, and copies the record's text fields and auditing code into the
 * form. The included common header binding is invalidated, checked for pending work and executed
 * along with this layout.
 */
package com.ralririo.view.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.mvp.bean.VerifyInfo;
import com.ralririo.mvp.module.company_certification_verify.CompanyCertificationVerifyFragment;
import com.ralririo.view.R;

public class FragmentCompanyCertificaitonVerifyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView addCardBackGroundPhoto;
    public final ImageView addCardFrontPhoto;
    public final ImageView addLicensePhoto;
    public final EditText cardId;
    public final ImageView cardIdBackGroundPhoto;
    public final ImageView cardIdFrontPhoto;
    public final EditText companyAddress;
    public final EditText companyName;
    public final EditText contactPhone;
    public final ImageView deleteCardBackGround;
    public final ImageView deleteCardFront;
    public final ImageView deleteLicense;
    public final EditText legalPersonName;
    public final EditText licenseId;
    public final ImageView licensePhoto;
    private final LayoutCommonHeaderBinding commonHeader;
    private OnClickListenerImpl mHandlerOnClickListener;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1;
    private CompanyCertificationVerifyFragment.Handler mHandler;
    private VerifyInfo mInfo;
    private final LinearLayout rootLayout;
    public final Button submit;
    private final ImageView statusIcon;
    private final LinearLayout verifyResultLayout;
    public final TextView verifyFailureReason;
    private final LinearLayout verifyFailureLayout;
    public final TextView verifyState;

    static {
        // The slot count matches the 23 views mapped in the constructor; slot 0, the root,
        // includes layout_common_header, whose child binding lands in slot 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"layout_common_header"}, new int[]{22}, new int[] {R.layout.layout_common_header});
        sViewsWithIds = null;
    }

    public FragmentCompanyCertificaitonVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills the array by index, so each cast below must
        // match the view type at that index in the layout or a ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.addCardBackGroundPhoto = (ImageView) bindings[15];
        // Clears the lookup tag used to find this view during mapping; the same step repeats for
        // every mapped view below.
        this.addCardBackGroundPhoto.setTag(null);
        this.addCardFrontPhoto = (ImageView) bindings[12];
        this.addCardFrontPhoto.setTag(null);
        this.addLicensePhoto = (ImageView) bindings[18];
        this.addLicensePhoto.setTag(null);
        this.cardId = (EditText) bindings[10];
        this.cardId.setTag(null);
        this.cardIdBackGroundPhoto = (ImageView) bindings[16];
        this.cardIdBackGroundPhoto.setTag(null);
        this.cardIdFrontPhoto = (ImageView) bindings[13];
        this.cardIdFrontPhoto.setTag(null);
        this.companyAddress = (EditText) bindings[9];
        this.companyAddress.setTag(null);
        this.companyName = (EditText) bindings[6];
        this.companyName.setTag(null);
        this.contactPhone = (EditText) bindings[8];
        this.contactPhone.setTag(null);
        this.deleteCardBackGround = (ImageView) bindings[17];
        this.deleteCardBackGround.setTag(null);
        this.deleteCardFront = (ImageView) bindings[14];
        this.deleteCardFront.setTag(null);
        this.deleteLicense = (ImageView) bindings[20];
        this.deleteLicense.setTag(null);
        this.legalPersonName = (EditText) bindings[7];
        this.legalPersonName.setTag(null);
        this.licenseId = (EditText) bindings[11];
        this.licenseId.setTag(null);
        this.licensePhoto = (ImageView) bindings[19];
        this.licensePhoto.setTag(null);
        this.commonHeader = (LayoutCommonHeaderBinding) bindings[22];
        // Registers the header as a child binding so it is tied to this binding's lifecycle.
        setContainedBinding(this.commonHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.verifyResultLayout = (LinearLayout) bindings[3];
        this.verifyResultLayout.setTag(null);
        this.verifyFailureLayout = (LinearLayout) bindings[4];
        this.verifyFailureLayout.setTag(null);
        this.submit = (Button) bindings[21];
        this.submit.setTag(null);
        this.verifyFailureReason = (TextView) bindings[5];
        this.verifyFailureReason.setTag(null);
        this.verifyState = (TextView) bindings[2];
        this.verifyState.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills listeners and form fields even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; 0x4 lies inside both the 0x5 and 0x6
                // masks, so the next pass rebinds the listeners and the info fields alike.
                mDirtyFlags = 0x4L;
        }
        commonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first; the header is consulted only when this layout
            // has nothing left to bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 1 goes to setHandler and id 2 to setInfo; any other id returns false so the
            // caller knows the variable was not taken.
            if (1 == variableId) {
                setHandler((CompanyCertificationVerifyFragment.Handler) variable);
            }
            else if (2 == variableId) {
                setInfo((VerifyInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHandler(CompanyCertificationVerifyFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 alone selects only the listener block in executeBindings, so changing the
            // handler leaves the text and visibility of the form untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public CompanyCertificationVerifyFragment.Handler getHandler() {
        return mHandler;
    }
    public void setInfo(VerifyInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x2 alone selects only the info block, so replacing the record does not reassign
            // click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public VerifyInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoBossName = null;
        boolean infoEditable = false;
        int infoResultVisibility = 0;
        java.lang.String infoLicenceNo = null;
        java.lang.String infoError = null;
        java.lang.String infoBusinessAddress = null;
        CompanyCertificationVerifyFragment.Handler handler = mHandler;
        java.lang.String infoBusinessName = null;
        java.lang.String infoBossCardNo = null;
        int infoEditVisibility = 0;
        int infoAuditing = 0;
        VerifyInfo info = mInfo;
        View.OnClickListener handlerOnClickListener = null;
        int infoAuditing1 = 0;
        java.lang.String infoMobile = null;

        // Example: after setHandler only, dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so this
        // block runs while the 0x6 block is skipped.
        if ((dirtyFlags & 0x5L) != 0 && handler != null) {
            // read handler::onClick
            OnClickListenerImpl listenerImpl;
            // One listener object is created lazily and reused, so a later handler swap reuses the
            // same instance already attached to the views.
            if (mHandlerOnClickListener == null) {
                listenerImpl = new OnClickListenerImpl();
                mHandlerOnClickListener = listenerImpl;
            } else {
                listenerImpl = mHandlerOnClickListener;
            }
            // setValue returns the listener itself because handler is non-null here.
            handlerOnClickListener = listenerImpl.setValue(handler);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null record every string stays null and both auditing copies stay 0,
                // which makes the fields non-focusable, the edit views GONE and the result layout
                // VISIBLE.
                if (info != null) {
                    // read info.bossName
                    infoBossName = info.getBossName();
                    // read info.licenceNo
                    infoLicenceNo = info.getLicenceNo();
                    // read info.error
                    infoError = info.getError();
                    // read info.businessAddress
                    infoBusinessAddress = info.getBusinessAddress();
                    // read info.businessName
                    infoBusinessName = info.getBusinessName();
                    // read info.bossCardNo
                    infoBossCardNo = info.getBossCardNo();
                    // read info.auditing
                    infoAuditing = info.getAuditing();
                    // read info.auditing
                    infoAuditing1 = info.getAuditing();
                    // read info.mobile
                    infoMobile = info.getMobile();
                }

                // read (info.auditing) == (2)
                infoEditable = (infoAuditing) == (2);
                // Two reads of the same getter feed two flags; auditing 2 makes both infoEditable
                // and infoSuccess true, auditing 3 makes only infoFailure true.
                boolean infoSuccess = (infoAuditing1) == (2);
                // read (info.auditing) == (3)
                boolean infoFailure = (infoAuditing1) == (3);
                // These extra bits go into the local copy of the mask only, after mDirtyFlags was
                // already cleared.
                if((dirtyFlags & 0x6L) != 0) {
                    if(infoSuccess) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(infoFailure) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // delete buttons and submit are visible only while auditing == 2
                infoEditVisibility = infoSuccess ? View.VISIBLE : View.GONE;
                // the result layout is hidden when auditing == 3
                infoResultVisibility = infoFailure ? View.GONE : View.VISIBLE;
        }
        // If the handler is null but its bit is set, handlerOnClickListener stays null and every
        // listener below is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            this.addCardBackGroundPhoto.setOnClickListener(handlerOnClickListener);
            this.addCardFrontPhoto.setOnClickListener(handlerOnClickListener);
            this.addLicensePhoto.setOnClickListener(handlerOnClickListener);
            this.cardIdBackGroundPhoto.setOnClickListener(handlerOnClickListener);
            this.cardIdFrontPhoto.setOnClickListener(handlerOnClickListener);
            this.deleteCardBackGround.setOnClickListener(handlerOnClickListener);
            this.deleteCardFront.setOnClickListener(handlerOnClickListener);
            this.deleteLicense.setOnClickListener(handlerOnClickListener);
            this.licensePhoto.setOnClickListener(handlerOnClickListener);
            this.submit.setOnClickListener(handlerOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: with auditing 3, infoEditable is false, so each EditText stops taking focus
            // while still showing the record's text.
            this.cardId.setFocusable(infoEditable);
            TextViewBindingAdapter.setText(this.cardId, infoBossCardNo);
            this.companyAddress.setFocusable(infoEditable);
            TextViewBindingAdapter.setText(this.companyAddress, infoBusinessAddress);
            this.companyName.setFocusable(infoEditable);
            TextViewBindingAdapter.setText(this.companyName, infoBusinessName);
            this.contactPhone.setFocusable(infoEditable);
            TextViewBindingAdapter.setText(this.contactPhone, infoMobile);
            this.deleteCardBackGround.setVisibility(infoEditVisibility);
            this.deleteCardFront.setVisibility(infoEditVisibility);
            this.deleteLicense.setVisibility(infoEditVisibility);
            this.legalPersonName.setFocusable(infoEditable);
            TextViewBindingAdapter.setText(this.legalPersonName, infoBossName);
            this.licenseId.setFocusable(infoEditable);
            TextViewBindingAdapter.setText(this.licenseId, infoLicenceNo);
            // The raw auditing code, not the derived booleans, is handed to VerifyInfo's static
            // helpers for the status icon, the failure layout and the state text.
            VerifyInfo.setSuccessVisible(this.statusIcon, infoAuditing1);
            this.verifyResultLayout.setVisibility(infoResultVisibility);
            VerifyInfo.setFailureVisible(this.verifyFailureLayout, infoAuditing1);
            this.submit.setVisibility(infoEditVisibility);
            TextViewBindingAdapter.setText(this.verifyFailureReason, infoError);
            VerifyInfo.showVerifyState(this.verifyState, infoAuditing1);
        }
        // Runs after this layout's own views so the header's pending bindings are flushed in the
        // same pass.
        executeBindingsOn(commonHeader);
    }
    /**
     * Uses the default binding component; the four-argument overload does the inflation.
     */
    public static FragmentCompanyCertificaitonVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCompanyCertificaitonVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCompanyCertificaitonVerifyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_company_certificaiton_verify, root, attachToRoot, bindingComponent);
    }
    public static FragmentCompanyCertificaitonVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCompanyCertificaitonVerifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view is detached and its layout params are not
        // taken from any container.
        return bind(inflater.inflate(R.layout.fragment_company_certificaiton_verify, null, false), bindingComponent);
    }
    public static FragmentCompanyCertificaitonVerifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCompanyCertificaitonVerifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's generated tag; any other view, or one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/fragment_company_certificaiton_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompanyCertificaitonVerifyBinding(bindingComponent, view);
    }
/**
 * Forwards clicks from every bound view to the single handler set through setValue.
 */
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CompanyCertificationVerifyFragment.Handler value;
        public OnClickListenerImpl setValue(CompanyCertificationVerifyFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the binding clear listeners instead of
            // attaching one with nothing behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
 // Relies on value being non-null, which holds for instances handed out by setValue.
 this.value.onClick(arg0); 
        }
    }
}
