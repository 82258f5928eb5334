/*
 * Shows one order's details. The order number from the launching intent drives a request on every
 * resume. A worker thread parses the reply into an OrderDetail and its goods list, and a
 * main-looper handler fills the views from both. Goods rows are inflated into a linear layout and
 * cached by position, so a reload reuses them. The handler also fills payPrice, orderId and
 * businessId, which the pay button's click reads to open the cashier.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.NumMath;
import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.ConfirmReceipt;
import com.ralririo.view.bean.OrderDetail;
import com.ralririo.view.bean.OrderDetailGoods;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.module.goodsdetail.GoodsDetailActivity;
import com.ralririo.view.module.settlement.cashier.CashierActivity;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

    private TextView txt_mj_price;
    private TextView txt_yhq_price;
    private Button pay;
    private String payPrice;
    private TextView integral;
    private TextView address, name, mobile;
    private TextView payment_type, deliver_type, invoice_title, order_status,
            txt_order_time, order_code, txt_remark, pay_price, deliver_status,
            deliver_address, deliver_time, invoice_content;
    private TextView payment_plan;
    private TextView goods_count, goods_total_price;
    private TextView total_price, transportation_price;

    /**
     * orderNo comes from the "ORDER_NO" extra and keys both the detail request and confirm
     * receipt. status comes from "STATUS" and is filled from the parsed status name when the extra
     * is absent or empty.
     */
    private String orderNo, status, payWay, orderId, businessId;

    /**
     * Written by the worker thread in parse and read on the main thread by the handler and
     * cancleOrder. It stays null until the first successful parse, which cancleOrder checks before
     * sending.
     */
    private OrderDetail orderDetail;

    private LinearLayout goodslistLayout;
    private LinearLayout payment_plan_contain;
    private LinearLayout deliver_address_contain;

    /**
     * confirm_receipt is assigned the same Button as pay in initView, so changing one changes the
     * other.
     */
    private Button cancle_order, confirm_receipt;

    /**
     * The goods list from the latest handler message; it is replaced by each message, including
     * with null.
     */
    List<OrderDetailGoods> orderDetailGoodsList;

    private static final int SUCCESS = 0;
    private static final int ERROR = 0;

    private static final int QUERY_ORDER_DEATAIL = 2;
    private static final int HANDLER_PAY_SUCCESS = 3;
    private static final int HANDLER_PAY_ERROR = 4;

    private LoadingDailog loadingDailog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitle = "订单详情";
        setContentView(R.layout.activity_order_detail);
        // Both extras may be absent. A null orderNo is still passed to the detail request
        // unchanged.
        orderNo = getIntent().getStringExtra("ORDER_NO");
        status = getIntent().getStringExtra("STATUS");
        // Must exist before the handler's first message, because addView reads it for every goods
        // row.
        listView = new ArrayList<View>();
        loadingDailog = LoadingDailog.createLoadingDialog(this);

        initView();
        initHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the details each time the page returns to
        // the foreground, for example after CashierActivity closes.
        loadData();
    }

    /**
     * 初始化顶部
     */
    public void initHeader() {
        TextView titleText = (TextView) findViewById(R.id.headerTitle);
        titleText.setText("订单详情");

        View backImv = findViewById(R.id.headerBack);
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                OrderDetailActivity.this.finish();
            }
        });
    }

    private void initView() {
        payment_plan = (TextView) findViewById(R.id.payment_plan);
        order_status = (TextView) findViewById(R.id.order_status);
        txt_order_time = (TextView) findViewById(R.id.txt_order_time);
        pay_price = (TextView) findViewById(R.id.pay_price);
        deliver_status = (TextView) findViewById(R.id.deliver_status);
        deliver_address = (TextView) findViewById(R.id.deliver_address);
        deliver_address_contain = (LinearLayout) findViewById(R.id.deliver_address_contain);
        txt_remark = (TextView) findViewById(R.id.txt_remark);
        goods_count = (TextView) findViewById(R.id.goods_count);
        goods_total_price = (TextView) findViewById(R.id.goods_total_price);
        order_code = (TextView) findViewById(R.id.order_code);
        total_price = (TextView) findViewById(R.id.total_price_txt);
        integral = (TextView) findViewById(R.id.integral);
        txt_mj_price = (TextView) findViewById(R.id.txt_mj_price);
        txt_yhq_price = (TextView) findViewById(R.id.txt_yhq_price);
        transportation_price = (TextView) findViewById(R.id.transportation_price);
        name = (TextView) findViewById(R.id.name);
        address = (TextView) findViewById(R.id.address);
        mobile = (TextView) findViewById(R.id.mobile);
        payment_type = (TextView) findViewById(R.id.payment_type);
        payment_plan_contain = (LinearLayout) findViewById(R.id.payment_plan_contain);
        deliver_type = (TextView) findViewById(R.id.deliver_type);
        deliver_time = (TextView) findViewById(R.id.deliver_time);
        invoice_title = (TextView) findViewById(R.id.invoice_title);
        invoice_content = (TextView) findViewById(R.id.invoice_content);
        goodslistLayout = (LinearLayout) findViewById(R.id.goods_list);
        pay = (Button) findViewById(R.id.operator);
        // Aliasing means confirmReceipt's relabelling changes the text of the pay button itself.
        confirm_receipt = pay;
        cancle_order = (Button) findViewById(R.id.cancel_order);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payPrice, orderId and businessId are null until the handler has handled a loaded
                // order. orderId is the order number parsed from the reply, sent under the
                // "orderNo" key.
                Intent intent = new Intent(OrderDetailActivity.this, CashierActivity.class);
                intent.putExtra("payPrice", payPrice);
                intent.putExtra("orderNo", orderId);
                intent.putExtra("BusinessId", businessId);
                intent.putExtra("payWay", "在线支付");
                startActivity(intent);
            }
        });

    }

    /**
     * 取消订单
     */
    public final void cancleOrder() {
        // Without a loaded order there is no number to cancel, so the call silently does nothing.
        if (orderDetail != null) {
            loadingDailog.show();
            Api.cancelOrder(CacheLoginUtil.getToken(), orderDetail.getOrderNo(), appContext,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The dialog is dismissed before any parsing, so it closes even
                                // when the JSON fails. An empty response closes it and shows
                                // nothing else.
                                loadingDailog.dismiss();
                                if (!TextUtils.isEmpty(response)) {
                                    JSONObject jsonObject = new JSONObject(response);
                                    HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(jsonObject);
                                    if (httpApiHeader.getCode() != HttpApiHeader.CODE_NORMAL) {
                                        Toast.makeText(appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(appContext, "订单已取消", Toast.LENGTH_SHORT).show();
                                        // On a normal code the pay button is hidden, since a
                                        // cancelled order can no longer be paid.
                                        pay.setVisibility(View.GONE);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(OrderDetailActivity.this.appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError arg0) {
                            loadingDailog.dismiss();
                            ToastUtil.showMessage(appContext, "网络异常");
                        }
                    });

        }
    }

    /**
     * 确认收货
     */
    public final void confirmReceipt() {
        loadingDailog.show();
        // Uses the intent's orderNo rather than orderDetail, so it does not depend on the details
        // having loaded.
        Api.confirmReceipt(CacheLoginUtil.getToken(), orderNo, appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDailog.dismiss();
                ConfirmReceipt confirmReceipt = JsonUtil.parseJsonToBean(response, ConfirmReceipt.class);
                // Success needs both a parsed bean and header code 0. A reply that does not parse
                // yields null and is reported as failure.
                if (confirmReceipt != null && confirmReceipt.getHeader().getCode() == 0) {
                    com.ralririo.view.utils.ToastUtil.showToast("以成功确认收货");
                    // confirm_receipt is the pay button, so this relabels the operator button.
                    confirm_receipt.setText("已收货");
                } else {
                    com.ralririo.view.utils.ToastUtil.showToast("确认收货失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDailog.dismiss();
                com.ralririo.view.utils.ToastUtil.showToast("确认收货失败");
            }
        });

    }

    /**
     * 请求订单详情
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SUCCESS) {
                // The handler fills the views only when this list is non-null. Otherwise it only
                // dismisses the loading dialog at the end.
                orderDetailGoodsList = (List<OrderDetailGoods>) msg.obj;
                if (orderDetailGoodsList != null) {
                    goods_count.setText("商品数量" + orderDetailGoodsList.size()
                            + "件");
                    goods_total_price.setText("¥"
                            + orderDetail.getOrderProductPrice());

                    order_code.setText("订单编号：" + orderNo);
                    payment_type.setText(orderDetail.getPayTypeName());


                    // The plan row is hidden when pay type is "1", which the inline comment calls
                    // cash on delivery, or when there is no online payment name. Otherwise it is
                    // shown with that name.
                    if (TextUtils.equals(orderDetail.getPayType(), "1") || TextUtils.isEmpty(orderDetail.getNetPayIDName())) {
                        //如果是货到付款  或者 支付方式没有 则隐藏
                        payment_plan_contain.setVisibility(View.GONE);
                    } else {
                        payment_plan_contain.setVisibility(View.VISIBLE);
                        //否则显示支付方式
                        payment_plan.setText(orderDetail.getNetPayIDName());
                    }

                    total_price.setText("¥" + orderDetail.getOrderTotalPrice());
                    integral.setText(orderDetail.getPoint());

                    txt_yhq_price.setText("-¥" + orderDetail.getOrderCardPrice());
                    txt_mj_price.setText("-¥" + orderDetail.getOrderActivityPrice());

                    transportation_price.setText("¥"
                            + orderDetail.getOrderPostPrice());


                    order_status.setText(orderDetail.getOrderStatsName());

                    txt_order_time.setText("下单时间：" + orderDetail.getOrderTimes());
                    name.setText("收货人：" + orderDetail.getConsignee());
                    mobile.setText("联系电话：" + orderDetail.getMobile());
                    address.setText("收货人地址：" + orderDetail.getAddress());
                    txt_remark.setText("买家留言：" + orderDetail.getRemark());
                    deliver_status.setText(orderDetail.getDeliveryStateName());
                    pay_price.setText("¥" + orderDetail.getActMoney());
                    TextView yue_txt = (TextView) findViewById(R.id.yue_txt);
                    yue_txt.setText("-¥" + orderDetail.getOrderPreDepositPrice());
                    // With an empty TimeSpan the countdown stays 0 and renders "0:00:00", but the
                    // row is hidden further down.
                    double endtime = 0.0;
                    //如果不为空
                    if (!TextUtils.isEmpty(orderDetail.getTimeSpan())) {
                        endtime = Double.valueOf(orderDetail.getTimeSpan());
                    }
                    //距离天
                    int day = (int) (endtime / (24.0 * 60 * 60));
                    //距离小时
                    int hour = (int) ((endtime - day * 60.0 * 60 * 24) / 3600);
                    //距离分钟
                    int min = (int) ((endtime - day * 60.0 * 60 * 24 - hour * 60 * 60) / 60);
                    //距离秒
                    int sec = (int) (endtime - day * 60.0 * 60 * 24 - hour * 60 * 60 - min * 60);
                    // Hours are unpadded, while minutes and seconds get a leading zero when they
                    // are one digit. For example, 3725 seconds gives day 0, hour 1, min 2 and sec
                    // 5, which reads "1:02:05".
                    String h = hour + "";
                    String m = (min + "").length() != 2 ? "0" + min : min + "";
                    String se = (sec + "").length() != 2 ? "0" + sec : sec + "";
                    String txt = "";
                    // Days lead when there are any, then hours, minutes and seconds: 93784 seconds
                    // read "1天2:03:04".
                    if (day != 0) {
                        txt += day + "天";
                    }
                    txt = txt + h + ":" + m + ":" + se;
                    TextView txt_timeSpan = (TextView) findViewById(R.id.txt_timeSpan);
                    // The countdown row shows only for a non-empty, non-zero TimeSpan. The string
                    // is parsed again here with Double.valueOf.
                    if (TextUtils.isEmpty(orderDetail.getTimeSpan())
                            || Double.valueOf(orderDetail.getTimeSpan()) == 0.0) {
                        findViewById(R.id.ll_daojishi).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.ll_daojishi).setVisibility(View.VISIBLE);
                        txt_timeSpan.setText(txt);
                    }


                    TextView txt_shoudan_price = (TextView) findViewById(R.id.txt_shoudan_price);
                    // The row is hidden when the price is absent or parses to zero. Otherwise only
                    // its text is set, so its visibility comes from the layout.
                    if (orderDetail.getShouDanLiJianPrice() == null || Double.valueOf(orderDetail.getShouDanLiJianPrice()) == 0.0) {
                        findViewById(R.id.ll_shoudan).setVisibility(View.GONE);
                    } else {
                        txt_shoudan_price.setText("¥" + orderDetail.getShouDanLiJianPrice());

                    }



                    deliver_type.setText(orderDetail.getPostTypeName());
                    if (TextUtils.equals(orderDetail.getPostType(), "1")) {
                        //配送方式， 1：配送，2：自提
                        //如果是配送  自提地址 则隐藏
                        deliver_address_contain.setVisibility(View.GONE);
                    } else {
                        //否则 则显示自提地址
                        deliver_address_contain.setVisibility(View.VISIBLE);
                        deliver_address.setText(orderDetail.getZTAddress());
                    }
                    deliver_time.setText(orderDetail.getTimesRequest());

                    String title = orderDetail.getTitle();
                    if (StringUtils.isEmpty(title)) {
                        title = "无";
                    }
                    invoice_title.setText(title);
                    // The cashier gets the order total price, which is a different getter from
                    // ActMoney shown in pay_price.
                    payPrice = orderDetail.getOrderTotalPrice();
                    orderId = orderDetail.getOrderNo();
                    businessId = orderDetail.getBusinessId();

                    // Each item's ProductNum is parsed with Integer.valueOf and added to goodsNum.
                    // Row i is then filled or reused by addView.
                    if (orderDetailGoodsList != null) {
                        int size = orderDetailGoodsList.size();
                        for (int i = 0; i < size; i++) {
                            goodsNum += Integer.valueOf(orderDetailGoodsList.get(i).getProductNum());
                            addView(orderDetailGoodsList.get(i), i);
                        }
                    }

                    //待支付  显示  立即支付按钮
                    if (TextUtils.equals(orderDetail.getOrderStats(), "1")) {
                        pay.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(orderDetail.getOrderStats(), "34")) {
                    }
                    if (TextUtils.equals(orderDetail.getOrderStats(), "5")) {
                    }

                }
            } else if (msg.what == ERROR) {
            }
            // Runs for every message, so any handled message closes the loading dialog.
            loadingDailog.dismiss();
        }

    };

    /**
     * Running total of item quantities, added to in the handler's goods loop.
     */
    private int goodsNum;

    /**
     * Rows inflated so far, where index i holds the row for goods position i across reloads.
     */
    private List<View> listView;

    /**
     * Reuses the cached row when position is within listView. Otherwise it inflates a row, tags it
     * with a HolderView, appends it to goodslistLayout and caches it. For example, the first call
     * at position 0 has size 0, and -1 >= 0 is false, so it inflates.
     */
    public final void addView(final OrderDetailGoods goods, int position) {
        View view = null;
        if (listView.size() - 1 >= position) {
            view = listView.get(position);
        }
        HolderView holderView = null;
        if (view == null) {
            view = LayoutInflater.from(appContext).inflate(
                    R.layout.order_detail_goods_item, null);
            holderView = new HolderView(view);
            view.setTag(holderView);
            goodslistLayout.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            listView.add(view);
        } else {
            holderView = (HolderView) view.getTag();
        }
        String imgUrl = goods.getProductImg();
        if (imgUrl.startsWith("/")) {
            imgUrl.replaceFirst("/", "");
        }

        // Loads the product image through the app's image loader, with a default drawable set for
        // the row.
        holderView.goods_imv.setImageUrl(goods.getProductImg(),
                appContext.getImageLoader());
        holderView.goods_imv.setDefaultImageResId(R.drawable.default_list_100_100);
        // Quantity and packing name are joined with no separator.
        holderView.count_txt.setText(goods.getProductNum()
                + goods.getPackingName());
        holderView.price_txt.setText(NumMath.fomartprice(goods
                .getProductPrice()));
        holderView.title_txt.setText(goods.getProductName());
        // Tapping a row opens GoodsDetailActivity with the product code under the "code" extra.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("code", goods.getProductCode());
                intent.setClass(OrderDetailActivity.this,
                        GoodsDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Holds the four child views of one goods row and is stored as the row's tag, so reuse skips
     * the findViewById lookups.
     */
    public class HolderView {
        public NetworkImageView goods_imv;
        public TextView title_txt;
        public TextView price_txt;
        public TextView count_txt;

        public HolderView(View view) {
            this.goods_imv = (NetworkImageView) view
                    .findViewById(R.id.goods_imv);
            this.title_txt = (TextView) view.findViewById(R.id.title_txt);
            this.price_txt = (TextView) view.findViewById(R.id.price_txt);
            this.count_txt = (TextView) view.findViewById(R.id.count_txt);
        }
    }

    /**
     * The loading dialog shown here is closed by the handler. On success the JSON goes to parse;
     * on failure a toast is shown and ERROR is sent straight to the handler.
     */
    public final void loadData() {
        loadingDailog.show();
        LocalApi.getInstall(appContext).getUserOrderInfo(orderNo, appContext,
                new LocalApi.Listener() {
                    @Override
                    public void onResponseResult(final JSONObject jsonObject) {

                        parse(jsonObject);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        Toast.makeText(OrderDetailActivity.this.appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(ERROR);
                    }
                });

    }

    /**
     * Parsing runs on a new thread, and its result reaches the views only through a Message sent
     * to the main-looper handler.
     */
    public final void parse(final JSONObject jsonObject) {
        new Thread() {
            @Override
            public void run() {
                // Prepares a Looper on this worker thread because the toasts below are created
                // here, and Toast needs a Looper on its calling thread.
                Looper.prepare();
                Message message = new Message();
                try {
                    HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(jsonObject);
                    // Header code 0 means success. The "OrderInfo" object is then parsed, and the
                    // goods are parsed from its product list.
                    if (httpApiHeader.getCode() == 0) {
                        JSONObject orderInfoJson = jsonObject.getJSONObject("OrderInfo");
                        TTLog.e("订单详情数据orderInfoJson:   ", orderInfoJson.toString());
                        orderDetail = OrderDetail.parseJson(orderInfoJson);
                        TTLog.e("订单详情数据OrderDetail:   ", orderDetail.toString());

                        if (TextUtils.isEmpty(status)) {
                            status = orderDetail.getOrderStatsName();
                        }
                        List<OrderDetailGoods> orderDetailGoodsList = OrderDetailGoods.parseArrayJson(orderDetail.getProductList());
                        message.obj = orderDetailGoodsList;
                        message.what = SUCCESS;
                    } else {
                        Toast.makeText(OrderDetailActivity.this.appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();
                        message.what = ERROR;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(OrderDetailActivity.this.appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                    // Even after this return, the finally block still sends the message. Its what
                    // keeps the default 0 and its obj is null, so the handler skips filling views
                    // and just dismisses the dialog.
                    return;
                } finally {
                    OrderDetailActivity.this.handler.sendMessage(message);
                }
            }

        }.start();
    }

}
