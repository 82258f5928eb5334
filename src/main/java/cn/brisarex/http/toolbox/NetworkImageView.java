package cn.brisarex.http.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.brisarex.http.ImageViewWidthHeight;
import cn.brisarex.http.VolleyError;

/**
 * Handles fetching an image from a URL as well as the life-cycle of the associated request.
 */
public class NetworkImageView extends ImageView {

    /** 图片加载完成后，按返回的图片调整宽高 */
    public ImageViewWidthHeight imageViewWidthHeight;

    /** 图片加载完成的回调 */
    public LoadFinishListner loadFinish;

    private int mDefaultImageId;

    private ImageLoader.ImageContainer mImageContainer;

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets URL of the image that should be loaded into this view; an empty URL shows the
     * default image.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        if (mImageContainer != null) {
            if (TextUtils.equals(url, mImageContainer.getRequestUrl())) {
                return;
            }
            mImageContainer.cancelRequest();
            mImageContainer = null;
        }
        if (TextUtils.isEmpty(url)) {
            setDefaultImageOrNull();
            return;
        }
        mImageContainer = imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                Bitmap bitmap = response.getBitmap();
                if (bitmap == null) {
                    setDefaultImageOrNull();
                    return;
                }
                mImageContainer = response;
                if (imageViewWidthHeight != null) {
                    bitmap = imageViewWidthHeight.update(bitmap);
                }
                setImageBitmap(bitmap);
                if (loadFinish != null) {
                    loadFinish.finish();
                }
            }
        });
    }

    /** Sets the default image resource ID to be used for this view until the image loads. */
    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
    }

    private void setDefaultImageOrNull() {
        if (mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        } else {
            setImageBitmap(null);
        }
    }

    public interface LoadFinishListner {
        void finish();
    }
}
