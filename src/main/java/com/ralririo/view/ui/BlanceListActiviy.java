/*
 * Lists balance-history entries fetched from the server, under a header that shows the current
 * balance passed in the "blance" extra. onCreate binds an empty adapter first and then starts
 * Api.getBalanceInfo. On a successful response the BalanceInfo array is stored in the shared field
 * and the adapter is told to redraw, so the list fills in asynchronously. Tapping the balance
 * image opens BlanceActiviy with the same balance string. Server-reported failures, malformed JSON
 * and network errors each show a toast and leave the list as it was.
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

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlanceListActiviy extends BaseActivity {

    private ListView list_lv;
    /**
     * Null until the balance request succeeds; the adapter reads this field directly, and getCount
     * turns null into zero rows.
     */
    private JSONArray array;
    private BlanceAdapter adapter;
    String blance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blance_list);
        initHeader();
        list_lv = (ListView) findViewById(R.id.list_lv);
        adapter = new BlanceAdapter();
        list_lv.setAdapter(adapter);
        blance = getIntent().getStringExtra("blance");
        TextView txt_yue = (TextView) findViewById(R.id.txt_yue);
        txt_yue.setText("当前余额：¥"+ blance);
        findViewById(R.id.img_blance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BlanceListActiviy.this,BlanceActiviy.class);
                intent.putExtra("blance",blance);
                startActivity(intent);
            }
        });
        // The header parsed from the response decides between showing the server message and
        // loading the array. A JSONException from either step, including a response with no
        // BalanceInfo array, falls through to the generic failure toast.
        Api.getBalanceInfo(appContext, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                    if (!header.isSuccess()) {
                        ToastUtil.showMessage(BlanceListActiviy.this, header.getMessage());
                    } else {
                        array = jsonObject.getJSONArray("BalanceInfo");
                        adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(BlanceListActiviy.this, "余额数据加载失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showMessage(BlanceListActiviy.this, "网络请求失败，余额明细加载失败");
            }
        });


    }

    public void initHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("我的余额");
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


    public class BlanceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return array == null ? 0 : array.length();
        }

        @Override
        public Object getItem(int position) {
            JSONObject obj = null;
            try {
                obj = array.getJSONObject(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BlanceHolder holder;
            if (convertView == null) {
                // Inflating with the parent and attachToRoot false keeps the item layout's own
                // params without adding the view, since the ListView attaches it itself.
                convertView = LayoutInflater.from(appContext).inflate(R.layout.blance_item_view, parent, false);
                holder = new BlanceHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BlanceHolder) convertView.getTag();
            }

            try {
                JSONObject item = array.getJSONObject(position);
                // OperateTime is displayed with its "T" separator replaced by a space, so an
                // ISO-style timestamp shows the date and time separated by a blank.
                holder.date_txt.setText(JSONUtil.getString(item, "OperateTime").replace("T", " "));
                holder.price_txt.setText(JSONUtil.getMoney(item, "Amount"));
                holder.title_txt.setText(JSONUtil.getString(item, "Remark"));
                // Amount is compared with zero as a number: an amount such as -5 or 0 is coloured
                // blue, and one such as 12.5 red. The colour is set on both branches so that a
                // recycled row does not keep the previous entry's colour.
                if (Double.valueOf(JSONUtil.getString(item, "Amount")) <= 0) {
                    holder.price_txt.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    holder.price_txt.setTextColor(getResources().getColor(R.color.red));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Caches the three row TextViews, so findViewById runs once per inflated row rather than
         * on every bind.
         */
        private class BlanceHolder {
            private TextView title_txt, date_txt, price_txt;

            public BlanceHolder(View view) {
                title_txt = (TextView) view.findViewById(R.id.title_txt);
                date_txt = (TextView) view.findViewById(R.id.date_txt);
                price_txt = (TextView) view.findViewById(R.id.price_txt);
            }
        }
    }
}
