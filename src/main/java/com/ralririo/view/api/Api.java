/*
 * Builds and sends the app's server requests as static helpers. Most methods fill a fresh
 * HttpApiParams with fixed key names and pass it, with a host constant and an endpoint name, to
 * HttpApiClient.getVolleyJsonRequest, so the reply reaches the caller's Response.Listener or
 * ErrorListener rather than coming back as a return value. A few methods instead wait on
 * HttpApiClient.httGet, check the HttpApiHeader code and turn a JSON array into AllSearch,
 * BrandSale, Goods or FlashShopping beans, throwing AppException on failure. The image helpers
 * either show a placeholder while a BitmapDownloaderTask loads, or read, download and store
 * bitmaps in a folder on external storage. Many calls read the login token, user ids and the
 * stored location from CacheLoginUtil and CacheDataUtil at call time, so that state must be set
 * before the call or stale values are sent.
 */
package com.ralririo.view.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.brisarex.http.Response;

import com.ralririo.view.AppContext;
import com.ralririo.view.AppException;
import com.ralririo.view.Globals;
import com.ralririo.view.bean.AllSearch;
import com.ralririo.view.bean.BrandSale;
import com.ralririo.view.bean.FlashShopping;
import com.ralririo.view.bean.Goods;
import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.AsyncDrawable;
import com.ralririo.view.common.BitmapDownloaderTask;
import com.ralririo.view.common.ImageUtils;
import com.ralririo.view.common.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络接口通讯
 *
 */
public class Api {

	/** 网络IMAGE1*/
	public final static String HTTP_IMAGE_1 = "http://img1.shopapp.example/";
	/** 网络IMAGE5*/
	public final static String HTTP_IMAGE_5 = "http://img5.shopapp.example";	
	/** 网络VERSION*/
	public final static String VERSION = "3";
	/** 网络测试HOST1*/
	public final static String TEST_HOST_1 = "app.api.store.example";
	/** 网络HOST1*/
	public final static String HOST_1 = "app.api.store.example";
	/** 网络HOST2*/
	public final static String HOST_2 = "app.api.store.example";
	

