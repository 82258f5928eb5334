package com.ralririo.view.pay.weixin;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * WeChat message helpers.
 */
public class Util {

    /**
     * PNG bytes of a bitmap, as WeChat takes a thumbnail. With needRecycle the bitmap is recycled
     * afterwards, so the caller must not draw it again.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
