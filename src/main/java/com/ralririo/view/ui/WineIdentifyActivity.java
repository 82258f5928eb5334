/*
 * Lists the wine kinds read from the local wine database. Tapping one fills a text view with its
 * title, its identify ways and the web friends' notes. The helper opened in onCreate serves both
 * the list and every later lookup, so it stays open until onDestroy closes it. The wine list is
 * read once, directly on the main thread, when the screen is created.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.bean.IdentifyWine;
import com.ralririo.view.bean.IdentityType;
import com.ralririo.view.bean.IdentityWebFriend;
import com.ralririo.view.db.WineDataBaseHelper;
import com.ralririo.view.ui.base.BaseActivity;

import java.util.List;

/**
 * 识酒: the kinds of wine in wine.db; choosing one shows its identify ways and the web friends'
 * notes.
 */
public class WineIdentifyActivity extends BaseActivity {

	private WineDataBaseHelper helper;
	private List<IdentifyWine> wines;
	private TextView txt_identify;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTitle = "识酒";
		setContentView(R.layout.activity_wine_identify);
		((TextView) findViewById(R.id.title_txt)).setText(pageTitle);
		findViewById(R.id.back_imv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txt_identify = (TextView) findViewById(R.id.txt_identify);
		helper = new WineDataBaseHelper(this);
		// Read once. The adapter and the click handler both index into this same list, so row
		// positions stay aligned with the wines.
		wines = helper.queryIdentifyWine();
		ListView wine_lv = (ListView) findViewById(R.id.wine_lv);
		wine_lv.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return wines.size();
			}

			@Override
			public Object getItem(int position) {
				return wines.get(position);
			}

			@Override
			public long getItemId(int position) {
				return wines.get(position).getId();
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					// A row is inflated only when no recycled view is passed in; otherwise the old
					// row is refilled with this wine's icon and title.
					convertView = getLayoutInflater().inflate(R.layout.wine_identify_item, parent, false);
				}
				IdentifyWine wine = wines.get(position);
				((ImageView) convertView.findViewById(R.id.imv_icon)).setImageResource(wine.getIcon());
				((TextView) convertView.findViewById(R.id.txt_title)).setText(wine.getTitle());
				return convertView;
			}
		});
		wine_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showIdentify(wines.get(position));
			}
		});
	}

	private void showIdentify(IdentifyWine wine) {
		// Builds one block of text. For example, a wine with two ways and one note gives its
		// title, a blank line, two way lines, a blank line, then "note title：note content".
		StringBuilder sb = new StringBuilder(wine.getTitle()).append("\n\n");
		for (IdentityType type : helper.queryIdentifyType(wine.getId())) {
			sb.append(type.getIdentityWay()).append("\n");
		}
		for (IdentityWebFriend friend : helper.queryIdentityWebFriend(wine.getId())) {
			sb.append("\n").append(friend.getTitle()).append("：").append(friend.getContent()).append("\n");
		}
		txt_identify.setText(sb.toString());
	}

	@Override
	public void onDestroy() {
		// Closes the helper that showIdentify still depends on, so no lookup can run after this.
		helper.close();
		super.onDestroy();
	}
}
