/*
 * Declares the app's HTTP endpoints as a Retrofit service interface whose methods each return an
 * RxJava Flowable, so the Retrofit instance that creates it must have an RxJava 2 call-adapter
 * factory registered. Every POST targets an absolute URL built from the host constants below,
 * which overrides that instance's base URL; only getSearchResult is resolved against the base URL.
 * Responses are parsed into HttpResult or HttpResult2 wrappers with the payload type as the
 * generic argument, or into a raw HttpResult2 where no payload is typed.
 */
package com.ralririo.mvp.api;

import com.ralririo.mvp.bean.ADEntity;
import com.ralririo.mvp.bean.Action;
import com.ralririo.mvp.bean.Depository;
import com.ralririo.mvp.bean.DepositoryDetail;
import com.ralririo.mvp.bean.DepositoryFilter;
import com.ralririo.mvp.bean.Evaluation;
import com.ralririo.mvp.bean.HomeBean;
import com.ralririo.mvp.bean.HomeRebate;
import com.ralririo.mvp.bean.HttpResult;
import com.ralririo.mvp.bean.MyOrder;
import com.ralririo.mvp.bean.OrderDetail;
import com.ralririo.mvp.bean.ProductDetail;
import com.ralririo.mvp.bean.PurchaseOrder;
import com.ralririo.mvp.bean.PurchaseOrderDetail;
import com.ralririo.mvp.bean.PurchaseProductDetail;
import com.ralririo.mvp.bean.SearchResult;
import com.ralririo.mvp.bean.SearchSimilar;
import com.ralririo.mvp.bean.ShareData;
import com.ralririo.mvp.bean.SimilarProduct;
import com.ralririo.mvp.bean.SubmitPurchaseOrderResult;
import com.ralririo.mvp.bean.SupplyBean;
import com.ralririo.mvp.bean.SupplyPurchaseBean;
import com.ralririo.mvp.bean.TagBean;
import com.ralririo.mvp.bean.VerifyInfo;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.entity.AddShoppingCartResult;
import com.ralririo.view.entity.PGetAddressEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * @description Url配置
 */
public interface ApiService {
    /**
     * Interface fields are implicitly public static final compile-time constants, which is what
     * lets them be concatenated inside the annotation values below. The endpoint annotations in
     * this interface use only WEB_URL and URL_SHOPCART_NEW.
     */
    String SERVICE_HOST = "http://203.0.113.16:8070"; //服务器地址
    String DEFAULT_HOST = "https://app.api.shop.example/"; //默认服务器地址
    String WEB_URL = "http://webapi.shop.example/"; //网站接口地址域名
    String URL_SHOPCART_NEW = "http://webapi.shopcart.shop.example/";

    /**
     * Unlike the URL constants around it, HOST_1 is a bare host name with no scheme and no
     * trailing path.
     */
    String HOST_1 = "app.api.shop.example";
    String NEW_URL = "http://payment.shop.example/";

    /**
     * A leading "/" resolves to the root of the base URL's host, dropping any path the base URL
     * carries, and the query map supplies every parameter. Retrofit rejects a map containing a
     * null key or value with an IllegalArgumentException.
     */
    @GET("/")
    Flowable<HttpResult<SearchResult>> getSearchResult(@QueryMap Map<String, String> maps);

    @FormUrlEncoded
    @POST(WEB_URL + "api/NewApp/GetAppADSource/{1}")
    Flowable<HttpResult2<ADEntity>> getAdvertisementContent(@FieldMap Map<String, Object> maps); //获取首页广告

