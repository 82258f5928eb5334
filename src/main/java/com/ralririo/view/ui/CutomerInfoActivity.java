/*
 * Shows the progress and summary of one return order. loadData reads the Customer passed in the
 * intent and requests that order's record by its return order id while a loading dialog is shown.
 * On a normal response, the first record drives two things: which step labels are enabled, and the
 * product, code, amount, reason and time texts. Network errors, JSON errors and non-normal header
 * codes each end in a toast. The dialog is closed on every path through the callbacks.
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
import com.ralririo.view.bean.Customer;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务单详情
 */
public class CutomerInfoActivity extends BaseActivity {
    /**
     * Created and shown in loadData, then dismissed from the response callbacks, so loadData has
     * to run before either callback can use it.
     */
    private LoadingDailog loadingDailog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_info);
        findViewById(R.id.back_imv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loading starts only after setContentView, because the callbacks look up every view in
        // activity_customer_info.
        loadData();


    }

    public final void loadData(){
        // The caller must supply a Customer under the "customer" extra. Only its return order id
        // is read here; every displayed field comes from the server's record instead.
        Customer customer= (Customer) getIntent().getSerializableExtra("customer");
        loadingDailog = LoadingDailog.createLoadingDialog(this, R.string.loading);
        loadingDailog.show();
        // The success and error listeners each dismiss loadingDailog, so the dialog closes whether
        // or not the request reaches the server.
        Api.saleReturnList(customer.getReturnOrder_Id(),appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String res) {
                try {
                    // An empty body shows nothing. The return still passes through the finally
                    // block, so the dialog is dismissed.
                    if (TextUtils.isEmpty(res)) {
                        return;
                    }
                    JSONObject object = new JSONObject(res);
                    HttpApiHeader header = HttpApiHeader.parseObject(object);
                    if (header.getCode() == HttpApiHeader.CODE_NORMAL) {
                        // Only the first record is shown. A null or empty list leaves the layout
                        // in its initial state.
                        List<Customer> list=Customer.paraseArray(object);
                        if(list!=null&&list.size()!=0) {
                            Customer customer=list.get(0);
                            // Each state enables a leading run of step labels: "1" enables step 1;
                            // "2", "6" and "7" enable steps 1–2; "3" enables steps 1–3; "4" and
                            // "5" enable steps 1–4. Any other value enables none.
                            if("1".equals(customer.getOrderState())){
                                findViewById(R.id.txt_status_1).setEnabled(true);
                            }else if("2".equals(customer.getOrderState())){
                                findViewById(R.id.txt_status_1).setEnabled(true);
                                findViewById(R.id.txt_status_2).setEnabled(true);
                            }else if("6".equals(customer.getOrderState())){
                                findViewById(R.id.txt_status_1).setEnabled(true);
                                findViewById(R.id.txt_status_2).setEnabled(true);
                            }else if("7".equals(customer.getOrderState())){
                                findViewById(R.id.txt_status_1).setEnabled(true);
                                findViewById(R.id.txt_status_2).setEnabled(true);
                            }else if("3".equals(customer.getOrderState())){
                                findViewById(R.id.txt_status_1).setEnabled(true);
                                findViewById(R.id.txt_status_2).setEnabled(true);
                                findViewById(R.id.txt_status_3).setEnabled(true);
                            }else if("4".equals(customer.getOrderState())){
                                findViewById(R.id.txt_status_1).setEnabled(true);
                                findViewById(R.id.txt_status_2).setEnabled(true);
                                findViewById(R.id.txt_status_3).setEnabled(true);
                                findViewById(R.id.txt_status_4).setEnabled(true);
                            }else if("5".equals(customer.getOrderState())){
                                findViewById(R.id.txt_status_1).setEnabled(true);
                                findViewById(R.id.txt_status_2).setEnabled(true);
                                findViewById(R.id.txt_status_3).setEnabled(true);
                                findViewById(R.id.txt_status_4).setEnabled(true);
                            }

                            // Return type "3" hides step 3, shows step 4, renumbers step 4's label
                            // to "3" and renames it to merchant refund, so the indicator reads as
                            // three steps. Type "2" keeps the layout and only renames textView4 to
                            // awaiting new goods. Type "1" leaves everything as laid out.
                            if("3".equals(customer.getReturnType())){
                                findViewById(R.id.step_3).setVisibility(View.GONE);
                                findViewById(R.id.step_4).setVisibility(View.VISIBLE);
                                TextView txt_status_4= (TextView) findViewById(R.id.txt_status_4);
                                txt_status_4.setText("3");
                                TextView textView4= (TextView) findViewById(R.id.textView4);
                                textView4.setText("商家退款");
                            }else if("2".equals(customer.getReturnType())){
                                TextView textView4= (TextView) findViewById(R.id.textView4);
                                textView4.setText("待发新货");
                            }else if("1".equals(customer.getReturnType())){
                            }

                            TextView txt_product_name = (TextView) findViewById(R.id.txt_product_name);
                            txt_product_name.setText("商品：" + customer.getProduct_Name());

                            TextView txt_server_type = (TextView) findViewById(R.id.txt_server_type);
                            txt_server_type.setText("服务类型：" + customer.getReturnTypeName());

                            TextView txt_order_code = (TextView) findViewById(R.id.txt_order_code);
                            txt_order_code.setText("订单号：" + customer.getOriginalOrdersCode());

                            TextView txt_return_code = (TextView) findViewById(R.id.txt_return_code);
                            txt_return_code.setText("退货单号：" + customer.getReturnOrder_Code());

                            TextView txt_OrderPayAmount = (TextView) findViewById(R.id.txt_OrderPayAmount);
                            // An empty amount becomes "0.0" before Double.valueOf parses it. For
                            // example, "" prints ¥0.00 and "12.5" prints ¥12.50; the same
                            // defaulting is repeated for the refund and balance amounts below.
                            String s3 = customer.getOrderPayAmount();
                            if (TextUtils.isEmpty(s3)) {
                                s3 = "0.0";
                            }
                            txt_OrderPayAmount.setText("订单金额：¥" + String.format("%.2f", Double.valueOf(s3)));

                            TextView txt_return_amount = (TextView) findViewById(R.id.txt_return_amount);
                            String s1 = customer.getSumRefundMoney();
                            if (TextUtils.isEmpty(s1)) {
                                s1 = "0.0";
                            }
                            txt_return_amount.setText("退款金额：¥" + String.format("%.2f", Double.valueOf(s1)));

                            TextView txt_DiffAmount = (TextView) findViewById(R.id.txt_DiffAmount);
                            String s2 = customer.getDiffAmount();
                            if (TextUtils.isEmpty(s2)) {
                                s2 = "0.0";
                            }
                            txt_DiffAmount.setText("返还余额：¥" + String.format("%.2f", Double.valueOf(s2)));

                            TextView txt_ReturnReason = (TextView) findViewById(R.id.txt_ReturnReason);
                            txt_ReturnReason.setText("问题描述：" + customer.getReturnReason());

                            TextView txt_create_time = (TextView) findViewById(R.id.txt_create_time);
                            txt_create_time.setText("申请时间：" + customer.getCreateDate());

                        }
                    }else{
                        // A non-normal header code shows the server's message and renders nothing
                        // from the body.
                        Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse failure shows a generic failure toast. The finally block below also
                    // dismisses the dialog.
                    loadingDailog.dismiss();
                    ToastUtil.showMessage(appContext, "获取信息失败");
                } finally {
                    // Runs after every outcome of the success callback, including the early return
                    // for an empty body, so the dialog never stays open once a response arrives.
                    loadingDailog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network-level error never reaches onResponse, so the dialog has to be closed
                // here as well.
                loadingDailog.dismiss();
                ToastUtil.showMessage(appContext, "网络异常");
            }
        });
    }


}
