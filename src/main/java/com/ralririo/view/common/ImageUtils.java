/*
 * Static helpers that load bitmaps from private files, file paths or the network, save a bitmap to
 * a path, convert drawables to bitmaps and round bitmap corners. The loaders catch every exception
 * and return null, so callers must test the result. Each loader closes its stream through close in
 * a finally block.
 */
package com.ralririo.view.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片操作工具包
 */
public class ImageUtils {

    /**
     * 按设计稿宽高比，由实际宽度算出高度
     */
    public static int geth(int width, int designW, int designH) {
        // Integer arithmetic truncates: width 720 with a 750 by 400 design gives 720*400/750 =
        // 384. A designW of 0 throws ArithmeticException.
        return width * designH / designW;
    }

    /**
     * 读取应用私有文件中的图片
     */
    public static Bitmap getBitmap(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.openFileInput(fileName);
            // decodeStream also returns null when the data is not a decodable image.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 读取指定路径的图片，文件不存在时返回 null
     */
    public static Bitmap getBitmapByPath(String filePath) {
        // A null path or a missing file returns null before any stream is opened.
        if (filePath == null || !new File(filePath).exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 下载网络图片（阻塞，须在子线程调用）
     */
    public static Bitmap getbitmap(String imageUri) {
        InputStream in = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(imageUri).openConnection();
            // Connecting and reading each time out after 10 seconds, and the timeout exception is
            // caught and turned into null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            in = conn.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 保存图片到指定路径
     */
    public static void saveImageToSD(Context ctx, String filePath, Bitmap bitmap, int quality) throws IOException {
        if (bitmap == null) {
            return;
        }
        File file = new File(filePath);
        // Missing parent directories are created first so that the FileOutputStream can open the
        // file.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // The format follows the path's extension: .png gives PNG, for which quality has no
            // effect, and anything else is written as JPEG with the given quality.
            bitmap.compress(filePath.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The BitmapDrawable's own bitmap is returned directly, so changes to the result affect
        // the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is clamped to at least 1
        // pixel; a ColorDrawable becomes a 1x1 bitmap.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 圆角图片
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps the bitmap's pixels
        // only where the mask is, which leaves the corners transparent. pixels is the radius in
        // both directions.
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    private static void close(InputStream in) {
        try {
            if (in != null) in.close();
        } catch (IOException e) {
        }
    }
}
