/*
 * Adapts the banner library's image loader to GlideHelper; every banner path must be a String, or
 * the cast fails.
 */
package com.ralririo.mvp;

import android.content.Context;
import android.widget.ImageView;

import com.ralririo.mvp.helper.GlideHelper;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideHelper.loadUrl(imageView, (String) path);
    }
}
