/*
 * Lets a user view and submit company certification data. initData fetches the current
 * verification record and fills the bound layout and three preview images, while Handler reacts to
 * clicks on the add, preview and delete controls. Choosing a photo first records the target slot
 * in currentUploadId; the camera or gallery result then passes through onActivityResult, Luban
 * compression and Glide display, and getImageView stores a Base64 JPEG string for that slot.
 * Submit checks the text fields and all three Base64 strings, posts them as a form map, and on
 * success closes the activity and opens the submitted page. currentUploadId is shared state that
 * must be set before a chooser dialog opens, because every later step reads it.
 */
package com.ralririo.mvp.module.company_certification_verify;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.VerifyInfo;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.ImageUtils;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.databinding.FragmentCompanyCertificaitonVerifyBinding;
import com.ralririo.view.utils.DeviceUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscription;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The second type argument is the generated binding class, so mBinding exposes the views and the
 * info and handler variables used below.
 */
public class CompanyCertificationVerifyFragment extends BaseFrameFragment<Object, FragmentCompanyCertificaitonVerifyBinding> {


    /**
     * Base64 JPEG payloads for the front card, back card and license images. Only getImageView
     * sets them, after a compression succeeds, and the delete buttons clear them; a non-null value
     * marks a locally chosen image rather than the server copy.
     */
    private String cardFrontStr;
    private String cardBackStr;
    private String licenseStr;

    public static final String VERIFY_STATE = "verify_state";

    /**
     * Slot identifiers stored in currentUploadId. Any other value, including the initial 0,
     * matches no case in the switches below, so nothing is stored or shown.
     */
    private static final int UPLOAD_CARD_ID_Front = 1;
    private static final int UPLOAD_CARD_ID_BACKGROUND = 2;
    private static final int UPLOAD_LICENSE_ID = 3;

    private String cardFrontPath;
    private String cardBackPath;
    private String licensePath;

    /**
     * Slot the next picked image belongs to. Handler sets it before showChoiceDialog, and it is
     * read again when the activity result returns and when compression finishes.
     */
    private int currentUploadId;

    /**
     * Order matters: index 0 opens the camera and index 1 the gallery, matching the switch in
     * showChoiceDialog.
     */
    private String[] choices = new String[]{"拍照", "从手机中选择"};
    /**
     * URLs split from the server's comma-joined card photo field: element 0 is the front and
     * element 1 the back. It stays null when the record has no card photo.
     */
    private String[] cardPhone;

    private static final String title = "获取图片方式";
    /**
     * Last fetched record; the license preview click reads its licence photo URL, so that click
     * relies on initData having delivered a result.
     */
    private VerifyInfo info;
    private int verifyState;

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {

        ((BaseActivity) getActivity()).setToolbarVisible(false);
        // Hands the layout its Handler instance so its controls can reach Handler.onClick; the
        // toolbar line above assumes the host activity is a BaseActivity.
        mBinding.setHandler(new Handler());
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_company_certificaiton_verify;
    }

    @Override
    protected int getPageTitle() {
        return R.string.company_certification;
    }

