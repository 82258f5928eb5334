/*
 * Declares the cashier contract: a View that starts UnionPay or Zhifubao payment, shows messages
 * and loading, and routes to the result screens, and a Presenter that fills the payment method
 * layout, starts payment for an order and receives activity results.
 */
package com.ralririo.view.module.settlement.cashier;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.ralririo.view.data.entities.PayMethodList;
import com.ralririo.view.module.IBasePresenter;
import com.ralririo.view.module.IBaseView;

import java.util.List;

/**
 * 文件描述：收银台
 */
public interface CashierContract {
    interface View extends IBaseView<Presenter> {
        void toYinlianPay(String tn, String payMethodName);
        void toZhifubaoPay(String payMethodName);
        void showMessage(String message);
        void showLoading();
        void closeLoading();
        void toPaySuccessAcitivity();
        void toPayErrorAcitivity();
        Context getMyContext();
        void updatePaymentMethod (List<PayMethodList.PayMethod> payMethodList);
    }

    interface Presenter extends IBasePresenter {
        /**
         * orderType is taken as text; CashierActivity passes its int orderType through
         * String.valueOf.
         */
        void getPayMethodList(LinearLayout layout, String businessId, String orderType);

        void toPay(String orderNo,String businessId);

        void getYinlianTN(String orderNo,String businessId);

        /**
         * CashierActivity forwards its own onActivityResult here before calling super.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data) ;

        void getZhifubaoParams();
    }
}
