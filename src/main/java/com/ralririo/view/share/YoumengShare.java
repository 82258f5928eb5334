/*
 * Holds share settings for an activity: install wraps the activity, the constructor sets a default
 * title and content, and the fluent setters replace the image URL, content, title and target URL,
 * each returning the same instance so calls can be chained.
 */
package com.ralririo.view.share;

import android.app.Activity;

public class YoumengShare {

    private Activity activity;
    private String picurl;
    private String content;
    private String title;
    private String targUrl;

    /**
     * Each call returns a new instance, so settings are not shared between calls.
     */
    public static YoumengShare install(Activity activity) {
        return new YoumengShare(activity);
    }

    private YoumengShare(Activity activity) {
        this.activity = activity;
        this.content = "刚在示例应用发现了一个不错的宝贝，猛戳这里去瞅瞅。";
        this.title = "分享一个非常不错的宝贝";
    }

    public final YoumengShare setImage(String picurl) {
        this.picurl = picurl;
        return this;
    }

    public final YoumengShare setImageDrawable(int drawable) {
        return this;
    }

    public final YoumengShare setContent(String content) {
        this.content = content;
        return this;
    }

    public final YoumengShare setTitle(String title) {
        this.title = title;
        return this;
    }

    public final YoumengShare setTargUrl(String targUrl) {
        this.targUrl = targUrl;
        return this;
    }

    public final void show() {
    }
    
    
    private final void addSinaShareContent() {
        
    }

    private final void addQQContent() {
        
    }

    private final void addCircleShareContent() {
        
    }

    private final void addWeixiContent() {
        
    }

    /**
     * @功能描述 : 本地化配置平台信息
     */
    private void configPlatforms() {
        // Calls the QQ and QZone setup before the WeChat setup.
        addQQQZonePlatform();
        addWXPlatform();
    }

    private void addQQQZonePlatform() {
        
    }

    private void addWXPlatform() {
        
    }

}
