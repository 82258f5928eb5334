/*
 * Builds the home screen: on creation, on every pull-to-refresh and after any returning activity
 * result, it requests thirteen numbered home modules plus a limited-rebate list, and each reply
 * either fills its section or hides it. Module replies flow through getDifferentModuleData into
 * showDifferentUI, whose show methods bind views and store module data in fields that the inner
 * Handler later reads to route clicks by view id. Taps end in linkToActivity or linkToActivity2,
 * which dispatch on a numeric link type to web pages, product details, searches or built-in pages.
 * Scrolling fades between two header variants based on the banner height from initView, and a
 * one-second Timer started in onStart and showRebate and cancelled in onStop redraws the rebate
 * countdown through an android.os.Handler.
 */
package com.ralririo.mvp.module;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.GlideImageLoader;
import com.ralririo.mvp.adapter.AutoPollAdapter;
import com.ralririo.mvp.adapter.BrandAdapter;
import com.ralririo.mvp.adapter.HomeSmallIconAdapter;
import com.ralririo.mvp.adapter.VipAdapter;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.HomeBean;
import com.ralririo.mvp.bean.HomeRebate;
import com.ralririo.mvp.bean.VerifyInfo;
import com.ralririo.mvp.exception.ApiException;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RetrofitCache;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.DateUtil;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.mvp.view.observablescrollview.ObservableScrollViewCallbacks;
import com.ralririo.mvp.view.observablescrollview.ScrollState;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.databinding.FragmentHomeNewBinding;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.ui.SaoyisaoActicity;
import com.ralririo.view.ui.SearchActivtiy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.reactivestreams.Subscriber;

/**
 * Registers itself as both the refresh listener and the scroll callback in initView, so onRefresh
 * and onScrollChanged are invoked directly by the refresh layout and the observable scroll view.
 */
public class HomeFragment extends BaseFrameFragment<Object, FragmentHomeNewBinding> implements OnRefreshListener, ObservableScrollViewCallbacks {

    /**
     * Banner height in pixels, computed once in initView as screen width / 1.9; onScrollChanged
     * divides the scroll offset by it, so it must be set before scroll callbacks matter, and it
     * stays 0 until then.
     */
    private float height;
    // 定时器task
    private TimerTask task;
    /**
     * The one Timer driving the rebate countdown; startTimer cancels any previous instance before
     * creating a new one and onStop cancels it, because a cancelled java.util.Timer cannot be
     * scheduled again.
     */
    private Timer timer;
    /**
     * Latest non-empty type "8" module, set by showHotClassific and read by Handler for the six
     * hot_classific ids; it stays null until that module first loads with entries.
     */
    private HomeBean hotClassificBean;
    /**
     * Latest non-empty type "6" module; brand item clicks read this field at tap time, so they
     * follow the most recent reply rather than the one present when the listener was set.
     */
    private HomeBean brandBean;
    /**
     * Latest non-empty type "12" module, set by showHotDevices and used by Handler for the
     * module's "more" link and its three product slots.
     */
    private HomeBean homeDevices;
    /**
     * Latest non-empty type "11" module, set by showPhone and used by Handler for
     * phone_module_more and the three phone product ids.
     */
    private HomeBean phoneBean;
    /**
     * Latest non-empty type "10" module, set by showAppliances and used by Handler for the large
     * appliances "more" link and product slots.
     */
    private HomeBean appliancesBean;
    /**
     * Latest non-empty type "13" module, set by showKitchenToilet.
     */
    private HomeBean homeKitchenToilet;
    /**
     * Prefix of the per-module cache key; getDifferentModuleData appends the type, e.g.
     * "home_cache_key7" for the member module, so each of the thirteen modules has its own cache
     * entry.
     */
    private static final String HOME_CACHE_KEY = "home_cache_key";
    /**
     * True for a pull refresh and false for initData; getDifferentModuleData reads it
     * synchronously while building each request and passes it to RetrofitCache.load, so it must be
     * set before the request loop starts.
     */
    private boolean isPullToRefresh;
    /**
     * Last non-empty rebate reply, set by showRebate; showCountdown reads its end time on each
     * tick and does nothing while it is null.
     */
    private HomeRebate rebateBean;

    /**
     * Shared click target for the root binding and each included module binding; it dispatches on
     * the view id. Product ids map to a fixed index in the module's entry list, e.g.
     * phone_module_product2 goes to index 1, while "more" ids use the module-level link. Ids not
     * listed do nothing.
     */
    public class Handler {
        public void onClick(View v) {
            switch (v.getId()) {
                // Jumps the observable scroll view straight back to offset 0.
                case R.id.to_top:
                    mBinding.observableScrollview.scrollTo(0, 0);
                    break;
                case R.id.ll_main_search2:
                    startActivity(new Intent(getActivity(), SearchActivtiy.class));
                    break;
                case R.id.iv_scan2:
                    startActivity(new Intent(getActivity(), SaoyisaoActicity.class));
                    break;
                case R.id.ll_main_search:
                    startActivity(new Intent(getActivity(), SearchActivtiy.class));
                    break;
                case R.id.iv_scan:
                    startActivity(new Intent(getActivity(), SaoyisaoActicity.class));
                    break;
                // "More" entries pass the whole module to linkToActivity2, which uses the module's
                // own link type and value rather than any single entry.
                case R.id.home_devices_module_more:
                    linkToActivity2(homeDevices);
                    break;
                // The numbered product ids pass indices 0 to 2 to linkToActivity, which ignores an
                // index that is not smaller than the list size.
                case R.id.home_devices_module_product1:
                    linkToActivity(0, homeDevices.getAppContentEntity());
                    break;
                case R.id.home_devices_module_product2:
                    linkToActivity(1, homeDevices.getAppContentEntity());
                    break;
                case R.id.home_devices_module_product3:
                    linkToActivity(2, homeDevices.getAppContentEntity());
                    break;
                // Instead of following a link, the hot classification "more" switches the main
                // activity to its flash-shopping tab by handing that tab's view to tabOnClick
                // through the static MainActivity.activity reference.
                case R.id.hot_classific_recommend_more:
                    MainActivity activity = MainActivity.activity;
                    View view = activity.findViewById(R.id.tab_flash_shopping);
                    activity.tabOnClick(view);
                    break;
                // The six hot classification slots map to indices 0 to 5 of hotClassificBean's
                // entry list.
                case R.id.hot_classific1:
                    linkToActivity(0, hotClassificBean.getAppContentEntity());
                    break;
                case R.id.hot_classific2:
                    linkToActivity(1, hotClassificBean.getAppContentEntity());
                    break;
                case R.id.hot_classific3:
                    linkToActivity(2, hotClassificBean.getAppContentEntity());
                    break;
                case R.id.hot_classific4:
                    linkToActivity(3, hotClassificBean.getAppContentEntity());
                    break;
                case R.id.hot_classific5:
                    linkToActivity(4, hotClassificBean.getAppContentEntity());
                    break;
                case R.id.hot_classific6:
                    linkToActivity(5, hotClassificBean.getAppContentEntity());
                    break;
                case R.id.kitchen_toilet_module_more:
                    linkToActivity2(homeKitchenToilet);
                    break;
                case R.id.kitchen_toilet_module_product1:
                    linkToActivity(0, homeKitchenToilet.getAppContentEntity());
                    break;
                case R.id.kitchen_toilet_module_product2:
                    linkToActivity(1, homeKitchenToilet.getAppContentEntity());
                    break;
                case R.id.kitchen_toilet_module_product3:
                    linkToActivity(2, homeKitchenToilet.getAppContentEntity());
                    break;
                case R.id.large_appliances_module_more:
                    linkToActivity2(appliancesBean);
                    break;
                case R.id.appliances_product1:
                    linkToActivity(0, appliancesBean.getAppContentEntity());
                    break;
                case R.id.appliances_product2:
                    linkToActivity(1, appliancesBean.getAppContentEntity());
                    break;
                case R.id.appliances_product3:
                    linkToActivity(2, appliancesBean.getAppContentEntity());
                    break;
                case R.id.phone_module_more:
                    linkToActivity2(phoneBean);
                    break;
                case R.id.phone_module_product1:
                    linkToActivity(0, phoneBean.getAppContentEntity());
                    break;
                case R.id.phone_module_product2:
                    linkToActivity(1, phoneBean.getAppContentEntity());
                    break;
                case R.id.phone_module_product3:
                    linkToActivity(2, phoneBean.getAppContentEntity());
                    break;
            }
        }
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_home_new;
    }

