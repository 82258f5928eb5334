/*
 * Shows a paged, filterable list of depositories and, when a query returns nothing or fails, a
 * short fallback list below an empty-result notice. Filter input comes from four places: the
 * keyword box, the region panel (province, city, county), the sort panel and a drawer hosting
 * DepositoryFilterFragment. Each of these writes into fields and then resets to page 0 in refresh
 * state before calling getDepositoryData, which sends only the non-empty fields as query
 * parameters. Region picks are staged in the *Temp fields and reach the query only when the
 * confirm button copies them over. Region data is requested once from initData, and showArea
 * builds the three region lists and their click logic once the response is parsed.
 */
package com.ralririo.mvp.module;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.mvp.adapter.CenterFilterAdapter;
import com.ralririo.mvp.adapter.CityAdapter;
import com.ralririo.mvp.adapter.CountryAdapter;
import com.ralririo.mvp.adapter.DepositoryAdapter;
import com.ralririo.mvp.adapter.NewDepositoryAdapter;
import com.ralririo.mvp.adapter.ProvinceAdapter;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.Area;
import com.ralririo.mvp.bean.CenterFilter;
import com.ralririo.mvp.bean.Depository;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.databinding.FragmentDepositoryBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

/**
 * Acts as the SmartRefreshLayout refresh and load-more listener; initView registers this instance
 * for both, and the two callbacks differ only in the state and page they set before fetching.
 */
