/*
 * A phone-number registration screen. The user fills in a phone number, an SMS code, a password
 * twice and an optional referrer phone, and the submit button is enabled only while the four
 * required fields hold non-blank text. Tapping "get code" asks the presenter to send an SMS; on
 * success a background AsyncTask counts down 60 seconds and posts each tick to a main-thread
 * Handler that relabels the button. Submitting validates the form, then shows an agreement dialog
 * whose confirm button unlocks after three seconds. Confirming registers the user, stores the
 * returned token, fetches the profile and reveals the certification panel, and failures after that
 * point send the user to the login screen.
 */
package com.ralririo.view.module.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.ProtocolActiviy;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.fragment.MeFragment;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.widget.CommonDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MVP View for RegisterPresenter, as the single click listener for most widgets, and
 * as the TextWatcher shared by all four required fields.
 */
public class FastRegistrationActivity extends BaseActivity implements RegisterContract.View, View.OnClickListener, TextWatcher {

    private EditText mobile_txt;
    private EditText code_txt;
    private LoadingDailog loadingDailog;
    private AsyncTask asyncTask;
    /**
     * Seconds left in the SMS countdown; 0 means no countdown is running. The worker thread
     * decrements it and the main thread reads it in updateDate.
     */
    private int messageseconde = 0;
    /**
     * Captured from the phone field on each submit or get-code click, then read by submit() when
     * it sends the registration request.
     */
    private String mobile;
    private TextView get_code;
    private TextView agreement_txt;
    private RegisterContract.Presenter mPresenter;
    private LinearLayout imageLLayout;
    private LinearLayout certificationContain;

    private ImageView cb_is_visiable_password;

    private EditText imgcode;
    private NetworkImageView netImageView;
    private String code;
    private String isload;
    private Button submit;
    private EditText editRecommendPhone;
    private EditText password_txt;
    private EditText re_password_txt;

