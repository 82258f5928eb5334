/*
 * Shows the signed-in user's orders of one type as a paged list, with row actions that depend on
 * each order's status name. The order type id and title arrive as intent extras. initView reads
 * them and builds the header and the list, then onResume loads the first page through
 * Api.getUserOrderList. After that, a scroll listener requests later pages and a pull-down header
 * requests a refresh. The list view's tag holds the paging state shared by the scroll listener and
 * the response handlers. OrderListAdapter binds each order to a recycled row and maps its status
 * name to a type code, on which the row buttons route to logistics, refund, payment, cancellation
 * or goods screens.
 */
package com.ralririo.view.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.Order;
import com.ralririo.view.bean.OrderGoods;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.module.settlement.cashier.CashierActivity;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.ui.weget.PullToRefreshView;
import com.ralririo.view.ui.weget.PullToRefreshView.OnFooterRefreshListener;
import com.ralririo.view.ui.weget.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener only for the header's right text; the header and footer refresh
 * callbacks come from PullToRefreshView.
 */
public class MyOrderActivtiy extends BaseActivity implements OnClickListener, OnHeaderRefreshListener, OnFooterRefreshListener {
    /**
     * 订单信息
     */
    public static final String ORDER_CANCELLED="5";
    /**
     * These are the order type ids sent to Api.getUserOrderList. MY_ORDER selects the full list
     * and ORDER_CANCELLED is used by the cancelled-orders link in onClick.
     */
    public static final String PENDING_PAYMENT="1";
    public static final String PENDING_DELIVER="2";
    public static final String PENDING_RECEIVED="3";
    public static final String PENDING_EVALUATION="4";
    public static final String MY_ORDER="7";
    /**
     * Load modes passed to loadData: REFRESH_LIST replaces the list starting from page 0,
     * MORE_LIST appends the next page.
     */
    private static final int MORE_LIST = 1;
    private static final int REFRESH_LIST = 0;
    /**
     * States kept in orderLv's tag. The scroll listener starts a page load only while the tag
     * reads LISTVIEW_DATA_MORE, and it sets LOADING first so further scroll events cannot start a
     * second request.
     */
    private static final int LISTVIEW_DATA_LOADING=0;//正在加载数据
    private static final int LISTVIEW_DATA_MORE=1;//可加载更多
    private static final int LISTVIEW_DATA_COMPLET=2;//数据加载完成
    private static final int HANDLER_PAY_SUCCESS=3;//支付成功
    private static final int HANDLER_PAY_ERROR=4;//支付失败
    private List<Order> orderList;
    private PullToRefreshView pull_refresh_view;
    private RelativeLayout nullRL;
    private ListView orderLv;
    private LoadingDailog loadingDailog;
    private String orderTypeid;
    private String orderTypeName;
    /**
     * Type code of the row being bound; getView writes it and copies it onto each Order. Because
     * it is a field, a status with no branch in getView keeps the code left by the row bound just
     * before.
     */
    private String type = "0";
    private OrderListAdapter adapter;
    /**
     * True after this instance has launched the cancelled-orders view; onResume uses it to put
     * orderTypeid back to MY_ORDER.
     */
    private boolean iscansel=false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onClick overwrote orderTypeid with ORDER_CANCELLED before starting the new instance, so
        // on return it is reset here to the full list. Only the id is restored; orderTypeName
        // keeps the cancelled title.
        if (iscansel) {
            orderTypeid=MY_ORDER;
            iscansel=false;
        }
        // The first load happens here, since onCreate only builds views; every return to this
        // screen reloads page 0.
        loadData(REFRESH_LIST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * orderTypeid must already be set, because equals is called on it and a missing orderTypeid
     * extra would throw here. The cancelled-orders link is added only on the all-orders view.
     */
    public void initHeader() {
        TextView textView= (TextView) findViewById(R.id.title_txt);
        textView.setText(orderTypeName);
        textView.setVisibility(View.VISIBLE);
        if (orderTypeid.equals(MY_ORDER)) {
            TextView rightTV= (TextView) findViewById(R.id.right_txt);
            rightTV.setOnClickListener(this);
            rightTV.setVisibility(View.VISIBLE);
            rightTV.setText("取消的订单");
            rightTV.setTextColor(getResources().getColor(R.color.grey_03));
        }

        ImageView backImv= (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // Runs from onCreate and again from onNewIntent, so each call rereads the extras and
        // creates a fresh list and adapter.
        title="订单列表";
        Intent intent=getIntent();
        orderTypeid=intent.getStringExtra("orderTypeid");
        orderTypeName=intent.getStringExtra("orderTypeName");
        orderList = new ArrayList<>();
        initHeader();
        pull_refresh_view = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
        // Only the header listener is registered; later pages are fetched by the scroll listener
        // below rather than by the footer.
        pull_refresh_view.setOnHeaderRefreshListener(this);
        nullRL= (RelativeLayout) findViewById(R.id.nullRL);
        orderLv = (ListView) findViewById(R.id.myorder_list);
        adapter = new OrderListAdapter();
        orderLv.setAdapter(adapter);
        orderLv.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Object ltag = orderLv.getTag();
                if (ltag != null) {
                    int lvDataState = Integer.valueOf(ltag.toString());
                    // Fires when scrolling stops with the last row visible. For example, with 15
                    // orders loaded, position 14 visible and the tag at LISTVIEW_DATA_MORE, the
                    // next page is requested.
                    if (view.getLastVisiblePosition() == orderList.size() - 1 && lvDataState == LISTVIEW_DATA_MORE && lvDataState != LISTVIEW_DATA_COMPLET) {
                        // 0 is LISTVIEW_DATA_LOADING; it blocks repeat loads until a response
                        // handler sets the tag again.
                        orderLv.setTag(0);
                        loadData(MORE_LIST);
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,  int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * The type parameter shadows the field of the same name. Both listeners capture it to decide
     * between replacing and appending.
     */
    final public void loadData(int type) {
        int pagesize = 15;
        int pageIndex = 0;
        if (type == REFRESH_LIST) {
            pageIndex = 0;
        } else if (MORE_LIST == type) {
            // The page index is the number of full pages already held: 15 orders give page 1 and
            // 30 give page 2.
            pageIndex = orderList.size() / pagesize;
        }

        // Arguments are passed as strings: token, order type id, a null third argument, page size
        // and page index.
        Api.getUserOrderList(CacheLoginUtil.getToken(), orderTypeid + "", null, pagesize + "", pageIndex + "", appContext, new LocalApi.Listener() {
            @Override
            public void onResponseResult(JSONObject jsonObject) {
                LogUtil.e("订单列表",jsonObject.toString());
                try {
                    List<Order> tempData=new ArrayList<>();
                    HttpApiHeader httpApiHeader=HttpApiHeader.parseObject(jsonObject);
                    // Code 0 means success. Any other code leaves the list unchanged and reopens
                    // paging.
                    if (httpApiHeader.getCode()==0){
                        JSONArray orderlistJson = jsonObject.getJSONObject("Order").getJSONArray("OrderList");
                        if(orderlistJson!=null){
                            int oderlistLength=orderlistJson.length();
                            for (int i = 0; i < oderlistLength; i++) {
                                JSONObject item = orderlistJson.getJSONObject(i);
                                Order order = Order.parseJson(item);
                                tempData.add(order);
                            }
                        }

                        // A full page of 15 leaves paging open. Fewer, for example 7, marks the
                        // list complete, so scrolling stops requesting pages.
                        orderLv.setTag(LISTVIEW_DATA_MORE);
                        if (tempData.size()<15) {
                            orderLv.setTag(LISTVIEW_DATA_COMPLET);
                        }

                        // An empty page on refresh shows the empty-state layout. An empty page
                        // while loading more changes nothing visible.
                        if (tempData != null && tempData.size() > 0) {
                            if (type == REFRESH_LIST) {
                                // Refresh swaps in the new list object; the adapter reads
                                // orderList on every call, so it sees the replacement.
                                orderList=tempData;
                            }else if (type == MORE_LIST) {
                                orderList.addAll(tempData);
                            }
                            adapter.notifyDataSetChanged();
                            nullRL.setVisibility(View.GONE);
                            orderLv.setVisibility(View.VISIBLE);
                        }else if (type == REFRESH_LIST) {
                            nullRL.setVisibility(View.VISIBLE);
                            orderLv.setVisibility(View.GONE);
                        }

                    }else {
                        orderLv.setTag(LISTVIEW_DATA_MORE);
                    }
                } catch (JSONException e) {
                    // A malformed response reopens paging so that a later scroll can retry.
                    orderLv.setTag(LISTVIEW_DATA_MORE);
                } finally {
                    // Runs for both load modes, so it ends any pull-down animation even when the
                    // load came from scrolling.
                    pull_refresh_view.onHeaderRefreshComplete();
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                // A failed load-more sets the tag back to "more" so the next scroll can try again.
                if (type == MORE_LIST) {
                    orderLv.setTag(LISTVIEW_DATA_MORE);
                }
                pull_refresh_view.onHeaderRefreshComplete();
            }
        });
    }

    /**
     * Passes the status text currently shown in the row, not a status code, as the STATUS extra.
     */
    private void toOrderDetail(Order order,TextView status_txt) {
        Intent intent=new Intent();
        intent.putExtra("ORDER_NO", order.getOrderNo());
        intent.putExtra("STATUS", status_txt.getText().toString());
        intent.setClass(this, OrderDetailActivity.class);
        startActivity(intent);
    }


    /**
     * Left empty; paging is driven by the scroll listener set up in initView.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
            loadData(REFRESH_LIST);
    }

    /**
     * Asks for confirmation, then calls Api.cancelOrder with the order number while a loading
     * dialog is shown. A normal code shows a toast and reloads page 0, and any other code shows
     * the server's message. The loading dialog is dismissed in every outcome, either in the
     * finally block or in the error listener.
     */
    public final void cancleOrder(final Order order){
        AlertDialog.Builder builder = new AlertDialog.Builder(MyOrderActivtiy.this);
        builder.setTitle("温馨提示");
        builder.setMessage("是否取消订单?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadingDailog=LoadingDailog.createLoadingDialog(MyOrderActivtiy.this, false);
                loadingDailog.show();
                Api.cancelOrder(CacheLoginUtil.getToken(), order.getOrderNo(), appContext, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(jsonObject);
                            if(httpApiHeader.getCode() != HttpApiHeader.CODE_NORMAL){
                                Toast.makeText(appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(appContext, "订单已取消", Toast.LENGTH_SHORT).show();
                                loadData(REFRESH_LIST);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                        }finally {
                            loadingDailog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.showMessage(appContext, "网络异常");
                        loadingDailog.dismiss();
                    }
                });
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }



    /**
     * Rows are rebuilt from orderList on every getView, so any change to orderList must be
     * followed by notifyDataSetChanged.
     */
    public class OrderListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orderList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            OderHolderView holderView= null;
            // Reuses the holder stored in a recycled row's tag, and inflates and wraps a new row
            // only when no row is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(appContext).inflate(R.layout.order_list_item,null);

                holderView = new OderHolderView(convertView);
                convertView.setTag(holderView);
            } else {
                holderView = (OderHolderView) convertView.getTag();
            }
            Order order = orderList.get(position);
            holderView.order_code_txt.setText(order.getOrderNo());
            holderView.date_txt.setText(order.getOrderTimes());
            holderView.TotalPrice.setText("¥"+order.getOrderTotalPrice());
            String statusString = order.getOrderStatsName();
            // All buttons are reset to their defaults first, because a recycled row may still show
            // the buttons of the order it displayed last.
            holderView.action_button.setEnabled(true);
            holderView.action_button.setVisibility(View.VISIBLE);
            holderView.pingjia_button.setVisibility(View.GONE);
            holderView.shouhou_button.setVisibility(View.GONE);
            holderView.cancel_button.setVisibility(View.GONE);
            // Status names choose the row's buttons and type code. Cancelled gives 4, with a
            // refund-details button shown only when isReturn is 1. Awaiting payment gives 1, with
            // pay and cancel buttons. Awaiting receipt gives 3 and awaiting shipment gives 2, both
            // with a logistics button. Completed gives 4, hides the action button and shows the
            // two extra buttons.
            if ("取消".equals(order.getOrderStatsName())) {
                if ("1".equals(order.getIsReturn())){
                    holderView.action_button.setVisibility(View.VISIBLE);
                }else {
                    holderView.action_button.setVisibility(View.GONE);
                }
                holderView.status_txt.setTextColor(MyOrderActivtiy.this.getResources().getColor(R.color.black));
                holderView.action_button.setText("退款详情");
                holderView.action_button.setTag(order.getOrderNo());
                holderView.action_button.setEnabled(true);
                type = "4";
            }else if ("取消中".equals(order.getOrderStatsName())) {
                holderView.status_txt.setTextColor(MyOrderActivtiy.this.getResources().getColor(R.color.black));
                holderView.action_button.setEnabled(false);
            }else if ("待付款".equals(order.getOrderStatsName())) {
                holderView.status_txt.setTextColor(MyOrderActivtiy.this.getResources().getColor(R.color.red));
                holderView.action_button.setText("立即支付");
                holderView.action_button.setEnabled(true);
                holderView.cancel_button.setVisibility(View.VISIBLE);
                type = "1";
            }else if ("待收货".equals(order.getOrderStatsName())) {
                holderView.status_txt.setTextColor(MyOrderActivtiy.this.getResources().getColor(R.color.red));
                holderView.action_button.setText("查看物流");
                holderView.action_button.setEnabled(true);
                type = "3";
            }else if ("待发货".equals(order.getOrderStatsName())) {
                holderView.status_txt.setTextColor(MyOrderActivtiy.this.getResources().getColor(R.color.red));
                holderView.action_button.setText("查看物流");
                holderView.action_button.setEnabled(true);
                type = "2";
            }else if ("已完成".equals(order.getOrderStatsName())) {
                holderView.action_button.setVisibility(View.GONE);
                holderView.pingjia_button.setVisibility(View.VISIBLE);
                holderView.shouhou_button.setVisibility(View.VISIBLE);
                type = "4";
            }
            // The action button's listener reads this type when clicked to decide which screen to
            // open.
            order.setType(type);
            holderView.status_txt.setText(statusString);
            // Must run on every bind. The holder's click listeners read its order field at click
            // time, so this keeps them acting on the order now shown.
            holderView.setOrderData(order);
            return convertView;
        }


        @Override
        public Object getItem(int position) {
            return orderList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds a row's views, its current order and the goods shown in the row's horizontal image
         * strip. Listeners are attached once, when the row is inflated.
         */
        public class OderHolderView {
            public Order order;
            public RecyclerView img_rv;
            public TextView order_code_txt;
            public TextView date_txt;
            public TextView status_txt;
            public TextView TotalPrice;
            public Button action_button;
            public Button cancel_button;
            public Button pingjia_button;
            public Button shouhou_button;
            public List<OrderGoods> orderGoodsList;
            public ImageListAdapter adapter;
            /**
             * Parses the order's product list JSON into orderGoodsList, using an empty list when
             * the parser returns null, and refreshes the image strip. On a JSONException only a
             * toast is shown, and orderGoodsList keeps its previous contents.
             */
            public final void setOrderData(Order order){
                try {
                    this.order = order;
                    String productlistString = order.getProductList();
                    orderGoodsList = OrderGoods.parseArrayJson(productlistString);
                    if (orderGoodsList == null) {
                        orderGoodsList = new ArrayList<>();
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * Each row gets its own ImageListAdapter, which reads this holder's orderGoodsList.
             */
            public OderHolderView( View convertView) {
                order_code_txt = (TextView) convertView.findViewById(R.id.order_code_txt);
                date_txt = (TextView) convertView.findViewById(R.id.date_txt);
                status_txt= (TextView) convertView.findViewById(R.id.status_txt);
                img_rv = (RecyclerView) convertView.findViewById(R.id.img_rv);
                TotalPrice = (TextView) convertView.findViewById(R.id.TotalPrice);
                action_button= (Button) convertView.findViewById(R.id.action_button);
                cancel_button= (Button) convertView.findViewById(R.id.cancel_button);
                pingjia_button= (Button) convertView.findViewById(R.id.pingjia_button);
                shouhou_button= (Button) convertView.findViewById(R.id.shouhou_button);
                cancel_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancleOrder(order);
                    }
                });
                pingjia_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MyOrderActivtiy.this,MyCompletedOrderActivtiy.class);
                        // Both of these buttons open the same screen with request code 10000 and
                        // pass no order data.
                        startActivityForResult(intent,10000);
                    }
                });
                shouhou_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MyOrderActivtiy.this,MyCompletedOrderActivtiy.class);
                        startActivityForResult(intent,10000);
                    }
                });