    /**
     * Every binding gets its own Handler instance; the instances carry no state of their own and
     * read only the fragment's fields, so they behave the same as one shared instance. After that
     * it configures pull-down refresh, the scroll callback, the banner height and the three
     * RecyclerViews whose adapters are created here and refilled later by the show methods.
     */
    @Override
    protected void initView() {
        mBinding.setHandler(new Handler());
        mBinding.homeHeader.setHandler(new Handler());
        mBinding.brandModule.setHandler(new Handler());
        mBinding.rebateModule.setHandler(new Handler());
        mBinding.vipModule.setHandler(new Handler());
        mBinding.hotClassificModule.setHandler(new Handler());
        mBinding.largeAppliancesModule.setHandler(new Handler());
        mBinding.phoneModule.setHandler(new Handler());
        mBinding.homeDevicesModule.setHandler(new Handler());
        mBinding.kitchenToiletModule.setHandler(new Handler());

        // Only pull-down refresh is used; loading more is switched off and the fragment receives
        // onRefresh.
        mBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.smartRefreshLayout.setEnableLoadmore(false);
        mBinding.smartRefreshLayout.setOnRefreshListener(this);

        mBinding.observableScrollview.setScrollViewCallbacks(this);
        //根据屏幕宽度计算banner高度
        height = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 1.9f;

        //设置banner高度
        ViewGroup.LayoutParams para = mBinding.banner.getLayoutParams();
        // Example: on a 1080-pixel-wide display height is 1080 / 1.9 ≈ 568.4 and the banner is
        // laid out 568 pixels tall, while the unrounded float is kept for the scroll math.
        para.height = (int) height;
        mBinding.banner.setLayoutParams(para);


        // Four icons per row; the adapter is kept in a field so showSmallIcon can clear and refill
        // it on every reply instead of creating a new one.
        mBinding.smallIconRecyclerView.setHasFixedSize(true);
        mBinding.smallIconRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        homeSmallIconAdapter = new HomeSmallIconAdapter();

        mBinding.smallIconRecyclerView.setAdapter(homeSmallIconAdapter);

        mBinding.brandModule.brandRecyclerView.setHasFixedSize(true);
        // Two-column brand grid with nested scrolling off, so it moves with the outer scroll view
        // rather than scrolling on its own.
        mBinding.brandModule.brandRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mBinding.brandModule.brandRecyclerView.setNestedScrollingEnabled(false);
        brandAdapter = new BrandAdapter();
        mBinding.brandModule.brandRecyclerView.setAdapter(brandAdapter);


        mBinding.vipModule.vipRecyclerView.setHasFixedSize(true);
        // Horizontal list for the member products; showVipDiscount feeds it every entry except the
        // first, which goes to the banner image.
        mBinding.vipModule.vipRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        vipAdapter = new VipAdapter();
        mBinding.vipModule.vipRecyclerView.setAdapter(vipAdapter);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result, whatever its request or result code, reloads every module and the
        // rebate list through initData, so login-dependent content such as hidden rebate prices is
        // redrawn; the login screens started with request codes 1, 2 and 3 all land here.
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reapplies the header fade for the restored scroll offset so the header alphas match the
        // position instead of the layout defaults.
        onScrollChanged(mBinding.observableScrollview.getCurrentScrollY(), false, false);
    }


    //监听滚动事件
    private String titleColor2;

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

        // ny is the scroll offset as a fraction of the banner height; with height 568.4, scrollY
        // 284 gives ny ≈ 0.50 and a header alpha of about 0.50.
        float ny = ((float) scrollY / height);
        // The back-to-top button appears once the offset passes a fixed 500 pixels, independent of
        // the banner height.
        if (scrollY > 500) {
            mBinding.toTop.setVisibility(View.VISIBLE);
        } else {
            mBinding.toTop.setVisibility(View.INVISIBLE);
        }
        mBinding.homeHeader.headerLayout.setAlpha(1 - ny);
        // The two search bars swap at once at half the banner height rather than blending, while
        // the second scan icon below fades gradually with ny.
        if (ny > 0.5) {
            mBinding.homeHeader.llMainSearch.setAlpha(0);
            mBinding.homeHeader.llMainSearch2.setAlpha(1);
            mBinding.homeHeader.headerLayout2Line.setAlpha(1);
        } else {
            mBinding.homeHeader.llMainSearch.setAlpha(1);
            mBinding.homeHeader.llMainSearch2.setAlpha(0);
            mBinding.homeHeader.headerLayout2Line.setAlpha(0);
        }
        mBinding.homeHeader.ivScan2.setAlpha(ny);
        // The background is only recomputed while the offset lies within the banner height; past
        // it the last colour set stays in place.
        if (ny >= 0 && ny <= 1) {
            if (ny < 0.1) {
                titleColor2 = "#00ffffff";
            } else {
                // Example: scrollY 400 with height 568.4 gives ny ≈ 0.704, (int)(255 × 0.704) =
                // 179 = 0xb3, so the colour is "#b3ffffff", white at about 70% opacity in
                // Color.parseColor's #AARRGGBB form. Because this branch runs only for ny ≥ 0.1,
                // the value is at least 25 (0x19), so it always has two hex digits and at most
                // reaches 0xff.
                titleColor2 = "#" + Integer.toHexString((int) (0xff * ny)) + "ffffff";
            }
            mBinding.homeHeader.headerLayout2.setBackgroundColor(Color.parseColor(titleColor2));
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }


