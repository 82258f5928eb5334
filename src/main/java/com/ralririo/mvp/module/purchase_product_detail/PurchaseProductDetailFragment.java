/*
 * Shows the detail screen for one group-purchase activity. handleIntent reads the product id,
 * initData asks the presenter for the detail, and the presenter calls back
 * showPurchaseProductDetail. That method fills the bound layout and picks the in-progress or
 * preview state from the start and end times. While the activity is in progress, a java.util.Timer
 * posts to a Handler once a second to redraw the countdown; onStop cancels it and onStart restarts
 * it. Taps on the layout reach MyHandler, which checks login, remaining quota and member level
 * before opening the deposit dialog. Follow and share requests go to the presenter and come back
 * through handleStoreResult and showShareUi.
 */
package com.ralririo.mvp.module.purchase_product_detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fendario.libsocialize3rd.Constants;
import com.fendario.libsocialize3rd.ShareDialog;
import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseActivity;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.PurchaseProductDetail;
import com.ralririo.mvp.bean.ShareData;
import com.ralririo.mvp.bean.SubmitPurchaseOrderResult;
import com.ralririo.mvp.di.components.DaggerPurchaseProductDetailComponent;
import com.ralririo.mvp.di.modules.PurchaseProductDetailModule;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.utils.CommonUtils;
import com.ralririo.mvp.utils.DateUtil;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.databinding.FragmentPurchaseProductDetailBinding;
import com.ralririo.view.module.settlement.cashier.CashierActivity;
import com.ralririo.view.pay.weixin.WeiXinApi;
import com.ralririo.view.share.ShareController;
import com.ralririo.view.share.ShareEntity;
import com.ralririo.view.utils.ClipboardUtils;
import com.ralririo.view.utils.SharedPreferencesUtil;
import com.ralririo.view.widget.CommonDialog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.Timer;
import java.util.TimerTask;

