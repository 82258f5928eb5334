package cn.brisarex.http.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import cn.brisarex.http.NetworkResponse;
import cn.brisarex.http.ParseError;
import cn.brisarex.http.Request;
import cn.brisarex.http.RequestQueue;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

/**
 * Loads images from URLs through a {@link RequestQueue}, keeping decoded bitmaps in a memory
 * cache keyed by URL.
 */
public class ImageLoader {

    private final RequestQueue mRequestQueue;

    /** 内存缓存，最多占用可用内存的 1/8 */
    private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String url, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    /** Interface for the response handlers on image requests. */
    public interface ImageListener extends Response.ErrorListener {
        /**
         * Called once with the cached bitmap or, when none is cached, with a null bitmap
         * (isImmediate true), then again with the loaded bitmap (isImmediate false).
         */
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    public ImageLoader(RequestQueue queue) {
        mRequestQueue = queue;
    }

    /**
     * Returns an ImageContainer for the requested URL; the listener gets the bitmap on the main
     * thread.
     */
    public ImageContainer get(final String requestUrl, final ImageListener listener) {
        Bitmap cachedBitmap = mCache.get(requestUrl);
        if (cachedBitmap != null) {
            ImageContainer container = new ImageContainer(cachedBitmap, requestUrl, null);
            listener.onResponse(container, true);
            return container;
        }
        Request<Bitmap> request = new Request<Bitmap>(0, requestUrl, listener) {
            @Override
            protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length);
                if (bitmap == null) {
                    return Response.error(new ParseError(new IllegalArgumentException("not an image: " + requestUrl)));
                }
                return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(Bitmap bitmap) {
                mCache.put(requestUrl, bitmap);
                listener.onResponse(new ImageContainer(bitmap, requestUrl, this), false);
            }
        };
        ImageContainer container = new ImageContainer(null, requestUrl, request);
        listener.onResponse(container, true);
        mRequestQueue.add(request);
        return container;
    }

    /** Container object for all of the data surrounding an image request. */
    public class ImageContainer {

        private final Bitmap mBitmap;

        private final String mRequestUrl;

        private final Request<Bitmap> mRequest;

        public ImageContainer(Bitmap bitmap, String requestUrl, Request<Bitmap> request) {
            mBitmap = bitmap;
            mRequestUrl = requestUrl;
            mRequest = request;
        }

        /** Stops delivery of the request's result. */
        public void cancelRequest() {
            if (mRequest != null) {
                mRequest.cancel();
            }
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public String getRequestUrl() {
            return mRequestUrl;
        }
    }
}
