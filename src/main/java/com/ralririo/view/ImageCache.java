/*
 * Holds a single Bitmap in a public static field, shared by whichever code sets and reads it.
 */
package com.ralririo.view;

import android.graphics.Bitmap;

/**
 * 
 * @Description 公用图片缓存类
 */
public class ImageCache {
	public static Bitmap bitmap;

}
