/*
 * Declares the Retrofit HTTP endpoints behind the app's remote data calls. A method with a bare
 * relative path resolves against the base URL of the Retrofit instance that creates this
 * interface. A method with a full URL ignores that base and goes to the host it names. GET methods
 * send their map as query parameters and return the entity type directly, while the form POST
 * methods send their map as a url-encoded body and return it wrapped in HttpResult2. Each call
 * runs when its returned stream is subscribed, which needs an RxJava 2 call adapter registered on
 * that Retrofit instance.
 */
package com.ralririo.view.data.remote;

import com.ralririo.mvp.bean.SearchSimilar;
import com.ralririo.view.data.entities.ClassificationList;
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
import com.ralririo.view.entity.AddShoppingCartResult;
import com.ralririo.view.entity.CommonCmsList;
import com.ralririo.view.entity.PGetAddressEntity;
import com.ralririo.view.entity.POrderConfigEntity;
import com.ralririo.view.entity.PurchaseList;
import com.ralririo.view.entity.SettlementInfo;
import com.ralririo.view.entity.SubmitOrderResult;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface CommonDataSource {
    /**
     * Each map entry becomes one query parameter, so an empty map sends no query string, while a
     * null map, key or value makes Retrofit throw when the request is built.
     */
    @GET("getcatalistnew")
    Observable<ClassificationList> getCataListNew(@QueryMap Map<String, String> map);

    @GET("newCommonCms")
    Observable<CommonCmsList> getNewCommonCms(@QueryMap Map<String, String> map);

    //搜索相似商品
    @POST("http://webapi.example/api/Product/GetProductListByShop/{productIdAndLevelName}")
    @FormUrlEncoded
    Flowable<HttpResult2<SearchSimilar>> searchSimilar(@Path("productIdAndLevelName") String productIdAndLevelName, @FieldMap Map<String, String> map);

    //获取新分享
    @POST("http://webapi.example/api/Share/GetShareInfo/{goodsid}")
    @FormUrlEncoded
    Observable<HttpResult2<ShareInfo>> getShareData(@Path("goodsid") String goodsid, @FieldMap Map<String, String> map);

    //获取新分享 根据tag获取
    @POST("http://webapi.example/api/Share/GetShareInfoByTag/{tag}")
    @FormUrlEncoded
    Observable<HttpResult2<ShareInfo>> getShareDataByTag(@Path("tag") String tag, @FieldMap Map<String, String> map);

    /**
     * The full URL means this and the other cart calls bypass the Retrofit base URL. The trailing
     * 1 is a fixed path segment, not a parameter, so any per-request values have to travel in the
     * form map.
     */
    @POST("http://webapi.shopcart.example/api/ShopCart/Get/1")
    @FormUrlEncoded
    Observable<HttpResult2<ShoppingEntity>> getShopingCartData(@FieldMap Map<String, String> map);

    /**
     * The payload type is Object, so the converter yields no typed result and callers can only
     * rely on the HttpResult2 wrapper itself.
     */
    @POST("http://webapi.shopcart.example/api/ShopCart/ChangeProduct/1")
    @FormUrlEncoded
    Observable<HttpResult2<Object>> updateProduct(@FieldMap Map<String, String> map);

    /**
     * The payload is a list, so one request can report several AddShoppingCartResult entries.
     */
    @POST("http://webapi.shopcart.example/api/ShopCart/AddProduct/1")
    @FormUrlEncoded
    Observable<HttpResult2<List<AddShoppingCartResult>>> addProductData(@FieldMap Map<String, String> map);

    @POST("http://webapi.shopcart.example/api/ShopCart/DeleteProduct/1")
    @FormUrlEncoded
    Observable<HttpResult2<Object>> deleteProduct(@FieldMap Map<String, String> map);

    @POST("http://webapi.shopcart.example/api/ShopCart/BalanceShopCart/1")
    @FormUrlEncoded
    Observable<HttpResult2<Object>> balanceShopCart(@FieldMap Map<String, String> map);

    /**
     * The userid string fills the single {userid} segment. Retrofit percent-encodes reserved
     * characters in it, so a '/' in the value does not create extra path segments.
     */
    @POST("http://webapi.shopcart.example/api/OrderConfig/LoadOrderConfig/{userid}")
    @FormUrlEncoded
    Observable<HttpResult2<POrderConfigEntity>> orderConfig(@Path("userid") String userid, @FieldMap Map<String, String> map);

    @POST("http://webapi.shopcart.example/api/OrderConfig/LoadAddress/{userid}")
    @FormUrlEncoded
    Observable<HttpResult2<List<PGetAddressEntity>>> getAddressList(@Path("userid") String userid, @FieldMap Map<String, String> map);

    //更新订单配送地址
    @POST("http://webapi.shopcart.example/api/OrderConfig/ChangeAddress/{useridAndAddressid}")
    @FormUrlEncoded
    Observable<HttpResult2<Object>> changeAddress(@Path("useridAndAddressid") String useridAndAddressid, @FieldMap Map<String, String> map);

    //更新支付信息
    @POST("http://webapi.shopcart.example/api/OrderConfig/ChangePay/{useridAndPayid}")
    @FormUrlEncoded
    Observable<HttpResult2<POrderConfigEntity>> changePay(@Path("useridAndPayid") String useridAndPayid, @FieldMap Map<String, String> map);

    /**
     * The caller must build useridAndPostid as one string before the call. It is encoded into a
     * single path segment like the other combined path values.
     */
    @POST("http://webapi.shopcart.example/api/OrderConfig/ChangePost/{useridAndPostid}")
    @FormUrlEncoded
    Observable<HttpResult2<Object>> changePost(@Path("useridAndPostid") String useridAndPostid, @FieldMap Map<String, String> map);


    /**
     * Unlike submitOrder further down, this posts to a full order-config URL and returns the
     * HttpResult2 wrapper with an untyped payload.
     */
    @POST("http://webapi.shopcart.example/api/OrderConfig/SubmitOrderAPP/{userIdAndMessage}")
    @FormUrlEncoded
    Observable<HttpResult2<Object>> submitOrderNew(@Path("userIdAndMessage") String userIdAndMessage, @FieldMap Map<String, String> map);

    /**
     * The count arrives boxed as Integer inside the wrapper.
     */
    @POST("http://webapi.shopcart.example/api/ShopCart/GetShopcartProductNum/{userid}")
    @FormUrlEncoded
    Observable<HttpResult2<Integer>> getCartProductNum(@Path("userid") String userid, @FieldMap Map<String, String> map);

    /**
     * Another fixed-segment cart call: the form map is the only varying input.
     */
    @POST("http://webapi.shopcart.example/api/ShopCart/SelectProduct/1")
    @FormUrlEncoded
    Observable<HttpResult2<Object>> selectProduct(@FieldMap Map<String, String> map);

    /**
     * This goes to a different absolute host from the cart and order-config calls. It returns a
     * list of SettlementPayMethodList, not the PayMethodList of getPayMethodList.
     */
    @POST("http://webapi.example/api/Pay/GetPayTypeList/1")
    @FormUrlEncoded
    Observable<HttpResult2<List<SettlementPayMethodList>>> getPayTypeList(@FieldMap Map<String, String> map);

    /**
     * From here to getGlobalConfig every call is a relative GET, so all of them depend on the
     * configured base URL.
     */
    @GET("GetPurchaseList")
    Observable<PurchaseList> getPurchaseList(@QueryMap Map<String, String> map);

    @GET("getUserInfo")
    Observable<UserInfoEntity> getUserInfo(@QueryMap Map<String, String> map);

    /**
     * This call and the next three all map their response onto SettlementInfo, so one entity type
     * must hold every field these paths return.
     */
    @GET("order.submitCartInit")
    Observable<SettlementInfo> getSettlementInfo(@QueryMap Map<String, String> map);

    @GET("order.payConfirm")
    Observable<SettlementInfo> payConfirm(@QueryMap Map<String, String> map);

    /**
     * The path is sent exactly as written, including the capital O, which differs from the
     * neighbouring order.* paths.
     */
    @GET("Order.checkAddress")
    Observable<SettlementInfo> checkAddress(@QueryMap Map<String, String> map);

    @GET("order.deliveryConfirm")
    Observable<SettlementInfo> deliveryConfirm(@QueryMap Map<String, String> map);

    /**
     * The result type is SubmitOrderResult rather than the HttpResult2 wrapper that submitOrderNew
     * uses.
     */
    @GET("order.submitOrder")
    Observable<SubmitOrderResult> submitOrder(@QueryMap Map<String, String> map);

    @GET("login")
    Observable<NormalLogin> toLogin(@QueryMap Map<String, String> map);

    @GET("sendMsgForReg")
    Observable<RegisterSendMsg> sendMsgForReg(@QueryMap Map<String, String> map);

    @GET("sendMsgForLogin")
    Observable<RegisterSendLogin> sendMsgForLogin(@QueryMap Map<String, String> map);

    @GET("order.GetPayCheckWayList")
    Observable<PayMethodList> getPayMethodList(@QueryMap Map<String, String> map);

    @GET("GlobalConfig")
    Observable<GlobalConfigList> getGlobalConfig(@QueryMap Map<String, String> map);

    /**
     * This posts to a separate payment host. The payload is a plain String inside the wrapper.
     */
    @POST("http://payment.example/api/Unionpay/GetUnionPayOutCode/{orderidAndBusinessID}")
    @FormUrlEncoded
    Observable<HttpResult2<String>> getUnionPayOutCode(@Path("orderidAndBusinessID") String orderidAndBusinessID, @FieldMap Map<String, String> map);

}
