/*
 * Loads a bitmap for one ImageView on a shared five-thread pool and shows it on the main thread.
 * execute runs doInBackground on the pool, which checks a process-wide soft-reference cache before
 * calling Api.getImg, optionally scales the image, and caches the result. The bitmap is then
 * posted to a main-looper Handler that calls onPostExecute. The view is updated only if its
 * current drawable is an AsyncDrawable pointing at this same task, so a recycled view keeps the
 * image from its newest request.
 */
package com.ralririo.view.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.ralririo.view.AppException;
import com.ralririo.view.api.Api;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapDownloaderTask {
    /**
     * Shared by all tasks and guarded by synchronizing on itself; soft values let the system
     * reclaim bitmaps under memory pressure.
     */
    private static HashMap<String, SoftReference<Bitmap>> cache = new HashMap<>();
    private static ExecutorService pool = Executors.newFixedThreadPool(5);

    private WeakReference<ImageView> imageViewWeakReference = null;
    /**
     * Bound to the main looper, so results reach the view on the UI thread whichever thread built
     * the task.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onPostExecute((Bitmap) msg.obj);
        }
    };
    /**
     * Drawable resource shown when loading yields no bitmap; 0 means leave the view unchanged.
     */
    private int defaultRID;

    public BitmapDownloaderTask(ImageView view, int defaultRID) {
        imageViewWeakReference = new WeakReference<>(view);
        this.defaultRID = defaultRID;
    }

    public Bitmap getBitmapFromCache(String url) {
        Bitmap bitmap = null;
        synchronized (cache) {
            if (cache.containsKey(url)) {
                // Returns null both for a missing key and for an entry whose bitmap was reclaimed.
                bitmap = cache.get(url).get();
            }
        }
        return bitmap;
    }

    protected Bitmap doInBackground(String url, String resource, int width, int height) {
        ImageView imageView = imageViewWeakReference.get();
        Bitmap bitmap = null;
        try {

            // Sized requests get their own entry: url "a/", resource "b.png", 100x50 gives key
            // "a/b.png#100x50"; unsized ones use "a/b.png".
            String key = (width > 0 && height > 0) ? url + resource + "#" + width + "x" + height : url + resource;
            bitmap = getBitmapFromCache(key);
            if (bitmap == null) {
                if (imageView != null) {
                    bitmap = Api.getImg(imageView.getContext(), url,
                            resource, defaultRID);
                }

                if (null == bitmap) {
                    return null;
                }
                if (width > 0 && height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height,
                            true);
                }
                synchronized (cache) {
                    cache.put(key, new SoftReference<>(bitmap));
                }
            }
        } catch (AppException e) {

        }
        // After an AppException from the fetch this is null, so onPostExecute falls back to the
        // default image.
        return bitmap;
    }

    protected void onPostExecute(Bitmap bitmap) {
        if (imageViewWeakReference != null && bitmap != null) {
            ImageView imageView = imageViewWeakReference.get();
            BitmapDownloaderTask bitmapDownloaderTask = getBitmapDownloaderTask(imageView);
            // Skips stale results, because the view may meanwhile hold a drawable for a newer
            // task.
            if (this == bitmapDownloaderTask && imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        } else {
            if (imageViewWeakReference != null) {
                ImageView imageView = imageViewWeakReference.get();
                if (imageView != null && defaultRID != 0 && this == getBitmapDownloaderTask(imageView)) {
                    imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(defaultRID));
                }
            }
        }
    }

    public void execute(final String url, final String resource) {
        execute(url, resource, 0, 0);
    }

    public void execute(final String url, final String resource, final int width, final int height) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = doInBackground(url, resource, width, height);
                Message msg = new Message();
                msg.obj = bitmap;
                msg.arg1 = width;
                msg.arg2 = height;
                handler.sendMessage(msg);
            }
        });
    }

    private BitmapDownloaderTask getBitmapDownloaderTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapDownloaderTask();
            }
        }
        return null;
    }
}