    /**
     * Same thirteen module requests and rebate request as initData, but with isPullToRefresh set
     * to true first, since each getDifferentModuleData call reads the flag immediately.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isPullToRefresh = true;
        // Module types are the strings "1" to "13"; each serves both as the request's type
        // parameter and as the switch key in showDifferentUI and hideDifferentUI, and type "9" is
        // fetched but handled by neither.
        for (int i = 1; i <= 13; i++) {
            String type = String.valueOf(i);
            getDifferentModuleData(type);
        }
        getLimitedRebateList();
    }

    @Override
    protected void initData() {
        // Reloads with the pull flag cleared; onActivityResult also lands here after any returning
        // activity.
        isPullToRefresh = false;
        for (int i = 1; i <= 13; i++) {
            String type = String.valueOf(i);
            getDifferentModuleData(type);
        }

        getLimitedRebateList();
    }

    /**
     * Sends the cached token and SiteType 1, unwraps the reply with RxHelper2.handleResult, moves
     * delivery to the main thread and ties the subscription to the fragment lifecycle. Success
     * fills the rebate section and failure hides it, and both paths call finishRefresh so the pull
     * header is closed even if this reply is the last to arrive.
     */
    private void getLimitedRebateList() {
        Map<String, Object> params = new HashMap<>();
        params.put("Token", CacheLoginUtil.getToken());
        params.put("SiteType", 1);
        ServiceFactory.getInstance().getLimitedRebateList(params)
                .compose(RxHelper2.handleResult())
                .compose(RxScheduler.io_main())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<HomeRebate>(HomeFragment.this, false) {
                    @Override
                    public void onNext(HomeRebate homeRebate) {
                        showRebate(homeRebate);
                        mBinding.smartRefreshLayout.finishRefresh();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBinding.rebateModule.rebateModule.setVisibility(View.GONE);
                        mBinding.smartRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Builds the request for one module type and routes its single reply to that type's section;
     * the type is captured as final so each callback updates the right section even though
     * thirteen requests run at once and replies come back in any order.
     */
    private void getDifferentModuleData(final String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("Token", CacheLoginUtil.getToken());
        params.put("SiteType", 1);
        Flowable<HomeBean> flowable = ServiceFactory.getInstance().getHomeData(type, params)
                .compose(RxHelper2.handleResult())
                .compose(RxScheduler.<HomeBean>io_main());
        // RetrofitCache.load receives the per-type key, the network flowable and the pull flag;
        // how it chooses between cache and network is decided inside that class.
        RetrofitCache.load(HOME_CACHE_KEY + type, flowable, true, isPullToRefresh)
                .switchIfEmpty(new Flowable<HomeBean>() {
                    @Override
                    protected void subscribeActual(Subscriber<? super HomeBean> s) {
                        s.onError(new ApiException("没有相关数据"));
                    }
                })
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<HomeBean>(HomeFragment.this, false) {
                    @Override
                    public void onNext(HomeBean homeBean) {
                        // Every module reply calls finishRefresh, so the refresh header is closed
                        // by whichever of the fourteen replies arrives first.
                        showDifferentUI(type, homeBean);
                        mBinding.smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs RxSubscriber's own error handling first, then hides the section for
                        // this type and ends the refresh.
                        super.onError(e);
                        hideDifferentUI(type);
                        mBinding.smartRefreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * Maps a module type to the outermost view of its section; for included layouts that is the
     * root view inside the included binding. Type "9" and any unknown type change nothing.
     */
    private void hideDifferentUI(String type) {
        switch (type) {
            case "1":
                //banner
                mBinding.banner.setVisibility(View.GONE);
                break;
            case "2":
                //背书
                mBinding.endorsementModule.setVisibility(View.GONE);
                break;
            case "3":
                //九宫格
                mBinding.smallIconRecyclerView.setVisibility(View.GONE);
                break;
            case "4":
                //广告位
                mBinding.advertisement.setVisibility(View.GONE);
                break;
            case "5":
                //自动轮询
                mBinding.advisoryModule.setVisibility(View.GONE);
                break;
            case "6":
                //品牌推荐
                mBinding.brandModule.brandModule.setVisibility(View.GONE);
                break;
            case "7":
                //会员业务
                mBinding.vipModule.vipModule.setVisibility(View.GONE);
                break;
            case "8":
                //分类推荐
                mBinding.hotClassificModule.hotClassificModule.setVisibility(View.GONE);
                break;
            case "10":
                //家电解决方案
                mBinding.largeAppliancesModule.largeAppliancesModule.setVisibility(View.GONE);
                break;
            case "11":
                //手机推荐
                mBinding.phoneModule.phoneModule.setVisibility(View.GONE);
                break;
            case "12":
                //家居设备
                mBinding.homeDevicesModule.homeDevicesModule.setVisibility(View.GONE);
                break;
            case "13":
                //厨电卫浴
                mBinding.kitchenToiletModule.kitchenToiletModule.setVisibility(View.GONE);
                break;
            // 全部数据
            case "9":
            default:
                break;
        }
    }

    /**
     * Dispatches a reply to the show method for its type. Most of those methods also hide their
     * section again when the entry list is null or empty, so a successful but empty reply ends up
     * hidden too.
     */
    private void showDifferentUI(String type, final HomeBean homeBean) {
        switch (type) {
            case "1":
                // 首页轮播图
                showBanner(homeBean);
                break;
            case "2":
                // 背书
                showEndorsement(homeBean);
                break;
            case "3":
                // 九宫格图片上的业务图标
                showSmallIcon(homeBean);
                break;
            case "4":
                showAdvances(homeBean);
                break;
            case "5":
                // 咨询滚动
                showAdvisory(homeBean);
                break;
            case "6":
                // 品牌推荐
                showBrand(homeBean);
                break;
            case "7":
                // 会员特惠
                showVipDiscount(homeBean);
                break;
            case "8":
                // 热卖分类推荐
                showHotClassific(homeBean);
                break;
            case "10":
                // 大家电解决方案
                showAppliances(homeBean);
                break;
            case "11":
                // 手机推荐
                showPhone(homeBean);
                break;
            case "12":
                // 家居设备
                showHomeDevices(homeBean);
                break;
            case "13":
                // 厨电卫浴
                showKitchenToilet(homeBean);
                break;
            case "9":
                // 全部数据接口
            default:
                break;
        }
    }

    private HomeSmallIconAdapter homeSmallIconAdapter;

    /**
     * Clears and refills the icon adapter, then replaces its click listener with one capturing
     * this reply, so adapter position p resolves to entry p of the latest list.
     */
    private void showSmallIcon(final HomeBean homeBean) {
        mBinding.smallIconRecyclerView.setVisibility(View.VISIBLE);
        homeSmallIconAdapter.clear();
        homeSmallIconAdapter.addDatas(homeBean.getAppContentEntity());
        homeSmallIconAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                linkToActivity(position, homeBean.getAppContentEntity());
            }
        });

    }

    /**
     * Builds a fresh AutoPollAdapter for every reply, reattaches it with a vertical layout manager
     * and calls start() on the view only after the adapter is attached; item taps resolve by
     * position in this reply's list.
     */
    private void showAdvisory(final HomeBean homeBean) {
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.advisoryModule.setVisibility(View.GONE);
        } else {
            mBinding.advisoryModule.setVisibility(View.VISIBLE);
            AutoPollAdapter adapter = new AutoPollAdapter(mContext, homeBean.getAppContentEntity());
            mBinding.autoPullRecyclerView.setHasFixedSize(true);
            mBinding.autoPullRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.autoPullRecyclerView.setAdapter(adapter);
            mBinding.autoPullRecyclerView.start();

            adapter.setOnItemClickListener(new AutoPollAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position, HomeBean.AppContentEntityBean data) {
                    linkToActivity(position, homeBean.getAppContentEntity());
                }
            });
        }
    }

