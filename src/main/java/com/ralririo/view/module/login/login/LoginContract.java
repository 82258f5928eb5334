/*
 * Declares the view and presenter contract for the password and Weixin login screen; the presenter
 * starts requests and reports loading, messages and outcomes back through Vierw.
 */
package com.ralririo.view.module.login.login;

import com.ralririo.view.module.IBasePresenter;
import com.ralririo.view.module.IBaseView;

public interface LoginContract {
    interface Vierw extends IBaseView<Presenter> {
        void showLoading(String msg);
        void closeLoading();
        void showMessage(String msg);
        void normalLoginSuccess();
        void toWeixinLogin();
    }
    interface Presenter extends IBasePresenter {
        void toLogin(String ni,String ps);
        void getWeixinConfig();
        void getUserInfo();
    }
}
