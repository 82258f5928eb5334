/*
 * First registration step. The user enters a mobile number and requests an SMS code through
 * Api.sendPhoneMail. The code returned in the response's MobileShow.Code is kept and later
 * compared with what the user types. Next succeeds only if the number still equals the one the
 * code was sent to and the codes match. It then starts RegisterPasswordActivity for a result, and
 * a FINISH_RESULT reply closes this screen too. A 60-second countdown on the code button uses a
 * Timer thread that posts ticks to a Handler; every failure path resets the countdown and
 * re-enables the button.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFirstActivity extends BaseActivity implements View.OnClickListener {

    private EditText code_txt;
    private TextView get_code;
    private TextView mobile_txt;
    private Button next_btn;
    /**
     * Used as the request code for the password step.
     */
    public static final int BACK_RESULT = 0;
    /**
     * Result code that the password step returns to close this screen as well.
     */
    public static final int FINISH_RESULT = 1;
    /**
     * Created in the instance initializer, during construction on the main thread, so its messages
     * run on the UI thread.
     */
    private Handler handler;
    private Timer timer;
    private ClockTimeTask clockTimeTask;
    /**
     * Message what value for one countdown tick.
     */
    private final int TIMER = 1;
    /**
     * The number snapshot taken when a code was requested; Next compares the current field against
     * it.
     */
    private String mobile;
    /**
     * The code from the server, or null until a request succeeds.
     */
    private String code;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitle = "注册";
        setContentView(R.layout.activity_register);
        // A daemon timer, so its thread never keeps the process alive.
        timer = new Timer(true);
        initView();
        setListener();
        initHeader();
    }


    public void initHeader() {
        TextView title = (TextView) findViewById(R.id.title_txt);
        title.setText("注册");
        title.setVisibility(View.VISIBLE);
        TextView right = (TextView) findViewById(R.id.right_txt);
        right.setText("登录");
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin();
                finish();
            }
        });
        ImageView back_btn = (ImageView) findViewById(R.id.back_imv);
        back_btn.setVisibility(View.VISIBLE);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initView() {
        get_code = (TextView) findViewById(R.id.get_code);
        mobile_txt = (TextView) findViewById(R.id.mobile_txt);
        code_txt = (EditText) findViewById(R.id.code_txt);
        next_btn = (Button) findViewById(R.id.next_btn);
    }

    public void setListener() {
        findViewById(R.id.agreement_txt).setOnClickListener(this);
        next_btn.setOnClickListener(this);
        get_code.setOnClickListener(this);

        code_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String userStr = code_txt.getText().toString();
                if (!TextUtils.isEmpty(userStr)) {
                    // Next is enabled only while the code field is non-empty.
                    next_btn.setEnabled(true);
                } else {
                    next_btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable text) {

            }

        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:

                mobile = mobile_txt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showMessage(appContext, "亲，请输入手机号");
                } else {
                    getCode();
                }

                break;

            case R.id.agreement_txt:
                startActivity(new Intent(this, ProtocolActiviy.class));
                break;

            case R.id.next_btn:
                String nextmobile = mobile_txt.getText().toString();
                String nextcode = code_txt.getText().toString();

                // Catches a number edited after the code was sent. For example, a code requested
                // for number A, then Next pressed with B in the field, shows the mismatch toast.
                if (!TextUtils.isEmpty(mobile) && mobile.equals(nextmobile)) {

                    // no code received yet counts as a wrong code
                    if (code == null || !code.equals(nextcode)) {
                        ToastUtil.showMessage(appContext, "验证码输入错误");

                    } else {

                        Intent intent = new Intent();
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("code", nextcode);
                        intent.setClass(this, RegisterPasswordActivity.class);
                        startActivityForResult(intent, BACK_RESULT);
                    }

                } else {
                    ToastUtil.showMessage(appContext, "手机号不能为空或获取验证码手机号与当前手机号不一致");
                }

                break;


        }
    }

    /**
     * Zero means idle. Above zero means a request is pending or the countdown is running, and
     * getCode ignores taps during that time.
     */
    private int seconds = 0;

    public void getCode() {
        if (seconds == 0) {
            // The button is locked before the request is sent, so repeated taps cannot send twice;
            // the ticking only starts once the request succeeds.
            seconds = 60;
            get_code.setText("(" + seconds + ")秒后重试");
            get_code.setEnabled(false);
            Api.sendPhoneMail(mobile, null, appContext, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject mainJSON = new JSONObject(response);
                            HttpApiHeader header = HttpApiHeader.parseObject(mainJSON);
                            if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                                // A rejected request unlocks the button at once and shows the
                                // server's message.
                                seconds = 0;
                                get_code.setText("获取验证码");
                                get_code.setEnabled(true);
                                Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                // getJSONObject and getString throw if the field is missing, and
                                // the catch below resets the button.
                                JSONObject mobileShowJSON = mainJSON.getJSONObject("MobileShow");
                                code = mobileShowJSON.getString("Code");

                                startTimer();

                            }


                        } else {
                            // An empty reply resets the button without a message.
                            seconds = 0;
                            get_code.setText("获取验证码");
                            get_code.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        seconds = 0;
                        get_code.setText("获取验证码");
                        get_code.setEnabled(true);

                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    seconds = 0;
                    get_code.setText("获取验证码");
                    get_code.setEnabled(true);
                    ToastUtil.showMessage(appContext, "网络异常");
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the task and the timer stops further ticks being queued once the activity is
        // gone.
        if (clockTimeTask != null) {
            clockTimeTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Runs on the timer thread, so it only posts a message and leaves all view changes to the
     * handler.
     */
    private class ClockTimeTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(TIMER);
        }
    }

    /**
     * Cancels any previous task first, so only one task is ever ticking. It does nothing once
     * onDestroy has nulled the timer.
     */
    public final void startTimer() {
        if (this.timer != null) {
            if (this.clockTimeTask != null) {
                this.clockTimeTask.cancel();
            }

            this.clockTimeTask = new ClockTimeTask();
            // With zero delay the first tick comes at once, so the label moves from 60 to 59 right
            // away, and it then ticks every second.
            this.timer.scheduleAtFixedRate(this.clockTimeTask, 0L, 1000L);
        }

    }

    public final void toLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }


    {
        handler = new Handler() {
            public void handleMessage(Message msg) {
                int what = msg.what;
                switch (what) {
                    case TIMER:
                        // Inside the anonymous Handler, this is the Handler, so the lock is on the
                        // handler object.
                        synchronized (this) {

                            seconds--;

                            // Starting from 60, the sixtieth tick brings seconds to 0; the task is
                            // cancelled and the button is restored for another request.
                            if (seconds == 0) {
                                if (clockTimeTask != null) {
                                    clockTimeTask.cancel();
                                }
                                get_code.setEnabled(true);
                                get_code.setText("获取验证码");
                            } else {
                                get_code.setText("(" + seconds + ")秒后重试");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 1 closes this screen. RESULT_OK (-1) and RESULT_CANCELED (0) leave it open,
        // for example when the user backs out of the password step.
        if (resultCode == FINISH_RESULT) {
            finish();
        }
    }


}
