/*
 * Shows the deposit and order code handed in through the arguments and offers a link to the
 * order's detail page. The link opens the purchase-order detail page with orderId under the
 * order-code key and then finishes this activity, so going back does not return here.
 */
package com.ralririo.mvp.module;

import android.os.Bundle;
import android.view.View;

import com.ralririo.mvp.base.BaseActivity;
import com.ralririo.mvp.base.BaseFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentOrderSettlementBinding;

public class OrderSettlementFragment extends BaseFragment<FragmentOrderSettlementBinding> {
    public static final String DEPOSIT = "deposit";
    public static final String ORDER_CODE = "order_code";
    public static final String ORDER_ID = "order_id";
    private String deposit;
    private String orderCode;
    private String orderId;

    @Override
    protected void handleIntent() {
        deposit = getArguments().getString(DEPOSIT);
        orderCode = getArguments().getString(ORDER_CODE);
        orderId = getArguments().getString(ORDER_ID);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_settlement;
    }

    @Override
    protected int getPageTitle() {
        return R.string.order_settlement;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
        ((BaseActivity) getActivity()).setToolbarVisible(false);
        mBinding.orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ORDER_CODE, orderId);
                UIHelper.showSimpleBack(mContext, SimpleBackPage.PURCHASE_ORDER_DETAIL, bundle);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Values are shown as passed in; a missing argument leaves its field empty.
        mBinding.deposit.setText(deposit);
        mBinding.orderCode.setText(orderCode);
    }
}
