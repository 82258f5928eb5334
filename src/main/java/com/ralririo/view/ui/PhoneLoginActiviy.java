/*
 * Handles SMS-code login in two steps: the user requests a code, waits out a 60-second resend
 * countdown, then submits the phone number and code. Code requests go through PhoneLoginPresenter,
 * which reports back through sendMsgSucces or sendMsgFailed. On success a Timer task posts a
 * message each second to the Handler, which counts down the shared seconds field and re-enables
 * the button at zero. Submitting calls Api.loginbyphone directly, and on result code 0 cacheToken
 * stores the token and fetches the profile with Api.getUserInfo. Only after that second request
 * succeeds is the login broadcast sent and the activity finished with RESULT_OK; onDestroy cancels
 * the timer and unsubscribes the presenter.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.module.login.phonelogin.PhoneLoginContract;
import com.ralririo.view.module.login.phonelogin.PhoneLoginPresenter;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.fragment.MeFragment;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginActiviy extends BaseActivity implements PhoneLoginContract.View, View.OnClickListener {

    private LoadingDailog loadingDailog;
    private TextView get_code;
    private TextView mobile_txt;
    private EditText code_txt;
    private Button next_btn;
    private PhoneLoginContract.Presenter mPresenter;
    /**
     * Created once in onCreate as a daemon timer (constructor argument true), reused for every
     * countdown, and cancelled in onDestroy.
     */
    private Timer timer;
    private ClockTimeTask clockTimeTask;
    /**
     * Message.what value shared between ClockTimeTask, which sends it, and the handler, which
     * recognises a countdown tick by it.
     */
    private final int TIMER = 1;
    /**
     * 0 means a new code may be requested; getCode sets it to 60, and each handler tick lowers it
     * by one.
     */
    private int seconds = 0;    //验证码多少秒后可再次发送

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        initHeader();
        // The presenter receives this view directly; setPresenter is empty, so the field assigned
        // here is the only presenter this activity uses.
        mPresenter = new PhoneLoginPresenter(this);
        timer = new Timer(true);

        get_code = (TextView) findViewById(R.id.get_code);
        mobile_txt = (TextView) findViewById(R.id.mobile_txt);
        code_txt = (EditText) findViewById(R.id.code_txt);
        next_btn = (Button) findViewById(R.id.next_btn);

        get_code.setOnClickListener(this);
        next_btn.setOnClickListener(this);
    }

    public void initHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("短信登陆");
        textView.setVisibility(View.VISIBLE);
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneLoginActiviy.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                getCode();
                break;
            case R.id.agreement_txt:
                startActivity(new Intent(this, ProtocolActiviy.class));
                break;
            case R.id.next_btn:
                String mobile = mobile_txt.getText().toString();
                // Only emptiness is checked for the phone number and the code; their format is
                // left to the server.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showMessage(appContext, "亲，请输入手机号");
                    return;
                }

                String code = code_txt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessage(appContext, "亲，请输入短信验证码");
                    return;
                }

                // The dialog goes into the shared loadingDailog field, which the error and failure
                // paths dismiss. On success the dialog stays open until cacheToken's profile
                // request answers.
                loadingDailog = LoadingDailog.createLoadingDialog(this, "登录中");
                loadingDailog.show();

                Api.loginbyphone(mobile, code, appContext, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject loginJson = new JSONObject(response);
                            HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                            // A result code of 0 means the login succeeded; the token string is
                            // then read from the "Message" field of the nested "token" object.
                            if (httpApiHeader.getCode().intValue() == 0) {
                                JSONObject userJson = loginJson.getJSONObject("token");

                                String token = userJson.getString("Message");
                                // The same token string is passed as both the id and the name
                                // argument, with login type 0 and no head URL.
                                cacheToken(loginJson, token, token, 0, null);
                            } else {
                                loadingDailog.dismiss();
                                ToastUtil.showMessage(appContext, httpApiHeader.getMessage());
                            }
                        } catch (JSONException e) {
                            // A malformed response closes the dialog and shows the generic
                            // login-error string.
                            loadingDailog.dismiss();
                            Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only closes the dialog; no message is shown and the
                        // entered values stay in place.
                        loadingDailog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Stores the token as the token and the customer id, caches the provisional name and icon,
     * then requests the user profile. The logintype and loginJson parameters are not read here,
     * and the cache writes happen before the profile request is issued.
     */
    private void cacheToken(final JSONObject loginJson, final String userId, String realname, int logintype, String headUrl) throws JSONException {
        CacheLoginUtil.setToken(userId);
        CacheLoginUtil.cacheCustomerId(userId);
        CacheLoginUtil.setRealName(realname);
        CacheLoginUtil.setUserIconUrl(headUrl);
        Api.getUserInfo(appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // The dialog is dismissed before any parsing, so an empty body, an error code
                    // or a parse failure all leave it closed.
                    loadingDailog.dismiss();
                    if (!TextUtils.isEmpty(s)) {
                        // The raw body passes through JSONUtil.convertStandardJSONString before it
                        // is parsed as JSON.
                        s = JSONUtil.convertStandardJSONString(s);
                        JSONObject loginJson = new JSONObject(s);

                        HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                        // A non-normal code shows the server message and keeps the activity open,
                        // while the token written above stays cached.
                        if (httpApiHeader.getCode() != HttpApiHeader.CODE_NORMAL) {
                            Toast.makeText(appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Profile fields from "UserInfo" replace the provisional name and icon
                            // URL cached above and add the user id, status, phone number and
                            // business id.
                            JSONObject userJson = loginJson.getJSONObject("UserInfo");
                            CacheLoginUtil.cacheUserId(JSONUtil.getString(userJson, "Id"));
                            CacheLoginUtil.setUserIconUrl(JSONUtil.getString(userJson, "PicUrl"));
                            CacheLoginUtil.setRealName(JSONUtil.getString(userJson, "Name"));
                            CacheLoginUtil.setUserStatus(JSONUtil.getInt(userJson, "Status"));
                            CacheLoginUtil.setPhoneNo(JSONUtil.getString(userJson, "PhoneNo"));
                            CacheLoginUtil.setBusinessId(JSONUtil.getString(userJson, "BusinessID"));
                            Toast.makeText(appContext, R.string.login_success, Toast.LENGTH_SHORT).show();
                            // The broadcast goes out only after every profile field is cached, so
                            // its receivers read the completed login state.
                            MeFragment.LoginBroadcastReceiver.sendReceiver(PhoneLoginActiviy.this); //通知登录成功
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(appContext, R.string.login_error, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDailog.dismiss();
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // Presses while seconds is non-zero are ignored, which blocks resends during the
        // countdown.
        if (seconds == 0) {
            String mobile = mobile_txt.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showMessage(appContext, "亲，请输入手机号");
            } else {
                // The counter is set and the button disabled before the request goes out, so a
                // failed send has to undo this through sendMsgFailed. Example: the button shows
                // "(60)秒后重试", and the first tick, which runs at once, shows 59.
                seconds = 60;
                get_code.setText("(" + seconds + ")秒后重试");
                get_code.setEnabled(false);
                mPresenter.sendMsgForLogin(mobile);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The task and the timer are cancelled so no tick reaches the handler after the views are
        // gone.
        if (clockTimeTask != null) {
            clockTimeTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        mPresenter.unsubscribe();
    }

    /***
     * 启动计时器
     */
    public final void startTimer() {
        if (null == timer) {
            return;
        }
        // The previous task is cancelled so only one task ticks; with two tasks the counter would
        // drop by two each second.
        if (null != clockTimeTask) {
            clockTimeTask.cancel();
        }
        clockTimeTask = new ClockTimeTask();
        // Delay 0 and period 1000 ms: from 60 the first tick gives 59 at once, and 0 is reached
        // about 59 seconds later.
        timer.scheduleAtFixedRate(clockTimeTask, 0, 1000);
    }

    @Override
    public void setPresenter(PhoneLoginContract.Presenter presenter) {

    }

    @Override
    public void sendMsgSucces() {
        startTimer();
    }

    @Override
    public void sendMsgFailed() {
        // Resetting to 0 lets getCode accept the next press straight away.
        seconds = 0;
        get_code.setText("获取验证码");
        get_code.setEnabled(true);
    }

    @Override
    public void showLoading(String msg) {
        // An empty message falls back to the default "加载中..." text.
        if (TextUtils.isEmpty(msg)) {
            loadingDailog = LoadingDailog.createLoadingDialog(this, "加载中...");
        } else {
            loadingDailog = LoadingDailog.createLoadingDialog(this, msg);
        }
        loadingDailog.show();

    }

    @Override
    public void closeLoading() {
        // The null check and reset make repeated calls do nothing once the dialog is closed.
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
     * run executes on the Timer's background thread and only posts TIMER, so every view update
     * happens on the handler's thread.
     */
    private class ClockTimeTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(TIMER);
        }
    }

    /**
     * Built with the no-argument Handler constructor while the activity is being constructed, so
     * it is bound to that thread's Looper, the main thread for activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIMER:
                    synchronized (this) {
                        seconds = seconds - 1;
                        // At zero the task is cancelled and the button is restored; seconds stays
                        // 0, so getCode accepts the next press.
                        if (seconds == 0) {
                            if (null != clockTimeTask) {
                                clockTimeTask.cancel();
                            }
                            get_code.setEnabled(true);
                            get_code.setText("获取验证码");
                        } else {
                            get_code.setText("(" + seconds + ")秒后重试");
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
