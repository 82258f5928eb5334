/*
 * Wraps each remote call of CommonDataSource in an RxJava pipeline: build a String-to-String
 * parameter map, run the request on the io scheduler, and hand the result back on the Android main
 * thread. Every public method calls callBack.onStart synchronously on the caller's thread before
 * subscribing. After that, onSucceed receives each emitted result and onFailed receives the error.
 * Account, settlement and config calls sign their maps through HttpUtil under an operation name.
 * Cart calls identify the user by the cached user id, or by the device Android ID when there is
 * none. Order-editing calls join the cached user id and an argument with "|" and URL-decode the
 * joined text.
 */
package com.ralririo.view.data;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralririo.view.AppContext;
import com.ralririo.view.Globals;
import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.ClassificationList;
import com.ralririo.view.data.entities.DealerProductsEntity;
import com.ralririo.view.data.entities.GlobalConfigList;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.NormalLogin;
import com.ralririo.view.data.entities.PayMethodList;
import com.ralririo.view.data.entities.RegisterSendLogin;
import com.ralririo.view.data.entities.RegisterSendMsg;
import com.ralririo.view.data.entities.SettlementPayMethodList;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.data.entities.ShoppingEntity;
import com.ralririo.view.data.entities.UserInfoEntity;
import com.ralririo.view.data.remote.CommonDataSource;
import com.ralririo.view.entity.AddShoppingCartResult;
import com.ralririo.view.entity.CommonCmsList;
import com.ralririo.view.entity.PGetAddressEntity;
import com.ralririo.view.entity.POrderConfigEntity;
import com.ralririo.view.entity.PurchaseList;
import com.ralririo.view.entity.SettlementInfo;
import com.ralririo.view.entity.SubmitOrderResult;
import com.ralririo.view.utils.DeviceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: Model 实现类
 */

public class AppDataRepository {

    /**
     * The single CommonDataSource proxy built by HttpUtil.http when this repository is
     * constructed. Every method below sends its request through it, so each AppDataRepository
     * instance holds its own proxy and the methods share no other per-instance state.
     */
    private CommonDataSource mCommonDataSource = HttpUtil.http(CommonDataSource.class);

