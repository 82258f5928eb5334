/*
 * Registers a phone-number account for a user who arrives from a third-party login, binds the
 * third-party identity to that account, and then loads and caches the user's profile. The chain
 * runs submit → Api.regUser → binduserinfo → Api.binduserinfo → getUserInfo → Api.getUserInfo.
 * Each step starts only when the previous response's header code equals HttpApiHeader.CODE_NORMAL.
 * The one loadingDailog is shown in submit and is dismissed by whichever step stops the chain or
 * ends it. A separate path requests an SMS code and, on success, starts a background countdown
 * that shares messageseconde with the UI thread through handler messages.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.fragment.MeFragment;
import com.ralririo.view.ui.weget.LoadingDailog;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginRegisterActiviy extends BaseActivity implements View.OnClickListener {
    private Button submit;

    /**
     * The layout supplies EditTexts for the mobile, code and password fields (see the casts in
     * onCreate), but only TextView methods are used on them.
     */
    private TextView mobile_txt, code_txt, get_code, password_txt;
    /**
     * Set from mobile_txt at the start of each submit or get_code click; submit() reads this field
     * instead of taking the number as a parameter, so onClick must assign it first.
     */
    private String mobile;
    private LoadingDailog loadingDailog;
    /**
     * Copied from the launching intent's extras; userid and PicUrl go to the bind request, and all
     * three are handed back to ThirdLoginActiviy when the user presses back.
     */
    String userid, PicUrl, realName;
    private final int HANDLER_CODE = 1;

    /**
     * Seconds left in the SMS countdown, where 0 means idle. The background task writes it and the
     * main thread reads it, which is why it is volatile; startTask only starts a new countdown
     * while it is 0.
     */
    private volatile int messageseconde = 0;
    /**
     * Bound to the main looper so updateDate can touch views; the countdown task posts
     * HANDLER_CODE once per tick from its worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_CODE:
                    updateDate(2);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 更新数据
     */
    public void updateDate(final int type) {
        // Only type 2 has any effect, and the handler always passes 2. At 0 the button is
        // re-enabled with the retry text; otherwise it stays disabled and shows the remaining
        // seconds, for example 59 gives "(59)秒后重试".
        if (type == 2) {
            if (messageseconde == 0) {
                get_code.setEnabled(true);
                get_code.setText("重获验证码");
            } else {
                get_code.setEnabled(false);
                get_code.setText("(" + messageseconde + ")秒后重试");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login_register);
        initHeader();
        // A missing extra yields null, which is stored and passed on unchanged.
        Intent mintent = getIntent();
        userid = mintent.getStringExtra("userid");
        PicUrl = mintent.getStringExtra("PicUrl");
        realName = mintent.getStringExtra("realName");
        // These casts must match the widget types in activity_third_login_register, or a
        // ClassCastException is thrown at startup.
        mobile_txt = (EditText) findViewById(R.id.mobile_txt);
        get_code = (TextView) findViewById(R.id.get_code);
        password_txt = (EditText) findViewById(R.id.password_txt);
        code_txt = (EditText) findViewById(R.id.code_txt);
        submit = (Button) findViewById(R.id.submit);

        get_code.setOnClickListener(this);
        submit.setOnClickListener(this);

    }


    public void initHeader() {
        TextView titleTxt = (TextView) findViewById(R.id.title_txt);
        titleTxt.setText("注册绑定");
        titleTxt.setVisibility(View.VISIBLE);
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);

        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to ThirdLoginActiviy with the same three extras and finishes, so this
                // screen is not left on the back stack.
                Intent intent = new Intent(ThirdLoginRegisterActiviy.this, ThirdLoginActiviy.class);

                intent.putExtra("userid", userid);
                intent.putExtra("PicUrl", PicUrl);
                intent.putExtra("realName", realName);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Submit checks, in order: mobile not empty, password not empty, password length
                // at least 6. The code is trimmed and passed through as typed.
                mobile = mobile_txt.getText().toString();
                String newcode = code_txt.getText().toString().trim();
                String pwd = password_txt.getText().toString();

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showMessage(appContext, "手机号码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showMessage(appContext, "请输入密码");
                    return;
                }
                // A 5-character password such as "abc12" stops here; any length of 6 or more
                // passes.
                if (pwd.length() < 6) {
                    ToastUtil.showMessage(appContext, "密码请输入6-16位数字或字母");
                    return;
                }

                submit(pwd, newcode);


                break;

            case R.id.get_code:

                // The code request checks only that the mobile is non-empty; the code argument is
                // passed as null.
                mobile = mobile_txt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showMessage(appContext, "手机号码不能为空");
                    return;
                }

                findPwdSendPhoneMail(mobile, null);

                break;
            case R.id.agreement_txt:
                startActivity(new Intent(this, ProtocolActiviy.class));
                break;


        }
    }


    /**
     * Shows the loading dialog and sends the registration request with the mobile field, the code
     * and an empty string as the fourth argument. On CODE_NORMAL it hands the returned token to
     * binduserinfo and leaves the dialog open for the rest of the chain.
     */
    public final void submit(String password, String newCode) {
        loadingDailog = LoadingDailog.createLoadingDialog(this, "注册中...");
        loadingDailog.show();
        Api.regUser(password, mobile, newCode, "", appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    HttpApiHeader h = HttpApiHeader.parseObject(jsonObject);
                    // A non-normal header ends the chain here: the dialog closes and the server's
                    // message is shown.
                    if (h.getCode() != HttpApiHeader.CODE_NORMAL) {
                        loadingDailog.dismiss();
                        Toast.makeText(appContext, h.getMessage(), Toast.LENGTH_SHORT).show();

                    } else {

                        // The token is read from the nested shape {"token":{"Message":...}}; if
                        // either level is missing, a JSONException is thrown and the catch below
                        // closes the dialog.
                        String token = jsonObject.getJSONObject("token").getString("Message");
                        binduserinfo(token);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDailog.dismiss();
                    ToastUtil.showMessage(appContext, "网络异常");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                loadingDailog.dismiss();
                ToastUtil.showMessage(appContext, "网络异常");

            }
        });
    }

    public void binduserinfo(String token) {

        // Sends the registration token, userid, a null argument, a fixed platform string and
        // PicUrl. On success it caches the token from this response, not the one from
        // registration, and continues to getUserInfo with the dialog still showing.
        Api.binduserinfo(token, userid, null, "weixin", PicUrl, appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String phoneFreeWin) {


                try {

                    JSONObject jsonObject = new JSONObject(phoneFreeWin);
                    HttpApiHeader h = HttpApiHeader.parseObject(jsonObject);
                    if (h.getCode() != HttpApiHeader.CODE_NORMAL) {
                        loadingDailog.dismiss();
                        Toast.makeText(appContext, h.getMessage(), Toast.LENGTH_SHORT).show();

                    } else {
                        // Result code 1 is set now, so it is what the caller sees when getUserInfo
                        // later finishes the activity.
                        setResult(1);
                        String token = jsonObject.getJSONObject("token").getString("Message");

                        // Stored before getUserInfo runs, because that request is given only the
                        // context and no token argument.
                        CacheLoginUtil.setToken(token);
                        getUserInfo();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDailog.dismiss();
                    ToastUtil.showMessage(appContext, "网络异常");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                loadingDailog.dismiss();
                ToastUtil.showMessage(appContext, "网络异常");

            }
        });

    }


    public final void getUserInfo() {
        // On CODE_NORMAL it copies Id, PicUrl, Name, Status, PhoneNo and BusinessID from the
        // UserInfo object into CacheLoginUtil, announces the login and closes the screen. The
        // finally block dismisses the dialog on every response path, including a non-normal
        // header.
        Api.getUserInfo(this.appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String httpResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(httpResponse);
                    HttpApiHeader h = HttpApiHeader.parseObject(jsonObject);
                    if (h.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, h.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject userInfoJsonObject = jsonObject.getJSONObject("UserInfo");
                        CacheLoginUtil.cacheUserId(JSONUtil.getString(userInfoJsonObject, "Id"));
                        CacheLoginUtil.setUserIconUrl(JSONUtil.getString(userInfoJsonObject, "PicUrl"));
                        CacheLoginUtil.setRealName(JSONUtil.getString(userInfoJsonObject, "Name"));
                        CacheLoginUtil.setUserStatus(JSONUtil.getInt(userInfoJsonObject, "Status"));

                        CacheLoginUtil.setPhoneNo(JSONUtil.getString(userInfoJsonObject, "PhoneNo"));
                        //  商家ID
                        CacheLoginUtil.setBusinessId(JSONUtil.getString(userInfoJsonObject, "BusinessID"));


                        Toast.makeText(appContext, R.string.login_success, Toast.LENGTH_SHORT).show();
                        // Sent before finish so receivers registered through
                        // MeFragment.LoginBroadcastReceiver learn of the login while this activity
                        // still exists.
                        MeFragment.LoginBroadcastReceiver.sendReceiver(ThirdLoginRegisterActiviy.this);
                        finish();
                    }
                } catch (JSONException e) {
                    ToastUtil.showMessage(appContext, "网络异常");
                } finally {
                    loadingDailog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDailog.dismiss();
                ToastUtil.showMessage(appContext, "网络异常");

            }
        });
    }

    /**
     * The running countdown task, kept so that a new countdown and onDestroy can cancel it.
     */
    private AsyncTask asyncTask;

    private void startTask() {
        // The guard stops parallel timers when a second success response arrives mid-countdown;
        // setting 60 before the task starts closes the guard at once.
        if (messageseconde == 0) {
            messageseconde = 60;
            if (asyncTask != null && !asyncTask.isCancelled()) {
                asyncTask.cancel(false);
            }
            asyncTask = new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // Each pass decrements the counter, posts one UI update and sleeps one second.
                    // Starting from 60, it sends 60 messages over about 60 seconds; the last one
                    // carries 0 and re-enables the button, and the next check exits the loop.
                    while (true) {
                        if (messageseconde == 0) {
                            break;
                        } else if (isCancelled()) {
                            break;
                        } else {
                            // Uses the same lock as the reset to 0 in findPwdSendPhoneMail, so a
                            // reset and a decrement cannot interleave; the > 0 check keeps the
                            // counter from going negative.
                            synchronized (ThirdLoginRegisterActiviy.this) {
                                if (messageseconde > 0) {
                                    messageseconde--;
                                }
                            }
                            handler.sendEmptyMessage(HANDLER_CODE);
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return null;
                }
            };
            asyncTask.execute();
        }
    }

    public void findPwdSendPhoneMail(String phone, String code) {

        // Requests a registration SMS for phone. A successful header starts the countdown; a
        // failed one shows the server message, resets the counter and restores get_code to its
        // initial enabled text.
        Api.sendMsgForReg(phone, appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String httpResponse) {
                try {

                    // An empty body does nothing, leaving the button and counter as they were.
                    if (!TextUtils.isEmpty(httpResponse)) {
                        JSONObject jsonObject = new JSONObject(httpResponse);
                        HttpApiHeader h = HttpApiHeader.parseObject(jsonObject);
                        if (h.isSuccess()) {
                            startTask();
                        } else {
                            if (!h.isSuccess()) {
                                Toast.makeText(appContext, h.getMessage(), Toast.LENGTH_SHORT).show();
                                synchronized (ThirdLoginRegisterActiviy.this) {
                                    messageseconde = 0;
                                }
                                get_code.setEnabled(true);
                                get_code.setText("获取验证码");
                            } else {
                                jsonObject.getJSONObject("MobileShow");
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A malformed body reports a send failure and starts no countdown.
                    ToastUtil.showMessage(appContext, "发送验证码失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                ToastUtil.showMessage(appContext, "网络异常");
            }
        });

    }

    @Override
    public void onDestroy() {
        // cancel(false) only sets the cancelled flag, which the loop checks on its next pass, up
        // to about a second later; removeMessages drops updates that are already queued.
        if (asyncTask != null) {
            asyncTask.cancel(false);
        }
        handler.removeMessages(HANDLER_CODE);
        super.onDestroy();
    }

    public void toAgreen(View view) {
        // Opens ProtocolActiviy, the same target as the agreement_txt case in onClick.
        startActivity(new Intent(this, ProtocolActiviy.class));
    }

}
