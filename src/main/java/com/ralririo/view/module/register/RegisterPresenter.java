/*
 * Sends a registration verification message for a phone number and reports the result to the view
 * through loading, message and success or failure calls.
 */
package com.ralririo.view.module.register;

import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.data.entities.RegisterSendMsg;
import com.ralririo.view.module.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter implements RegisterContract.Presenter {
    private RegisterContract.View mUI;
    private AppDataRepository mAppDataRepository;

    public RegisterPresenter(RegisterContract.View mUI) {
        this.mUI = mUI;
        mAppDataRepository = new AppDataRepository();
    }

    @Override
    public void subscribe() {

    }

    public void sendMsgForReg(String mobile){
        Map<String, String> map = new HashMap<>();
        map.put("mobile",mobile);
        // The sign is built from a map that holds only mobile, since makeOldSign is evaluated
        // before the sign entry is put.
        map.put("sign",HttpUtil.makeOldSign("sendMsgForReg",map));
        mAppDataRepository.sendMsgForReg(map, new CallBack<RegisterSendMsg>() {
            @Override
            public void onStart() {
                mUI.showLoading("");
            }

            @Override
            public void onSucceed(RegisterSendMsg response) {
                mUI.closeLoading();
                // A nonzero code shows the server message and then calls sendMsgForRegFailed; a
                // transport failure in onFailed shows 网络异常 but does not call it.
                if (response.getHeader().getCode()==0){
                    mUI.sendMsgForRegSucces();
                }else{
                    mUI.showMessage(response.getHeader().getMessage());
                    mUI.sendMsgForRegFailed();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mUI.closeLoading();
                mUI.showMessage("网络异常");
            }
        });
    }
}
