/*
 * Shows one depository's detail page. initView sizes the banner, adds a map view with the location
 * layer on and prepares the share dialog; initData then fetches the detail for the id read in
 * handleIntent, and showDepositoryDetail fills the banner, text fields and map. Picking a platform
 * in the share dialog stores it in mPlatform and requests share data, and showShareUi branches on
 * that stored value to pick a share path or a copy-to-clipboard dialog. The map view follows the
 * fragment's resume, pause and destroy callbacks, and the inner Handler receives the layout's
 * click events.
 */
package com.ralririo.mvp.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.fendario.libsocialize3rd.Constants;
import com.fendario.libsocialize3rd.ShareDialog;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.bean.DepositoryDetail;
import com.ralririo.mvp.bean.ShareData;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.CommonUtils;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentDepositoryDetailBinding;
import com.ralririo.view.pay.weixin.WeiXinApi;
import com.ralririo.view.share.ShareController;
import com.ralririo.view.share.ShareEntity;
import com.ralririo.view.utils.ClipboardUtils;
import com.ralririo.view.widget.CommonDialog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscription;

public class DepositoryDetailFragment extends BaseFrameFragment<Object, FragmentDepositoryDetailBinding> {

    /**
     * Built once in initShare; both the header share button and Handler show it, so initShare must
     * run before either can be clicked.
     */
    private ShareDialog mShareDialog;
    /**
     * Last loaded detail, set by showDepositoryDetail; it stays null until the request succeeds,
     * and Handler's look_depository branch reads it.
     */
    private DepositoryDetail depositoryDetail;

    /**
     * Platform chosen in the share dialog, read by showShareUi when the share data arrives; the
     * empty default matches no case there.
     */
    private String mPlatform = "";
    private WeiXinApi api;

