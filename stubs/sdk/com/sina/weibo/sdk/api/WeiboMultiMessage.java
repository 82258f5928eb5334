// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.WeiboMultiMessage (share service): what one share posts.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
}
