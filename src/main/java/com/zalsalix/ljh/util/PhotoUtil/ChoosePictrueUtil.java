/*
 * Starts the system camera or image picker for a result; the caller's onActivityResult tells them
 * apart by request code. takePhoto first inserts an empty JPEG entry in the shared image
 * collection, named by the current millisecond, and hands its Uri to the camera as the output
 * target, keeping it in the static photoUri. choosePhoto gets the picked image back in the result
 * Intent.
 */
package com.zalsalix.ljh.util.PhotoUtil;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 打开系统相机或相册。拍照的图片存到相册里，地址放在photoUri，拍完后在onActivityResult里读。
 */
public class ChoosePictrueUtil {

    /** 拍照的请求码，结果从photoUri读取 */
    public static final int REQUEST_TAKE_PHOTO = 12;
    /** 相册选图的请求码，结果在data.getData() */
    public static final int REQUEST_CHOOSE_PHOTO = 11;

    /** 最近一次拍照的图片地址 */
    public static Uri photoUri;

    /**
     * photoUri is overwritten on every call, so only the Uri of the latest capture can be read.
     */
    public static void takePhoto(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // 由媒体库给出content://地址，相机应用可直接写入
        photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Lets the camera app write into the content Uri that this app created.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public static void choosePhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
    }
}
