/*
 * Pairs PayingPresenter, which fetches payment data, with a view that starts the matching payment
 * flow and shows loading and messages.
 */
package com.ralririo.view.module.settlement.paying;

import com.ralririo.view.module.IBasePresenter;
import com.ralririo.view.module.IBaseView;

public interface PayingContract {
    interface Presenter extends IBasePresenter {
        void getYinlianTN(String orderNo, String BusinessId);

        void getZhifubaoParams();
    }

    interface View extends IBaseView<Presenter> {
        void toYinlianPay(String tn);

        void toZhifubaoPay();

        void showMessage(String message);

        void showLoading();

        void closeLoading();
    }
}
