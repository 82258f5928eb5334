/*
 * Shows filter categories, each with a name, a summary of its chosen values, an arrow and a
 * three-column grid of values that collapses to one visible row. Tapping a value flips its checked
 * flag, rebuilds the category's summary text through showSelectedAreas and rebinds the whole outer
 * list. Tapping the expand view flips isExpand and also rebinds. Collapsing works by giving the
 * grid container a negative bottom padding equal to the height of every row but the first. All
 * state lives in the DepositoryFilter beans, so each bind rebuilds its nested adapter from them.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.DepositoryFilter;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterDepositoryFilterBinding;

public class DepositorFilterAdapter extends BaseBindingAdapter<DepositoryFilter> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterDepositoryFilterBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_depository_filter, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, DepositoryFilter data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterDepositoryFilterBinding mBinding = (AdapterDepositoryFilterBinding) itemViewHolder.getBinding();

        mBinding.typeName.setText(data.getScreenTypeName());

        mBinding.arrow.setImageResource(data.isExpand() ? R.drawable.icon_yuncang_packon : R.drawable.icon_yuncang_unfold);

        mBinding.selectedArea.setText(data.getSelectedArea());
        // Color is chosen by matching the shown text against the fallback string showSelectedAreas
        // writes when nothing is checked, so the two literals must stay identical.
        mBinding.selectedArea.setTextColor(TextUtils.equals(mBinding.selectedArea.getText().toString(), "全部") ? Color.parseColor("#999999") : Color.parseColor("#4b92ff"));

        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 3));
        DepositoryFilterContentAdapter adapter = new DepositoryFilterContentAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        // The nested adapter gets the category's own value beans, so a checked flag set on a bean
        // survives the rebuild on the next bind.
        adapter.addDatas(data.getScreenTypeValue());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object dataBean) {

                DepositoryFilter.ScreenTypeValueBean depositoryFilterContentBean = (DepositoryFilter.ScreenTypeValueBean) dataBean;
                // Mutates the shared bean in place; data is this row's category, captured by the
                // listener.
                depositoryFilterContentBean.setChecked(!depositoryFilterContentBean.isChecked());
                showSelectedAreas(data);
                // Rebinds every outer row, which recreates the nested grids and refreshes the
                // summary text and its color.
                notifyDataSetChanged();
            }
        });

        // Padding is cleared before measuring so the full grid height is measured, not the
        // already-collapsed one.
        mBinding.filterContain.setPadding(0, 0, 0, 0);
        // Zero for both specs means UNSPECIFIED, so the container reports its natural height.
        mBinding.filterContain.measure(0, 0);
        int totalHeight = mBinding.filterContain.getMeasuredHeight();
        // Rows equal the ceiling of value count over 3, at least 1: 7 values give 7/3+1 = 3, 6
        // give 2, and 0 gives 1 so the division below never divides by zero.
        int row = 0;
        if (data.getScreenTypeValue().size() == 0) {
            row = 1;
        } else if (data.getScreenTypeValue().size() % 3 == 0) {
            row = data.getScreenTypeValue().size() / 3;
        } else {
            row = data.getScreenTypeValue().size() / 3 + 1;
        }
        // Splits the height evenly by row and hides all but one: a height of 300 and 3 rows give
        // 100*2 = 200 hidden. A single row hides 0, so expanded and collapsed look the same.
        int hideHeight = totalHeight / row * (row - 1);

        // A negative bottom padding pulls the container's bottom edge up, clipping the hidden rows
        // when collapsed.
        mBinding.filterContain.setPadding(0, 0, 0, data.isExpand() ? 0 : -hideHeight);


        mBinding.expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setExpand(!data.isExpand());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Joins the names of checked values in list order with commas and drops the trailing comma, so
     * A and C checked give "A,C". When none are checked it stores the fallback text instead.
     */
    private void showSelectedAreas(DepositoryFilter datas) {
        StringBuilder sb = new StringBuilder();
        for (DepositoryFilter.ScreenTypeValueBean screenTypeValueBean : datas.getScreenTypeValue()) {
            if (screenTypeValueBean.isChecked()){
                sb.append(screenTypeValueBean.getScreenName()+",");
            }
        }
        LogUtil.e("ContentValues","sb.toString:  "+sb.toString());
        String filterStr = sb.toString();
        if (filterStr.length() == 0) {
            datas.setSelectedArea("全部");
        } else {
            datas.setSelectedArea(filterStr.substring(0, filterStr.length() - 1));
        }
    }

    /**
     * Repeats the same height math as onBind but always applies the collapsed padding and the
     * ic_arrow_down icon, whatever isExpand says.
     */
    private void hideFilterContain(DepositoryFilter data, AdapterDepositoryFilterBinding mBinding) {
        mBinding.filterContain.setPadding(0, 0, 0, 0);
        mBinding.arrow.setImageResource(R.drawable.ic_arrow_down);
        mBinding.filterContain.measure(0, 0);
        int totalHeight = mBinding.filterContain.getMeasuredHeight();
        int row = 0;
        if (data.getScreenTypeValue().size() == 0) {
            row = 1;
        } else if (data.getScreenTypeValue().size() % 3 == 0) {
            row = data.getScreenTypeValue().size() / 3;
        } else {
            row = data.getScreenTypeValue().size() / 3 + 1;
        }
        int hideHeight = totalHeight / row * (row - 1);
        mBinding.filterContain.setPadding(0, 0, 0, -hideHeight);
    }
}
