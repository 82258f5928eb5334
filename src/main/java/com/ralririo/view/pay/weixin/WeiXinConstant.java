/*
 * Static WeChat settings, all starting empty and non-final so they can be reassigned; ShareWindow
 * reads APP_ID when creating its WeChat API.
 */
package com.ralririo.view.pay.weixin;

public class WeiXinConstant {


	public static String APP_ID = "";
	//assign application secret
	public static String APP_SECRET = "";

	public static String WXAppKey = "";
	public static String WXPartnerKey = "";
	/**商户id**/
	public static String WXPartnerId = "";
	/**通知的url**/
	public static String WXNotify = "";

}
