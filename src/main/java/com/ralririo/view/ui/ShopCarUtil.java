/*
 * Updates the cart badge shown in the calling activity and makes the cart icon a shortcut back to
 * MainActivity. It looks up car_rl and car_count by id, so it is meant for an activity whose
 * layout contains both views.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.view.R;

public class ShopCarUtil {

	/**
	 * 给Icon添加数量动画
	 */
	public static final void addCountToCarIcon(final Activity activity,int count) {

		RelativeLayout carrl = (RelativeLayout) activity.findViewById(R.id.car_rl);
		TextView car_count = (TextView) activity.findViewById(R.id.car_count);
		car_count.setText(count+"");
		// A zero count hides the badge, but the shake animation below still plays.
		if (count!=0) {
			car_count.setVisibility(View.VISIBLE);
		} else {
			car_count.setVisibility(View.GONE);
		}
		Animation anim = AnimationUtils.loadAnimation(activity,R.anim.shake_0);
		carrl.startAnimation(anim);//开始动画
		carrl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toHomeActivity(activity);
			}
		});
	}
	
	
	private static void toHomeActivity(Activity activity){
		Intent intent = new Intent(activity, MainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity; the
		// tab_index extra carries the cart tab's view id for MainActivity to select.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("tab_index",R.id.tab_shopping_cart);
		activity.startActivity(intent);
	}
}
