/*
 * Shows one filter group per row, each with its title, a three-column grid of options and an
 * expand/collapse toggle, and gathers the chosen option ids across all groups. Binding a group
 * nests a FilterContentAdapter, collapses the grid to its first row, seeds the shared brand, type
 * and prop sets from options already flagged selected, and installs a tap handler that toggles an
 * option and adds or removes its id. The three sets belong to the adapter, not to a row, so the
 * getters return the union of every group's choices until clearListData empties them.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.Filter;
import com.ralririo.mvp.bean.FilterBean;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterFilterBinding;
import com.ralririo.view.databinding.AdapterFilterContentBinding;

import java.util.HashSet;

/**
 * 筛选条件
 */
public class FilterAdapter extends BaseBindingAdapter<Filter> {
    private OnClickListener onClickListener;
    /**
     * Ids of chosen options whose type is "品牌"; being a HashSet, re-adding the same id on a rebind
     * still leaves a single copy.
     */
    private HashSet<String> brands = new HashSet();//商品品牌id
    /**
     * Ids of chosen options whose type is "分类", kept with the same no-duplicate rule as brands.
     */
    private HashSet<String> types = new HashSet();//商品分类id
    /**
     * Ids of chosen options of any other type, each stored as a parent key and the option key
     * joined by a colon, so equal option keys under different parents stay distinct.
     */
    private HashSet<String> props = new HashSet();//其他商品条件id

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterFilterBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_filter, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }


    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final Filter data) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final AdapterFilterBinding mBinding = (AdapterFilterBinding) holder.getBinding();
        mBinding.typeName.setText(data.getType());
        // A fresh inner adapter is created on every bind, so a recycled row never keeps the
        // previous group's options or tap handler.
        FilterContentAdapter mAdapter = new FilterContentAdapter();
        // Three columns here match the divisor of 3 in hideFilterContain's row count, so changing
        // one means changing the other.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 3));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        //添加筛选条件
        mAdapter.addDatas(data.getFilterBeanList());
        // Runs before the row is laid out, so it measures the container itself and stores the
        // collapse offset on the Filter for the toggle below to reuse.
        hideFilterContain(data, mBinding);//收起筛选条件
        // Pre-selected options are added to the sets here, so that a later tap on them goes
        // through the "remove" branch; FilterContentAdapter styles each one's own cell.
        recodeSelectedFilter(data);//记录过滤条件
        recodeFilterData(mAdapter);//保存筛选条件
        // The toggle reads Filter.isOpenAll rather than the view's state, so the expanded flag
        // follows the data; collapsing reuses the saved hide height instead of measuring again.
        mBinding.openAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isOpenAll()) {
                    mBinding.filterContain.setPadding(0, 0, 0, 0);
                    mBinding.arrow.setImageResource(R.drawable.ic_arrow_up);
                    data.setOpenAll(true);
                } else {
                    mBinding.filterContain.setPadding(0, 0, 0, -data.getHideHeight());
                    mBinding.arrow.setImageResource(R.drawable.ic_arrow_down);
                    data.setOpenAll(false);
                }
            }
        });


    }


    /**
     * 监听选项
     *
     * @param mAdapter
     */
    private void recodeFilterData(FilterContentAdapter mAdapter) {
        // Each tap flips the cell in place and mirrors the change in the matching id set; the
        // checked state of filterName, not FilterBean.isSelected, decides the branch, and the
        // bean's own flag is not changed here.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position, Object object) {
                FilterBean filterBean = (FilterBean) object;
                ItemViewHolder childHolder = (ItemViewHolder) viewHolder;
                AdapterFilterContentBinding childBinding = (AdapterFilterContentBinding) childHolder.getBinding();
                //筛选条件取消的时候
                if (childBinding.filterName.isChecked()) {
                    childBinding.filterContent.setSelected(false);
                    childBinding.checkMark.setVisibility(View.GONE);
                    childBinding.filterName.setChecked(false);
                    // Routing depends on the bean's type string: "品牌" goes to brands, "分类" to
                    // types, and anything else to props.
                    if (TextUtils.equals(filterBean.getType(), "品牌")) {
                        brands.remove(String.valueOf(filterBean.getKey()));
                        LogUtil.e("FilterAdapter记录最终数据  : : :  brands:  ", brands.toString());
                    } else if (TextUtils.equals(filterBean.getType(), "分类")) {
                        types.remove(String.valueOf(filterBean.getKey()));
                        LogUtil.e("FilterAdapter记录最终数据  : : :  types:  ", types.toString());
                    } else {
                        // Builds the same "parentKey:key" string as the add branch below, so
                        // remove finds the entry that add stored.
                        props.remove(filterBean.getParentKey() + ":" + filterBean.getKey());
                        LogUtil.e("FilterAdapter记录最终数据  : : :  props:  ", props.toString());
                    }
                } else {
                    //筛选条件选中的时候
                    childBinding.filterContent.setSelected(true);
                    childBinding.checkMark.setVisibility(View.VISIBLE);
                    childBinding.filterName.setChecked(true);
                    if (TextUtils.equals(filterBean.getType(), "品牌")) {
                        brands.add(String.valueOf(filterBean.getKey()));
                        LogUtil.e("FilterAdapter记录最终数据  : : :  brands:  ", brands.toString());
                    } else if (TextUtils.equals(filterBean.getType(), "分类")) {
                        types.add(String.valueOf(filterBean.getKey()));
                        LogUtil.e("FilterAdapter记录最终数据  : : :  types:  ", types.toString());
                    } else {
                        props.add(filterBean.getParentKey() + ":" + filterBean.getKey());
                        LogUtil.e("FilterAdapter记录最终数据  : : :  props:  ", props.toString());
                    }
                }
            }
        });
    }

    /**
     * 处理选择过滤的RadioButton
     *
     * @param data
     */
    private void recodeSelectedFilter(Filter data) {
        // Only options already flagged selected are added, so earlier choices survive a rebind;
        // for a group with key 7 and a selected option of another type with key 12, props gains
        // "7:12".
        for (FilterBean filterBean : data.getFilterBeanList()) {
            if (filterBean.isSelected()) {
                if (TextUtils.equals(filterBean.getType(), "品牌")) {
                    brands.add(String.valueOf(filterBean.getKey()));
                    LogUtil.e("FilterAdapter已选中  : : :  brands:  ", brands.toString());
                } else if (TextUtils.equals(filterBean.getType(), "分类")) {
                    types.add(String.valueOf(filterBean.getKey()));
                    LogUtil.e("FilterAdapter已选中  : : :  types:  ", types.toString());
                } else {
                    props.add(data.getKey() + ":" + filterBean.getKey());
                    LogUtil.e("FilterAdapter已选中  : : :  props:  ", props.toString());
                }
            }
        }
    }

    /**
     * 初始时隐藏筛选容器
     */
    private void hideFilterContain(Filter data, AdapterFilterBinding mBinding) {
        // Padding is reset to zero first so the measurement sees the full, uncollapsed height even
        // when a recycled view was left collapsed.
        mBinding.filterContain.setPadding(0, 0, 0, 0);
        mBinding.arrow.setImageResource(R.drawable.ic_arrow_down);
        data.setOpenAll(false);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is that of all rows at
        // their natural size.
        mBinding.filterContain.measure(0, 0);
        float measureHeight = mBinding.filterContain.getMeasuredHeight();
        int row;
        // Row count is the ceiling of option count over the three columns: 7 options give 7 / 3 +
        // 1 = 3 rows, 6 options give exactly 2.
        if (data.getFilterBeanList().size() % 3 == 0) {
            row = data.getFilterBeanList().size() / 3;
        } else {
            row = (data.getFilterBeanList().size() / 3) + 1;
        }
        // Assumes rows of equal height: a measured 300 px over 3 rows keeps 100 px visible and
        // hides 200 px; a single-row group hides 0.
        float hideHeight = (measureHeight / row) * (row - 1);//只显示第一排,隐藏其余各排
        // The cast truncates toward zero, dropping any fractional pixel.
        int actualHideHeight = (int) hideHeight;
        data.setHideHeight(actualHideHeight);
        // A negative bottom padding equal to the hidden height shrinks the container so only the
        // first row shows.
        mBinding.filterContain.setPadding(0, 0, 0, -actualHideHeight);
    }

    /**
     * 获取品牌选定的id
     */
    public String getBrands() {
        LogUtil.e("FilterAdapter获取最终数据  : : :  brands:  ", brands.toString());
        // Joins the set as a comma-separated list: the builder starts with "," and each id is
        // followed by one, so ",3,8," loses its first and last character to become "3,8". An empty
        // set returns "". Order follows HashSet iteration, not tap order.
        String brandId = "";
        StringBuilder sb = new StringBuilder(",");
        if (brands.size() > 0) {
            for (String brand : brands) {
                sb.append(brand).append(",");
            }
            brandId = sb.toString().substring(1, sb.toString().length() - 1);
        }
        return brandId;
    }

    /**
     * 获取分类选定的id
     */
    public String getTypes() {
        LogUtil.e("FilterAdapter获取最终数据  : : :  types:  ", types.toString());
        // Same joining as getBrands, applied to the type ids.
        String typeId = "";
        StringBuilder sb = new StringBuilder(",");
        if (types.size() > 0) {
            for (String type : types) {
                sb.append(type).append(",");
            }
            typeId = sb.toString().substring(1, sb.toString().length() - 1);
        }
        return typeId;
    }

    /**
     * 获取其他条件选定的id
     */
    public String getProps() {
        LogUtil.e("FilterAdapter获取最终数据  : : :  props:  ", props.toString());
        // Same joining again; each entry already carries a colon, so a result reads like
        // "7:12,7:15".
        String propId = "";
        StringBuilder sb = new StringBuilder(",");
        if (props.size() > 0) {
            for (String prop : props) {
                sb.append(prop).append(",");
            }
            propId = sb.toString().substring(1, sb.toString().length() - 1);
        }
        return propId;
    }

    /**
     * 清空数据
     */
    public void clearListData() {
        // Only the id sets are emptied; cell check marks and the beans' selected flags are left as
        // they are.
        brands.clear();
        types.clear();
        props.clear();
    }

    public void setOnClickListener(FilterAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View view);
    }

}
