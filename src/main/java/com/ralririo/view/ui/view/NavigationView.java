/*
 * Home-screen navigation grid. Each cell shows a CMS entry's image and title, and tapping the cell
 * opens that entry. The caller assigns the public navigationList and then calls updateData, which
 * only tells the adapter to redraw; the adapter reads navigationList directly. The view also
 * offers toPendingDeliver, which opens the order list filtered to orders awaiting receipt, or the
 * login screen when no one is logged in.
 */
package com.ralririo.view.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.NetContext;
import com.ralririo.view.R;
import com.ralririo.view.bean.CommonCms;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.MyOrderActivtiy;

import java.util.List;

public class NavigationView extends BaseLinearLayoutView {
	private Activity activity;
	private MyGridView grid;
	private NavigationAdapter adapter;

	/**
	 * Gives the view full width and content height for callers that add it in code.
	 */
	public static NavigationView install(Activity activity) {
		NavigationView navigationView = new NavigationView(activity);
		navigationView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return navigationView;
	}

	/**
	 * The context must be an Activity. The grid and adapter are set up in this constructor
	 * and in the AttributeSet one.
	 */
	public NavigationView(Context context) {
		super(context);
		this.activity = (Activity) context;
		// The grid exists here because super() has already inflated the layout.
		grid = (MyGridView) findViewById(R.id.view_navigation_grid);
		adapter = new NavigationAdapter();
		grid.setAdapter(adapter);
	}

	@Override
	public void updateData() {
		// Refreshes from whatever navigationList holds now; nothing is fetched.
		bindData();
	}

	@Override
	protected View getView() {
		return LayoutInflater.from(getContext()).inflate(R.layout.view_navigation, null);
	}

	@Override
	public void bindData() {
		adapter.notifyDataSetChanged();
	}


	public final void toPendingDeliver() {
		// A logged-out user is sent to login instead of the order list.
		if (!CacheLoginUtil.isLogin()) {
			GoToActivity.toLogin(activity);
		} else {
			Intent intent = new Intent();
			// Extras pick the order list's type and title.
			intent.putExtra("orderTypeid", "3");
			intent.putExtra("orderTypeName", "待收货订单");
			intent.setClass(activity, MyOrderActivtiy.class);
			activity.startActivity(intent);
		}
	}

	private class ViewHolder {
		NetworkImageView view_navigation_item_img;
		TextView textView;
	}

	private class NavigationAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return navigationList == null ? 0 : navigationList.size();
		}

		@Override
		public Object getItem(int position) {
			return navigationList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			if (convertView == null) {
				// The view holder is created only with a new cell; recycled cells reuse it from
				// the plain tag.
				convertView =  LayoutInflater.from(activity).inflate(R.layout.view_navigation_item, null);
				vh = new ViewHolder();
				vh.textView=(TextView) convertView.findViewById(R.id.view_navigation_item_text);
				vh.view_navigation_item_img=(NetworkImageView) convertView.findViewById(R.id.view_navigation_item_img);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// getCount returns 0 when the list is null, so this is reached only when
			// navigationList has items.
			CommonCms module =navigationList.get(position);

			vh.view_navigation_item_img.setImageUrl(module.getImgUrl() ,NetContext.netContext.getImageLoader());
			vh.textView.setVisibility(View.VISIBLE);
			vh.textView.setText(module.getTitle());
			vh.textView.setTag(module);
			// The entry goes under the R.id.item key, separate from the plain tag that holds the
			// view holder.
			convertView.setTag(R.id.item,module);
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The entry is read from the clicked view, so a recycled cell opens the entry
					// it last showed.
					CommonCms module =(CommonCms) v.getTag(R.id.item);
					GoToActivity.toCmsView((Activity) getContext(),module);
				}
			});
			return convertView;
		}
		
	}

	
	/**
	 * Public and assigned from outside; changes show only after updateData or bindData.
	 */
	public List<CommonCms> navigationList;
	public NavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (Activity) context;
		grid = (MyGridView) findViewById(R.id.view_navigation_grid);
		adapter = new NavigationAdapter();
		grid.setAdapter(adapter);
	}


}
