/*
 * Declares the view and presenter contract for requesting a login text message by phone number,
 * with callbacks for loading, messages and send success or failure.
 */
package com.ralririo.view.module.login.phonelogin;

import com.ralririo.view.module.IBasePresenter;
import com.ralririo.view.module.IBaseView;

public interface PhoneLoginContract {


    interface View extends IBaseView<Presenter> {
        void showLoading(String msg);
        void closeLoading();
        void showMessage(String error_Message);
        void sendMsgSucces();
        void sendMsgFailed();
    }
    interface Presenter extends IBasePresenter {
        void sendMsgForLogin(String mobile);
    }
}
