/*
 * Hosts web pages in a WebView with a title bar, pull-to-refresh, a close button and a share
 * dialog. onCreate wires the views and the WebView clients, then loadPager builds the start
 * address from the intent's "weburl" and adds query parameters, including session values for the
 * app's own hosts. Every overridden navigation goes through parseUrl, which stores the type, tag
 * and shareid values in fields and may open another screen, finish, or show the share dialog.
 * Share requests read those fields: getShareData fetches share content with them, and showShareUi
 * sends it to the platform stored in mPlatform by the dialog callback.
 */
package com.ralririo.view.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendario.libsocialize3rd.Constants;
import com.fendario.libsocialize3rd.ShareDialog;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.ShareData;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.utils.CommonUtils;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.pay.weixin.WeiXinApi;
import com.ralririo.view.share.ShareController;
import com.ralririo.view.share.ShareEntity;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.utils.ClipboardUtils;
import com.ralririo.view.utils.Utils;
import com.ralririo.view.widget.CommonDialog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.XMLReader;

public class ActiveWebActivity extends BaseActivity {
    public static int WEBREQUEST = 1;
    private ProgressBar progressBar;
    private WebView webView;
    private TextView txtTitle;
    private SwipeRefreshLayout swipe;
    private TextView subtitle;
    private ImageView share;
    /**
     * Address actually loaded; loadPager appends query parameters to it, so it differs from
     * baseUrl after the first load.
     */
    private String url;
    /**
     * Address as first received from the intent; set once on the first loadPager call and used to
     * rebuild url on later calls, so parameters are never appended twice.
     */
    private String baseUrl;
    private String source;
    private String imageUrl;
    /**
     * shareId, typeValue and tagValue are rewritten by each parseUrl call and read later by
     * getShareData, so a share uses the values of the most recently parsed address.
     */
    private String shareId;
    private String typeValue;
    private String tagValue;
    private TextView tv_close;
    private boolean IS_CLEAR_HISTORY = false;
    private LoadingDailog loadingDailog;
    private WeiXinApi api;
    private ShareDialog mShareDialog;
    private WbShareHandler shareHandler;
    /**
     * Platform chosen in the share dialog; it must be set before getShareData runs, because
     * showShareUi reads it when the response arrives.
     */
    private String mPlatform = "";
    /**
     * Counts navigations that passed through shouldOverrideUrlLoading; onPageFinished shows the
     * close button once it reaches 1.
     */
    private int pageLoadCount;
    private TextView content_v;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaced below by the intent's "title" extra, which may be null.
        pageTitle = "活动web页面";
        setContentView(R.layout.active_web);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        webView = (WebView) findViewById(R.id.web_v);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        txtTitle = (TextView) findViewById(R.id.title_txt);
        subtitle = (TextView) findViewById(R.id.subtitle);
        share = (ImageView) findViewById(R.id.share);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout backImv = (LinearLayout) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through the WebView history first and leaves the screen only when
                // there is no earlier page.
                if (webView.canGoBack()) webView.goBack();
                else finish();
            }
        });
        // The share dialog is created here, before any page loads, because parseUrl can show it
        // for type 2 during the first loadPager call.
        initShare();
        url = getIntent().getStringExtra("weburl");
        imageUrl = getIntent().getStringExtra("imageUrl");
        pageTitle = getIntent().getStringExtra("title");
        source = getIntent().getStringExtra("source");

        LogUtil.e("ActiveWebActivity:   onCreate:   title  " + pageTitle);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The progress bar is hidden again, and the refresh spinner stopped, in
                // onPageFinished.
                webView.reload();
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看我的推荐记录
                if (TextUtils.equals(source, getString(R.string.my_recommend))) {
                    Intent myRecommend = new Intent(ActiveWebActivity.this, ActiveWebActivity.class);
                    myRecommend.putExtra("weburl", "http://m.storefront.example/UserCenter/RecommendRecords");
                    myRecommend.putExtra("source", getString(R.string.recommend_record));
                    startActivity(myRecommend);
                    //我要发布清单
                } else if (TextUtils.equals(source, getString(R.string.find_supply_platform))) {
                    Intent myRecommend = new Intent(ActiveWebActivity.this, ActiveWebActivity.class);
                    myRecommend.putExtra("weburl", "http://m.storefront.example/SearchSquare/MyNeed");
                    myRecommend.putExtra("source", getString(R.string.post_requirements));
                    startActivity(myRecommend);
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.show();
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Form data is neither saved nor kept from earlier sessions.
        webSettings.setSaveFormData(false);
        webView.clearFormData();
        // Appends a suffix to the system's default HTTP user agent, so pages can recognise
        // requests coming from the app.
        webSettings.setUserAgentString(System.getProperty("http.agent") + " storefront");
        // Pages are always fetched from the network and never served from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                swipe.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                // The first page loads with a count of 0, so the close button stays hidden until
                // the user has followed at least one link.
                if (pageLoadCount >= 1) {
                    tv_close.setVisibility(View.VISIBLE);
                } else {
                    tv_close.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("ActiveWebActivity", "shouldOverrideUrlLoading:   " + url);
                // The counter rises before the check, so even the intercepted call links count as
                // navigations.
                pageLoadCount += 1;
                boolean isIntercept;
                // Only these two exact tel: forms are intercepted; they start a call through
                // CommonUtils and return true so the WebView does not try to load them.
                if (TextUtils.equals(url, "tel:4001234567") || TextUtils.equals(url, "tel:400-123-4567")) {
                    CommonUtils.startCall(ActiveWebActivity.this, "4001234567");
                    isIntercept = true;
                } else {
                    // parseUrl runs before the WebView loads the address, so a type value can open
                    // another screen or finish this one; the default WebViewClient result is
                    // false, so the page still loads in this WebView.
                    parseUrl(url);
                    isIntercept = super.shouldOverrideUrlLoading(view, url);
                }
                return isIntercept;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                txtTitle.setText(title);
                // Header changes depend only on source, but they are reapplied each time a page
                // reports its title.
                initHeader(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean goBack = false;
                // Only the key-down event is consumed, and only while history exists; otherwise
                // false is returned and the activity handles Back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        webView.goBack();
                        goBack = true;
                    }
                }
                return goBack;
            }
        });
        loadPager();
    }

    /**
     * Clears the three fields first, so a key missing from this address leaves them empty instead
     * of carrying over the previous address's values.
     */
    private void parseUrl(String url) {
        typeValue = "";
        tagValue = "";
        shareId = "";
        Map<String, String> parseQrcodeStr = Utils.parseQrcodeStr(url);
        if (parseQrcodeStr.containsKey("type")) {
            typeValue = parseQrcodeStr.get("type");
        }
        if (parseQrcodeStr.containsKey("tag")) {
            tagValue = parseQrcodeStr.get("tag");
        }

        if (parseQrcodeStr.containsKey("shareid")) {
            shareId = parseQrcodeStr.get("shareid");
        }

        // The type value picks the action: 1 opens goods detail for the tag, 2 shows the share
        // dialog, 3 finishes this activity, 5 opens the search page with the decoded tag as
        // keyword, 6 returns to MainActivity on item 1; tag-dependent types do nothing when the
        // tag is empty.
        if (typeValue.equals("1")) {
            if (!TextUtils.isEmpty(tagValue)) {
                GoToActivity.toGoodsDetail(ActiveWebActivity.this, tagValue);
            }
        } else if (typeValue.equals("2") && !TextUtils.isEmpty(tagValue)) {
            mShareDialog.show();
        } else if (typeValue.equals("4") && !TextUtils.isEmpty(typeValue)) {
            // type 4 is not handled on this page
        } else if (typeValue.equals("3")) {
            ActiveWebActivity.this.finish();
        } else if (typeValue.equals("5") && !TextUtils.isEmpty(tagValue)) {
            Bundle bundle = new Bundle();
            bundle.putString("key_word", StringUtil.decode(tagValue));
            UIHelper.showSimpleBack(ActiveWebActivity.this, SimpleBackPage.SEARCH, bundle);
        } else if (typeValue.equals("6")) {
            ActiveWebActivity.this.startActivity(new Intent(ActiveWebActivity.this, MainActivity.class));
            MainActivity.setCurrentItem(1, false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity causes a full reload from baseUrl with freshly read session
        // values.
        loadPager();
    }

    private void loadPager() {
        // On the first call baseUrl is null and takes the intent address; later calls restore url
        // from baseUrl before parameters are appended.
        if (baseUrl == null) baseUrl = url; else url = baseUrl;
        Map<String, String> query = Utils.parseQrcodeStr(url);
        StringBuilder paramsSb = new StringBuilder();
        // Each missing key is added with an empty value, using "?" if the address has no query yet
        // and "&" otherwise; for an address with no query "/page" this yields
        // "/page?type=&tag=&shareid=".
        if (!query.containsKey("type")) {
            url += paramsSb.append(url.contains("?") ? "&" : "?").append("type=");
        }
        StringBuilder paramsSb1 = new StringBuilder();
        if (!query.containsKey("tag")) {
            url += paramsSb1.append(url.contains("?") ? "&" : "?").append("tag=");
        }
        StringBuilder paramsSb2 = new StringBuilder();
        if (!query.containsKey("shareid")) {
            url += paramsSb2.append(url.contains("?") ? "&" : "?").append("shareid=");
        }
        // Parsing the completed address lets its own type value act on the first load, e.g. type 3
        // finishes the activity immediately.
        parseUrl(url);

        StringBuilder paramsSb3 = new StringBuilder();
        // The user's session goes only to the app's own pages; any other page gets the signed-out values.
        if (CacheLoginUtil.isLogin() && isAppPage(url)) {
            // The address always has a query at this point because of the parameters added above,
            // so starting with "&" is correct.
            url += paramsSb3
                    .append("&token=").append(CacheLoginUtil.getToken())
                    .append("&bid=").append(CacheLoginUtil.getBusinessId())
                    .append("&userid=").append(CacheLoginUtil.getUserId())
                    .append("&username=").append(CacheLoginUtil.getRealName())
                    .toString();
        } else {
            // Signed-out form: empty token and username, and "0" for both bid and userid.
            url += paramsSb3
                    .append("&token=")
                    .append("&bid=").append("0")
                    .append("&userid=").append("0")
                    .append("&username=")
                    .toString();
        }
        // Set on every load; nothing in this class reads it.
        IS_CLEAR_HISTORY = true;
        webView.loadUrl(url);
    }

    /** The hosts of the app's own web pages, the ones its links and user-centre pages open. */
    private static final List<String> APP_WEB_HOSTS = Arrays.asList("m.shop.example", "mshop.example", "m.storefront.example");

    /** Whether the address is one of the app's own web pages. */
    public static boolean isAppPage(String url) {
        // Compares only the host, so scheme, port and path do not matter; an address with no host
        // yields null, which matches no entry.
        return APP_WEB_HOSTS.contains(Uri.parse(url).getHost());
    }

    /**
     * 设置头信部分
     */
    public void initHeader(String title) {
        // Each source string sets the subtitle and share icon; sources that match none of these
        // leave both as they are in the layout.
        if (TextUtils.equals(source, getString(R.string.my_recommend))) {
            subtitle.setText(getString(R.string.recommend_record));
            subtitle.setVisibility(View.VISIBLE);
            share.setVisibility(View.GONE);
        }
        if (TextUtils.equals(source, getString(R.string.recommend_record))) {
            subtitle.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
        }
        if (TextUtils.equals(source, getString(R.string.find_supply_platform))) {
            subtitle.setText(getString(R.string.post_requirements));
            subtitle.setVisibility(View.VISIBLE);
            share.setVisibility(View.GONE);
        }
        if (TextUtils.equals(source, getString(R.string.post_requirements))) {
            subtitle.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
        }

    }

    private void initShare() {
        api = new WeiXinApi(appContext);
        try {
            // The Weibo SDK is registered only when an app key is configured; if the key is empty
            // or registration throws, shareHandler stays null and showShareUi skips Weibo shares.
            if (!TextUtils.isEmpty(Constants.APP_KEY)) {
                WbSdk.install(this, new AuthInfo(this, Constants.APP_KEY, "http://www.storefront.example",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
                shareHandler = new WbShareHandler(this);
                shareHandler.registerApp();
            }
        } catch (Exception e) {
        }

        mShareDialog = new ShareDialog(this);
        mShareDialog.setCallback(new ShareDialog.Callback() {
            @Override
            public void onItemClick(String platform) {
                switch (platform) {
                    case "weixin":
                        // Both WeChat options check that WeChat is installed, otherwise a toast is
                        // shown and no request is made.
                        if (api.isInstall()) {
                            mPlatform = "weixin";
                            getShareData();
                        } else {
                            ToastUtil.showToast("您未安装微信");
                        }
                        break;
                    case "pengyouquan":
                        if (api.isInstall()) {
                            mPlatform = "pengyouquan";
                            getShareData();
                        } else {
                            ToastUtil.showToast("您未安装微信");
                        }
                        break;
                    case "weibo":
                        mPlatform = "weibo";
                        getShareData();
                        break;
                    case "kouling":
                        mPlatform = "kouling";
                        getShareData();
                        break;
                }
                // The dialog closes after every tap, including unknown platform names, which do
                // nothing else.
                mShareDialog.close();
            }
        });
    }


    private void getShareData() {
        Map<String, Object> reqMap = new HashMap<>();
        // The request sends share type 2 with the shareid and tag values from the most recent
        // parseUrl call, which are empty strings if the page address carried none.
        reqMap.put("ShareType", 2);
        reqMap.put("ShareID", shareId);
        reqMap.put("Tag", tagValue);
        // The response is unwrapped by RxHelper2, delivered on the main thread by RxScheduler, and
        // dropped if the activity's lifecycle ends first; RxProgressSubscriber is given this
        // activity as its context.
        ServiceFactory.getInstance().getShareInfo(reqMap).compose(RxHelper2.<ShareData>handleResult())
                .compose(RxScheduler.<ShareData>io_main())
                .compose(ActiveWebActivity.this.<ShareData>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<ShareData>(this) {
                    @Override
                    public void onNext(ShareData shareData) {
                        showShareUi(shareData);
                    }
                });
    }

    private void showShareUi(final ShareData shareData) {
        // The server's tag field becomes the link the share opens.
        final String shareTargetUrl = shareData.getTag();
        switch (mPlatform) {
            case "weixin":
                ShareEntity mWxEntity = new ShareEntity();
                mWxEntity.targetUrl = shareTargetUrl;
                mWxEntity.title = shareData.getTitle();
                mWxEntity.contents = shareData.getContent();
                mWxEntity.picUrl = shareData.getImg();
                ShareController.getInstance().shareToWX(mWxEntity);
                break;
            case "pengyouquan":
                ShareEntity friendZoneEntity = new ShareEntity();
                friendZoneEntity.targetUrl = shareTargetUrl;
                friendZoneEntity.title = shareData.getTitle();
                friendZoneEntity.contents = shareData.getContent();
                friendZoneEntity.picUrl = shareData.getImg();
                ShareController.getInstance().shareToWXFriendZone(friendZoneEntity);
                break;
            case "weibo":
                ShareEntity weiboEntity = new ShareEntity();
                weiboEntity.targetUrl = shareTargetUrl;
                // Weibo takes the share content as its title and gets no separate contents field.
                weiboEntity.title = shareData.getContent();
                weiboEntity.picUrl = shareData.getImg();
                if (shareHandler != null) {
                    ShareController.getInstance().shareToWB(shareHandler, weiboEntity);
                }
                break;
            case "kouling":
                // The passphrase option shows the share content in a dialog; confirming copies
                // that content to the clipboard and shows a toast, and cancelling just dismisses
                // it.
                final CommonDialog mScoreDialog = new CommonDialog(ActiveWebActivity.this, R.layout.kouling, new CommonDialog.CommonDialogInterface() {
                    @Override
                    public void init(final CommonDialog mScoreDialog) {
                        TextView kouling_content = (TextView) mScoreDialog.findViewById(R.id.kouling_content);
                        Button kouling_cancel = (Button) mScoreDialog.findViewById(R.id.kouling_cancel);
                        Button kouling_enter = (Button) mScoreDialog.findViewById(R.id.kouling_enter);
                        kouling_content.setText(shareData.getContent());
                        kouling_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mScoreDialog.dismiss();
                            }
                        });
                        kouling_enter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardUtils.setClipboardContent(ActiveWebActivity.this, shareData.getContent());
                                switch (mPlatform) {
                                    case "kouling":
                                        ToastUtil.showToast(getString(R.string.copy_sucess));
                                        break;
                                }
                                mScoreDialog.dismiss();
                            }
                        });
                    }
                });
                mScoreDialog.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loading stops and JavaScript is switched off before the view is detached and
            // destroyed, so no script keeps running during teardown.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Set to null so the non-null check above skips this cleanup if onDestroy runs again.
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Html.TagHandler for the custom "mxgsa" tag: the text between its opening and closing tags
     * becomes a clickable span that opens MainActivity.
     */
    public class MxgsaTagHandler implements Html.TagHandler {
        private final Context mContext;
        private int sIndex = 0;
        private int eIndex = 0;

        public MxgsaTagHandler(Context context) {
            mContext = context;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // Matching ignores case, so MXGSA and mxgsa are treated alike; all other tags are
            // ignored.
            if (tag.toLowerCase().equals("mxgsa")) {
                if (opening) {
                    // Output length at the opening tag marks where the span starts; spans do not
                    // nest, because each opening tag overwrites this start.
                    sIndex = output.length();
                } else {
                    eIndex = output.length();
                    // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either end is not
                    // clickable.
                    output.setSpan(new MxgsaSpan(), sIndex, eIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private class MxgsaSpan extends ClickableSpan implements View.OnClickListener {

            @Override
            public void onClick(View widget) {
                // Opens MainActivity from the context given to the handler.
                mContext.startActivity(new Intent(mContext, MainActivity.class));
            }
        }
    }
}