public class DepositoryFragment extends BaseFrameFragment<Object, FragmentDepositoryBinding> implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Click dispatcher bound to the main layout, the region panel and the sort panel. initView
     * gives each binding its own instance, but every instance switches on the clicked view's id
     * and works on the same outer fragment fields, so one switch serves all three layouts.
     */
    public class Handler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    getActivity().finish();
                    return;
                case R.id.filter_contain:
                    ((FragmentDepositoryBinding) mBinding).drawerLayout.openDrawer(GravityCompat.END, true);
                    return;
                // While the keyword box is not focusable, tapping it first toggles the soft
                // keyboard and then makes the box focusable and focused, so typing can begin on
                // the first tap.
                case R.id.keyWord:
                    if (!((FragmentDepositoryBinding) mBinding).keyWord.isFocusable()) {
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
                    }
                    ((FragmentDepositoryBinding) mBinding).keyWord.setFocusable(true);
                    ((FragmentDepositoryBinding) mBinding).keyWord.setFocusableInTouchMode(true);
                    ((FragmentDepositoryBinding) mBinding).keyWord.requestFocus();
                    return;
                // Tapping either panel's own root view closes both panels, so the user can dismiss
                // an open dropdown by tapping outside its list.
                case R.id.layout_area:
                case R.id.layout_center_depository:
                    ((FragmentDepositoryBinding) mBinding).layoutArea.layoutArea.setVisibility(View.GONE);
                    ((FragmentDepositoryBinding) mBinding).layoutCenterDepository.layoutCenterDepository.setVisibility(View.GONE);
                    return;
                case R.id.reset:
                    resetArea();
                    return;
                case R.id.select_area_contain:
                    ((FragmentDepositoryBinding) mBinding).layoutCenterDepository.layoutCenterDepository.setVisibility(View.GONE);
                    ((FragmentDepositoryBinding) mBinding).layoutArea.layoutArea.setVisibility(((FragmentDepositoryBinding) mBinding).layoutArea.layoutArea.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    // the arrow icon follows the new visibility of the area panel
                    ((FragmentDepositoryBinding) mBinding).selectAreaImg.setImageResource(((FragmentDepositoryBinding) mBinding).layoutArea.layoutArea.getVisibility() == View.GONE ? R.drawable.icon_filtrate_unfold : R.drawable.icon_filtrate_packon);
                    return;
                // Mirrors the region toggle: the region panel is hidden first so that at most one
                // dropdown is open, and the arrow icon is chosen from the sort panel's new
                // visibility.
                case R.id.select_depository_contain:
                    ((FragmentDepositoryBinding) mBinding).layoutArea.layoutArea.setVisibility(View.GONE);
                    ((FragmentDepositoryBinding) mBinding).layoutCenterDepository.layoutCenterDepository.setVisibility(((FragmentDepositoryBinding) mBinding).layoutCenterDepository.layoutCenterDepository.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                    ((FragmentDepositoryBinding) mBinding).selectDepositoryImg.setImageResource(((FragmentDepositoryBinding) mBinding).layoutCenterDepository.layoutCenterDepository.getVisibility() != View.GONE ? R.drawable.icon_filtrate_packon : R.drawable.icon_filtrate_unfold);
                    return;
                case R.id.start_search:
                    startSearch();
                    return;
                // Confirm copies the staged region picks into the live fields that
                // getDepositoryData reads. Until this runs, clicks in the region lists change only
                // the staged values and the label. For example, choosing a city without confirming
                // leaves the list filtered by the previous region.
                case R.id.sure:
                    LogUtil.e(TAG, "provinceTemp:   " + provinceTemp + "   cityTemp:  " + cityTemp + "   countyTemp:  " + countyTemp);
                    province = provinceTemp;
                    city = cityTemp;
                    county = countyTemp;
                    ((FragmentDepositoryBinding) mBinding).layoutArea.layoutArea.setVisibility(View.GONE);
                    currentState = STATE_REFRESH;
                    currentPage = 0;
                    getDepositoryData();
                    return;
                default:
                    return;
            }
        }


    }

    /**
     * The three load states. STATE_NONE is the initial value, and no code here ever sets it back.
     * STATE_REFRESH makes showDepositoryList clear the adapter before adding results.
     * STATE_LOAD_MORE appends to what is already shown.
     */
    private static final int STATE_LOAD_MORE = 2;
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESH = 1;
    /**
     * Price bounds received from the drawer filter as strings. Each one is sent only when it is
     * non-empty.
     */
    private String amountMax;
    private String amountMin;
    /**
     * Receives the parsed region response. The province, city and county lists below are filled
     * through Area's static getters in showArea instead.
     */
    private List<Area> areas;
    private CenterFilterAdapter centerFilterAdapter;
    private PopupWindow centerFilterPopupWindow;
    private List<CenterFilter> centerFilters = new ArrayList<>();
    /**
     * Zero means no sort option has been picked and the parameter is left out. Otherwise it holds
     * the picked option's filterId, from 1 to 5.
     */
    private int centerSearchType;
    private String city;
    private CityAdapter cityAdapter;
    /**
     * Staged city name that is not yet part of the query. An empty string means the whole
     * province.
     */
    private String cityTemp;
    private List<Area> citys;
    private CountryAdapter countryAdapter;
    private RecyclerView countryList;
    private List<Area> countrys;
    private String county;
    private String countyTemp;
    /**
     * Zero-based page counter. It is sent to the server plus one, so the server sees pages
     * starting at 1.
     */
    private int currentPage;
    private int currentState = 0;
    private String depositoryFloorTypes;
    private String depositoryModes;
    private String depositoryTypes;
    private String keyword;
    private DepositoryAdapter mAdapter;
    private NewDepositoryAdapter mNewAdapter;
    private View popupView;
    private String province;
    private ProvinceAdapter provinceAdapter;
    private String provinceTemp;
    private List<Area> provinces;
    /**
     * Labels for the sort panel. showCenterFilter turns index i into filterId i + 1, so reordering
     * these labels changes which id each label sends.
     */
    private String[] strings = new String[]{"最新仓库", "面积从大到小", "面积从小到大", "价格从低到高", "价格从高到低"};
    private String usableAreaMax;
    private String usableAreaMin;
    private View view;

    protected int getContentResId() {
        return R.layout.fragment_depository;
    }

    protected void handleIntent() {
    }

    protected void initInjector() {
    }

    /**
     * Sets up the refresh layout, click handlers, result lists, drawer filter and the three empty
     * region lists. initData relies on the adapters and bindings created here.
     */
    protected void initView() {
        hideHeaderLayout();
        ((FragmentDepositoryBinding) this.mBinding).smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this.mContext));
        ((FragmentDepositoryBinding) this.mBinding).smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this.mContext));
        ((FragmentDepositoryBinding) this.mBinding).smartRefreshLayout.setOnRefreshListener(this);
        ((FragmentDepositoryBinding) this.mBinding).smartRefreshLayout.setOnLoadmoreListener(this);
        this.mBinding.setHandler(new Handler());
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.setHandler(new Handler());
        ((FragmentDepositoryBinding) this.mBinding).layoutCenterDepository.setHandler(new Handler());
        ((FragmentDepositoryBinding) this.mBinding).keyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                LogUtil.e("SearchActivity", "actionId:   " + actionId);
                return actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        ((FragmentDepositoryBinding) this.mBinding).recyclerView.setHasFixedSize(true);
        ((FragmentDepositoryBinding) this.mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mAdapter = new DepositoryAdapter();
        ((FragmentDepositoryBinding) this.mBinding).recyclerView.setAdapter(this.mAdapter);
        // Both result lists open the same detail page, passing the clicked item's sid under
        // "depository_id".
        this.mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                Depository depository = (Depository) data;
                Bundle bundle = new Bundle();
                bundle.putInt("depository_id", depository.getSid());
                UIHelper.showSimpleBack(DepositoryFragment.this.mContext, SimpleBackPage.DEPOSITORY_DETAIL, bundle);
            }
        });
        ((FragmentDepositoryBinding) this.mBinding).newRecyclerView.setHasFixedSize(true);
        ((FragmentDepositoryBinding) this.mBinding).newRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        ((FragmentDepositoryBinding) this.mBinding).newRecyclerView.setNestedScrollingEnabled(false);
        this.mNewAdapter = new NewDepositoryAdapter();
        ((FragmentDepositoryBinding) this.mBinding).newRecyclerView.setAdapter(this.mNewAdapter);
        this.mNewAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                Depository depository = (Depository) data;
                Bundle bundle = new Bundle();
                bundle.putInt("depository_id", depository.getSid());
                UIHelper.showSimpleBack(DepositoryFragment.this.mContext, SimpleBackPage.DEPOSITORY_DETAIL, bundle);
            }
        });
        // The drawer filter is a child fragment. Its callback closes the drawer, stores all seven
        // values (empty ones are then left out of the query) and reloads from the first page.
        DepositoryFilterFragment depositoryFilterFragment = new DepositoryFilterFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.filterFragment, depositoryFilterFragment).commit();
        depositoryFilterFragment.setOnFragmentInteraction(new DepositoryFilterFragment.OnFragmentInteraction() {
            public void onInteraction(String minArea, String maxArea, String minPrice, String maxPrice, String depositoryTypes, String depositoryModes, String depositoryFloorTypes) {
                // The three set fields logged here still hold the previous values, because the
                // assignments happen further down.
                LogUtil.e(DepositoryFragment.this.TAG, "minArea:   " + minArea + "   maxArea:  " + maxArea + "   minPrice:   " + minPrice + "   maxPrice:   " + maxPrice + "   depositoryTypes:  " + DepositoryFragment.this.depositoryTypes + "  depositoryModes:   " + DepositoryFragment.this.depositoryModes + "   depositoryFloorTypes:  " + DepositoryFragment.this.depositoryFloorTypes);
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).drawerLayout.closeDrawer(GravityCompat.END, true);
                DepositoryFragment.this.usableAreaMin = minArea;
                DepositoryFragment.this.usableAreaMax = maxArea;
                DepositoryFragment.this.amountMin = minPrice;
                DepositoryFragment.this.amountMax = maxPrice;
                DepositoryFragment.this.depositoryTypes = depositoryTypes;
                DepositoryFragment.this.depositoryModes = depositoryModes;
                DepositoryFragment.this.depositoryFloorTypes = depositoryFloorTypes;
                DepositoryFragment.this.currentState = DepositoryFragment.STATE_REFRESH;
                DepositoryFragment.this.currentPage = 0;
                DepositoryFragment.this.getDepositoryData();
            }
        });
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.provinceList.setHasFixedSize(true);
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.provinceList.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.provinceAdapter = new ProvinceAdapter();
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.provinceList.setAdapter(this.provinceAdapter);
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.cityList.setHasFixedSize(true);
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.cityList.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.cityAdapter = new CityAdapter();
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.cityList.setAdapter(this.cityAdapter);
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.countryList.setHasFixedSize(true);
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.countryList.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.countryAdapter = new CountryAdapter();
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.countryList.setAdapter(this.countryAdapter);
    }

    /**
     * Starts the first result load while currentState is still STATE_NONE, so that load shows the
     * full loading state. It then requests region data and builds the sort panel.
     */
    protected void initData() {
        getDepositoryData();
        getProvinceList();
        showCenterFilter();
    }

    /**
     * Builds the query from the current filter fields, adding each key only when its value is
     * non-empty or non-zero, so cleared filters vanish from the request instead of being sent
     * blank. Results go to showDepositoryList, and failures fall back to getNewDepositoryData.
     */
    private void getDepositoryData() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(this.keyword)) {
            params.put("Title", this.keyword);
        }
        if (!TextUtils.isEmpty(this.province)) {
            params.put("Province", this.province);
        }
        if (!TextUtils.isEmpty(this.city)) {
            params.put("City", this.city);
        }
        if (!TextUtils.isEmpty(this.county)) {
            params.put("County", this.county);
        }
        if (this.centerSearchType != 0) {
            params.put("CenterSearchType", this.centerSearchType);
        }
        if (!TextUtils.isEmpty(this.amountMin)) {
            params.put("AmountMin", this.amountMin);
        }
        if (!TextUtils.isEmpty(this.amountMax)) {
            params.put("AmountMax", this.amountMax);
        }
        if (!TextUtils.isEmpty(this.usableAreaMin)) {
            params.put("UsableAreaMin", this.usableAreaMin);
        }
        if (!TextUtils.isEmpty(this.usableAreaMax)) {
            params.put("UsableAreaMax", this.usableAreaMax);
        }
        if (!TextUtils.isEmpty(this.depositoryTypes)) {
            params.put("TypeSet", this.depositoryTypes);
        }
        if (!TextUtils.isEmpty(this.depositoryModes)) {
            params.put("ModeSet", this.depositoryModes);
        }
        if (!TextUtils.isEmpty(this.depositoryFloorTypes)) {
            params.put("FloorTypeSet", this.depositoryFloorTypes);
        }
        // Example: after a refresh, currentPage is 0 and PageIndex is 1. After two load-mores it
        // is 2 and PageIndex is 3. Each page holds up to 10 items.
        params.put("PageIndex", this.currentPage + 1);
        params.put("Limit", 10);
        // The response is unwrapped by handleResult, delivered on the main thread, and tied to the
        // fragment lifecycle so callbacks do not arrive after the view is gone.
        ServiceFactory.getInstance().getRepositoryList(params).compose(RxHelper2.handleResult()).compose(RxScheduler.io_main()).doOnSubscribe(new Consumer<Subscription>() {
            public void accept(@NonNull Subscription subscription) throws Exception {
                // The full-screen loading state is shown only while currentState is STATE_NONE,
                // which in practice means the initial load. During pull-to-refresh and load-more
                // the refresh layout shows its own indicators.
                if (DepositoryFragment.this.currentState != STATE_REFRESH && DepositoryFragment.this.currentState != STATE_LOAD_MORE) {
                    DepositoryFragment.this.stateLoading();
                }
            }
        }).compose(bindToLifecycle()).subscribe(new RxSubscriber<List<Depository>>(this, false) {
            public void onNext(List<Depository> list) {
                DepositoryFragment.this.finishRefresh();
                DepositoryFragment.this.showDepositoryList(list);
            }

            // On failure, both refresh indicators stop, the empty-result notice appears and the
            // fallback list is requested. The results already in mAdapter stay as they are.
            public void onError(Throwable e) {
                super.onError(e);
                DepositoryFragment.this.finishRefresh();
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).searchNoneContain.setVisibility(View.VISIBLE);
                DepositoryFragment.this.getNewDepositoryData();
            }
        });
    }

    /**
     * Stops both indicators because the caller does not track whether the request came from a
     * pull-down or a pull-up. Stopping the one that is not running has no visible effect.
     */
    private void finishRefresh() {
        ((FragmentDepositoryBinding) this.mBinding).smartRefreshLayout.finishRefresh();
        ((FragmentDepositoryBinding) this.mBinding).smartRefreshLayout.finishLoadmore();
    }

    /**
     * Advances the page before fetching. If the request fails, currentPage stays advanced, so the
     * next load-more skips a page.
     */
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.currentState = STATE_LOAD_MORE;
        this.currentPage++;
        getDepositoryData();
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        this.currentState = STATE_REFRESH;
        this.currentPage = 0;
        getDepositoryData();
    }

    /**
     * A refresh replaces the list and a load-more appends to it. The empty check runs on the
     * adapter's total, so a load-more that returns no items while earlier items are shown keeps
     * them visible and reports success.
     */
    private void showDepositoryList(List<Depository> list) {
        if (this.currentState == STATE_REFRESH) {
            this.mAdapter.clear();
        }
        this.mAdapter.addDatas(list);
        // With nothing to show, the empty-result notice appears and the fallback list is fetched.
        // stateSuccess is skipped on this path.
        if (this.mAdapter.getData().size() == 0) {
            ((FragmentDepositoryBinding) this.mBinding).searchNoneContain.setVisibility(View.VISIBLE);
            getNewDepositoryData();
            return;
        }
        ((FragmentDepositoryBinding) this.mBinding).searchNoneContain.setVisibility(View.GONE);
        stateSuccess();
    }

    /**
     * Fetches the first five depositories as the fallback list. It ignores the keyword, region and
     * drawer filters, so it can show results even when the search found none.
     */
    private void getNewDepositoryData() {
        Map<String, Object> params = new HashMap<>();
        // Sends the fixed value 1 whenever any sort option is active, not the option the user
        // picked. With no option picked, the parameter is left out.
        if (this.centerSearchType != 0) {
            params.put("CenterSearchType", 1);
        }
        params.put("PageIndex", 1);
        params.put("Limit", 5);
        ServiceFactory.getInstance().getRepositoryList(params).compose(RxHelper2.handleResult()).compose(RxScheduler.io_main()).compose(bindToLifecycle()).subscribe(new RxSubscriber<List<Depository>>(this, false) {
            public void onNext(List<Depository> list) {
                DepositoryFragment.this.showNewDepositoryList(list);
                DepositoryFragment.this.finishRefresh();
            }

            public void onError(Throwable e) {
                super.onError(e);
                DepositoryFragment.this.finishRefresh();
            }
        });
    }

    /**
     * Replaces the fallback list's contents instead of appending, so repeated empty searches do
     * not stack old suggestions.
     */
    private void showNewDepositoryList(List<Depository> depositories) {
        this.mNewAdapter.clear();
        this.mNewAdapter.addDatas(depositories);
    }

    /**
     * A blank or whitespace-only entry shows a prompt and returns before keyword is touched.
     * keyword therefore keeps the last non-blank search, and no path here clears it.
     */
    private void startSearch() {
        String searchKey = ((FragmentDepositoryBinding) this.mBinding).keyWord.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }
        this.keyword = searchKey;
        this.currentState = STATE_REFRESH;
        this.currentPage = 0;
        getDepositoryData();
    }

    private void resetArea() {
        // showArea fills provinces, citys and countrys only after the area request succeeds, so
        // before that there are no checks to clear.
        if (this.provinces != null && this.citys != null && this.countrys != null) {
            for (Area provice : this.provinces) {
                provice.setChecked(false);
            }
            for (Area city : this.citys) {
                city.setChecked(false);
            }
            for (Area county : this.countrys) {
                county.setChecked(false);
            }
        }
        // These notify calls run even when the lists are still null, because initView always
        // creates the adapters.
        this.provinceAdapter.notifyDataSetChanged();
        this.cityAdapter.notifyDataSetChanged();
        this.countryAdapter.notifyDataSetChanged();
        ((FragmentDepositoryBinding) this.mBinding).layoutArea.layoutArea.setVisibility(View.GONE);
        ((FragmentDepositoryBinding) this.mBinding).selectArea.setText("地区");
        ((FragmentDepositoryBinding) this.mBinding).selectArea.setTextColor(Color.parseColor("#333333"));
        // Clears both the live and the staged picks. Empty strings fail the TextUtils.isEmpty
        // checks in getDepositoryData, so no region parameters are sent on the reload that
        // follows.
        this.province = "";
        this.city = "";
        this.county = "";
        this.provinceTemp = "";
        this.cityTemp = "";
        this.countyTemp = "";
        this.currentState = STATE_REFRESH;
        this.currentPage = 0;
        getDepositoryData();
    }

    /**
     * Builds the sort-option list, attaches it to the sort panel's RecyclerView and installs the
     * click handler that applies a choice.
     */
    private void showCenterFilter() {
        int i = 0;
        // The list is built only once, so calling this again reuses the existing options and keeps
        // their checked state instead of adding duplicates.
        if (this.centerFilters.size() == 0) {
            while (i < this.strings.length) {
                CenterFilter centerFilter = new CenterFilter();
                centerFilter.setChecked(i == 0);
                centerFilter.setFilterName(this.strings[i]);
                // The first option starts checked. Ids run from 1 to 5, for example index 2 gets
                // id 3, so none of them can equal the "no sort" value 0 that getDepositoryData
                // omits.
                centerFilter.setFilterId(i + 1);
                this.centerFilters.add(centerFilter);
                i++;
            }
        }
        ((FragmentDepositoryBinding) this.mBinding).layoutCenterDepository.recyclerView.setHasFixedSize(true);
        ((FragmentDepositoryBinding) this.mBinding).layoutCenterDepository.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        if (this.centerFilterAdapter == null) {
            this.centerFilterAdapter = new CenterFilterAdapter();
        }
        ((FragmentDepositoryBinding) this.mBinding).layoutCenterDepository.recyclerView.setAdapter(this.centerFilterAdapter);
        this.centerFilterAdapter.clear();
        this.centerFilterAdapter.addDatas(this.centerFilters);
        // A pick unchecks every option, checks the clicked one, closes the panel, shows the picked
        // label in blue with the collapsed arrow, and reloads from the first page.
        this.centerFilterAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                CenterFilter centerFilter = (CenterFilter) data;
                DepositoryFragment.this.centerSearchType = centerFilter.getFilterId();
                for (CenterFilter changeChecked : DepositoryFragment.this.centerFilterAdapter.getData()) {
                    changeChecked.setChecked(false);
                }
                centerFilter.setChecked(true);
                DepositoryFragment.this.centerFilterAdapter.notifyDataSetChanged();
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).layoutCenterDepository.layoutCenterDepository.setVisibility(View.GONE);
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectDepository.setTextColor(Color.parseColor("#4b92ff"));
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectDepositoryImg.setImageResource(R.drawable.icon_filtrate_packon);
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectDepository.setText(centerFilter.getFilterName());
                DepositoryFragment.this.currentState = DepositoryFragment.STATE_REFRESH;
                DepositoryFragment.this.currentPage = 0;
                DepositoryFragment.this.getDepositoryData();
            }
        });
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
     * minimum size first. Without that, the icon would not appear.
     */
    private void setDrawable(RadioButton radioButton, int id) {
        Drawable drawable = this.mContext.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Requests the region data through a callback-style call. An empty body and a transport error
     * both show the loading-error toast. A non-success header shows the server's message. On
     * success the response is parsed and showArea builds the region lists.
     */
    private void getProvinceList() {
        Api.allAreaInfoList(AppContext.appContext, new Response.Listener<String>() {
            public void onResponse(String t) {
                LogUtil.e(DepositoryFragment.this.TAG, "地址数据:  " + t);
                try {
                    if (TextUtils.isEmpty(t)) {
                        ToastUtil.showToast(AppContext.appContext.getResources().getString(R.string.loading_error));
                        return;
                    }
                    JSONObject jSONObject = new JSONObject(t);
                    HttpApiHeader apiHeader = HttpApiHeader.parseObject(jSONObject);
                    if (!apiHeader.isSuccess()) {
                        ToastUtil.showToast(apiHeader.getMessage());
                    } else {
                        DepositoryFragment.this.areas = Area.parseJsonToList(jSONObject);
                        DepositoryFragment.this.showArea();
                    }
                } catch (JSONException e) {
                    // Malformed JSON shows a toast and leaves the region lists empty, and
                    // resetArea's null check covers that case.
                    Toast.makeText(AppContext.appContext, R.string.save_error, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast(AppContext.appContext.getResources().getString(R.string.loading_error));
            }
        });
    }

    /**
     * Fills the province list, the city list for the first real province and a county list, then
     * installs the click handlers for all three levels. These handlers change only the staged
     * *Temp values and the area label.
     */
    private void showArea() {
        this.provinces = Area.getProvice();
        // Inserts a placeholder at index 0 as the "no province" entry. The province click handler
        // ignores position 0, so the placeholder cannot be picked.
        Area area = new Area();
        area.setCityName("请选择");
        this.provinces.add(0, area);
        // Index 1 is the first real province. It is pre-checked and seeded into provinceTemp,
        // which needs at least one province from Area.getProvice. cityTemp stays unset, so
        // confirming right away filters by that province alone.
        this.provinces.get(1).setChecked(true);
        this.provinceAdapter.clear();
        this.provinceAdapter.addDatas(this.provinces);
        this.provinceTemp = this.provinces.get(1).getCityName();
        this.citys = Area.getCity(this.provinces.get(1).getCityId());
        this.cityAdapter.clear();
        this.cityAdapter.addDatas(this.citys);
        // The initial counties are loaded for the city at index 1, which needs at least two
        // entries in the city list. The city handler treats index 0 as the "whole province"
        // choice.
        this.countrys = Area.getCounty(this.citys.get(1).getCityId());
        this.countryAdapter.clear();
        this.countryAdapter.addDatas(this.countrys);
        this.provinceAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                // Picking a real province clears the checks at all three levels, stages the new
                // province and resets the staged city and county. It then reloads the city list
                // and hides the county list, because the county list still belongs to the previous
                // province's city.
                if (position != 0) {
                    for (Area provice : DepositoryFragment.this.provinces) {
                        provice.setChecked(false);
                    }
                    for (Area city : DepositoryFragment.this.citys) {
                        city.setChecked(false);
                    }
                    for (Area county : DepositoryFragment.this.countrys) {
                        county.setChecked(false);
                    }
                    Area province = (Area) data;
                    province.setChecked(true);
                    DepositoryFragment.this.provinceAdapter.notifyDataSetChanged();
                    DepositoryFragment.this.provinceTemp = province.getCityName();
                    DepositoryFragment.this.cityTemp = "";
                    DepositoryFragment.this.countyTemp = "";
                    ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectArea.setText(DepositoryFragment.this.provinceTemp);
                    ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectArea.setTextColor(Color.parseColor("#4b92ff"));
                    DepositoryFragment.this.citys = Area.getCity(province.getCityId());
                    DepositoryFragment.this.cityAdapter.clear();
                    DepositoryFragment.this.cityAdapter.addDatas(DepositoryFragment.this.citys);
                    ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).layoutArea.countryList.setVisibility(View.GONE);
                }
            }
        });
        // Picking a city clears the checks on cities and counties and always reloads the county
        // list for the clicked entry, even at position 0, where the list is then hidden.
        this.cityAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                for (Area city : DepositoryFragment.this.citys) {
                    city.setChecked(false);
                }
                for (Area county : DepositoryFragment.this.countrys) {
                    county.setChecked(false);
                }
                Area city = (Area) data;
                city.setChecked(true);
                DepositoryFragment.this.cityAdapter.notifyDataSetChanged();
                DepositoryFragment.this.countrys = Area.getCounty(city.getCityId());
                DepositoryFragment.this.countryAdapter.clear();
                DepositoryFragment.this.countryAdapter.addDatas(DepositoryFragment.this.countrys);
                // Position 0 means the whole province: the staged city and county are cleared and
                // the label falls back to the staged province name.
                if (position == 0) {
                    DepositoryFragment.this.cityTemp = "";
                    DepositoryFragment.this.countyTemp = "";
                    ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectArea.setText(DepositoryFragment.this.provinceTemp);
                    ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectArea.setTextColor(Color.parseColor("#4b92ff"));
                    ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).layoutArea.countryList.setVisibility(View.GONE);
                    return;
                }
                // A real city is staged with its county cleared, and the county list is shown so
                // the user can narrow further.
                DepositoryFragment.this.cityTemp = city.getCityName();
                DepositoryFragment.this.countyTemp = "";
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectArea.setText(DepositoryFragment.this.cityTemp);
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectArea.setTextColor(Color.parseColor("#4b92ff"));
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).layoutArea.countryList.setVisibility(View.VISIBLE);
            }
        });
        // Picking a county clears the other county checks and stages the clicked one. Position 0
        // instead clears the staged county so that the label shows the staged city.
        this.countryAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                for (Area county : DepositoryFragment.this.countrys) {
                    county.setChecked(false);
                }
                Area county = (Area) data;
                county.setChecked(true);
                DepositoryFragment.this.countryAdapter.notifyDataSetChanged();
                if (position == 0) {
                    DepositoryFragment.this.countyTemp = "";
                    ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectArea.setText(DepositoryFragment.this.cityTemp);
                    ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectArea.setTextColor(Color.parseColor("#4b92ff"));
                    return;
                }
                DepositoryFragment.this.countyTemp = county.getCityName();
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectArea.setText(DepositoryFragment.this.countyTemp);
                ((FragmentDepositoryBinding) DepositoryFragment.this.mBinding).selectArea.setTextColor(Color.parseColor("#4b92ff"));
            }
        });
    }
}