	/**
	 * 手机号快速登录 */
	public final static void loginbyphone(String phone, String pass, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The pass argument is sent under the key code, not under a password key, next to the
		// number under mobile. The method returns nothing, so the login result is only visible
		// inside the two listeners.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", phone);
		params.addParams("code", pass);
		// Every asynchronous call in this class passes its arguments in this order: context, host
		// constant, endpoint name, filled params, success listener, error listener. The endpoint
		// name is a plain string that nothing here checks.
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "loginbyphone", params, listener,
				errorListener);
	}
	/**
	 * 手机快速登录发送短信验证码 */
	public final static void sendMsgForLogin(String phone, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the number is sent and nothing is stored, so the caller must keep the number and
		// send it again to loginbyphone together with the code the user receives.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", phone);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "sendMsgForLogin", params, listener,
				errorListener);
	}
	/**
	 * 
	 * @param token
	 * @param productcode
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void deleteFavorite(String token, String productcode,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The product code goes under the key id here, while favorite sends the same kind of value
		// under productcode. Both go to HOST_2, which holds the same host string as HOST_1 and
		// TEST_HOST_1.
		HttpApiParams params = new HttpApiParams();
		params.addParams("id", productcode);
		params.addParams("token", token);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_2, "delProductFavo", params, listener,
				errorListener);
	}
	/**
	 * 
	 * @param token
	 * @param productcode
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void favorite(String token, String productcode,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The token comes from the caller rather than from CacheLoginUtil, so whatever token is
		// passed, empty or outdated, is what the server sees.
		HttpApiParams params = new HttpApiParams();
		params.addParams("productcode", productcode);
		params.addParams("token", token);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_2, "favorite", params, listener,
				errorListener);
	}
	
	/**
	 * 用户意见反馈
	 * @param userid
	 * @param systemtype
	 * @param appversion
	 * @param mobileversion
	 * @param mobilesize
	 * @param mobile
	 * @param ordercode
	 * @param feedbacktype
	 * @param feedbackcontent
	 * @param ac
	 */
	public final static void FeedBack(String userid,String systemtype,String appversion,String mobileversion,String mobilesize,
			String mobile,String ordercode,String feedbacktype,String feedbackcontent,AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener){
		// Nine caller strings are copied one to one into keys of the same name with no checks, so
		// null or empty arguments reach addParams as they are. This endpoint is on HOST_2.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userid", userid);
		params.addParams("systemtype", systemtype);
		params.addParams("appversion", appversion);
		params.addParams("mobileversion", mobileversion);
		params.addParams("mobilesize", mobilesize);
		params.addParams("mobile", mobile);
		params.addParams("ordercode", ordercode);
		params.addParams("feedbacktype", feedbacktype);
		params.addParams("feedbackcontent", feedbackcontent);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_2,"FeedBack",
				params, listener, errorListener);
	}
	
	/**
	 * 意见反馈
	 * @param feedbackcontent
	 * @param ac
	 */
	public final static void addFeedbackInfo(String feedbackcontent,AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener){
		// Unlike FeedBack, only the stored token and the text are sent, the text under the
		// camel-case key feedbackContent, and to HOST_1. The token is read at call time, so it
		// belongs to whatever login CacheLoginUtil holds at that moment.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("feedbackContent", feedbackcontent);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,"addFeedbackInfo",
				params, listener, errorListener);
	}
	
	/**
	 * Nothing but the cached token is sent, so the counts returned depend entirely on which user
	 * CacheLoginUtil holds when this is called.
	 */
	public final static void getUserOrderCount(AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener){
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,"getUserOrderCount",
				params, listener, errorListener);
	}
	
	/**
	 * 注册之前的图片验证码 */
	public final static void LoadRegWindows(String checkid, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The checkid argument is sent under Guid, the same key name getCheckCodeUrl puts in its
		// image URL, where it carries the Android id.
		HttpApiParams params = new HttpApiParams();
		params.addParams("Guid", checkid);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "LoadRegWindows", params, listener,
				errorListener);
	}
	
	/**
	 * 找回密码的图片验证码 */
	public final static void LoadfindPwdWindows(String checkCode, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Same request shape as LoadRegWindows under another endpoint name; the checkCode argument
		// also goes under the capitalised key Guid.
		HttpApiParams params = new HttpApiParams();
		params.addParams("Guid", checkCode);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "LoadfindPwdWindows", params, listener,
				errorListener);
	}
	
	/**
	 * 注册发送验证码
	 * @param phone
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void sendMsgForReg(String phone, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the number is sent; NewSendPhoneMail is the variant that also carries guid and
		// imgcode.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", phone);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "sendMsgForReg", params, listener,
				errorListener);
	}
	
	/**
	 * 新注册发送验证码
	 * @param phone
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void NewSendPhoneMail(String phone, String guid, String imgcode, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The keys here are lowercase guid and imgcode, unlike the capitalised Guid used by
		// LoadRegWindows, so the two request families must not be mixed when changing key names.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", phone);
		params.addParams("guid", guid);
		params.addParams("imgcode", imgcode);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "NewSendPhoneMail", params, listener,
				errorListener);
	}
	
	/**
	 * 找回密码时,提交手机,获取验证码
	 * @param phone
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void sendMsgForFind(String phone, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The number alone is sent for the recovery code; NewSendPhoneFindPwd is the form that
		// adds guid and imgcode.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", phone);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "sendMsgForFind", params, listener,
				errorListener);
	}
	
	/**
	 * 找回密码时,提交手机,获取验证码
	 * @param phone
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void NewSendPhoneFindPwd(String phone, String guid, String imgcode, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Uses the same three keys as NewSendPhoneMail and differs only in the endpoint name, so a
		// key change made to one should be checked against the other.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", phone);
		params.addParams("guid", guid);
		params.addParams("imgcode", imgcode);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "NewSendPhoneFindPwd", params, listener,
				errorListener);
	}
	
	/**
	 * 获取商品的详情,规格
	 * @param goodsId
	 * @param ac
	 */
	public final static void getProductInfo(String goodsId,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The endpoint string is productDetail, not the method name, so search for that string
		// when tracing which server call a screen makes.
		HttpApiParams params = new HttpApiParams();
		params.addParams("goodsId", goodsId);
		params.addParams("token", CacheLoginUtil.getToken());
		// Longitude and latitude are turned into text by appending an empty string, so whatever
		// CacheDataUtil holds at call time is sent in its string form; a location stored later is
		// not picked up by a request already sent.
		params.addParams("Longitude", CacheDataUtil.getLon()+"");
		params.addParams("Latitude", CacheDataUtil.getLat()+"");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "productDetail", params, listener,
				errorListener);
	}
	
	/**
	 * 判断系统是否更新此版本
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void checkApp(AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		HttpApiParams params = new HttpApiParams();
		// Only a fixed plat value is sent and the endpoint name AppVerSion keeps its mixed case.
		// The app's own version is not part of the request, so any comparison with the installed
		// version has to be done on the reply in the listener.
		params.addParams("plat", "1");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "AppVerSion", params, listener,
				errorListener);
	}
	
	/**
	 * 是否显示高德地图
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void gdSystemOpen(AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// An empty HttpApiParams is still created and passed, keeping the same call shape as the
		// other requests; the reply alone carries the answer.
		HttpApiParams params = new HttpApiParams();
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "gdSystemOpen", params, listener,
				errorListener);
	}
	
	/**
	 * 列出该地区的销售商品
	 * 
	 * @param productModel
	 */
	public final static void getProductCode(String productModel,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// productModel is passed straight through as the single key, with no empty check.
		HttpApiParams params = new HttpApiParams();
		params.addParams("productModel", productModel);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getProductCode", params, listener,
				errorListener);
	}
	
	/**
	 * 获取采购列表的数据
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void getPurchaseList(AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// No keys at all are sent; the endpoint name GetPurchaseList starts with a capital letter
		// and is sent exactly as written.
		HttpApiParams params = new HttpApiParams();
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "GetPurchaseList", params, listener,
				errorListener);
	}
	
	/**
	 * 获取验证码地址
	 * 
	 * @return
	 */
	public final static String getCheckCodeUrl() {
		// The URL is built by hand instead of through HttpApiClient: scheme, HOST_1, the handler
		// path, the Android id as Guid, then an ampersand and the current time in milliseconds as
		// a bare value. Because of that last part, a call at 1000 ms and one at 1001 ms give
		// different URLs, so an image loader will not match the second against the first.
		StringBuilder sb = new StringBuilder("http://").append(Api.HOST_1).append("/handle/RegImgCode.ashx?Guid=").append(AppContext.appContext.getAndroidId())
				.append("&").append(System.currentTimeMillis());
		return sb.toString();
	}
	
	/**
	 * 获取筛选列表
	 * 
	 */
	public final static void getProductTypeByFilter(AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// No filter keys are sent; the full filter list comes back for the listener to use.
		HttpApiParams params = new HttpApiParams();
		
		HttpApiClient.getVolleyJsonRequest(ac,Api.HOST_1,"getProductTypeByFilter",params,listener,errorListener);
	}
	
	/**
	 * 切换账号
	 */
	public final static void loginUserToOther(String userId,String provider,AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// The provider argument is sent under the key from, while logingetunioninfo sends the same
		// kind of value under provider.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userid",userId);
		params.addParams("from",provider);
		HttpApiClient.getVolleyJsonRequest(ac,Api.HOST_1,"loginUserToOther",params,listener,errorListener);
	}
	/**
	 * 第三方登录
	 */
	public final static void logingetunioninfo(String openId,String provider,AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// Only openId and provider are sent; binduserinfo is the call that also carries unionId
		// and a picture URL.
		HttpApiParams params = new HttpApiParams();
		params.addParams("openId",openId);
		params.addParams("provider",provider);
		HttpApiClient.getVolleyJsonRequest(ac,Api.HOST_1,"logingetunioninfo",params,listener,errorListener);
	}
	
	/**
	 * 获取搜索栏提示语
	 * */
	public final static void getTypeSelect(String productCatagoryID,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The productCatagoryID argument is sent under the key threetypeid.
		HttpApiParams params = new HttpApiParams();
		params.addParams("threetypeid", productCatagoryID);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getTypeSelect", params, listener,
				errorListener);
	}
	
	/**
	 * 获取关键字搜索信息
	 */
	public final static void keywordBaseList(String keyword,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The keyword is sent as given, with no trimming or empty check, unlike the list searches
		// below that leave out empty paging values.
		HttpApiParams params = new HttpApiParams();
		params.addParams("keyword", keyword);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "keywordBaseList", params, listener,
				errorListener);
	}
	
	/**
	 * 获取全局配置信息
	 * */
	public final static void GlobalConfig(String keyNmae,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The key string keyNmae is sent exactly as spelled, and the parameter uses the same
		// spelling.
		HttpApiParams params = new HttpApiParams();
		// TextUtils.isEmpty is true for null and for a zero-length string, so both fall back to
		// the fixed key string below; a string of spaces counts as non-empty and is sent
		// unchanged. A keyNmae value is therefore sent on every call.
		if(TextUtils.isEmpty(keyNmae)){
			params.addParams("keyNmae", "RegistrationAgreement1ly1GaoDeMapKey");
		}else{
			params.addParams("keyNmae", keyNmae);
		}
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "GlobalConfig", params, listener,
				errorListener);
	}
	
	/**
	 * 获取订单商品信息(取消订单)
	 * */
	public final static void getUserOrderInfo(String orderid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// This overload reads the token from CacheLoginUtil; the two-argument overload further
		// down takes the token from the caller, adds the keys in the opposite order and calls the
		// same endpoint.
		HttpApiParams params = new HttpApiParams();
		params.addParams("orderid", orderid);
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getUserOrderInfo", params, listener,
				errorListener);
	}
	
	/**
	 * 申请退款功能
	 * */
	public final static void saleReturnFunction(String JsonStr,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// JsonStr is sent as one string value under SaleData; nothing here parses or checks it, so
		// its format is the caller's job.
		HttpApiParams params = new HttpApiParams();
		params.addParams("SaleData", JsonStr);
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "SaleReturnFunction", params, listener,
				errorListener);
	}
	/**
	 * 获取商品的评论
	 */
	public final static void getProductAdvice(String productcode,String talktype,
			String pageindex,String Pagesize,AppContext ac,Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// All four values are strings, so page numbers must be turned into text by the caller.
		// Note the mixed key case, pageindex beside Pagesize, which must stay as written.
		HttpApiParams params = new HttpApiParams();
		params.addParams("productcode", productcode);
		params.addParams("talktype", talktype);
		params.addParams("pageindex", pageindex);
		params.addParams("Pagesize", Pagesize);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getProductAdvice", params,
				listener, errorListener);
	}
	
	/**
	 * 再次购买请求
	 * */
	public final static void OrderBuyAgain(String userId,String orderId,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The user id comes from the caller rather than the cache, and the key case differs
		// between userId and the lowercase orderid.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userId", userId);
		params.addParams("orderid", orderId);//订单的ID
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "OrderBuyAgain", params, listener,
				errorListener);
	}
	

	/**
	 * 获取商品评论内容
	 * @param goodsId
	 * @param pageIndex
	 * @param pageSize
	 * @param ac
	 */
	public final static void getProductComment(String goodsId, String reviewType,
			String pageIndex, String pageSize, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The paging keys here are camel case pageIndex and pageSize, unlike getProductAdvice, and
		// the endpoint is productReviewList.
		HttpApiParams params = new HttpApiParams();
		params.addParams("goodsId", goodsId);
		params.addParams("reviewType", reviewType);
		params.addParams("pageIndex", pageIndex);
		params.addParams("pageSize", pageSize);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "productReviewList", params,
				listener, errorListener);
	}
	/**
	 * 取消订单
	 * @param token
	 * @param orderid
	 * @param ac
	 */
	public final static void cancelOrder(String token, String orderid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Both the token and the order id come from the caller; nothing is read from
		// CacheLoginUtil here.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", token);
		params.addParams("orderid", orderid);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "cancelOrder", params, listener,
				errorListener);
	}
	
	/**
	 * 保存发票
	 * @param userId
	 * @param ac
	 */
	public final static void saveReceipt(String userId, String content,
			String loop, String name, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The endpoint name has a dotted prefix, order.saveReceipt, and the four strings are sent
		// without checks.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userId", userId);
		params.addParams("content", content);
		params.addParams("loop", loop);
		params.addParams("name", name);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"order.saveReceipt", params, listener, errorListener);
		
	}	
	
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void submitOrder(String userid, String remark,String useAccount,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Besides the caller's user id, remark and useAccount value, fixed Versions and
		// OrderChannelPlat values and Globals.CHANNEL are added, so every order sent through this
		// method carries the same version, channel and platform markers.
		HttpApiParams params= new HttpApiParams();
		params.addParams("userId", userid);
		params.addParams("orderRemarks", remark);
		params.addParams("Versions", "1");
		params.addParams("OrderChannel",Globals.CHANNEL);
		params.addParams("useAccount", useAccount);
		// OrderChannelPlat is 2 here, as in deliveryConfirm and checkAddress, while payConfirm
		// sends 1.
		params.addParams("OrderChannelPlat", "2");

		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"order.submitOrder", params, listener, errorListener);

	
	}
	
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void payConfirm(String checkWay, String checkWaySub,
			AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		HttpApiParams params = new HttpApiParams();
		// No order id is sent; only the cached user id from CacheLoginUtil.getUserId and the
		// chosen checkWay and checkWaySub go with this request, plus a fixed OrderChannelPlat
		// value.
		params.addParams("userId", CacheLoginUtil.getUserId());
		params.addParams("checkWay", checkWay);
		params.addParams("checkWaySub", checkWaySub);
		params.addParams("OrderChannelPlat", "1");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"order.payConfirm", params, listener, errorListener);
	}
	
	/**
	 * 订单不使用优惠券
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void requesetCancelCoupen(String token,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// The endpoint is CancelCouponUsed; requesetUseCoupen sends the same token plus cardNum to
		// useCoupon.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", token);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"CancelCouponUsed", params, listener, errorListener);
		
	}
	
	public final static void editPwd(String mobile, String oldPass,
			String newPass, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The old and new passwords go as separate keys with a fixed sitePlat value; they are not
		// compared or checked here.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", mobile);
		params.addParams("oldPwd", oldPass);
		params.addParams("newPwd", newPass);
		params.addParams("sitePlat", "1");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "editPwd", params, listener,
				errorListener);
	}
	/**
	 * 订单使用优惠券
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void requesetUseCoupen(String token,String cardNum,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// The token is taken from the caller and the coupon number goes under cardNum, the same
		// key activeCoupen uses.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", token);
		params.addParams("cardNum", cardNum);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"useCoupon", params, listener, errorListener);
	}
	/**
	 * 找回密码 校验验证码
	 * @param mobile
	 * @param verifyCode
	 * @param ac
	 */
	public final static void findPwdCheckVerification(String mobile, String verifyCode,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// verifyCode goes under the key code, the key loginbyphone also uses for its code, while
		// findPwdSmsAudit sends a similar pair under msgCode.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", mobile);
		params.addParams("code", verifyCode);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"findPwdCheckVerification", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void deliveryConfirm(String address,
			String recivetime, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Both the token and the user id are read from CacheLoginUtil. The address argument goes
		// under typeid and recivetime under typeTime.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("userId", CacheLoginUtil.getUserId());
		params.addParams("typeTime", recivetime);
		params.addParams("typeid", address);
		params.addParams("OrderChannelPlat", "2");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"order.deliveryConfirm", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param ac
	 */
	public final static void checkAddress(String addressId,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The endpoint Order.checkAddress starts with a capital O, unlike the other order.* names;
		// the string is sent exactly as written.
		HttpApiParams  params = new HttpApiParams();
		params.addParams("userId", CacheLoginUtil.getUserId());
		params.addParams("addressId", addressId);
		params.addParams("OrderChannelPlat", "2");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"Order.checkAddress", params, listener, errorListener);
	}
	
	/**
	 * 同步给服务器
	 * @param ac
	 */
	public final static void linkProductList(String productcode,String url,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// cityId is filled from CacheDataUtil.getLonLat(), the same combined location value used
		// by secKillList and the city searches, and the url argument is sent under typeId.
		HttpApiParams params= new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("goodsId", productcode);
		params.addParams("cityId",  CacheDataUtil.getLonLat());
		params.addParams("typeId", url);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"linkProductList", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param ac
	 */
	public final static void getOrderList(String usrid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The user id comes from the caller, and the dotted endpoint order.getList is used.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userId", usrid);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"order.getList", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param ac
	 */
	public final static void BodyActivityMsg(String usrid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the caller's user id is sent under userId.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userId", usrid);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"BodyActivityMsg", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param ac
	 */
	public final static void vailCart(String usrid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// This check is keyed by user id on ShoppingCart.vailCart, while skuValiCart sends the
		// cached token to sku.ValiCart instead.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userId", usrid);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"ShoppingCart.vailCart", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param ac
	 */
	
	public final static void getUserOrderInfo(String token, String orderid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Same endpoint as the one-argument getUserOrderInfo, but the token is supplied by the
		// caller.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", token);
		params.addParams("orderid", orderid);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"getUserOrderInfo", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param ac
	 */
	
	public final static void confirmReceipt(String token, String orderid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The endpoint string is confirmreceive, not the method name, and the key is camel case
		// orderId.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", token);
		params.addParams("orderId", orderid);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"confirmreceive", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param ac
	 */
	public final static void loginUser(String username, String passWord,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The username argument is sent under mobile and the password under pwd; no token is sent.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", username);
		params.addParams("pwd", passWord);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"login", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param ac
	 */
	public final static void getZhuanTiInfo(String zhuanti, String pageindex,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Both values are strings; pageindex is lowercase here.
		HttpApiParams params = new HttpApiParams();
		params.addParams("pageindex", pageindex);
		params.addParams("zhuanti", zhuanti);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getZhuanTiInfo",
				params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param ac
	 */
	public final static void regUser(String password, String phoneNum, String phoneCode,String referree,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// referree is sent under the key referee, and the SMS code under msgCode, the same key
		// forgetPwd and findPwdSmsAudit use.
		HttpApiParams params = new HttpApiParams();
		params.addParams("pwd", password);
		params.addParams("mobile", phoneNum);
		params.addParams("msgCode", phoneCode);
		params.addParams("referee", referree);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "reg",
				params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */

	public final static void binduserinfo(String usrid,String openId,String unionId, String provider,
			String imagurl,AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The usrid argument is sent under the key token, and imagurl goes under headpic, next to
		// the third-party openId, unionId and provider.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", usrid);
		params.addParams("openId", openId);
		params.addParams("unionId", unionId);
		params.addParams("provider", provider);
		params.addParams("headpic", imagurl);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"binduserinfo", params, listener, errorListener);
	}
	
	
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	
	public final static void getUserOrderList(String token, String state, String selecttype,
			String pagesize, String pageindex, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// All five values are strings and all keys are lowercase; the token comes from the caller.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", token);
		params.addParams("pagesize", pagesize);
		params.addParams("state", state);
		params.addParams("selecttype", selecttype);
		params.addParams("pageindex", pageindex);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"getUserOrderList", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	
	public final static void sendPhoneMail(String mtype, String mobile,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", mtype);
		params.addParams("bussinessCode", mobile);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"sendPhoneMail", params, listener, errorListener);
	}
	
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void findPwdSendPhoneMail(String mobile, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the number is sent, to the findPwdSendPhoneMail endpoint.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", mobile);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"findPwdSendPhoneMail", params, listener, errorListener);
	}
	
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void forgetPwd(String mobile, String pwd,
			String pwd2, String msgCode, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// pwd and pwd2 are both sent without being compared here, and the endpoint is findPwd
		// rather than the method name.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", mobile);
		params.addParams("pwd", pwd);
		params.addParams("pwd2", pwd2);
		params.addParams("msgCode", msgCode);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "findPwd",
				params, listener, errorListener);
	}
	
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void findPwdSmsAudit(String mobile, String phonecode,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The number and code go under mobile and msgCode to findPwdSmsAudit.
		HttpApiParams params = new HttpApiParams();
		params.addParams("mobile", mobile);
		params.addParams("msgCode", phonecode);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"findPwdSmsAudit", params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void requestCoupenListByToken(String token,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The token comes from the caller, and the endpoint has the same name as the method.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", token);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"requestCoupenListByToken", params, listener, errorListener);
	}
	
	/**
	 * 获取阶梯优惠券
	 * @param couponType
	 * @param businessId
	 * @param ac
	 */
	public final static void NewCoupenListByToken(int couponType,String businessId,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// couponType is handed to addParams as an int, using an addParams form that takes a
		// non-string value, as addSku does with its activity int. The endpoint is couponCodeList.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("couponType", couponType);
		params.addParams("businessId", businessId);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"couponCodeList", params, listener, errorListener);
	}
	/**
	 * 获取售后列表
	 * @param businessId
	 * @param ac
	 */
	public final static void saleReturnList(String businessId,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The businessId argument is sent as ReturnOrderId, with the cached token, to the dotted
		// endpoint sale.SaleReturnList.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("ReturnOrderId", businessId);
		
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "sale.SaleReturnList", params, listener,
				errorListener);
	}
	/**
	 * 提交退款申请
	 * @param basketdataJson
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void FinanceRefund(String basketdataJson,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// The basketdataJson argument is sent under the key orderid, with the cached token.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("orderid", basketdataJson);
		
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "order.FinanceRefund", params, listener,
				errorListener);
	}

	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void activeCoupen(String token, String productcode,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The productcode argument is sent under cardNum, the coupon number key also used by
		// requesetUseCoupen.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", token);
		params.addParams("cardNum", productcode);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"activeCoupen", params, listener, errorListener);
	}

	/**
	 * 秒杀
	 * @param ac
	 * @param listener
	 * @param errorListener
	 *
	 */
	public final static void secKillList(AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Both values come from the caches at call time: the token from CacheLoginUtil and cityId
		// from CacheDataUtil.getLonLat().
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("cityId", CacheDataUtil.getLonLat());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"secKillList", params, listener, errorListener);
	}

	/**
	 * 获取购物车列表
	 * @param userid
	 * @param ac
	 */
	public final static void getShoppingCartList(String userid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// This list is keyed by a caller-given user id on ShoppingCart.getList, while getCartList
		// below uses the cached token.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userId", userid);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "ShoppingCart.getList",
				params, listener, errorListener);
	}
	/**
	 * 获取购物车
	 * @param ac
	 */
	public final static void getCartList(
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the cached token is sent; with no login stored, whatever getToken returns is sent.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getCartList",
				params, listener, errorListener);
	}
	/**
	 * 提交购物车初始化
	 * @param ac
	 */
	public final static void submitCartInit(
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the cached token is sent, to the dotted endpoint order.submitCartInit.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "order.submitCartInit",
				params, listener, errorListener);
	}
	
	/**
	 * 获取用户的地址信息
	 * @param ac
	 */
	public final static void getUserAddressList(String businessType,
			String businessId, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// businessType is sent as pageType, and the location goes as text the same way as in
		// getProductInfo.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("businessId", businessId);
		params.addParams("pageType", businessType);
		params.addParams("longitude", CacheDataUtil.getLon()+"");
		params.addParams("latitude", CacheDataUtil.getLat()+"");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getAddressInfo",
				params, listener, errorListener);
	}
	
	/**
	 * 获取用户的地址信息
	 * @param ac
	 */
	
	public final static void getActiveAddress(
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the cached token is sent to getActiveAddress.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());

		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getActiveAddress",
				params, listener, errorListener);
	}

	
	/**
	 * 获取用户的余额信息
	 * @param ac
	 */
	
	public final static void getBalanceInfo(
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the cached token is sent to getBalanceInfo.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());

		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getBalanceInfo",
				params, listener, errorListener);
	}
	
	/**
	 * 获取用户的积分信息
	 * @param ac
	 */
	
	public final static void getIntegralInfo(
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the cached token is sent to getIntegralInfo.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());

		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getIntegralInfo",
				params, listener, errorListener);
	}

	/**
	 * 增加收货地址
	 */
	
	public final static void addUserAddress(String name, String phone,
			String detailAdreess, String cityName, String provName,
			String countyName, double lon, double lat, String poiDesc,String areaCode,String isdefault,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		HttpApiParams params = new HttpApiParams();
		// No addressId is sent, which is what separates this request from editAddress; otherwise
		// the keys match editAddress one for one.
		params.addParams("token", CacheLoginUtil.getToken());
	
		params.addParams("isDefault", isdefault);
		params.addParams("receiveName", name);
		params.addParams("receiveProvince", cityName);
		params.addParams("receiveCity", provName);
		params.addParams("district", countyName);
		params.addParams("receiveAddress", detailAdreess);
		params.addParams("receivePhone", phone);
		// The double coordinates are turned into text by appending an empty string, so 114.5 is
		// sent as 114.5 and a whole value such as 114 as 114.0.
		params.addParams("longitude", lon+"");
		params.addParams("latitude", lat+"");
		params.addParams("shipAddress", poiDesc);
		params.addParams("streetNumber", areaCode);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "addAddress",
				params, listener, errorListener);
	}
	/**
	 * 编辑收货地址
	 */
	
	public final static void editAddress(String addressId, String name, String phone,
			String detailAdreess, String cityName, String provName,
			String countyName, double lon, double lat, String poiDesc,String areaCode,String isdefault,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Same key set as addUserAddress plus addressId, so a new address field has to be added to
		// both methods.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("addressId", addressId);
		params.addParams("isDefault", isdefault);
		params.addParams("receiveName", name);
		params.addParams("receiveProvince", cityName);
		params.addParams("receiveCity", provName);
		params.addParams("district", countyName);
		params.addParams("receiveAddress", detailAdreess);
		params.addParams("receivePhone", phone);
		params.addParams("longitude", lon+"");
		params.addParams("latitude", lat+"");
		params.addParams("shipAddress", poiDesc);
		params.addParams("streetNumber", areaCode);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "editAddress",
				params, listener, errorListener);
	}

	/** 删除收货地址 */
	
	public final static void deleteUserAddress(String token, String addressId,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The token comes from the caller here, not from CacheLoginUtil.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", token);
		params.addParams("addressId", addressId);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "delAddress",
				params, listener, errorListener);
	}
	
	/** 删除购物车中的购物车项*/
	
	public final static void deleteSku(String usrid,String activity, String couponId,String skuItem,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// This delete is keyed by user id on ShoppingCart.deleteSku, while deleteSkus uses the
		// cached token and sku.deleteSkus.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userId", usrid);
		params.addParams("activity", activity);
		params.addParams("couponId", couponId);
		params.addParams("skuId", skuItem);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "ShoppingCart.deleteSku",
				params, listener, errorListener);
	}
	/** 删除购物车中的购物车项*/
	
	public final static void deleteSkus(String skuItem,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// skuItem is sent as one goodsIds string, so several ids must already be joined by the
		// caller in the form the server accepts.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("goodsIds", skuItem);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "sku.deleteSkus",
				params, listener, errorListener);
	}
	/*** 更新购物车 */
	
	public final static void updateSku(String skuItem,String businessId,String num, String activity, 
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The key Activity is capitalised here, while addSku sends lowercase activity; num is a
		// string the caller formats.
		HttpApiParams params = new HttpApiParams();
		params.addParams("goodsId", skuItem);
		params.addParams("businessId", businessId);
		params.addParams("num", num);
		params.addParams("Activity", activity);
		params.addParams("token",CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "updateSku",
				params, listener, errorListener);
	}
	/*** 更新购物车 */
	
	public final static void selectSku(String skuItem,String num,AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The num argument is sent under the key check, with the cached token.
		HttpApiParams params = new HttpApiParams();
		params.addParams("goodsId", skuItem);
		params.addParams("check", num);
		params.addParams("token",CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "sku.Select",
				params, listener, errorListener);
	}

	/*** 更新购物车---单个 */
	
	public final static void businessSelectSku(String skuItem,String num,AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Same as selectSku except that skuItem goes under businessId and the endpoint is
		// business.Select.
		HttpApiParams params = new HttpApiParams();
		params.addParams("businessId", skuItem);
		params.addParams("check", num);
		params.addParams("token",CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "business.Select",
				params, listener, errorListener);
	}
	/**
	 * 获取用户地址信息(不发送请求)
	 * @param usrid
	 * @param Addressid
	 * @param ac
	 */
	public final static void getAddress(String usrid,String Addressid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
	}	
	/**
	 * 获取地区列表
	 * @param ac
	 */
	public final static void getAraeList(AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// No keys are sent; the endpoint name getAraeList is sent exactly as spelled.
		HttpApiParams params = new HttpApiParams();
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getAraeList",
				params, listener, errorListener);
	}
	/**
	 * 获取城市列表
	 * @param ac
	 */
	public final static void allAreaInfoList( AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// No keys are sent to allAreaInfoList.
		HttpApiParams params = new HttpApiParams();
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "allAreaInfoList",
				params, listener, errorListener);
	}
	/**
	 * 获取购物车列表(单个)
	 * @param ac
	 */
	public final static void getCartListSingle(AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// Only the cached token is sent to getCartListSingle.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getCartListSingle",params, listener, errorListener);
	}
	
	/**
	 * 设置用户默认地址
	 * @param Addressid
	 * @param ac
	 */
	public final static void RetSetIsDefault(String Addressid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The userid key holds CacheLoginUtil.getCustomerId(), not getUserId(), and is sent with
		// the token and fixed Plat and default values.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userid",  CacheLoginUtil.getCustomerId());
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("addressId", Addressid);
		params.addParams("Plat", "1");
		params.addParams("default", "1");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "defaultAddress",
				params, listener, errorListener);
	}
	/**
	 * 获取用户的资料
	 * @param ac
	 */
	public final static void getUserInfo(
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the cached token is sent to getUserInfo.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token",  CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getUserInfo",
				params, listener, errorListener);
	}	
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void phoneToUserId(String userId,String phoneId,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The endpoint is a slash path, ShoppingCartOther/phoneToUserId, rather than a dotted
		// name.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userId",  userId);
		params.addParams("phoneId", phoneId);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "ShoppingCartOther/phoneToUserId",
				params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void getSystemHelp(
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// No keys are sent to getSystemHelp.
		HttpApiParams params = new HttpApiParams();
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getSystemHelp",
				params, listener, errorListener);
	}

	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void addSkuNoShoppingCar(String skuid, String strnum,String zt,String channelCode,String activityType,String activityCode,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Six caller strings go to the ShoppingCartOther/addSku path, and no token is sent.
		HttpApiParams params = new HttpApiParams();
		params.addParams("userId", skuid);
		params.addParams("skuid",strnum);
		params.addParams("num", zt);
		params.addParams("channel", channelCode);
		params.addParams("activity",activityType);
		params.addParams("activityId", activityCode);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "ShoppingCartOther/addSku",
				params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void addSku(String skuid, String strnum,String zt,int wztj,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The int wztj is passed directly as activity, strnum goes under num, zt under businessId,
		// and the token is read from the cache.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("goodsId",skuid);
		params.addParams("activity",wztj);
		params.addParams("num", strnum);
		params.addParams("businessId", zt);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "addSku",
				params, listener, errorListener);
	}
	/**
	 * 同步给服务器
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void skuValiCart(
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Only the cached token is sent, to the dotted endpoint sku.ValiCart.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "sku.ValiCart",
				params, listener, errorListener);
	}

	/**
	 * 获取产品类型列表
	 * 
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	
	public static void getProductTypeList(
			AppContext ac, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		
		// No keys are sent, and the endpoint is NewProductTypeList rather than the method name.
		HttpApiParams params = new HttpApiParams();
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "NewProductTypeList", params,
				listener, errorListener);
	}
	public static void getcatalist(String parentId,
			AppContext ac, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		// The parentId argument is sent under cityId, with the cached token, to getcatalistnew.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("cityId",  parentId);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getcatalistnew", params,listener, errorListener);
	}
	/**
	 * 获取首页信息
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	
	public final static void getApProductListByCityID(String CityId, int pageIndex,
			int pageSize,AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The int paging values are turned into text before adding, so pageIndex 2 and pageSize 20
		// are sent as the strings 2 and 20.
		HttpApiParams params = new HttpApiParams();
		
		params.addParams("cityid", CityId);
		params.addParams("pageindex", pageIndex+"");
		params.addParams("pagesize", pageSize+"");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "GetApProductListByCityID", params,
				listener, errorListener);
	}
	/**
	 * 
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void getCMS(String lat, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The lat argument is sent under Module_Id to cms.getContent.
		HttpApiParams params = new HttpApiParams();
		params.addParams("Module_Id", lat);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "cms.getContent",
				params, listener, errorListener);
	}
	
	public final static void commonCms(String ProductCataId, String fshowPosition,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The location goes as text from CacheDataUtil at call time, next to the page id and
		// areaType, to newCommonCms.
		HttpApiParams params = new HttpApiParams();
		params.addParams("pageId", ProductCataId);//要请求的页面ID
		params.addParams("areaType", fshowPosition);
		params.addParams("Longitude", CacheDataUtil.getLon()+"");
		params.addParams("Latitude", CacheDataUtil.getLat()+"");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "newCommonCms",
				params, listener, errorListener);
	}

	/**
	 * 获取热门搜索关键字
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void hotKeywordList(AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// No keys are sent to hotKeywordList.
		HttpApiParams params = new HttpApiParams();
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "hotKeywordList",
				params, listener, errorListener);
	}


	/**
	 * 首页全部搜索
	 * @param ac
	 * @return ArrayList<AllSearch>
	 * @throws AppException
	 */
	public final static ArrayList<AllSearch> getSearchAll
    				(AppContext ac) throws AppException {
		// list stays null when the body is empty, so callers get null rather than an empty list in
		// that case.
		ArrayList<AllSearch> list = null;

		HttpApiParams params = new HttpApiParams();
		// The module id is fixed here; the BrandSale methods use a different fixed id on the same
		// cms.getContent endpoint.
		params.addParams("Module_Id", "1225");
		
		// httGet returns the body directly, so this method waits for the network on whatever
		// thread calls it.
		String result = HttpApiClient.httGet(ac, Api.HOST_1,
				"cms.getContent", params);
		if(!StringUtils.isEmpty(result)){
			try {
				JSONObject json = new JSONObject(result);
				// 解析头
				HttpApiHeader header = HttpApiHeader.parseObject(json);
				 // 判断请求是否成功
				if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
					// A header code other than CODE_NORMAL becomes an AppException with code 3
					// carrying the server's code and message, before any list is built.
					throw new AppException((byte) 3, header.getCode(), header.getMessage());
				}
				// The list is created only after the header check passes, so an error reply never
				// produces a partly filled list.
				list = new ArrayList<AllSearch>();
				// getJSONArray throws JSONException if CmsModuleList is missing or not an array,
				// which the catch below turns into an AppException.
				JSONArray productListJson = json.getJSONArray("CmsModuleList");
				int productListJsonLength = productListJson.length();

				for (int i = 0; i < productListJsonLength; i++) {

					JSONObject productListJsonItem = productListJson
							.getJSONObject(i);
					// Each array entry is parsed on its own by AllSearch.parseJson and added in
					// server order.
					AllSearch sale = AllSearch
							.parseJson(productListJsonItem);
					list.add(sale);
				}
			} catch (JSONException e) {
				// JSON errors are rethrown as an AppException with code 8 and detail 0 that wraps
				// the original; the code-3 AppException above is not a JSONException, so it passes
				// this catch unchanged.
				throw new AppException((byte) 8, 0, e);
			}
		}
		return list;
		
	}
	/**
	 * 获取品牌特卖列表
	 */
	
	public final static void getBrandContentList(
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Asynchronous form of the BrandSale module request; the synchronous overload below also
		// sends pageindex and Pagesize.
		HttpApiParams params = new HttpApiParams();
		params.addParams("Module_Id", "1224");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "cms.getContent",
				params, listener, errorListener);
	}
	/**
	 * 获取订单处理中信息
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	public final static void getOrderOrderProcessing(AppContext ac, String userId, String orderId, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// Unlike most methods here the context comes first, and the userId argument is sent under
		// the key token.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", userId);
		params.addParams("orderid", orderId);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getOrderOrderProcessing", params, listener, errorListener);
	}
	/**
	 * goodsId is sent under productId, and all review fields are strings the caller prepares.
	 */
	public final static void addGoodsReview(String goodsId, String orderId, String reviewType, String grade,
			String isAnonymous, String reviewContent, AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		params.addParams("productId", goodsId);
		params.addParams("orderId", orderId);
		params.addParams("reviewType", reviewType);
		params.addParams("grade", grade);
		params.addParams("isAnonymous", isAnonymous);
		params.addParams("reviewContent", reviewContent);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "addGoodsReview", params, listener, errorListener);
	}
	
	/**
	 * payType is sent under businessId, with the cached token, to order.GetPayCheckWayList.
	 */
	public final static void getPayList(String payType, AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		HttpApiParams params = new HttpApiParams();
		params.addParams("businessId", payType);
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "order.GetPayCheckWayList", params, listener, errorListener);
	}
	
	/**
	 * 获取品牌特卖列表
	 * @param ac
	 * @param pageIndex
	 * @param pageSize
	 * @throws AppException
	 */
	public final static List<BrandSale> getBrandContentList
    				(AppContext ac, int pageIndex, int pageSize) throws AppException {
		// list stays null when the body is empty, as in getSearchAll.
		List<BrandSale> list = null;

		HttpApiParams params = new HttpApiParams();
		// The paging keys mix case, lowercase pageindex and capitalised Pagesize, and must stay as
		// written.
		params.addParams("pageindex", pageIndex + "");
		params.addParams("Pagesize", pageSize + "");
		params.addParams("Module_Id", "1224");
		
		String result = HttpApiClient.httGet(ac, Api.HOST_1,
				"cms.getContent", params);
		if(!StringUtils.isEmpty(result)){
			try {
				// The full reply body is written to the debug log under the tag Api before it is
				// parsed.
				Log.d("Api",result);
				JSONObject json = new JSONObject(result);
				// 解析头
				HttpApiHeader header = HttpApiHeader.parseObject(json);
				 // 判断请求是否成功
				if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
					// A header code other than CODE_NORMAL raises a code-3 AppException before any
					// list is built.
					throw new AppException((byte) 3, header.getCode(), header.getMessage());
				}
				list = new ArrayList<BrandSale>();
				// A reply without a CmsModuleList array throws JSONException, which the catch
				// turns into a code-8 AppException.
				JSONArray productListJson = json.getJSONArray("CmsModuleList");
				int productListJsonLength = productListJson.length();

				for (int i = 0; i < productListJsonLength; i++) {

					JSONObject productListJsonItem = productListJson
							.getJSONObject(i);
					BrandSale sale = BrandSale
							.parseJson(productListJsonItem);
					list.add(sale);
				}
			} catch (JSONException e) {
				// JSON errors are wrapped in an AppException with code 8 and detail 0.
				throw new AppException((byte) 8, 0, e);
			}
		}
		return list;
	}

	/**
	 * 品牌特卖异步获取图片
	 * @param imageView
	 * @param resource
	 * @param defaultrid
	 */
	public final static void getApiBrandSaleImg(ImageView imageView, String resource, int defaultrid) {
		// HTTP_IMAGE_5 has no trailing slash; downloadImg passes the base and resource on
		// unchanged, so joining them is left to BitmapDownloaderTask.
		downloadImg(imageView, Api.HTTP_IMAGE_5, resource, defaultrid);
	}
	
	/**
	 * 异步获取图片
	 * @param imageView
	 * @param resource
	 * @param defaultRID
	 */
	public final static void getApiSGImg(ImageView imageView, String resource, int defaultRID) {
		// A literal base string is passed here rather than HTTP_IMAGE_1 or HTTP_IMAGE_5.
		downloadImg(imageView, "http://img1.shopapp.example", resource, defaultRID);
	}
	public final static void getGoodsListImg(ImageView imageView, String resource, int defaultrid) {
		// A null base is passed, so the task gets only the resource string to locate the image.
		downloadImg(imageView, null, resource, defaultrid);
	}
	public final static void getTypeImg(ImageView imageView, String resource, int defaultrid) {
		// Same null-base call as getGoodsListImg.
		downloadImg(imageView, null, resource, defaultrid);
	}
	/**
	 * 异步获取图片
	 * @param imageView
	 * @param resource
	 * @param defaultRID
	 */
	public final static void getGoodsImg(ImageView imageView, String resource, int defaultRID) {
		// Same null-base call as getGoodsListImg.
		downloadImg(imageView, null, resource, defaultRID);
	}	
	
	private final static void downloadImg(ImageView imageView, String url, String resource, int defaultRID){
		// The task is created first because it is passed into the AsyncDrawable, which ties the
		// placeholder shown in the view to this download.
		BitmapDownloaderTask task = new BitmapDownloaderTask(imageView, defaultRID);
		// 设置默认图
		Bitmap bitmap = null;
		// With defaultRID 0 no resource is looked up and the AsyncDrawable gets a null bitmap, so
		// no placeholder image is drawn.
		if(defaultRID != 0){
			Drawable drawable = imageView.getResources()
					.getDrawable(defaultRID);
			bitmap = ImageUtils.drawableToBitmap(drawable);
		}
		AsyncDrawable asyncDrawable = new AsyncDrawable(imageView
				.getResources(), bitmap, task);
		// The view gets the placeholder drawable before the task is started, so it is in place
		// before any result can arrive.
		imageView.setImageDrawable(asyncDrawable);
		// The view's current width and height go along as task arguments; before the view has been
		// laid out both are 0.
		task.execute(url, resource, imageView.getWidth(),
				imageView.getHeight());
	}
	
	/**
	 * 网络图片同步获取图片
	 * @param context
	 * @param url
	 * @param resource
	 * @param defaultRID
	 * @return Bitmap
	 * @throws AppException
	 */
	public final static Bitmap getImg(Context context, String url, String resource, int defaultRID) throws AppException {
		//0.格式化路径转换
		if(url !=null && !resource.startsWith("/")){
			// A leading slash is added only when a base URL is given, so base X and resource p.jpg
			// are joined as X/p.jpg; with a null base the resource is left as it is.
			resource = "/" + resource;
		}
		// One trailing slash is removed from the base so the join does not double it: X/ plus
		// /p.jpg gives X/p.jpg, not X//p.jpg.
		if(url !=null && url.endsWith("/")){
			url = url.substring(0,url.length()-1);
		}
		//0.判断外部URL是否有数据
		if(url == null)url = "";
		
		//1.查询是否有文件存储
		Bitmap bitmap = getImg(resource);
		// The disk lookup uses the resource after that change, so p.jpg and /p.jpg map to the same
		// stored file only when a base URL was given.
		if (bitmap == null) {
			// Because a null base was turned into an empty string above, the path is then just the
			// resource.
			String path = url + resource;
			//2.接口访问，获取网络流，转成Bitmap
			bitmap = HttpApiClient.httpImg(path);
			// Only a bitmap that came from the network is written to disk; a failed download falls
			// through to the placeholder and nothing is stored.
			if (bitmap != null) {
				try {
					//3.bitmap,保存到文件
					saveImage(context, resource, bitmap);
				} catch (IOException e) {
					//保存失败时仍返回已下载的图片
					Log.w("Api", "saveImage failed", e);
				}
			} else {
				// When the download fails and defaultRID is 0, null is returned; otherwise the
				// placeholder is turned into a bitmap and returned but never saved, so the next
				// call tries the network again.
				if(defaultRID != 0){
					Drawable drawable = context.getResources()
							.getDrawable(defaultRID);
					bitmap = ImageUtils.drawableToBitmap(drawable);
				}
			}
		}
		//4.返回bitmap
		return bitmap;
	}
	
	/**
	 * <p>
	 * Title: getImg
	 * </p>
	 * <p>
	 * Description:获取存储图片
	 * </p>
	 * 
	 * @param resource
	 * @return
	 *             Bitmap
	 */
	private final static Bitmap getImg(String resource) {
		Bitmap imgBitmap = null;
		String dirs = null;
		// The stored copy is read only when external storage is mounted; otherwise null is
		// returned and the public getImg goes to the network.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			 StringBuilder newFilePath = new StringBuilder();
			 newFilePath.append(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + "shopapp" + File.separator + "image" + File.separator);
			File file = new File(newFilePath.toString());
			// A read also creates the folder when it is missing, so even a lookup that finds
			// nothing leaves the image folder in place.
			if (!file.exists()) {
				file.mkdirs();
			}
			// The file name is StringUtils.toMd5 of the resource with no extension, the same name
			// saveImage writes, so both methods must keep building the path in the same way.
			dirs = newFilePath.toString() + StringUtils.toMd5(resource);
			imgBitmap = ImageUtils.getBitmapByPath(dirs);
			
		}
		return imgBitmap;
	}
	
	/**
	 * 保存图片到外部存储
	 * @param context
	 * @param resource
	 * @param imgBitmap
	 * @throws IOException
	 */
	private final static void saveImage(Context context, String resource, Bitmap imgBitmap) throws IOException{
		// filePath stays empty and nothing is written when storage is not mounted; the method then
		// returns normally without an IOException.
		String filePath = "";
		// The name comes from the same resource string that the private getImg uses, so a saved
		// file is found again by that exact string.
		String _filePath = StringUtils.toMd5(resource);
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			StringBuilder newFilePath = new StringBuilder();
			newFilePath.append(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + "shopapp"
					+ File.separator + "image" + File.separator);
			File file = new File(newFilePath.toString());
	        if (!file.exists()) {  
	            file.mkdirs();  
	        }
	        newFilePath.append(_filePath);
	        filePath = newFilePath.toString();
	        // ImageUtils.saveImageToSD does the write and can throw the IOException that the
	        // public getImg catches.
	        ImageUtils.saveImageToSD(context, filePath, imgBitmap, 100);
		}
	}

	/**
	 * 获取滚动控件数据
	 * 
	 * @param listener
	 * @param errorListener
	 * @param ac
	 */
	
	public final static void getScrollList(String lat, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		HttpApiParams params = new HttpApiParams();
		// lat is sent as showPosition after appending an empty string, which in Java turns a null
		// into the text null.
		params.addParams("showPosition", lat+"");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "banner", params,
				listener, errorListener);
	}
	/**
	 * 获取摸摸乐数据
	 * 
	 */
	
	public final static void getYYYAction(String lat, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		HttpApiParams params = new HttpApiParams();
		// The lat argument is sent under the key token to getYYYAction.
		params.addParams("token", lat);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getYYYAction", params,
				listener, errorListener);
	}
	/**
	 * 获取摸摸乐规则
	 * 
	 */
	
	public final static void getYYYRule(String lat, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		HttpApiParams params = new HttpApiParams();
		// The lat argument is sent under the key token to getYYYRule.
		params.addParams("token", lat);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getYYYRule", params,
				listener, errorListener);
	}
	/**
	 * 搜索列表
	 * @param params
	 * @param pageIndex
	 * @param pageSize
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	
	public final static void getProductListByType(HttpApiParams params, String pageIndex,
			String pageSize, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The paging keys are added to the caller's own params object only when non-empty, so the
		// object still holds them after the call, and reusing it for a later page calls addParams
		// again with the same keys.
		if( StringUtils.isNotEmpty(pageIndex))
			params.addParams("pageindex",pageIndex );
		if( StringUtils.isNotEmpty(pageSize))
			params.addParams("pagesize",pageSize );
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"getProductListByType", params, listener, errorListener);
	}
	
	/**
	 * 搜索列表
	 * @param params
	 * @param pageIndex
	 * @param pageSize
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public static void NewGetProductFilterList(HttpApiParams params, String pageIndex,
			String pageSize, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Same lowercase paging rule as getProductListByType, sent to NewGetProductFilterList.
		if( StringUtils.isNotEmpty(pageIndex))
			params.addParams("pageindex",pageIndex );
		if( StringUtils.isNotEmpty(pageSize))
			params.addParams("pagesize",pageSize );
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"NewGetProductFilterList", params, listener, errorListener);
	}
	/**
	 * 按城池搜索
	 * @param params
	 * @param pageIndex
	 * @param pageSize
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public static void cityCataProductList(HttpApiParams params, String pageIndex,
			String pageSize, AppContext ac,
			Response.Listener<String> listener, Response.ErrorListener errorListener){
		//cityId	string  是	位置，格式114，37类似
		//token	string  否	用户Token
		//pageSize	int 否	每页记录默认10条
		//keyword	string 否	搜索关键字
		//cataId	string	否	分类(产品分类ID)
		//pageIndex	int	否	页数默认1
		//businessId	string	否	业务ID
		//typeId	string 否  	属性ID
		if( StringUtils.isNotEmpty(pageIndex))
			params.addParams("pageIndex",pageIndex );
		// This endpoint takes camel case pageIndex and pageSize, unlike the lowercase keys of
		// getProductListByType and NewGetProductFilterList.
		if( StringUtils.isNotEmpty(pageSize))
			params.addParams("pageSize",pageSize );
		// cityId and token are always added from the caches, on top of whatever filter keys the
		// caller already put in params.
		params.addParams("cityId", CacheDataUtil.getLonLat());
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"cityCataProductList", params, listener, errorListener);
	}
	/**
	 * 按城池搜索
	 * @param params
	 * @param pageIndex
	 * @param pageSize
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public static void searchproduct(HttpApiParams params, String pageIndex,
									   String pageSize, AppContext ac,
									   Response.Listener<String> listener, Response.ErrorListener errorListener){

		// Same camel case paging keys as cityCataProductList, added only when non-empty.
		if( StringUtils.isNotEmpty(pageIndex))
			params.addParams("pageIndex",pageIndex );
		if( StringUtils.isNotEmpty(pageSize))
			params.addParams("pageSize",pageSize );
		// As in cityCataProductList, the cached location and token are always added, here for the
		// searchproduct endpoint.
		params.addParams("cityId", CacheDataUtil.getLonLat());
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1,
				"searchproduct", params, listener, errorListener);
	}
	/***
	 * 
	 * @param ac
	 * @param ProductCataId
	 * @param BrandId
	 * @param price
	 * @param SpecValue2
	 * @param SpecValue1
	 * @param keyword
	 * @param order
	 * @param pageIndex
	 * @param pageSize
	 */
	
	public final static List<Goods> getProductListByType(AppContext ac,
			String ProductCataId, String BrandId, String price,
			String SpecValue2, String SpecValue1, String keyword,
			String order, String pageIndex, String pageSize)
			throws AppException {
		// An empty list, never null, is returned when the reply has no products. Unlike
		// getSearchAll there is no empty-body check, so an empty body fails to parse and becomes a
		// code-8 AppException.
		List<Goods> productList = new ArrayList<Goods>();
		
		
		HttpApiParams params = new HttpApiParams();
		
		// Each filter is sent only when non-empty, and each if guards just the one addParams after
		// it whatever the indentation suggests; ProductCataId 12 and keyword tea with all else
		// empty sends only those two keys and no paging keys.
		if(StringUtils.isNotEmpty(ProductCataId))
			params.addParams("ProductCataId", ProductCataId);
			
			if(StringUtils.isNotEmpty(BrandId))
				params.addParams("BrandId", BrandId);
		
			if(StringUtils.isNotEmpty(price))
			params.addParams("price", price);
		
			if(StringUtils.isNotEmpty(SpecValue2))
			params.addParams("SpecValue2", SpecValue2);
			
			if(StringUtils.isNotEmpty(SpecValue1))
				params.addParams("SpecValue1", SpecValue1);
			
			if(StringUtils.isNotEmpty(keyword))
				params.addParams("keyword", keyword);
			
			if(StringUtils.isNotEmpty(order))
				params.addParams("order", order);
		
		
			if(StringUtils.isNotEmpty(pageIndex))
				params.addParams("pageindex", pageIndex);
			
			if(StringUtils.isNotEmpty(pageSize))
				params.addParams("pagesize", pageSize);
		
		// 请求网络服
		String jsonResult = HttpApiClient.httGet(ac, Api.HOST_1,
				"getProductListByType", params);
		try {
			// The reply is parsed straight away, so a body that is not a JSON object ends in the
			// code-8 AppException below.
			JSONObject json = new JSONObject(jsonResult);

			// 解析头
			HttpApiHeader header = HttpApiHeader.parseObject(json);
			// 判断请求是否成功
			if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
				throw new AppException((byte) 3, header.getCode(),
						header.getMessage());
			}
			// 获取记录
			JSONObject jsObj = json.getJSONObject("Product");
			// Products come from the productList array inside the Product object; a reply missing
			// either level throws JSONException and becomes a code-8 AppException.
			JSONArray productListJson = jsObj.getJSONArray("productList");
			
			int productListJsonLength = productListJson.length();

			for (int i = 0; i < productListJsonLength; i++) {
				JSONObject productListJsonItem = productListJson
						.getJSONObject(i);
				// Each entry is turned into a Goods by Goods.parseJson and added in server order.
				Goods product = Goods.parseJson(productListJsonItem);
				productList.add(product);
			}
		} catch (JSONException e) {
			throw new AppException((byte) 8, 0, e);
		}

		return productList;

	}
	/**
	 * 秒杀类别接口 +商品列表
	 * @param SGTag
	 * @param brandid
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	
	public final static void getSGList(int SGTag,int brandid,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		HttpApiParams params = new HttpApiParams();
		params.addParams("SGTag", SGTag+"");
		// brandid is sent only when SGTag is exactly 4: SGTag 2 with brandid 9 sends just SGTag 2,
		// while SGTag 4 with brandid 9 sends SGTag 4 and brandid 9.
		if(SGTag == 4)
			params.addParams("brandid", brandid+"");
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getSGList", params,
				listener, errorListener);
	}
	/**
	 * 秒杀类别接口 +商品列表
	 * @param SGTag
	 * @param brandid
	 * @param ac
	 */
	
	public final static List<FlashShopping> getSGList(
			AppContext ac, int SGTag  ,int brandid) throws AppException {
		// Same request keys as the asynchronous overload, including the SGTag 4 rule for brandid;
		// here the arguments are ordered context, SGTag, brandid.
		List<FlashShopping> productList = new ArrayList<FlashShopping>();
		HttpApiParams params = new HttpApiParams();
		params.addParams("SGTag", SGTag+"");
		if(SGTag == 4)
			params.addParams("brandid",brandid + "");

		// 请求网络服
		String jsonResult = HttpApiClient.httGet(ac, Api.HOST_1,
				"getSGList", params);
		// product is declared outside the loop and overwritten on each pass, but each parsed item
		// is added before the next overwrite, so the list keeps all of them.
		FlashShopping product = null;
		try {
			JSONObject json = new JSONObject(jsonResult);

			// 解析头
			HttpApiHeader header = HttpApiHeader.parseObject(json);
			// 判断请求是否成功
			if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
				throw new AppException((byte) 3, header.getCode(),
						header.getMessage());
			}
			// 获取记录
			JSONArray productListJson = json.getJSONArray("SGTotalList");
			
			// The items come from the top-level SGTotalList array; a reply without it throws
			// JSONException and becomes a code-8 AppException.
			int productListJsonLength = productListJson.length();

			for (int i = 0; i < productListJsonLength; i++) {
				JSONObject productListJsonItem = productListJson
						.getJSONObject(i);
				// Items are parsed with FlashShopping.parse, not a parseJson method like the other
				// beans.
				product = FlashShopping.parse(productListJsonItem);
				productList.add(product);
			}
		} catch (JSONException e) {
			throw new AppException((byte) 8, 0, e);
		}
		return productList;
	}
	/**
	 * 收藏列表(分页)
	 * @param token
	 * @param pageIndex
	 * @param pageSize
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	
	public final static void collectionList(String token,String pageIndex,String pageSize,
			AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The token and paging values come from the caller as strings, with lowercase keys.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", token);
		params.addParams("pageindex", pageIndex);
		params.addParams("pagesize", pageSize);
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "collectionList", params,
				listener, errorListener);
	}

	/**
	 * 获取收藏列表
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void getFavorities(AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// Only the cached token is sent, unlike collectionList, which takes the token from the
		// caller.
		HttpApiParams params = new HttpApiParams();
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "getFavorities", params, listener, errorListener);
	}
	/**
	 * 添加收藏
	 * @param goodsId
	 * @param ac
	 * @param listener
	 * @param errorListener
	 */
	public final static void addFavorities(String goodsId, AppContext ac, Response.Listener<String> listener, Response.ErrorListener errorListener){
		// goodsId is sent under productId, with the token read from CacheLoginUtil at call time.
		HttpApiParams params = new HttpApiParams();
		params.addParams("productId", goodsId);
		params.addParams("token", CacheLoginUtil.getToken());
		HttpApiClient.getVolleyJsonRequest(ac, Api.HOST_1, "addFavorities", params, listener, errorListener);
	}

}
