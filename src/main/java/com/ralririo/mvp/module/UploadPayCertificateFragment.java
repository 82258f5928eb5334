/*
 * Uploads a payment voucher image for an order. The user picks a camera shot or a gallery image
 * from a dialog, and onActivityResult turns the returned URI into a file path. compressPhoto then
 * shrinks the file with Luban, stores it in targetFile and previews it with Glide. Submitting
 * needs targetFile to be set first. It re-decodes that file, Base64-encodes it as JPEG and posts
 * it with the order code, order type and photo type. On a true status the screen closes; otherwise
 * the server message is shown.
 */
package com.ralririo.mvp.module;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;

import com.alipay.sdk.util.LogUtils;
import com.bumptech.glide.Glide;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.utils.ImageUtils;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.databinding.FragmentUploadPayCertificateBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Description :上传支付凭证
 * @PackageName :com.ralririo.mvp.module
 *
 */
public class UploadPayCertificateFragment extends BaseFrameFragment<Object,FragmentUploadPayCertificateBinding>
{
    public static final String BUSINESS_ID = "business_id";
    public static final String ORDER_CODE = "order_code";//采购单号
    public static final String PAY_AMOUNT = "pay_amount";//支付金额
    public static final String ORDERS_TYPE = "orders_type";//支付订单类型
    public static final String PAYMENT_VOUCHER_PHOTO_TYPE = "payment_voucher_photo_type";//支付凭证图片类型
    private String orderCode;
    private String payAmount;
    private String businessId;
    private int ordersType;
    /**
     * Sent as PaymentVoucherPhotoType. It is 0 when the argument is missing.
     */
    private int paymentVoucherPhotoYype;
    /**
     * Null until a compression succeeds, and replaced by each later successful compression. Submit
     * refuses to send while it is null.
     */
    private File targetFile; //压缩之后的图片
    /**
     * The array index is the which value the dialog reports: 0 opens the camera and 1 opens the
     * gallery.
     */
    private String[] choices = new String[]{"拍照", "从手机中选择"};
    private static final String title = "获取图片方式";
    @Override
    protected int getContentResId()
    {
        return R.layout.fragment_upload_pay_certificate;
    }

    @Override
    protected int getPageTitle()
    {
        return R.string.upload_pay_certification;
    }

    @Override
    protected void handleIntent()
    {
        Bundle bundle = getArguments();
        // The "" and 0 defaults keep the text views and request parameters from getting null or an
        // exception when the caller leaves a key out.
        orderCode = bundle.getString(ORDER_CODE,"");
        payAmount = bundle.getString(PAY_AMOUNT,"");
        ordersType = bundle.getInt(ORDERS_TYPE,0);
        paymentVoucherPhotoYype = bundle.getInt(PAYMENT_VOUCHER_PHOTO_TYPE,0);
    }

    @Override
    protected void initInjector()
    {

    }

    @Override
    protected void initView()
    {
        hideHeaderLayout();
        mBinding.setHandler(new Handler());
    }

    @Override
    protected void initData()
    {
        ((FragmentUploadPayCertificateBinding)mBinding).orderCode.setText(orderCode);
        ((FragmentUploadPayCertificateBinding)mBinding).payAmount.setText(payAmount);
    }

    public class Handler
    {
        public void onClick(View view)
        {
            switch (view.getId())
            {
                // Both the add button and the preview image open the chooser, so a picture already
                // chosen can be replaced.
                case R.id.add:
                case R.id.certificate_image:
                    showChoiceDialog();
                    break;
                case R.id.submit:
                    // The check encodes the whole file once here. submitCertificateInfo encodes it
                    // again when building the request.
                    if(targetFile != null && Bitmap2StrByBase64(targetFile) != null)
                    {
                        submitCertificateInfo();//提交数据
                    }else
                    {
                        ToastUtil.showToast("请您先选择要上传的图片");
                    }
                    break;
            }
        }
    }

