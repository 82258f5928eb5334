package com.ralririo.view.wxapi;

import android.graphics.Bitmap;

import com.ralririo.view.AppContext;
import com.ralririo.view.pay.weixin.Util;
import com.ralririo.view.pay.weixin.WeiXinApi;
import com.ralririo.view.share.ShareEntity;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Sends ShareController's shares to WeChat and Weibo.
 */
public class WXUtils {

    /**
     * WXEntryActivity tells a share reply from a sign-in or pay reply by this transaction prefix.
     */
    private static final String WX_SHARE = "WX_SHARE";
    private static final int THUMB_WIDTH = 150;

    /**
     * Shares the entity's link with its title and contents, to the friend circle or to a chat.
     */
    public static void shareMsgToWX(ShareEntity entity, boolean timeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = entity.targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = entity.title;
        msg.description = entity.contents;
        sendToWX(msg, timeline);
    }

    /**
     * Shares a picture with a 150 px wide thumbnail.
     */
    public static void sharePicToWX(Bitmap bitmap, boolean timeline) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, bitmap.getHeight() * THUMB_WIDTH / bitmap.getWidth(), true);
        msg.thumbData = Util.bmpToByteArray(thumb, thumb != bitmap);
        sendToWX(msg, timeline);
    }

    /**
     * Posts the entity's title with its link to Weibo.
     */
    public static void shareToWB(WbShareHandler shareHandler, ShareEntity entity) {
        TextObject text = new TextObject();
        text.text = entity.title + " " + entity.targetUrl;
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = text;
        shareHandler.shareMessage(message, false);
    }

    private static void sendToWX(WXMediaMessage msg, boolean timeline) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WX_SHARE + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        new WeiXinApi(AppContext.getAppContext()).getIWXAPI().sendReq(req);
    }
}
