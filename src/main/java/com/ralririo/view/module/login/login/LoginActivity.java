/*
 * Drives the login screen through three flows that share one loading dialog and end by caching the
 * user's data and finishing with RESULT_OK. Password login posts the account and password, caches
 * the returned token in cacheToken, then fetches the profile through Api.getUserInfo. WeChat login
 * goes through the presenter to toWeixinLogin, which raises a static flag; the next onResume sees
 * it, swaps the static code for an access token, reads the WeChat profile and passes it to
 * threeLogin. Alipay login gets a user id back from a web view in onActivityResult and also ends
 * in threeLogin, which either caches a token and calls getUserInfo or sends a first-time user to a
 * third-party registration screen.
 */
package com.ralririo.view.module.login.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.jpush.android.api.JPushInterface;

import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.module.register.FastRegistrationActivity;
import com.ralririo.view.pay.weixin.WeiXinApi;
import com.ralririo.view.threeApi.AliplayWebView;
import com.ralririo.view.ui.FindPasswordActiviy;
import com.ralririo.view.ui.PhoneLoginActiviy;
import com.ralririo.view.ui.ThirdLoginActiviy;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.fragment.MeFragment;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the view of LoginContract; the presenter it creates calls back into toWeixinLogin,
 * normalLoginSuccess, showLoading, closeLoading and showMessage.
 */
