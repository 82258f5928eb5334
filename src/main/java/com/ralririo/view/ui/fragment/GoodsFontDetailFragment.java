/*
 * Shows a product's specifications as "name：value" lines, built from a JSON array string passed in
 * the arguments under ProAttachedSpecList. onCreateView sets the page title, reuses the inflated
 * view, and fills the text only when that string is non-empty; parse builds the text.
 */
package com.ralririo.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralririo.view.AppException;
import com.ralririo.view.R;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.ui.base.BaseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品参数
 * 
 */
public class GoodsFontDetailFragment extends BaseFragment {

	private View view;
	private TextView contentTxt;
	private String ProAttachedSpecList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		title = "参数与详情";
		// The string is read again on each onCreateView, so the text follows the current arguments
		// even when the view is reused.
		ProAttachedSpecList = getArguments().getString("ProAttachedSpecList");
		// The view is inflated only once and kept; onDestroy detaches it from its parent.
		if(view==null){
			view = inflater.inflate(R.layout.goods_font_detail_fragment, container, false);
		}
		contentTxt = (TextView) view.findViewById(R.id.content_txt);
		if(StringUtils.isNotEmpty(ProAttachedSpecList)){
			contentTxt.setText(parse(ProAttachedSpecList));
		}
		return view;
	}

	/**
	 * 解析
	 */
	public String parse(String ProAttachedSpecList){
		// Each array element adds one line. For example,
		// [{"ProAttachedSpecName":"Size","ProAttachedSpecValue":"750ml"}] gives "Size：750ml\n",
		// and an empty array gives "".
		StringBuffer result = new StringBuffer("");
		try {
			JSONArray jsonArray = new JSONArray(ProAttachedSpecList);
			int count =jsonArray.length();
			for(int i=0;i<count;i++){
				JSONObject item = jsonArray.getJSONObject(i);
				String ProAttachedSpecValue = item.getString("ProAttachedSpecValue");
				String ProAttachedSpecName = item.getString("ProAttachedSpecName");
				result.append(ProAttachedSpecName);
				result.append("：");
				result.append(ProAttachedSpecValue);
				result.append("\n");
			}
		} catch (JSONException e) {
			// On malformed JSON the error is wrapped in an AppException, and the lines appended
			// before the failure are still returned.
			new AppException((byte) 8, 0, e);
		}

		return result.toString();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the kept view from its parent lets it be attached again if the fragment is
		// shown anew.
		if (view != null) {
			ViewGroup viewParent = (ViewGroup) view.getParent();
			if (viewParent != null) {
				viewParent.removeView(view);
			}
		}
	}
}
