/*
 * Drives a searchable product list whose data comes from the presenter in pages. Keyword, type,
 * brand and minimum batch come from the fragment's arguments; the sort tabs and the filter drawer
 * change the query. Pull-to-refresh, load-more, sort taps and filter choices all call the
 * presenter, which answers through handleSearchResult. The isRefresh flag and currentPage are
 * shared state between the request and the response, so each request must set them first. A
 * per-item popup offers a dial action and a similar-product search.
 */
package com.ralririo.mvp.module.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.mvp.adapter.SearchListAdapter;
import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseActivity;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.HttpResult;
import com.ralririo.mvp.bean.SearchResult;
import com.ralririo.mvp.di.components.DaggerSearchComponent;
import com.ralririo.mvp.di.modules.SearchModule;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.module.filter.FilterFragment;
import com.ralririo.mvp.utils.CommonUtils;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentProductListBinding;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.SearchActivtiy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

public class SearchFragment extends BaseFrameFragment<SearchPresenter, FragmentProductListBinding> implements SearchContract.View, OnRefreshListener, OnLoadmoreListener, BaseBindingAdapter.OnItemClickListener, View.OnClickListener, SearchListAdapter.OnClickListener, FilterFragment.OnFragmentInteraction {

    /**
     * Injected by the Dagger graph in initInjector, which must run before initView attaches it to
     * the list.
     */
    @Inject
    SearchListAdapter mAdapter;
    /**
     * One-based page number; sort taps, refresh and filter changes reset it to 1, and load-more
     * increments it.
     */
    private int currentPage = 1;
    /**
     * Tells handleSearchResult whether to clear the list before adding the new items (true) or to
     * append them (false).
     */
    private boolean isRefresh;
    private String typeId;
    /**
     * Keeps the type from the arguments so that a filter with no type selected can go back to it.
     */
    private String orginalTypeId;
    private String brandId;
    private String keyWord;
    private String propId;
    private int minBatch;
    /**
     * Sent as the "ar" parameter until the filter drawer supplies another value.
     */
    private String cityId = "3596";
    /**
     * Numeric sort code sent to the server. It is kept apart from currentSortState, which only
     * records which tab arrow is showing.
     */
    private int sort;
    /**
     * Set on each open-panel click and read later by searchSimilar.
     */
    private int productId;
    /**
     * Argument keys that handleIntent reads.
     */
    public static final String TYPE_ID = "type_id";
    public static final String KEY_WORD = "key_word";
    public static final String BRAND_ID = "brand_id";
    public static final String MIN_BATCH = "min_batch";
    /**
     * Values for currentSortState only; the codes sent in sort are set separately in onClick.
     */
    private static final int SORT_DEFAULT = 0;
    private static final int SORT_PRICE_UP = 1;
    private static final int SORT_PRICE_DOWN = 2;
    private static final int SORT_SALES_VOLUME_UP = 3;
    private static final int SORT_SALES_VOLUME_DOWN = 4;
    private FilterFragment filterFragment;
    private int currentSortState;
    /**
     * Popup content view, inflated once and reused by every later showPopupWindow call.
     */
    private View view;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void handleIntent() {
        // getArguments() must be non-null. A missing MIN_BATCH reads as 0, and the presenter then
        // leaves out the "m" parameter.
        Bundle bundle = getArguments();
        typeId = bundle.getString(TYPE_ID);
        orginalTypeId = typeId;
        keyWord = bundle.getString(KEY_WORD);
        brandId = bundle.getString(BRAND_ID);
        minBatch = bundle.getInt(MIN_BATCH);
    }

    @Override
    protected void initInjector() {
        DaggerSearchComponent.builder()
                .applicationComponent(getAppComponent())
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        ((BaseActivity)getActivity()).setToolbarVisible(false);
        // With no keyword, the search box shows placeholder text instead.
        if (!TextUtils.isEmpty(keyWord)) {
            mBinding.keyWord.setText(keyWord);
        } else {
            mBinding.keyWord.setText("搜索");
        }
        mBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mBinding.smartRefreshLayout.setOnRefreshListener(this);
        mBinding.smartRefreshLayout.setOnLoadmoreListener(this);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnClickListener(this);
        mBinding.defaultSort.setOnClickListener(this);
        mBinding.priceSort.setOnClickListener(this);
        mBinding.salesVolumeSort.setOnClickListener(this);
        mBinding.filter.setOnClickListener(this);
        mBinding.searchLayout.setOnClickListener(this);
        // The filter fragment belongs to the host activity's layout, not to this fragment. If it
        // is not found, the next line throws a NullPointerException.
        filterFragment = (FilterFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.filterFragment);
        filterFragment.setOnFragmentInteraction(this);
    }

