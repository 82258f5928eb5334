/*
 * Wraps a Bitmap in a BitmapDrawable, or returns null when no bitmap is given.
 */
package cn.brisarex.common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片工具
 */
public class ImageUtils {

    /** Bitmap 转 Drawable；没有图片时返回 null */
    @SuppressWarnings("deprecation")
    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        // The one-argument BitmapDrawable constructor is deprecated, hence the warning suppression
        // on the method.
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }
}