    /**
     * Only the first entry is used: its picture fills the advertisement image and a tap follows
     * its link through index 0.
     */
    private void showAdvances(final HomeBean homeBean) {
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.advertisement.setVisibility(View.GONE);
            return;
        }
        mBinding.advertisement.setVisibility(View.VISIBLE);
        GlideHelper.loadUrl(mBinding.advertisement, homeBean.getAppContentEntity().get(0).getPicUrl());
        mBinding.advertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkToActivity(0, homeBean.getAppContentEntity());
            }
        });
    }

    /**
     * 背书
     *
     * @param homeBean
     */
    private void showEndorsement(final HomeBean homeBean) {
        // Writes up to three entry titles into the three fixed text views; entries from index 3
        // onward are ignored, and slots with no entry keep whatever text they already had.
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.endorsementModule.setVisibility(View.GONE);
        } else {
            mBinding.endorsementModule.setVisibility(View.VISIBLE);

            for (int i = 0; i < homeBean.getAppContentEntity().size(); i++) {
                if (i == 0) {
                    mBinding.endorsement1.setText(homeBean.getAppContentEntity().get(0).getTitle());
                } else if (i == 1) {
                    mBinding.endorsement2.setText(homeBean.getAppContentEntity().get(1).getTitle());
                } else if (i == 2) {
                    mBinding.endorsement3.setText(homeBean.getAppContentEntity().get(2).getTitle());
                }
            }
        }
    }

    /**
     * 厨电卫浴
     *
     * @param homeBean
     */
    private void showKitchenToilet(final HomeBean homeBean) {
        // The "more" link is shown only when getIsAll() returns 1; up to three entries fill the
        // fixed product slots with title, subtitle and product image, and further entries are
        // ignored.
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.kitchenToiletModule.kitchenToiletModule.setVisibility(View.GONE);
        } else {
            mBinding.kitchenToiletModule.kitchenToiletModule.setVisibility(View.VISIBLE);
            // The Handler reads this field for the module's "more" and product clicks.
            homeKitchenToilet = homeBean;
            // 设置显隐
            mBinding.kitchenToiletModule.kitchenToiletModuleMore.setVisibility(homeBean.getIsAll() == 1 ? View.VISIBLE : View.GONE);

            mBinding.kitchenToiletModule.kitchenToiletTitle.setText(homeBean.getTitle());
            mBinding.kitchenToiletModule.kitchenToiletSubtitle.setText(homeBean.getSubTitle());

            for (int i = 0; i < homeBean.getAppContentEntity().size(); i++) {
                if (i == 0) {
                    mBinding.kitchenToiletModule.kitchenToiletProductTitle.setText(homeBean.getAppContentEntity().get(0).getTitle());
                    mBinding.kitchenToiletModule.kitchenToiletProductSubtitle.setText(homeBean.getAppContentEntity().get(0).getSubTitle());
                    GlideHelper.loadUrl(mBinding.kitchenToiletModule.kitchenToiletProductImage, homeBean.getAppContentEntity().get(0).getProductImg());
                } else if (i == 1) {
                    mBinding.kitchenToiletModule.kitchenToiletProductTitle2.setText(homeBean.getAppContentEntity().get(1).getTitle());
                    mBinding.kitchenToiletModule.kitchenToiletProductSubtitle2.setText(homeBean.getAppContentEntity().get(1).getSubTitle());
                    GlideHelper.loadUrl(mBinding.kitchenToiletModule.kitchenToiletProductImage2, homeBean.getAppContentEntity().get(1).getProductImg());
                } else if (i == 2) {
                    mBinding.kitchenToiletModule.kitchenToiletProductTitle3.setText(homeBean.getAppContentEntity().get(2).getTitle());
                    mBinding.kitchenToiletModule.kitchenToiletProductSubtitle3.setText(homeBean.getAppContentEntity().get(2).getSubTitle());
                    GlideHelper.loadUrl(mBinding.kitchenToiletModule.kitchenToiletProductImage3, homeBean.getAppContentEntity().get(2).getProductImg());
                }
            }
        }
    }


    /**
     * 家居设备
     *
     * @param homeBean
     */
    private void showHomeDevices(final HomeBean homeBean) {
        // Same layout rules as the kitchen module: "more" visible only when getIsAll() is 1, and
        // at most three entries fill the fixed product slots using getProductImg.
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.homeDevicesModule.homeDevicesModule.setVisibility(View.GONE);
        } else {
            mBinding.homeDevicesModule.homeDevicesModule.setVisibility(View.VISIBLE);
            // The Handler reads this field for clicks.
            homeDevices = homeBean;
            // 设置显隐
            mBinding.homeDevicesModule.homeDevicesModuleMore.setVisibility(homeBean.getIsAll() == 1 ? View.VISIBLE : View.GONE);

            mBinding.homeDevicesModule.homeDevicesTitle.setText(homeBean.getTitle());
            mBinding.homeDevicesModule.homeDevicesSubtitle.setText(homeBean.getSubTitle());

            for (int i = 0; i < homeBean.getAppContentEntity().size(); i++) {
                if (i == 0) {
                    mBinding.homeDevicesModule.homeDevicesProductTitle.setText(homeBean.getAppContentEntity().get(0).getTitle());
                    mBinding.homeDevicesModule.homeDevicesProductSubtitle.setText(homeBean.getAppContentEntity().get(0).getSubTitle());
                    GlideHelper.loadUrl(mBinding.homeDevicesModule.homeDevicesProductImage, homeBean.getAppContentEntity().get(0).getProductImg());
                } else if (i == 1) {
                    mBinding.homeDevicesModule.homeDevicesProductTitle2.setText(homeBean.getAppContentEntity().get(1).getTitle());
                    mBinding.homeDevicesModule.homeDevicesProductSubtitle2.setText(homeBean.getAppContentEntity().get(1).getSubTitle());
                    GlideHelper.loadUrl(mBinding.homeDevicesModule.homeDevicesProductImage2, homeBean.getAppContentEntity().get(1).getProductImg());
                } else if (i == 2) {
                    mBinding.homeDevicesModule.homeDevicesProductTitle3.setText(homeBean.getAppContentEntity().get(2).getTitle());
                    mBinding.homeDevicesModule.homeDevicesProductSubtitle3.setText(homeBean.getAppContentEntity().get(2).getSubTitle());
                    GlideHelper.loadUrl(mBinding.homeDevicesModule.homeDevicesProductImage3, homeBean.getAppContentEntity().get(2).getProductImg());
                }
            }
        }
    }

    /**
     * Stores the module for the Handler, shows "more" only when getIsAll() is 1 and fills up to
     * three product slots; extra entries are ignored.
     */
    private void showPhone(final HomeBean homeBean) {
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.phoneModule.phoneModule.setVisibility(View.GONE);
        } else {
            mBinding.phoneModule.phoneModule.setVisibility(View.VISIBLE);

            phoneBean = homeBean;
            // 设置显隐
            mBinding.phoneModule.phoneModuleMore.setVisibility(homeBean.getIsAll() == 1 ? View.VISIBLE : View.GONE);

            mBinding.phoneModule.phoneTitle.setText(homeBean.getTitle());
            mBinding.phoneModule.phoneSubtitle.setText(homeBean.getSubTitle());

            for (int i = 0; i < homeBean.getAppContentEntity().size(); i++) {
                if (i == 0) {
                    mBinding.phoneModule.phoneProductTitle.setText(homeBean.getAppContentEntity().get(0).getTitle());
                    mBinding.phoneModule.phoneProductSubtitle.setText(homeBean.getAppContentEntity().get(0).getSubTitle());
                    GlideHelper.loadUrl(mBinding.phoneModule.phoneProductImage, homeBean.getAppContentEntity().get(0).getProductImg());
                } else if (i == 1) {
                    mBinding.phoneModule.phoneProductTitle2.setText(homeBean.getAppContentEntity().get(1).getTitle());
                    mBinding.phoneModule.phoneProductSubtitle2.setText(homeBean.getAppContentEntity().get(1).getSubTitle());
                    GlideHelper.loadUrl(mBinding.phoneModule.phoneProductImage2, homeBean.getAppContentEntity().get(1).getProductImg());
                } else if (i == 2) {
                    mBinding.phoneModule.phoneProductTitle3.setText(homeBean.getAppContentEntity().get(2).getTitle());
                    mBinding.phoneModule.phoneProductSubtitle3.setText(homeBean.getAppContentEntity().get(2).getSubTitle());
                    GlideHelper.loadUrl(mBinding.phoneModule.phoneProductImage3, homeBean.getAppContentEntity().get(2).getProductImg());
                }
            }
        }
    }

    /**
     * 大家电解决方案
     *
     * @param homeBean
     */
    private void showAppliances(final HomeBean homeBean) {
        // Unlike the three product modules above, this one has no getIsAll() check for a "more"
        // view, and its images come from getPicUrl rather than getProductImg.
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.largeAppliancesModule.largeAppliancesModule.setVisibility(View.GONE);
        } else {
            mBinding.largeAppliancesModule.largeAppliancesModule.setVisibility(View.VISIBLE);
            appliancesBean = homeBean;

            mBinding.largeAppliancesModule.appliancesTitle.setText(homeBean.getTitle());
            mBinding.largeAppliancesModule.appliancesSubtitle.setText(homeBean.getSubTitle());

            for (int i = 0; i < homeBean.getAppContentEntity().size(); i++) {
                if (i == 0) {
                    mBinding.largeAppliancesModule.appliancesProductTitle.setText(homeBean.getAppContentEntity().get(0).getTitle());
                    mBinding.largeAppliancesModule.appliancesProductSubtitle.setText(homeBean.getAppContentEntity().get(0).getSubTitle());
                    GlideHelper.loadUrl(mBinding.largeAppliancesModule.appliancesProductImage, homeBean.getAppContentEntity().get(0).getPicUrl());
                } else if (i == 1) {
                    mBinding.largeAppliancesModule.appliancesProductTitle2.setText(homeBean.getAppContentEntity().get(1).getTitle());
                    mBinding.largeAppliancesModule.appliancesProductSubtitle2.setText(homeBean.getAppContentEntity().get(1).getSubTitle());
                    GlideHelper.loadUrl(mBinding.largeAppliancesModule.appliancesProductImage2, homeBean.getAppContentEntity().get(1).getPicUrl());
                } else if (i == 2) {
                    mBinding.largeAppliancesModule.appliancesProductTitle3.setText(homeBean.getAppContentEntity().get(2).getTitle());
                    mBinding.largeAppliancesModule.appliancesProductSubtitle3.setText(homeBean.getAppContentEntity().get(2).getSubTitle());
                    GlideHelper.loadUrl(mBinding.largeAppliancesModule.appliancesProductImage3, homeBean.getAppContentEntity().get(2).getPicUrl());
                }
            }
        }
    }

    /**
     * 热卖分类推荐
     *
     * @param homeBean
     */
    private void showHotClassific(final HomeBean homeBean) {
        // Fills up to six slots. Each title gets a horizontal LinearGradient running from x = 0 to
        // x = text size, so with a 42-pixel text size the colour changes over the first 42 pixels
        // and CLAMP holds the end colour for the rest of the title.
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.hotClassificModule.hotClassificModule.setVisibility(View.GONE);
        } else {
            mBinding.hotClassificModule.hotClassificModule.setVisibility(View.VISIBLE);
            hotClassificBean = homeBean;

            mBinding.hotClassificModule.hotClassificTitle.setText(homeBean.getTitle());
            mBinding.hotClassificModule.hotClassificSubtitle.setText(homeBean.getSubTitle());

            for (int i = 0; i < homeBean.getAppContentEntity().size(); i++) {
                if (i == 0) {
                    mBinding.hotClassificModule.hotClassificProductTitle1.setText(homeBean.getAppContentEntity().get(0).getTitle());

                    // Each slot uses its own fixed pair of start and end colours; the shader is
                    // set on the TextView's paint, so it stays until replaced by the next reply.
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, mBinding.hotClassificModule.hotClassificProductTitle1.getPaint().getTextSize(), 0,
                            Color.parseColor("#ff8c10"), Color.parseColor("#f9700C"), Shader.TileMode.CLAMP);
                    mBinding.hotClassificModule.hotClassificProductTitle1.getPaint().setShader(mLinearGradient);
                    mBinding.hotClassificModule.hotClassificProductSubtitle1.setText(homeBean.getAppContentEntity().get(0).getSubTitle());
                    GlideHelper.loadUrl(mBinding.hotClassificModule.hotClassificProduct1, homeBean.getAppContentEntity().get(0).getPicUrl());
                } else if (i == 1) {
                    mBinding.hotClassificModule.hotClassificProductTitle2.setText(homeBean.getAppContentEntity().get(1).getTitle());
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, mBinding.hotClassificModule.hotClassificProductTitle2.getPaint().getTextSize(), 0,
                            Color.parseColor("#4b92ff"), Color.parseColor("#4bb9ff"), Shader.TileMode.CLAMP);
                    mBinding.hotClassificModule.hotClassificProductTitle2.getPaint().setShader(mLinearGradient);
                    mBinding.hotClassificModule.hotClassificProductSubtitle2.setText(homeBean.getAppContentEntity().get(1).getSubTitle());
                    GlideHelper.loadUrl(mBinding.hotClassificModule.hotClassificProduct3, homeBean.getAppContentEntity().get(1).getPicUrl());
                } else if (i == 2) {
                    mBinding.hotClassificModule.hotClassificProductTitle3.setText(homeBean.getAppContentEntity().get(2).getTitle());
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, mBinding.hotClassificModule.hotClassificProductTitle3.getPaint().getTextSize(), 0,
                            Color.parseColor("#ff2d2d"), Color.parseColor("#ff2d68"), Shader.TileMode.CLAMP);
                    mBinding.hotClassificModule.hotClassificProductTitle3.getPaint().setShader(mLinearGradient);
                    mBinding.hotClassificModule.hotClassificProductSubtitle3.setText(homeBean.getAppContentEntity().get(2).getSubTitle());
                    GlideHelper.loadUrl(mBinding.hotClassificModule.hotClassificProduct5, homeBean.getAppContentEntity().get(2).getPicUrl());
                } else if (i == 3) {
                    mBinding.hotClassificModule.hotClassificProductTitle4.setText(homeBean.getAppContentEntity().get(3).getTitle());
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, mBinding.hotClassificModule.hotClassificProductTitle4.getPaint().getTextSize(), 0,
                            Color.parseColor("#8f4bff"), Color.parseColor("#bf6dff"), Shader.TileMode.CLAMP);
                    mBinding.hotClassificModule.hotClassificProductTitle4.getPaint().setShader(mLinearGradient);
                    mBinding.hotClassificModule.hotClassificProductSubtitle4.setText(homeBean.getAppContentEntity().get(3).getSubTitle());
                    GlideHelper.loadUrl(mBinding.hotClassificModule.hotClassificProduct6, homeBean.getAppContentEntity().get(3).getPicUrl());
                } else if (i == 4) {
                    mBinding.hotClassificModule.hotClassificProductTitle5.setText(homeBean.getAppContentEntity().get(4).getTitle());
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, mBinding.hotClassificModule.hotClassificProductTitle5.getPaint().getTextSize(), 0,
                            Color.parseColor("#fdbc20"), Color.parseColor("#ffa82c"), Shader.TileMode.CLAMP);
                    mBinding.hotClassificModule.hotClassificProductTitle5.getPaint().setShader(mLinearGradient);
                    mBinding.hotClassificModule.hotClassificProductSubtitle5.setText(homeBean.getAppContentEntity().get(4).getSubTitle());
                    GlideHelper.loadUrl(mBinding.hotClassificModule.hotClassificProduct7, homeBean.getAppContentEntity().get(4).getPicUrl());
                } else if (i == 5) {
                    mBinding.hotClassificModule.hotClassificProductTitle6.setText(homeBean.getAppContentEntity().get(5).getTitle());
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, mBinding.hotClassificModule.hotClassificProductTitle6.getPaint().getTextSize(), 0,
                            Color.parseColor("#18ebaa"), Color.parseColor("#00d2e5"), Shader.TileMode.CLAMP);
                    mBinding.hotClassificModule.hotClassificProductTitle6.getPaint().setShader(mLinearGradient);
                    mBinding.hotClassificModule.hotClassificProductSubtitle6.setText(homeBean.getAppContentEntity().get(5).getSubTitle());
                    GlideHelper.loadUrl(mBinding.hotClassificModule.hotClassificProduct8, homeBean.getAppContentEntity().get(5).getPicUrl());
                }
            }
        }

    }

    /**
     * 会员特惠日
     */
    private VipAdapter vipAdapter;

    /**
     * Entry 0 feeds the banner image and banner tap, and entries from index 1 onward feed the
     * horizontal list; the guard above ensures at least one entry, so subList(1, size) is valid
     * and empty for a single entry.
     */
    private void showVipDiscount(final HomeBean homeBean) {
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.vipModule.vipModule.setVisibility(View.GONE);
        } else {
            mBinding.vipModule.vipModule.setVisibility(View.VISIBLE);

            // 设置显隐
            mBinding.vipModule.vipDiscountMore.setVisibility(homeBean.getIsAll() == 1 ? View.VISIBLE : View.GONE);
            mBinding.vipModule.vipDiscountMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "more" view opens the module's link value as a web page only when that
                    // value is non-empty.
                    if (!TextUtils.isEmpty(homeBean.getLinkValue())) {
                        GoToActivity.toWeb(getActivity(), homeBean.getLinkValue(), homeBean.getTitle(), null);
                    }
                }
            });

            mBinding.vipModule.vipDiscountBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkToActivity(0, homeBean.getAppContentEntity());
                }
            });

            mBinding.vipModule.vipTitle.setText(homeBean.getTitle());
            mBinding.vipModule.vipSubtitle.setText(homeBean.getSubTitle());
            GlideHelper.loadUrl(mBinding.vipModule.vipDiscountBanner, homeBean.getAppContentEntity().get(0).getPicUrl());

            // The list shown by the adapter is offset by one from the module's entry list because
            // the banner takes index 0.
            List<HomeBean.AppContentEntityBean> productList = homeBean.getAppContentEntity().subList(1, homeBean.getAppContentEntity().size());
            vipAdapter.clear();
            vipAdapter.addDatas(productList);

            vipAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                    // Adds one to map the adapter position back to the full list, e.g. with four
                    // entries the adapter shows three and a tap on adapter position 2 follows
                    // entry 3.
                    linkToActivity(position + 1, homeBean.getAppContentEntity());
                }
            });

            // This adapter-level click opens the login screen with request code 1; on return
            // onActivityResult reloads everything.
            vipAdapter.setOnClickListener(new VipAdapter.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(loginIntent, 1);
                }
            });
        }

    }

    /**
     * 限时优惠
     *
     * @param homeRebate
     */
    private void showRebate(final HomeRebate homeRebate) {
        // Binds up to three rebate products, with price visibility depending on login state, plus
        // product taps and the countdown. rebateBean is set here for showCountdown, which runs
        // once immediately before startTimer takes over once per second.
        if (homeRebate.getAppProducts() == null || homeRebate.getAppProducts().size() == 0) {
            mBinding.rebateModule.rebateModule.setVisibility(View.GONE);
        } else {
            mBinding.rebateModule.rebateModule.setVisibility(View.VISIBLE);

            // 设置显隐
            mBinding.rebateModule.rebateMoreContain.setVisibility(homeRebate.getIsAll() == 1 ? View.VISIBLE : View.GONE);
            // Opens the rebate's link value as a web page, and only when it is non-empty.
            mBinding.rebateModule.rebateMoreContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(homeRebate.getLinkValue())) {
                        GoToActivity.toWeb(getActivity(), homeRebate.getLinkValue(), homeRebate.getTitle(), null);
                    }
                }
            });
            rebateBean = homeRebate;
            mBinding.rebateModule.rebateModuleTitle.setText(homeRebate.getTitle());

            for (int i = 0; i < homeRebate.getAppProducts().size(); i++) {
                if (i == 0) {
                    GlideHelper.loadUrl(mBinding.rebateModule.rebateProductImg, homeRebate.getAppProducts().get(i).getProductImg());
                    // 没有权限
                    if (homeRebate.getAppProducts().get(i).getIsShowPrice() != 1 && !CacheLoginUtil.isLogin()) {
                        // The price is hidden only when the product's IsShowPrice is not 1 and
                        // nobody is logged in: IsShowPrice 0 while logged out shows the login
                        // prompt, while IsShowPrice 1 or any logged-in state shows the formatted
                        // price. The three slots open login with request codes 1, 2 and 3, and
                        // each code leads back to initData.
                        mBinding.rebateModule.rebateProductPrice.setText("登录查看提货价");
                        mBinding.rebateModule.rebateProductPrice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(new Intent(mContext, LoginActivity.class), 1);
                            }
                        });
                    } else {
                        mBinding.rebateModule.rebateProductPrice.setText(String.valueOf("¥" + StringUtil.format(homeRebate.getAppProducts().get(i).getProductPrice())));
                        // Clearing the listener and clickability matters after a reload: a slot
                        // that showed the login prompt earlier would otherwise keep opening the
                        // login screen.
                        mBinding.rebateModule.rebateProductPrice.setOnClickListener(null);
                        mBinding.rebateModule.rebateProductPrice.setClickable(false);
                    }
                    mBinding.rebateModule.rebateProductName.setText(homeRebate.getAppProducts().get(i).getProductName());
                    //商品的标签名称
                    mBinding.rebateModule.productLable.setDegrees(-15);
                    mBinding.rebateModule.productLable.setText(homeRebate.getAppProducts().get(i).getProductLable());

                } else if (i == 1) {
                    GlideHelper.loadUrl(mBinding.rebateModule.rebateProductImg2, homeRebate.getAppProducts().get(i).getProductImg());
                    if (homeRebate.getAppProducts().get(i).getIsShowPrice() != 1 && !CacheLoginUtil.isLogin()) {
                        mBinding.rebateModule.rebateProductPrice2.setText("登录查看提货价");
                        mBinding.rebateModule.rebateProductPrice2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(new Intent(mContext, LoginActivity.class), 2);
                            }
                        });
                    } else {
                        mBinding.rebateModule.rebateProductPrice2.setText(String.valueOf("¥" + StringUtil.format(homeRebate.getAppProducts().get(i).getProductPrice())));
                        mBinding.rebateModule.rebateProductPrice2.setOnClickListener(null);
                        mBinding.rebateModule.rebateProductPrice2.setClickable(false);
                    }
                    mBinding.rebateModule.rebateProductName2.setText(homeRebate.getAppProducts().get(i).getProductName());

                    mBinding.rebateModule.productLable2.setDegrees(-15);
                    mBinding.rebateModule.productLable2.setText(homeRebate.getAppProducts().get(i).getProductLable());

                } else if (i == 2) {
                    GlideHelper.loadUrl(mBinding.rebateModule.rebateProductImg3, homeRebate.getAppProducts().get(i).getProductImg());
                    if (homeRebate.getAppProducts().get(i).getIsShowPrice() != 1 && !CacheLoginUtil.isLogin()) {
                        mBinding.rebateModule.rebateProductPrice3.setText("登录查看提货价");
                        mBinding.rebateModule.rebateProductPrice3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(new Intent(mContext, LoginActivity.class), 3);
                            }
                        });
                    } else {
                        mBinding.rebateModule.rebateProductPrice3.setText(String.valueOf("¥" + StringUtil.format(homeRebate.getAppProducts().get(i).getProductPrice())));
                        mBinding.rebateModule.rebateProductPrice3.setOnClickListener(null);
                        mBinding.rebateModule.rebateProductPrice3.setClickable(false);
                    }
                    mBinding.rebateModule.rebateProductName3.setText(homeRebate.getAppProducts().get(i).getProductName());

                    mBinding.rebateModule.productLable3.setDegrees(-15);
                    mBinding.rebateModule.productLable3.setText(homeRebate.getAppProducts().get(i).getProductLable());
                }
            }

            // 商品详情
            mBinding.rebateModule.rebateModuleProduct1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first product always exists here because the list is non-empty; its PID
                    // is passed as a string under "pid" to the product detail page.
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", String.valueOf(homeRebate.getAppProducts().get(0).getPID()));
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.PRODUCT_DETAIL, bundle);
                }
            });

            mBinding.rebateModule.rebateModuleProduct2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second and third slots check the list size at tap time, so a slot
                    // without a product ignores taps instead of indexing past the end.
                    if (homeRebate.getAppProducts().size() <= 1) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", String.valueOf(homeRebate.getAppProducts().get(1).getPID()));
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.PRODUCT_DETAIL, bundle);
                }
            });

            mBinding.rebateModule.rebateModuleProduct3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeRebate.getAppProducts().size() <= 2) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", String.valueOf(homeRebate.getAppProducts().get(2).getPID()));
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.PRODUCT_DETAIL, bundle);
                }
            });
            // 显示倒计时
            showCountdown();

            // 启动倒计时
            startTimer();
        }

    }

    private void showCountdown() {
        if (rebateBean != null) {
            // The end time is first reformatted by StringUtil.getMyTime and then parsed with the
            // pattern "yyyy-MM-dd HH:mm:ss" into milliseconds.
            long end = StringUtil.stringToLong(StringUtil.getMyTime(rebateBean.getEndTime()), "yyyy-MM-dd HH:mm:ss");
            //获取系统当前时间的毫秒数
            long current = System.currentTimeMillis();
            //相差的毫秒数
            long till = end - current;
            // till is the remaining time in milliseconds, e.g. an end of 12:00:00 read at 11:00:00
            // gives 3,600,000; DateUtil splits it into the hour, minute and second values shown in
            // the three text views.
            long hours = DateUtil.getHoursDiff2(till);
            long minutes = DateUtil.getMinutesDiff(till);
            long second = DateUtil.getSecondDiff(till);
            // 剩余时间
            mBinding.rebateModule.hours.setText(DateUtil.getMyTimeDiff(hours));
            mBinding.rebateModule.minutes.setText(DateUtil.getMyTimeDiff(minutes));
            mBinding.rebateModule.second.setText(DateUtil.getMyTimeDiff(second));
        }
    }


    /**
     * 开启计时器
     */
    private void startTimer() {
        // 先停止已有的计时器，避免重复计时
        if (timer != null) {
            // Cancelling first keeps at most one timer ticking, since showRebate and onStart can
            // both call this.
            timer.cancel();
        }
        // A new TimerTask is created each time because a java.util.TimerTask that has already been
        // scheduled cannot be scheduled again.
        task = new TimerTask() {
            @Override
            public void run() {
                // run() executes on the Timer's background thread, so it only posts a message and
                // the views are updated in handleMessage.
                handler.sendEmptyMessage(0);
            }
        };

        timer = new Timer();
        // Zero delay and a 1000 ms period: the first tick comes at once, then one tick about every
        // second.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Created without a Looper argument during field initialisation, so it delivers on the looper
     * of the thread that constructs the fragment; the message code 0 is not inspected.
     */
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //处理UI变化
            showCountdown();
        }
    };

    private BrandAdapter brandAdapter;

    /**
     * Stores the reply in brandBean, refills the two-column adapter and installs a listener that
     * reads brandBean at tap time, so position p follows entry p of the latest brand reply.
     */
    private void showBrand(final HomeBean homeBean) {
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.brandModule.brandModule.setVisibility(View.GONE);
        } else {
            mBinding.brandModule.brandModule.setVisibility(View.VISIBLE);
            this.brandBean = homeBean;

            mBinding.brandModule.brandTitle.setText(homeBean.getTitle());
            mBinding.brandModule.brandSubtitle.setText(homeBean.getSubTitle());

            brandAdapter.clear();
            brandAdapter.addDatas(homeBean.getAppContentEntity());

            brandAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                    linkToActivity(position, brandBean.getAppContentEntity());
                }
            });
        }

    }

    /**
     * Banner image URLs; the list is reused and cleared before each refill so URLs do not pile up
     * across refreshes.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Collects every entry's picture URL in order, so banner position p corresponds to entry p
     * when a banner tap reaches linkToActivity.
     */
    private void showBanner(final HomeBean homeBean) {
        if (homeBean.getAppContentEntity() == null || homeBean.getAppContentEntity().size() == 0) {
            mBinding.banner.setVisibility(View.GONE);
        } else {
            mBinding.banner.setVisibility(View.VISIBLE);

            imgUrls.clear();

            for (HomeBean.AppContentEntityBean appContentEntityBean : homeBean.getAppContentEntity()) {
                imgUrls.add(appContentEntityBean.getPicUrl());
            }

            mBinding.banner.setImages(imgUrls).setImageLoader(new GlideImageLoader()).start();
            mBinding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    linkToActivity(position, homeBean.getAppContentEntity());
                }
            });
        }

    }

    /**
     * Follows a module-level link using the module's own link type, value and title; link types
     * other than 1, 2, 17, 18, 19 and 21 do nothing.
     */
    private void linkToActivity2(HomeBean homeBean) {
        switch (homeBean.getLinkType()) {
            case 1:
                if (!TextUtils.isEmpty(homeBean.getLinkValue())) {
                    GoToActivity.toWeb(getActivity(), homeBean.getLinkValue(), homeBean.getTitle(), null);
                }
                break;
            case 2:
                Bundle bundle2 = new Bundle();
                // For type 2 the module's link value is used as the product id, whereas
                // linkToActivity takes the entry's PID.
                bundle2.putString("pid", homeBean.getLinkValue());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.PRODUCT_DETAIL, bundle2);
                break;

            // Types 17 and 18 both pass the link value under "type_id" to the search page, so both
            // open the same kind of filtered search.
            case 17: // 二级分类ID(即平台分类)
                Bundle bundle17 = new Bundle();
                bundle17.putString("type_id", homeBean.getLinkValue());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle17);
                break;

            case 18: // 二级分类名称(即平台分类)
                Bundle bundle18 = new Bundle();
                bundle18.putString("type_id", homeBean.getLinkValue());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle18);
                break;

            case 19: // 品牌
                Bundle bundle19 = new Bundle();
                bundle19.putString("brand_id", homeBean.getLinkValue());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle19);
                break;

            // Same exact-text matching as case 21 in linkToActivity, applied to the module's own
            // link value.
            case 21: // 系统功能
                if (TextUtils.equals("货源", homeBean.getLinkValue())) {
                    // 去货源系统
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.SUPPLY);
                } else if (TextUtils.equals("仓库", homeBean.getLinkValue())) {
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.DEPOSITORY);

                } else if (TextUtils.equals("集采", homeBean.getLinkValue())) {
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.PURCHASE);

                } else if (TextUtils.equals("一件代发", homeBean.getLinkValue())) {
                    Bundle bundle = new Bundle();
                    // This branch opens search with min_batch set to 1 rather than opening a
                    // dedicated page.
                    bundle.putInt("min_batch", 1);
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle);

                } else if (TextUtils.equals("企业认证", homeBean.getLinkValue())) {
                    // 查看认证状态
                    if (CacheLoginUtil.isLogin()) {
                        // Logged-in users get their certification status checked on the server;
                        // everyone else is sent to login first.
                        checkVerifyState();
                    } else {
                        toLogin();
                    }

                } else {
                    if (!TextUtils.isEmpty(homeBean.getLinkValue())) {
                        GoToActivity.toWeb(getActivity(), homeBean.getLinkValue(), homeBean.getTitle(), null);
                    }
                }
                break;
        }
    }

    /**
     * 按条目的链接类型跳转
     *
     * @param position
     */
    private void linkToActivity(int position, List<HomeBean.AppContentEntityBean> appContentEntityBeanList) {
        // Logs the list size and requested position, then acts only when position is smaller than
        // the size; e.g. size 3 with position 3 does nothing. Link types that are not handled
        // below are ignored.
        LogUtil.e(TAG, "SIZE:  " + appContentEntityBeanList.size() + "  position:  " + position);
        if (appContentEntityBeanList.size() > position) {
            HomeBean.AppContentEntityBean appContentEntityBean = appContentEntityBeanList.get(position);
            int link_type = appContentEntityBean.getLinkType();
            switch (link_type) {
                case 1: // 外部链接(网页)
                    if (!TextUtils.isEmpty(appContentEntityBean.getLinkValue())) {
                        GoToActivity.toWeb(getActivity(), appContentEntityBean.getLinkValue(), appContentEntityBean.getTitle(), null);
                    }
                    break;

                case 2: // 商品详情
                    Bundle bundle2 = new Bundle();
                    // Product detail takes the entry's PID, not its link value, and passes it as a
                    // string under "pid".
                    bundle2.putString("pid", appContentEntityBeanList.get(position).getPID());
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.PRODUCT_DETAIL, bundle2);
                    break;

                case 17: // 二级分类ID(即平台分类)
                    Bundle bundle17 = new Bundle();
                    // Category links pass the link value under "type_id", and brand links under
                    // "brand_id", to the same search page.
                    bundle17.putString("type_id", appContentEntityBean.getLinkValue());
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle17);
                    break;

                case 18: // 二级分类名称(即平台分类)
                    Bundle bundle18 = new Bundle();
                    bundle18.putString("type_id", appContentEntityBean.getLinkValue());
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle18);
                    break;

                case 19: // 品牌
                    Bundle bundle19 = new Bundle();
                    bundle19.putString("brand_id", appContentEntityBean.getLinkValue());
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle19);
                    break;

                // The link value selects a built-in page by its exact text. Any value that matches
                // no branch is opened as a web page if it is non-empty.
                case 21: // 系统功能
                    if (TextUtils.equals("货源", appContentEntityBean.getLinkValue())) {
                        // 去货源系统
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.SUPPLY);
                    } else if (TextUtils.equals("仓库", appContentEntityBean.getLinkValue())) {
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.DEPOSITORY);

                    } else if (TextUtils.equals("集采", appContentEntityBean.getLinkValue())) {
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.PURCHASE);

                    } else if (TextUtils.equals("一件代发", appContentEntityBean.getLinkValue())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("min_batch", 1);
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle);

                    } else if (TextUtils.equals("企业认证", appContentEntityBean.getLinkValue())) {
                        // 查看认证状态
                        if (CacheLoginUtil.isLogin()) {
                            checkVerifyState();
                        } else {
                            toLogin();
                        }


                    } else {
                        if (!TextUtils.isEmpty(appContentEntityBean.getLinkValue())) {
                            GoToActivity.toWeb(getActivity(), appContentEntityBean.getLinkValue(), appContentEntityBean.getTitle(), null);
                        }
                    }
                    break;
            }
        }

    }


    /**
     * Queries the certification state for the cached user id. This request skips
     * RxHelper2.handleResult, so onNext receives the raw HttpResult2 and checks its status itself.
     */
    private void checkVerifyState() {
        ServiceFactory.getInstance().checkCertificationState(CacheLoginUtil.getUserId())
                .compose(RxScheduler.io_main())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<HttpResult2<VerifyInfo>>(HomeFragment.this, false) {
                    @Override
                    public void onNext(HttpResult2<VerifyInfo> httpResult2) {
                        // A true status with data means a certification record exists and its
                        // auditing value is shown; anything else leads logged-in users to the
                        // company-information submission page with their phone number.
                        if (httpResult2.isStatus() && httpResult2.getData() != null) {
                            // Stored in a field because toCertificationStateFragment reads the
                            // value from there rather than taking a parameter.
                            HomeFragment.this.auditing = httpResult2.getData().getAuditing();
                            toCertificationStateFragment();
                        } else {
                            // 没有数据  去提交认证
                            if (CacheLoginUtil.isLogin()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("phone_no", CacheLoginUtil.getPhoneNo());
                                UIHelper.showSimpleBack(mContext, SimpleBackPage.SUBMITED_COMPANY_INFO, bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after RxSubscriber's own error handling and shows a fixed failure
                        // message.
                        ToastUtil.showToast("获取认证状态失败");
                    }
                });
    }

    /**
     * Last auditing value from checkVerifyState; it is passed on as "verify_state" and is 0 until
     * the first successful check.
     */
    private int auditing;

    // 跳转认证状态页
    private void toCertificationStateFragment() {
        // Passes the stored auditing value under "verify_state" to the certification state page.
        Bundle bundle = new Bundle();
        bundle.putInt("verify_state", auditing);
        UIHelper.showSimpleBack(mContext, SimpleBackPage.VERIFY_STATE, bundle);
    }

    @Override
    public void onStop() {
        // Only the timer is cancelled; the handler and the last task remain, and a message already
        // queued may still run showCountdown once.
        super.onStop();
        // 停止时取消计时器
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onStart() {
        // Restarts the countdown each time the fragment starts; until showRebate sets rebateBean
        // the ticks change nothing, and a later showRebate cancels this timer and starts its own.
        super.onStart();
        // 启动时重新开启计时器
        startTimer();
    }
}
