/*
 * Shows help topics in an expandable list. onCreate builds the view and two empty data lists, then
 * loadData fetches the help content and fills them. groups holds each topic title, and childs
 * holds that topic's entries at the same index. The inner adapter reads both lists directly, so
 * any change to them must be followed by notifyDataSetChanged. A loading dialog covers the request
 * and is dismissed in both the success and the error callback.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelperActiviy extends BaseActivity {

	private HelperListAdapter adapter;
	private ExpandableListView list_lv;
	private LoadingDailog loadingDailog;
	/**
	 * Topic titles, where index i pairs with childs.get(i), so the two lists must grow together.
	 */
	private List<String> groups;
	private List<List<String>> childs;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTitle="帮助中心";
		setContentView(R.layout.helper);
		initHeader();
		// Both lists are created before the adapter is attached, because the adapter's counts read
		// them as soon as the list view asks.
		groups=new ArrayList<String>();
		childs=new ArrayList<List<String>>();
		list_lv=(ExpandableListView)findViewById(R.id.list_lv);
		adapter=new HelperListAdapter();
		list_lv.setAdapter(adapter);
		loadData();
	}
	public void initHeader(){
		TextView textView=(TextView)findViewById(R.id.title_txt);
		textView.setText("帮助中心");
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
	
	public void loadData(){
		loadingDailog=LoadingDailog.createLoadingDialog(this);
		loadingDailog.show();
		Api.getSystemHelp(appContext, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				try{
					loadingDailog.dismiss();
					// An empty or null response only closes the dialog: nothing is added and no
					// message is shown.
					if(!TextUtils.isEmpty(response)){
						JSONObject json=new JSONObject(response);
						HttpApiHeader apiHeader=HttpApiHeader.parseObject(json);
						// A non-normal code shows the server's message and leaves the lists
						// unchanged.
						if(apiHeader.getCode()!=HttpApiHeader.CODE_NORMAL){
							Toast.makeText(appContext, apiHeader.getMessage(), Toast.LENGTH_SHORT).show();
						}else{
							// Expected shape: Helps is an array of {Title, desc}, where desc is an
							// array of {item}. For example, one entry {Title:"A",
							// desc:[{item:"x"},{item:"y"}]} appends "A" to groups and ["x","y"] to
							// childs, so getChildrenCount(0) returns 2.
							JSONArray arrays=json.getJSONArray("Helps");
							int length=arrays.length();
							for(int i=0;i<length;i++){
								JSONObject item=arrays.getJSONObject(i);
								String title= item.getString("Title");
								
								JSONArray descArray=item.getJSONArray("desc");
								int descsize=descArray.length();
								List<String> childItem=new ArrayList<String>();
								// The title and its still-empty child list are added before the
								// entries are read, so if an entry fails to parse, the topic stays
								// with the entries read so far.
								groups.add(title);
								childs.add(childItem);
								for(int k=0;k<descsize;k++){
									String itemDesc=descArray.getJSONObject(k).getString("item");
									childItem.add(itemDesc);
								}
							}
							adapter.notifyDataSetChanged();
						}
						
					}
				}catch (JSONException e) {
					// A missing key, a wrong type or a malformed body ends parsing here and shows
					// the generic loading error; topics added before the failure remain in the
					// lists.
					e.printStackTrace();
					Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				loadingDailog.dismiss();
				Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
				
				
			}
		});
	}
	private class HelperListAdapter extends BaseExpandableListAdapter{
		@Override
		public int getGroupCount() {
			
			return groups.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return childs.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childs.get(groupPosition).get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Ids are plain positions, and getChildId repeats across groups, which is allowed
			// because hasStableIds returns false.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			
			// A recycled row is reused when given, and only its text is rebound.
			if(convertView==null){
				convertView=LayoutInflater.from(appContext).inflate(R.layout.help_group, null);
			}
			TextView item=(TextView)convertView.findViewById(R.id.group_item);
			item.setText(groups.get(groupPosition));
			return convertView;
		}
		
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView=LayoutInflater.from(appContext).inflate(R.layout.help_child, null);
			}
			TextView item=(TextView)convertView.findViewById(R.id.child_item);
			item.setText(childs.get(groupPosition).get(childPosition));
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Entries are display-only, so tapping a child does nothing.
			return false;
		}
	}
}
