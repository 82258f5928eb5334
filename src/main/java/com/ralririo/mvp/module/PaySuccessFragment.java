/*
 * Shows the completed-payment screen with a deposit value taken from the fragment arguments.
 * handleIntent stores deposit, orderCode and orderId; only deposit is displayed, in initData. A
 * data-bound Handler either starts the main activity or opens the purchase order detail page for
 * orderId and then finishes the host activity.
 */
package com.ralririo.mvp.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralririo.mvp.base.BaseActivity;
import com.ralririo.mvp.base.BaseFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentPaySuccessBinding;
import com.ralririo.view.ui.MainActivity;

/**
 * @Description :支付完成页面
 * @PackageName :com.ralririo.mvp.module
 *
 */
public class PaySuccessFragment extends BaseFragment<FragmentPaySuccessBinding>
{
    public static final String DEPOSIT = "deposit";
    public static final String ORDER_CODE = "order_code";
    public static final String ORDER_ID = "order_id";
    private String deposit;
    private String orderCode;
    private String orderId;

    @Override
    protected void handleIntent()
    {

        // Each value is null when its key is absent from the arguments. deposit is later shown
        // as-is, with no formatting.
        deposit = getArguments().getString(DEPOSIT);
        orderCode = getArguments().getString(ORDER_CODE);
        orderId = getArguments().getString(ORDER_ID);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_pay_success;
    }

    @Override
    protected int getPageTitle()
    {
        return R.string.pay_success;
    }

    @Override
    protected void initInjector()
    {

    }

    @Override
    protected void initView()
    {
        ((BaseActivity) getActivity()).setToolbarVisible(false);
        // The toolbar is hidden on the line above. This binding wires the layout's toHome and
        // look_order clicks to the Handler below.
        mBinding.setHandler(new Handler());
    }

    @Override
    protected void initData()
    {
        ((FragmentPaySuccessBinding) mBinding).deposit.setText(deposit);
    }

    public class Handler
    {
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.toHome:
                    // Only starts MainActivity. The host activity stays on the back stack.
                    startActivity(new Intent(mContext, MainActivity.class));
                    break;
                case R.id.look_order:
                    Bundle bundle = new Bundle();
                    // The detail page receives orderId stored under the ORDER_CODE key, the same
                    // key PayFailureFragment uses for this page.
                    bundle.putString(ORDER_CODE, orderId);
                    UIHelper.showSimpleBack(mContext,SimpleBackPage.PURCHASE_ORDER_DETAIL,bundle);
                    // Closing the host activity after opening the detail page stops Back from
                    // landing on this success screen again.
                    getActivity().finish();
                    break;
            }
        }
    }
}
