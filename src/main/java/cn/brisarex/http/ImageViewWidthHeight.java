/*
 * Callback that takes a bitmap and returns the bitmap to use.
 */
package cn.brisarex.http;

import android.graphics.Bitmap;

/**
 * 图片和imageview的宽高一致
 */
public interface ImageViewWidthHeight {

    Bitmap update(Bitmap imageBitmap);
}
