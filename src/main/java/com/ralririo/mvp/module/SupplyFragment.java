/*
 * Shows a shop home page built from six separately fetched content modules and a group-purchase
 * card with a live countdown. initData sends one request for each module type from 1 to 6 and one
 * for the purchase card. Each response goes by type to a show method that fills a grid adapter,
 * the banner or image slots, or hides the section when its list is empty or the request fails.
 * Taps from all sections lead into linkToActivity, which picks a destination from the item's link
 * type and link value; some destinations first need a login and a certification-state check.
 * Scrolling fades between two header layouts, using the banner height as the scale. A one-second
 * Timer posts to a main-thread handler that redraws the countdown while the fragment is started.
 */
package com.ralririo.mvp.module;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.GlideImageLoader;
import com.ralririo.mvp.adapter.HotClassificAdapter;
import com.ralririo.mvp.adapter.NewProductAdapter;
import com.ralririo.mvp.adapter.PopularRecommendAdapter;
import com.ralririo.mvp.adapter.SmallIconAdapter;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.SupplyBean;
import com.ralririo.mvp.bean.SupplyPurchaseBean;
import com.ralririo.mvp.bean.VerifyInfo;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.helper.UIHelper;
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
import com.ralririo.view.databinding.FragmentSupplyBinding;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.ActiveWebActivity;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.ui.SaoyisaoActicity;
import com.ralririo.view.ui.SearchActivtiy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the refresh listener so a pull-to-refresh reruns every request, and the scroll
 * callbacks so the header follows the scroll position. View access goes through the binding
 * object, cast to FragmentSupplyBinding.
 */
