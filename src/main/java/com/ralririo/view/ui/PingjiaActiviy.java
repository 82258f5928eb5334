/*
 * Collects and submits a product review for one item of an order. onCreate reads the serialized
 * Order and OrderGoods extras, shows the order number, time, product image and name, and wires up
 * the submit button. On submit, the star rating, the anonymity choice and the review text are sent
 * with Api.addGoodsReview. Result code 0 finishes the activity with RESULT_OK. A server error
 * message, a parse failure or a network error leaves the filled form on screen.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Order;
import com.ralririo.view.bean.OrderGoods;
import com.ralririo.view.common.ToastUtil;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import org.json.JSONException;
import org.json.JSONObject;

public class PingjiaActiviy extends BaseActivity {

    /**
     * Both extras are required: onCreate reads them with no null check before showing their
     * fields.
     */
    private Order order;
    private OrderGoods orderGoods;
    private LoadingDailog loadingDailog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia);
        initHeader();
        order = (Order) getIntent().getSerializableExtra("order");
        orderGoods = (OrderGoods) getIntent().getSerializableExtra("orderGoods");

        TextView order_code_txt = (TextView) findViewById(R.id.order_code_txt);
        TextView order_time_txt = (TextView) findViewById(R.id.order_time_txt);
        NetworkImageView goods_imv = (NetworkImageView) findViewById(R.id.goods_imv);
        TextView product_name_txt = (TextView) findViewById(R.id.product_name_txt);
        order_code_txt.setText(order.getOrderNo());
        order_time_txt.setText(order.getOrderTimes());
        // The product image is loaded through the application-wide ImageLoader from AppContext.
        goods_imv.setImageUrl(orderGoods.getProductImg(), AppContext.appContext.getImageLoader());
        product_name_txt.setText(orderGoods.getProductName());
        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
                // The cast drops any fraction, so a rating of 3.5 stars is sent as "3".
                int grade = (int) ratingBar.getRating();
                // Anonymity is sent as "1" when the radio button is checked and "0" otherwise.
                int isAnonymous = 0;
                RadioButton isAnonymousRbt = (RadioButton) findViewById(R.id.isAnonymous);
                if (isAnonymousRbt.isChecked()) {
                    isAnonymous = 1;
                }
                EditText reviewContent = (EditText) findViewById(R.id.reviewContent);

                // The dialog is kept in a field so that both the response listener's finally block
                // and the error listener can dismiss it.
                loadingDailog = LoadingDailog.createLoadingDialog(PingjiaActiviy.this, "提交中...");
                loadingDailog.show();
                // The product code comes from the item and the order id from the order; the
                // constant "0", the grade and the anonymity flag are all sent as strings built by
                // concatenation.
                Api.addGoodsReview(orderGoods.getProductCode(), order.getOrderId(), "0", "" + grade, "" + isAnonymous, reviewContent.getText().toString(), appContext, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(jsonObject);
                            // Result code 0 means the review was stored; any other code shows the
                            // server's message and keeps the form open.
                            if (httpApiHeader.getCode().intValue() == 0) {
                                ToastUtil.showMessage(appContext, "提交成功");
                                PingjiaActiviy.this.setResult(Activity.RESULT_OK);
                                PingjiaActiviy.this.finish();
                            } else {
                                Toast.makeText(appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                            // Returning from the catch block still runs finally, so the dialog is
                            // closed on every parse outcome.
                            return;
                        } finally {
                            // This finally runs on success too, after finish has been requested,
                            // so no response path leaves the dialog showing.
                            loadingDailog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error closes the dialog and shows a message; the form stays
                        // filled for a retry.
                        loadingDailog.dismiss();
                        Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    public void initHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("商品评价");
        textView.setVisibility(View.VISIBLE);
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the back arrow sets no result, so the caller receives Android's
                // default RESULT_CANCELED.
                PingjiaActiviy.this.finish();
            }
        });
    }
}
