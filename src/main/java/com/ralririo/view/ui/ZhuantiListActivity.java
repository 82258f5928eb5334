/*
 * Fetches one topic's goods from the server, using the topic id in the intent, and lists each with
 * its image, name and VIP price. Tapping a row opens that product's detail. The adapter reads the
 * shared list field, which starts empty, so rows appear only after the response is parsed and
 * notifyDataSetChanged runs. Server errors, bad JSON and network failures each end in a toast.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Zhuanti;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题列表: the goods of one topic (extras ZhuantiId, Title), from getZhuanTiInfo; a row opens
 * the goods detail.
 */
public class ZhuantiListActivity extends BaseActivity {

	/**
	 * Shared by the adapter, the click handler and the response callback; only the response
	 * callback adds to it.
	 */
	private final List<Zhuanti> list = new ArrayList<Zhuanti>();
	private BaseAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTitle = getIntent().getStringExtra("Title");
		setContentView(R.layout.activity_zhuanti_list);
		((TextView) findViewById(R.id.title_txt)).setText(pageTitle);
		findViewById(R.id.back_imv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ListView listView = (ListView) findViewById(R.id.list_lv);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public Object getItem(int position) {
				return list.get(position);
			}

			@Override
			public long getItemId(int position) {
				// The row id is just the position.
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.goods_history_list_item, parent, false);
				}
				Zhuanti zhuanti = list.get(position);
				((NetworkImageView) convertView.findViewById(R.id.goods_imv)).setImageUrl(zhuanti.getImgUrl(), appContext.getImageLoader());
				((TextView) convertView.findViewById(R.id.title_txt)).setText(zhuanti.getProductName());
				((TextView) convertView.findViewById(R.id.price_txt)).setText("¥" + zhuanti.getProductVipPrice());
				return convertView;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GoToActivity.toGoodsDetail(ZhuantiListActivity.this, list.get(position).getProductId());
			}
		});
		// Requested once, in onCreate. Nothing here reloads, so a failure leaves the page empty
		// until the screen is opened again.
		Api.getZhuanTiInfo(getIntent().getStringExtra("ZhuantiId"), "1", appContext, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				try {
					JSONObject json = new JSONObject(s);
					HttpApiHeader header = HttpApiHeader.parseObject(json);
					// A header code other than normal shows the server's message and returns
					// before any item is added.
					if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
						Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
						return;
					}
					JSONArray array = JSONUtil.getJSONArray(json, "ZhuanTiInfo");
					// If JSONUtil gives null for ZhuanTiInfo, the null check ends the loop at
					// once, and the result is an empty list.
					for (int i = 0; array != null && i < array.length(); i++) {
						// Items are appended without clearing the list first.
						list.add(Zhuanti.parsJson(array.getJSONObject(i)));
					}
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					// A parse error shows the loading-error toast, and any items parsed before it
					// stay in the list.
					Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				Toast.makeText(appContext, R.string.net_work_error, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