                // Starts empty so the image strip has a list to count before the first
                // setOrderData.
                orderGoodsList = new ArrayList<>();
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(appContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                img_rv.setLayoutManager(linearLayoutManager);
                img_rv.setHasFixedSize(true);
                adapter = new ImageListAdapter();
                img_rv.setAdapter(adapter);

                // Tapping the row body opens the order detail for the order currently bound.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toOrderDetail(order,status_txt);
                    }
                });
                img_rv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                action_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes on the type code stored by getView. A code of 2 or 3 opens
                        // logistics with the order number and the shown status. A code of 4 opens
                        // the refund screen with the order id. A code of 1 opens the cashier with
                        // price, order number, business id and the online payment mode, then
                        // finishes this screen. Other codes do nothing.
                        if (order.getType().equals("3")||order.getType().equals("2")) {
                            //订单跟踪
                            Intent wuliuIntent = new Intent(MyOrderActivtiy.this, WuliuActivity.class);
                            wuliuIntent.putExtra("orderid", order.getOrderNo());
                            wuliuIntent.putExtra("status", status_txt.getText().toString());
                            MyOrderActivtiy.this.startActivity(wuliuIntent);
                        }else if (order.getType().equals("4")) {
                            //订单退款流程
                            Intent wuliuIntent = new Intent(MyOrderActivtiy.this, TuikuandanInfoActivity.class);
                            wuliuIntent.putExtra("orderId", order.getOrderId());
                            MyOrderActivtiy.this.startActivity(wuliuIntent);
                        }else if (order.getType().equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("payPrice", order.getOrderTotalPrice());
                            intent.putExtra("orderNo", order.getOrderNo());
                            intent.putExtra("BusinessId", order.getBusinessId());
                            intent.putExtra("payWay", "在线支付");
                            intent.setClass(MyOrderActivtiy.this, CashierActivity.class);
                            MyOrderActivtiy.this.startActivity(intent);
                            MyOrderActivtiy.this.finish();
                        }
                    }
                });
            }

            /**
             * Horizontal strip of product images for one order, sized by the enclosing holder's
             * orderGoodsList.
             */
            public class ImageListAdapter extends RecyclerView.Adapter {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
                    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_image_item,parent,false);
                    RecyclerView.ViewHolder viewHolder = new ILHolderView(view);
                    return viewHolder;
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    OrderGoods orderGoods=orderGoodsList.get(position);
                    ILHolderView holderView = (ILHolderView) holder;
                    // Images load through the application's image loader, and the default drawable
                    // is set for images that have not loaded.
                    holderView.imageView.setImageUrl(orderGoods.getProductImg(),appContext.getImageLoader());
                    holderView.imageView.setDefaultImageResId(R.drawable.default_list_100_100);
                }

                @Override
                public int getItemCount() {
                    return orderGoodsList.size();
                }

                public class ILHolderView extends RecyclerView.ViewHolder{
                    public NetworkImageView imageView;

                    public ILHolderView(View itemView) {
                        super(itemView);
                        this.imageView = (NetworkImageView) itemView.findViewById(R.id.order_img);
                        this.imageView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getPosition gives the tapped image's adapter position, which
                                // indexes orderGoodsList. The product code is converted to a
                                // string for the goods detail screen.
                                OrderGoods orderGoods = orderGoodsList.get(getPosition());
                                GoToActivity.toGoodsDetail(MyOrderActivtiy.this,orderGoods.getProductCode()+"");
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Only the header's right text is wired to this listener, and only on the all-orders view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_txt: {
                // This also overwrites this instance's orderTypeid; onResume restores MY_ORDER
                // when the user comes back.
                orderTypeid=ORDER_CANCELLED;
                orderTypeName="取消的订单";
                toPendingPayment(orderTypeid,orderTypeName);
            } break;
        }
    }

    /**
     * Opens another instance of this activity with the given type id and title, and sets iscansel
     * first so the current instance resets its type on return.
     */
    public final void toPendingPayment(String orderTypeid,String orderTypeName) {
        Intent intent=new Intent();
        intent.putExtra("orderTypeid",orderTypeid);
        intent.putExtra("orderTypeName",orderTypeName);
        intent.setClass(this,MyOrderActivtiy.class);
        iscansel=true;
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        initView();
    }
}