    /**
     * Stays null if the Weibo app key is empty or setup throws, and then a Weibo pick shares
     * nothing.
     */
    private WbShareHandler shareHandler; // WbShareHandler是对weiboSDK的api接口进行了封装
    private BaiduMap mBaiduMap;
    /**
     * Argument key under which callers put the depository id as an int.
     */
    public static final String DEPOSITORY_ID = "depository_id";
    private int depositoryId;
    private MapView mMapView;

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_depository_detail;
    }

    @Override
    protected void handleIntent() {
        // getArguments must be non-null; if the key is absent, getInt yields 0 and that 0 is sent
        // as the id.
        depositoryId = getArguments().getInt(DEPOSITORY_ID);
    }

    @Override
    protected int getPageTitle() {
        return R.string.depository_detail;
    }

    @Override
    protected void initView() {
        hideHeaderLayout();
        mBinding.setHandler(new Handler());

        // The share button in the binding's header layout opens the same dialog as Handler's share
        // case.
        mBinding.headerLayout.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.show();
            }
        });
        // Runs here so mShareDialog exists before any click can reach it.
        initShare();
        //设置banner 的高度
        float height = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 1.9F;
        ViewGroup.LayoutParams layoutParams = mBinding.banner.getLayoutParams();
        // Truncated to int: a 1080 px wide display gives 1080 / 1.9 = 568.4, so the banner is 568
        // px high.
        layoutParams.height = (int) height;
        mBinding.banner.setLayoutParams(layoutParams);

        //详细布局
        BaiduMapOptions options = new BaiduMapOptions();
        // Zoom buttons are off; the map view is built in code and added to mapContain instead of
        // being declared in the layout.
        options.zoomControlsEnabled(false);
        // 创建MapView并添加到布局中
        mMapView = new MapView(mContext,options);
        mBinding.mapContain.addView(mMapView);
        // 获取BaiduMap实例，BaiduMap是地图的总控制器
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
    }

    @Override
    protected void initData() {
        // The id is sent as a string. stateLoading runs when the subscription starts, and
        // stateSuccess runs only after showDepositoryDetail has filled the views; errors go to the
        // RxSubscriber built with this fragment.
        ServiceFactory.getInstance().getDepositoryDetail(String.valueOf(depositoryId))
                .compose(RxHelper2.<DepositoryDetail>handleResult())
                .compose(RxScheduler.<DepositoryDetail>io_main())
                .compose(this.<DepositoryDetail>bindToLifecycle())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        stateLoading();
                    }
                })
                .subscribe(new RxSubscriber<DepositoryDetail>(this) {
                    @Override
                    public void onNext(DepositoryDetail data) {
                        showDepositoryDetail(data);
                        stateSuccess();
                    }
                });
    }


    /**
     * Keeps the detail for Handler, then fills every view. getStorage_pay_ways must be non-null,
     * and getCoordinate must hold two comma-separated numbers for the map step at the end.
     */
    private void showDepositoryDetail(final DepositoryDetail depositoryDetail) {
        this.depositoryDetail = depositoryDetail;
        // The banner starts only when picture URLs exist; the loader casts each path to String and
        // loads it through GlideHelper.
        if (depositoryDetail.getPic_srcs() != null) {
            mBinding.banner.setImages(depositoryDetail.getPic_srcs())
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            GlideHelper.loadUrl(imageView, ((String) path));
                        }
                    }).start();
        }

        mBinding.depositoryName.setText(depositoryDetail.getTitle());
        // Shown as the province, a dash, then the city, county and detailed address with nothing
        // between them, for example "P-CityCountyStreet".
        mBinding.depositoryAddress.setText(depositoryDetail.getProvince()
                + "-" + depositoryDetail.getCity()
                + depositoryDetail.getCounty() + depositoryDetail.getDetailed_address());
        // Pay ways are mapped by position: index 0 is the monthly amount, 1 the half-year amount
        // and 2 the yearly amount. Entries past the third are ignored, and if the list is shorter,
        // the views without an entry keep their text.
        for (int i = 0; i < depositoryDetail.getStorage_pay_ways().size(); i++) {
            if (i == 0) {
                mBinding.amountByMouth.setText(StringUtil.format(depositoryDetail.getStorage_pay_ways().get(0).getAmount()));
            } else if (i == 1) {
                mBinding.amountByHalfYear.setText(StringUtil.format(depositoryDetail.getStorage_pay_ways().get(1).getAmount()));
            } else if (i == 2) {
                mBinding.amountByYear.setText(StringUtil.format(depositoryDetail.getStorage_pay_ways().get(2).getAmount()));
            }
        }
        // Areas are formatted by StringUtil.getMyMoney before the unit string is appended.
        mBinding.totalArea.setText(StringUtil.getMyMoney(depositoryDetail.getTotal_area()) + depositoryDetail.getTotal_area_unit());
        mBinding.usableArea.setText(StringUtil.getMyMoney(depositoryDetail.getUsable_area()) + depositoryDetail.getUsable_area_unit());
        mBinding.mixArea.setText(StringUtil.getMyMoney(depositoryDetail.getMix_area()) + depositoryDetail.getUsable_area_unit());

        mBinding.depositoryType.setText(depositoryDetail.getType_name());
        mBinding.depositoryMode.setText(depositoryDetail.getMode_name());
        mBinding.depositoryFloor.setText(depositoryDetail.getFloor_type());
        mBinding.term.setText(String.valueOf(depositoryDetail.getTerm() + depositoryDetail.getTerm_unit()));
        mBinding.depositoryId.setText(String.valueOf(depositoryDetail.getSid()));
        mBinding.onlyBear.setText(StringUtil.getMyMoney(depositoryDetail.getOnly_bear()) + depositoryDetail.getOnly_bear_unit());

        mBinding.trafficTrait.setText(depositoryDetail.getTraffic_trait());
        mBinding.firefighting.setText(depositoryDetail.getFirefighting());
        mBinding.safety.setText(depositoryDetail.getSafety());
        mBinding.hydropowerAcility.setText(depositoryDetail.getHydropower_acility());
        mBinding.operateFacility.setText(depositoryDetail.getOperate_facility());
        mBinding.workFacility.setText(depositoryDetail.getWork_facility());
        mBinding.assistAcility.setText(depositoryDetail.getAssist_acility());
        mBinding.rangeService.setText(depositoryDetail.getRange_service());
        mBinding.stockType.setText(depositoryDetail.getStock_type());
        mBinding.softwareService.setText(depositoryDetail.getSoftware_service());

        // The map step runs last, after all text is set, so a bad coordinate string leaves the
        // text already shown.
        showBaiduMap(depositoryDetail.getCoordinate(),depositoryDetail.getTitle());
    }

    /**
     * Both the location-layer marker and the map centre use one point. A value such as
     * "116.4,39.9" gives longitude 116.4 and latitude 39.9, and LatLng takes them latitude first.
     * Without a comma, locations[1] throws ArrayIndexOutOfBoundsException, and a non-numeric part
     * throws NumberFormatException.
     */
    private void showBaiduMap(String location,String title) {
        // coordinate is "longitude,latitude"
        String[] locations = location.split(",");
        // Accuracy and direction are fixed values for the marker drawn by the location layer
        // enabled in initView.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(30)
                .direction(100).latitude(Double.parseDouble(locations[1]))
                .longitude(Double.parseDouble(locations[0]))
                .build();
        mBaiduMap.setMyLocationData(locData);

        LatLng point = new LatLng(Double.parseDouble(locations[1]), Double.parseDouble(locations[0]));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point);
        // Moves the map camera so the depository's point is the target.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // The info window content is inflated on each call and shows only the title; the window is
        // anchored at the point with a y offset of 0.
        View infoView = View.inflate(mContext,R.layout.layout_map_info, null);
        TextView depositoryName = (TextView) infoView.findViewById(R.id.depository_name);
        depositoryName.setText(title);

        InfoWindow mInfoWindow = new InfoWindow(infoView,point,0);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }


    /**
     * Creates the WeChat API wrapper and, when an app key is set, installs the Weibo SDK and
     * registers a share handler; any exception there is caught and leaves shareHandler null. The
     * dialog callback stores the platform before requesting share data, because showShareUi reads
     * mPlatform when the response arrives.
     */
    private void initShare() {
        api = new WeiXinApi(AppContext.appContext);
        try {
            if (!TextUtils.isEmpty(Constants.APP_KEY)) {

                WbSdk.install(mContext, new AuthInfo(mContext, Constants.APP_KEY, "http://www.depot-app.example",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
                shareHandler = new WbShareHandler(getActivity());
                shareHandler.registerApp();

            }
        } catch (Exception e) {
        }


        mShareDialog = new ShareDialog(mContext);
        mShareDialog.setCallback(new ShareDialog.Callback() {
            @Override
            public void onItemClick(String platform) {
                switch (platform) {
                    case "weixin":

                        // WeChat chat and moments shares start only if the app is installed;
                        // otherwise a toast is shown and mPlatform keeps its earlier value.
                        if (api.isInstall()) {
                            mPlatform = "weixin";
                            getShareData("");
                        } else {
                            ToastUtil.showToast("您未安装微信");
                        }
                        break;
                    case "pengyouquan":

                        if (api.isInstall()) {
                            mPlatform = "pengyouquan";
                            getShareData("");
                        } else {
                            ToastUtil.showToast("您未安装微信");
                        }
                        break;
                    case "weibo":
                        // Weibo and kouling have no install check; a null Weibo handler is checked
                        // later in showShareUi.
                        mPlatform = "weibo";
                        getShareData("");
                        break;
                    case "kouling":
                        mPlatform = "kouling";
                        getShareData("");
                        break;
                }

                // The dialog closes after every pick, including names that match no case.
                mShareDialog.close();
            }
        });
    }

    /**
     * Every call sends the same parameters, so each platform receives the same share data.
     * RxProgressSubscriber takes the result and hands it to showShareUi.
     */
    private void getShareData(String number) {
        Map<String, Object> params = new HashMap<>();
        params.put("ShareType", 1);
        params.put("ShareID", 1);
        params.put("Tag", android.R.attr.tag);
        ServiceFactory.getInstance().getShareInfo(params)
                .compose(RxHelper2.<ShareData>handleResult())
                .compose(RxScheduler.<ShareData>io_main())
                .compose(this.<ShareData>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<ShareData>(this) {
                    @Override
                    public void onNext(ShareData data) {
                        showShareUi(data);
                    }
                });

    }

    /**
     * Branches on mPlatform as set by the dialog callback. The share data's tag is the target URL
     * for the three share paths.
     */
    public void showShareUi(final ShareData shareData) {
        final String shareTargetUrl = shareData.getTag();

        switch (mPlatform) {
            case "weixin":

                ShareEntity wxEntity = new ShareEntity();
                wxEntity.targetUrl = shareTargetUrl;
                wxEntity.title = shareData.getTitle();
                wxEntity.contents = shareData.getContent();
                wxEntity.picUrl = shareData.getImg();

                ShareController.getInstance().shareToWX(wxEntity);
                break;
            case "pengyouquan":
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.targetUrl = shareTargetUrl;
                shareEntity.title = shareData.getTitle();
                shareEntity.contents = shareData.getContent();
                shareEntity.picUrl = shareData.getImg();

                ShareController.getInstance().shareToWXFriendZone(shareEntity);
                break;
            case "weibo":
                ShareEntity wbEntity = new ShareEntity();
                wbEntity.targetUrl = shareTargetUrl;
                // The Weibo entity uses the content as its title and sets no separate contents.
                wbEntity.title = shareData.getContent();
                wbEntity.picUrl = shareData.getImg();

                // Nothing is shared when the Weibo setup in initShare did not run or failed.
                if (shareHandler != null) {
                    ShareController.getInstance().shareToWB(shareHandler, wbEntity);
                }
                break;
            case "kouling":
                // Shows the share content in a dialog. Confirming copies the content to the
                // clipboard and dismisses the dialog; cancelling only dismisses it.
                final CommonDialog mScoreDialog = new CommonDialog(getActivity(), R.layout.kouling,
                        new CommonDialog.CommonDialogInterface() {
                            @Override
                            public void init(final CommonDialog mScoreDialog) {

                                TextView kouling_content = (TextView) mScoreDialog.findViewById(R.id.kouling_content);
                                Button kouling_cancel = (Button) mScoreDialog.findViewById(R.id.kouling_cancel);
                                Button kouling_enter = (Button) mScoreDialog.findViewById(R.id.kouling_enter);

                                kouling_content.setText(shareData.getContent());

                                kouling_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mScoreDialog.dismiss();
                                    }
                                });
                                kouling_enter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardUtils.setClipboardContent(mContext, shareData.getContent());
                                        // The success toast appears only while mPlatform is still
                                        // "kouling" when confirm is pressed.
                                        switch (mPlatform) {
                                            case "kouling":
                                                ToastUtil.showToast(getString(R.string.copy_sucess));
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
     * The map view has to receive the fragment's lifecycle calls, and onDestroy nulls it, so no
     * map call may follow destruction.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        mMapView = null;
        // 当不需要定位图层时关闭图层
        mBaiduMap.setMyLocationEnabled(false);
    }

    /**
     * Set on the binding in initView; each clickable view reaches this class by its id.
     */
    public class Handler {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share:
                    mShareDialog.show();
                    break;
                case R.id.look_detail:
                    // Visibility is toggled first, so the arrow reads the new state: collapsed
                    // shows the expand icon and open shows the close icon.
                    mBinding.hideDetail.setVisibility(mBinding.hideDetail.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    mBinding.arrow.setImageResource(mBinding.hideDetail.getVisibility() == View.GONE ? R.drawable.ic_arrow_expand : R.drawable.ic_arrow_close);
                    break;
                case R.id.look_depository:
                    // Needs depositoryDetail to be loaded; passes the sid, title and usable area
                    // to the dialog, tagged with this class name.
                    LookDepositoryDialogFragment.newInstance(depositoryDetail.getSid(), depositoryDetail.getTitle(), depositoryDetail.getUsable_area())
                            .show(getChildFragmentManager(), getClass().getName());
                    break;
                case R.id.to_top:
                    mBinding.scrollView.scrollTo(0, 0);
                    break;
                case R.id.call:
                    // Starts a call to the fixed service number.
                    CommonUtils.startCall(mContext, "4001234567");
                    break;
                default:
                    break;
            }
        }
    }
}
