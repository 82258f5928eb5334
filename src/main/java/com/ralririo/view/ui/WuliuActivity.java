/*
 * Shows the tracking steps of one order. The order id and status arrive in the launching intent
 * and are shown in the header views. The id is then sent with the login token to fetch the
 * processing steps. The response callback swaps in the parsed list and notifies the inner adapter,
 * which reads the activity's datalist field on every call, so the rows always reflect whatever
 * list that field currently holds. A button forwards the same id and status to the order detail
 * screen and closes this one.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.OrderProccing;
import com.ralririo.view.cache.CacheLoginUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@ClassName:WuliuActivity
 *@Description 物流
 */
public class WuliuActivity extends com.ralririo.view.ui.base.BaseActivity {
    
    /**
     * Starts empty so the adapter reports zero rows before the response arrives; loadData replaces
     * this reference rather than filling it, which works only because the adapter re-reads the
     * field each time.
     */
    private List<OrderProccing> datalist;
    private WuliuAdapter adapter;
    private ListView list_lv;

    private TextView orderStatus;
    private TextView orderNumber;
    private String orderid;
    private String status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliu);

        pageTitle = "物流页面";
        datalist = new ArrayList<OrderProccing>();
        // Both extras are read once here and reused by the detail button's listener, so the detail
        // screen gets exactly what this screen was given.
        orderid = getIntent().getStringExtra("orderid");
        status = getIntent().getStringExtra("status");
        orderStatus = (TextView) findViewById(R.id.orderStatus);
        orderStatus.setText(status);
        orderNumber = (TextView) findViewById(R.id.orderNumber);
        orderNumber.setText(orderid);

        adapter = new WuliuAdapter();
        list_lv = (ListView) findViewById(R.id.list_lv);
        list_lv.setAdapter(adapter);
        initHeader();
        // The request is asynchronous, so the list stays empty until the response callback runs.
        loadData();
        findViewById(R.id.to_order_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOrderDetail(orderid, status);
            }
        });
    }

    /**加载订单详情*/
    private final void toOrderDetail(String orderid, String status){
        // The detail screen receives the values under the keys ORDER_NO and STATUS, not the
        // lowercase keys this screen was started with.
        Intent intent = new Intent();
        intent.putExtra("ORDER_NO", orderid);
        intent.putExtra("STATUS", status);
        intent.setClass(WuliuActivity.this, OrderDetailActivity.class);
        startActivity(intent);
        // Finishing after starting the detail screen removes this one from the back stack, so back
        // from the detail screen does not return here.
        WuliuActivity.this.finish();
    }
    
    /**
     * 加载头部
     */
    public void initHeader() {
        TextView txt = (TextView) findViewById(R.id.title_txt);
        txt.setText("订单跟踪");
        txt.setVisibility(View.VISIBLE);
        ImageView back_imv = (ImageView) findViewById(R.id.back_imv);
        back_imv.setVisibility(View.VISIBLE);
        back_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // On a normal code the list is replaced. A non-normal code shows the server's message.
        // Unparsable JSON or a network error shows the generic loading error. In all three cases
        // other than success the previous list stays on screen.
        Api.getOrderOrderProcessing(appContext, CacheLoginUtil.getToken(), orderid, new Response.Listener<String>() {
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    HttpApiHeader head = HttpApiHeader.parseObject(json);
                    if (head.getCode() == HttpApiHeader.CODE_NORMAL) {
                        // getCount and getView read datalist at call time, so assigning the new
                        // list before notifying is enough for the rows to refresh.
                        datalist = OrderProccing.parseJsonArray(json);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(appContext, head.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adapter over the outer datalist that uses each row's position as its item id.
     */
    public final class WuliuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datalist.size();
        }

        @Override
        public Object getItem(int position) {
            return datalist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            WuliuHolder holder;
            if (convertView == null) {
                // 获取listView对应的item布局
                convertView = LayoutInflater.from(appContext).inflate(R.layout.wuliu_item, null);

                // 创建ViewHolder，用于缓存convertView中的控件对象
                holder = new WuliuHolder(convertView);

                // 将holder绑定到convertView
                convertView.setTag(holder);
            } else {
                // 从convertView中获取缓存的ViewHolder
                holder = (WuliuHolder) convertView.getTag();
            }

            // The last entry hides its connecting line so the timeline ends at the final step;
            // with 3 entries, positions 0 and 1 show the line and position 2 hides it. Both
            // branches set visibility because a recycled row keeps the state of the row it last
            // showed.
            if (position == datalist.size() - 1) {
                holder.lineview.setVisibility(View.GONE);
            } else {
                holder.lineview.setVisibility(View.VISIBLE);
            }
            OrderProccing op = datalist.get(position);
            holder.date_txt.setText(op.getTimes());
            holder.desc_txt.setText(op.getDescription());
            return convertView;
        }

        /**
         * Holds the three child views, looked up once per inflated row, so recycled rows skip the
         * findViewById calls.
         */
        private class WuliuHolder {
            public TextView desc_txt;
            public TextView date_txt;
            public View lineview;

            public WuliuHolder(View view) {
                this.desc_txt = (TextView) view.findViewById(R.id.desc_txt);
                this.date_txt = (TextView) view.findViewById(R.id.date_txt);
                this.lineview = view.findViewById(R.id.lineview);
            }
        }
    }
}
