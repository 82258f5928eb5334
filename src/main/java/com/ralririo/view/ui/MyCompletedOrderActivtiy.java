/*
 * Shows the user's completed orders in a pull-to-refresh list, loading them 15 at a time from the
 * order-list API and appending more pages when the list is scrolled to its end. loadData fills the
 * shared orderList. The ListView tag carries the paging state (loading, more, complete) between
 * the response callbacks and the scroll listener. Each row's holder inflates one sub-view per
 * product, with buttons that open the evaluation or after-sales screens under request code 10000.
 * Payment helpers route by payWay to a background ZhifuBaoPay call, the WeChat pay screen, or
 * straight to success, and report results through a main-looper Handler.
 */
package com.ralririo.view.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.AppContext;
import com.ralririo.view.AppManager;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.Order;
import com.ralririo.view.bean.OrderDetail;
import com.ralririo.view.bean.OrderGoods;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.pay.weixin.WeiXinApi;
import com.ralririo.view.pay.zhifubao.Result;
import com.ralririo.view.pay.zhifubao.ZhifuBaoPay;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.ui.weget.PullToRefreshView;
import com.ralririo.view.wxapi.WXPayEntryActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCompletedOrderActivtiy extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * 刷新列表 
     */
    private static final int REFRESH_LIST = 0;
    /**
     * Passed to loadData to fetch the page after those already held and append it. REFRESH_LIST
     * instead fetches page 0 and replaces the list.
     */
    private static final int MORE_LIST =1;
     
    private boolean iscansel = false;//按钮临时锁
    private static final int HANDLER_PAY_SUCCESS = 3;//支付成功
    private static final int HANDLER_PAY_ERROR = 4;//支付失败
     
    
    /**
     * Order data that the payment helpers forward as intent extras to the payment and success
     * screens.
     */
    private String orderId;
    private String payWay;
    private String payPrice;
    private int goodsNum;

    /**
     * Values stored as the ListView tag. LOADING is set while a next-page request is in flight, so
     * further scrolls don't send another. MORE means another page may exist, and COMPLET means the
     * last page came back shorter than 15.
     */
    private static final int LISTVIEW_DATA_LOADING = 0;
    private static final int  LISTVIEW_DATA_MORE= 1;
    private static final int LISTVIEW_DATA_COMPLET = 2;
    
    private ListView orderLv;
    private RelativeLayout nullRL;
    /**
     * The adapter reads this field directly. A refresh replaces the reference and a next page
     * appends to it, so the adapter must keep reading the field rather than holding its own copy.
     */
    private List<Order> orderList;
    private OrderListAdapter adapter;
    private OrderDetail orderDetail;
    private PullToRefreshView pull_refresh_view;
    private LoadingDailog loadingDailog;
    
    /**
     * 接受处理支付的结果
     */
    private Handler handler =  new Handler(Looper.getMainLooper()){
        // Runs on the main looper, so the background payment thread can hand its result over here
        // to show a toast or start an activity. Any other what value is ignored.
        public void handleMessage(Message msg) {
            if (msg.what==HANDLER_PAY_ERROR){
                ToastUtil.showMessage(MyCompletedOrderActivtiy.this,"支付失败");
            }else if(msg.what==HANDLER_PAY_SUCCESS){
                toPaySuccessAcitivity();
            }
         }
    };
    
    /**
     * 支付成功
     */
    private final void toPaySuccessAcitivity(){
        Intent intent=new Intent();
        // The same four extras that weixingPay passes to WXPayEntryActivity, the order number
        // under the key that PaySuccessActivity reads.
        intent.putExtra("payWay", payWay);
        intent.putExtra("payPrice", payPrice);
        intent.putExtra("goodsNum", goodsNum);
        intent.putExtra("orderNo", orderId);
        intent.setClass(this, PaySuccessActivity.class);
        startActivity(intent);
    }
    /**
     * 支付
     * @param orderDetail
     */
    private final void pay(OrderDetail orderDetail){
        // Routes by payWay code: "1_17" goes to zhifubaoPay and "1_98" to the WeChat path. Any
        // other value, including null, is treated as cash on delivery.
        if ("1_17".equals(payWay)){
             zhifubaoPay();//支付宝支付
         }else if ("1_98".equals(payWay)){
             WeiXinApi weiXinApi=new WeiXinApi(appContext);
             boolean isPaySupported=false;
              // The installed WeChat app's reported API level is compared with a fixed minimum.
              // Below it, only a dialog is shown and no payment starts.
              int support=weiXinApi.getIWXAPI().getWXAppSupportAPI();
              if (support>= 570425345){
                 isPaySupported=true;
              }else{
                 isPaySupported=false;
             }
              if (isPaySupported){
                 weixingPay();//微信支付
              }else{
                 new AlertDialog.Builder(this)
                 .setTitle("温馨提示")
                 .setMessage("您的手机不支持微信支付,请您下载安装微信后再进行操作!")
                 .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                         dialog.dismiss();
                       }
                   })
                   .show();
              }
          }else{
             deliverOnCash();//货到付款，不用支付
          }
    }
     
    /**
     * 支付宝支付
     */
    private final void zhifubaoPay(){
        // ZhifuBaoPay.pay is called off the main thread, and its outcome is posted to handler.
        new Thread(){
            @Override
            public void run() {
                Message message=new Message();
                try {
                    Result payResult=ZhifuBaoPay.pay(MyCompletedOrderActivtiy.this, "示例商城", goodsNum+"件商品",payPrice, orderId);
                    message.obj=payResult;
                    // A resultStatus of "9000" counts as success. Any other status, or an encoding
                    // exception, counts as failure, and the finally sends the message in both
                    // cases.
                    if (TextUtils.equals(payResult.resultStatus, "9000")){
                        message.what=HANDLER_PAY_SUCCESS;
                     }else{
                            message.what=HANDLER_PAY_ERROR;
                     }
                   } catch (UnsupportedEncodingException e) {
                      message.what=HANDLER_PAY_ERROR;
                   }finally{
                      handler.sendMessage(message);
                    }
              };
         }.start();
     }
     
    
    /**
     * 微信支付
     */
    private final void weixingPay(){
         // Hands the payment to WXPayEntryActivity, with the order id under the key "orderId".
         Intent intent=new Intent();
         intent.putExtra("payWay", payWay);
         intent.putExtra("payPrice", payPrice);
         intent.putExtra("goodsNum", goodsNum);
         intent.putExtra("orderId", orderId);
         intent.setClass(MyCompletedOrderActivtiy.this, WXPayEntryActivity.class);
         startActivity(intent);
         AppManager.getAppManager().finishActivity();
    }
     
    /**
     * 货到付款
     */
    private final void deliverOnCash(){
         // There is no payment step. Success goes through the handler like a completed payment, so
         // the success screen opens on the main thread.
         handler.sendEmptyMessage(HANDLER_PAY_SUCCESS);
    }
     
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = "订单列表";
		setContentView(R.layout.activity_myorder);
		getIntent();
		// Created before initView, so the adapter's getCount has a list to read before the first
		// response arrives.
		orderList = new ArrayList<Order>();
        initHeader();
		initView();
	}
	 
	 public void onResume(){
		 super.onResume();
		 if (iscansel){
			 iscansel = false;
		 }
		 // Reloads the first page on every return to the screen. The first load also starts here,
		 // because onCreate doesn't call loadData.
		 loadData(REFRESH_LIST);
	 }
	 
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    	// 10000 is the request code used by both the evaluation and after-sales launches. On
	    	// RESULT_OK the first page is reloaded.
	    	if (resultCode==RESULT_OK&&requestCode==10000) {
	    		loadData(REFRESH_LIST);
			} 
	    }
	 
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
   
    public void initHeader(){
    	TextView textView = (TextView) findViewById(R.id.title_txt);
    	textView.setText("已完成订单");
    	textView.setVisibility(View.VISIBLE);
    	ImageView backImv=(ImageView) findViewById(R.id.back_imv);
    	backImv.setVisibility(View.VISIBLE);
    	backImv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyCompletedOrderActivtiy.this.finish();
			}
		});
    }

    private void initView(){
    	// Only the pull-down header listener is registered. Further pages come from the scroll
    	// listener, not from the footer.
    	pull_refresh_view=(PullToRefreshView)findViewById(R.id.pull_refresh_view);
    	pull_refresh_view.setOnHeaderRefreshListener(this);
        nullRL = (RelativeLayout) findViewById(R.id.nullRL);
    	orderLv = (ListView) findViewById(R.id.myorder_list);
    	adapter = new OrderListAdapter();
    	orderLv.setAdapter(adapter);
    	orderLv.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			public void onScrollStateChanged(AbsListView view, int scrollState) {
                Object ltag = orderLv.getTag();
                // The tag stays null until the first response sets it, so scrolling before then
                // never asks for more.
                if (ltag==null) {
                    return ;
                }
                int lvDataState = Integer.valueOf(ltag.toString());
                // Fires when the last visible row is the last loaded order and the state is MORE.
                // LOADING is set first so that repeated scroll events don't request the same page
                // again.
                if(view.getLastVisiblePosition() == orderList.size()-1){
                    if (lvDataState == LISTVIEW_DATA_MORE  && lvDataState != LISTVIEW_DATA_COMPLET) {
                        orderLv.setTag(LISTVIEW_DATA_LOADING);
                        loadData(MORE_LIST);
                    }
                }
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
    }

    public final void loadData(final int what) {
         int pagesize = 15;
         int pageIndex = 0;
         if (what == REFRESH_LIST) {
             pageIndex = 0;
         } else if (what == MORE_LIST) {
             // The page index is zero-based and derived from the count held: with 30 orders
             // loaded, 30 / 15 = 2 asks for the third page. Reaching here needs the tag to be
             // MORE, which needs the previous page to have been full.
             pageIndex = orderList.size() / pagesize;
         }
          Api.getUserOrderList(CacheLoginUtil.getToken(), "4",null,""+pagesize,""+pageIndex,appContext,
                      new LocalApi.Listener() {
                         @Override
                         public void onResponseResult(JSONObject jsonObject) {
                             try {
                                 List<Order> tempData = new ArrayList<Order>();
                                 HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(jsonObject);
                                 // Code 0 in the response header means the body holds
                                 // Order.OrderList. Any other code just leaves paging open.
                                 if (httpApiHeader.getCode() == 0) {
                                	 JSONArray orderlistJson = jsonObject.getJSONObject("Order").getJSONArray("OrderList");
                                     if (orderlistJson!=null) { 
                                         int oderlistLength = orderlistJson.length();
                                         for (int i = 0; i < oderlistLength; i++) {
                                             JSONObject item=orderlistJson.getJSONObject(i);
                                             Order order=Order.parseJson(item);
                                             tempData.add(order);
                                         }
                                     }
                                     // A page shorter than 15 marks the list complete: 15 orders
                                     // keep MORE, while 7 set COMPLET.
                                     orderLv.setTag(LISTVIEW_DATA_MORE);
                                     if(tempData.size()<pagesize){
                                         orderLv.setTag(LISTVIEW_DATA_COMPLET);
                                     }
                                     // An empty next page leaves the list as it is. Only an empty
                                     // first page swaps in the nullRL placeholder.
                                     if (tempData !=null&&tempData.size() > 0) {
                                         if(what == REFRESH_LIST){
                                             // A refresh replaces the reference instead of
                                             // clearing the list, so the old list is dropped.
                                             orderList = tempData;
                                         }else if(what == MORE_LIST){
                                             orderList.addAll(tempData);
                                         }
                                         nullRL.setVisibility(View.GONE);
                                         orderLv.setVisibility(View.VISIBLE);
                                         adapter.notifyDataSetChanged();
                                     } else if (what == REFRESH_LIST) {
                                    	 nullRL.setVisibility(View.VISIBLE);
                                    	 orderLv.setVisibility(View.GONE);
                                     }
                                 } else {
                                     orderLv.setTag(LISTVIEW_DATA_MORE);
                                 }
                             }catch (JSONException e){
                                 // A parse error reopens paging, so the next scroll to the end
                                 // retries.
                                 orderLv.setTag(LISTVIEW_DATA_MORE);
                             }finally {
                                 // Runs on every outcome, so the pull-down header is released
                                 // after each response.
                                 pull_refresh_view.onHeaderRefreshComplete();
                             }
                         }
                     },
                     new Response.ErrorListener() {
                         @Override
                         public void onErrorResponse(VolleyError error) {
                             Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                             // Only a failed next page resets the tag from LOADING to MORE so that
                             // it can be retried. A failed refresh leaves the tag as it was.
                             if (what == MORE_LIST) {
                                 orderLv.setTag(LISTVIEW_DATA_MORE);
                             }
                             pull_refresh_view.onHeaderRefreshComplete();
                         }
                     });
     }

    
    

	/**
	 * Reads orderList on each call, so notifyDataSetChanged after loadData is enough to redraw.
	 */
	public class OrderListAdapter extends BaseAdapter{

		public int getCount() {
			return orderList.size();
		}

		public Object getItem(int position) {
			return orderList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			OderHolderView oderHolderView=null;
			// Rows are recycled. A new row gets an OderHolderView kept in its tag, a reused row
			// takes its holder back, and setOrderData then rebinds it to the current order.
			if (convertView == null) {
				convertView = LayoutInflater.from(appContext).inflate(R.layout.order_list_completed_item, null);
				oderHolderView = new OderHolderView(convertView);
				convertView.setTag(oderHolderView);
			} else {
				oderHolderView = (OderHolderView) convertView.getTag();
			}
			Order order =orderList.get(position);
			oderHolderView.order_code_txt.setText(order.getOrderNo());
			oderHolderView.date_txt.setText("下单时间："+order.getOrderTimes());
			String statusString=order.getOrderStatsName();
			oderHolderView.status_txt.setText(statusString);
			oderHolderView.setOrderData(order);
            return convertView;
		}
		
		/**
		 * Holds a row's views and the order currently bound to it. The row click reads the order
		 * field, so it opens whichever order setOrderData last set.
		 */
		public class OderHolderView {
			public TextView order_code_txt;
			public TextView date_txt;
			public TextView status_txt;
			private LinearLayout ll_goods_item;
			public List<OrderGoods> orderGoodsList;
			public Order order;
			
			public final void setOrderData(final Order order){
			    try {
		            this.order=order;
		            String productlistString=order.getProductList();
		            // The order's product list is a JSON string, parsed on every bind. A null
		            // result becomes an empty list, so no goods rows are added.
		            orderGoodsList=OrderGoods.parseArrayJson(productlistString);
		            if (orderGoodsList==null){
		                orderGoodsList =new ArrayList<OrderGoods>();
		            }
		            // Clears the goods views left over from the order the recycled row showed
		            // before.
		            ll_goods_item.removeAllViews();
		            for (int i = 0; i < orderGoodsList.size(); i++) {
		                OrderGoods orderGoods=(OrderGoods)orderGoodsList.get(i);
		                // Each product row is inflated fresh, so its buttons start visible and
		                // only ever need hiding, never re-showing.
		                View view=LayoutInflater.from(getApplicationContext()).inflate(R.layout.order_list_completed_goods_item, null);
		                view.setTag(orderGoods);
		                view.setOnClickListener(new View.OnClickListener() {
		                    @Override
		                    public void onClick(View v) {
		                        // The product is read from the clicked view's tag.
		                        OrderGoods orderGoods=(OrderGoods)v.getTag();
		                        GoToActivity.toGoodsDetail( MyCompletedOrderActivtiy.this, ""+orderGoods.getProductCode());
		                    }
		                });
		                NetworkImageView goods_imv=(NetworkImageView)view.findViewById(R.id.goods_imv);
		                TextView title_txt=(TextView)view.findViewById(R.id.title_txt);
		                TextView txt_num=(TextView)view.findViewById(R.id.txt_num);
		                TextView txt_xiangui=(TextView)view.findViewById(R.id.txt_xiangui);
		                TextView txt_goodprice=(TextView)view.findViewById(R.id.txt_goodprice);
		                Button shouhou_button=(Button)view.findViewById(R.id.shouhou_button);
		                Button pingjia_button=(Button)view.findViewById(R.id.pingjia_button);
		                // An IsTalkPoint of "0" hides the evaluate button for every product of the
		                // order.
		                if ("0".equals(order.getIsTalkPoint())){
		                    pingjia_button.setVisibility(View.GONE);
		                }
		                pingjia_button.setTag(orderGoods);
		                pingjia_button.setOnClickListener(new View.OnClickListener() {
		                    @Override
		                    public void onClick(View v) {
		                        Bundle bundle=new Bundle();
		                        // Evaluation is keyed by the order number, not the product. Every
		                        // product row of an order therefore opens the same evaluation
		                        // page, under request 10000.
		                        bundle.putString("order_code", order.getOrderNo());
		                        UIHelper.showSimpleBackForResult(MyCompletedOrderActivtiy.this, 10000, SimpleBackPage.ORDER_EVALUATION, bundle);
		                    }
		                });
		                int num=Integer.valueOf(orderGoods.getProductNum());
		                int rnum=Integer.valueOf(orderGoods.getReturnQuantity());
		                // After-sales stays offered while some units are not yet returned. For
		                // example, 5 bought and 2 returned leaves 3 and shows the button, while 5
		                // and 5 hides it.
		                if (num-rnum==0){
		                    shouhou_button.setVisibility(View.GONE);
		                }
		                shouhou_button.setTag(orderGoods);
		                shouhou_button.setOnClickListener(new View.OnClickListener() {
		                    @Override
		                    public void onClick(View v) {
		                        OrderGoods orderGoods=(OrderGoods)v.getTag();
		                        Intent intent=new Intent(MyCompletedOrderActivtiy.this, ShengqingShouhouActiviy.class);
		                        intent.putExtra("orderGoods", orderGoods);
		                        // Both the product and its order go to ShengqingShouhouActiviy.
		                        // The order comes from the holder field set in setOrderData.
		                        intent.putExtra("order", OderHolderView.this.order);
		                        startActivityForResult(intent, 10000);
		                    }
		                });
		                // Images load through the app-wide image loader held by AppContext.
		                goods_imv.setImageUrl(orderGoods.getProductImg(), AppContext.appContext.getImageLoader());
		                title_txt.setText(orderGoods.getProductName());
		                txt_num.setText("数量："+orderGoods.getProductNum()+" "+orderGoods.getPackingName());
		                txt_xiangui.setText("箱规："+orderGoods.getRegulationBoxes());
		                txt_goodprice.setText("￥"+orderGoods.getProductPrice());
		                ll_goods_item.addView(view);
		            }
		        }catch (JSONException e){
		            // A malformed product list only shows a toast. The row still shows the order
		            // number, date and status set in getView.
		            Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
		        }
			}
            
            /**
             * Looks up the row's views once per inflated row. The click listener set here lasts
             * for the row's life and reads the order field at click time.
             */
            public OderHolderView(View convertView){
                order_code_txt = (TextView) convertView.findViewById(R.id.order_code_txt);
                status_txt = (TextView) convertView.findViewById(R.id.status_txt);
                date_txt = (TextView) convertView.findViewById(R.id.date_txt);
                ll_goods_item = (LinearLayout)convertView. findViewById(R.id.ll_goods_item);
                orderGoodsList =new ArrayList<OrderGoods>();
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toOrderDetail(order,status_txt);
                    }
                });
            }
		}
	}
	
	/**
	 * Opens OrderDetailActivity with the order number and the status text as shown in the row,
	 * taken from the TextView rather than from the Order.
	 */
	private final void toOrderDetail(Order order,TextView status_txt){
		Intent intent = new Intent();
		intent.putExtra("ORDER_NO", order.getOrderNo());
		intent.putExtra("STATUS",status_txt.getText().toString());
		intent.setClass(this, OrderDetailActivity.class);
		this.startActivity(intent);
	}

	/**
	 * Left empty because paging is driven by the list's scroll listener.
	 */
	public void onFooterRefresh(PullToRefreshView view) {
	}

	public void onHeaderRefresh(PullToRefreshView view) {
		// Pull-down reloads page 0 and replaces the list.
		loadData(REFRESH_LIST);
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }
}