public class PurchaseProductDetailFragment extends BaseFrameFragment<PurchaseProductDetailPresenter, FragmentPurchaseProductDetailBinding>
        implements PurchaseProductDetailContract.View {
    /**
     * Argument key under which callers put the product id; handleIntent reads it back, so the
     * arguments must hold it before initData sends the request.
     */
    public static final String PRODUCT_ID = "product_id";
    /**
     * Tag for the order-info dialog in the child fragment manager.
     */
    private static final String ORDER_INFO = "order_info";
    private String productId;
    private Timer timer;
    /**
     * Formatted end time, set in showPurchaseProductDetail and parsed again on every countdown
     * tick.
     */
    private String groupEndTime;
    /**
     * Epoch millis of the activity window. Both stay 0 until the detail arrives, so onStart's
     * window test (now < 0) fails before the first load.
     */
    private long startTime, endTime;
    /**
     * Platform picked in the share dialog; showShareUi switches on it, and while it is empty no
     * case matches.
     */
    private String mPlatform = "";
    private ShareDialog mShareDialog;
    private WeiXinApi api;  //微信api
    private WbShareHandler shareHandler;      // 微博
    /**
     * Latest loaded detail; MyHandler, storeAction and payDeposit all read it, so they depend on
     * showPurchaseProductDetail having run.
     */
    private PurchaseProductDetail purchaseProductDetail1;
    /**
     * Set by payDeposit and dismissed in handleSubmitOrderResult, so a submit result expects the
     * dialog to have been opened first.
     */
    private OrderInfoDialogFragment orderInfoDialogFragment;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_purchase_product_detail;
    }

    @Override
    protected int getPageTitle() {
        return R.string.purchase_detail;
    }

    @Override
    protected void handleIntent() {
        productId = getArguments().getString(PRODUCT_ID);
    }

    @Override
    protected void initInjector() {
        DaggerPurchaseProductDetailComponent.builder()
                .applicationComponent(getAppComponent())
                .purchaseProductDetailModule(new PurchaseProductDetailModule(this))
                .build()
                .inject(this);
    }

	@Override
	protected void initView() {
        ((BaseActivity) getActivity()).setToolbarVisible(false);
        // Click bindings in the layout call MyHandler.onClick.
        mBinding.setHandler(new MyHandler());
        mBinding.headerLayout.share.setVisibility(View.VISIBLE);

        // Creates mShareDialog, which the share button's listener below shows.
        initShare();
        mBinding.headerLayout.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.show();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getPurchaseProductDetail(productId);
    }

    @Override
    public void showPurchaseProductDetail(PurchaseProductDetail purchaseProductDetail) {
        mBinding.setPurchaseProductDetail(purchaseProductDetail);
        this.purchaseProductDetail1 = purchaseProductDetail;
        /**
         * set data;
         */
        mBinding.postType.setText(String.valueOf("物流方式：" + purchaseProductDetail.getDeliveryMethod()));
        mBinding.minBatch.setText(String.valueOf("起  批  量：" + purchaseProductDetail.getSmallQuantitySales()));
        mBinding.area.setText(String.valueOf("活动区域：" + purchaseProductDetail.getDistributionArea()));
        mBinding.depositAmount.setText(String.valueOf("支付定金：" + StringUtil.format(purchaseProductDetail.getDeposit())));
        // Both substring(5) calls expect this string in the yyyy-MM-dd HH:mm:ss shape it is later
        // parsed with, so cutting five characters drops the year and its dash.
        groupEndTime = StringUtil.getMyTime(purchaseProductDetail.getGroupEndDate());
        mBinding.purchaseEndTime.setText(String.valueOf(groupEndTime.substring(5) + "结束"));
        mBinding.sendTime.setText(purchaseProductDetail.getSendTimeStr());
        // One ratio drives both the text and the bar: a ratio of 0.5 goes through toPercent and
        // sets the progress to (int)(100 * 0.5) = 50.
        double percent = purchaseProductDetail.getSaleNumber() / purchaseProductDetail.getTargetMinQuantity();
        // 活动进度
        mBinding.percent.setText(StringUtil.toPercent(percent));
        mBinding.progressBar.setProgress((int) (100 * percent));
        // 活动时间
        String groupStartTime = StringUtil.getMyTime(purchaseProductDetail.getGroupStartDate());
        mBinding.purchaseStartTime.setText(String.valueOf("活动开始时间：" + groupStartTime.substring(5)));
        mBinding.purchasePeriod.setText("活动时间：" + groupStartTime + "～" + groupEndTime);
        // The parsed start and end millis decide the state below and are reused by
        // handleStoreResult and onStart.
        startTime = StringUtil.stringToLong(StringUtil.getMyTime(purchaseProductDetail.getGroupStartDate()), "yyyy-MM-dd HH:mm:ss");
        endTime = StringUtil.stringToLong(StringUtil.getMyTime(purchaseProductDetail.getGroupEndDate()), "yyyy-MM-dd HH:mm:ss");
        // 已满额
        if (purchaseProductDetail.getTargetMaxQuantity() -
                purchaseProductDetail.getSaleNumber() < purchaseProductDetail.getSmallQuantitySales()) {
            mBinding.payDepositStr.setText("已满额");
        }
        // The activity is in progress when start <= now < end, and only then does the countdown
        // start. After the end, neither branch runs and the layout keeps its defaults.
        if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() < endTime) {  // 活动中
            mBinding.purchaseState.setText("活动中");
            mBinding.start.setText("剩余时长");
            mBinding.participateCount.setText(String.valueOf(purchaseProductDetail.getSalePerson()));
            mBinding.attentionImg.setSelected(purchaseProductDetail.getIsFollow() == 0 ? false : true);
            mBinding.activeProgressContain.setVisibility(View.VISIBLE);
            startTimer();
        } else if (System.currentTimeMillis() < startTime) {    // 预告中
            mBinding.purchaseState.setText("预告中");
            mBinding.start.setText("开始时间");
            mBinding.participateCount.setText(String.valueOf(purchaseProductDetail.getFollowCount()));
            mBinding.attentionNoticeImg.setSelected(purchaseProductDetail.getIsFollow() == 0 ? false : true);
            mBinding.bookCount.setVisibility(View.GONE);
            mBinding.surPlusTimeContain.setVisibility(View.GONE);
            mBinding.startTime.setVisibility(View.VISIBLE);
            mBinding.startTime.setText(StringUtil.getMyTime(purchaseProductDetail.getGroupStartDate()));
            // 预告中底部
            mBinding.activeBottom.setVisibility(View.GONE);
            mBinding.noticeBottom.setVisibility(View.VISIBLE);
            mBinding.noticeProgressContain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showShareUi(final ShareData shareData) {
        String shareTargetUrl = shareData.getTag();
        switch (mPlatform) {
            case "weixin":
                ShareEntity mEntity = new ShareEntity();
                mEntity.targetUrl = shareTargetUrl;
                mEntity.title = shareData.getTitle();
                mEntity.contents = shareData.getContent();
                mEntity.picUrl = shareData.getImg();
                ShareController.getInstance().shareToWX(mEntity);
                break;
            case "pengyouquan":
                ShareEntity mEntity1 = new ShareEntity();
                mEntity1.targetUrl = shareTargetUrl;
                mEntity1.title = shareData.getTitle();
                mEntity1.contents = shareData.getContent();
                mEntity1.picUrl = shareData.getImg();
                ShareController.getInstance().shareToWXFriendZone(mEntity1);
                break;
            case "weibo":
                ShareEntity mWBEntity = new ShareEntity();
                mWBEntity.targetUrl = shareTargetUrl;
                // The Weibo entity takes the content as its title and has no separate contents.
                mWBEntity.title = shareData.getContent();
                mWBEntity.picUrl = shareData.getImg();
                // shareHandler exists only if initShare registered the Weibo SDK; otherwise this
                // choice does nothing.
                if (null != shareHandler) {
                    ShareController.getInstance().shareToWB(shareHandler, mWBEntity);
                }
                break;
            case "kouling":
                // The share-code option shows the content in a dialog whose confirm button copies
                // it to the clipboard.
                CommonDialog mScoreDialog = new CommonDialog(getActivity(), R.layout.kouling, new CommonDialog.CommonDialogInterface() {
                    @Override
                    public void init(final CommonDialog mScoreDialog) {
                        TextView kouling_content = (TextView) mScoreDialog.findViewById(R.id.kouling_content);
                        Button kouling_cancel = (Button) mScoreDialog.findViewById(R.id.kouling_cancel);
                        Button kouling_enter = (Button) mScoreDialog.findViewById(R.id.kouling_enter);
                        kouling_content.setText(shareData.getContent());
                        kouling_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mScoreDialog.dismiss();
                            }
                        });
                        kouling_enter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardUtils.setClipboardContent(mContext, shareData.getContent());
                                // mPlatform is read at click time; it still holds the share-code
                                // value unless another share was picked in between, and only then
                                // is the toast skipped.
                                switch (mPlatform) {
                                    case "kouling":
                                        ToastUtil.showToast(getString(R.string.copy_sucess));
                                        break;
                                    default:
                                        break;
                                }
                                mScoreDialog.dismiss();
                            }
                        });
                    }
                });
                mScoreDialog.show();
                break;
        }
    }

    /**
     * Created without a Looper argument, so it handles messages on the creating thread's looper
     * rather than on the Timer thread that posts them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long currentTime = System.currentTimeMillis();
            // This local shadows the endTime field; both come from the same end date.
            long endTime = StringUtil.stringToLong(groupEndTime, "yyyy-MM-dd HH:mm:ss");
            // The remaining millis are split by DateUtil into day, hour, minute and second parts
            // for the four countdown views.
            long diffTime = endTime - currentTime;
            long days = DateUtil.getDaysDiff(diffTime);
            long hours = DateUtil.getHoursDiff(diffTime);
            long minutes = DateUtil.getMinutesDiff(diffTime);
            long second = DateUtil.getSecondDiff(diffTime);
            mBinding.days.setText(DateUtil.getMyTimeDiff(days));
            mBinding.hours.setText(DateUtil.getMyTimeDiff(hours));
            mBinding.minutes.setText(DateUtil.getMyTimeDiff(minutes));
            mBinding.second.setText(DateUtil.getMyTimeDiff(second));
        }
    };

    /**
     * A delay of 0 and a period of 1000 ms make the first tick fire at once and then once per
     * second; each tick only posts message 0 to handler.
     */
    private void startTimer() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        timer = new Timer();
        timer.schedule(task, 0, 1000);
    }

    @Override
    public void handleSubmitOrderResult(SubmitPurchaseOrderResult submitPurchaseOrderResult) {
        // A JCPay of 1 opens the settlement page with the code, the id and the formatted deposit.
        // A value of 17 goes to the cashier, and any other value only dismisses the dialog.
        if (submitPurchaseOrderResult.getJCPay() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("order_code", submitPurchaseOrderResult.getJCCode());
            bundle.putString("order_id", String.valueOf(submitPurchaseOrderResult.getJCOrdersID()));
            bundle.putString("deposit", StringUtil.format(submitPurchaseOrderResult.getPreMoney()));
            UIHelper.showSimpleBack(mContext, SimpleBackPage.ORDER_SETTELEMENT, bundle);
        }
        if (submitPurchaseOrderResult.getJCPay() == 17) {
            onlinePay(submitPurchaseOrderResult);
        }
        // The order dialog is dismissed whatever the result code.
        orderInfoDialogFragment.dismiss();
    }

    /**
     * 进入收银台支付
     *
     * @param submitPurchaseOrderResult
     */
    private void onlinePay(SubmitPurchaseOrderResult submitPurchaseOrderResult) {
        // Extras for the cashier: payWay carries the JCPay code, and source names this fragment's
        // class.
        Intent intent = new Intent();
        intent.putExtra("payPrice", String.valueOf(submitPurchaseOrderResult.getPreMoney()));
        intent.putExtra("orderNo", String.valueOf(submitPurchaseOrderResult.getJCOrdersID()));
        intent.putExtra("BusinessId", "0");
        intent.putExtra("orderType", 2);
        intent.putExtra("payWay", String.valueOf(submitPurchaseOrderResult.getJCPay()));
        intent.putExtra("source", PurchaseProductDetailFragment.class.getName());
        intent.setClass(mContext, CashierActivity.class);
        startActivity(intent);
    }

    @Override
    public void handleStoreResult(HttpResult2 httpResult2) {
        // On success, the follow icon of whichever state is current is marked, using the same
        // window test as showPurchaseProductDetail; otherwise the server message is shown in a
        // toast.
        if (httpResult2.isStatus()) {
            ToastUtil.showToast("关注成功");
            if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() < endTime) {
                mBinding.attentionImg.setSelected(true);
            } else if (System.currentTimeMillis() < startTime) {
                mBinding.attentionNoticeImg.setSelected(true);
            }
        } else {
            ToastUtil.showToast(httpResult2.getMessage());
        }
    }

    /**
     * Click target set on the binding in initView; it dispatches on the view id.
     */
    public class MyHandler {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.contactCompany:
                    CommonUtils.startCall(mContext, "4001234567");
                    break;
                case R.id.payDeposit:
                    // Paying a deposit needs a login, a remaining quota of at least one minimum
                    // batch, and a stored LevelId (0 if absent) no lower than the activity's level
                    // limit; without a login, toLogin is called instead.
                    if (CacheLoginUtil.isLogin()) {
                        if (purchaseProductDetail1.getTargetMaxQuantity() - purchaseProductDetail1.getSaleNumber() < purchaseProductDetail1.getSmallQuantitySales()) {
                            ToastUtil.showToast("活动已达到最大限额！");
                        } else {
                            if ((int) SharedPreferencesUtil.get(AppApplication.getContext(), "LevelId", 0) < purchaseProductDetail1.getVipLevelLimit()) {
                                ToastUtil.showToast("集采活动仅对示例商城V" + purchaseProductDetail1.getVipLevelLimit() + "会员开放");
                            } else {
                                payDeposit();
                            }
                        }
                    } else {
                        toLogin();
                    }
                    break;
                // The preview and in-progress follow buttons send the same request.
                case R.id.attentionNotice:
                    storeAction();
                    break;
                case R.id.attention:
                    storeAction();
                    break;
            }
        }
    }

    /**
     * 关注
     */
    private void storeAction() {
        // The presenter joins the activity id with the user id.
        mPresenter.storeActive(String.valueOf(purchaseProductDetail1.getID()));
    }

    /**
     * 支付定金
     */
    private void payDeposit() {
        // The dialog gets the group price, the minimum quantity and the deposit. Its listener
        // submits the buyer's choices with the activity id and the cached user id, and the result
        // comes back through handleSubmitOrderResult.
        orderInfoDialogFragment = OrderInfoDialogFragment.newInstance(purchaseProductDetail1.getGroupPrice(),
                purchaseProductDetail1.getSmallQuantitySales(),
                purchaseProductDetail1.getDeposit());
        orderInfoDialogFragment.show(getChildFragmentManager(), ORDER_INFO);
        orderInfoDialogFragment.setOnFragmentInteractionListener(new OrderInfoDialogFragment.OnFragmentInteractionListener() {
            @Override
            public void onFragmentInteraction(int purchaseNum, int postType, String name, String phoneNo, int payType,
                                              String Provice, String City, String Area, String Address) {
                mPresenter.submitPurchaseOrder(
                        purchaseProductDetail1.getID(),
                        purchaseNum,
                        name,
                        phoneNo,
                        Provice,
                        City,
                        Area,
                        Address,
                        CacheLoginUtil.getUserId(),
                        payType,
                        postType);
            }
        });
    }

    /**
     * 初始化分享
     */
    private void initShare() {
        // The WeChat api is used here only to check installation for the two WeChat options.
        api = new WeiXinApi(AppContext.appContext);
        try {
            // The Weibo SDK is registered only when an app key is configured; if an exception is
            // thrown, shareHandler stays null, which showShareUi checks.
            if (!TextUtils.isEmpty(Constants.APP_KEY)) {
                WbSdk.install(mContext, new AuthInfo(mContext, Constants.APP_KEY, "http://www.shop.example",
                        "email,direct_messages_read,direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read," + "follow_app_official_microblog," + "invitation_write"));
                shareHandler = new WbShareHandler(getActivity());
                shareHandler.registerApp();
            }
        } catch (Exception e) {
        }
        mShareDialog = new ShareDialog(mContext);
        mShareDialog.setCallback(new ShareDialog.Callback() {
            @Override
            public void onItemClick(String share) {
                // The WeChat options require the app to be installed, while Weibo and share-code
                // go straight to the presenter. Each case sets mPlatform first so that showShareUi
                // knows the target.
                switch (share) {
                    case "weixin":
                        if (api.isInstall()) {
                            mPlatform = "weixin";
                            mPresenter.getShareData("");
                        } else {
                            ToastUtil.showToast("您未安装微信");
                        }
                        break;
                    case "pengyouquan":
                        if (api.isInstall()) {
                            mPlatform = "pengyouquan";
                            mPresenter.getShareData("");
                        } else {
                            ToastUtil.showToast("您未安装微信");
                        }
                        break;
                    case "weibo":
                        mPlatform = "weibo";
                        mPresenter.getShareData("");
                        break;
                    case "kouling":
                        mPlatform = "kouling";
                        mPresenter.getShareData("");
                        break;
                }
                // The dialog closes after any item, including unmatched ones.
                mShareDialog.close();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown while the screen is not visible; timer is null if no countdown was
        // ever started.
        if (null != timer) {
            timer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts only inside the window. Before the first load both times are 0, so this is
        // skipped and showPurchaseProductDetail starts the timer instead.
        if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() < endTime) {
            startTimer();
        }
    }
}
