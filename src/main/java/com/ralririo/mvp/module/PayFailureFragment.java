/*
 * Shows the result screen after a failed payment, with the order code taken from the fragment
 * arguments. initData reads the orderCode that handleIntent stores, so handleIntent has to run
 * first for the label to carry a value. A data-bound Handler either opens the purchase order
 * detail page and closes this screen, or starts the main activity.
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
import com.ralririo.view.databinding.FragmentPayFailureBinding;
import com.ralririo.view.ui.MainActivity;

/**
 * Description :支付完成之后的失败页面
 * PackageName :com.ralririo.mvp.module
 *
 */
public class PayFailureFragment extends BaseFragment<FragmentPayFailureBinding>
{
    public static final String ORDER_CODE = "order_code";
    public static final String ORDER_ID = "order_id";
    private String orderCode;
    private String orderId;


    @Override
    protected void handleIntent()
    {
        // getArguments() must be non-null here. A missing key leaves the field null.
        orderCode = getArguments().getString(ORDER_CODE);
        orderId = getArguments().getString(ORDER_ID);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_pay_failure;
    }

    @Override
    protected int getPageTitle()
    {
        return R.string.pay_failure;
    }

    @Override
    protected void initInjector()
    {
    }

    @Override
    protected void initView()
    {
        ((BaseActivity) getActivity()).setToolbarVisible(false);
        // The layout's click bindings call into this Handler, so it must be set before the user
        // can tap anything.
        mBinding.setHandler(new Handler());
    }

    @Override
    protected void initData()
    {
        ((FragmentPayFailureBinding)mBinding).orderId.setText(String.valueOf("订单号：" + orderCode));
    }


    public class Handler
    {
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.look_order:
                    Bundle bundle = new Bundle();
                    // The detail page is handed orderId, not orderCode, under the ORDER_CODE key,
                    // so that page reads the id through that key.
                    bundle.putString(ORDER_CODE,orderId);
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.PURCHASE_ORDER_DETAIL,bundle);
                    // Finishing the host activity keeps Back from returning to this failure screen
                    // after the detail page opens.
                    getActivity().finish();
                    break;
                case R.id.toHome:
                    // MainActivity is started without finishing the current activity.
                    startActivity(new Intent(mContext, MainActivity.class));
                    break;
            }
        }
    }
}
