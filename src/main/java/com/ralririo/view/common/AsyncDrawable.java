/*
 * Placeholder bitmap drawable that links an ImageView back to the BitmapDownloaderTask loading its
 * real image, so the task can check on completion that the view still belongs to it.
 */
package com.ralririo.view.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * 图片异步加载使用的Drawable，持有对应的下载任务
 *
 */
public class AsyncDrawable extends BitmapDrawable {
    private WeakReference<BitmapDownloaderTask> taskWeakReference;

    public AsyncDrawable(Resources res, Bitmap bitmap, BitmapDownloaderTask task) {
        super(res, bitmap);
        taskWeakReference = new WeakReference<BitmapDownloaderTask>(task);
    }

    public BitmapDownloaderTask getBitmapDownloaderTask() {
        // Returns null once the task has been garbage collected, since only a weak reference is
        // held.
        return taskWeakReference.get();
    }
}
