/*
 * Loads an image path into an ImageView through Glide, with one overload for each owner type that
 * Glide.with accepts: Context, Activity, framework Fragment and FragmentActivity. Every overload
 * URL-encodes the path with EncodingUtil, caches on disk with DiskCacheStrategy.ALL and turns off
 * the fade animation. Placeholder and error drawables are applied only when a DisplayOptions is
 * passed. The four bodies differ only in the type handed to Glide.with, so a change to the request
 * must be made in each of them.
 */
package com.ralririo.view.utils.imageloadutil;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralririo.view.common.EncodingUtil;

public class ImageLoadUtil {
    //加载Context
    public static void loadImage(Context context, String imagePath, ImageView imageView, DisplayOptions displayOptions) {

        // A null displayOptions selects the request without placeholder and error drawables.
        if (displayOptions != null) {
            // With options, Glide shows the placeholder while loading and the error drawable if
            // the encoded path fails. dontAnimate swaps in the result without a transition.
            Glide.with(context)
                    .load(EncodingUtil.urlEncode(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(displayOptions.getPlaceholderImage())
                    .error(displayOptions.getPlaceholderErrorImage()).dontAnimate()
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(EncodingUtil.urlEncode(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(imageView);
        }
    }


    //加载Activity
    public static void loadImage(Activity context, String imagePath, ImageView imageView, DisplayOptions displayOptions) {

        // Same request as the Context overload, but Glide.with(Activity) ties it to this
        // Activity's lifecycle.
        if (displayOptions != null) {
            Glide.with(context)
                    .load(EncodingUtil.urlEncode(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(displayOptions.getPlaceholderImage())
                    .error(displayOptions.getPlaceholderErrorImage()).dontAnimate()
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(EncodingUtil.urlEncode(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(imageView);
        }
    }


    //加载Fragment
    public static void loadImage(Fragment context, String imagePath, ImageView imageView, DisplayOptions displayOptions) {

        // Takes the framework android.app.Fragment, not the support Fragment. The request follows
        // that fragment's lifecycle.
        if (displayOptions != null) {
            Glide.with(context)
                    .load(EncodingUtil.urlEncode(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(displayOptions.getPlaceholderImage())
                    .error(displayOptions.getPlaceholderErrorImage()).dontAnimate()
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(EncodingUtil.urlEncode(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(imageView);
        }
    }


    /**
     * FragmentActivity is also an Activity, so overload resolution picks this more specific method
     * for callers holding a FragmentActivity.
     */
    public static void loadImage(FragmentActivity context, String imagePath, ImageView imageView, DisplayOptions displayOptions) {

        if (displayOptions != null) {
            Glide.with(context)
                    .load(EncodingUtil.urlEncode(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(displayOptions.getPlaceholderImage())
                    .error(displayOptions.getPlaceholderErrorImage()).dontAnimate()
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(EncodingUtil.urlEncode(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(imageView);
        }
    }

}
