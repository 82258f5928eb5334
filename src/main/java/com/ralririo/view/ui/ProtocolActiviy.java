/*
 * Shows the registration agreement in a WebView. It requests the global config entry
 * "RegistrationAgreement" and loads the URL found in the matching item. If the request fails, it
 * renders HTML from a bundled string resource instead. A loading dialog is shown before the
 * request, and every response path dismisses it. onDestroy clears cookies, tears the WebView down
 * and sets the field to null, and both callbacks check for null before they touch it.
 */
package com.ralririo.view.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolActiviy extends BaseActivity{
    /**
     * Set to null in onDestroy, so a response that arrives after teardown skips the WebView
     * because of the null checks in both callbacks.
     */
    private WebView protocol;
    private LoadingDailog loadingDailog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitle = "注册条款";
        setContentView(R.layout.protocol);
        initHeader();
        protocol=(WebView) findViewById(R.id.protocol);
        protocol.getSettings().setJavaScriptEnabled(true);
        // Keeps the platform's default HTTP agent string and appends a suffix, so the page's
        // server sees both.
        protocol.getSettings().setUserAgentString(System.getProperty("http.agent")+" fendario");
        loadingDailog = LoadingDailog.createLoadingDialog(this, false);
        loadingDailog.show();
        Api.GlobalConfig("RegistrationAgreement", appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    // A non-normal header code only shows the server's message, and the page stays
                    // blank.
                    if (header.getCode() != HttpApiHeader.CODE_NORMAL)
                    {
                        Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();  //错误提示
                    }else
                    {
                        JSONArray jsonArray = JSONUtil.getJSONArray(jsonObject, "GlobalConfig");
                        // A missing "GlobalConfig" array comes back null and is skipped, which
                        // also leaves the page blank.
                        if (jsonArray!=null)
                        {
                            // Every item whose KeyName matches triggers a load, so if several
                            // match, the later loads replace the earlier ones.
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject itemJson = jsonArray.getJSONObject(i);
                                if (protocol != null && "RegistrationAgreement".equals(JSONUtil.getString(itemJson,"KeyName")))
                                {
                                    protocol.loadUrl(JSONUtil.getString(itemJson, "Value"));
                                }
                            }
                        }



                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON at any level, including a bad array item, ends up here and
                    // shows a network error toast.
                    ToastUtil.showMessage(appContext,"网络异常");
                }finally {

                    // Runs on every path through onResponse, including the error-code and
                    // missing-array branches, so the dialog never stays up after a reply.
                    loadingDailog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDailog.dismiss();
                // On a transport failure the agreement falls back to HTML kept in string
                // resources, so the screen still shows text offline.
                String ps = getResources().getString(R.string.protocol);
                if (protocol != null) {
                    protocol.getSettings().setDefaultTextEncodingName("utf-8") ;
                    // The charset is given in the MIME type, and a null encoding means the data is
                    // not base64.
                    protocol.loadData(ps, "text/html;charset=UTF-8", null);
                }
            }
        });



    }



    public void initHeader(){

        TextView title = (TextView) findViewById(R.id.title_txt);
        title.setText("注册条款");
        title.setVisibility(View.VISIBLE);

        ImageView back_btn= (ImageView) findViewById(R.id.back_imv);
        back_btn.setVisibility(View.VISIBLE);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });




    }

    @Override
    public void onDestroy() {
        if (protocol != null) {
            try {
                // Before Lollipop, cookies must go through CookieSyncManager; from Lollipop on,
                // CookieManager removes and flushes them directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CookieSyncManager.createInstance(this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                } else {
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();


                }
            } catch (Exception e) {
            }
            // Stops the load and clears the WebView's state before destroy() releases its native
            // resources.
            protocol.stopLoading();
            protocol.getSettings().setJavaScriptEnabled(false);
            protocol.clearHistory();
            protocol.setVisibility(View.GONE);
            protocol.removeAllViews();
            try {
                protocol.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            protocol = null;
        }

        // Called after teardown, so the base class finishes with the WebView already gone.
        super.onDestroy();

    }




}
