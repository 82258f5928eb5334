/*
 * Base for views whose content is inflated by the subclass's getView() while the constructor runs,
 * then added as one full-width, content-high child. Because this happens inside super(), subclass
 * field initializers have not yet run at that point, and subclasses can call findViewById only
 * after super() returns.
 */
package com.ralririo.view.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralririo.view.ui.base.BaseViewHolder;

public abstract class BaseLinearLayoutView extends LinearLayout{
	public View view;
	public BaseLinearLayoutView(Context context) {
		super(context);
		initView();
	}
	public BaseLinearLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// Called from both constructors, so getView() must not depend on subclass fields.
		view =  getView();
		ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.addView(view, l);
	}

	public BaseViewHolder getViewHolder() {
		return new BaseViewHolder(this);
	}
	public abstract void updateData();
	protected abstract View getView();
	
	public void bindData(){
		
	}
}
