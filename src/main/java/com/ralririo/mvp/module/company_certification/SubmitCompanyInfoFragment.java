/*
 * Collects a company's certification details, lets the next-step button work only while the
 * required fields are filled, then checks the ID and license numbers and passes every value on to
 * the attachment-upload page. handleIntent must run before initView, which writes the phone
 * argument into the contact field. Five text watchers copy edits into fields and call
 * setButtonState; both it and the Handler rely on isAllHasContent. A valid submit bundles the
 * values under UploadAttachmentFragment's keys and finishes this activity.
 */
package com.ralririo.mvp.module.company_certification;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ralririo.mvp.base.BaseActivity;
import com.ralririo.mvp.base.BaseFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.RegexUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentEnterpriseCerficationBinding;

public class SubmitCompanyInfoFragment extends BaseFragment<FragmentEnterpriseCerficationBinding> {

    /**
     * Argument key for the phone number used to prefill the contact field; handleIntent reads it
     * from the arguments Bundle the fragment is shown with.
     */
    public static final String PHONE_NO = "phone_no";

    /**
     * Copies of the edit texts, updated on every keystroke by the watchers; each stays null until
     * the user types in its field, which TextUtils.isEmpty treats as empty.
     */
    private String companyName;
    private String legalPerson;
    private String companyAddress;
    private String phoneNo;

    private String legalId;
    private String licenseId;

    @Override
    protected void handleIntent() {
        phoneNo = getArguments().getString(PHONE_NO);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_enterprise_cerfication;
    }

    @Override
    protected int getPageTitle() {
        return R.string.company_certification;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // Sets the Handler as the layout's handler variable, so the next-step click goes through
        // its onClick.
        mBinding.setHandler(new Handler());
        ((BaseActivity) getActivity()).setToolbarVisible(false);

        // The contact field is prefilled with the phone number the caller passed, so it can already
        // pass the emptiness check before the user types anything.
        mBinding.contactPhone.setText(phoneNo);
        // Each watcher stores the new text in onTextChanged and re-evaluates the button; only
        // these five fields refresh the button, while the contact phone is read from the view each
        // time the check runs.
        mBinding.companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                LogUtil.e(TAG, s.toString());
                companyName = s.toString();
                setButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.legalPerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                legalPerson = s.toString();
                setButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.companyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                companyAddress = s.toString();
                setButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.legalId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                legalId = s.toString();
                setButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.licenseId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                licenseId = s.toString();
                setButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Makes the next-step button clickable and blue when isAllHasContent holds, and grey and
     * unclickable otherwise; the check runs twice per call, so each keystroke logs two lines.
     */
    private void setButtonState() {
        mBinding.nextStep.setClickable(isAllHasContent());
        mBinding.nextStep.setBackgroundColor(isAllHasContent() ?
                getResources().getColor(R.color.main_blue) : getResources().getColor(R.color.color_grey_text));
    }

    @Override
    protected void initData() {

    }

    /**
     * Click target bound through data binding; it switches on the clicked view's id and handles
     * only nextStep.
     */
    public class Handler {

        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.nextStep:

                    // Completeness is checked again here even though the button is unclickable
                    // while fields are empty, so the steps below run only with every required
                    // value present.
                    if (isAllHasContent()) {

                        // The ID passes if either RegexUtil ID-card pattern matches; a failure
                        // shows a toast and breaks out, so the user stays on the form.
                        if (!RegexUtil.isIDCard15(legalId) && !RegexUtil.isIDCard18(legalId)) {
                            ToastUtil.showToast("身份证号不符合规则");
                            break;
                        }
                        if (!RegexUtil.isNumAndChar(licenseId)) {
                            ToastUtil.showToast("营业执照号不符合规则");
                            break;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString(UploadAttachmentFragment.COMPANY_NAME, companyName);
                        bundle.putString(UploadAttachmentFragment.LEGAL_PERSON, legalPerson);
                        // The phone is taken from the view rather than from phoneNo, so an edited
                        // contact number replaces the prefilled one.
                        bundle.putString(UploadAttachmentFragment.PHONE_NO, mBinding.contactPhone.getText().toString());
                        bundle.putString(UploadAttachmentFragment.COMPANY_ADDRESS, companyAddress);
                        bundle.putString(UploadAttachmentFragment.LEGAL_ID, legalId);
                        bundle.putString(UploadAttachmentFragment.LICENCE_ID, licenseId);
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.UPLOAD_ATTACHMENT, bundle);
                        // Finishing after the upload page is launched removes this form from the
                        // back stack, so going back from the upload page does not return here.
                        getActivity().finish();
                    }
                    break;
            }
        }
    }

    /**
     * True only when the company name, legal person, contact phone, legal ID and license ID are
     * all non-empty; TextUtils.isEmpty treats null and "" alike, while a value of only spaces
     * counts as filled.
     */
    public boolean isAllHasContent() {

        LogUtil.e(TAG, "companyName:  " + companyName + "  legalPerson:  " + legalPerson + "  phoneNo:  " + phoneNo
                + "  companyAddress:  " + companyAddress + "   legalId:  " + legalId + "  licenseId:  " + licenseId);

        return ! TextUtils.isEmpty(companyName) && ! TextUtils.isEmpty(legalPerson)
                && ! TextUtils.isEmpty(mBinding.contactPhone.getText().toString())
                && ! TextUtils.isEmpty(legalId) && ! TextUtils.isEmpty(licenseId);
    }
}
