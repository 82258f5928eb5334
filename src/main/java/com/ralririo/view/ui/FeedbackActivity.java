/*
 * Feedback screen: the user types a comment, a counter shows characters used against a budget of
 * 200, and the header's submit text sends the trimmed comment through Api.addFeedbackInfo behind a
 * loading dialog. A full-screen popup lets the user pick a feedback category with radio buttons;
 * the choice is held in feedbacktype and only shown on the screen after the popup's confirm
 * button. The order-number row appears only for the order and logistics categories. A single
 * onClick serves both the screen's and the popup's views, told apart by view id.
 */
package com.ralririo.view.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.ui.base.BaseFragmentActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseFragmentActivity implements View.OnClickListener {

    private String desc;
    private String mobile;
    /**
     * Category label shared by the radio listener, the popup's confirm button and its outside
     * area.
     */
    private String feedbacktype;
    /**
     * Character budget used only by the counter text; input length is not capped by it.
     */
    private int total;
    private LoadingDailog loadingDailog;
    private TextView countText;
    private EditText feedEdit;
    private EditText phoneNumber;
    private EditText orderid;
    private TextView feedtype;
    private LinearLayout orderidLLayout;
    private LinearLayout feedback_type;
    /**
     * Replaced by a new window each time the category row is tapped.
     */
    private PopupWindow feedbackPopupWindow;
    private RadioGroup feedback_group;
    private ImageView offImageView;
    private LinearLayout offLinearLayout;
    private TextView footTextView;
    private LinearLayout linearLayout;
    private Button submit;

    public FeedbackActivity() {
        super();
        total = 200;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = "意见反馈";
        setContentView(R.layout.feedback);
        initHeader();
        initView();
    }

    private void initView() {
        feedback_type = (LinearLayout) findViewById(R.id.feedback_type);
        footTextView = (TextView) findViewById(R.id.footTextView);
        feedback_type.setOnClickListener(this);
        feedEdit = (EditText) findViewById(R.id.feedEdit);
        phoneNumber = (EditText) findViewById(R.id.phoneNumber);
        countText = (TextView) findViewById(R.id.countText);
        feedtype = (TextView) findViewById(R.id.feedtype);
        orderidLLayout = (LinearLayout) findViewById(R.id.orderidLLayout);
        orderid = (EditText) findViewById(R.id.orderid);
        feedEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int length) {
                // Shows used and remaining characters: 30 typed gives "30/170", and 210 typed
                // gives "210/-10".
                countText.setText(s.length() + "/" + (total - s.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void initHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("意见反馈");
        textView.setVisibility(View.VISIBLE);

        // The header's right text acts as the submit action and is handled by the right_txt case
        // below.
        TextView rightTV = (TextView) findViewById(R.id.right_txt);
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setText("提交");
        rightTV.setOnClickListener(this);

        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This id belongs to the popup's confirm button, wired in initPopView. With no
            // category picked yet, feedbacktype is null and the label is cleared.
            case R.id.submit:
                dismissPopupWindow(feedbackPopupWindow);
                feedtype.setText(feedbacktype);
                // These strings must match the labels set in the radio listener exactly, or the
                // order-number row stays hidden.
                if ("订单意见".equals(feedbacktype) || "物流配送意见".equals(feedbacktype)) {
                    orderidLLayout.setVisibility(View.VISIBLE);
                } else {
                    orderidLLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.right_txt:
                mobile = phoneNumber.getText().toString();
                appContext.getScreenSize();
                desc = feedEdit.getText().toString().trim();
                // Whitespace-only input is rejected here, before any dialog or request.
                if (TextUtils.isEmpty(desc)) {
                    ToastUtil.showMessage(appContext, "请输入您的反馈意见");
                    return;
                } else {
                    loadingDailog = LoadingDailog.createLoadingDialog(FeedbackActivity.this, R.string.submiting);
                    loadingDailog.show();
                    // Of the form, only the trimmed description is passed to Api.addFeedbackInfo.
                    Api.addFeedbackInfo(desc, getAppContext(), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                                if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                                    Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    ToastUtil.showMessage(appContext, "反馈成功");
                                    // Clearing the text fires the watcher, which resets the
                                    // counter to "0/200".
                                    feedEdit.getText().clear();
                                }
                            } catch (JSONException e) {
                                ToastUtil.showMessage(appContext, "反馈失败");
                            } finally {
                                // Closes the dialog whether the reply parsed, reported an error or
                                // failed to parse.
                                loadingDailog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.showMessage(appContext, "网络异常");
                            loadingDailog.dismiss();
                        }
                    });

                }
                break;
            case R.id.feedback_type:
                showFeedPop();
                break;
            // Tapping the popup's outside area restores feedbacktype from the visible label,
            // dropping an unconfirmed radio choice, then closes.
            case R.id.offLinearLayout:
                feedbacktype = feedtype.getText().toString();
                dismissPopupWindow(feedbackPopupWindow);
                break;
            // The close icon does not restore feedbacktype, so an unconfirmed choice is still
            // applied by the next confirm.
            case R.id.offImageView:
                dismissPopupWindow(feedbackPopupWindow);
                break;
        }
    }

    /**
     * Sends the full set of device and form fields through Api.FeedBack; an empty reply is ignored
     * silently, and no loading dialog is used.
     */
    private void feedBack(String userid, String systemtype, String appversion, String mobileversion, String mobilesize, String mobile, String ordercode, String feedbacktype, String feedbackcontent) {
        Api.FeedBack(userid, systemtype, appversion, mobileversion, mobilesize, mobile, ordercode, feedbacktype, feedbackcontent, appContext, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                        if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                            Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showMessage(appContext, "反馈成功");
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showMessage(appContext, "反馈失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showMessage(appContext, "网络异常");
            }
        });
    }

    /**
     * 功能意见弹框
     */
    private void showFeedPop() {
        // footTextView stays visible while the popup is open and is hidden again by
        // dismissPopupWindow. The popup view is inflated anew each time, so no radio button is
        // shown checked even if feedbacktype still holds a value.
        footTextView.setVisibility(View.VISIBLE);
        View view = View.inflate(this, R.layout.popupwindow_feedback, null);
        initPopView(view);
        feedbackPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        feedbackPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Full-size popup placed at the top-left of the window that holds feedback_type, with a
        // transparent background.
        feedbackPopupWindow.showAtLocation(feedback_type, Gravity.TOP | Gravity.LEFT, 0, 0);
        bofangdonghua(view);
    }

    private void initPopView(View view) {
        feedback_group = (RadioGroup) view.findViewById(R.id.feedback_group);
        offLinearLayout = (LinearLayout) view.findViewById(R.id.offLinearLayout);
        offLinearLayout.setOnClickListener(this);
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        // Routed to onClick, which has no case for this id, so taps here do nothing and do not
        // reach the outside area.
        linearLayout.setOnClickListener(this);
        offImageView = (ImageView) view.findViewById(R.id.offImageView);
        offImageView.setOnClickListener(this);
        submit = (Button) view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        feedback_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to its label; an id not listed leaves feedbacktype
                // unchanged.
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case R.id.feedback_function:
                        feedbacktype = "功能意见";
                        break;
                    case R.id.feedback_page:
                        feedbacktype = "页面意见";
                        break;
                    case R.id.feedback_order:
                        feedbacktype = "订单意见";
                        break;
                    case R.id.feedback_logistics:
                        feedbacktype = "物流配送意见";
                        break;
                    case R.id.feedback_other:
                        feedbacktype = "其他意见";
                        break;
                }
            }
        });
    }

    /**
     * 播放动画
     */
    private void bofangdonghua(View view) {
        // Opening effect: alpha fades from 0.5 to 1 and scale grows from half to full size around
        // the view's centre (mode 1 is relative to self), both over 500 ms.
        AlphaAnimation aa = new AlphaAnimation(0.5F, 1.0F);
        aa.setDuration(500L);
        ScaleAnimation sa = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F);
        sa.setDuration(500L);
        // false lets each animation keep its own interpolator while they run together.
        AnimationSet as = new AnimationSet(false);
        as.addAnimation(aa);
        as.addAnimation(sa);
        view.startAnimation(as);
    }

    /**
     * The footer is hidden on every call; the popup is dismissed only if it exists and is showing,
     * so calls before the first open are harmless.
     */
    private void dismissPopupWindow(PopupWindow pw) {
        footTextView.setVisibility(View.GONE);
        if (null != pw && pw.isShowing()) {
            pw.dismiss();
        }
    }

}