    @Override
    protected void initData() {
        // Passes false so the presenter shows the full loading state on the first load. Refresh
        // and load-more pass true because the refresh layout shows its own indicator.
        isRefresh = true;
        currentPage = 1;
        mPresenter.getSearchResult(keyWord, typeId, brandId, propId, minBatch, cityId, sort, currentPage, false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefresh = false;
        // The page advances before the request, so a second load-more asks for page 2, then page
        // 3, and so on.
        currentPage++;
        mPresenter.getSearchResult(keyWord, typeId, brandId, propId, minBatch, cityId, sort, currentPage, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        currentPage = 1;
        mPresenter.getSearchResult(keyWord, typeId, brandId, propId, minBatch, cityId, sort, currentPage, true);
    }

    /**
     * Closes both the header and the footer animation, since the caller does not track which
     * gesture started the request.
     */
    @Override
    public void stateSuccess() {
        super.stateSuccess();
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void handleSearchResult(HttpResult<SearchResult> httpResult) {
        // Code 400 counts as "no results". stateSuccess is not called on this path, so the
        // indicators are stopped here directly.
        if (httpResult.getCode() == 400) {
            //没有查询到...
            if (isRefresh) {
                mAdapter.clear();
            }
            stateEmpty();
            mBinding.smartRefreshLayout.finishRefresh();
            mBinding.smartRefreshLayout.finishLoadmore();
        } else {
            // On refresh the list is replaced; on load-more the items are appended. For example,
            // page 2 adds its items after those of page 1.
            if (isRefresh) {
                mAdapter.clear();
            }
            mAdapter.addDatas(httpResult.getData().getItems());
            // Facets go to the filter only while it has no data, so only the first response that
            // fills it sets the filter options.
            if (filterFragment.getDatas().size() == 0) {
                filterFragment.setFilterData(httpResult.getData().getFacet());
            }
            stateSuccess();
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, Object item) {
        // Assumes the adapter holds only SearchResult.ItemsBean items; any other type fails the
        // cast.
        SearchResult.ItemsBean bean = (SearchResult.ItemsBean) item;
        Bundle bundle = new Bundle();
        bundle.putInt("product_id", bean.getProductID());
        bundle.putString("pid",String.valueOf(bean.getPid()));
        UIHelper.showSimpleBack(mContext, SimpleBackPage.PRODUCT_DETAIL, bundle);
    }

    @Override
    public void onClick1(View v) {
        switch (v.getId()) {
            // Tapping a price opens the login screen for a result with request code 1.
            case R.id.product_price:
                Intent intent = new Intent();
                intent.setClass(mContext,LoginActivity.class);
                startActivityForResult(intent,1);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a started activity, whatever its request or result code, reloads from
        // page 1.
        mBinding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v, RelativeLayout productInfo, LinearLayout productContent, View line, SearchResult.ItemsBean data) {
        // Stored before the switch so that "find similar" uses the item whose panel was opened
        // last.
        productId = data.getProductID();
        switch (v.getId()) {
            case R.id.openPanel:
                showPopupWindow(v, productInfo, productContent, line, data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the current box text to the search screen and finishes the host activity, so
            // going back does not return to this list.
            case R.id.searchLayout:
                Intent intent = new Intent(mContext, SearchActivtiy.class);
                intent.putExtra("searchType", 1);
                intent.putExtra("searchContent", mBinding.keyWord.getText().toString());
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.filter:
                openDraw();
                break;
            case R.id.defaultSort:
                setDrawable(mBinding.priceSort, R.drawable.tab_btn_hui);
                setDrawable(mBinding.salesVolumeSort, R.drawable.tab_btn_hui);
                currentSortState = SORT_DEFAULT;
                sort = 0;
                currentPage = 1;
                LogUtil.e(TAG, "currentPage:   " + currentPage);
                // autoRefresh plays the header animation and calls onRefresh, which sends page 1
                // with the new sort code.
                mBinding.smartRefreshLayout.autoRefresh();
                break;
            case R.id.priceSort:
                setDrawable(mBinding.salesVolumeSort, R.drawable.tab_btn_hui);
                // Tapping the price tab toggles it. From any other state it goes to
                // SORT_PRICE_DOWN with sort 3 and the up icon. A second tap goes to SORT_PRICE_UP
                // with sort 4 and the down icon, and a third tap goes back.
                if (currentSortState == SORT_PRICE_DOWN) {
                    currentSortState = SORT_PRICE_UP;
                    sort = 4;
                    setDrawable(mBinding.priceSort, R.drawable.tab_btn_down);
                } else {
                    currentSortState = SORT_PRICE_DOWN;
                    sort = 3;
                    setDrawable(mBinding.priceSort, R.drawable.tab_btn_up);
                }
                currentPage = 1;
                LogUtil.e(TAG, "currentPage:   " + currentPage);
                mBinding.smartRefreshLayout.autoRefresh();
                break;
            case R.id.salesVolumeSort:
                setDrawable(mBinding.priceSort, R.drawable.tab_btn_hui);
                // Works like the price toggle: the first tap sends sort 1 with the up icon, the
                // next sends sort 2 with the down icon.
                if (currentSortState == SORT_SALES_VOLUME_DOWN) {
                    currentSortState = SORT_SALES_VOLUME_UP;
                    setDrawable(mBinding.salesVolumeSort, R.drawable.tab_btn_down);
                    sort = 2;
                } else {
                    currentSortState = SORT_SALES_VOLUME_DOWN;
                    setDrawable(mBinding.salesVolumeSort, R.drawable.tab_btn_up);
                    sort = 1;
                }
                currentPage = 1;
                LogUtil.e(TAG, "currentPage:   " + currentPage);
                mBinding.smartRefreshLayout.autoRefresh();
                break;
            // This and findSimilar are views inside the popup; showPopupWindow routes their clicks
            // here.
            case R.id.contactCompany:
                startCall();
                break;
            case R.id.findSimilar:
                searchSimilar();
                break;
        }
    }

    @Override
    public void onInteraction(String brands, String types, String props, int minBatchs, String cityIds) {
        mBinding.drawerLayout.closeDrawer(Gravity.END, true);
        LogUtil.e(TAG, "brands:  " + brands + "  types:  " + types + "   props:  " + props + "   minBatchs:  " + minBatchs + "  cityIds:   " + cityIds);
        // An empty type choice goes back to the type the fragment was opened with, instead of
        // dropping the category.
        if (!TextUtils.isEmpty(types)) {
            typeId = types;
        } else {
            typeId = orginalTypeId;
        }
        // The other filters are replaced as given. Empty strings or 0 then drop those parameters
        // from the request.
        brandId = brands;
        propId = props;
        minBatch = minBatchs;
        cityId = cityIds;
        isRefresh = true;
        currentPage = 1;
        // Passes true, so no full loading state is shown; the list is cleared because isRefresh is
        // set.
        mPresenter.getSearchResult(keyWord, typeId, brandId, propId, minBatch, cityId, sort, currentPage, true);
    }

    private void searchSimilar() {
        Bundle bundle = new Bundle();
        bundle.putInt("product_id", productId);
        UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH_SIMILAR, bundle);
    }

    private void startCall() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. The new-task flag lets mContext start the activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void showPopupWindow(View v, RelativeLayout productInfo, LinearLayout productContent, View line, SearchResult.ItemsBean data) {
        productInfo.measure(0,0);
        productContent.getHeight();
        LogUtil.e(TAG, "  productInfo:  " + productInfo.getHeight());
        productContent.measure(0, 0);
        // The popup gets the same width as the item's content row.
        int width = productContent.getWidth();
        LogUtil.e(TAG, "  productContent:  " + productContent.getWidth());
        // 一个自定义的布局，作为显示的内容
        if (view == null) {
            view = LayoutInflater.from(AppApplication.getContext()).inflate(R.layout.layout_popupwindow_find_similar, null);
        }
        TextView companyName = view.findViewById(R.id.companyName);
        ImageView imageView = view.findViewById(R.id.image);
        TextView price = view.findViewById(R.id.price);
        TextView minBatchs = view.findViewById(R.id.minBatch);
        TextView contactCompany = view.findViewById(R.id.contactCompany);
        TextView findSimilar = view.findViewById(R.id.findSimilar);
        // The image next to the company name is shown only when a business name is present.
        if (!TextUtils.isEmpty(data.getBusinessName())) {
            companyName.setText(data.getBusinessName());
            imageView.setVisibility(View.VISIBLE);
        } else {
            companyName.setText("");
            imageView.setVisibility(View.GONE);
        }
        // The reused view is rebound on every call, so the texts and listeners always match the
        // tapped item.
        price.setText(StringUtil.format(data.getPrice()));
        minBatchs.setText(String.valueOf("起批量 \u2265" + data.getMinQuantity()));
        findSimilar.setText(String.valueOf("找同款(" + data.getBusinessCount() + ")家"));
        contactCompany.setOnClickListener(this);
        findSimilar.setOnClickListener(this);
        // A new window is built on each tap around the shared content view.
        PopupWindow popupWindow = new PopupWindow(AppApplication.getContext());
        popupWindow.setWidth(width);
        popupWindow.setHeight(CommonUtils.dip2px(AppApplication.getContext(), 109));
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        // Shifting up by the popup's own height plus 1 px makes it cover the 109dp area ending
        // just above the bottom of the line, instead of dropping below it.
        popupWindow.showAsDropDown(line, 0, -CommonUtils.dip2px(mContext, 109) - 1);
    }

    private void openDraw() {
        ((FragmentProductListBinding) mBinding).drawerLayout.openDrawer(Gravity.END, true);
    }

    /**
     * Puts the icon on the right of the tab. setBounds is needed because setCompoundDrawables
     * draws with the bounds it is given, and without them the icon would not appear.
     */
    private void setDrawable(RadioButton radioButton, int id) {
        Drawable drawable = mContext.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawables(null, null, drawable, null);
    }

}
