/*
 * Shows a product's promotions as a one-line summary, with an arrow that expands a per-promotion
 * list. The caller first passes a JSON object through setPromotion, then calls updateData. That
 * reads the "Promotion" array and rebuilds one row per entry in the list. The summary is built
 * from every entry's value, headed by the first non-empty title. The view is shown only when the
 * array has entries.
 */
package com.ralririo.view.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.common.JSONUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionView extends BaseLinearLayoutView {
	private Activity activity;
	private JSONObject promotion;
	private LinearLayout llList;
    private LinearLayout llInfo;
    private TextView txtInfo;

    public void setPromotion(JSONObject promotion) {
		this.promotion = promotion;
	}

	private CheckBox cb_arrow;
	private View view;
	private String code;
	
	
	public static PromotionView install(Activity activity){
		PromotionView specialOfferView = new PromotionView(activity);
		specialOfferView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return specialOfferView	;
	}

	public PromotionView(Context context) {
		// Delegates to the two-argument constructor so both paths do the same setup.
		this(context, null);
	}
	public PromotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stays hidden until updateData finds at least one promotion.
		setVisibility(View.GONE);
		llList = (LinearLayout) findViewById(R.id.ll_list);
		llInfo = (LinearLayout) findViewById(R.id.ll_info);
		txtInfo = (TextView) findViewById(R.id.txt_info);
		cb_arrow = (CheckBox) findViewById(R.id.cb_arrow);
		cb_arrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click flips the list and the summary separately, so their relative state
				// follows the layout's initial visibility.
				if(llList.getVisibility()==View.GONE)
				{
					llList.setVisibility(View.VISIBLE);
				}
				else{
					llList.setVisibility(View.GONE);
				}
				if(llInfo.getVisibility()==View.GONE)
				{
					llInfo.setVisibility(View.VISIBLE);
				}
				else{
					llInfo.setVisibility(View.GONE);
				}
			}
		});
	}
	
	@Override
	protected View getView() {
		return LayoutInflater.from(getContext()).inflate(R.layout.view_promotion_info, null);
	}
	
	@Override
	public void updateData() {
		// setPromotion must run first; promotion is read here.
		JSONArray jsonArray = JSONUtil.getJSONArray(promotion, "Promotion");
		if(jsonArray!=null&&jsonArray.length()>0)
		{
			// Old rows are cleared, so calling again does not duplicate them.
			llList.removeAllViews();
			int length = jsonArray.length();
			StringBuffer info = new StringBuffer();
            String onTitle ="";
			for (int i = 0; i < length; i++) {
				JSONObject itemJsonObject;
				try {
					itemJsonObject = jsonArray.getJSONObject(i);
					// An entry lacking "Value" or "Title" throws and is skipped, so it adds
					// neither a row nor summary text.
					String v = itemJsonObject.getString("Value");
					String title = itemJsonObject.getString("Title");
                    // Only the first non-empty title is kept for the summary header.
                    if(TextUtils.isEmpty(onTitle))
                    {
                        onTitle  = title;
                    }
					// Values are joined with commas: "A" then "B" give "A,B".
					if(TextUtils.isEmpty(info))
					info.append(v);
					else 
					info.append(","+v);
					View view = LayoutInflater.from(getContext()).inflate(R.layout.view_promotion_item, null);
					TextView textView = (TextView) view.findViewById(R.id.txt_title);
					textView.setText(title);
					TextView txtInfo = (TextView) view.findViewById(R.id.txt_info);
					txtInfo.setText(v);
					llList.addView(view,new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
				} catch (JSONException e) {
				}
			}
            TextView textView = (TextView) findViewById(R.id.txt_title);
			txtInfo.setText(info.toString());
            textView.setText(onTitle);
			setVisibility(View.VISIBLE);
		}
		else {
			// A missing or empty array hides the whole view.
			setVisibility(View.GONE);
		}
	}
	
	
}
