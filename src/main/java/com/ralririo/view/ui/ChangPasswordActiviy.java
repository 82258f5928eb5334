/*
 * Lets the logged-in user change their password. The submit handler checks the old password, the
 * new password, the confirmation and then that the two new entries match, in that order. It stops
 * at the first failure with a toast. Only when all checks pass does it show a loading dialog and
 * send the cached phone number with the old and new passwords through Api.editPwd. The dialog is
 * dismissed on every outcome, and a response code of zero shows a success toast and closes the
 * screen.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.ToastUtil;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangPasswordActiviy extends BaseActivity {

    private EditText txt_old_password;
    private EditText txt_new_password;
    private EditText txt_re_new_password;
    /**
     * A new dialog is created for each submission, and the response callbacks dismiss the instance
     * held here, so it is assigned before the request is sent.
     */
    private LoadingDailog loadingDailog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_password);
        initHeader();

        txt_old_password = (EditText) findViewById(R.id.txt_old_password);
        txt_new_password = (EditText) findViewById(R.id.txt_new_password);
        txt_re_new_password = (EditText) findViewById(R.id.txt_re_new_password);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time, so later edits are picked up.
                // TextUtils.isEmpty treats only null or zero-length text as empty, so
                // whitespace-only input passes these checks.
                String pswd = txt_old_password.getText().toString();
                if (TextUtils.isEmpty(pswd)) {
                    ToastUtil.showMessage(appContext, "请输入旧密码");
                } else {
                    String newpswd = txt_new_password.getText().toString();
                    if (TextUtils.isEmpty(newpswd)) {
                        ToastUtil.showMessage(appContext, "请输入新密码");
                    } else {
                        String renewpswd = txt_re_new_password.getText().toString();
                        if (TextUtils.isEmpty(renewpswd)) {
                            ToastUtil.showMessage(appContext, "请再次输入新密码");
                        } else {
                            // The comparison is exact and case-sensitive, so "abc" and "abc "
                            // differ and block submission.
                            if (!newpswd.equals(renewpswd)) {
                                ToastUtil.showMessage(appContext, "两次输入新密码不一致");
                            } else {
                                //修改
                                loadingDailog = LoadingDailog.createLoadingDialog(ChangPasswordActiviy.this, "密码修改中");
                                loadingDailog.show();
                                // The account is identified by the cached phone number, not by any
                                // field on this screen.
                                Api.editPwd(CacheLoginUtil.getPhoneNo(), pswd, newpswd, appContext, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject loginJson = new JSONObject(response);
                                            // 解析Json数据,解析平台返回的数据
                                            HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
                                            // Success means a code of exactly zero. Any other code
                                            // shows the server's own message and keeps the screen
                                            // open, so the user can submit again.
                                            if (httpApiHeader.getCode() == 0) {
                                                ToastUtil.showMessage(appContext, "修改成功");
                                                finish();
                                            } else {
                                                ToastUtil.showMessage(appContext, httpApiHeader.getMessage());
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            ToastUtil.showMessage(appContext, "修改失败");
                                        } finally {
                                            loadingDailog.dismiss();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Network failures never reach the finally block above, so
                                        // this listener dismisses the dialog itself.
                                        ToastUtil.showMessage(appContext, "修改失败");
                                        loadingDailog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }


    public void initHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("修改密码");
        textView.setVisibility(View.VISIBLE);
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
