/*
 * Image helpers for photos taken or picked: decoding a file at reduced size, shrinking a JPEG
 * encoding toward a KB limit, PNG bytes, and turning a camera or gallery Uri into a readable file
 * path. getPath_above19 asks the document and media providers through getDataColumn and falls back
 * to copyToCache, so callers get a path they can pass to compressImageFromFile.
 */
package com.zalsalix.ljh.util.PhotoUtil;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片处理：按路径解码并缩小、压缩到指定大小、转字节，以及把相册/相机的Uri换成文件路径。
 */
public class TakePhotoUtil {

    /**
     * 从文件解码，按2的幂缩小到长边不超过maxSide像素
     *
     * @return 解码失败为null
     */
    public static Bitmap compressImageFromFile(String path, float maxSide) {
        // The first pass fills only outWidth and outHeight without allocating pixels, so the
        // sample size is known before the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // A file that cannot be decoded leaves the bounds non-positive, which ends here with null.
        if (longSide <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample until the long side fits; e.g. longSide 4000 and maxSide 1000: 4000
        // gives 2, 2000 gives 4, and 1000 is not above 1000, so the image decodes at 1000 px.
        while (longSide / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Two bytes per pixel instead of four, at the cost of alpha and colour depth.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * JPEG质量从100逐步降低，直到不超过maxKb，再解码成图片
     */
    public static Bitmap getImage(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Sizes compare in whole KB by integer division, so 1535 bytes counts as 1; the loop stops
        // at quality 10 even when still too large, after at most nine re-encodes.
        while (baos.toByteArray().length / 1024 > maxKb && quality > 10) {
            // Without reset the next encoding would be appended to the previous bytes.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        // The KB limit applies to the encoded bytes; the decoded bitmap keeps the input's pixel
        // size and only carries the quality loss.
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result == null ? bitmap : result;
    }

    /**
     * PNG编码的字节
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 把相册/相机返回的Uri换成文件路径（4.4起的文档Uri也支持）。媒体库查不到路径时，
     * 把内容复制到应用缓存目录并返回复制件的路径。
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath_above19(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // e.g. docId primary:DCIM/a.jpg gives the external storage directory plus
                // /DCIM/a.jpg; ids of other volumes leave path null and end in the cache copy.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // Download ids are parsed as numeric row ids; a non-numeric id throws
                    // NumberFormatException and also ends in the cache copy.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    path = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    path = null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    // e.g. docId image:42 queries the external images table for _id 42.
                    path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        // Also covers a path the provider reports but this process cannot read; the copy goes
        // through the content resolver instead.
        if (path == null || !new File(path).canRead()) {
            path = copyToCache(context, uri);
        }
        return path;
    }

    /**
     * Returns the DATA column of the first matching row, or null when no row matches, the column
     * is absent or the query throws.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the Uri's content into a new cache file named by the current millisecond with a .jpg
     * ending whatever the content is; returns its absolute path, or null if the stream cannot be
     * opened or the copy fails.
     */
    private static String copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks; len tells how much of the buffer each read filled.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