    private void submitCertificateInfo()
    {
        Map<String, Object> params = new HashMap<>();
        params.put("OrdersCode", orderCode);//订单编号
        // A fixed "1" is sent on every request. The image itself goes in
        // PaymentVoucherPhotoBase64.
        params.put("PaymentVoucherPhoto", "1");
        params.put("PaymentVoucherPhotoBase64", Bitmap2StrByBase64(targetFile));
        params.put("OrdersType",ordersType);
        params.put("PaymentVoucherPhotoType",paymentVoucherPhotoYype);
        ServiceFactory.getInstance()
                .uploadCertificate(params)
                .compose(RxScheduler.<HttpResult2>io_main())
                .compose(this.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(this){
                    @Override
                    public void onNext(HttpResult2 data)
                    {
                        // On a false status the server's message is shown and the screen stays
                        // open, so the user can submit again.
                        if(data.isStatus())
                        {
                            ToastUtil.showToast("提交成功，我们将会在1个工作日进行审核");
                            // A successful upload closes the host activity.
                            getActivity().finish();
                        }else
                        {
                            ToastUtil.showToast(data.getMessage());
                        }
                    }
                });

    }

    private void showChoiceDialog()
    {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which is the index into choices. Any other value is ignored.
                        switch (which) {
                            case 0:  // 拍照
                                openCameraImage();
                                break;
                            case 1:  // 从相册中选择
                                openLocalImage();
                                break;
                            default:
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


    private void openLocalImage()
    {
        ImageUtils.openLocalImage(this);

    }

    private void openCameraImage()
    {
        ImageUtils.openCameraImage(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result is skipped. Every other result code goes on to request-code
        // handling.
        if(resultCode != Activity.RESULT_CANCELED)
        {
            switch (requestCode)
            {
                // The request code must equal the one ImageUtils used to start the gallery (5002)
                // or the camera (5001).
                case 5002://相册选择 回调
                    LogUtils.e(TAG,"从相册中选择uri:  "+data.getData());
                    if (data.getData() != null)
                    {
                        // A null path means the URI could not be resolved. In that case nothing
                        // happens, and no message is shown.
                        String path = ImageUtils.getPath(AppApplication.getContext(), data.getData());
                        if (path != null)
                        {
                            File file = new File(path);
                            compressPhoto(file);
                        }
                    }
                    break;
                case 5001://拍照回调
                    // The camera result is located through the URI ImageUtils saved in
                    // imageUriFromCamera, not through the intent data.
                    if(ImageUtils.imageUriFromCamera != null)
                    {
                        LogUtil.e(TAG,"拍照获取图片uri:   "+ImageUtils.imageUriFromCamera.toString());
                        //可以使用intent data，也可以使用imageUriFromCamera，data获取到的是Uri
                        String path = ImageUtils.getPath(AppApplication.getContext(),ImageUtils.imageUriFromCamera);
                     if(path != null)
                     {
                         File file = new File(path);
                         compressPhoto(file);
                     }
                    }
                    break;
            }
        }
    }
    private void compressPhoto(File file)
    {
        // ignoreBy(100) tells Luban to leave files under roughly 100 KB uncompressed. The result
        // still arrives through onSuccess.
        Luban.with(mContext)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() { }

                    @Override
                    public void onSuccess(File file)
                    {
                        // This is the only place targetFile is set. The add button is hidden so
                        // the preview image takes its place as the tap target.
                        targetFile = file;
                        ((FragmentUploadPayCertificateBinding)mBinding).add.setVisibility(View.GONE);
                        Glide.with((Context) mContext).load(targetFile).into(((FragmentUploadPayCertificateBinding)mBinding).certificateImage);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure any earlier targetFile and its preview are kept.
                        ToastUtil.showToast("图片压缩失败，请重试");
                    }
                }).launch();
    }

    /**
     * 将图片转换成Base64编码
     */
    public  String Bitmap2StrByBase64(File file)
    {
        // The compressed file is decoded into a full Bitmap and re-encoded as JPEG at quality 100,
        // so the bytes sent can differ from the file on disk.
        Bitmap bit = BitmapFactory.decodeFile(file.getPath());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        // Base64.DEFAULT inserts line breaks every 76 output characters, and those breaks end up
        // in the request value.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