public class LoginActivity extends BaseActivity implements LoginContract.Vierw,
        View.OnClickListener {
    private static final String TAG = "LoginActivity";
    /**
     * Static, so every instance of this activity sees the same value; set true in toWeixinLogin
     * and cleared at the end of every onResume, so a WeChat result is handled at most once.
     */
    public static boolean IS_WEIXING_LOGIN = false;
    /**
     * Authorization code that weixinLogin exchanges for an access token; this class only reads it.
     */
    public static String weixinglogincode;
    /**
     * Checked in onResume: 0 continues the WeChat flow, any other value ends it with the generic
     * login error.
     */
    public static int weixingerrcode;

    private EditText userTxt;
    private EditText passwordTxt;
    private ImageView login_yanjing;
    private ImageView login_username_cha;
    private ImageView login_password_cha;
    /**
     * One dialog reference shared by every request chain; login(), weixinLogin() and showLoading()
     * replace it, callbacks dismiss it, and closeLoading() sets it to null, which is why some
     * callbacks check for null first.
     */
    private LoadingDailog loadingDailog;
    private LoginContract.Presenter mPresenter;

    /**
     * Request code passed with the Alipay web view intent and matched again in onActivityResult.
     */
    private int INTENT_ALIPLAY_LOGIN = 1048577;
    private int INTENT_WEIXING_LOGIN = 1048578;
    private Button mLoginBtn;
    private WeiXinApi weiXinApi;


    /**
     * Starts the screen with startActivity, so the RESULT_OK this activity sets reaches no caller
     * along this path.
     */
    public static void toLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }


    @Override
    public void setPresenter(final LoginContract.Presenter presenter) {
    }

    /**
     * Raises the flag before calling login so that the onResume that runs when the user comes back
     * from WeChat goes on with the token exchange; it also replaces the WeiXinApi made in
     * onCreate.
     */
    @Override
    public void toWeixinLogin() {
        IS_WEIXING_LOGIN = true;
        weiXinApi = new WeiXinApi(appContext);
        weiXinApi.login();
    }

    /**
     * Tells MeFragment's receiver about the login, then hands the incoming intent back with
     * RESULT_OK and closes the screen.
     */
    @Override
    public void normalLoginSuccess() {
        MeFragment.LoginBroadcastReceiver.sendReceiver(this);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitle = "登陆";
        setContentView(R.layout.login);
        // The presenter is built before the views are wired and is released in onDestroy.
        mPresenter = new LoginPresenter(this);
        // initView must run before setListener, which uses the fields it fills (userTxt,
        // passwordTxt, login_yanjing, the clear icons); the other order would throw a
        // NullPointerException.
        initView();
        setListener();
        initHeader();
        // Created here as well so that weixinLogin and getWeixinUserInfo have an instance even
        // when toWeixinLogin has not run in this instance; when isInstall is false the WeChat
        // button is hidden.
        weiXinApi = new WeiXinApi(appContext);
        if (!weiXinApi.isInstall()) {
            findViewById(R.id.weixinglogin).setVisibility(View.GONE);
        } else {
            findViewById(R.id.weixinglogin).setVisibility(View.VISIBLE);
        }

        TextView forget_txt = (TextView) findViewById(R.id.forget_txt);
        forget_txt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, FindPasswordActiviy.class));
            }
        });
        // Registration and phone login close this screen, so Back from them does not come back
        // here; the forgot-password screen leaves it open.
        findViewById(R.id.txt_register).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, FastRegistrationActivity.class));
                finish();
            }
        });
        findViewById(R.id.img_phone_login).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, PhoneLoginActiviy.class));
                finish();
            }
        });

        // This icon and the weixinglogin button routed through onClick both go to weixingLogin.
        findViewById(R.id.img_weixin_login).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                weixingLogin();
            }
        });
    }

    /**
     * The back arrow finishes with RESULT_OK and the incoming intent, the same result the success
     * paths set.
     */
    public void initHeader() {
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
    }

    /**
     * Finds the input fields and icons; each clear icon empties its own field, and that fires the
     * text watchers added in setListener.
     */
    public void initView() {
        userTxt = (EditText) findViewById(R.id.user_id_txt);
        passwordTxt = (EditText) findViewById(R.id.password_txt);
        login_yanjing = (ImageView) findViewById(R.id.login_yanjing);
        login_password_cha = (ImageView) findViewById(R.id.login_password_cha);
        login_username_cha = (ImageView) findViewById(R.id.login_username_cha);
        login_username_cha.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                userTxt.setText("");
            }
        });
        login_password_cha.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordTxt.setText("");
            }
        });
    }

    /**
     * Routes the login and third-party buttons to onClick, and adds the show-password toggle and
     * the watchers that decide whether the login button can be clicked.
     */
    public void setListener() {
        mLoginBtn = (Button) findViewById(R.id.login_btn);
        mLoginBtn.setOnClickListener(this);
        findViewById(R.id.qqlogin).setOnClickListener(this);
        findViewById(R.id.zfblogin).setOnClickListener(this);
        findViewById(R.id.sinalogin).setOnClickListener(this);
        findViewById(R.id.weixinglogin).setOnClickListener(this);

        login_yanjing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The comparison is by identity against the shared singleton instances, so a tap
                // swaps between hidden and shown and changes the eye icon; if the field has
                // neither method set, a tap changes nothing.
                if (passwordTxt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    login_yanjing.setImageResource(R.drawable.icon_login_yanjing);
                    //点击了显示密码选项，然后设置文本编辑框的转换，把密码显示出来，反例就是  PasswordTransformationMethod.getInstance()
                    passwordTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else if (passwordTxt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    login_yanjing.setImageResource(R.drawable.icon_login_yanjing_bi);
                    passwordTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });

        userTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // GONE when empty, so the username clear icon takes no space.
                if (TextUtils.isEmpty(s)) {
                    login_username_cha.setVisibility(View.GONE);
                } else {
                    login_username_cha.setVisibility(View.VISIBLE);
                }
                // Both watchers check the other field too; for example user "a" with an empty
                // password gives a dimmed, unclickable button, and typing "1" into the password
                // makes it full white and clickable.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(passwordTxt.getText())) {
                    mLoginBtn.setBackgroundResource(R.drawable.yuanjiao_login_btn_alpha60);
                    // ARGB text colour: white with alpha 0x99, to go with the dimmed background.
                    mLoginBtn.setTextColor(Color.parseColor("#99ffffff"));
                    mLoginBtn.setClickable(false);
                } else {
                    mLoginBtn.setBackgroundResource(R.drawable.yuanjiao_login_btn);
                    mLoginBtn.setTextColor(Color.parseColor("#ffffff"));
                    mLoginBtn.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        passwordTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE, unlike the username icon, so the password row keeps its layout space
                // while both icons are hidden.
                if (TextUtils.isEmpty(s)) {
                    login_yanjing.setVisibility(View.INVISIBLE);
                    login_password_cha.setVisibility(View.INVISIBLE);
                } else {
                    login_yanjing.setVisibility(View.VISIBLE);
                    login_password_cha.setVisibility(View.VISIBLE);
                }
                // Same rule as the username watcher, seen from the password field: the button is
                // enabled only when both fields have text.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(userTxt.getText())) {
                    mLoginBtn.setBackgroundResource(R.drawable.yuanjiao_login_btn_alpha60);
                    mLoginBtn.setTextColor(Color.parseColor("#99ffffff"));
                    mLoginBtn.setClickable(false);
                } else {
                    mLoginBtn.setBackgroundResource(R.drawable.yuanjiao_login_btn);
                    mLoginBtn.setTextColor(Color.parseColor("#ffffff"));
                    mLoginBtn.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Handles the views registered with this in setListener; the Alipay button opens the web view
     * for a result that onActivityResult handles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.qqlogin:
                qqlogin();
                break;
            case R.id.weixinglogin:
                weixingLogin();
                break;

            case R.id.zfblogin:
                Intent intent = new Intent(LoginActivity.this, AliplayWebView.class);
                startActivityForResult(intent, INTENT_ALIPLAY_LOGIN);
                break;
        }
    }

    /**
     * Only asks the presenter for configuration; the actual WeChat call is made in toWeixinLogin.
     */
    public void weixingLogin() {
        mPresenter.getWeixinConfig();
    }

    /**
     * Checks the fields again, because the button's clickable state depends on the watchers; an
     * empty account or password shows a toast and sends no request.
     */
    public void login() {
        final String userId = userTxt.getText().toString();
        final String password = passwordTxt.getText().toString();

        if (StringUtils.isEmpty(userId)) {
            Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Shown before the request; each failure branch below dismisses it, while on success
            // it stays up until the profile callback in cacheToken.
            loadingDailog = LoadingDailog.createLoadingDialog(LoginActivity.this, "登录中");
            loadingDailog.show();

            Api.loginUser(userId, password, appContext,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            try {
                                if (TextUtils.isEmpty(s)) {
                                    Toast
                                            .makeText(appContext, R.string.login_error,
                                                    Toast.LENGTH_SHORT).show();
                                } else {
                                    // The raw response is normalized by JSONUtil before parsing,
                                    // and the status header and token are read from the same
                                    // object.
                                    String _s = JSONUtil.convertStandardJSONString(s);
                                    JSONObject loginJson = new JSONObject(_s);
                                    HttpApiHeader httpApiHeader = HttpApiHeader
                                            .parseObject(loginJson);
                                    //登录成功，获取token
                                    if (httpApiHeader.getCode() == 0) {
                                        // The token is read from the Message field of the token
                                        // object and passed both as the token and as the
                                        // provisional real name, with no icon URL.
                                        String token = loginJson.getJSONObject("token").getString("Message");
                                        cacheToken(token, token, 0, null);
                                    } else {
                                        // A non-zero code shows the server's message and then the
                                        // generic login error as well.
                                        ToastUtil.showMessage(appContext, httpApiHeader.getMessage());
                                        loadingDailog.dismiss();
                                        Toast
                                                .makeText(appContext, R.string.login_error,
                                                        Toast.LENGTH_SHORT).show();
                                    }


                                }
                            } catch (JSONException e) {
                                // Reached when the normalized text is not JSON or the token object
                                // or its Message field is missing.
                                e.printStackTrace();
                                loadingDailog.dismiss();
                                Toast.makeText(appContext, R.string.login_error,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Network or server failure: close the dialog and show the generic
                            // error.
                            loadingDailog.dismiss();
                            Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
        }
    }

    public void qqlogin() {
    }

    public void sinalogin() {
    }

    /**
     * Unlike the other callbacks, this one dismisses the dialog only while it is showing and the
     * activity is not finishing, and it does so before parsing; a normal code shows the success
     * toast and finishes with RESULT_OK.
     */
    public final void phoneToUserId(String userId, String phoneId) {
        Api.phoneToUserId(userId, phoneId, appContext,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            if (loadingDailog.isShowing()) {
                                if (LoginActivity.this != null && !LoginActivity.this.isFinishing())
                                    loadingDailog.dismiss();
                            }
                            if (!TextUtils.isEmpty(s)) {
                                String _s = JSONUtil.convertStandardJSONString(s);
                                JSONObject loginJson = new JSONObject(_s);
                                HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                                if (!HttpApiHeader.CODE_NORMAL.equals(httpApiHeader.getCode())) {
                                    Toast.makeText(appContext, httpApiHeader.getMessage(),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(appContext, R.string.login_success, Toast.LENGTH_SHORT)
                                            .show();
                                    setResult(Activity.RESULT_OK, getIntent());
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loadingDailog.dismiss();
                        Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Writes the token, a customer id derived from the token, the name and the icon URL to the
     * cache before the profile request is sent; on success the name and icon are overwritten with
     * the server's values.
     */
    private void cacheToken(final String token, final String realName, int type, final String headIconUrl) throws JSONException {
        CacheLoginUtil.setToken(token);
        CacheLoginUtil.cacheCustomerId(token);
        CacheLoginUtil.setRealName(realName);
        CacheLoginUtil.setUserIconUrl(headIconUrl);
        Api.getUserInfo(appContext,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        LogUtil.e(TAG, s);

                        try {
                            // Dismissed first for every response, so an empty body just closes the
                            // dialog and leaves the user on this screen.
                            loadingDailog.dismiss();
                            if (!TextUtils.isEmpty(s)) {
                                String _s = JSONUtil.convertStandardJSONString(s);
                                JSONObject loginJson = new JSONObject(_s);
                                HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                                if (!(httpApiHeader.getCode() == HttpApiHeader.CODE_NORMAL)) {
                                    Toast.makeText(appContext, httpApiHeader.getMessage(),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // Reads the profile from the UserInfo object; Id, PicUrl,
                                    // Name, Status, PhoneNo and BusinessID are copied into
                                    // CacheLoginUtil through JSONUtil's getters.
                                    JSONObject obj = loginJson.getJSONObject("UserInfo");
                                    CacheLoginUtil.cacheUserId(JSONUtil.getString(obj, "Id"));
                                    CacheLoginUtil.setUserIconUrl(JSONUtil.getString(obj, "PicUrl"));
                                    String name = JSONUtil.getString(obj, "Name");

                                    // Uses the server-side name as the JPush alias, with sequence
                                    // number 1.
                                    JPushInterface.setAlias(LoginActivity.this, 1, name);

                                    CacheLoginUtil.setRealName(name);
                                    CacheLoginUtil.setUserStatus(JSONUtil.getInt(obj, "Status"));
                                    CacheLoginUtil.setPhoneNo(JSONUtil.getString(obj, "PhoneNo"));
                                    CacheLoginUtil.setBusinessId(JSONUtil.getString(obj, "BusinessID"));
                                    Toast.makeText(appContext, R.string.login_success,
                                            Toast.LENGTH_SHORT).show();
                                    // Same ending as normalLoginSuccess: broadcast to MeFragment,
                                    // RESULT_OK, finish.
                                    MeFragment.LoginBroadcastReceiver.sendReceiver(LoginActivity.this);
                                    setResult(Activity.RESULT_OK, getIntent());
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Only the dialog is closed here; no message is shown.
                        loadingDailog.dismiss();
                    }
                });
    }

    /**
     * 获取用户信息，更新到本地
     */
    public final void getUserInfo() {
        // Used after a successful union login; it parses the response as is, without the JSONUtil
        // normalization, and it stores neither BusinessID nor a JPush alias and finishes without
        // setting a result.
        Api.getUserInfo(appContext,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject loginJson = new JSONObject(s);
                            HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                            if (!(httpApiHeader.getCode() == HttpApiHeader.CODE_NORMAL)) {
                                Toast.makeText(appContext, httpApiHeader.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                JSONObject obj = loginJson.getJSONObject("UserInfo");
                                CacheLoginUtil.cacheUserId(JSONUtil.getString(obj, "Id"));
                                CacheLoginUtil.setUserIconUrl(JSONUtil.getString(obj, "PicUrl"));
                                CacheLoginUtil.setRealName(JSONUtil.getString(obj, "Name"));
                                CacheLoginUtil.setUserStatus(JSONUtil.getInt(obj, "Status"));
                                CacheLoginUtil.setPhoneNo(JSONUtil.getString(obj, "PhoneNo"));
                                Toast.makeText(appContext, R.string.login_success,
                                        Toast.LENGTH_SHORT).show();
                                MeFragment.LoginBroadcastReceiver.sendReceiver(LoginActivity.this);
                                finish();
                            }
                        } catch (JSONException e) {
                            // The return still runs the finally block, so the dialog is dismissed
                            // on this path too.
                            ToastUtil.showMessage(appContext, "网络异常");
                            return;
                        } finally {
                            // Null-checked because closeLoading may already have cleared the
                            // reference.
                            if (loadingDailog != null) {
                                loadingDailog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (loadingDailog != null) {
                            loadingDailog.dismiss();
                        }
                        ToastUtil.showMessage(appContext, "网络异常");
                    }
                });
    }


    /**
     * 联合登录
     */
    private void threeLogin(final String userid, final String realName,
                            int logintype, final String headIconUrl, final String provider) {
        // Asks the server whether this third-party id is already linked; the response code chooses
        // between three outcomes.
        Api.logingetunioninfo(userid, provider, appContext,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject loginJson = new JSONObject(s);
                            HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                            if (!(httpApiHeader.getCode() == HttpApiHeader.CODE_NORMAL)) {
                                // Code 5 opens ThirdLoginActiviy with the id, avatar and name as
                                // extras, and this screen closes without dismissing the dialog;
                                // any other non-normal code shows the server message.
                                if (httpApiHeader.getCode().intValue() == 5) {
                                    Intent mIntent = new Intent(LoginActivity.this, ThirdLoginActiviy.class);
                                    //保存数据到意图中
                                    mIntent.putExtra("userid", userid);
                                    mIntent.putExtra("PicUrl", headIconUrl);
                                    mIntent.putExtra("realName", realName);
                                    startActivity(mIntent);
                                    finish();
                                } else {
                                    if (loadingDailog != null) {
                                        loadingDailog.dismiss();
                                    }
                                    ToastUtil.showMessage(LoginActivity.this, httpApiHeader.getMessage());
                                }
                            } else {
                                // A normal code carries the token in the lowercase userinfo
                                // object, which is cached before getUserInfo loads and stores the
                                // profile.
                                JSONObject userobj = loginJson.getJSONObject("userinfo");
                                CacheLoginUtil.setToken(JSONUtil.getString(userobj, "Token"));
                                getUserInfo();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (loadingDailog != null) {
                                loadingDailog.dismiss();
                            }
                            Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (loadingDailog != null) {
                            loadingDailog.dismiss();
                        }
                        Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Runs on every resume, including the first, when the flag is still false; with the flag set
     * and error code 0 the token exchange starts, and with any other code such as 1 the dialog
     * closes and an error shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (IS_WEIXING_LOGIN && weixingerrcode == 0) {
            weixinLogin();
        } else if (IS_WEIXING_LOGIN) {
            if (loadingDailog != null && loadingDailog.isShowing()) {
                loadingDailog.dismiss();
            }
            Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
        }
        // Cleared on every path, so a later resume does not replay the same WeChat result.
        IS_WEIXING_LOGIN = false;
    }

    /**
     * Any dialog already open is closed before a new one is shown, so at most one stays on screen
     * along this path.
     */
    public void weixinLogin() {

        if (loadingDailog != null && loadingDailog.isShowing()) {
            loadingDailog.dismiss();
        }
        loadingDailog = LoadingDailog.createLoadingDialog(LoginActivity.this, "登录中");
        loadingDailog.show();

        // Exchanges the static code for a token; a response without openid or access_token throws
        // JSONException and ends in the generic error.
        weiXinApi.accessToken(weixinglogincode, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String openId = jsonObject.getString("openid");
                        String access_token = jsonObject.getString("access_token");
                        getWeixinUserInfo(access_token, openId);
                    } catch (JSONException e) {
                        loadingDailog.dismiss();
                        Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loadingDailog.dismiss();
                    Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDailog.dismiss();
                Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the union-info request with empty listeners, so its response is dropped.
     */
    public void logingetunioninfo(final String openId, final String provider) {
        Api.logingetunioninfo(openId, provider, AppContext.getAppContext(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });
    }

    /**
     * Reads the WeChat profile; its nickname, avatar and the openId become the third-party login
     * with type 4 and provider "weixin".
     */
    private void getWeixinUserInfo(String access_token, final String openId) {
        weiXinApi.getUserInfo(access_token, openId, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String username = jsonObject.getString("nickname");
                        // Turns each character back into one ISO-8859-1 byte and decodes the bytes
                        // with the default charset; for example a UTF-8 "é" read as Latin-1
                        // arrives as "Ã©" and comes out as "é".
                        String nickname = new String(username.getBytes("iso-8859-1"));
                        String headimgurl = jsonObject.getString("headimgurl");
                        // The WeChat avatar is cached before the union login, so it stays even
                        // when the user is sent to ThirdLoginActiviy.
                        CacheLoginUtil.setUserIconUrl(headimgurl);  //微信头像
                        threeLogin(openId, nickname, 4, headimgurl, "weixin");
                    } catch (JSONException | UnsupportedEncodingException e) {
                        loadingDailog.dismiss();
                        Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loadingDailog.dismiss();
                    Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDailog.dismiss();
                Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        // A null or empty message falls back to the default loading text.
        if (TextUtils.isEmpty(msg)) {
            msg = "加载中...";
        }

        // Replaces the reference without closing a dialog that may already be open.
        loadingDailog = LoadingDailog.createLoadingDialog(LoginActivity.this, msg);
        loadingDailog.show();
    }

    @Override
    public void closeLoading() {
        // Sets the reference to null after dismissing, so a second call does nothing.
        if (loadingDailog != null) {
            loadingDailog.dismiss();
            loadingDailog = null;
        }
    }

    @Override
    public void showMessage(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Results with request code 10100 are ignored; an Alipay result with RESULT_OK gives a user id
     * and real name that go to threeLogin with type 5, no avatar and provider "zhifubao", and any
     * other result code does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 10100) {
            if (requestCode == INTENT_ALIPLAY_LOGIN) {

                if (resultCode == Activity.RESULT_OK) {

                    String userId = data.getStringExtra("userid");
                    String realname = data.getStringExtra("realname");

                    threeLogin(userId, realname, 5, null, "zhifubao");
                }

            } else if (requestCode == INTENT_WEIXING_LOGIN) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in onCreate.
        mPresenter.unsubscribe();
    }

}
