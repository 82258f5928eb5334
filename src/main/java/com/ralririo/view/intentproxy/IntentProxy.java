/*
 * Handles incoming custom-scheme links: when created it shows its layout, reads the Intent's data
 * and, only for the "fendario" scheme, picks a target by the URI host and opens goods detail, an
 * in-app web page, or a keyword, type or brand search. The value passed on is always the first
 * query parameter's value, taken by getParamByUriStr from the raw data string. Whatever the
 * outcome, including an unknown host or another scheme, the activity finishes itself at the end of
 * init.
 */
package com.ralririo.view.intentproxy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.R;
import com.ralririo.view.ui.ActiveWebActivity;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class IntentProxy extends BaseActivity {
    private final String SCHEMA = "fendario";
    private final String HOST_PRODUCTINFO = "productInfo";
    private final String HOST_KEYSEARCH = "keySearchResult";
    private final String HOST_TYPESEARCH = "typeSearchResult";
    private final String HOST_BRANDSEARCH = "BrandSearchResult";
    private final String HOST_WEBVIEW = "webView";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intent_proxy_layout);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // The raw string keeps percent-encoding, which is why the keyword branch decodes the
            // parameter itself.
            String uriStr = intent.getDataString();
            Uri data = intent.getData();
            if (data != null) {
                String host = data.getHost();
                String scheme = data.getScheme();
                // The null check matters because a switch on a null String throws
                // NullPointerException.
                if (SCHEMA.equals(scheme) && host != null) {
                    String param = getParamByUriStr(uriStr);
                    switch (host) {
                        case HOST_PRODUCTINFO://跳转商品详情
                            if (!TextUtils.isEmpty(param)) {
                                GoToActivity.toGoodsDetail(this, param);
                            }
                            break;
                        case HOST_WEBVIEW://跳转webView
                            // A link from outside the app opens only the app's own pages.
                            if (ActiveWebActivity.isAppPage(param)) {
                                GoToActivity.toWeb(this, param, "", "");
                            }
                            break;
                        case HOST_KEYSEARCH://关键字搜索
                            if (!TextUtils.isEmpty(param)) {
                                try {
                                    // With UTF-8, "red%20tea" becomes "red tea", and a plus sign
                                    // also becomes a space.
                                    param = URLDecoder.decode(param, "UTF-8");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("key_word", param);
                                    UIHelper.showSimpleBackWithFlag(this, SimpleBackPage.SEARCH, bundle);
                                } catch (UnsupportedEncodingException  e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case HOST_TYPESEARCH://跳转分类搜索
                            Bundle bundle = new Bundle();
                            // Unlike the goods and keyword cases, no empty check or decoding is
                            // done, so the value may be an empty string and keeps any
                            // percent-encoding.
                            bundle.putString("type_id", param);
                            UIHelper.showSimpleBackWithFlag(AppApplication.getContext() ,
                                    SimpleBackPage.SEARCH , bundle);
                            break;
                        case HOST_BRANDSEARCH://跳转品牌搜索
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("brand_id", param);
                            UIHelper.showSimpleBackWithFlag(AppApplication.getContext(),
                                    SimpleBackPage.SEARCH, bundle2);
                            break;
                    }
                }
            }
        }
        // Runs on every path, so this screen never stays open; any target screen has already been
        // started above.
        finish();
    }

    private String getParamByUriStr(String uriStr) {
        String paramValue = "";
        if (!TextUtils.isEmpty(uriStr)){
            String[] strArray = uriStr.split("\\?", 2);
            if (strArray != null) {
                if (strArray.length >= 2) {
                    String strParams = strArray[1].split("&", 2)[0];
                    if (!TextUtils.isEmpty(strParams)){
                        String[] strParamsArr = strParams.split("=", 2);
                        if (strParamsArr!=null && strParamsArr.length >= 2) {
                            paramValue = strParamsArr[1];
                        }
                    }
                }
            }
        }
        return paramValue;
    }
}
