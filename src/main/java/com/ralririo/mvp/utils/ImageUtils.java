/*
 * Opens the camera or the gallery from a Fragment, and turns a returned image Uri into a file
 * path. The camera path first inserts an empty MediaStore row and keeps that row's Uri in the
 * static imageUriFromCamera. So after GET_IMAGE_BY_CAMERA returns, the photo's location is held in
 * that field. getPath handles file Uris, media documents and other content Uris, querying the DATA
 * column where needed.
 */
package com.ralririo.mvp.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * 拍照与相册选图
 */
public class ImageUtils {

    /** 拍照请求码 */
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    /** 相册请求码 */
    public static final int GET_IMAGE_FROM_PHONE = 5002;

    /** 拍照图片保存的位置 */
    public static Uri imageUriFromCamera;

    public static void openCameraImage(Fragment fragment) {
        // The camera app writes the photo into this new row because the row's Uri is passed as
        // EXTRA_OUTPUT. Each call overwrites the static field, so only the latest capture is
        // remembered.
        imageUriFromCamera = fragment.getContext().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        fragment.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Fragment fragment) {
        // ACTION_PICK on the external images collection opens a picker. The chosen image's Uri
        // comes back in the result intent under GET_IMAGE_FROM_PHONE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }

    /**
     * 由图片的 Uri 取得文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already contains the path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The part of the document id after the first colon is used as the MediaStore _id. For
            // example, "image:42" looks up row 42.
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
        }
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Reads the DATA column of the first row for the Uri and optional selection. Returns null if
     * there is no cursor, no row, or the query throws. The cursor is closed on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            // 没有该列时返回 null
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
