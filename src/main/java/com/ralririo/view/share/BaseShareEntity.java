/*
 * Base share data: integer codes for four share targets, plus the title and contents text that
 * subclasses inherit.
 */
package com.ralririo.view.share;

public class BaseShareEntity {

	public static final int SHARE_TYPE_FRIEND_ZONE = 1;
	public static final int SHARE_TYPE_FRIEND_WECHAT = 2;
	public static final int SHARE_TYPE_QZONE = 3;
	public static final int SHARE_TYPE_QQ = 4;

	public String title; // 分享标题
	public String contents; // 分享内容

}
