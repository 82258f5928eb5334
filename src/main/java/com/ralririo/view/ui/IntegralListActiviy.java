/*
 * Lists the user's Integral records. onCreate shows the value passed in the "jifen" intent extra
 * as the current total, then requests the record list. On a successful reply, the "IntegralInfo"
 * array is stored in array and the adapter, which reads that field directly, is refreshed; until
 * then getCount reports 0. Each row shows the record's time, amount and remark, with the amount
 * colored by its sign.
 */
package com.ralririo.view.ui;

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

public class IntegralListActiviy extends BaseActivity {

	private ListView list_lv;
	private BlanceAdapter adapter;
	private JSONArray array;
	String jifen;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_list);
		initHeader();
		list_lv=(ListView)findViewById(R.id.list_lv);
		adapter=new BlanceAdapter();
		list_lv.setAdapter(adapter);
		// A missing extra leaves jifen null, which string concatenation then shows as "null" after
		// the label.
		jifen=getIntent().getStringExtra("jifen");
		TextView txt_yue=(TextView) findViewById(R.id.txt_yue);
		txt_yue.setText("当前积分："+jifen);
		Api.getIntegralInfo(appContext, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				try{
					JSONObject json=new JSONObject(response);
					HttpApiHeader header = HttpApiHeader.parseObject(json);
					// A non-success header shows its message and keeps array as it was.
					if (!header.isSuccess())
						ToastUtil.showMessage(IntegralListActiviy.this,header.getMessage());
					else{
						// The whole array is replaced rather than appended to, so the list mirrors
						// the latest reply.
						array = json.getJSONArray("IntegralInfo");
						adapter.notifyDataSetChanged();
					}
				}catch(JSONException e){
					// A malformed body or a missing IntegralInfo key shows a parse-failure toast.
					e.printStackTrace();
					ToastUtil.showMessage(IntegralListActiviy.this,"数据解析失败");
					
				}
				
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				
			}
		});
	}
	public void initHeader(){
		TextView textView=(TextView)findViewById(R.id.title_txt);
		textView.setText("我的积分");
		textView.setVisibility(View.VISIBLE);
		ImageView backImv=(ImageView)findViewById(R.id.back_imv);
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
			// array stays null until the first successful reply, so the list starts empty.
			return array == null ? 0 : array.length();
		}

		@Override
		public Object getItem(int position) {
			// Returns null when the position holds no JSON object.
			JSONObject obj = null;
			try {
				obj = array.getJSONObject(position);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return obj;
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup container) {
			BlanceHolder h;
			if (convertView == null) {
				// Inflating against container without attaching lets the row take layout params
				// from its parent.
				convertView = LayoutInflater.from(appContext).inflate(R.layout.blance_item_view, container, false);
				h = new BlanceHolder(convertView);
				convertView.setTag(h);
			} else {
				h = (BlanceHolder) convertView.getTag();
			}
			try {
				JSONObject j = array.getJSONObject(position);
				// Every "T" in OperateTime becomes a space, so a date and time joined by T show
				// separated by a space instead.
				h.date_txt.setText(JSONUtil.getString(j, "OperateTime").replace("T", " "));
				h.price_txt.setText(JSONUtil.getMoney(j, "Integral"));
				h.title_txt.setText(JSONUtil.getString(j, "Remark"));
				// The color follows the numeric sign of Integral: "-5" and "0" give blue, while
				// "10" gives red.
				if(Double.valueOf(JSONUtil.getString(j, "Integral"))<=0){
					h.price_txt.setTextColor(getResources().getColor(R.color.blue));
				}else{
					h.price_txt.setTextColor(getResources().getColor(R.color.red));
				}
			} catch (JSONException e) {
				// If the item is not a JSON object, the row keeps whatever text the recycled view
				// already had.
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Caches the three text views so that recycled rows skip findViewById.
		 */
		private class BlanceHolder {
			private TextView title_txt, date_txt, price_txt;

			public BlanceHolder(View convertView) {
				title_txt = (TextView) convertView.findViewById(R.id.title_txt);
				date_txt = (TextView) convertView.findViewById(R.id.date_txt);
				price_txt = (TextView) convertView.findViewById(R.id.price_txt);
			}
		}
	}

}
