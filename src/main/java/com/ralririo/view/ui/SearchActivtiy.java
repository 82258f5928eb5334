/*
 * A search input screen with live keyword suggestions. Every text change clears the suggestion
 * list and requests matching keywords. The response callback parses them and posts a SUCCESS or
 * FAILURE message to the handler. The handler switches between the default scrollView and the
 * suggestion list. The search button and a tapped suggestion both cache the term as a recent
 * search, open the SEARCH page with "key_word", and close this screen; onResume resets the view to
 * scrollView.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.SearchGoods;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivtiy extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Message codes the suggestion callback sends to the handler below.
	 */
	private final int SUCCESS = 1;
	private final int FAILURE = 0;
	private EditText search_txt;
	private ScrollView scrollView;
	private ImageView imv_clear;
	private ListView search_list;
	/**
	 * The literal "搜索" from the launcher is treated as a placeholder and shown as the hint instead
	 * of as text.
	 */
	private String searchContent;
	private AssonciationQueryApdater adapter;
	/**
	 * Latest trimmed keyword; responses are compared with it to drop stale ones.
	 */
	private String seacher;
	/**
	 * Backing list for the adapter, refilled by the handler and emptied on each text change.
	 */
	List<SearchGoods> searchData = new ArrayList<SearchGoods>();
	public int type = 0;

	public static void toSearchActivtiy(Activity activity) {
		Intent intent = new Intent(activity, SearchActivtiy.class);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = "搜索";
		setContentView(R.layout.activity_searcher);
		type = getIntent().getIntExtra("searchType", 0);
		search_txt = (EditText) findViewById(R.id.search_txt);
		searchContent = getIntent().getStringExtra("searchContent");
		if (TextUtils.equals(searchContent, "搜索")) {
			search_txt.setHint(searchContent);
		} else {
			// The text watcher is added later in addListener, so filling the field here does not
			// start a suggestion request.
			search_txt.setText(searchContent);
		}

		scrollView = (ScrollView) findViewById(R.id.scrollView);
		search_list = (ListView) findViewById(R.id.search_list);
		adapter = new AssonciationQueryApdater();
		search_list.setAdapter(adapter);
		imv_clear = (ImageView) findViewById(R.id.imv_clear);
		imv_clear.setOnClickListener(this);
		addListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume shows the default content and hides suggestions, even if the list still
		// holds results.
		scrollView.setVisibility(View.VISIBLE);
		search_list.setVisibility(View.GONE);

	}

	private void addListener() {
		search_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				LogUtil.e("SearchActivity", "actionId:   " + (event != null ? event.getKeyCode() : actionId));
				// Send, done and enter are consumed by returning true, but no search starts;
				// searching happens only through the search button or a suggestion.
				if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
								&& event.getAction() == KeyEvent.ACTION_DOWN)) {
					return true;
				}
				return false;
			}
		});

		findViewById(R.id.top_search_txt).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// searcherAction closes the screen only for a non-empty field, so an empty one can be
				// corrected.
				searcherAction();
			}
		});

		findViewById(R.id.back_imv_lay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.back_imv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		search_txt.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Fires on every text change. The list is cleared at once, and only the response
				// for the current keyword replaces the list that the adapter reads.
				seacher = search_txt.getText().toString().trim();
				final String keyword = seacher;
				searchData.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				// A request is sent even for an empty keyword, for example after the field is
				// cleared.
				Api.keywordBaseList(seacher, appContext, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						TTLog.e("搜索关键字列表", response);
						// If "ab" is typed and then "abc", a late response for "ab" is dropped
						// here because "ab" no longer matches seacher.
						if (!keyword.equals(seacher)) {
							return;
						}
						Message msg = new Message();
						try {
							// An empty response sends no message, so the list stays cleared and
							// visibility is unchanged.
							if (!TextUtils.isEmpty(response)) {
								JSONObject object = new JSONObject(response);
								HttpApiHeader header = HttpApiHeader.parseObject(object);
								if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
									msg.what = FAILURE;
									handler.sendMessage(msg);
									return;
								}
								JSONArray orderlistJson = object.getJSONArray("KeywordBaseList");
								int searchGoodsLength = orderlistJson.length();
								List<SearchGoods> goodsList = new ArrayList<SearchGoods>();
								// One malformed element throws and turns the whole response into
								// FAILURE.
								for (int i = 0; i < searchGoodsLength; i++) {
									JSONObject orderJson = orderlistJson.getJSONObject(i);
									SearchGoods goods = SearchGoods.parseJson(orderJson);
									goodsList.add(goods);
								}
								msg.obj = goodsList;
								msg.what = SUCCESS;
								handler.sendMessage(msg);
							}
						} catch (JSONException e) {
							msg.what = FAILURE;
							handler.sendMessage(msg);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network error only shows a toast; no message is sent, so visibility is
						// unchanged.
						ToastUtil.showMessage(appContext, "网路异常");
					}
				});
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void searcherAction() {
		String name = search_txt.getText().toString();
		// Setting the same text fires the watcher again, issuing one more suggestion request
		// before the screen closes.
		search_txt.setText(name);
		if (StringUtils.isNotEmpty(name)) {
			LocalApi.getInstall(appContext).cacheSearchRecently(name);
			Bundle bundle = new Bundle();
			bundle.putString("key_word", name);
			UIHelper.showSimpleBack(this, SimpleBackPage.SEARCH, bundle);
			finish();
		} else {
			Toast.makeText(appContext, R.string.error_search_name_not_empty, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * SUCCESS copies the parsed list into searchData and shows the suggestion list. FAILURE only
	 * shows scrollView, because the list was already cleared when the text changed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case FAILURE:
				scrollView.setVisibility(View.VISIBLE);
				search_list.setVisibility(View.GONE);
				break;
			case SUCCESS:
				searchData.clear();
				// When what is SUCCESS, the callback above always puts a List of SearchGoods in
				// obj.
				searchData.addAll((List<SearchGoods>) msg.obj);
				scrollView.setVisibility(View.GONE);
				search_list.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		};
	};

	public synchronized void loadData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imv_clear:
			// Clearing fires the watcher, which empties the list and requests suggestions for "".
			search_txt.setText("");
			break;

		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Reads searchData directly; the list refreshes when the text changes and when the handler
	 * receives SUCCESS.
	 */
	public class AssonciationQueryApdater extends BaseAdapter {
		@Override
		public int getCount() {
			return searchData.size();
		}

		@Override
		public Object getItem(int position) {
			return searchData.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions serve as ids, because items are only read from searchData by index.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			GHolder holder = null;
			// Rows are inflated once and then reused through the holder stored in the view's tag.
			if (view == null) {
				view = LayoutInflater.from(appContext).inflate(R.layout.association_query, null);
				holder = new GHolder(view);
				view.setTag(holder);
			} else {
				holder = (GHolder) view.getTag();
			}
			SearchGoods searchGoodsgoods = searchData.get(position);
			holder.goods_name.setText(searchGoodsgoods.getProductName());
			return view;
		}

		public final class GHolder {
			public TextView goods_name;

			public GHolder(View view) {
				goods_name = (TextView) view.findViewById(R.id.goods_name);
				// A tapped suggestion follows the same route as searcherAction. It fills the field
				// first, which fires the watcher, and skips the search if the name is "".
				goods_name.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String name = goods_name.getText().toString();
						search_txt.setText(name);
						if (!name.equals("")) {
							LocalApi.getInstall(appContext).cacheSearchRecently(name);
							Bundle bundle = new Bundle();
							bundle.putString("key_word", name);
							UIHelper.showSimpleBack(SearchActivtiy.this, SimpleBackPage.SEARCH, bundle);
							finish();
						}
					}
				});
			}
		}
	}
}