    /**
     * 获取分享信息
     * @param callBack
     * @return
     */
    public Disposable getShareData (String goodsId, Map<String, String> params, final CallBack<HttpResult2<ShareInfo>> callBack) {
        // onStart runs on the calling thread before any request exists, so the caller can show a
        // loading state before onSucceed or onFailed can arrive.
        callBack.onStart();
        // goodsId and the caller's params go through as given, with no sign added, so the caller
        // must put every field the endpoint needs into params. subscribeOn moves the network work
        // onto the io pool. observeOn makes both consumers run on the main thread, so the
        // callbacks may touch views.
        return mCommonDataSource.getShareData(goodsId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<ShareInfo>>() {
                    // The result is forwarded without inspection; any status or message inside
                    // HttpResult2 is left for the callBack to check.
                    @Override
                    public void accept(@NonNull HttpResult2<ShareInfo> userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    // Network, parsing and any other stream errors end here. Because an error
                    // consumer is supplied, RxJava does not route the failure to its global error
                    // handler.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }


    /**
     * 注册发送短信校验
     * @param callBack
     * @return
     */
    public Disposable sendMsgForReg(Map<String, String> parameters, final CallBack<RegisterSendMsg> callBack) {
        // Same flow as getShareData, but the caller-built parameters are passed through untouched,
        // and the result type is RegisterSendMsg rather than an HttpResult2 wrapper.
        callBack.onStart();
        // The subscription starts as soon as subscribe returns. Disposing the returned Disposable
        // stops delivery to the callBack; it does not undo a message request the server already
        // accepted.
        return mCommonDataSource.sendMsgForReg(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegisterSendMsg>() {
                    @Override
                    public void accept(@NonNull RegisterSendMsg userHttpResult) throws Exception {
                        // Runs on the main thread because of the observeOn above.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 短信登陆，发送验证码
     * @param callBack
     * @return
     */
    public Disposable sendMsgForLogin(Map<String, String> parameters, final CallBack<RegisterSendLogin> callBack) {
        // Login-code request; the caller supplies the whole parameter map, so no sign or user id
        // is added here.
        callBack.onStart();
        return mCommonDataSource.sendMsgForLogin(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegisterSendLogin>() {
                    @Override
                    public void accept(@NonNull RegisterSendLogin userHttpResult) throws Exception {
                        // The RegisterSendLogin result is forwarded whole; the callBack decides
                        // whether the server reported success.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取二级分类数据
     * @param callBack
     * @return
     */
    public Disposable getCataListNew(Map<String, String> parameters, final CallBack<ClassificationList> callBack) {
        // Category request with caller-built parameters passed through unchanged; onStart fires
        // before the request is scheduled.
        callBack.onStart();
        return mCommonDataSource.getCataListNew(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClassificationList>() {
                    @Override
                    public void accept(@NonNull ClassificationList userHttpResult) throws Exception {
                        // The ClassificationList reaches the callBack exactly as CommonDataSource
                        // produced it.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取配置信息
     * @param callBack
     * @return
     */
    public Disposable getGlobalConfig(String key, final CallBack<GlobalConfigList> callBack) {
        // Fetches one configuration entry, selected by the key argument.
        callBack.onStart();
        Map<String, String> parms = new HashMap<>();
        // A null or empty key is replaced by a fixed default key name, so the request always
        // carries a non-empty value under this map key.
        parms.put("keyNmae", TextUtils.isEmpty(key) ? "RegistrationAgreement1ly1GaoDeMapKey" : key);
        // The sign is computed by HttpUtil.makeOldSign from the operation name and the map as
        // built so far, so it is put last. A field added after this line would be sent without
        // having been passed to the signer.
        parms.put("sign", HttpUtil.makeOldSign("GlobalConfig", parms));
        return mCommonDataSource.getGlobalConfig(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GlobalConfigList>() {
                    @Override
                    public void accept(@NonNull GlobalConfigList userHttpResult) throws Exception {
                        // GlobalConfigList is handed over whole; picking the wanted entry out of
                        // it is the callBack's job.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取配置信息（使用固定签名）
     * @param callBack
     * @return
     */
    public Disposable getGlobalConfig2(String key, final CallBack<GlobalConfigList> callBack) {
        // Same request as getGlobalConfig with the same key fallback; only the sign differs.
        callBack.onStart();
        Map<String, String> parms = new HashMap<>();
        parms.put("keyNmae", TextUtils.isEmpty(key) ? "RegistrationAgreement1ly1GaoDeMapKey" : key);
        // The sign here is a fixed string rather than a value derived from the map, so it is the
        // same for every key.
        parms.put("sign", "YOUR_STATIC_SIGN");
        return mCommonDataSource.getGlobalConfig(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GlobalConfigList>() {
                    @Override
                    public void accept(@NonNull GlobalConfigList userHttpResult) throws Exception {
                        // Delivered on the main thread like the other results.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 密码登陆
     * @param callBack
     * @return
     */
    public Disposable toLogin(String phone, String pwd, final CallBack<NormalLogin> callBack) {
        // Password login: the phone and password are put into the map exactly as given, with no
        // empty check, then signed.
        callBack.onStart();
        Map<String, String> parms = new HashMap<>();
        parms.put("mobile", phone);
        parms.put("pwd", pwd);
        // Signed under the "login" operation after both credentials are in the map, so the sign is
        // computed over mobile and pwd.
        parms.put("sign", HttpUtil.makeOldSign("login", parms));
        return mCommonDataSource.toLogin(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NormalLogin>() {
                    @Override
                    public void accept(@NonNull NormalLogin userHttpResult) throws Exception {
                        // NormalLogin is forwarded unchanged; storing any token or user id it
                        // carries happens outside this method.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取用户信息
     * @param callBack
     * @return
     */
    public Disposable getUserInfo(String token, final CallBack<UserInfoEntity> callBack) {
        // Fetches the user profile for the given token.
        callBack.onStart();
        Map<String, String> parms = new HashMap<>();
        // The token is added only when non-empty. With a null or empty token the request carries
        // just the sign, computed over an otherwise empty map.
        if (!TextUtils.isEmpty(token)) {
            parms.put("token", token);
        }
        // Signing after the optional token keeps the sign in step with whichever keys were
        // actually added.
        parms.put("sign", HttpUtil.makeOldSign("getUserInfo", parms));
        return mCommonDataSource.getUserInfo(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoEntity>() {
                    @Override
                    public void accept(@NonNull UserInfoEntity userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取首页各模块数据
     * @return
     */
    public Disposable getNewCommonCms(String pageId, String AreaType, final CallBack<CommonCmsList> callBack) {
        // Home-page module request; the page id and area type go in as given, together with the
        // current cached position.
        callBack.onStart();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("pageId", pageId);
        parameters.put("areaType", AreaType);
        // The longitude and latitude are read from CacheDataUtil at call time and turned into text
        // by concatenation. A position cached after this call is not seen by this request.
        parameters.put("Longitude", "" + CacheDataUtil.getLon());
        parameters.put("Latitude", "" + CacheDataUtil.getLat());
        // The sign is computed last, over pageId, areaType and both coordinates.
        parameters.put("sign", HttpUtil.makeOldSign("newCommonCms", parameters));
        return mCommonDataSource.getNewCommonCms(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonCmsList>() {
                    @Override
                    public void accept(@NonNull CommonCmsList userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取栏目商品列表
     * @return
     */
    public Disposable getPurchaseList(final CallBack<PurchaseList> callBack) {
        // Purchase-list request with no caller input.
        callBack.onStart();
        Map<String, String> parameters = new HashMap<>();
        // The map is empty when signed, so the sign depends only on the "getPurchaseList"
        // operation name.
        parameters.put("sign", HttpUtil.makeOldSign("getPurchaseList", parameters));
        return mCommonDataSource.getPurchaseList(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PurchaseList>() {
                    @Override
                    public void accept(@NonNull PurchaseList userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 大额支付
     * @param callBack
     * @return
     */
    public Disposable getUnionPayOutCode(String orderidAndBusinessID, Map<String, String> parms, final CallBack<HttpResult2<String>> callBack) {
        // Passes the combined order and business identifier and the caller's map straight through.
        // Any sign the endpoint needs must already be in parms.
        callBack.onStart();
        return mCommonDataSource.getUnionPayOutCode(orderidAndBusinessID, parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<String>>() {
                    @Override
                    public void accept(@NonNull HttpResult2<String> userHttpResult) throws Exception {
                        // The HttpResult2 carrying a String payload is forwarded as is.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取商品结算信息
     * @param callBack
     * @return
     */
    public Disposable getSettlementInfo(String token, final CallBack<SettlementInfo> callBack) {
        // Settlement initialisation for the current cart. As in getUserInfo, an empty token is
        // left out of the map.
        callBack.onStart();
        Map<String, String> parms = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            parms.put("token", token);
        }
        // Signed under "order.submitCartInit" after the optional token, so the sign is computed
        // over at most that one field.
        parms.put("sign", HttpUtil.makeOldSign("order.submitCartInit", parms));
        return mCommonDataSource.getSettlementInfo(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SettlementInfo>() {
                    @Override
                    public void accept(@NonNull SettlementInfo userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取配送方式与支付方式
     * @param callBack
     * @return
     */
    public Disposable getPayMethodList(String token, String businessId, String orderType, final CallBack<PayMethodList> callBack) {
        // Delivery and payment options for one business. All three arguments are put in without
        // checks; HashMap accepts a null value, so a null argument ends up in the signed map as a
        // null entry.
        callBack.onStart();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("businessId", businessId);
        parameters.put("OrderType", orderType);
        parameters.put("token", token);
        // The sign is computed last, over businessId, OrderType and token.
        parameters.put("sign", HttpUtil.makeOldSign("order.GetPayCheckWayList", parameters));
        return mCommonDataSource.getPayMethodList(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayMethodList>() {
                    @Override
                    public void accept(@NonNull PayMethodList userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 查询支付类型列表
     * @param callBack
     * @return
     */
    public Disposable getPayTypeList(final CallBack<HttpResult2<List<SettlementPayMethodList>>> callBack) {
        // Lists payment types; no caller input.
        callBack.onStart();
        Map<String, String> parameters = new HashMap<>();
        // The only method here that signs with HttpUtil.makeSign rather than makeOldSign; the map
        // is empty at this point.
        parameters.put("sign", HttpUtil.makeSign("GetPayTypeList", parameters));
        return mCommonDataSource.getPayTypeList(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<List<SettlementPayMethodList>>>() {
                    @Override
                    public void accept(@NonNull HttpResult2<List<SettlementPayMethodList>> userHttpResult) throws Exception {
                        // The list arrives wrapped in HttpResult2; an empty list is passed on like
                        // any other.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 提交配送地址
     * @param callBack
     * @return
     */
    public Disposable checkAddress(String addressId, final CallBack<SettlementInfo> callBack) {
        // Submits the chosen delivery address for the logged-in user.
        callBack.onStart();
        Map<String, String> parameters = new HashMap<>();
        // The user id comes from CacheLoginUtil at call time, so the request belongs to whoever is
        // logged in when it is built, not when the screen opened.
        parameters.put("userId", CacheLoginUtil.getUserId());
        parameters.put("addressId", addressId);
        // OrderChannelPlat is "2" here, as in deliveryConfirm and submitOrder.
        parameters.put("OrderChannelPlat", "2");
        // Signed after all four fields, so the sign is computed over the user id, the address id
        // and the platform value.
        parameters.put("sign", HttpUtil.makeOldSign("Order.checkAddress", parameters));
        return mCommonDataSource.checkAddress(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SettlementInfo>() {
                    @Override
                    public void accept(@NonNull SettlementInfo userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }


    /**
     * 提交配送方式
     * @param callBack
     * @return
     */
    public Disposable deliveryConfirm(String typeid, final CallBack<SettlementInfo> callBack) {
        // Submits the chosen delivery type for the current order.
        callBack.onStart();
        Map<String, String> parameters = new HashMap<>();
        // Unlike checkAddress, this call sends the cached token as well as the cached user id.
        parameters.put("token", CacheLoginUtil.getToken());
        parameters.put("userId", CacheLoginUtil.getUserId());
        parameters.put("typeid", typeid);
        parameters.put("OrderChannelPlat", "2");
        // The sign is computed over token, userId, typeid and OrderChannelPlat.
        parameters.put("sign", HttpUtil.makeOldSign("order.deliveryConfirm", parameters));
        return mCommonDataSource.deliveryConfirm(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SettlementInfo>() {
                    @Override
                    public void accept(@NonNull SettlementInfo userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }


    /**
     * 提交支付
     * @param callBack
     * @return
     */
    public Disposable payConfirm(String checkWay, String checkWaySub, final CallBack<SettlementInfo> callBack) {
        // Submits the chosen payment way and sub-way.
        callBack.onStart();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("userId", CacheLoginUtil.getUserId());
        parameters.put("checkWay", checkWay);
        parameters.put("checkWaySub", checkWaySub);
        // OrderChannelPlat is "1" here, while checkAddress, deliveryConfirm and submitOrder send
        // "2".
        parameters.put("OrderChannelPlat", "1");
        // Signed last, over the user id, both payment fields and the platform value.
        parameters.put("sign", HttpUtil.makeOldSign("order.payConfirm", parameters));
        return mCommonDataSource.payConfirm(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SettlementInfo>() {
                    @Override
                    public void accept(@NonNull SettlementInfo userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 提交订单
     * @param callBack
     * @return
     */
    public Disposable submitOrder(String receiptInfo, final CallBack<SubmitOrderResult> callBack) {
        // Final order submission; the receiptInfo argument travels under the orderRemarks key.
        callBack.onStart();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("userId", CacheLoginUtil.getUserId());
        parameters.put("orderRemarks", receiptInfo);
        // Versions, OrderChannel, useAccount and OrderChannelPlat are fixed per call. useAccount
        // is sent as an empty string, and OrderChannel comes from Globals.CHANNEL.
        parameters.put("Versions", "1");
        parameters.put("OrderChannel", Globals.CHANNEL);
        parameters.put("useAccount", "");
        parameters.put("OrderChannelPlat", "2");
        // The sign covers every field above, including the empty useAccount value.
        parameters.put("sign", HttpUtil.makeOldSign("order.submitOrder", parameters));
        return mCommonDataSource.submitOrder(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubmitOrderResult>() {
                    @Override
                    public void accept(@NonNull SubmitOrderResult userHttpResult) throws Exception {
                        // SubmitOrderResult is delivered on the main thread; acting on the new
                        // order is left to the callBack.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }


    /**
     * Loads the cart. No sign is added; the user is identified by UserID and virtualName.
     */
    public Disposable getShopCartData(final CallBack<HttpResult2<ShoppingEntity>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        // Guest or logged-in identity. With no cached user id, UserID is "0" and virtualName is
        // the device Android ID; with user id "57", UserID is "57" and virtualName is "0". Every
        // cart method below repeats this choice.
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            param.put("UserID", "0");
            param.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            param.put("UserID", CacheLoginUtil.getUserId());
            param.put("virtualName", "0");
        }
        // The app version code is sent as text, for example 12 becomes "12".
        param.put("Version", String.valueOf(AppContext.getAppContext().getAppVersionCode()));
        param.put("Media", "Andriod");
        // Media and Channel are fixed values sent unchanged by each cart and order-config call in
        // this class.
        param.put("Channel", "23");
        return mCommonDataSource.getShopingCartData(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<ShoppingEntity>>() {
                    @Override
                    public void accept(HttpResult2<ShoppingEntity> userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * Changes the selection state of cart items. selectType and entity must be non-null: entity is
     * dereferenced and selectType.equals is called unconditionally.
     */
    public Disposable selectProduct(String selectType, String isSelect, DealerProductsEntity entity, final CallBack<HttpResult2<Object>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            param.put("UserID", "0");
            param.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            param.put("UserID", CacheLoginUtil.getUserId());
            param.put("virtualName", "0");
        }
        param.put("Version", String.valueOf(AppContext.getAppContext().getAppVersionCode()));
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        // isSelect is passed through as a string; its meaning is set by the server.
        param.put("IsSelect", isSelect);
        /*
        SelectType	1--全选 2--根据商家全选 其他数值为商品选择
         */
        param.put("SelectType", selectType);
        // DealerID is always taken from the entity, whatever the select type.
        param.put("DealerID", entity.vBusinessId);
        // Type "1" adds nothing more. Type "2" writes the same DealerID again, so the map is
        // unchanged. Any other value, for example "3", also adds ProductID and ActivityId from the
        // entity.
        if (!selectType.equals("1")) {
            if (selectType.equals("2")) {
                param.put("DealerID", entity.vBusinessId);
            } else {
                param.put("ProductID", entity.ProductID);
                param.put("ActivityId", entity.ActivityID);
            }
        }
        // The result is an untyped HttpResult2, so the callBack can only look at its outer fields.
        return mCommonDataSource.selectProduct(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<Object>>() {
                    @Override
                    public void accept(HttpResult2<Object> userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * Sets the quantity of one cart product for the current guest or logged-in user.
     */
    public Disposable updateProduct(DealerProductsEntity good, int num, final CallBack<HttpResult2<Object>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            param.put("UserID", "0");
            param.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            param.put("UserID", CacheLoginUtil.getUserId());
            param.put("virtualName", "0");
        }
        // Same version, media and channel fields as getShopCartData, built here with string
        // concatenation.
        param.put("Version", AppContext.getAppContext().getAppVersionCode() + "");
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        param.put("ProductID", good.ProductID);
        // num is turned into text directly, for example 3 becomes "3", with no range check, so
        // zero or negative values are sent as given.
        param.put("ProductNum", num + "");
        // ActivityId is fixed to "1" here, not taken from the entity as selectProduct does for
        // single items.
        param.put("ActivityId", "1");
        param.put("DealerID", good.vBusinessId);
        return mCommonDataSource.updateProduct(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<Object>>() {
                    @Override
                    public void accept(HttpResult2<Object> userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * Removes one product from the cart, using the same guest fallback as the other cart calls.
     */
    public Disposable deleteProduct(String productId, String dealerID, final CallBack<HttpResult2<Object>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            param.put("UserID", "0");
            param.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            param.put("UserID", CacheLoginUtil.getUserId());
            param.put("virtualName", "0");
        }
        param.put("Version", String.valueOf(AppContext.getAppContext().getAppVersionCode()));
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        param.put("ProductID", productId);
        // The quantity field is fixed to "1" and is written under a lower-case key, unlike the
        // ProductNum key in updateProduct and addProduct.
        param.put("productNum", "1");
        param.put("ActivityId", "1");
        // The dealer id comes from the argument, not from a cart entity.
        param.put("DealerID", dealerID);
        return mCommonDataSource.deleteProduct(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<Object>>() {
                    @Override
                    public void accept(HttpResult2<Object> userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * Asks the server to settle the cart for one dealer, identified by businessId.
     */
    public Disposable balanceShopCart(String businessId, final CallBack<HttpResult2<Object>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            param.put("UserID", "0");
            param.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            param.put("UserID", CacheLoginUtil.getUserId());
            param.put("virtualName", "0");
        }
        param.put("Version", "" + AppContext.getAppContext().getAppVersionCode());
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        // The businessId argument is sent under the DealerID key, with ActivityId fixed to "1".
        param.put("DealerID", businessId);
        param.put("ActivityId", "1");
        return mCommonDataSource.balanceShopCart(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<Object>>() {
                    @Override
                    public void accept(HttpResult2<Object> userHttpResult) throws Exception {
                        // The untyped result is forwarded as is; reading the settlement outcome
                        // from it is the callBack's job.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * Loads the order configuration for the cached user.
     */
    public Disposable orderConfig(final CallBack<HttpResult2<POrderConfigEntity>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        // The user id goes to CommonDataSource as its own argument, not into the map, and there is
        // no guest fallback. An empty or missing id is passed on as is.
        String UserId = CacheLoginUtil.getUserId();
        param.put("Version", "" + AppContext.getAppContext().getAppVersionCode());
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        // The map carries only version, media and channel; no sign is added.
        return mCommonDataSource.orderConfig(UserId, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<POrderConfigEntity>>() {
                    @Override
                    public void accept(HttpResult2<POrderConfigEntity> userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * Changes the delivery option of the pending order.
     */
    public Disposable changePost(String postId, final CallBack<HttpResult2<Object>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        String UserId = CacheLoginUtil.getUserId();
        // The user id and postId are joined with "|". User "57" and post "3" give "57|3".
        String useridAndPostid = UserId + "|" + postId;
        String decodeStr = "";
        try {
            // The joined text is URL-decoded before sending, so "57|a%20b" becomes "57|a b" and a
            // "+" becomes a space. UTF-8 support is required on every Java platform, so the catch
            // below is not reached in practice.
            decodeStr = URLDecoder.decode(useridAndPostid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        param.put("Version", "" + AppContext.getAppContext().getAppVersionCode());
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        // The decoded text goes to CommonDataSource as its own argument; the map holds only
        // version, media and channel.
        return mCommonDataSource.changePost(decodeStr, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<Object>>() {
                    @Override
                    public void accept(HttpResult2<Object> userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * Changes the payment option of the pending order. It uses the same join-and-decode flow as
     * changePost, but the result is typed as POrderConfigEntity.
     */
    public Disposable changePay(String payId, final CallBack<HttpResult2<POrderConfigEntity>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        String UserId = CacheLoginUtil.getUserId();
        // Joins the cached user id and payId with "|", for example "57|2".
        String useridAndPostid = UserId + "|" + payId;
        String decodeStr = "";
        try {
            // Decoding turns escapes in payId, such as %2F, into their characters before the
            // request is made.
            decodeStr = URLDecoder.decode(useridAndPostid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        param.put("Version", "" + AppContext.getAppContext().getAppVersionCode());
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        return mCommonDataSource.changePay(decodeStr, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<POrderConfigEntity>>() {
                    @Override
                    public void accept(HttpResult2<POrderConfigEntity> userHttpResult) throws Exception {
                        // The refreshed order configuration is passed to the callBack, typed as in
                        // orderConfig.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * Lists the cached user's addresses; the user id is passed separately from the map, as in
     * orderConfig.
     */
    public Disposable getAddressList(final CallBack<HttpResult2<List<PGetAddressEntity>>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        String UserId = CacheLoginUtil.getUserId();
        param.put("Version", "" + AppContext.getAppContext().getAppVersionCode());
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        // No guest fallback and no sign; an empty user id reaches CommonDataSource unchanged.
        return mCommonDataSource.getAddressList(UserId, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<List<PGetAddressEntity>>>() {
                    @Override
                    public void accept(HttpResult2<List<PGetAddressEntity>> userHttpResult) throws Exception {
                        // The list may be empty; it is forwarded either way.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * Changes the delivery address of the pending order by joining the cached user id and
     * addressId with "|".
     */
    public Disposable changeAddress(String addressId, final CallBack<HttpResult2<Object>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        String UserId = CacheLoginUtil.getUserId();
        String useridAndAddressid = UserId + "|" + addressId;
        String decodeStr = "";
        try {
            // Decoded the same way as in changePost, so "57|12" is sent unchanged and "57|a+b"
            // becomes "57|a b".
            decodeStr = URLDecoder.decode(useridAndAddressid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        param.put("Version", "" + AppContext.getAppContext().getAppVersionCode());
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        // The decoded text goes first, followed by the version, media and channel map.
        return mCommonDataSource.changeAddress(decodeStr, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<Object>>() {
                    @Override
                    public void accept(HttpResult2<Object> userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * Submits the pending order with a message, using the same "|" join as changePost. Unlike the
     * other joiners, it also catches IllegalArgumentException from a malformed escape.
     */
    public Disposable submitOrderNew(String message, final CallBack<HttpResult2<Object>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        String UserId = CacheLoginUtil.getUserId();
        String decodeStr = "";
        try {
            // The join and the decode happen in one step here. If the encoding were unsupported,
            // decodeStr would keep its initial value; a malformed escape sends the joined text as typed.
            decodeStr = URLDecoder.decode(UserId + "|" + message, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // For message "50%" the decoder rejects the lone %, so the undecoded "57|50%" is sent
            // instead of failing the call.
            decodeStr = UserId + "|" + message;
        }
        param.put("Version", "" + AppContext.getAppContext().getAppVersionCode());
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        // Sent with the version, media and channel map; no sign is added.
        return mCommonDataSource.submitOrderNew(decodeStr, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<Object>>() {
                    @Override
                    public void accept(HttpResult2<Object> userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }


    /**
     * Adds a quantity of one product from one dealer to the cart, with the same guest fallback as
     * the other cart calls.
     */
    public Disposable addProduct(String dealerID, String productID, String productNum,
                                 final CallBack<HttpResult2<List<AddShoppingCartResult>>> callBack) {
        callBack.onStart();
        Map<String, String> param = new HashMap<>();

        // A logged-out user is identified by the device Android ID, so items added before login
        // are tied to the device.
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            param.put("UserID", "0");
            param.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            param.put("UserID", CacheLoginUtil.getUserId());
            param.put("virtualName", "0");
        }
        param.put("Version", AppContext.getAppContext().getAppVersionCode() + "");
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        param.put("DealerID", dealerID);
        param.put("ProductID", productID);
        // productNum is already text and is sent as given, without parsing or range checks.
        param.put("ProductNum", productNum);
        // ActivityId is fixed to "1", as in updateProduct, deleteProduct and balanceShopCart.
        param.put("ActivityId", "1");
        return mCommonDataSource.addProductData(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<List<AddShoppingCartResult>>>() {
                    @Override
                    public void accept(@NonNull HttpResult2<List<AddShoppingCartResult>> userHttpResult) throws Exception {
                        // The result list is forwarded whole; an empty list reaches the callBack
                        // like any other.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }

    /**
     * 根据id获取购物车商品数量
     * @param callBack
     * @return
     */
    public Disposable getCartProductNum(String userId, final CallBack<HttpResult2<Integer>> callBack) {
        // Reads the cart item count. The userId argument goes to CommonDataSource separately,
        // while the map's UserID comes from the cache. The two values are not compared, so they
        // can differ.
        callBack.onStart();
        Map<String, String> param = new HashMap<>();
        // Same guest rule as the other cart calls: with no cached user id, UserID is "0" and
        // virtualName is the Android ID.
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            param.put("UserID", "0");
            param.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            param.put("UserID", CacheLoginUtil.getUserId());
            param.put("virtualName", "0");
        }
        param.put("Version", AppContext.getAppContext().getAppVersionCode() + "");
        param.put("Media", "Andriod");
        param.put("Channel", "23");
        // Version, media and channel are added as in the other cart calls; no sign is computed.
        return mCommonDataSource.getCartProductNum(userId, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult2<Integer>>() {
                    @Override
                    public void accept(@NonNull HttpResult2<Integer> userHttpResult) throws Exception {
                        // The count arrives as an Integer inside HttpResult2; checking it for null
                        // is the callBack's job.
                        callBack.onSucceed(userHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }
}
