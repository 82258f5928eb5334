/*
 * Share data for the QQ and WeChat paths: it adds QQ constants to the inherited title and
 * contents, plus per-share picture, summary and target URL fields.
 */
package com.ralririo.view.share;

/**
 * dscription: 分享的Entity
 */
public class ShareEntity extends BaseShareEntity {

	/**
	 * Passed to Tencent.createInstance by the ShareController constructor.
	 */
	public static final String APP_ID_QQ = "YOUR_QQ_APP_ID";
	public static final String DOWNLOAD_URL = "http://www.download.example/";
	public static final String MOBILE_QQ_SHARE_IMG = ""; // QQ分享给手机QQ链接图片的地址
	public String sdCardPicUrl;
	public final String site = "";
	public final String appName = "示例应用";
	public String picUrl;
	public String summary;// QQ分享的摘要
	public String targetUrl;// 链接的url
	
}
