/*
 * Shows the details and progress of one after-sale request (refund, exchange or return), looked up
 * by the orderId extra. onCreate reads the id and calls loadData, which shows a loading dialog and
 * calls Api.FinanceRefund. The success callback fills the labels from the FinanceRefund object and
 * enables step indicators according to Status; the error callback only shows a toast. The dialog
 * is dismissed in a finally block, so it closes on every response path, including the early return
 * for an empty body.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import org.json.JSONException;
import org.json.JSONObject;

public class TuikuandanInfoActivity extends BaseActivity {
    /**
     * Null if the launching intent has no "orderId" extra; it is passed to the request as is.
     */
    String orderId;
    private LoadingDailog loadingDailog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuan_info);
        findViewById(R.id.back_imv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderId = getIntent().getStringExtra("orderId");
        loadData();
    }

    public final void loadData() {

        loadingDailog = LoadingDailog.createLoadingDialog(this, R.string.loading);
        loadingDailog.show();
        Api.FinanceRefund(orderId, appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    // An empty body leaves the screen at its layout defaults; the finally block
                    // still dismisses the dialog.
                    if (TextUtils.isEmpty(result))
                        return;
                    JSONObject jsonObjectResult = new JSONObject(result);
                    HttpApiHeader h = HttpApiHeader.parseObject(jsonObjectResult);
                    if (h.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, h.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // A missing FinanceRefund object throws a JSONException and shows the
                        // load-failure toast instead.
                        JSONObject jsonObject = jsonObjectResult.getJSONObject("FinanceRefund");

                        // Status "0" enables only the first step indicator, while "1" (approved)
                        // and "2" (refused) both enable all four. Any other value leaves every
                        // indicator at its layout state; the difference between "1" and "2" only
                        // shows in the refund caption below.
                        String status = JSONUtil.getString(jsonObject, "Status");
                        TextView textView2 = (TextView) findViewById(R.id.textView2);
                        textView2.setText("商家审核");
                        if ("0".equals(status)) {
                            findViewById(R.id.txt_status_1).setEnabled(true);
                        } else if ("1".equals(status)) {
                            //已通过
                            findViewById(R.id.txt_status_1).setEnabled(true);
                            findViewById(R.id.txt_status_2).setEnabled(true);
                            findViewById(R.id.txt_status_3).setEnabled(true);
                            findViewById(R.id.txt_status_4).setEnabled(true);
                        } else if ("2".equals(status)) {
                            //拒绝
                            findViewById(R.id.txt_status_1).setEnabled(true);
                            findViewById(R.id.txt_status_2).setEnabled(true);
                            findViewById(R.id.txt_status_3).setEnabled(true);
                            findViewById(R.id.txt_status_4).setEnabled(true);
                        }


                        String ReturnType = JSONUtil.getString(jsonObject, "ReturnType");
                        TextView txt_server_type = (TextView) findViewById(R.id.txt_server_type);
                        // ReturnType "3" (refund) hides step_3 and shows step_4 relabelled "3",
                        // making a three-step flow, and its caption becomes the failure text when
                        // Status is "2". "2" (exchange) changes the fourth caption to waiting for
                        // new goods; "1" (return) only sets the service type. Any other value
                        // leaves txt_server_type unchanged.
                        if ("3".equals(ReturnType)) {
                            //退款
                            findViewById(R.id.step_3).setVisibility(View.GONE);
                            findViewById(R.id.step_4).setVisibility(View.VISIBLE);
                            TextView step_4 = (TextView) findViewById(R.id.txt_status_4);
                            step_4.setText("3");
                            TextView textView4 = (TextView) findViewById(R.id.textView4);
                            if ("2".equals(status)) {
                                textView4.setText("退款失败");
                            } else {
                                textView4.setText("商家退款");
                            }
                            txt_server_type.setText("服务类型：退款");
                        } else if ("2".equals(ReturnType)) {
                            //换货
                            TextView textView4 = (TextView) findViewById(R.id.textView4);
                            textView4.setText("待发新货");
                            txt_server_type.setText("服务类型：换货");
                        } else if ("1".equals(ReturnType)) {
                            //退货
                            txt_server_type.setText("服务类型：退货");
                        }

                        TextView RefundUserName = (TextView) findViewById(R.id.RefundUserName);
                        RefundUserName.setText("购买商家：" + JSONUtil.getString(jsonObject, "RefundUserName"));

                        TextView txt_return_code = (TextView) findViewById(R.id.txt_return_code);
                        txt_return_code.setText("服务单号：" + JSONUtil.getString(jsonObject, "RefundNo"));

                        TextView txt_ReturnReason = (TextView) findViewById(R.id.txt_ReturnReason);
                        txt_ReturnReason.setText("问题描述：" + JSONUtil.getString(jsonObject, "RefundReason"));

                        TextView txt_OrderPayAmount = (TextView) findViewById(R.id.txt_OrderPayAmount);
                        String OrderPayAmount = JSONUtil.getString(jsonObject, "OrderPayAmount");
                        // An empty or null amount becomes "0.0" so Double.valueOf has a number to
                        // parse; a non-numeric string throws NumberFormatException, which the
                        // JSONException catch does not handle, though the finally block still
                        // runs.
                        if (TextUtils.isEmpty(OrderPayAmount))
                            OrderPayAmount = "0.0";
                        // "%.2f" rounds to two decimals using the default locale, so "12.5" is
                        // shown as 12.50.
                        txt_OrderPayAmount.setText("订单金额：¥" + String.format("%.2f", Double.valueOf(OrderPayAmount)));

                        TextView txt_return_amount = (TextView) findViewById(R.id.txt_return_amount);
                        String RefundAmount = JSONUtil.getString(jsonObject, "RefundAmount");
                        if (TextUtils.isEmpty(RefundAmount))
                            RefundAmount = "0.0";
                        txt_return_amount.setText("退款金额：¥" + String.format("%.2f", Double.valueOf(RefundAmount)));

                        TextView txt_DiffAmount = (TextView) findViewById(R.id.txt_DiffAmount);
                        // Returned balance = order amount − refund amount, for example 100.00 −
                        // 30.5 gives 69.50. It is negative when the refund exceeds the order.
                        txt_DiffAmount.setText("返还余额：¥" + String.format("%.2f", Double.valueOf(Double.valueOf(OrderPayAmount) - Double.valueOf(RefundAmount))));

                        TextView txt_return_remark = (TextView) findViewById(R.id.txt_return_remark);
                        txt_return_remark.setText("退款说明：" + JSONUtil.getString(jsonObject, "Remark"));

                        TextView txt_create_time = (TextView) findViewById(R.id.txt_create_time);
                        txt_create_time.setText("申请时间：" + JSONUtil.getString(jsonObject, "CreateTime"));


                    }
                } catch (JSONException e) {
                    loadingDailog.dismiss();
                    ToastUtil.showMessage(appContext, "获取信息失败");
                } finally {
                    loadingDailog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A transport failure shows a network-error toast, and the screen keeps its layout
                // defaults.
                loadingDailog.dismiss();
                ToastUtil.showMessage(appContext, "网络异常");

            }
        });
    }
}
