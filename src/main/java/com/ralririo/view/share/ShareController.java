/*
 * Lazily created singleton that queues third-party shares. Constructing it creates the Tencent QQ
 * instance with ShareEntity's QQ app id and the application context. Each public method wraps one
 * WXUtils call in a Runnable passed to Globals.postDelay, so the share runs whenever that helper
 * runs it rather than inside the caller. The boolean passed to WXUtils is true for the moments
 * (friend zone) methods and false for the chat methods, following their doc comments.
 */
package com.ralririo.view.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralririo.view.AppContext;
import com.ralririo.view.Globals;
import com.ralririo.view.wxapi.WXUtils;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 第三方分享控制器
 */
public class ShareController {

	private static ShareController instance;

	/**
	 * The first call builds the instance, which also creates the Tencent instance in the
	 * constructor; later calls return the same object.
	 */
	public static ShareController getInstance() {
		if (instance == null) {
			instance = new ShareController();
		}
		return instance;
	}

	/**
	 * Static, so it is replaced each time the private constructor runs; getInstance ensures that
	 * happens only while instance is null.
	 */
	private static com.tencent.tauth.Tencent mTencent = null;

	private ShareController() {
		mTencent = com.tencent.tauth.Tencent.createInstance(ShareEntity.APP_ID_QQ, AppContext.getAppContext());
	}

	/**
	 * 分享给朋友圈
	 */
	public void shareToWXFriendZone(final ShareEntity entity) {
		// The entity is captured as final so the Runnable reads it when it runs; changes made to
		// its fields before then are what get shared.
		Globals.postDelay(new Runnable() {
			@Override
			public void run() {
				WXUtils.shareMsgToWX(entity, true);
			}
		});
	}

	/**
	 * 微信分享
	 */
	public void shareToWX(final ShareEntity shareEntity) {
		Globals.postDelay(new Runnable() {
			@Override
			public void run() {
				WXUtils.shareMsgToWX(shareEntity, false);
			}
		});
	}

	/**
	 * 新浪微博分享
	 */
	public void shareToWB(final WbShareHandler shareHandler, final ShareEntity shareEntity) {
		Globals.postDelay(new Runnable() {
			@Override
			public void run() {
				WXUtils.shareToWB(shareHandler, shareEntity);
			}
		});
	}

	/**
	 * 分享本地图片到微信朋友圈
	 *
	 * @param bitmap 待分享的图片
	 */
	public void sharePicToWXFriendZone(final Bitmap bitmap) {
		Globals.postDelay(new Runnable() {
			@Override
			public void run() {
				WXUtils.sharePicToWX(bitmap, true);
			}
		});
	}

	/**
	 * 分享本地图片到微信会话页面
	 *
	 * @param bitmap 待分享的图片
	 */
	public void sharePicToWX(final Bitmap bitmap) {
		Globals.postDelay(new Runnable() {
			@Override
			public void run() {
				WXUtils.sharePicToWX(bitmap, false);
			}
		});
	}

	private static class ShareListener implements IUiListener {

		private Context context;

		public ShareListener(Context context) {
			this.context = context;
		}

		@Override
		public void onComplete(Object response) {

		}

		@Override
		public void onError(UiError e) {

		}

		@Override
		public void onCancel() {

		}
	}

}
