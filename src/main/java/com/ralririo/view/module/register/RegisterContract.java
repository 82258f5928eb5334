/*
 * Declares the view and presenter contract for sending a registration verification message to a
 * phone number, with loading, message and send result callbacks.
 */
package com.ralririo.view.module.register;

import com.ralririo.view.module.IBasePresenter;
import com.ralririo.view.module.IBaseView;

public interface RegisterContract  {

    interface View extends IBaseView<Presenter> {
        void showLoading(String msg);
        void closeLoading();
        void showMessage(String error_Message);
        void sendMsgForRegSucces();
        void sendMsgForRegFailed();

    }
    interface Presenter extends IBasePresenter {
        void sendMsgForReg(String mobile);
    }
}
