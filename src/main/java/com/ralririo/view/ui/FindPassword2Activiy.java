/*
 * Second step of password recovery: it requests an SMS code for the phone number passed in the
 * "mobile" extra, runs a 60-second resend countdown, and checks the code the user types before
 * handing both on to FindPassword3Activiy. The countdown spans two threads. A daemon Timer fires
 * ClockTimeTask every second, and the task only posts TIMER to handler, which updates the button
 * on the thread that created it. The field seconds is shared by sendMessage, the network callbacks
 * and handler; zero means idle and is the only state in which a new SMS request is sent.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码2
 *
 */
public class FindPassword2Activiy extends BaseActivity {
    /**
     * Created anew for each submit in next and dismissed by whichever callback answers.
     */
    LoadingDailog loadingDailog;
    String mobile;
    TextView get_code;
    EditText code_txt;
    private Timer timer;
    private ClockTimeTask clockTimeTask;
    /**
     * Message code posted by each ClockTimeTask tick and matched in handler.
     */
    private final int TIMER = 0x01;
    /**
     * Seconds left before a resend is allowed; 0 means no countdown or request is pending, which
     * sendMessage checks before sending.
     */
    private int seconds = 0;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_find_password_2);
        initHeader ();
        // A daemon timer, so its thread does not keep the process alive; onDestroy cancels it and
        // sets it to null.
        timer = new Timer (true);

        mobile = getIntent ().getStringExtra ("mobile");
        code_txt = (EditText)findViewById (R.id.code_txt);
        get_code = (TextView)findViewById (R.id.get_code);
        TextView txt_dmsg = (TextView)findViewById (R.id.txt_dmsg);
        txt_dmsg.setText ("请输入" + mobile + "收到的短信验证码");
        // Sends the first SMS request as soon as the page opens; the null view only satisfies the
        // click-handler signature.
        this.sendMessage (null);
    }

    public void initHeader () {
        TextView textView = (TextView)findViewById (R.id.title_txt);
        textView.setText ("找回密码");
        textView.setVisibility (View.VISIBLE);
        ImageView backImv = (ImageView)findViewById (R.id.back_imv);
        backImv.setVisibility (View.VISIBLE);
        backImv.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                FindPassword2Activiy.this.finish ();
            }
        });
    }

    @Override
    public void onDestroy () {
        super.onDestroy ();
        // Cancelling the task and timer stops further ticks once the page is gone; with timer
        // null, a startTimer call from a late network response schedules nothing.
        if (clockTimeTask != null) {
            clockTimeTask.cancel ();
        }
        if (timer != null) {
            timer.cancel ();
            timer = null;
        }
    }

    /**
     * Starts the one-second countdown ticks. Any earlier task is cancelled first so two tasks
     * never tick at once and count down twice as fast. A new ClockTimeTask is made each time
     * because a cancelled TimerTask cannot be scheduled again. The delay of 0 makes the first tick
     * fire at once, so the label drops from 60 to 59 straight away.
     */
    public final void startTimer () {
        if (timer != null) {
            if (clockTimeTask != null) {
                clockTimeTask.cancel ();
            }
            clockTimeTask = new ClockTimeTask ();
            timer.scheduleAtFixedRate (clockTimeTask, 0, 1000);
        }
    }


    /**
     * Runs on the Timer thread, so it touches no views and only posts a message to handler.
     */
    private class ClockTimeTask extends TimerTask {
        @Override
        public void run () {
            handler.sendEmptyMessage (TIMER);
        }
    }

    // Counts down the resend button once per timer tick
    private Handler handler = new Handler () {
        public void handleMessage (Message msg) {
            int what = msg.what;
            switch (what) {
                case TIMER:
                    synchronized (this) {
                        // Trace: sendMessage sets 60, the first tick gives 59 and shows "(59)",
                        // and the sixtieth tick reaches 0, cancels the task and restores the
                        // button.
                        seconds--;
                        if (seconds == 0) {
                            if (clockTimeTask != null) {
                                clockTimeTask.cancel ();
                            }
                            get_code.setEnabled (true);
                            get_code.setText ("获取验证码");
                        } else {
                            get_code.setText ("(" + seconds + ")秒后重试");
                        }
                    }
                default:
                    break;
            }
        }
    };
    /**
     * Click handler for the get-code button, also called from onCreate. The button is disabled and
     * seconds set to 60 before the request, so repeated taps do nothing until a failure resets
     * seconds to 0 or the countdown ends. A normal response code starts the countdown. Any other
     * code, an empty body, bad JSON or a network error re-enables the button with retry text.
     */
    public void sendMessage (View v) {

        if (seconds == 0) {
            seconds = 60;
            get_code.setText ("(" + seconds + ")秒后重试");
            get_code.setEnabled (false);
            Api.sendMsgForFind (mobile, appContext, new Response.Listener<String> () {
                @Override
                public void onResponse (String s) {
                    try {
                        // On an empty body or unparsable JSON, seconds is reset to 0 and the
                        // button re-enabled so the user can request again.
                        if (!TextUtils.isEmpty (s)) {
                            JSONObject jsonObject = new JSONObject (s);
                            HttpApiHeader header = HttpApiHeader.parseObject (jsonObject);
                            // A non-normal code shows the server's message and lets the user ask
                            // again at once.
                            if (header.getCode () != HttpApiHeader.CODE_NORMAL) {
                                seconds = 0;
                                get_code.setText ("重获验证码");
                                get_code.setEnabled (true);
                                Toast.makeText (appContext, header.getMessage (), Toast.LENGTH_SHORT).show ();
                            } else {
                                startTimer ();
                            }
                        } else {
                            seconds = 0;
                            get_code.setText ("重获验证码");
                            get_code.setEnabled (true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace ();
                        seconds = 0;
                        get_code.setText ("重获验证码");
                        get_code.setEnabled (true);
                    }
                }
            }, new Response.ErrorListener () {
                @Override
                public void onErrorResponse (VolleyError volleyError) {
                    seconds = 0;
                    get_code.setText ("重获验证码");
                    get_code.setEnabled (true);
                    ToastUtil.showMessage (appContext, "网络异常");
                }
            });
        }

    }

    /**
     * Click handler for submit: sends the phone number and typed code to be checked. On success it
     * passes both to FindPassword3Activiy as the "mobile" and "code" extras, then finishes so this
     * page is not returned to. The code is read again from the field when the intent is built.
     */
    public void next (View v) {
        if (TextUtils.isEmpty (code_txt.getText ().toString ())) {
            ToastUtil.showMessage (appContext, "请输入验证码");
        } else {
            loadingDailog = LoadingDailog.createLoadingDialog (this, "处理中");
            loadingDailog.show ();
            Api.findPwdSmsAudit (mobile, code_txt.getText ().toString (), appContext, new Response.Listener<String> () {
                @Override
                public void onResponse (String response) {
                    try {
                        JSONObject jsonObject = new JSONObject (response);
                        HttpApiHeader header = HttpApiHeader.parseObject (jsonObject);
                        if (header.getCode () != HttpApiHeader.CODE_NORMAL) {
                            Toast.makeText (appContext, header.getMessage (), Toast.LENGTH_SHORT).show ();
                        } else {
                            Intent intent = new Intent (FindPassword2Activiy.this, FindPassword3Activiy.class);
                            intent.putExtra ("mobile", mobile);
                            intent.putExtra ("code", code_txt.getText ().toString ());
                            startActivity (intent);
                            FindPassword2Activiy.this.finish ();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace ();
                        ToastUtil.showMessage (appContext, "网络异常");

                    } finally {
                        // The finally block closes the dialog whether parsing succeeded or failed.
                        loadingDailog.dismiss ();
                    }
                }
            }, new Response.ErrorListener () {
                @Override
                public void onErrorResponse (VolleyError error) {
                    ToastUtil.showMessage (appContext, "网络异常");
                    loadingDailog.dismiss ();
                }
            });
        }

    }
}
