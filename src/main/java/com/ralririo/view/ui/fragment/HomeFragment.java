/*
 * Shows a home screen made of six content sections stacked in one RecyclerView through a vlayout
 * DelegateAdapter, and fills them from data pushed back by HomePresenter. onCreateView wires the
 * views, the scroll-driven header fade and pull-to-refresh. It then calls createAllView, which
 * makes every section adapter with empty lists, before mPresenter.subscribe(), so the updateData
 * and updatePurchaseList callbacks always find adapters to fill. Pulling to refresh calls
 * subscribe() again. Taps open the scanner, search, CMS pages or web pages.
 */
package com.ralririo.view.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.brisarex.common.DensityUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.amap.api.location.AMapLocationClient;
import com.ralririo.view.R;
import com.ralririo.view.entity.CommonCmsEntity;
import com.ralririo.view.entity.PurchaseEntity;
import com.ralririo.view.module.home.HomeContract;
import com.ralririo.view.module.home.HomePresenter;
import com.ralririo.view.module.home.adapter.HomeAdapter1_banner;
import com.ralririo.view.module.home.adapter.HomeAdapter2_E4;
import com.ralririo.view.module.home.adapter.HomeAdapter3_AD;
import com.ralririo.view.module.home.adapter.HomeAdapter4_dapaituijian;
import com.ralririo.view.module.home.adapter.HomeAdapter5_youzhihuoyuan;
import com.ralririo.view.module.home.adapter.HomeAdapter6_mngqicaigou;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.SaoyisaoActicity;
import com.ralririo.view.ui.SearchActivtiy;
import com.ralririo.view.ui.base.BaseFragment;
import com.ralririo.view.ui.weget.PullToRefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment  implements HomeContract.View ,View.OnClickListener {


    private static final String TAG = "HomeFragment";
    private HomeContract.Presenter mPresenter;


    private RecyclerView recyclerView;
    private RelativeLayout ll_main_search, header_layout;

    private ImageView iv_scan,iv_scan2;
    /**
     * Request code passed with the login intent started from a section tap in createAllView.
     */
    private int LOGIN = 1;
    boolean isscroll = false;


    public HomeFragment() {
        title = "首页";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused if this runs again, but the presenter
        // and all listeners below are rebuilt each time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
        }
        mPresenter = new HomePresenter(this);


        ll_main_search = view.findViewById(R.id.ll_main_search);
        ll_main_search2 = view.findViewById(R.id.ll_main_search2);
        header_layout2_line=view.findViewById(R.id.header_layout2_line);
        ll_main_search.setOnClickListener(this);
        ll_main_search2.setOnClickListener(this);

        iv_scan = view.findViewById(R.id.iv_scan);
        iv_scan2 = view.findViewById(R.id.iv_scan2);
        iv_scan.setOnClickListener(this);
        iv_scan2.setOnClickListener(this);



        header_layout = view.findViewById(R.id.header_layout);
        header_layout2 = view.findViewById(R.id.header_layout2);


        refreshLayout = view.findViewById(R.id.refreshLayout);


        // The refresh header is closed on a fixed 1000 ms delay, independent of when the
        // re-requested data arrives through updateData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
                mPresenter.subscribe();//这里请求接口的

            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹

        recyclerView = view.findViewById(R.id.recyclerview);
        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders for view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // Removing the previous listener first stops listeners from piling up when onCreateView
        // runs again on the cached view; otherwise each stale listener would also run on every
        // scroll.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //更新当前滚动的变量
                totalDy = getScollYDistance();
                if(totalDy>500){
                    to_top_imv.setVisibility(View.VISIBLE);
                }else{
                    to_top_imv.setVisibility(View.INVISIBLE);
                }
                // ny is the scroll offset as a fraction of a 193dp fade distance. For example,
                // with a fade distance of 400 px and totalDy of 300, ny is 0.75. The first
                // header's alpha becomes 0.25, the second search bar shows instead of the first,
                // and the background below becomes "#bfffffff".
                float ny=totalDy/ (float)DensityUtil.dip2px(getActivity(),193);
                header_layout.setAlpha(1.0f-ny);
                // Past the halfway point the two search bars swap, so only one is visible at a
                // time; onClick treats both the same.
                if(ny>0.5){
                    ll_main_search.setAlpha(0);
                    ll_main_search2.setAlpha(1.0f);
                    header_layout2_line.setAlpha(1.0f);
                }else{
                    ll_main_search.setAlpha(1.0f);
                    ll_main_search2.setAlpha(0);
                    header_layout2_line.setAlpha(0);
                }
                iv_scan2.setAlpha(ny);
                // Below 0 the header background keeps the last color it was given; past the
                // fade distance it is fully opaque.
                if (ny < 0) {
                    return;
                } else if (ny < 0.1) {
                    titleColor2 = "#00ffffff";
                } else {
                    titleColor2 = "#" + Integer.toHexString((int) (255 * Math.min(ny, 1f)))+ "ffffff";
                }

                header_layout2.setBackgroundColor(Color.parseColor(titleColor2));

            }
        });


        to_top_imv = view.findViewById(R.id.to_top_imv);
        to_top_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });


        createAllView(delegateAdapter);

        mPresenter.subscribe();
        return view;
    }



    private PullToRefreshView pull_refresh_view;
    private VirtualLayoutManager layoutManager;
    private int totalDy;
    private SmartRefreshLayout refreshLayout;
    private HomeAdapter1_banner homeAdapter1Banner;
    private HomeAdapter3_AD homeAdapter3Ad;
    private HomeAdapter4_dapaituijian homeAdapter4Dapaituijian;
    private HomeAdapter2_E4 homeAdapter2E4;

    private HomeAdapter5_youzhihuoyuan homeAdapter5Youzhihuoyuan;
    private HomeAdapter6_mngqicaigou homeAdapter6Mngqicaigou;

    private ImageView to_top_imv;
    private String titleColor2;
    private RelativeLayout ll_main_search2;

    private View header_layout2_line;
    private RelativeLayout header_layout2;
    private RecyclerView.OnScrollListener scrollListener;
    private String titleSearchColor;
    public AMapLocationClient mLocationClient = null;


    /**
     * Estimates the scroll offset by taking each item above the first visible one to be as tall as
     * that item. For example, position 2, height 300 and top -50 give 2*300+50 = 650. It relies on
     * a visible child existing at the position the layout manager reports.
     */
    public int getScollYDistance() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Each section adapter starts with empty lists and is filled later by updateData or
     * updatePurchaseList. The order of the adds below sets the top-to-bottom order of the
     * sections.
     */
    private void createAllView(DelegateAdapter delegateAdapter) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();


        // Most taps in the sections resolve through GoToActivity.toCmsView2 with the tapped
        // entity. The second and sixth adapters also have URL callbacks that open a web page.
        homeAdapter1Banner = new HomeAdapter1_banner(getActivity(), new ArrayList<>());
        homeAdapter1Banner.setOnItemClickLitener(new HomeAdapter1_banner.OnItemClickLitener() {
            @Override
            public void onItemClick(CommonCmsEntity commonCmsEntity, int position) {

                GoToActivity.toCmsView2(getActivity(), commonCmsEntity);

            }
        });


        homeAdapter2E4 = new HomeAdapter2_E4(getActivity(), new ArrayList<>());
        homeAdapter2E4.setOnItemClickLitener(new HomeAdapter2_E4.OnItemClickLitener() {
            @Override
            public void onItemClick(CommonCmsEntity commonCmsEntity, int position) {
                GoToActivity.toCmsView2(getActivity(), commonCmsEntity);

            }

            @Override
            public void onItemClick2(String url, int position) {
                GoToActivity.toWeb(activity, url,"","");
            }

            @Override
            public void toLogin() {
                // The login screen is started from activity, not from this fragment, using LOGIN
                // as the request code.
                Intent loginIntent = new Intent();
                loginIntent.setClass(activity, LoginActivity.class);
                activity.startActivityForResult(loginIntent, LOGIN);
            }


        });

        homeAdapter3Ad = new HomeAdapter3_AD(getActivity(), new ArrayList<>());
        homeAdapter3Ad.setOnItemClickLitener(new HomeAdapter3_AD.OnItemClickLitener() {
            @Override
            public void onItemClick(CommonCmsEntity commonCmsEntity, int position) {
                GoToActivity.toCmsView2(getActivity(), commonCmsEntity);
            }
        });
        homeAdapter4Dapaituijian = new HomeAdapter4_dapaituijian(getActivity(), new ArrayList<>());
        homeAdapter4Dapaituijian.setOnItemClickLitener(new HomeAdapter4_dapaituijian.OnItemClickLitener() {
            @Override
            public void onItemClick(CommonCmsEntity commonCmsEntity, int position) {

                GoToActivity.toCmsView2(getActivity(), commonCmsEntity);
            }
        });
        homeAdapter5Youzhihuoyuan = new HomeAdapter5_youzhihuoyuan(getActivity(), new ArrayList<>());


        homeAdapter5Youzhihuoyuan.setOnItemClickLitener(new HomeAdapter5_youzhihuoyuan.OnItemClickLitener() {
            @Override
            public void onItemClick(CommonCmsEntity commonCmsEntity, int position) {
                GoToActivity.toCmsView2(getActivity(), commonCmsEntity);
            }
        });


        // This adapter takes two lists. The left list is filled from updateData type "48" and the
        // right list from updatePurchaseList.
        homeAdapter6Mngqicaigou = new HomeAdapter6_mngqicaigou(getActivity(), new ArrayList<>(), new ArrayList<>());
        homeAdapter6Mngqicaigou.setOnItemClickLitener(new HomeAdapter6_mngqicaigou.OnItemClickLitener() {
            @Override
            public void onItemClick(CommonCmsEntity commonCmsEntity, int position) {
                GoToActivity.toCmsView2(getActivity(), commonCmsEntity);

            }

            @Override
            public void onItemClick2(String purchaseUrl, int position) {
                GoToActivity.toWeb(activity, purchaseUrl, "", "");
            }
        });


        adapters.add(homeAdapter1Banner);
        adapters.add(homeAdapter2E4);


        adapters.add(homeAdapter3Ad);

        adapters.add(homeAdapter4Dapaituijian);
        adapters.add(homeAdapter5Youzhihuoyuan);
        adapters.add(homeAdapter6Mngqicaigou);



        // Setting all sub-adapters at once lets the DelegateAdapter map each global position to a
        // section and its local position.
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    private static final int REQUEST_CODE_GET_AREA = 2;

    @Override
    public void onClick(View v) {
        // Each action has two views, one per header state that the scroll listener toggles, so
        // both ids share a case.
        switch (v.getId()){
            case R.id.iv_scan:
            case R.id.iv_scan2:
                Intent intent = new Intent(getActivity(), SaoyisaoActicity.class);
                startActivity(intent);
                break;
            case R.id.ll_main_search:
            case R.id.ll_main_search2:
                startActivity(new Intent(getActivity(),  SearchActivtiy.class));
                break;
        }
    }






    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }

    @Override
    public void updateData(String type, List<CommonCmsEntity> commonCms) {
        switch (type){
            case "1":
                homeAdapter1Banner.setList(commonCms);
                break;
            case "45":
                homeAdapter2E4.setList(commonCms);
                break;
            case "46":
                homeAdapter3Ad.setList(commonCms);
                break;
            case "37":
                homeAdapter4Dapaituijian.setList(commonCms);
                break;
            case "47":
                homeAdapter5Youzhihuoyuan.setList(commonCms);
                break;//优质货源
            case "48":
                homeAdapter6Mngqicaigou.setLeftList(commonCms);
                break;//集采
            default:
                break;
        }
    }

    @Override
    public void updatePurchaseList(List<PurchaseEntity> purchaseList) {
        // Fills only the right-hand list of the sixth section; its left list comes from
        // updateData.
        homeAdapter6Mngqicaigou.setRightList(purchaseList);
    }


    @Override
    public void showMessage(String msg) {
        // Null or empty messages are dropped, so callers can pass possibly-empty text without
        // showing a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

}
