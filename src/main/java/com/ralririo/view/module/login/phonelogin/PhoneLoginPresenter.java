/*
 * Requests a login verification message for a phone number and reports the outcome to the view.
 * sendMsgForLogin builds a signed parameter map, hands it to the repository, and maps each
 * callback onto loading, message and success or failure calls on the view.
 */
package com.ralririo.view.module.login.phonelogin;

import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.data.entities.RegisterSendLogin;
import com.ralririo.view.module.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginPresenter extends BasePresenter implements PhoneLoginContract.Presenter {
    private PhoneLoginContract.View mUI;
    private AppDataRepository mAppDataRepository;
    public  PhoneLoginPresenter(PhoneLoginContract.View mUI){
        this.mUI = mUI;
        mAppDataRepository = new AppDataRepository();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void sendMsgForLogin(String Mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", Mobile);
        // The sign is computed while the map holds only mobile, because the argument is evaluated
        // before the put, so the signature covers that single parameter and not itself.
        map.put("sign", HttpUtil.makeOldSign("sendMsgForLogin", map));
        addDisposable(mAppDataRepository.sendMsgForLogin(map, new CallBack<RegisterSendLogin>() {
            @Override
            public void onStart() {
                mUI.showLoading("");
            }

            @Override
            public void onSucceed(RegisterSendLogin response) {
                // A nonzero header code shows the server message but does not call sendMsgFailed;
                // only a transport failure in onFailed does.
                if (response.getHeader().getCode() == 0) {

                    mUI.closeLoading();
                    mUI.sendMsgSucces();
                } else {
                    mUI.closeLoading();
                    mUI.showMessage(response.getHeader().getMessage());
                }

            }

            @Override
            public void onFailed(Throwable e) {
                mUI.closeLoading();
                mUI.sendMsgFailed();
                mUI.showMessage("网络异常");
            }
        }));
    }

}
