/*
 * Radio button whose top compound drawable is loaded from a URL through the given ImageLoader. The
 * image size is given in dp, or taken from the image itself when the size is 0.
 */
package com.ralririo.view.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import cn.brisarex.common.DensityUtil;
import cn.brisarex.common.ImageUtils;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.ImageLoader;

public class NetWorkRadioButton extends RadioButton {
	public NetWorkRadioButton(Context context) {
		super(context);
	}

	public NetWorkRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url, ImageLoader imageLoader) {
		// Passes 0 for both sizes, so the image keeps its own dimensions.
		setImageUrl(url, imageLoader, 0, 0);
	}

	public void setImageUrl(String url, ImageLoader imageLoader, final int width, final int height) {
		imageLoader.get(url, new ImageLoader.ImageListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				Drawable drawable = ImageUtils.bitmapToDrawable(response.getBitmap());
				if (drawable != null) {
					// a size of 0 means the drawable's own size
					int w = DensityUtil.dip2px(getContext(), width);
					// For example, width 24 and height 0 give a converted pixel width, while the
					// height comes from the drawable.
					int h = DensityUtil.dip2px(getContext(), height);
					if (width == 0) w = drawable.getMinimumWidth();
					if (height == 0) h = drawable.getMinimumHeight();
					drawable.setBounds(0, 0, w, h);
					// The bounds are set just above, so the drawable appears above the text at
					// that size.
					setCompoundDrawables(null, drawable, null, null);
				}
			}
		});
	}


}
