/*
 * Loads filter groups from the server into a list and turns the user's picks into strings for the
 * host. Handler's reset clears the area and price inputs and every group's checks and expansion,
 * then redraws the list. Sure reads the four text inputs, joins the checked values of the first
 * three groups into comma-separated strings, and passes all seven values to the registered
 * OnFragmentInteraction. Groups are taken by position, so the server's order decides which group
 * counts as type, mode and floor type.
 */
package com.ralririo.mvp.module;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralririo.mvp.adapter.DepositorFilterAdapter;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.bean.DepositoryFilter;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentDepositoryFilterBinding;

import java.util.List;

public class DepositoryFilterFragment extends BaseFrameFragment<Object, FragmentDepositoryFilterBinding> {

    /**
     * Holds the filter groups; Handler reads and edits the adapter's data list in place.
     */
    private DepositorFilterAdapter mAdapter;

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_depository_filter;
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void initView() {
        hideHeaderLayout();
        mBinding.setHandler(new Handler());
        mAdapter = new DepositorFilterAdapter();
        // Tells the list that its own size does not depend on the number of items.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Filter groups are fetched once; errors go to the RxSubscriber built with this fragment.
        ServiceFactory.getInstance().getDepositoryFilter()
                .compose(RxHelper2.<List<DepositoryFilter>>handleResult())
                .compose(RxScheduler.<List<DepositoryFilter>>io_main())
                .compose(this.<List<DepositoryFilter>>bindToLifecycle())
                .subscribe(new RxSubscriber<List<DepositoryFilter>>(this) {
                    @Override
                    public void onNext(List<DepositoryFilter> data) {
                        showDepositoryFilter(data);
                    }
                });
    }

    private void showDepositoryFilter(List<DepositoryFilter> data) {
        mAdapter.addDatas(data);
    }

    /**
     * Set only by sure, and only for groups that exist; with fewer than three groups, the missing
     * ones keep earlier values or stay null.
     */
    private String depositoryTypes; //仓库类型
    private String depositoryModes; // 仓库模式
    private String depositoryFloorTypes; //地坪类型
    private String amountMin;//租价最小
    private String amountMax;//租价最大
    private String usableAreaMin;//使用面积最小
    private String usableAreaMax;//使用面积最大

    public class Handler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.reset:
                    mBinding.minArea.getText().clear();
                    mBinding.maxArea.getText().clear();

                    mBinding.minPrice.getText().clear();
                    mBinding.maxPrice.getText().clear();
                    List<DepositoryFilter> datalist = mAdapter.getData();
                    for (DepositoryFilter depositoryFilter : datalist) {
                        depositoryFilter.setExpand(false);
                        // Each group's summary label goes back to "全部", and every value in it is
                        // unchecked.
                        depositoryFilter.setSelectedArea("全部");
                        for (DepositoryFilter.ScreenTypeValueBean screenTypeValueBean : depositoryFilter.getScreenTypeValue()) {
                            screenTypeValueBean.setChecked(false);
                        }
                    }
                    // A full refresh, because every group may have changed.
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.sure:
                    // Trimmed text is passed on as is, so an empty field arrives as an empty
                    // string, not null.
                    String minArea = mBinding.minArea.getText().toString().trim();
                    String maxArea = mBinding.maxArea.getText().toString().trim();
                    String minPrice = mBinding.minPrice.getText().toString().trim();
                    String maxPrice = mBinding.maxPrice.getText().toString().trim();
                    List<DepositoryFilter> datas = mAdapter.getData();
                    // Position 0 gives types, 1 modes and 2 floor types; any later groups are not
                    // sent.
                    for (int i = 0; i < datas.size(); i++) {
                        if (i == 0) {
                            depositoryTypes = getFiltersStr(datas, i);
                        } else if (i == 1) {
                            depositoryModes = getFiltersStr(datas, i);
                        } else if (i == 2) {
                            depositoryFloorTypes = getFiltersStr(datas, i);
                        }
                    }
                    // Without a listener, the choices are worked out and then dropped.
                    if (onFragmentInteraction != null) {
                        onFragmentInteraction.onInteraction(minArea, maxArea, minPrice, maxPrice,
                                depositoryTypes, depositoryModes, depositoryFloorTypes);
                    }
                    break;
            }
        }
    }

    /**
     * Joins the screen values of the checked items in group i. For example, checked values 3 and 7
     * give "3,7", and no checked items give "".
     */
    private String getFiltersStr(List<DepositoryFilter> datas, int i) {
        StringBuilder sb = new StringBuilder();
        List<DepositoryFilter.ScreenTypeValueBean> filters = datas.get(i).getScreenTypeValue();
        for (DepositoryFilter.ScreenTypeValueBean filter : filters) {
            if (filter.isChecked()) {
                sb.append(String.valueOf(filter.getScreenValue())).append(",");
            }
        }
        LogUtil.e(TAG, "sb.toString:  " + sb.toString());
        String temp = sb.toString();
        // drop the trailing comma
        return temp.length() == 0 ? "" :
                temp.substring(0, temp.length() - 1);
    }


    /**
     * 与activity 对接监听
     */
    public interface OnFragmentInteraction {
        void onInteraction(String minArea, String maxArea, String minPrice, String maxPrice, String type, String mode, String floorType);
    }

    /**
     * May be null; the host sets it through setOnFragmentInteraction so that sure can deliver the
     * choices.
     */
    public OnFragmentInteraction onFragmentInteraction;

    public void setOnFragmentInteraction(OnFragmentInteraction listener) {
        this.onFragmentInteraction = listener;
    }

}