    private ImageView re_is_visiable_password;
    /**
     * Referrer phone read at submit time and passed unchanged to the registration call. It may be
     * empty.
     */
    private String recommendPhone;
    /**
     * Stays null until getUserInfo succeeds, so the certification button sends a null phone number
     * if it is tapped earlier.
     */
    private String phoneNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastt_registration);
        initHeader();
        initView();
        setListener();

    }

    private final int HANDLER_CODE = 1;
    /**
     * Bound to the main looper because the countdown runs on an AsyncTask worker thread, which
     * must not touch views. Each HANDLER_CODE message redraws the code button on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == HANDLER_CODE){updateDate(2);}
        }
    };

    /**
     * Only type 2 is handled. At 0 the button is enabled again with the blue colour and the retry
     * label; otherwise it stays disabled and shows the remaining seconds, e.g. "(59)" on the first
     * tick. The grey colour set in startTask stays until the count reaches 0.
     */
    public void updateDate(int type) {
        if (type == 2) {
            if (messageseconde == 0) {
                get_code.setEnabled(true);
                get_code.setTextColor(Color.parseColor("#4b92ff"));
                get_code.setText("重获验证码");
            } else {
                get_code.setEnabled(false);
                get_code.setText("重获验证码(" + messageseconde + ")");
            }
        }
    }
    /**
     * Asks the server whether an image captcha is needed for this device's Android ID. The row is
     * shown and the image loaded only when MobileShow.isshow is exactly "1". An empty response
     * does nothing, a non-normal header code shows the server message, and malformed JSON shows a
     * captcha-load error.
     */
    public void isLoadYanzhengma(){
        Api.LoadRegWindows(AppContext.appContext.getAndroidId(), appContext, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        JSONObject jsonObject = null;
                        try {
                            if(!TextUtils.isEmpty(s)){
                                jsonObject = new JSONObject(s);
                                HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                                if(header.getCode() != HttpApiHeader.CODE_NORMAL){
                                    Toast.makeText(appContext,header.getMessage(),Toast.LENGTH_SHORT).show();
                                }else{
                                    JSONObject json = jsonObject.getJSONObject("MobileShow");
                                    isload = json.getString("isshow");
                                    if("1".equals(isload)){
                                        imageLLayout.setVisibility(View.VISIBLE);
                                        loadYanzhengma();
                                    }else{
                                        imageLLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtil.showMessage(appContext,"获取图片验证码失败");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.showMessage(appContext,"网络异常");
                    }
                });
    }


    private void loadYanzhengma(){
        // Points the NetworkImageView at the captcha URL through the app-wide image loader.
        // Tapping the image calls this again.
        netImageView.setImageUrl(Api.getCheckCodeUrl(), AppContext.getAppContext().getImageLoader());
    }

    /**
     * Creates the presenter, binds every view, attaches the watcher to the four required fields
     * and wires the two password eye toggles. It must run before setListener, which uses get_code
     * and submit assigned here.
     */
    public void initView() {
        mPresenter = new RegisterPresenter(this);

        mobile_txt = findViewById(R.id.mobile_txt);
        code_txt = findViewById(R.id.code_txt);
        agreement_txt = findViewById(R.id.agreement_txt);
        password_txt = findViewById(R.id.password_txt);
        re_password_txt = findViewById(R.id.re_password_txt);
        ImageView mClose = findViewById(R.id.close);
        Button mStartCertification = findViewById(R.id.startCertification);
        certificationContain = findViewById(R.id.certificationContain);
        certificationContain.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mStartCertification.setOnClickListener(this);
        mobile_txt.addTextChangedListener(this);
        code_txt.addTextChangedListener(this);
        agreement_txt.setOnClickListener(this);
        password_txt.addTextChangedListener(this);
        re_password_txt.addTextChangedListener(this);
        get_code = findViewById(R.id.get_code);
        submit = findViewById(R.id.submit);

        imgcode = findViewById(R.id.imgcode);
        netImageView = findViewById(R.id.netImageView);
        netImageView.setOnClickListener(this);
        cb_is_visiable_password = findViewById(R.id.cb_is_visiable_password);
        re_is_visiable_password = findViewById(R.id.re_is_visiable_password);
        imageLLayout = findViewById(R.id.imageLLayout);
        // Run once at startup so the button reflects the initial field contents. With all fields
        // empty it starts disabled.
        changSubmitStatus();

        cb_is_visiable_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by identity with the framework singletons. If the field carries any
                // other transformation, neither branch runs and the click does nothing.
                if (password_txt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {//当前为隐藏密码传输方式
                    cb_is_visiable_password.setImageResource(R.drawable.icon_login_yanjing);
                    password_txt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (password_txt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {//当前为显示密码传输方式
                    cb_is_visiable_password.setImageResource(R.drawable.icon_login_yanjing_bi);
                    password_txt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        re_is_visiable_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as above, applied to the confirmation field and its own eye icon.
                if (re_password_txt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {//当前为隐藏密码传输方式
                    re_is_visiable_password.setImageResource(R.drawable.icon_login_yanjing);
                    re_password_txt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (re_password_txt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {//当前为显示密码传输方式
                    re_is_visiable_password.setImageResource(R.drawable.icon_login_yanjing_bi);
                    re_password_txt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        editRecommendPhone = findViewById(R.id.edit_recommend_phone);
        // Fetches the agreement URL ahead of time so showProtocol can load it when the dialog
        // opens.
        protocol();
    }

    private void formValidation() {
    }

    /**
     * Keeps the submit button's enabled state and look in step with the form. It is called on
     * every text change of the four watched fields.
     */
    private void changSubmitStatus() {
        Button submit = findViewById(R.id.submit);
        // Each value is trimmed, so a field holding only spaces counts as empty and keeps the
        // button disabled. The referrer field is not watched and does not affect the button.
        if(TextUtils.isEmpty(mobile_txt.getText().toString().trim()) || TextUtils.isEmpty(code_txt.getText().toString().trim())
                || TextUtils.isEmpty(re_password_txt.getText().toString().trim()) || TextUtils.isEmpty(password_txt.getText().toString().trim())){
            submit.setEnabled(false);
            submit.setBackgroundResource(R.drawable.border_yuanjiao_register);
            submit.setTextColor(Color.parseColor("#99ffffff"));
        }
        else {
            submit.setEnabled(true);
            submit.setBackgroundResource(R.drawable.border_yuanjiao_register2);
            submit.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {

    }

    @Override
    public void sendMsgForRegSucces() {
        startTask();
    }

    @Override
    public void sendMsgForRegFailed() {
        messageseconde = 0;
        get_code.setEnabled(true);
        get_code.setTextColor(Color.parseColor("#4b92ff"));
        get_code.setText("获取验证码");
    }

    @Override
    public void showLoading(String msg) {
        if (TextUtils.isEmpty(msg)) {
            loadingDailog = LoadingDailog.createLoadingDialog(this, "加载中...");
        } else {
            loadingDailog = LoadingDailog.createLoadingDialog(this, msg);
        }
        loadingDailog.show();
    }

    public void setListener() {
        // Only get_code and submit are wired here; the other click targets are registered in
        // initView.
        get_code.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void closeLoading() {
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
     * Sets the title and makes the back arrow open the login screen and finish this one, instead
     * of simply finishing.
     */
    public void initHeader() {
        TextView title = findViewById(R.id.title_txt);
        title.setText("快速注册");
        title.setVisibility(View.VISIBLE);
        ImageView back = findViewById(R.id.back_imv);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FastRegistrationActivity.this,LoginActivity.class));
                FastRegistrationActivity.this.finish();
            }
        });
    }

    /**
     * Runs a countdown only when none is active (messageseconde is 0), so repeated taps while
     * counting are ignored. The button goes grey and disabled before the task starts.
     */
    private void startTask() {
        if (messageseconde == 0) {
            messageseconde = 60;
            get_code.setEnabled(false);
            get_code.setTextColor(Color.parseColor("#999999"));
            // Cancels any earlier task without interrupting it; its loop exits on the next
            // isCancelled() check.
            if (asyncTask != null && !asyncTask.isCancelled()) {
                asyncTask.cancel(false);
            }
            asyncTask = new AsyncTask() {

                protected Object doInBackground(Object[] params) {
                    // Decrements first and then notifies, so starting from 60 the first update
                    // shows 59 right away. After 60 ticks, about a minute, the value reaches 0,
                    // the last message re-enables the button and the loop ends.
                    while (messageseconde != 0 && !isCancelled()) {
                        messageseconde--;
                        handler.sendEmptyMessage(HANDLER_CODE);
                        try {
                            // An interrupt from cancel(true) in onDestroy lands here. It is caught
                            // and printed, and the loop then sees isCancelled() and exits.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
            };
            asyncTask.execute();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                mobile = mobile_txt.getText().toString();
                String newcode = code_txt.getText().toString().trim();
                String pw = password_txt.getText().toString();
                String repw = re_password_txt.getText().toString();
                recommendPhone = editRecommendPhone.getText().toString();
                TTLog.d("FastRegistrationActivity","recommendPhone:" + recommendPhone);
                // Checks run in order and only the first failure is shown: empty phone, empty
                // password, password shorter than 6 characters (5 fails, 6 passes), mismatch with
                // the confirmation, and referrer equal to the phone. The SMS code is not checked
                // here, but the button is only enabled while it is non-blank.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showMessage(appContext, "手机号码不能为空");
                }
                else if (TextUtils.isEmpty(pw)) {
                    ToastUtil.showMessage(appContext, "请输入密码");
                } else if (pw.length() < 6) {
                    ToastUtil.showMessage(appContext, "密码请输入6-16位数字或字母");
                } else if (!pw.equals(repw)) {
                    ToastUtil.showMessage(appContext, "两次密码输入不一致");
                }
                else if(TextUtils.equals(mobile,recommendPhone)){
                    ToastUtil.showMessage(appContext,"推荐人不能是本人");
                }
                else {
                    // Registration itself waits until the user confirms the agreement dialog.
                    showProtocol(pw,newcode);
                }
                break;
            case R.id.netImageView:
                // Tapping the captcha image requests the captcha URL again.
                loadYanzhengma();
                break;
            case R.id.get_code:
                mobile = mobile_txt.getText().toString();
                imgcode.getText().toString().trim();
                // A missing phone number stops the request before the presenter is called.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showMessage(appContext, "手机号码不能为空");
                    return;
                }
                mPresenter.sendMsgForReg(mobile);
                break;
            case R.id.agreement_txt:
                Intent _Intent = new Intent(this, ProtocolActiviy.class);
                startActivity(_Intent);
                break;
            case R.id.certificationContain:
                finish();
                break;
            case R.id.close:
                finish();
                break;
            case R.id.startCertification:
                // Hands the phone number stored by getUserInfo to the company-info page, then
                // closes this screen.
                Bundle bundle = new Bundle();
                bundle.putString("phone_no", phoneNo);
                UIHelper.showSimpleBack(this, SimpleBackPage.SUBMITED_COMPANY_INFO,bundle);
                finish();
                break;
        }
    }


    /**
     * Looks through GlobalConfig for the entry whose KeyName is RegistrationAgreement and stores
     * its Value. If several entries match, the last one wins. A missing array, a non-normal code
     * or a network error leaves mProtocolUrl unchanged.
     */
    private void protocol() {
        Api.GlobalConfig("RegistrationAgreement", appContext,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        JSONArray jsonArray = JSONUtil.getJSONArray(jsonObject, "GlobalConfig");
                        if (jsonArray != null) {
                            JSONObject itemJson;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                itemJson = jsonArray.getJSONObject(i);
                                if("RegistrationAgreement".equals(JSONUtil.getString(itemJson, "KeyName"))){
                                    mProtocolUrl=JSONUtil.getString(itemJson, "Value");
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(appContext, "网络异常");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Agreement page URL shown in the dialog. It keeps its initial value until protocol() receives
     * a response.
     */
    private String mProtocolUrl="";

    /**
     * Shows the agreement in a WebView with JavaScript enabled and a custom user agent. Confirming
     * sends the registration with the password and code captured at click time, then closes the
     * dialog.
     */
    private void showProtocol(final String password,final String newcode) {
        final CommonDialog mScoreDialog = new CommonDialog(FastRegistrationActivity.this, R.layout.protocol_dialog,  new CommonDialog.CommonDialogInterface() {
            @Override
            public void init(CommonDialog mScoreDialog) {
                TextView tv_protocol_title = mScoreDialog.findViewById(R.id.tv_protocol_title);
                WebView wv_protocol_webview = mScoreDialog.findViewById(R.id.wv_protocol_webview);
                final TextView tv_protocol_enter = mScoreDialog.findViewById(R.id.tv_protocol_enter);
                tv_protocol_title.setText("\"易电云服\"开放平台服务协议");
                wv_protocol_webview.getSettings().setJavaScriptEnabled(true);
                wv_protocol_webview.getSettings().setUserAgentString(System.getProperty("http.agent") + " fendario");
                wv_protocol_webview.loadUrl(mProtocolUrl);
                tv_protocol_enter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit(password,newcode);
                        mScoreDialog.dismiss();
                    }
                });
                // Must follow setOnClickListener, which makes the view clickable again. Here the
                // button stays inert until the delayed task enables it.
                tv_protocol_enter.setClickable(false);
                // The no-argument Handler binds to the current thread's looper, the main thread
                // here, so after 3000 ms the button gets its active background and becomes
                // clickable.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_protocol_enter.setBackgroundResource(R.drawable.yuanjiao_left_bottom_10dp_4b92ff);
                        tv_protocol_enter.setClickable(true);
                    }
                },3000);
            }
        });
        mScoreDialog.show();
    }



    /**
     * Sends the registration using the mobile and recommendPhone fields filled in by the last
     * submit click. On a normal response it stores the token, asks for the profile and broadcasts
     * the login. A non-normal code only shows the server message, and JSON errors are printed
     * without user feedback.
     */
    public final void submit(String password, String newcode) {
        showLoading("注册中...");
        Api.regUser(password, mobile, newcode, recommendPhone, appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // the response carries the session token, so only its size is logged
                LogUtil.e("FastRegistrationActivity:  注册", "response length " + (s == null ? 0 : s.length()));
                try {
                    // Dismissed before parsing, so the spinner closes even when the body is empty
                    // or invalid.
                    loadingDailog.dismiss();
                    if(!TextUtils.isEmpty(s)){
                        JSONObject jsonObject = new JSONObject(s);
                        HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                        if(header.getCode() != HttpApiHeader.CODE_NORMAL){
                            Toast.makeText(appContext,header.getMessage(),Toast.LENGTH_SHORT).show();
                        }else{
                            // Result code 1 tells the caller that registration went through.
                            setResult(1);
                            // The token is the Message string inside the token object. The same
                            // string is also passed to the user-id and customer-id caches, and
                            // getUserInfo later overwrites the user id with the profile Id.
                            JSONObject tmpJson = jsonObject.getJSONObject("token");
                            String token = tmpJson.getString("Message");
                            CacheLoginUtil.setToken(token);
                            CacheLoginUtil.cacheUserId(token);
                            CacheLoginUtil.cacheCustomerId(token);
                            // Fetches the profile with the new token. Its success path shows the
                            // certification panel, and its failure paths send the user to login.
                            getUserInfo();
                            MeFragment.LoginBroadcastReceiver.sendReceiver(FastRegistrationActivity.this);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Logs in with a name and password and caches the token, the name and the CustomerID on
     * success. Any empty body, non-zero code, JSON error or network error ends in toLogin.
     */
    public final void login(final String userName, String password) {
        Api.loginUser(userName, password, appContext,new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    loadingDailog.dismiss();
                    if(TextUtils.isEmpty(s)){
                        toLogin();
                    }else{
                        String s1 = JSONUtil.convertStandardJSONString(s);
                        JSONObject loginJson = new JSONObject(s1);
                        HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                        // Success is tested against literal 0 here, while the other handlers
                        // compare with HttpApiHeader.CODE_NORMAL.
                        if(httpApiHeader.getCode() == 0){
                            JSONObject jsonObject = loginJson.getJSONObject("token");
                            String token = jsonObject.getString("token");
                            String CustomerID = jsonObject.getString("CustomerID");
                            CacheLoginUtil.setToken(token);
                            CacheLoginUtil.setRealName(userName);
                            CacheLoginUtil.cacheCustomerId(CustomerID);
                            getUserInfo();
                        }else{
                            toLogin();
                        }
                    }
                } catch (JSONException e) {
                    toLogin();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                toLogin();
            }
        });
    }

    /**
     * Reads UserInfo and caches id, avatar, name, status, phone and business id. It keeps phoneNo
     * for the certification button, broadcasts the login and reveals the certification panel. An
     * empty body, malformed JSON or a network error sends the user to login instead.
     */
    public final void getUserInfo(){
        Api.getUserInfo( appContext,new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e("FastRegistrationActivity:  获取用户信息",s);
                try {
                    loadingDailog.dismiss();
                    if(TextUtils.isEmpty(s)){
                        toLogin();
                    }else{
                        String s1 = JSONUtil.convertStandardJSONString(s);
                        JSONObject loginJson = new JSONObject(s1);
                        HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                        if(httpApiHeader.getCode() != HttpApiHeader.CODE_NORMAL){
                            Toast.makeText(appContext,httpApiHeader.getMessage(),Toast.LENGTH_SHORT).show();
                        }else{
                            JSONObject userJson = loginJson.getJSONObject("UserInfo");
                            CacheLoginUtil.cacheUserId(JSONUtil.getString(userJson,"Id"));
                            CacheLoginUtil.setUserIconUrl(JSONUtil.getString(userJson,"PicUrl"));
                            CacheLoginUtil.setRealName(JSONUtil.getString(userJson,"Name"));
                            CacheLoginUtil.setUserStatus(JSONUtil.getInt(userJson,"Status"));
                            // Kept both in the field and in the login cache; the field is what the
                            // startCertification click reads.
                            phoneNo = JSONUtil.getString(userJson, "PhoneNo");
                            CacheLoginUtil.setPhoneNo(phoneNo);
                            CacheLoginUtil.setBusinessId(JSONUtil.getString(userJson, "BusinessID"));
                            Toast.makeText(appContext,R.string.login_success,Toast.LENGTH_SHORT).show();
                            MeFragment.LoginBroadcastReceiver.sendReceiver(FastRegistrationActivity.this);
                            // The panel is only revealed after the profile has been cached.
                            // Tapping the container closes this screen.
                            certificationContain.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    toLogin();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDailog.dismiss();
                toLogin();
            }
        });
    }

    /**
     * Sends the device message and user id to the server and closes the screen on a normal
     * response. Empty, malformed or failed responses go to login, and a non-normal code only shows
     * the server message.
     */
    public final void phoneToUserId(String DeviceMessage,String UserId){
        Api.phoneToUserId(DeviceMessage,UserId,appContext,new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    loadingDailog.dismiss();
                    if(TextUtils.isEmpty(s)){
                        toLogin();
                    }else{
                        String s1 = JSONUtil.convertStandardJSONString(s);
                        JSONObject loginJson = new JSONObject(s1);
                        HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                        if(httpApiHeader.getCode() != HttpApiHeader.CODE_NORMAL){
                            Toast.makeText(appContext,httpApiHeader.getMessage(),Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(appContext,R.string.login_success,Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    toLogin();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDailog.dismiss();
                toLogin();
            }
        });
    }

    /**
     * Tells the user that registration worked but they must log in, sets result 1 and replaces
     * this screen with the login screen.
     */
    public final void toLogin() {
        ToastUtil.showMessage(appContext, "亲,注册成功,请登录");
        setResult(1);
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the worker's sleep, so the loop ends at once instead of after
        // the current second.
        if (asyncTask != null && !asyncTask.isCancelled()) {
            asyncTask.cancel(true);
        }
        mPresenter.unsubscribe();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changSubmitStatus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
