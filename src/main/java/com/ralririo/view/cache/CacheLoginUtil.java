/*
 * Keeps the signed-in user's session data in the shared CacheUtil store: login type, user,
 * customer and business ids, token, sign key, open id, name, icon, status and phone number. Login
 * state is derived rather than stored: isLogin is true whenever USER_ID holds a non-empty string,
 * so writing it through cacheUserId makes isLogin true and its removal in loginOut makes it false.
 * loginOut removes only six keys; business id, status, phone number, sign key and open id outlive
 * it.
 */
package com.ralririo.view.cache;

import android.text.TextUtils;

import com.ralririo.view.common.StringUtils;

public class CacheLoginUtil {
    /**
     * 账号登录类型
     */
    public static final int ZHONGJIU_LOGIN = 0;
    /**
     * QQ登录类型
     */
    public static final int QQ_LOGIN = 1;

    /**
     * 新浪登录类型
     */
    public static final int SINA_LOGIN = 3;
    /**
     * 微信登录
     */
    public static final int WX_LOGIN = 4;
    /**
     * 支付宝登录
     */
    public static final int ZFB_LOGIN = 5;


    /**
     * 获取登录类型
     */
    public static int getLoginType() {
        // The value follows the type constants above (0, 1, 3, 4, 5), where 2 is not defined; what
        // an unset key yields is up to CacheUtil.getInt.
        return CacheUtil.getCacheUtil().getInt("LOGIN_TYPE");
    }

    /**
     * 设置登录类型
     */
    public static void setLoginType(int loginType) {
        CacheUtil.getCacheUtil().cache("LOGIN_TYPE", loginType);
    }

    public static boolean isLogin() {
        String userId = CacheUtil.getCacheUtil().getString("USER_ID");
        return StringUtils.isNotEmpty(userId);
    }

    /**
     * @Warn BusinessId 为空或 "0" -- 未开通 ；  其他  已开通
     */
    public static boolean isBusiness(){
        String userId = CacheUtil.getCacheUtil().getString("BUSINESS_ID");
        // Example: "" or "0" gives false, "25" gives true; since setBusinessId ignores empty input
        // and loginOut keeps BUSINESS_ID, this can stay true after logout.
        return StringUtils.isNotEmpty(userId) && !userId.equals("0");
    }

    public static String getUserId() {
        String userId = CacheUtil.getCacheUtil().getString("USER_ID");
        return userId;
    }

    public static String getBusinessId() {
        String userId = CacheUtil.getCacheUtil().getString("BUSINESS_ID");
        return userId;
    }


    /**
     * @Summary 设置企业认证ID
     */
    public static void setBusinessId(String businessId){
        // Empty or null input is ignored, so this setter cannot clear a stored id; setUserIconUrl
        // and setRealName behave the same way.
        if (!TextUtils.isEmpty(businessId)){
            CacheUtil.getCacheUtil().cache("BUSINESS_ID", businessId);
        }
    }

    /**
     * @Summary 设置用户头像Url
     */
    public static void setUserIconUrl(String usericonurl){
        if (!TextUtils.isEmpty(usericonurl)){
            CacheUtil.getCacheUtil().cache("USER_ICON_URL", usericonurl);
        }
    }

    /**
     * @Summary 获取用户头像
     */
    public static String getUserIconUrl(){
        String realName = CacheUtil.getCacheUtil().getString("USER_ICON_URL");
        return realName;
    }


    /**
     * @Summary 设置用户状态
     */
    public static void setUserStatus(Integer status){
        if (status != null){
            // A null status is skipped, leaving the previous value in place; loginOut does not
            // remove USER_STATUS either.
            CacheUtil.getCacheUtil().cache("USER_STATUS", status);
        }
    }

    /**
     * @Summary 设置注册手机号
     */
    public static void setPhoneNo(String PhoneNo){
        CacheUtil.getCacheUtil().cache("USER_PhoneNo", PhoneNo);
    }

    public static String getPhoneNo(){
        return CacheUtil.getCacheUtil().getString("USER_PhoneNo");
    }

    /**
     * @Summary 获取用户状态
     */
    public static Integer getUserStatus(){
        return CacheUtil.getCacheUtil().getInt("USER_STATUS");
    }

    /**
     * @Summary 设置用户真实姓名
     */
    public static void setRealName(String realName){
        if (!TextUtils.isEmpty(realName)){
            CacheUtil.getCacheUtil().cache("REAL_NAME", realName);
        }
    }

    /**
     * @Summary 获取用户真实姓名
     */
    public static String getRealName(){
        String realName = CacheUtil.getCacheUtil().getString("REAL_NAME");
        return realName;
    }

    public static void setSignKey(String key){
        CacheUtil.getCacheUtil().cache("signkey",key);
    }

    public static String getSignKey(){
        return CacheUtil.getCacheUtil().getString("signkey");
    }

    public static void setToken(String token) {
        CacheUtil.getCacheUtil().cache("TOKEN", token);
    }

    public static void setOpenId(String openId) {
        CacheUtil.getCacheUtil().cache("OPEN_ID", openId);
    }

    public static String getOpenId() {
        return CacheUtil.getCacheUtil().getString("OPEN_ID");
    }


    public static String getToken() {
        return CacheUtil.getCacheUtil().getString("TOKEN");
    }


    public static void cacheUserId(String userId) {
        CacheUtil.getCacheUtil().cache("USER_ID", userId);
    }

    public static String getCacheCustomerId() {
        // Reads the same CUSTOMER_ID key as getCustomerId, so the two always return the same
        // value.
        String userId = CacheUtil.getCacheUtil().getString("CUSTOMER_ID");
        return userId;
    }

    public static void cacheCustomerId(String CustomerID) {
        CacheUtil.getCacheUtil().cache("CUSTOMER_ID", CustomerID);
    }

    public static String getCustomerId() {
        return CacheUtil.getCacheUtil().getString("CUSTOMER_ID");
    }


    public static void loginOut() {
        // Removing USER_ID is what makes isLogin return false; the other five keys are cleared so
        // their getters no longer return the previous session's values.
        CacheUtil.getCacheUtil().removeCache("USER_ID");
        CacheUtil.getCacheUtil().removeCache("TOKEN");
        CacheUtil.getCacheUtil().removeCache("CUSTOMER_ID");
        CacheUtil.getCacheUtil().removeCache("LOGIN_TYPE");
        CacheUtil.getCacheUtil().removeCache("REAL_NAME");
        CacheUtil.getCacheUtil().removeCache("USER_ICON_URL");
    }

}
