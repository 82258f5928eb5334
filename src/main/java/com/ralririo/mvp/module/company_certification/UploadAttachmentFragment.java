/*
 * Gathers three photos for company certification (ID card front, ID card back and business
 * license) and submits them with the form values received as arguments. A tap on an upload area
 * records its slot in currentUploadId and opens a dialog to take or pick a photo. onActivityResult
 * resolves the image to a file, and Luban compresses it. The compress callback stores a Base64
 * copy in that slot's field while Glide shows the image. Submit requires all three fields, sends
 * one parameter map and, on success, replaces this page with the submitted-confirmation page.
 */
package com.ralririo.mvp.module.company_certification;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.util.LogUtils;
import com.bumptech.glide.Glide;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseActivity;
import com.ralririo.mvp.base.BaseFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.utils.ImageUtils;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.databinding.FragmentUploadAttachmentBinding;
import com.ralririo.view.utils.DeviceUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadAttachmentFragment extends BaseFragment<FragmentUploadAttachmentBinding> {


    /**
     * Dialog items; showChoiceDialog maps position 0 to the camera and position 1 to the gallery,
     * so reordering them changes what each item opens.
     */
    private String[] choices = {"拍照", "从手机中选择"};
    private static final String title = "获取图片方式";
    private Uri uri;
    /**
     * Base64 JPEG strings for the three slots, null until the matching photo has been compressed;
     * submit refuses to send while any of them is empty.
     */
    private String cardFrontStr;
    private String cardBackStr;
    private String imgStr;
    private String licenseStr;

    /**
     * Argument keys; SubmitCompanyInfoFragment fills the bundle using every key here except
     * USER_NAME.
     */
    public static final String USER_NAME = "user_name";
    public static final String COMPANY_NAME = "company_name";
    public static final String LEGAL_PERSON = "legal_person";
    public static final String PHONE_NO = "phone_no";
    public static final String COMPANY_ADDRESS = "company_address";
    public static final String LEGAL_ID = "legal_id";
    public static final String LICENCE_ID = "licence_id";

    private String userName;
    private String companyName;
    private String legalPerson;
    private String phoneNo;
    private String companyAddress;
    private String legalId;
    private String licenceId;

    /**
     * Slot ids stored in currentUploadId; getImageView uses them to choose which preview, camera
     * icon and Base64 field a compressed photo belongs to.
     */
    private static final int UPLOAD_CARD_ID_Front = 1;
    private static final int UPLOAD_CARD_ID_BACKGROUND = 2;
    private static final int UPLOAD_LICENSE_ID = 3;

    /**
     * Set on each upload-area tap and read only later, when compression finishes, so a result
     * always goes to the slot tapped last.
     */
    private int currentUploadId;

    @Override
    protected void handleIntent() {

        // Copies the six form values once; submitCertificationInfo is the only place they are sent
        // on.
        Bundle bundle = getArguments();
        companyName = bundle.getString(COMPANY_NAME);
        legalPerson = bundle.getString(LEGAL_PERSON);
        phoneNo = bundle.getString(PHONE_NO);
        companyAddress = bundle.getString(COMPANY_ADDRESS);
        legalId = bundle.getString(LEGAL_ID);
        licenceId = bundle.getString(LICENCE_ID);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_upload_attachment;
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
        ((BaseActivity) getActivity()).setToolbarVisible(false);
        mBinding.setHandler(new Handler());
    }

    @Override
    protected void initData() {

    }

    public class Handler {


        public void onClick(View view) {

            switch (view.getId()) {
                // Each upload area records its slot before the dialog opens, because the picture
                // arrives only later through onActivityResult.
                case R.id.uploadCardFront:
                    currentUploadId = UPLOAD_CARD_ID_Front;
                    showChoiceDialog();
                    break;

                case R.id.uploadCardBackGround:
                    currentUploadId = UPLOAD_CARD_ID_BACKGROUND;
                    showChoiceDialog();
                    break;

                case R.id.uploadLicenseFront:
                    currentUploadId = UPLOAD_LICENSE_ID;
                    showChoiceDialog();
                    break;

                case R.id.submit:
                    // Checks front, back and license in that order and shows a toast for the first
                    // one missing; the request is sent only when all three are present.
                    if (TextUtils.isEmpty(cardFrontStr)) {
                        ToastUtil.showToast("请上传身份证正面");
                    } else if (TextUtils.isEmpty(cardBackStr)) {
                        ToastUtil.showToast("请上传身份证反面");
                    } else if (TextUtils.isEmpty(licenseStr)) {
                        ToastUtil.showToast("请上传营业执照");
                    } else {
                        submitCertificationInfo();
                    }
                    break;
            }
        }
    }


    /**
     * 显示选择获取图片方式的弹框
     */
    private void showChoiceDialog() {

        // Item index 0 opens the camera and index 1 the gallery; the negative button only
        // dismisses the dialog, leaving currentUploadId set to the tapped slot.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        switch (i) {

                            case 0:
                                openCameraImage();
                                break;
                            case 1:
                                openLocalImage();
                                break;
                        }
                    }
                })
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }


    //拍照
    private void openCameraImage() {
        ImageUtils.openCameraImage(this);
    }

    //打开图库
    private void openLocalImage() {
        ImageUtils.openLocalImage(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED, so a cancelled camera or picker returns
        // without changing any slot.
        if (resultCode == 0) {
            return;
        }

        switch (requestCode) {

            // This branch ignores the result intent and resolves the uri that ImageUtils kept in
            // imageUriFromCamera to a file path; a null uri or path skips compression.
            case 5001:
                if (ImageUtils.imageUriFromCamera != null) {
                    LogUtil.e(TAG, "拍照获取图片uri:   " + ImageUtils.imageUriFromCamera.toString());
                    String imagePath = ImageUtils.getPath(AppApplication.getContext(), ImageUtils.imageUriFromCamera);
                    if (imagePath != null) {
                        File file = new File(imagePath);   //拍照得到的图片路径
                        compressPhoto(file);
                    }
                }
                break;

            case 5002:
                // Request code 5002 takes the chosen image's uri from the returned intent's data
                // and resolves it to a path in the same way.
                if (data != null && data.getData() != null) {
                    LogUtils.e(TAG, "从相册中选择uri:  " + data.getData().toString());
                    String imagePath = ImageUtils.getPath(AppApplication.getContext(), data.getData());
                    if (imagePath != null) {
                        File file = new File(imagePath);   //从相册中选择的图片路径
                        compressPhoto(file);
                    }
                }
                break;
        }
    }

    //压缩图片
    private void compressPhoto(File file) {
        // Luban compresses asynchronously and reports through the listener; ignoreBy(100) leaves
        // files under 100 KB uncompressed, and a failure only shows a toast, so the slot keeps
        // whatever value it had.
        Luban.with(mContext)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // getImageView runs while this call is built, so the slot's Base64 field
                        // is filled and its camera icon hidden before Glide starts loading the
                        // compressed file into the returned view.
                        Glide.with((Context) mContext).load(file).into(getImageView(file));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片压缩失败，请重试");
                    }
                }).launch();
    }


    //把图片文件转换成Base64字符串
    public String Bitmap2StrByBase64(File file) {
        // Decodes the whole file into a Bitmap and re-encodes it as JPEG at quality 100, so the
        // string holds a freshly encoded JPEG rather than the file's own bytes.
        Bitmap bit = BitmapFactory.decodeFile(file.getPath());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);//参数100表示最高质量
        byte[] bytes = bos.toByteArray();
        // Base64.DEFAULT wraps its output with line breaks, so the returned string contains
        // newlines.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * 获取点击的是哪个上传区域的 ImageView
     */
    private ImageView getImageView(File file) {
        ImageView imageView = null;
        // Returns null for an unknown slot id, and in that case no Base64 field changes.
        switch (currentUploadId) {
            case UPLOAD_CARD_ID_Front:
                imageView = mBinding.cardIdFrontPhoto;
                mBinding.cameraIcon1.setVisibility(View.GONE);
                cardFrontStr = Bitmap2StrByBase64(file);
                LogUtil.e(TAG, "cardFrontStr:  " + cardFrontStr);

                break;
            case UPLOAD_CARD_ID_BACKGROUND:
                imageView = mBinding.cardIdBackGroundPhoto;
                mBinding.cameraIcon2.setVisibility(View.GONE);
                cardBackStr = Bitmap2StrByBase64(file);
                LogUtil.e(TAG, "cardBackStr:  " + cardBackStr);

                break;
            case UPLOAD_LICENSE_ID:
                imageView = mBinding.licensePhoto;
                mBinding.cameraIcon3.setVisibility(View.GONE);
                licenseStr = Bitmap2StrByBase64(file);
                LogUtil.e(TAG, "licenseStr:  " + licenseStr);
                break;
            default:
                break;
        }
        return imageView;
    }


    //提交企业认证信息
    public void submitCertificationInfo() {
        Map<String, String> params = new HashMap<>();

        params.put("BusinessName", companyName);
        params.put("BossName", legalPerson);
        // The UserName parameter carries the contact phone forwarded from the form page.
        params.put("UserName", phoneNo);
        params.put("CardNo", legalId);
        // Both ID sides share one parameter, front first, joined by a comma; the Base64 alphabet
        // has no comma, so the two can be split apart again. For example, "AAA" and "BBB" become
        // "AAA,BBB".
        params.put("CardPhoto", cardFrontStr + "," + cardBackStr);
        params.put("LicenceNo", licenceId);
        params.put("LicencePhoto", licenseStr);
        params.put("BusinessAddress", companyAddress);
        params.put("ImgType", "2");
        // With no cached user id, UserID is "0" and virtualName is DeviceUtil.getAndroidID(); a
        // logged-in user sends the cached id with virtualName "0".
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            params.put("UserID", "0");
            params.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            params.put("UserID", CacheLoginUtil.getUserId());
            params.put("virtualName", "0");
        }
        params.put("Version", String.valueOf(AppContext.getAppContext().getAppVersionCode()));
        params.put("Media", "Andriod");
        params.put("Channel", "23");



        // The subscription is bound to the fragment's lifecycle and run through
        // RxProgressSubscriber; onNext is the only callback overridden here.
        ServiceFactory.getInstance().submitCertificationInfo(params)
                .compose(RxScheduler.io_main())
                .compose(this.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(this) {
                    @Override
                    public void onNext(HttpResult2 httpResult) {
                        LogUtil.e(TAG, "onNext");
                        // A true status finishes this activity and opens the
                        // submitted-confirmation page; otherwise the server's message is shown in
                        // a toast and the user can retry from the same page.
                        if (httpResult.isStatus()) {
                            getActivity().finish();
                            UIHelper.showSimpleBack(mContext, SimpleBackPage.CETIFICATION_SUBMITED);
                        } else {
                            ToastUtil.showToast(httpResult.getMessage());
                        }
                    }
                });

    }
}