    @Override
    protected void initData() {

        // A missing cached user ID is sent as "0", the same convention updateCertificationInfo
        // uses for UserID.
        String userId;
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            userId = "0";
        } else {
            userId = CacheLoginUtil.getUserId();
        }
        //获取认证信息
        ServiceFactory.getInstance().checkCertificationState(userId)
                .compose(RxHelper2.<VerifyInfo>handleResult())
                .compose(RxScheduler.io_main())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // Shows the loading state as soon as the request is subscribed; onNext
                        // switches to the success state only after the views are filled.
                        stateLoading();

                    }
                })
                .subscribe(new RxSubscriber<VerifyInfo>(this) {
                    @Override
                    public void onNext(VerifyInfo info) {
                        // Kept in the field before display so later preview clicks can read the
                        // licence photo URL.
                        CompanyCertificationVerifyFragment.this.info = info;
                        showCertificationInfo(info);
                        stateSuccess();
                    }
                });

    }

    /**
     * Example: a card field of "a.jpg,b.jpg" gives two entries, so the front view loads a.jpg and
     * the back view b.jpg; a single URL fills only the front. The license image is loaded whether
     * or not a card photo exists.
     */
    private void showCertificationInfo(VerifyInfo info) {
        mBinding.setInfo(info);
        if (info.getCardPhote() != null) {
            cardPhone = info.getCardPhote().split(",");
            if (cardPhone.length > 0) {
                GlideHelper.loadUrl(mBinding.cardIdFrontPhoto, cardPhone[0]);
            }
            if (cardPhone.length > 1) {
                GlideHelper.loadUrl(mBinding.cardIdBackGroundPhoto, cardPhone[1]);
            }
        }
        GlideHelper.loadUrl(mBinding.licensePhoto, info.getLicencePhoto());
    }


    /**
     * The dialog is dismissed before dispatching by item index; the back button only dismisses,
     * leaving currentUploadId set to the chosen slot.
     */
    private void showChoiceDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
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
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    private void openLocalImage() {
        ImageUtils.openLocalImage(this);
    }

    private void openCameraImage() {
        ImageUtils.openCameraImage(this);
    }


    /**
     * Every result except a cancel is handled. A camera capture does not read the returned Intent
     * but the static ImageUtils.imageUriFromCamera; a gallery pick uses data.getData(). If either
     * URI cannot be resolved to a file path, nothing is compressed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                // camera capture
                case 5001:
                    if (ImageUtils.imageUriFromCamera != null) {
                        LogUtil.e(TAG, "拍照获取图片uri:   " + ImageUtils.imageUriFromCamera.toString());
                        String imagePath = ImageUtils.getPath(AppApplication.getContext(), ImageUtils.imageUriFromCamera);
                        if (imagePath != null) {
                            File file = new File(imagePath);
                            compressPhoto(file);
                        }
                    }
                    break;
                // local gallery pick
                case 5002:
                    if (data != null && data.getData() != null) {
                        LogUtils.e(TAG, "从相册中选择uri:  " + data.getData().toString());
                        String imagePath = ImageUtils.getPath(AppApplication.getContext(), data.getData());
                        if (imagePath != null) {
                            File file = new File(imagePath);
                            compressPhoto(file);
                        }
                    }
                    break;
            }
            // Runs right after compression is launched, not after it finishes, so the slot's view
            // becomes visible while the image is still loading; it also runs for request codes
            // neither case matches.
            showPhoto();

        }
    }

    private void setUriData(String path) {
        switch (currentUploadId) {
            case UPLOAD_CARD_ID_Front:
                cardFrontPath = path;
                break;
            case UPLOAD_CARD_ID_BACKGROUND:
                cardBackPath = path;
                break;
            case UPLOAD_LICENSE_ID:
                licensePath = path;
                break;
        }
    }

    /**
     * Luban leaves files under the 100 KB threshold uncompressed and reports the result on the
     * listener. On success, getImageView both picks the target view and, as a side effect, stores
     * the slot's Base64 string before Glide loads the file. On error only a toast is shown and the
     * slot's previous string is kept.
     */
    private void compressPhoto(File file) {

        Luban.with(mContext)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(final File file) {

                        Glide.with(mContext)
                                .load(file)
                                .into(getImageView(file));

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片压缩失败，请重试");
                    }
                }).launch();
    }

    /**
     * Returns null when currentUploadId matches no slot; then no Base64 string is stored and Glide
     * receives no target view.
     */
    private ImageView getImageView(File file) {
        ImageView imageView = null;
        switch (currentUploadId) {
            case UPLOAD_CARD_ID_Front:
                imageView = mBinding.cardIdFrontPhoto;
                cardFrontStr = Bitmap2StrByBase64(file);
                LogUtil.e(TAG, "cardFrontStr length:  " + cardFrontStr.length());
                break;
            case UPLOAD_CARD_ID_BACKGROUND:
                imageView = mBinding.cardIdBackGroundPhoto;
                cardBackStr = Bitmap2StrByBase64(file);
                LogUtil.e(TAG, "cardBackStr length:  " + cardBackStr.length());
                break;
            case UPLOAD_LICENSE_ID:
                imageView = mBinding.licensePhoto;
                licenseStr = Bitmap2StrByBase64(file);
                LogUtil.e(TAG, "licenseStr length:  " + licenseStr.length());
                break;
        }
        return imageView;
    }

    /**
     * Decodes the compressed file and re-encodes it as a JPEG at quality 100, so the payload
     * reflects that second encoding rather than the file's bytes. Base64.DEFAULT wraps lines every
     * 76 characters.
     */
    public String Bitmap2StrByBase64(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Single click entry point for every control in the layout, dispatched by view ID.
     */
    public class Handler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.submit:
                    String companyName = mBinding.companyName.getText().toString().trim();
                    String legalPersonName = mBinding.legalPersonName.getText().toString().trim();
                    String contactPhone = mBinding.contactPhone.getText().toString().trim();
                    String companyAddress = mBinding.companyAddress.getText().toString().trim();
                    String cardId = mBinding.cardId.getText().toString().trim();
                    String licenseId = mBinding.licenseId.getText().toString().trim();
                    // companyAddress is read but is not among the required fields, so an empty
                    // address still submits. Images are then checked in a fixed order (front,
                    // back, license), and only the first missing one is reported.
                    if (!TextUtils.isEmpty(companyName) &&
                            !TextUtils.isEmpty(legalPersonName) &&
                            !TextUtils.isEmpty(contactPhone) &&
                            !TextUtils.isEmpty(cardId) &&
                            !TextUtils.isEmpty(licenseId)) {
                        if (TextUtils.isEmpty(cardFrontStr)) {
                            ToastUtil.showToast("请重新上传身份证正面");
                        } else if (TextUtils.isEmpty(cardBackStr)) {
                            ToastUtil.showToast("请重新上传身份证反面");
                        } else if (TextUtils.isEmpty(licenseStr)) {
                            ToastUtil.showToast("请重新上传营业执照");
                        } else {
                            updateCertificationInfo(companyName, legalPersonName, contactPhone, companyAddress, cardId, licenseId);
                        }
                    } else {
                        ToastUtil.showToast("信息填写不完整");
                    }
                    break;
                case R.id.addCardFrontPhoto:
                    currentUploadId = UPLOAD_CARD_ID_Front;
                    //从相册中选择或者拍照上传
                    showChoiceDialog();
                    break;
                case R.id.cardIdFrontPhoto:
                    //查看大图或者点击上传事件
                    if (cardFrontStr != null) {
                        currentUploadId = UPLOAD_CARD_ID_Front;
                        showChoiceDialog();
                    } else {
                        if (cardPhone != null && cardPhone.length > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("photo_url", cardPhone[0]);
                            UIHelper.showSimpleBack(mContext, SimpleBackPage.PHOTO_View, bundle);
                        }
                    }
                    break;
                case R.id.deleteCardFront:
                    // Hides the preview and its delete button and clears cardFrontStr, so a
                    // later submit does not include it.
                    cardFrontStr = null;
                    mBinding.cardIdFrontPhoto.setVisibility(View.GONE);
                    mBinding.deleteCardFront.setVisibility(View.GONE);
                    break;
                case R.id.addCardBackGroundPhoto:
                    currentUploadId = UPLOAD_CARD_ID_BACKGROUND;
                    //从相册中选择或者拍照上传
                    showChoiceDialog();
                    break;
                case R.id.cardIdBackGroundPhoto:
                    //查看大图或点击上传事件
                    if (cardBackStr != null) {
                        currentUploadId = UPLOAD_CARD_ID_BACKGROUND;
                        showChoiceDialog();
                    } else {
                        if (cardPhone != null && cardPhone.length > 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("photo_url", cardPhone[1]);
                            UIHelper.showSimpleBack(mContext, SimpleBackPage.PHOTO_View, bundle);
                        }
                    }
                    break;
                case R.id.deleteCardBackGround:
                    // Same as the front delete: the cleared string makes submit stop at the
                    // back-image check until a new image is chosen.
                    cardBackStr = null;
                    mBinding.cardIdBackGroundPhoto.setVisibility(View.GONE);
                    mBinding.deleteCardBackGround.setVisibility(View.GONE);
                    break;
                case R.id.addLicensePhoto:
                    currentUploadId = UPLOAD_LICENSE_ID;
                    //从相册中选择或者拍照上传
                    showChoiceDialog();
                    break;
                case R.id.licensePhoto:
                    //查看大图或点击上传事件
                    if (licenseStr != null) {
                        currentUploadId = UPLOAD_LICENSE_ID;
                        showChoiceDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("photo_url", info.getLicencePhoto());
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.PHOTO_View, bundle);
                    }
                    break;
                case R.id.deleteLicense:
                    licenseStr = null;
                    mBinding.licensePhoto.setVisibility(View.GONE);
                    mBinding.deleteLicense.setVisibility(View.GONE);
                    break;

            }
        }
    }

    /**
     * CardPhoto joins the front and back strings with a comma, the same separator
     * showCertificationInfo splits on. A logged-out user is sent as UserID "0" with the Android ID
     * as virtualName; a logged-in user sends the real ID and virtualName "0".
     */
    public void updateCertificationInfo(String companyName, String legalPersonName, String contactPhone,
                                        String companyAddress, String cardId, String licenseId) {

        Map<String, String> params = new HashMap<>();
        params.put("BusinessName", companyName);
        params.put("BossName", legalPersonName);
        params.put("UserName", contactPhone);
        params.put("CardNo", cardId);
        params.put("CardPhoto", cardFrontStr + "," + cardBackStr);
        params.put("LicenceNo", licenseId);
        params.put("LicencePhoto", licenseStr);
        params.put("BusinessAddress", companyAddress);
        params.put("ImgType", "2");
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            params.put("UserID", "0");
            params.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            params.put("UserID", CacheLoginUtil.getUserId());
            params.put("virtualName", "0");
        }
        // The app's version code is sent as a decimal string, for example 23 becomes "23".
        params.put("Version", String.valueOf(AppContext.getAppContext().getAppVersionCode()));
        params.put("Media", "Andriod");
        params.put("Channel", "23");
        ServiceFactory.getInstance().updateCertificationInfo(params)
                .compose(RxScheduler.io_main())
                .compose(bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(this) {
                    @Override
                    public void onNext(HttpResult2 httpResult) {
                        // When the status is true, the host activity is finished before the
                        // submitted page opens through mContext; otherwise the server's message is
                        // shown and the form stays filled in.
                        if (httpResult.isStatus()) {
                            getActivity().finish();
                            UIHelper.showSimpleBack(mContext, SimpleBackPage.CETIFICATION_SUBMITED);
                        } else {
                            ToastUtil.showToast(httpResult.getMessage());
                        }
                    }
                });

    }

    /**
     * Only makes the slot's preview visible again; the delete button that the delete cases hide is
     * left hidden.
     */
    private void showPhoto() {
        switch (currentUploadId) {
            case UPLOAD_CARD_ID_Front:
                mBinding.cardIdFrontPhoto.setVisibility(View.VISIBLE);
                break;
            case UPLOAD_CARD_ID_BACKGROUND:
                mBinding.cardIdBackGroundPhoto.setVisibility(View.VISIBLE);
                break;
            case UPLOAD_LICENSE_ID:
                mBinding.licensePhoto.setVisibility(View.VISIBLE);
                break;
        }
    }

}