    /**
     * The type argument fills the {type} segment and is URL-encoded by default, so one method
     * covers every value of that segment. For example, type "2" yields .../GetAppIndexSource/2.
     */
    @FormUrlEncoded
    @POST(WEB_URL + "api/NewApp/GetAppIndexSource/{type}")
    Flowable<HttpResult2<HomeBean>> getHomeData(@Path("type") String type, @FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST(WEB_URL + "api/NewApp/GetFanliList/{1}")
    Flowable<HttpResult2<HomeRebate>> getLimitedRebateList(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST(WEB_URL + "api/NewApp/GetHYIndexSource/{type}")
    Flowable<HttpResult2<SupplyBean>> getSupplyData(@Path("type") String type, @FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST(WEB_URL + "api/NewApp/GetNewJC/{1}")
    Flowable<HttpResult2<SupplyPurchaseBean>> getSupplyPurchaseData(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST(WEB_URL + "api/CloudStorage/SearchCloudStorageList/{1}")
    Flowable<HttpResult2<List<Depository>>> getRepositoryList(@FieldMap Map<String, Object> maps); //根据搜索词条获取云仓库大概信息列表及条件

    @POST(WEB_URL + "api/CloudStorage/GetCloudStorage/{depositoryId}")
    Flowable<HttpResult2<DepositoryDetail>> getDepositoryDetail(@Path("depositoryId") String depositoryId); //获取云仓库详情

    @POST(WEB_URL + "api/CloudStorage/GetCloudStorageScreenItem/{1}")
    Flowable<HttpResult2<List<DepositoryFilter>>> getDepositoryFilter(); //获取云仓库筛选条件

    @FormUrlEncoded
    @POST(WEB_URL + "api/CloudStorage/InsertReservationStorageOrder/{1}")
    Flowable<HttpResult2<Integer>> submitLookDepositoryInfo(@FieldMap Map<String, Object> maps); //提交看货信息

    //搜索相似
    @FormUrlEncoded
    @POST(WEB_URL + "api/Product/GetProductListByShop/{productIdAndLevelName}")
    Flowable<HttpResult2<SearchSimilar>> searchSimilar(@Path("productIdAndLevelName") String productIdAndLevelName, @FieldMap Map<String, String> mFieldMap);

    @POST(WEB_URL + "api/Product/GetLikeProductList/{productIdAndLevelId}")
    Flowable<HttpResult2<List<SimilarProduct>>> getSimilarProduct(@Path("productIdAndLevelId") String productIdAndLevelId);

    //购物车===================================================
    @FormUrlEncoded
    @POST(URL_SHOPCART_NEW + "api/ShopCart/GetShopcartProductNum/{userid}")
    Flowable<HttpResult2<Integer>> getCartProductNum(@Path("userid") String id, @FieldMap Map<String, String> mFieldMap);

    /**
     * The trailing path segment here is the fixed literal 1 rather than a placeholder, so all
     * request data goes in the form fields.
     */
    @FormUrlEncoded
    @POST(URL_SHOPCART_NEW + "api/ShopCart/AddProduct/1")
    Flowable<HttpResult2<List<AddShoppingCartResult>>> addProductData(@FieldMap Map<String, String> mFieldMap);

    //获取商品详情
    @FormUrlEncoded
    @POST(WEB_URL + "api/Product/GetProductInfo/{productIdAndUserLevelIdAndUserId}")
    Flowable<HttpResult2<ProductDetail>> getProductDetail(@Path("productIdAndUserLevelIdAndUserId") String id, @FieldMap Map<String, String> mFieldMap);

    //订单
    @FormUrlEncoded
    @POST(WEB_URL + "api/Order/GetOrderListByB2B/{userId}")
    Flowable<HttpResult2<MyOrder>> getOrderList(@Path("userId") String id, @FieldMap Map<String, String> mFieldMap);

    @FormUrlEncoded
    @POST(WEB_URL + "api/Order/CancelOrder/{userId}")
    Flowable<HttpResult2> cancelOrder(@Path("userId") String id, @Field("OrderID") String orderId);

    /**
     * This has the same shape as cancelOrder: the user ID goes in the path and OrderID is the
     * single form field. The raw HttpResult2 return leaves the response payload untyped.
     */
    @FormUrlEncoded
    @POST(WEB_URL + "api/Order/DeliveredOrder/{userId}")
    Flowable<HttpResult2> confirmReceipt(@Path("userId") String id, @Field("OrderID") String orderId);

    @FormUrlEncoded
    @POST(WEB_URL + "api/Order/GetOrderDetailByB2B/{userId}")
    Flowable<HttpResult2<OrderDetail>> getOrderDetail(@Path("userId") String id, @FieldMap Map<String, String> mFieldMap);

    @POST(WEB_URL + "api/User/GetUserEvaluation/{orderIdAndUserId}")
    Flowable<HttpResult2<Evaluation>> lookEvaluation(@Path("orderIdAndUserId") String orderIdAndUserId);

    @FormUrlEncoded
    @POST(WEB_URL + "api/User/InsertUserEvaluation/{1}")
    Flowable<HttpResult2> orderEvaluation(@FieldMap Map<String, String> mFieldMap);

    @FormUrlEncoded
    @POST(WEB_URL + "api/Order/UpPaymentVoucherPhoto/{1}")
    Flowable<HttpResult2> uploadCertificate(@FieldMap Map<String, Object> mFieldMap);

    //商家入驻

    @POST(WEB_URL + "api/User/WebStoreCheckedInfo/{userId}")
    Flowable<HttpResult2<VerifyInfo>> checkCertificationState(@Path("userId") String id);

    /**
     * Submit and update below post the same kind of string form map and differ only in the fixed
     * endpoint path, each ending in the literal 1.
     */
    @FormUrlEncoded
    @POST(WEB_URL + "api/User/WebStoreChecked/1")
    Flowable<HttpResult2> submitCertificationInfo(@FieldMap Map<String, String> mFieldMap);

    @FormUrlEncoded
    @POST(WEB_URL + "api/User/UpdateStoreChecked/1")
    Flowable<HttpResult2> updateCertificationInfo(@FieldMap Map<String, String> mFieldMap);

    //地址管理
    @POST(WEB_URL + "api/User/GetStoreAddressList/{userId}")
    Flowable<HttpResult2<List<PGetAddressEntity>>> getStoreAddressList(@Path("userId") String id); //获取用户地址

    @FormUrlEncoded
    @POST(WEB_URL + "api/User/UpdateAddress/{1}")
    Flowable<HttpResult2> updateAddress(@FieldMap Map<String, String> mFieldMap); //更新用户地址

    @FormUrlEncoded
    @POST(WEB_URL + "api/User/InsertAddress/{1}")
    Flowable<HttpResult2> inSertAddress(@FieldMap Map<String, String> mFieldMap); //增加用户地址

    @FormUrlEncoded
    @POST(WEB_URL + "api/User/DeleteAddress/{1}")
    Flowable<HttpResult2> deleteAddress(@FieldMap Map<String, String> mFieldMap); //删除用户地址

    //分享
    @FormUrlEncoded
    @POST(WEB_URL + "api/Share/GetShareInfoByEvery/{1}")
    Flowable<HttpResult2<ShareData>> getShareInfo(@FieldMap Map<String, Object> maps);

    //分享
    @FormUrlEncoded
    @POST(WEB_URL + "api/Share/GetShareInfo/{goodsid}")
    Flowable<HttpResult2<ShareInfo>> getShareData(@Path("goodsid") String id, @FieldMap Map<String, String> maps);

    /**
     * This mirrors getShareData but fills the path from a tag instead of a goods ID. The parameter
     * is named id, yet it binds to {tag}.
     */
    @FormUrlEncoded
    @POST(WEB_URL + "api/Share/GetShareInfoByTag/{tag}")
    Flowable<HttpResult2<ShareInfo>> getShareDataByTag(@Path("tag") String id, @FieldMap Map<String, String> maps);


    // 采购
    @POST(WEB_URL + "api/CentralPurchase/GetJCActionList/{actionId}")
    Flowable<HttpResult2<List<Action>>> getPurchaseActionList(@Path("actionId") String actionId);

    @POST(WEB_URL + "api/CentralPurchase/GetJCActionInfo/{id}")
    Flowable<HttpResult2<PurchaseProductDetail>> getPurchaseProductDetail(@Path("id") String id);

    @FormUrlEncoded
    @POST(WEB_URL + "api/CentralPurchase/GetJCOrderList/{userId}")
    Flowable<HttpResult2<List<PurchaseOrder>>> getPurchaseOrder(@Path("userId") String userId, @FieldMap Map<String, String> mFieldMap);

    /**
     * The order and user IDs must arrive pre-joined in one string, and any reserved character in
     * it is percent-encoded into the single segment.
     */
    @POST(WEB_URL + "api/CentralPurchase/GetJCOrderInfo/{orderIdAndUserId}")
    Flowable<HttpResult2<PurchaseOrderDetail>> getPurchaseOrderDetail(@Path("orderIdAndUserId") String orderIdAndUserId);

    /**
     * This returns a typed SubmitPurchaseOrderResult, unlike the other write endpoints in this
     * purchase group, which return a raw HttpResult2.
     */
    @FormUrlEncoded
    @POST(WEB_URL + "api/CentralPurchase/CreateJCOrder/1")
    Flowable<HttpResult2<SubmitPurchaseOrderResult>> submitPurchaseOrder(@FieldMap Map<String, String> mFieldMap);

    @POST(WEB_URL + "api/CentralPurchase/AddFollowAction/{activeIdAndUserId}")
    Flowable<HttpResult2> storeAction(@Path("activeIdAndUserId") String id);

    /**
     * This is the second cancelOrder overload, selected by passing one argument. It keys the
     * cancellation by order code in the path instead of a user ID path plus an OrderID form field.
     */
    @POST(WEB_URL + "api/CentralPurchase/CancelJCOrders/{orderCode}")
    Flowable<HttpResult2> cancelOrder(@Path("orderCode") String orderCode);

    //收藏

    @FormUrlEncoded
    @POST(WEB_URL + "api/User/AddFavoriteByStore/{1}")
    Flowable<HttpResult2> storeProduct(@FieldMap Map<String, String> mFieldMap); //收藏商品

    /**
     * As with the other combined path values, the caller must pre-join the user and product IDs
     * into the single {userIdAndPid} segment, because a "/" inside it would be encoded rather than
     * split.
     */
    @POST(WEB_URL + "api/User/CancelFavoriteByPid/{userIdAndPid}")
    Flowable<HttpResult2> cancelStoreProduct(@Path("userIdAndPid") String id); //取消收藏商品


    //信息推送
    @POST(WEB_URL + "api/Infomation/JiguangPushTag/{userId}")
    Flowable<HttpResult2<List<TagBean>>> getJPushTag(@Path("userId") String userId);

}
