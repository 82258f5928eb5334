/*
 * Shows search facets as selectable groups and reports the chosen filters back through a listener.
 * A caller passes facets to setFilterData, which rebuilds the shared filters list and hands it to
 * FilterAdapter. The user then toggles items in the adapter, switches shipping on or off, or picks
 * an area on a separate page. Pressing confirm reads the selections from the adapter and passes
 * them, with minBatch and cityId, to onFragmentInteraction. Pressing reset clears every selected
 * flag in filters and reloads the adapter. initView must run before setFilterData or reset,
 * because both use mAdapter.
 */
package com.ralririo.mvp.module.filter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralririo.mvp.adapter.FilterAdapter;
import com.ralririo.mvp.base.BaseFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.Filter;
import com.ralririo.mvp.bean.FilterBean;
import com.ralririo.mvp.bean.SearchResult;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentFilterBinding;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment<FragmentFilterBinding> implements View.OnClickListener,
        FilterAdapter.OnClickListener {

    /**
     * Groups built by setFilterData. This same list object is given to the adapter and returned by
     * getDatas, so holders of it see later rebuilds.
     */
    private List<Filter> filters = new ArrayList<>();
    /**
     * Receives the confirm result. It may stay null, and then confirm does nothing.
     */
    public OnFragmentInteraction onFragmentInteraction;
    private FilterAdapter mAdapter;

    /**
     * Set only by the area page result, so it stays null until an area is picked; confirm passes
     * it as it is.
     */
    private String cityId;
    private String cityName;

    /**
     * Toggled by the shipping button. minBatch mirrors it: 1 when on and 0 when off.
     */
    private boolean isShippingChecked;
    private int minBatch;

    @Override
    protected void handleIntent() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_filter;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        mBinding.areaContain.setSelected(true);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FilterAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.confirm.setOnClickListener(this);
        mBinding.reset.setOnClickListener(this);
        mBinding.shipping.setOnClickListener(this);
        mBinding.areaExpand.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (onFragmentInteraction != null) {
                    // Selections are read from the adapter when confirm is pressed, so they
                    // include toggles made in the list since setFilterData.
                    onFragmentInteraction.onInteraction(mAdapter.getBrands(), mAdapter.getTypes(),
                    mAdapter.getProps(), minBatch, cityId);
                }
                break;
            case R.id.reset:
                reset();
                break;
            case R.id.shipping:
                // On the first tap false becomes true, the check mark shows and minBatch becomes
                // 1. A second tap returns them to false, hidden and 0.
                isShippingChecked = !isShippingChecked;
                mBinding.shipping.setSelected(isShippingChecked);
                mBinding.shipCheckMark.setVisibility(isShippingChecked ? View.VISIBLE : View.GONE);
                minBatch = isShippingChecked ? 1 : 0;
                break;
            case R.id.area_expand:
                UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.AREA_FILTER);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1, the code used when opening the area page, updates the
        // area. Any other result leaves cityId and cityName unchanged.
        if (requestCode == 1 && resultCode == 2) {
            cityName = data.getStringExtra("city_name");
            cityId = data.getStringExtra("city_id");
            mBinding.areaName.setText(cityName);
        }
    }

    public void setFilterData(SearchResult.FacetBean facet) {

        // Clearing first makes each call replace the groups instead of appending to them.
        filters.clear();
        if (facet.getBrands() != null) {
            // Brands become one group whose items carry a fixed type label and no parent key.
            Filter filter = new Filter();
            filter.setType("品牌");
            List<FilterBean> list = new ArrayList<>();
            for (SearchResult.FacetBean.BrandsBean brandsBean : facet.getBrands()) {
                FilterBean filterBean = new FilterBean();
                filterBean.setKey(brandsBean.getKey());
                filterBean.setName(brandsBean.getName());
                filterBean.setSelected(brandsBean.isSelected());
                filterBean.setType("品牌");
                list.add(filterBean);
                filter.setFilterBeanList(list);
            }
            filters.add(filter);
        }

        // Categories form a second group of the same shape, added after brands.
        if (facet.getCatgs() != null) {
            Filter filter = new Filter();
            filter.setType("分类");
            List<FilterBean> list = new ArrayList<>();
            for (SearchResult.FacetBean.CatgsBean catgsBean : facet.getCatgs()) {
                FilterBean filterBean = new FilterBean();
                filterBean.setKey(catgsBean.getKey());
                filterBean.setName(catgsBean.getName());
                filterBean.setSelected(catgsBean.isSelected());
                filterBean.setType("分类");
                list.add(filterBean);
                filter.setFilterBeanList(list);
            }
            filters.add(filter);
        }

        if (facet.getProps() != null) {
            // Each property becomes its own group, typed by the property name. Each of its values
            // stores the property key as parentKey, which links the value to its property.
            for (SearchResult.FacetBean.PropsBean propsBean : facet.getProps()) {
                Filter filter = new Filter();
                filter.setType(propsBean.getName());
                filter.setKey(propsBean.getKey());
                List<FilterBean> list = new ArrayList<>();
                for (SearchResult.FacetBean.PropsBean.ValuesBean valuesBean : propsBean.getValues()) {
                    FilterBean filterBean = new FilterBean();
                    filterBean.setParentKey(propsBean.getKey());
                    filterBean.setKey(valuesBean.getKey());
                    filterBean.setName(valuesBean.getName());
                    filterBean.setSelected(valuesBean.isSelected());
                    filterBean.setType(propsBean.getName());
                    list.add(filterBean);
                    filter.setFilterBeanList(list);
                }
                filters.add(filter);
            }
        }
        // The adapter is emptied before the rebuilt groups go in, so no rows from the previous
        // facets remain.
        mAdapter.clear();
        LogUtil.e(TAG, filters.toString());
        mAdapter.addDatas(filters);
    }

    private void reset() {
        mAdapter.clearListData();
        for (Filter filter : filters) {
            for (FilterBean filterBean : filter.getFilterBeanList()) {
                if (filterBean.isSelected()) {
                    filterBean.setSelected(false);
                }
            }
        }
        // Reloading from the same groups redraws every row with its flag now false. No facets are
        // fetched again.
        mAdapter.clear();
        mAdapter.addDatas(filters);
    }

    public List<Filter> getDatas() {
        return filters;
    }

    public void setOnFragmentInteraction(OnFragmentInteraction listener) {
        this.onFragmentInteraction = listener;
    }

    /**
     * Called on confirm. brands, types and props are the adapter's strings, minBatch is 0 or 1,
     * and cityId may be null.
     */
    public interface OnFragmentInteraction {
        void onInteraction(String brands, String types, String props, int minBatch, String cityId);
    }


}