public class SupplyFragment extends BaseFrameFragment<Object, FragmentSupplyBinding> implements OnRefreshListener, ObservableScrollViewCallbacks {
    /**
     * Picture URLs handed to the banner. The list is cleared and refilled on each banner load, so
     * a refresh replaces the images instead of appending to them.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Last ARGB colour string computed in onScrollChanged for the second header's background.
     */
    private String titleColor2;
    /**
     * Banner height in pixels, set in initView. onScrollChanged divides the scroll offset by it,
     * so it must be set before any scroll callback arrives.
     */
    private float height;
    private SmallIconAdapter smallIconAdapter;
    private HotClassificAdapter hotClassificAdapter;
    private NewProductAdapter newProductAdapter;
    private PopularRecommendAdapter popularRecommendAdapter;
    /**
     * Last module-3 response. The Handler's three active-recommend taps read its list, so it holds
     * data only after that module has loaded with a non-empty list.
     */
    private SupplyBean activeRecommendBean;
    /**
     * Certification value from the last successful status check, later passed to the verify-state
     * page.
     */
    private int auditing;
    /**
     * Purchase card data read by showCountdown, which does nothing while this is still null.
     */
    private SupplyPurchaseBean supplyPurchase;
    /**
     * The single countdown timer. startTimer cancels the old one before replacing it, and onStop
     * cancels it.
     */
    private Timer timer;
    /**
     * Created with the no-argument constructor, so it runs messages on the thread that built the
     * fragment. This lets ticks from the Timer's background thread become view updates, and every
     * message, whatever its what value, redraws the countdown.
     */
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showCountdown();
        }
    };


    /**
     * No intent arguments are read by this page.
     */
    @Override
    protected void handleIntent() {

    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_supply;
    }

    @Override
    protected int getPageTitle() {
        return R.string.find_supply;
    }

    @Override
    protected void initInjector() {


    }

    @Override
    protected void initView() {
        // The base header is hidden because the layout has its own header. A Handler instance is
        // attached to the root binding, the header include and the active-recommend include, so
        // their bound clicks all reach Handler.onClick.
        hideHeaderLayout();
        mBinding.setHandler(new Handler());

        ((FragmentSupplyBinding) mBinding).supplyHeader.setHandler(new Handler());
        ((FragmentSupplyBinding) mBinding).activeRecommendModule.setHandler(new Handler());
        ((FragmentSupplyBinding) mBinding).smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        ((FragmentSupplyBinding) mBinding).smartRefreshLayout.setEnableLoadmore(false);
        ((FragmentSupplyBinding) mBinding).smartRefreshLayout.setOnRefreshListener(this);

        ((FragmentSupplyBinding) mBinding).observableScrollview.setScrollViewCallbacks(this);
        // The banner height is the display width divided by 1.9; for example, a 1080-pixel-wide
        // screen gives about 568 pixels. The value is kept in a field because the scroll fade uses
        // it as its unit.
        height = getActivity().getWindowManager().getDefaultDisplay().getWidth() / (float) 1.9;
        ViewGroup.LayoutParams layoutParams = ((FragmentSupplyBinding) mBinding).banner.getLayoutParams();
        layoutParams.height = (int) height;
        ((FragmentSupplyBinding) mBinding).banner.setLayoutParams(layoutParams);

        ((FragmentSupplyBinding) mBinding).recyclerView.setHasFixedSize(true);
        ((FragmentSupplyBinding) mBinding).recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Each grid turns off nested scrolling so that it moves with the outer observable scroll
        // view, which then keeps sending scroll callbacks. The grids use 4 columns here and for
        // hot classific, 3 for new products and 2 for popular recommends.
        smallIconAdapter = new SmallIconAdapter();
        ((FragmentSupplyBinding) mBinding).recyclerView.setAdapter(smallIconAdapter);
        ((FragmentSupplyBinding) mBinding).recyclerView.setNestedScrollingEnabled(false);


        ((FragmentSupplyBinding) mBinding).hotClassificModule.hotClassificRecyclerView.setHasFixedSize(true);
        ((FragmentSupplyBinding) mBinding).hotClassificModule.hotClassificRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        hotClassificAdapter = new HotClassificAdapter();
        ((FragmentSupplyBinding) mBinding).hotClassificModule.hotClassificRecyclerView.setAdapter(hotClassificAdapter);
        ((FragmentSupplyBinding) mBinding).hotClassificModule.hotClassificRecyclerView.setNestedScrollingEnabled(false);

        ((FragmentSupplyBinding) mBinding).newProductModule.newProductRecyclerView.setHasFixedSize(true);
        ((FragmentSupplyBinding) mBinding).newProductModule.newProductRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        newProductAdapter = new NewProductAdapter();
        ((FragmentSupplyBinding) mBinding).newProductModule.newProductRecyclerView.setAdapter(newProductAdapter);
        ((FragmentSupplyBinding) mBinding).newProductModule.newProductRecyclerView.setNestedScrollingEnabled(false);
        // A click on this adapter's listener starts login with request code 1. When that request
        // returns, onActivityResult reloads the six modules whatever the result code is.
        newProductAdapter.setOnClickListener(new NewProductAdapter.OnClickListener() {
            @Override
            public void onClick(View binding) {
                startActivityForResult(new Intent(mContext, LoginActivity.class), 1);
            }
        });

        ((FragmentSupplyBinding) mBinding).popularRecommendModule.popularRecommendRecyclerView.setHasFixedSize(true);
        ((FragmentSupplyBinding) mBinding).popularRecommendModule.popularRecommendRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        popularRecommendAdapter = new PopularRecommendAdapter();
        ((FragmentSupplyBinding) mBinding).popularRecommendModule.popularRecommendRecyclerView.setAdapter(popularRecommendAdapter);
        ((FragmentSupplyBinding) mBinding).popularRecommendModule.popularRecommendRecyclerView.setNestedScrollingEnabled(false);
        // Same login-then-reload path as the new-product adapter, using the same request code 1.
        popularRecommendAdapter.setOnClickListener(new PopularRecommendAdapter.OnClickListener() {
            @Override
            public void onClick(View binding) {
                startActivityForResult(new Intent(mContext, LoginActivity.class), 1);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with request code 1 reloads modules 1 to 6 so that content requested with the
        // cached token matches the new login state. The purchase card is not requested again here.
        if (requestCode == 1) {//登录后刷新数据
            for (int i = 1; i <= 6; i++) {
                getSupplyData(i);
            }
        }
    }

    @Override
    protected void initData() {
        // Type numbers 1 to 6 mean banner, small icons, active recommend, hot classific, new
        // products and popular recommend in showSupplyData and hideSupplyModule. All seven
        // requests run at once, and their responses can arrive in any order.
        for (int i = 1; i <= 6; i++) {
            getSupplyData(i);
        }
        getSupplyPurchaseData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh reruns the whole load. The first response to arrive, whether success or
        // error, calls finishRefresh and ends the refresh animation.
        initData();
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // No scroll event fires when state is restored, so the header fades are reapplied for the
        // restored scroll offset.
        onScrollChanged(((FragmentSupplyBinding) mBinding).observableScrollview.getCurrentScrollY(), false, false);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // ny is the scroll offset as a fraction of the banner height. With a height of 568, a
        // scrollY of 284 gives 0.5, the switch point below. The first header's alpha of 1 - ny
        // reaches 0 after one banner height.
        float ny = scrollY / height;
        ((FragmentSupplyBinding) mBinding).supplyHeader.headerLayout.setAlpha(1 - ny);
        // Past half the banner height, the first search bar disappears and the second search bar
        // and its divider line appear. This switch is instant, while the header alpha and the scan
        // icon fade gradually.
        if (ny > 0.5) {
            ((FragmentSupplyBinding) mBinding).supplyHeader.llMainSearch.setAlpha(0);
            ((FragmentSupplyBinding) mBinding).supplyHeader.llMainSearch2.setAlpha(1);
            ((FragmentSupplyBinding) mBinding).supplyHeader.headerLayout2Line.setAlpha(1);
        } else {
            ((FragmentSupplyBinding) mBinding).supplyHeader.llMainSearch.setAlpha(1);
            ((FragmentSupplyBinding) mBinding).supplyHeader.llMainSearch2.setAlpha(0);
            ((FragmentSupplyBinding) mBinding).supplyHeader.headerLayout2Line.setAlpha(0);
        }

        ((FragmentSupplyBinding) mBinding).supplyHeader.ivScan2.setAlpha(ny);
        // The background colour changes only while ny is between 0 and 1. Beyond one banner
        // height, the last colour set stays.
        if (ny >= 0f && ny <= 1.0f) {
            // Values below 0.1 use a fully transparent white. This keeps the alpha at two hex
            // digits, because Integer.toHexString gives one digit for 0 to 15 and Color.parseColor
            // accepts only the 6- or 8-digit forms.
            if (ny < 0.1) {
                titleColor2 = "#00ffffff";
            } else {
                // The alpha byte is 255 × ny, truncated and put in front of white. For example, ny
                // 0.5 gives 127, which is "7f", giving "#7fffffff".
                titleColor2 = "#" + Integer.toHexString((int) (255 * ny)) + "ffffff";
            }
            ((FragmentSupplyBinding) mBinding).supplyHeader.headerLayout2.setBackgroundColor(Color.parseColor(titleColor2));
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }


    /**
     * 获取商城模块数据
     *
     * @param type 模块类型 1：banner 2：小模块 3: 活动推荐 4：热门分类 5：新品上市 6：人气推荐
     */
    private void getSupplyData(int type) {
        // Each module request sends the cached login token and SiteType 1, and the type number
        // goes as a string argument.
        Map<String, Object> params = new HashMap<>();
        params.put("Token", CacheLoginUtil.getToken());
        params.put("SiteType", 1);
        // io_main delivers the callbacks on the main thread, so they can touch views.
        // bindToLifecycle ties the subscription to the fragment's lifecycle.
        ServiceFactory.getInstance().getSupplyData(String.valueOf(type), params)
                .compose(RxHelper2.<SupplyBean>handleResult())
                .compose(RxScheduler.io_main())
                .compose(this.<SupplyBean>bindToLifecycle())
                .subscribe(new RxSubscriber<SupplyBean>(this) {
                    @Override
                    public void onNext(SupplyBean supplyBean) {
                        // The type parameter captured here selects which section this response
                        // fills.
                        showSupplyData(type, supplyBean);
                        ((FragmentSupplyBinding) mBinding).smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure hides only this module and leaves the others alone. A later
                        // successful load of the same type sets it visible again.
                        hideSupplyModule(type);
                        ((FragmentSupplyBinding) mBinding).smartRefreshLayout.finishRefresh();
                    }
                });
    }


    //获取失败，隐藏该模块
    private void hideSupplyModule(int type) {
        // A type outside 1 to 6 changes nothing.
        switch (type) {
            case 1:
                ((FragmentSupplyBinding) mBinding).banner.setVisibility(View.GONE);
                break;
            case 2:
                ((FragmentSupplyBinding) mBinding).recyclerView.setVisibility(View.GONE);
                break;
            case 3:
                ((FragmentSupplyBinding) mBinding).activeRecommendModule.activeRecommendModule.setVisibility(View.GONE);
                break;
            case 4:
                ((FragmentSupplyBinding) mBinding).hotClassificModule.hotClassificModule.setVisibility(View.GONE);
                break;
            case 5:
                ((FragmentSupplyBinding) mBinding).newProductModule.newProductModule.setVisibility(View.GONE);
                break;
            case 6:
                ((FragmentSupplyBinding) mBinding).popularRecommendModule.popularRecommendModule.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void showSupplyData(int type, SupplyBean supplyBean) {
        // Uses the same type-to-section mapping as hideSupplyModule, and any other type is
        // ignored.
        switch (type) {
            case 1:
                showBanner(supplyBean);
                break;
            case 2:
                showSmallIcon(supplyBean);
                break;
            case 3:
                showActiveRecommend(supplyBean);
                break;
            case 4:
                showHotClassific(supplyBean);
                break;
            case 5:
                showNewProduct(supplyBean);
                break;
            case 6:
                showPopularRecommend(supplyBean);
                break;
            default:
                break;
        }
    }

    private void showSmallIcon(SupplyBean supplyBean) {
        // A null or empty list hides the icon grid. Otherwise the grid is made visible again,
        // which undoes an earlier hide caused by a failed or empty load.
        if (supplyBean.getAppContentEntity() == null || supplyBean.getAppContentEntity().size() == 0) {
            ((FragmentSupplyBinding) mBinding).recyclerView.setVisibility(View.GONE);
        } else {
            ((FragmentSupplyBinding) mBinding).recyclerView.setVisibility(View.VISIBLE);
            // The adapter is cleared before adding so that a refresh replaces the items instead of
            // stacking a second copy.
            smallIconAdapter.clear();
            smallIconAdapter.addDatas(supplyBean.getAppContentEntity());
            // The listener is set again on each load, so clicks find positions in this response's
            // list and not in an older one.
            smallIconAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                    linkToActivity(position, supplyBean.getAppContentEntity());
                }
            });
        }
    }

    private void showPopularRecommend(SupplyBean supplyBean) {
        // An empty result hides the whole popular-recommend block, title included, not just its
        // grid.
        if (supplyBean.getAppContentEntity() == null || supplyBean.getAppContentEntity().size() == 0) {
            ((FragmentSupplyBinding) mBinding).popularRecommendModule.popularRecommendModule.setVisibility(View.GONE);
        } else {
            ((FragmentSupplyBinding) mBinding).popularRecommendModule.popularRecommendModule.setVisibility(View.VISIBLE);
            ((FragmentSupplyBinding) mBinding).popularRecommendModule.title.setText(supplyBean.getTitle());
            // Same replace-then-rebind pattern as the small icons, with the section title taken
            // from the response.
            popularRecommendAdapter.clear();
            popularRecommendAdapter.addDatas(supplyBean.getAppContentEntity());
            popularRecommendAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                    linkToActivity(position, supplyBean.getAppContentEntity());
                }
            });
        }
    }

    private void showNewProduct(SupplyBean supplyBean) {
        // A null or empty list hides the new-product block. Otherwise it is shown with the
        // response title.
        if (supplyBean.getAppContentEntity() == null || supplyBean.getAppContentEntity().size() == 0) {
            ((FragmentSupplyBinding) mBinding).newProductModule.newProductModule.setVisibility(View.GONE);
        } else {
            ((FragmentSupplyBinding) mBinding).newProductModule.newProductModule.setVisibility(View.VISIBLE);
            ((FragmentSupplyBinding) mBinding).newProductModule.title.setText(supplyBean.getTitle());
            // Replaces the items and rebinds the click listener to this response's list, so a
            // refresh cannot leave stale positions.
            newProductAdapter.clear();
            newProductAdapter.addDatas(supplyBean.getAppContentEntity());
            newProductAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                    linkToActivity(position, supplyBean.getAppContentEntity());
                }
            });
        }
    }

    private void showHotClassific(SupplyBean supplyBean) {
        // The hot-classific block follows the same empty-hides, otherwise-shows rule as the other
        // grids.
        if (supplyBean.getAppContentEntity() == null || supplyBean.getAppContentEntity().size() == 0) {
            ((FragmentSupplyBinding) mBinding).hotClassificModule.hotClassificModule.setVisibility(View.GONE);
        } else {
            ((FragmentSupplyBinding) mBinding).hotClassificModule.hotClassificModule.setVisibility(View.VISIBLE);
            ((FragmentSupplyBinding) mBinding).hotClassificModule.title.setText(supplyBean.getTitle());
            // Items are replaced, not appended, and a click maps its position into the list from
            // this load.
            hotClassificAdapter.clear();
            hotClassificAdapter.addDatas(supplyBean.getAppContentEntity());
            hotClassificAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                    linkToActivity(position, supplyBean.getAppContentEntity());

                }
            });
        }

    }


    /**
     * 获取供应集采模块
     */
    private void getSupplyPurchaseData() {
        // Sends the same token and SiteType parameters as the module requests, but to the purchase
        // endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("Token", CacheLoginUtil.getToken());
        params.put("SiteType", 1);
        ServiceFactory.getInstance().getSupplyPurchaseData(params)
                .compose(RxHelper2.<SupplyPurchaseBean>handleResult())
                .compose(RxScheduler.io_main())
                .compose(this.<SupplyPurchaseBean>bindToLifecycle())
                .subscribe(new RxSubscriber<SupplyPurchaseBean>(this) {
                    @Override
                    public void onNext(SupplyPurchaseBean supplyPurchaseBean) {
                        // A success also ends the refresh animation, like the module callbacks.
                        showSupplyPurchase(supplyPurchaseBean);
                        ((FragmentSupplyBinding) mBinding).smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((FragmentSupplyBinding) mBinding).purchaseModule.purchaseModule.setVisibility(View.GONE);
                        ((FragmentSupplyBinding) mBinding).smartRefreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * 供应集采
     */
    private void showSupplyPurchase(final SupplyPurchaseBean supplyPurchaseBean) {
        // A null result hides the purchase card and leaves supplyPurchase as it was.
        if (supplyPurchaseBean == null) {
            ((FragmentSupplyBinding) mBinding).purchaseModule.purchaseModule.setVisibility(View.GONE);
        } else {
            ((FragmentSupplyBinding) mBinding).purchaseModule.purchaseModule.setVisibility(View.VISIBLE);
            // Stored so that the timer-driven showCountdown can read the end date on each tick.
            supplyPurchase = supplyPurchaseBean;
            GlideHelper.loadUrl(((FragmentSupplyBinding) mBinding).purchaseModule.productImage, supplyPurchaseBean.getActImgM());
            ((FragmentSupplyBinding) mBinding).purchaseModule.productName.setText(supplyPurchaseBean.getProductName());
            ((FragmentSupplyBinding) mBinding).purchaseModule.subTitle.setText(supplyPurchaseBean.getSubHeadTitle());
            ((FragmentSupplyBinding) mBinding).purchaseModule.purchasePrice.setText(StringUtil.getMyMoney(supplyPurchaseBean.getGroupPrice()));
            ((FragmentSupplyBinding) mBinding).purchaseModule.deposit.setText(String.valueOf("¥" + StringUtil.format(supplyPurchaseBean.getDeposit())));
            // The progress fraction is units sold divided by the minimum target quantity. For
            // example, 30 sold of 120 gives 0.25, shown as percentage text and as progress 25.
            double percent = supplyPurchaseBean.getSaleNumber() / supplyPurchaseBean.getTargetMinQuantity();
            ((FragmentSupplyBinding) mBinding).purchaseModule.percent.setText(StringUtil.toPercent(percent));
            ((FragmentSupplyBinding) mBinding).purchaseModule.progressBar.setProgress((int) (100 * percent));
            ((FragmentSupplyBinding) mBinding).purchaseModule.saleNum.setText(String.valueOf("已售" + (int) supplyPurchaseBean.getSaleNumber() + "件"));
            ((FragmentSupplyBinding) mBinding).purchaseModule.purchaseModule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The product ID is passed as a string under the key product_id to the
                    // purchase detail page.
                    bundle.putString("product_id", String.valueOf(supplyPurchaseBean.getID()));
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.PURCHASE_DETAIL, bundle);
                }
            });

            ((FragmentSupplyBinding) mBinding).purchaseModule.nextNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.PURCHASE);
                }
            });

            // The countdown is drawn once straight away so it is not blank, and then the ticking
            // starts. The timer's zero-delay first tick also redraws it.
            showCountdown();
            startTimer();
        }

    }


    /**
     * 倒计时
     */
    private void showCountdown() {
        // The timer can start in onStart before purchase data arrive, and this null check makes
        // those early ticks do nothing.
        if (supplyPurchase != null) {
            String groupEndDate = supplyPurchase.getGroupEndDate();
            // The end date string is passed through getMyTime and then parsed with this pattern
            // into epoch milliseconds.
            long lastTime = StringUtil.stringToLong(StringUtil.getMyTime(groupEndDate), "yyyy-MM-dd HH:mm:ss");
            // The remaining time is recomputed from the current clock on every tick, so the
            // display does not depend on the ticks being exactly one second apart.
            long diffTime = lastTime - System.currentTimeMillis();
            long daysDiff = DateUtil.getDaysDiff(diffTime);
            long hoursDiff = DateUtil.getHoursDiff(diffTime);
            long minutesDiff = DateUtil.getMinutesDiff(diffTime);
            long secondDiff = DateUtil.getSecondDiff(diffTime);
            ((FragmentSupplyBinding) mBinding).purchaseModule.days.setText(DateUtil.getMyTimeDiff(daysDiff));
            ((FragmentSupplyBinding) mBinding).purchaseModule.hours.setText(DateUtil.getMyTimeDiff(hoursDiff));
            ((FragmentSupplyBinding) mBinding).purchaseModule.minutes.setText(DateUtil.getMyTimeDiff(minutesDiff));
            ((FragmentSupplyBinding) mBinding).purchaseModule.second.setText(DateUtil.getMyTimeDiff(secondDiff));
        }
    }

    private void startTimer() {
        // stop a previous countdown timer so only one keeps running
        if (timer != null) {
            // Cancelling first stops two timers from both posting ticks. For example, onStart and
            // a purchase load each call this method.
            timer.cancel();
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's own background thread, so it only posts a
                // message; the view work happens in the handler on the main thread.
                handler.sendEmptyMessage(0);
            }
        };
        timer = new Timer();
        // The first tick comes at once, and then one comes every 1000 milliseconds until the timer
        // is cancelled.
        timer.schedule(timerTask, 0, 1000);
    }


    private void showActiveRecommend(SupplyBean supplyBean) {
        if (supplyBean.getAppContentEntity() == null || supplyBean.getAppContentEntity().size() == 0) {
            ((FragmentSupplyBinding) mBinding).activeRecommendModule.activeRecommendModule.setVisibility(View.GONE);
        } else {
            ((FragmentSupplyBinding) mBinding).activeRecommendModule.activeRecommendModule.setVisibility(View.VISIBLE);
            ((FragmentSupplyBinding) mBinding).activeRecommendModule.title.setText(supplyBean.getTitle());
            // Kept so that Handler taps on the three image slots can resolve their entries later.
            activeRecommendBean = supplyBean;
            // Only the first three entries are used, in order, for the three image slots; later
            // entries are ignored. A shorter list leaves the unused slots with whatever they
            // showed before.
            for (int i = 0; i < supplyBean.getAppContentEntity().size(); i++) {
                if (i == 0) {
                    GlideHelper.loadUrl(((FragmentSupplyBinding) mBinding).activeRecommendModule.activeRecommendFirst, supplyBean.getAppContentEntity().get(i).getPicUrl());
                } else if (i == 1) {
                    GlideHelper.loadUrl(((FragmentSupplyBinding) mBinding).activeRecommendModule.activeRecommendTwo, supplyBean.getAppContentEntity().get(i).getPicUrl());
                } else if (i == 2) {
                    GlideHelper.loadUrl(((FragmentSupplyBinding) mBinding).activeRecommendModule.activeRecommendThree, supplyBean.getAppContentEntity().get(i).getPicUrl());
                }
            }
        }
    }

    private void showBanner(final SupplyBean supplyBean) {
        if (supplyBean.getAppContentEntity() == null || supplyBean.getAppContentEntity().size() == 0) {
            ((FragmentSupplyBinding) mBinding).banner.setVisibility(View.GONE);
        } else {
            ((FragmentSupplyBinding) mBinding).banner.setVisibility(View.VISIBLE);
            // Clearing here stops a refresh from appending a second set of URLs to the banner.
            banners.clear();
            // Only the picture URLs go to the banner, and a banner click position is mapped back
            // into the same response list.
            for (SupplyBean.AppContentEntityBean appContentEntityBean : supplyBean.getAppContentEntity()) {
                banners.add(appContentEntityBean.getPicUrl());
            }
            ((FragmentSupplyBinding) mBinding).banner.setImages(banners)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            linkToActivity(position, supplyBean.getAppContentEntity());
                        }
                    })
                    .start();
        }
    }


    /**
     * 跳转页面
     */
    private void linkToActivity(int position, List<SupplyBean.AppContentEntityBean> appContentEntity) {
        // Logs the list size and the requested position before the bounds check.
        LogUtil.e(TAG, "SIZE:  " + appContentEntity.size() + "  position:  " + position);
        // A position at or beyond the list size does nothing. This covers the Handler's fixed
        // positions 0 to 2 when module 3 has fewer items.
        if (appContentEntity.size() > position) {
            SupplyBean.AppContentEntityBean appContentEntityBean = appContentEntity.get(position);
            int linkType = appContentEntityBean.getLinkType();//链接类型
            switch (linkType) {
                // Link type 1 opens a web page with the item title, but only when the link value
                // is non-empty.
                case 1://跳转网页
                    if (!TextUtils.isEmpty(appContentEntityBean.getLinkValue())) {//不为空才跳转
                        GoToActivity.toWeb(getActivity(), appContentEntityBean.getLinkValue(), appContentEntityBean.getTitle(), null);
                    }
                    break;
                // Link type 2 opens product detail, passing the item's PID as a string.
                case 2:
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", String.valueOf(appContentEntityBean.getPID()));
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.PRODUCT_DETAIL, bundle);
                    break;
                // Link types 17 and 18 both open search with the link value under type_id.
                case 17://商品分类
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type_id", appContentEntityBean.getLinkValue());
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle1);
                    break;
                case 18:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type_id", appContentEntityBean.getLinkValue());
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle2);

                    break;
                // Link type 19 opens search filtered by brand_id, taken from the link value.
                case 19:// 品牌
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("brand_id", appContentEntityBean.getLinkValue());
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle3);
                    break;
                // For link type 21, the link value names a module and the checks run in order. The
                // platform check compares the title, not the link value, and anything that matches
                // nothing falls through to opening the link value as a web page.
                case 21:// 模块
                    if (TextUtils.equals("货源", appContentEntityBean.getLinkValue())) {
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.SUPPLY);
                    } else if (TextUtils.equals("仓库", appContentEntityBean.getLinkValue())) {
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.DEPOSITORY);
                    } else if (TextUtils.equals("集采", appContentEntityBean.getLinkValue())) {
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.PURCHASE);
                    } else if (TextUtils.equals("一件代发", appContentEntityBean.getLinkValue())) {
                        Bundle bundle4 = new Bundle();
                        // Search is opened with min_batch set to 1 instead of a type or brand
                        // filter.
                        bundle4.putInt("min_batch", 1);
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH, bundle4);
                    } else if (TextUtils.equals("分类", appContentEntityBean.getLinkValue())) {
                        // Switches the main activity to tab index 1 without animation and finishes
                        // the activity hosting this fragment.
                        MainActivity.setCurrentItem(1, false);
                        getActivity().finish();

                    } else if (TextUtils.equals("企业认证", appContentEntityBean.getLinkValue())) {//企业认证
                        // This entry needs a login. A logged-in user goes through the
                        // certification check, and anyone else is sent to login.
                        if (CacheLoginUtil.isLogin()) {
                            checkVerifyState("企业认证", appContentEntityBean);
                        } else {
                            toLogin();
                        }
                    } else if (TextUtils.equals(getString(R.string.find_supply_platform), appContentEntityBean.getTitle())) {
                        // The platform entry also needs a login before the certification check
                        // decides where to go.
                        if (CacheLoginUtil.isLogin()) {
                            checkVerifyState(getString(R.string.find_supply_platform), appContentEntityBean);
                        } else {
                            toLogin();
                        }
                    } else {
                        if (!TextUtils.isEmpty(appContentEntityBean.getLinkValue())) {//不为空才跳转
                            GoToActivity.toWeb(getActivity(), appContentEntityBean.getLinkValue(), appContentEntityBean.getTitle(), null);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 获取认证状态
     */
    private void checkVerifyState(final String content, final SupplyBean.AppContentEntityBean appContentEntityBean) {
        // The status request uses the cached user ID. It is not passed through handleResult, so
        // onNext checks the status flag itself.
        ServiceFactory.getInstance().checkCertificationState(
                CacheLoginUtil.getUserId())
                .compose(RxScheduler.io_main())
                .compose(this.<HttpResult2<VerifyInfo>>bindToLifecycle())
                .subscribe(new RxSubscriber<HttpResult2<VerifyInfo>>(this, false) {
                    @Override
                    public void onNext(HttpResult2<VerifyInfo> verifyInfoHttpResult2) {
                        // auditing is read only when the status flag is true and data is present.
                        if (verifyInfoHttpResult2.isStatus() && verifyInfoHttpResult2.getData() != null) {
                            //已提交审核认证
                            auditing = verifyInfoHttpResult2.getData().getAuditing();
                            // Only the platform entry with auditing equal to 3 opens
                            // ActiveWebActivity with the link value and a source extra. Every
                            // other combination opens the verify-state page.
                            if (TextUtils.equals(content, getString(R.string.find_supply_platform)) && auditing == 3) {
                                Intent intent = new Intent(getActivity(), ActiveWebActivity.class);
                                intent.putExtra("weburl", appContentEntityBean.getLinkValue());
                                intent.putExtra("source", getString(R.string.find_supply_platform));
                                startActivity(intent);
                            } else {
                                toCertificationStateFragment();
                            }
                        } else if (CacheLoginUtil.isLogin()) {
                            //去提交审核
                            Bundle bundle = new Bundle();
                            // With no certification data, a logged-in user is sent to the
                            // company-info submission page with the cached phone number.
                            bundle.putString("phone_no", CacheLoginUtil.getPhoneNo());
                            UIHelper.showSimpleBack(mContext, SimpleBackPage.SUBMITED_COMPANY_INFO, bundle);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling runs, a toast reports that the
                        // certification status could not be fetched.
                        ToastUtil.showToast("获取认证状态失败");
                    }
                });

    }

    private void toCertificationStateFragment() {
        // Passes the auditing value from the last successful status check.
        Bundle bundle = new Bundle();
        bundle.putInt("verify_state", auditing);
        UIHelper.showSimpleBack(mContext, SimpleBackPage.VERIFY_STATE, bundle);
    }


    /**
     * Click target used by data binding. Each pair of IDs comes from the two header layouts, so
     * both versions of the search, scan and back controls do the same thing.
     */
    public class Handler {
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.ll_main_search2:
                case R.id.ll_main_search:
                    startActivity(new Intent(getActivity(), SearchActivtiy.class));
                    break;
                case R.id.iv_scan2:
                case R.id.iv_scan:
                    startActivity(new Intent(getActivity(), SaoyisaoActicity.class));
                    break;
                case R.id.back:
                case R.id.back2:
                    getActivity().finish();
                    break;

                case R.id.active_recommend_first:
                    // The three image slots use the fixed positions 0, 1 and 2 in the last
                    // active-recommend list, matching the order in which showActiveRecommend
                    // filled them.
                    linkToActivity(0, activeRecommendBean.getAppContentEntity());
                    break;
                case R.id.active_recommend_two:
                    linkToActivity(1, activeRecommendBean.getAppContentEntity());
                    break;
                case R.id.active_recommend_three:
                    linkToActivity(2, activeRecommendBean.getAppContentEntity());
                    break;

                default:
                    break;

            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ticking stops while the fragment is not started, so the timer thread stops posting
        // redraws.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer restarts on every start. On the first start, before purchase data exist, its
        // ticks do nothing until supplyPurchase is set.
        startTimer();
    }
}
