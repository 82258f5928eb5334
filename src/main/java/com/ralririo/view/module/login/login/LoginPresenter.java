/*
 * Drives the login screen: each view request becomes one repository call, and its callbacks are
 * mapped back onto the Vierw. A password login stores token-derived cache values and then requests
 * the user profile, whose success fills the rest of the login cache before the view is told.
 * getWeixinConfig is a separate path that loads the Weixin app id and secret into the static
 * WeiXinConstant fields and then hands control to the view's Weixin login. Each request's handle
 * is passed to addDisposable.
 */
package com.ralririo.view.module.login.login;

import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.entities.GlobalConfigList;
import com.ralririo.view.data.entities.NormalLogin;
import com.ralririo.view.data.entities.UserInfo;
import com.ralririo.view.data.entities.UserInfoEntity;
import com.ralririo.view.module.BasePresenter;
import com.ralririo.view.pay.weixin.WeiXinConstant;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter{
    private LoginContract.Vierw mUI;
    private AppDataRepository mAppDataRepository;
    public LoginPresenter(LoginContract.Vierw mUI){
        this.mUI = mUI;
        mAppDataRepository = new AppDataRepository();
    }


    @Override
    public void subscribe() {

    }

    /**
     * Password login. On success this writes cache values and then calls getUserInfo; in this
     * class, normalLoginSuccess is called only from getUserInfo.
     */
    public void toLogin(String UserName, String Password){

        addDisposable(mAppDataRepository.toLogin(UserName, Password, new CallBack<NormalLogin>() {
            @Override
            public void onStart() {
                mUI.showLoading("登录中");
            }

            @Override
            public void onSucceed(NormalLogin response) {
                // Loading is closed before the code check, so it is cleared on both success and
                // error; the chained profile request shows no loading of its own.
                mUI.closeLoading();
                // A header code of 0 means success; any other code shows the server's header
                // message and writes nothing to the cache.
                if (response.getHeader().getCode() == 0) {
                    // The token message string is stored as the token and also passed to
                    // cacheCustomerId and setRealName; getUserInfo later overwrites the real name
                    // and icon with the profile's values.
                    String toke = response.getToken().getMessage();
                    CacheLoginUtil.setToken(toke);
                    CacheLoginUtil.cacheCustomerId(toke);
                    CacheLoginUtil.setRealName(toke);
                    CacheLoginUtil.setUserIconUrl("");
                    // Runs after the cache writes, so the token is already stored when the profile
                    // request starts.
                    getUserInfo();
                } else {
                    mUI.showMessage(response.getHeader().getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mUI.closeLoading();
                mUI.showMessage("登录失败");
            }
        }));
    }

    public void getWeixinConfig(){
        addDisposable(mAppDataRepository.getGlobalConfig("Weixin_app_id1ly1Weixin_app_AppSecret", new CallBack<GlobalConfigList>() {
            @Override
            public void onStart() {
                mUI.showLoading("登录中");
            }

            @Override
            public void onSucceed(GlobalConfigList response) {
                mUI.closeLoading();
                // Any exception while reading the response, such as a missing header or config
                // list, ends in the generic 登录失败 message and the view's Weixin step is not
                // reached.
                try {
                    if (response.getHeader().getCode() == 0) {
                        for (GlobalConfigList.GlobalConfig config : response.getGlobalConfig()) {
                            // Only the keys Weixin_app_id and Weixin_app_AppSecret are used; other
                            // keys are skipped, and a key absent from the list leaves the earlier
                            // WeiXinConstant value unchanged.
                            switch (config.getKeyName()) {
                                case "Weixin_app_id":
                                    WeiXinConstant.APP_ID = config.getValue();
                                    break;
                                case "Weixin_app_AppSecret":
                                    WeiXinConstant.APP_SECRET = config.getValue();
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Called after the loop whenever the code is 0, even if neither key was
                        // returned.
                        mUI.toWeixinLogin();
                    } else {
                        mUI.showMessage(response.getHeader().getMessage());
                    }
                }catch (Exception e){
                    mUI.showMessage("登录失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mUI.closeLoading();
                mUI.showMessage("登录失败");
            }
        }));
    }

    public void getUserInfo(){
        addDisposable(mAppDataRepository.getUserInfo("", new CallBack<UserInfoEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(UserInfoEntity response) {
                if (response.getHeader().getCode()==0){
                    UserInfo userInfo = response.getUserInfo();
                    // Numeric ids are stored as strings, e.g. an id of 42 is cached as "42"; the
                    // business id on the line below is converted the same way.
                    CacheLoginUtil.cacheUserId(String.valueOf(userInfo.getId()));
                    CacheLoginUtil.setUserIconUrl(userInfo.getPicUrl());
                    CacheLoginUtil.setRealName(userInfo.getName());
                    CacheLoginUtil.setUserStatus(userInfo.getStatus());
                    CacheLoginUtil.setPhoneNo(userInfo.getPhoneNo());
                    CacheLoginUtil.setBusinessId(String.valueOf(userInfo.getBusinessID()));
                    mUI.showMessage("登录成功");
                    mUI.normalLoginSuccess();
                } else {
                    mUI.showMessage(response.getHeader().getMessage());
                }

            }

            // A transport failure here reaches the view with no message or callback, and the cache
            // keeps the values toLogin wrote.
            @Override
            public void onFailed(Throwable e) {

            }
        }));
    }

}
