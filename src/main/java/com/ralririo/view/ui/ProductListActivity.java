/*
 * Shows a searchable goods list with sort buttons, a filter drawer on the end edge and add-to-cart
 * actions. onCreate reads the search criteria from the launching intent, wires the views, then
 * calls loadGoodsData for page 1. Each response replaces or extends the shared goodses list, which
 * GoodsListAdapter reads directly, and rebuilds the drawer's rows from the response's TypeIdDic
 * and Brand_IdDic arrays. The goods RecyclerView's tag holds the paging state that the scroll
 * listener checks before it asks for the next page. Filter picks collect in checkedFilterList and
 * are sent as extra parameters on every load, while sort buttons set SORT_VALUE_FILTER and reload
 * from page 1.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.DensityUtil;
import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.HttpApiParams;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.Goods;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.cache.CartCacheUtil;
import com.ralririo.view.common.ImageUtils;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.entity.AddShoppingCartResult;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.ui.weget.PullToRefreshView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As the header refresh listener, a pull-down on the PullToRefreshView reloads page 1 through
 * onHeaderRefresh; only the header listener is registered in onCreate.
 */
public class ProductListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Values kept as the goods RecyclerView's tag: LOADING while a next-page request is out, MORE
     * when another page may be fetched, COMPLET once a page came back short or a response could
     * not be used.
     */
    private static final int LISTVIEW_DATA_LOADING = 0;
    private static final int LISTVIEW_DATA_MORE = 1;
    private static final int LISTVIEW_DATA_COMPLET = 2;
    /**
     * loadType values for loadGoodsData: REFRESH empties the list and asks for page 1, MORE asks
     * for the page after the goods already held, and DOWNLOAD_REFRESH asks for page 1 without
     * emptying the list first, so its results are appended.
     */
    private final int REFRESH = 0;
    private final int MORE = 1;
    private final int DOWNLOAD_REFRESH = 2;
    private RadioButton perSortRadioButton;
    /**
     * Sent as the "sort" parameter: "0" from the default button, "1" or "2" from the sale button
     * and "3" or "4" from the price button, depending on the arrow direction.
     */
    private String SORT_VALUE_FILTER = "0";//排序参数
    /**
     * Search criteria read from the intent in initSearch; loadGoodsData writes "0" back into
     * productCataId and brandId when they are empty, so later loads reuse that value.
     */
    private String keyword;
    private String productCataId;
    private String brandId;

    /**
     * Puts only the non-empty arguments into the intent, so any left out reads back as null in
     * initSearch. The reorder flag brings an existing instance of this activity to the front of
     * its task instead of stacking another one.
     */
    public static void toActivity(Activity activity, String keyword, String productCataId
            , String brandId, String BigTypeId) {
        Intent intent = new Intent(activity, ProductListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("keyword", keyword);
        }
        if (!TextUtils.isEmpty(productCataId)) {
            intent.putExtra("productCataId", productCataId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            intent.putExtra("brandId", brandId);
        }
        if (!TextUtils.isEmpty(BigTypeId)) {
            intent.putExtra("BigTypeId", BigTypeId);
        }
        activity.startActivity(intent);
    }
    /**
     * Launches the list for an Origin value alone, without the reorder flag; loadGoodsData sends
     * Origin only when it is non-empty.
     */
    public static void toActivity(Activity activity, String Origin) {
        Intent intent = new Intent(activity, ProductListActivity.class);
        if (!TextUtils.isEmpty(Origin)) {
            intent.putExtra("Origin", Origin);
        }
        activity.startActivity(intent);
    }
    /**
     * Shared by addSku and addsssSuk; each call creates and shows a new dialog here, and its
     * callbacks dismiss whatever this field holds when they run.
     */
    private LoadingDailog loadingDailog;
    private String origin;
    private String BigTypeId;


    /**
     * A user who is not logged in is sent to LoginActivity and nothing is added. Otherwise a
     * loading dialog is shown and the repository is asked to add the goods by business id and
     * product id with a fixed "1"; the returned disposable is handed to addDisposable so the base
     * activity can track it.
     */
    public void addSku(Goods goods) {
        if( !CacheLoginUtil.isLogin()){
            startActivity(new Intent(this, LoginActivity.class));
        }else {
            loadingDailog = LoadingDailog.createLoadingDialog(this, R.string.adding);
            loadingDailog.show();
            addDisposable(mAppDataRepository.addProduct(goods.getBusinessId(), String.valueOf(goods.getProduct_Id()), "1", new CallBack<HttpResult2<List<AddShoppingCartResult>>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(HttpResult2<List<AddShoppingCartResult>> result) {
                    loadingDailog.dismiss();
                    // A false status shows the server's message, or the generic add error when
                    // that message is empty.
                    if (result.isStatus()) {
                        Toast.makeText(appContext, "添加成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!TextUtils.isEmpty(result.getMessage())) {
                            Toast.makeText(appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(appContext, R.string.add_suk_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    loadingDailog.dismiss();
                    Toast.makeText(appContext, R.string.add_suk_error, Toast.LENGTH_SHORT).show();
                }
            }));

        }
    }
    /**
     * Created in onCreate; addSku needs it, so no add can happen before onCreate has run.
     */
    private AppDataRepository mAppDataRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppDataRepository = new AppDataRepository();
        pageTitle = "商品列表";
        setContentView(R.layout.goods_list);
        updateCarView();
        // Must run before initHeader and the first loadGoodsData, which both read the keyword, ids
        // and origin it fills in.
        initSearch();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        lvFilter = (RecyclerView) findViewById(R.id.lv_filter);
        LinearLayoutManager filterLLManager = new LinearLayoutManager(this);
        filterLLManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvFilter.setLayoutManager(filterLLManager);
        filterMainAdapter = new FilterMainAdapter();
        lvFilter.setHasFixedSize(true);
        lvFilter.setAdapter(filterMainAdapter);

        lvChildFilter = (RecyclerView) findViewById(R.id.lv_child_filter);
        LinearLayoutManager filterChildLLManager = new LinearLayoutManager(this);
        filterChildLLManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvChildFilter.setLayoutManager(filterChildLLManager);
        lvChildFilter.setHasFixedSize(true);
        filterChildAdapter = new FilterChildAdapter();
        lvChildFilter.setAdapter(filterChildAdapter);

        txtFilterTitle = (TextView) findViewById(R.id.txt_filter_title);
        txtFilterOk = (TextView) findViewById(R.id.txt_filter_ok);
        txt_total_price = (TextView) findViewById(R.id.txt_total_price);
        txt_youhui_price = (TextView) findViewById(R.id.txt_youhui_price);
        txt_jiesuan_btn = (TextView) findViewById(R.id.txt_jiesuan_btn);
        // An empty listener still makes the header clickable, so taps on it are consumed here
        // rather than reaching the views behind it.
        findViewById(R.id.rl_mainheader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        findViewById(R.id.rl_childheader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The checkout text switches the main activity to its shopping cart tab through the static
        // MainActivity.activity reference.
        findViewById(R.id.txt_jiesuan_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.activity.toTab(R.id.tab_shopping_cart);
            }
        });
        findViewById(R.id.imv_filter_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeChildFilter();
            }
        });
        // OK reloads from page 1 with the current checked filters, then closes the drawer.
        txtFilterOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGoodsData(REFRESH, isfilter);
                closeFilter();
            }
        });
        findViewById(R.id.txt_filter_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFilter();
            }
        });
        // Clearing only empties the picks and redraws the rows; no reload happens until OK or
        // another load sends the request without filter parameters.
        findViewById(R.id.txt_clear_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedFilterList.clear();
                filterMainAdapter.notifyDataSetChanged();
            }
        });
        llChildFilter = (LinearLayout) findViewById(R.id.ll_child_filter);
        to_top_imv = (ImageView) findViewById(R.id.to_top_imv);
        to_top_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumping to the top hides the button at once; the scroll listener shows it again
                // once the first visible item is past index 5.
                linearLayoutManager.scrollToPosition(0);
                to_top_imv.setVisibility(View.GONE);
            }
        });
        pull_refresh_view = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
        pull_refresh_view.setOnHeaderRefreshListener(this);
        goodsListView = (RecyclerView) findViewById(R.id.goods_list_view);
        goodsListView.setHasFixedSize(true);
        // The double cast hands the adapter the very same list object as goodses, typed as
        // List<Object> so it can also hold footer and header markers; every change to goodses is
        // what the adapter shows after a notify call.
        adapter = new GoodsListAdapter((List<Object>) ((Object) goodses));
        goodsListView.setAdapter(adapter);
        goodsListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears only when the first visible item is past index 5,
                // for example at index 6.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 5) {
                    to_top_imv.setVisibility(View.VISIBLE);
                } else {
                    to_top_imv.setVisibility(View.GONE);
                }
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                // The tag is an Integer set by loadGoodsData's callbacks or by this listener;
                // going through toString lets it be parsed back to the state value.
                int lvDataState = Integer.valueOf(goodsListView.getTag().toString());
                // Prefetches before the end is reached: with 15 items the next page is asked for
                // once the last visible index reaches 11 while scrolling down (dy > 0).
                if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                    // 是否处于下拉刷新状态&&是否有更多数据
                    if (lvDataState == LISTVIEW_DATA_MORE && lvDataState != LISTVIEW_DATA_COMPLET) {
                        // Marking LOADING first stops further scroll events from sending duplicate
                        // requests; the response sets the tag back to MORE or COMPLET.
                        goodsListView.setTag(LISTVIEW_DATA_LOADING);
                        loadGoodsData(MORE, isfilter);
                    }
                }
            }
        });
        // Sets up the layout manager before the first load, since the scroll listener and the
        // to-top button both read linearLayoutManager.
        setViewLayout(CUREENT_LAYOUT);
        //加载首页
        loadGoodsData(REFRESH, isfilter);
        sortInit();
        initHeader();
    }

    /**
     * Rebuilds the two drawer rows: index 0 has id "TYPE" and holds the category children, index 1
     * has id "PRICE" and holds the brand children, and the child click handler relies on that
     * order. Each child takes its id from KeyName and its label from KeyValue; paramsName becomes
     * the request parameter name, and parentId links it to its row so the main list can show the
     * pick and addCheckedFilter can keep one pick per row.
     */
    private void setFilterDataView(JSONArray TypeIdDic, JSONArray Brand_IdDic) {
        filterBeanList.clear();
        FilterBean filterTypeBean = new FilterBean();
        filterTypeBean.id = "TYPE";
        filterTypeBean.name = "分类";
        filterBeanList.add(filterTypeBean);
        FilterBean filterPriceBean = new FilterBean();
        filterPriceBean.name = "品牌";
        filterPriceBean.id = "PRICE";
        filterBeanList.add(filterPriceBean);
        List<FilterBean> filterPriceList = new ArrayList<>();
        filterPriceBean.childerList = filterPriceList;
        for (int i = 0; i < Brand_IdDic.length(); i++) {
            try {
                JSONObject priceItemJson = Brand_IdDic.getJSONObject(i);
                FilterBean priceFilter = new FilterBean();
                priceFilter.id = priceItemJson.getString("KeyName");
                priceFilter.name = priceItemJson.getString("KeyValue");
                priceFilter.paramsName = "brand";
                priceFilter.parentId = filterPriceBean.id;

                filterPriceList.add(priceFilter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        List<FilterBean> filterTypeList = new ArrayList<>();
        filterTypeBean.childerList = filterTypeList;
        for (int i = 0; i < TypeIdDic.length(); i++) {
            try {
                JSONObject priceItemJson = TypeIdDic.getJSONObject(i);
                FilterBean priceFilter = new FilterBean();
                priceFilter.id = priceItemJson.getString("KeyName");
                priceFilter.name = priceItemJson.getString("KeyValue");
                priceFilter.paramsName = "TypeId";
                priceFilter.parentId = filterTypeBean.id;
                filterTypeList.add(priceFilter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The main list now shares filterBeanList itself, which the clear at the start of this
        // method also empties on the next response.
        filterMainList = filterBeanList;
        filterMainAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the layout toggle, back button and search bar, and shows the current keyword in the
     * search bar.
     */
    private void initHeader() {
        ImageView chang_view_button_imv = (ImageView) findViewById(R.id.chang_view_button_imv);
        chang_view_button_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imgv = (ImageView) v;
                // Switches between the two layouts and swaps the toggle icon to match the layout
                // just chosen.
                if (GRID_LAYOUT == CUREENT_LAYOUT) {
                    setViewLayout(LIST_LAYOUT);
                    imgv.setImageDrawable(getResources().getDrawable(R.drawable.iconfont_list_2));
                } else {
                    setViewLayout(GRID_LAYOUT);
                    imgv.setImageDrawable(getResources().getDrawable(R.drawable.iconfont_list_1));
                }
            }
        });
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RelativeLayout searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
        // Opens the search screen with searchType 1 and finishes this one, so a new search arrives
        // as a fresh instance of this list.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("searchType", 1);
                intent.setClass(ProductListActivity.this, SearchActivtiy.class);
                startActivity(intent);
                finish();
            }
        });
        search_name_txt = (TextView) findViewById(R.id.search_name_txt);
        if (StringUtils.isNotEmpty(keyword)) {
            search_name_txt.setText(keyword);
        }
    }

    /**
     * A brandId or productCataId of "0" is treated as absent here; loadGoodsData still sends "0"
     * for either when it stays empty.
     */
    private void initSearch() {
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brandId");
        if ("0".equals(brandId)) {
            brandId = null;
        }
        productCataId = intent.getStringExtra("productCataId");
        if ("0".equals(productCataId)) {
            productCataId = null;
        }
        keyword = intent.getStringExtra("keyword");
        origin = intent.getStringExtra("Origin");
        BigTypeId = intent.getStringExtra("BigTypeId");
    }

    private static final int GRID_LAYOUT = 2;
    private static final int LIST_LAYOUT = 1;

    /**
     * CUREENT_LAYOUT must be set before the new adapter is attached, because onCreateViewHolder
     * reads it to pick the item layout. Grid uses two columns. GridLayoutManager extends
     * LinearLayoutManager, so one field serves both layouts and the scroll listener's position
     * calls work on either.
     */
    private final void setViewLayout(int layout) {
        this.CUREENT_LAYOUT = layout;
        if (layout == GRID_LAYOUT) {
            linearLayoutManager = new GridLayoutManager(appContext, 2);
        } else if (layout == LIST_LAYOUT) {
            linearLayoutManager = new LinearLayoutManager(appContext);
            ((LinearLayoutManager) linearLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        }
        goodsListView.setLayoutManager(linearLayoutManager);
        // Recreating the adapter discards view holders built for the old layout; the view type
        // alone does not change with the layout, so reused holders would keep the old item views.
        // The null check skips this on the call in onCreate if the adapter has not been made yet.
        if (null != adapter) {
            goodsListView.setHasFixedSize(true);
            adapter = new GoodsListAdapter((List<Object>) ((Object) goodses));
            goodsListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    /**
     * The header is closed from loadGoodsData's callbacks once a response or error arrives.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        loadGoodsData(REFRESH, isfilter);
    }

    /**
     * Wires every child of the sort group. The child with id popularity_rb opens the filter drawer
     * with the child panel hidden instead of sorting. Every other button toggles its own
     * direction, resets the previous button's arrow, sets SORT_VALUE_FILTER and reloads page 1.
     */
    public void sortInit() {
        RadioGroup sortRG = (RadioGroup) findViewById(R.id.sort_rg);
        int count = sortRG.getChildCount();
        for (int i = 0; i < count; i++) {
            if (sortRG.getChildAt(i).getId() == R.id.popularity_rb) {
                sortRG.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llChildFilter.setVisibility(View.GONE);
                        drawerLayout.openDrawer(Gravity.END);
                        filterMainAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                final RadioButton radioButton = (RadioButton) sortRG.getChildAt(i);
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RadioButton rvb = (RadioButton) v;
                        // Each button keeps its direction in its own tag: none, then "UP", then
                        // "DOWN", then "UP" again; the default button keeps no direction and shows
                        // no arrow.
                        String sortStatus = (String) v.getTag();
                        if (v.getId() != R.id.default_rb) {
                            Drawable drawable = null;
                            if (null == sortStatus) {
                                sortStatus = "UP";
                                drawable = ImageUtils.getDrawable(v.getContext(), R.drawable.tab_btn_down);
                            } else if ("UP".equals(sortStatus)) {
                                sortStatus = "DOWN";
                                drawable = ImageUtils.getDrawable(v.getContext(), R.drawable.tab_btn_up);
                            } else if ("DOWN".equals(sortStatus)) {
                                sortStatus = "UP";
                                drawable = ImageUtils.getDrawable(v.getContext(), R.drawable.tab_btn_down);
                            }
                            // setCompoundDrawables draws with the drawable's own bounds, so the
                            // bounds must be set first or the arrow is not shown at its size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            rvb.setCompoundDrawables(null, null, drawable, null);
                            v.setTag(sortStatus);
                        }
                        // 还原上一个排序按钮的箭头
                        if (perSortRadioButton != null && perSortRadioButton.getId() != rvb.getId() && perSortRadioButton.getId() != R.id.default_rb) {
                            Drawable perDrawable = ImageUtils.getDrawable(v.getContext(), R.drawable.tab_btn_hui);
                            perDrawable.setBounds(0, 0, perDrawable.getMinimumWidth(), perDrawable.getMinimumHeight());
                            perSortRadioButton.setCompoundDrawables(null, null, perDrawable, null);
                        }
                        // Traced: sale at "UP" sends "1" and at "DOWN" sends "2"; price at "UP"
                        // sends "3" and at "DOWN" sends "4"; default always sends "0".
                        switch (v.getId()) {
                            case R.id.default_rb:
                                SORT_VALUE_FILTER = "0";
                                break;
                            case R.id.sale_rb:
                                if ("UP".equals(sortStatus)) {
                                    SORT_VALUE_FILTER = "1";
                                } else {
                                    SORT_VALUE_FILTER = "2";
                                }
                                break;
                            case R.id.price_rb:
                                if ("UP".equals(sortStatus)) {
                                    SORT_VALUE_FILTER = "3";
                                } else {
                                    SORT_VALUE_FILTER = "4";
                                }
                        }
                        perSortRadioButton = rvb;
                        loadGoodsData(REFRESH, isfilter);
                    }
                });
            }
        }
    }

    public void updateCarView() {
    }

    /**
     * Page number comes from the goods already held: a MORE load with 30 goods asks for page 3,
     * while REFRESH and DOWNLOAD_REFRESH ask for page 1. REFRESH empties the list at once, so the
     * screen is blank until the response arrives.
     */
    public synchronized void loadGoodsData(final int loadType, boolean isfilter) {
        final int pindx;
        if (loadType == MORE) {
            pindx = goodses.size() / 15 + 1;
        } else {
            pindx = 1;
            if (loadType == REFRESH) {
                goodses.clear();
                adapter.notifyDataSetChanged();
            }
        }
        HttpApiParams httpApiParams = new HttpApiParams();

        // When isfilter is false, the base criteria are sent: empty category, brand and BigTypeId
        // become "0" and are written back to their fields, while keyword, sort and Origin are
        // added only when non-empty.
        if (!isfilter) {
            if (StringUtils.isEmpty(productCataId)) {
                productCataId = "0";
            }
            if (StringUtils.isNotEmpty(keyword)) {
                httpApiParams.addParams("keywords", keyword);
            }

            if (StringUtils.isEmpty(brandId)) {
                brandId = "0";
            }
            if (StringUtils.isNotEmpty(SORT_VALUE_FILTER)) {
                httpApiParams.addParams("sort", SORT_VALUE_FILTER);
            }
            httpApiParams.addParams("brand", brandId);
            if (StringUtils.isEmpty(BigTypeId)) {
                BigTypeId = "0";
            }
            httpApiParams.addParams("BigTypeId", BigTypeId);
            httpApiParams.addParams("TypeId", productCataId);
            if (!TextUtils.isEmpty(origin)) {
                httpApiParams.addParams("Origin", origin);
            }
        }
        // Each checked filter adds its paramsName with its id; how a name already added above,
        // such as "brand", is treated depends on HttpApiParams.
        if (checkedFilterList != null && checkedFilterList.size() > 0) {
            for (FilterBean f : checkedFilterList) {
                httpApiParams.addParams(f.paramsName, f.id);
            }
        }
        // The page size "15" must match the 15 used for the page number and for the short-page
        // check below.
        Api.searchproduct(httpApiParams, "" + (pindx), "15", appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                TTLog.e("产品列表     ", s);
                JSONObject jsonObject;
                // A body that is not JSON ends paging, hides the list when this was page 1 and
                // closes the refresh header.
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    goodsListView.setTag(LISTVIEW_DATA_COMPLET);
                    if (pindx == 1) {
                        goodsListView.setVisibility(View.GONE);
                    }
                    if (loadType == REFRESH) {
                        pull_refresh_view.onHeaderRefreshComplete();
                    }
                    return;
                }
                try {
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    // A non-normal header code shows its message, closes the refresh header and
                    // lets a failed next page be asked for again.
                    if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                        if (loadType == REFRESH) {
                            pull_refresh_view.onHeaderRefreshComplete();
                        } else if (loadType == MORE) {
                            goodsListView.setTag(LISTVIEW_DATA_MORE);
                        }
                        return;
                    }
                    // A response without a "list" array ends paging and leaves the current goods
                    // as they were.
                    JSONArray jsonArray = JSONUtil.getJSONArray(jsonObject, "list");
                    if (jsonArray == null) {
                        goodsListView.setTag(LISTVIEW_DATA_COMPLET);
                        return;
                    }

                    if (jsonArray != null) {
                        int length = jsonArray.length();
                        // Goods are parsed into a temporary list first, so a bad item throws
                        // before goodses changes and the catch below only hides the list.
                        List<Goods> tempList = new ArrayList<Goods>();
                        for (int i = 0; i < length; i++) {
                            tempList.add(Goods.parseJson(jsonArray.getJSONObject(i)));
                        }
                        // Clearing again here means a refresh response replaces whatever was added
                        // while it was pending instead of appending to it.
                        if (loadType == REFRESH) {
                            goodses.clear();
                            pull_refresh_view.onHeaderRefreshComplete();
                        }
                        goodses.addAll(tempList);
                        // A page shorter than 15 means no more pages: with 9 goods back the tag
                        // ends as COMPLET and scrolling no longer asks for more.
                        goodsListView.setTag(LISTVIEW_DATA_MORE);
                        if (tempList.size() < 15) {
                            goodsListView.setTag(LISTVIEW_DATA_COMPLET);
                        }
                        adapter.notifyDataSetChanged();
                        if (goodses.size() == 0) {
                            goodsListView.setVisibility(View.GONE);
                        } else {
                            goodsListView.setVisibility(View.VISIBLE);
                        }
                    }
                    // The drawer rows are rebuilt from every successful response, including next
                    // pages.
                    setFilterDataView(JSONUtil.getJSONArray(jsonObject, "TypeIdDic"), JSONUtil.getJSONArray(jsonObject, "Brand_IdDic"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    goodsListView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error shows a toast. The loaded goods stay as they were, and a failed
                // next page can be asked for again.
                ToastUtil.showMessage(appContext, "网络异常");
                // DOWNLOAD_REFRESH also pulls the header down, so it closes the header here just
                // like REFRESH.
                if (loadType == REFRESH || loadType == DOWNLOAD_REFRESH) {
                    pull_refresh_view.onHeaderRefreshComplete();
                } else if (loadType == MORE) {
                    goodsListView.setTag(LISTVIEW_DATA_MORE);
                }
            }
        });
    }

    /**
     * The list layout is used until the toggle in initHeader switches it.
     */
    private int CUREENT_LAYOUT = LIST_LAYOUT;
    private List<FilterBean> filterBeanList = new ArrayList<>();
    /**
     * FilterBean does not override equals or hashCode, so this set compares entries by identity.
     */
    private Set<FilterBean> checkedFilterList = new HashSet<>();
    /**
     * The same list object is held by GoodsListAdapter; change it only on the UI thread and follow
     * with a notify call.
     */
    private List<Goods> goodses = new ArrayList<>();
    private DrawerLayout drawerLayout;
    private RecyclerView lvFilter;
    private LinearLayout llChildFilter;
    private RecyclerView lvChildFilter;
    private PullToRefreshView pull_refresh_view;
    private RecyclerView goodsListView;
    /**
     * 底部栏
     */
    private TextView txt_total_price;
    private TextView txt_youhui_price;
    private TextView txt_jiesuan_btn;
    private TextView txtFilterTitle;
    private TextView txtFilterOk;
    private ImageView to_top_imv;
    /**
     * Holds either a LinearLayoutManager or a GridLayoutManager, as set by setViewLayout.
     */
    private LinearLayoutManager linearLayoutManager;
    private GoodsListAdapter adapter;
    private TextView search_name_txt;
    private FilterMainAdapter filterMainAdapter;
    private FilterChildAdapter filterChildAdapter;
    /**
     * Rows in the main drawer list: filterBeanList after a response, or the list rebuilt by a
     * child click.
     */
    private List<FilterBean> filterMainList;
    /**
     * Children of the drawer row last opened, shown in the sliding child panel.
     */
    private List<FilterBean> filterChilderList;
    /**
     * When true, loadGoodsData leaves out the base search parameters and sends only the checked
     * filters.
     */
    private boolean isfilter = false;


    /**
     * id is the value sent with a pick, paramsName its request parameter name, parentId the id of
     * its row, and childerList the children shown when it is opened.
     */
    private class FilterBean {
        private String id;
        private String parentId;
        private String name;
        private String paramsName;
        private List<FilterBean> childerList;
    }

    /**
     * Each row shows its own name and, beside it, the name of the first checked filter whose
     * parentId equals the row's id, or an empty text when there is none.
     */
    private class FilterMainAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            final View view = LayoutInflater.from(appContext).inflate(R.layout.filter_main_layout, null);
            return new MainViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            MainViewHolder mainViewHolder = (MainViewHolder) holder;
            FilterBean filterBean = filterMainList.get(i);
            boolean ischecked = false;
            for (FilterBean c : checkedFilterList) {
                if (c.parentId != null) {
                    if (c.parentId.equals(filterBean.id)) {
                        mainViewHolder.txtCheckedName.setText(c.name);
                        ischecked = true;
                        break;
                    }
                }
            }
            if (!ischecked) {
                mainViewHolder.txtCheckedName.setText("");
            }
            mainViewHolder.txtFilterName.setText(filterBean.name);
        }

        @Override
        public int getItemCount() {
            return filterMainList != null ? filterMainList.size() : 0;
        }

        private class MainViewHolder extends RecyclerView.ViewHolder {
            private TextView txtFilterName, txtCheckedName;

            public MainViewHolder(View itemView) {
                super(itemView);
                txtFilterName = (TextView) itemView.findViewById(R.id.txt_filter_name);
                txtCheckedName = (TextView) itemView.findViewById(R.id.txt_checkedName);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition gives the row's position at click time; its children fill
                        // the child panel, and its name becomes the panel title.
                        FilterBean filterBean = filterMainList.get(getPosition());
                        filterChilderList = filterBean.childerList;
                        filterChildAdapter.notifyDataSetChanged();
                        txtFilterTitle.setText(filterBean.name);
                        showChildFilter();
                    }
                });
            }
        }
    }

    /**
     * Lists the children of the opened row as radio buttons labeled with their names.
     */
    private class FilterChildAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            final View view = LayoutInflater.from(appContext).inflate(R.layout.filter_child_item, null);
            return new ChildViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            FilterBean filterBean = filterChilderList.get(i);
            childViewHolder.childName.setText(filterBean.name);
        }

        @Override
        public int getItemCount() {
            return filterChilderList != null ? filterChilderList.size() : 0;
        }

        private class ChildViewHolder extends RecyclerView.ViewHolder {
            private RadioButton childName;

            public ChildViewHolder(View itemView) {
                super(itemView);
                childName = (RadioButton) itemView.findViewById(R.id.child_name);
                childName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A child carrying its own children restarts the selection: checked
                        // filters are cleared, the main list becomes the category row, those
                        // children and the brand row, and the keyword and search bar take the
                        // child's name.
                        FilterBean filterBean = filterChilderList.get(getPosition());
                        List<FilterBean> childerList = filterBean.childerList;
                        if (childerList != null) {
                            checkedFilterList.clear();
                            filterMainList = new ArrayList<>();
                            filterMainList.add(filterBeanList.get(0));
                            filterMainList.addAll(childerList);
                            filterMainList.add(filterBeanList.get(1));
                            keyword = filterBean.name;
                            search_name_txt.setText(keyword);
                        }
                        // The pick is recorded and shown in the main list, but no reload happens
                        // until OK is pressed.
                        addCheckedFilter(filterBean);
                        filterMainAdapter.notifyDataSetChanged();
                        closeChildFilter();
                    }
                });
            }
        }
    }

    /**
     * Keeps one pick per row: a pick with the same parentId but a different id is swapped for the
     * new one. Returning right after the remove and add stops the loop from going on over a
     * changed set, which would throw ConcurrentModificationException. Picking brand B while A is
     * checked leaves only B.
     */
    private void addCheckedFilter(FilterBean filterBean) {
        for (FilterBean f : checkedFilterList) {
            if (f.parentId != null && f.parentId.equals(filterBean.parentId) && !f.id.equals(filterBean.id)) {
                checkedFilterList.remove(f);
                checkedFilterList.add(filterBean);
                return;
            }
        }
        checkedFilterList.add(filterBean);
    }

    /**
     * The child panel is made visible before its opening animation starts, so the animation is
     * shown.
     */
    private void showChildFilter() {
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.filter_open);
        llChildFilter.setVisibility(View.VISIBLE);
        llChildFilter.startAnimation(animation);
    }

    private void closeChildFilter() {
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.filter_close);
        llChildFilter.setVisibility(View.GONE);
        llChildFilter.startAnimation(animation);
    }

    private void closeFilter() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Binds a list of Objects in which Goods items share space with ListFooter and ListHeader
     * markers; getItemViewType tells them apart.
     */
    public class GoodsListAdapter extends RecyclerView.Adapter {
        private int HEADER_ITEM = 0;
        private int FOOTER_ITEM = 1;
        private int NORMAL_ITEM = 2;
        /**
         * True while a ListFooter marker is at the end of the list, so addFooter and removeFooter
         * each act at most once in turn.
         */
        private boolean isloading = false;
        private List<Object> goodses;

        public GoodsListAdapter(List<Object> goodses) {
            this.goodses = goodses;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeView) {
            RecyclerView.ViewHolder viewHolder = null;
            if (NORMAL_ITEM == typeView) {
                View view = null;
                if (CUREENT_LAYOUT == LIST_LAYOUT) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goods_list_item, viewGroup, false);
                    goodsListView.setPadding(0, 0, 0, 0);
                } else if (CUREENT_LAYOUT == GRID_LAYOUT) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goods_grid_list_item, viewGroup, false);
                    goodsListView.setPadding(DensityUtil.dip2px(getApplicationContext(), 10), 0, 0, 0);
                }
                viewHolder = new ViewHolder(view);
            } else if (typeView != HEADER_ITEM && typeView == FOOTER_ITEM) {
                View view = createLoadingView(viewGroup);
                viewHolder = new FootViewHolder(view);
            }
            return viewHolder;
        }

        /**
         * Appends one footer marker to the shared list and notifies its insert at the last index.
         */
        public synchronized void addFooter() {
            if (!isloading) {
                this.goodses.add(new ListFooter());
                this.notifyItemInserted(this.goodses.size() - 1);
                isloading = true;
            }
        }

        /**
         * Removes the last item only when it is a ListFooter, so goods added after the footer are
         * never removed here.
         */
        public synchronized void removeFooter() {
            if (isloading) {
                int index = this.goodses.size() - 1;
                Object obj = this.goodses.get(index);
                if (obj instanceof ListFooter) {
                    this.goodses.remove(index);
                    this.notifyItemRemoved(index);
                    isloading = false;
                }
            }
        }

        /**
         * Inflates the loading row and starts its spinning animation on the image.
         */
        private View createLoadingView(ViewGroup viewGroup) {
            View loadingView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.loading, viewGroup, false);
            ImageView loadingImv = (ImageView) loadingView.findViewById(R.id.loading_imv);
            Animation loadingAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.loading);
            loadingImv.setAnimation(loadingAnimation);
            loadingImv.startAnimation(loadingAnimation);
            return loadingView;
        }

        @Override
        public int getItemViewType(int position) {
            Object obj = this.goodses.get(position);
            int type = NORMAL_ITEM;
            if (obj instanceof ListFooter) {
                type = FOOTER_ITEM;
            } else if (obj instanceof ListHeader) {
                type = HEADER_ITEM;
            }
            return type;
        }

        /**
         * Markers bind nothing. For goods, the image is loaded only when a URL is set, with a
         * default image while loading, and the price reads as the VIP price, or price and packing
         * such as "12.5/box" when a packing name exists.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
            Object itemValue = goodses.get(i);
            if (itemValue instanceof ListFooter || itemValue instanceof ListHeader) {

            } else {
                ViewHolder holder = (ViewHolder) viewHolder;
                Goods goods = (Goods) goodses.get(i);
                String productImgUrl = goods.getImg();
                if (!StringUtils.isEmpty(productImgUrl)) {
                    NetworkImageView imageView = holder.goodsImv;
                    imageView.setDefaultImageResId(R.drawable.default_list_100_100);
                    imageView.setImageUrl(productImgUrl, appContext.getImageLoader());
                }
                holder.business_txt.setText(goods.getBusinessName());
                holder.titleTxt.setText(goods.getProduct_Name());
                if (TextUtils.isEmpty(goods.getPackingName())) {
                    holder.priceTxt.setText(goods.getProduct_VipPrice());
                } else {
                    holder.priceTxt.setText(goods.getProduct_VipPrice() + "/" + goods.getPackingName());
                }

                // Discount is VIP price over sale price times ten, rounded half-up to one decimal:
                // 6.6 over 9.0 gives 7.333, shown as 7.3. A sale price of 0 skips the division and
                // leaves it 0.
                float discount = 0;
                if (Float.parseFloat(goods.getProduct_SalePrice()) != 0) {
                    discount = (Float.parseFloat(goods.getProduct_VipPrice()) / Float.parseFloat(goods.getProduct_SalePrice())) * 10;
                    // 四舍五入保留1位小数
                    BigDecimal bg = new BigDecimal(discount);
                    discount = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                }
                holder.commentCountTxt.setText(goods.getCommentCount());
                // The three promotion icons show only when their flag is "1".
                holder.mail_imv.setVisibility("1".equals(goods.getIsBaoyou()) ? View.VISIBLE : View.GONE);
                holder.increase_imv.setVisibility("1".equals(goods.getIsManJian()) ? View.VISIBLE : View.GONE);
                holder.gifts_imv.setVisibility("1".equals(goods.getIsManSong()) ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return (null == goodses) ? 0 : goodses.size();
        }

        /**
         * The two cart views are null-checked because not every item layout may include them;
         * either one adds the goods through addSku.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public NetworkImageView goodsImv;
            public TextView discountTxt;
            public TextView priceTxt;
            public TextView titleTxt;
            public TextView commentCountTxt;
            public TextView business_txt;
            public ImageView increase_imv;
            public ImageView mail_imv;
            public ImageView gifts_imv;
            public LinearLayout ll_add_car;
            public ImageView imv_cart;

            public ViewHolder(View itemView) {
                super(itemView);
                business_txt = (TextView) itemView.findViewById(R.id.business_txt);
                gifts_imv = (ImageView) itemView.findViewById(R.id.gifts_imv);
                increase_imv = (ImageView) itemView.findViewById(R.id.increase_imv);
                mail_imv = (ImageView) itemView.findViewById(R.id.mail_imv);
                imv_cart = (ImageView) itemView.findViewById(R.id.imv_cart);
                ll_add_car = (LinearLayout) itemView.findViewById(R.id.ll_add_car);
                if (ll_add_car != null) {
                    ll_add_car.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getPosition resolves the item at click time, and the marker check
                            // keeps a footer or header from being cast to Goods.
                            Object obj = GoodsListAdapter.this.goodses.get(getPosition());
                            if (!(obj instanceof ListFooter) && !(obj instanceof ListHeader)) {
                                Goods goods = (Goods) obj;
                                addSku(goods);
                            }
                        }
                    });
                }
                if (imv_cart != null) {
                    imv_cart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object obj = GoodsListAdapter.this.goodses.get(getPosition());
                            if (!(obj instanceof ListFooter) && !(obj instanceof ListHeader)) {
                                Goods goods = (Goods) obj;
                                addSku(goods);
                            }
                        }
                    });
                }
                goodsImv = (NetworkImageView) itemView.findViewById(R.id.goods_imv);
                discountTxt = (TextView) itemView.findViewById(R.id.discount_txt);
                priceTxt = (TextView) itemView.findViewById(R.id.price_txt);
                titleTxt = (TextView) itemView.findViewById(R.id.title_txt);
                commentCountTxt = (TextView) itemView.findViewById(R.id.comment_count_txt);
                // Clicking a goods item opens its detail screen with the product id as a string.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Object obj = GoodsListAdapter.this.goodses.get(getPosition());
                        if (!(obj instanceof ListFooter) && !(obj instanceof ListHeader)) {
                            Goods goods = (Goods) obj;
                            GoToActivity.toGoodsDetail(ProductListActivity.this, "" + goods.getProduct_Id());
                        }
                    }
                });
            }
        }

        public class FootViewHolder extends RecyclerView.ViewHolder {

            public FootViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Without a network connection only a toast is shown; a null goods does nothing. Otherwise the
     * item is added by product code through LocalApi, and on success the cart cache is refreshed
     * with CartCacheUtil.cache before the success toast.
     */
    public final void addsssSuk(Goods goods) {
        if (!appContext.isNetworkConnected()) {
            Toast.makeText(appContext, R.string.net_work_error, Toast.LENGTH_SHORT).show();
        } else if (null != goods) {
            loadingDailog = LoadingDailog.createLoadingDialog(this, R.string.adding);
            loadingDailog.show();
            // The same "1" is passed for both spec arguments of addSkuNoShoppingCar.
            String product_specId = "1";
            LocalApi.getInstall(appContext).addSkuNoShoppingCar(goods.getProduct_Code(), "1", product_specId, product_specId, appContext, new LocalApi.Listener() {
                @Override
                public void onResponseResult(JSONObject jsonObject) {
                    // The dialog is dismissed first so it closes whether the header parses or
                    // throws.
                    try {
                        loadingDailog.dismiss();
                        HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                        if (header.isSuccess()) {
                            CartCacheUtil.cache();
                            ToastUtil.showMessage(appContext, "添加购物车成功");
                        } else {
                            Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(appContext, R.string.add_suk_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loadingDailog.dismiss();
                    Toast.makeText(appContext, R.string.add_suk_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
