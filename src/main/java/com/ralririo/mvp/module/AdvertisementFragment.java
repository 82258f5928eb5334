/*
 * Shows a full-screen advertisement image and sends the user on to MainActivity after a
 * three-second countdown, or earlier if they tap the countdown text. The ad comes from the
 * argument bundle under ADVERTISEMENT_BEAN. When it is null, no image loads and taps on the image
 * do nothing. Tapping the image cancels the countdown and opens a page chosen by the ad's link
 * type and link value. The countdown timer is shared by the lifecycle methods and the click
 * handlers: onStart creates it, the image tap and onDestroy cancel it.
 */
package com.ralririo.mvp.module;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.ADEntity;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.databinding.FragmentAdvertisementBinding;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.MainActivity;

public class AdvertisementFragment extends BaseFrameFragment<Object, FragmentAdvertisementBinding> {

    /**
     * Argument key for the serializable ADEntity that handleIntent reads.
     */
    public static final String ADVERTISEMENT_BEAN = "advertisement_bean";
    public static final String IS_FIRST_START = "is_first_start";

    private ADEntity advertisement;

    /**
     * A new timer is made on every onStart, so this always holds the most recent one.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_advertisement;
    }

    @Override
    protected void handleIntent() {
        advertisement = (ADEntity) getArguments().getSerializable(ADVERTISEMENT_BEAN);
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
        hideHeaderLayout();
        // The flag is set on the host activity's window, so the whole activity goes full screen,
        // not only this fragment.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBinding.countdown.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Finishing the host activity after starting MainActivity means Back does not lead
                // back to the ad.
                startActivity(new Intent(mContext, MainActivity.class));
                getActivity().finish();
            }
        });
        mBinding.advertisementPic.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (advertisement == null) {
                    return;
                }
                // Cancelling first stops onFinish from also opening MainActivity over the linked
                // page. Coming back later runs onStart again, which starts a fresh three-second
                // countdown.
                countDownTimer.cancel();
                linkToActivity();
            }
        });
    }

    @Override
    protected void initData() {
        if (advertisement != null) {
            GlideHelper.loadUrl(mBinding.advertisementPic, advertisement.getImgSrc());
        }
    }

    /**
     * How the link value is read depends on the link type: a URL for 1, a product id for 2, a type
     * id for 17 and 18, a brand id for 19, and a page name or URL for 21. Other types open
     * nothing.
     */
    private void linkToActivity() {
        switch (advertisement.getLinkType()){
            case 1:  // 某一个链接
                // An empty link value opens nothing.
                if (!TextUtils.isEmpty(advertisement.getLinkValue())) {
                    GoToActivity.toWeb(getActivity(), advertisement.getLinkValue(), advertisement.getTitle(), null);
                }
                break;
            case 2:
                Bundle goodBundle = new Bundle();
                goodBundle.putString("pid", advertisement.getLinkValue());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.PRODUCT_DETAIL, goodBundle);
                break;
            // Types 17 and 18 build the same SEARCH request with the value under "type_id". Type
            // 19 passes it as "brand_id" instead.
            case 17:
                Bundle bundle = new Bundle();
                bundle.putString("type_id", advertisement.getLinkValue());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle);
                break;
            case 18:
                bundle = new Bundle();
                bundle.putString("type_id", advertisement.getLinkValue());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle);
                break;
            case 19:
                bundle = new Bundle();
                bundle.putString("brand_id", advertisement.getLinkValue());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle);
                break;
            // The value must match one of the fixed page names exactly. Any other non-empty value
            // is opened as a web page, as for type 1.
            case 21:  // 对应操作.
                if ("货源".equals(advertisement.getLinkValue())) {  // 货源
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.SUPPLY);
                } else if ("仓库".equals(advertisement.getLinkValue())) {  // 仓库
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.DEPOSITORY);
                } else if ("集采".equals(advertisement.getLinkValue())) {  // 集采
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.PURCHASE);
                } else if ("企业认证".equals(advertisement.getLinkValue())) { // 企业认证
                    if (!CacheLoginUtil.isLogin()) {
                        toLogin();
                    }
                } else {
                    if (!TextUtils.isEmpty(advertisement.getLinkValue())) {
                        GoToActivity.toWeb(getActivity(), advertisement.getLinkValue(), advertisement.getTitle(), null);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancels the previous timer so that, after a restart, two timers cannot both reach
        // onFinish and start MainActivity twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 3000 ms and ticks every 1000 ms. The label shows whole seconds by integer
        // division, so 2400 ms left reads "2 跳过".
        countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                mBinding.countdown.setText(String.valueOf(millisUntilFinished / 1000 + " 跳过"));
            }

            public void onFinish() {
                mBinding.countdown.setText(String.valueOf("0" + "跳过"));
                // Running out the countdown has the same effect as tapping the countdown text.
                startActivity(new Intent(mContext, MainActivity.class));
                getActivity().finish();
            }
        }.start();

    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Stops a pending timer so its callbacks no longer touch the binding or the activity once
        // the fragment is destroyed.
        countDownTimer.cancel();
    }

}
