/*
 * Offers two picture sources in one dialog that is built on first show and then reused. Picking
 * the first item runs startPhoto, which checks permissions in a fixed order and requests at most
 * one per call. The screen must call startPhoto again after each grant until the camera opens. The
 * album option goes straight to ChoosePictrueUtil without any check here.
 */
package com.zalsalix.ljh.util.PhotoUtil;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * 选择图片来源的对话框：拍照 / 从相册选择。
 * 拍照前依次检查相机(222)、读存储(223)、写存储(224)权限，缺哪个就申请哪个，
 * 界面在onRequestPermissionsResult里同意后再调startPhoto()。
 */
public class ChoosePictrueDialog {

    /**
     * The order matters, because index 0 is treated as the camera below.
     */
    private static final String[] ITEMS = {"拍照", "从相册选择"};

    private final Activity mActivity;
    /**
     * The dialog is kept so repeated shows reuse one instance and close can dismiss it.
     */
    private AlertDialog mDialog;

    public ChoosePictrueDialog(Activity activity) {
        this.mActivity = activity;
    }

    public void showChoosePictrueDialog() {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mActivity)
                    .setTitle("选择图片")
                    .setItems(ITEMS, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Any index other than 0 opens the album.
                            if (which == 0) {
                                startPhoto();
                            } else {
                                ChoosePictrueUtil.choosePhoto(mActivity);
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
        mDialog.show();
    }

    public void closeChoosePictrueDialog() {
        // Both checks make closing harmless before the first show or after dismissal.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 权限齐了就打开相机，否则申请缺的权限
     */
    public void startPhoto() {
        // Camera comes first. On Android 9 with nothing granted, successive calls request 222,
        // then 223, then 224, and the fourth call opens the camera.
        if (lacks(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 222);
            return;
        }
        // Android 10起写入媒体库不需要存储权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (lacks(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 223);
                return;
            }
            if (lacks(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 224);
                return;
            }
        }
        ChoosePictrueUtil.takePhoto(mActivity);
    }

    /**
     * True when the permission has not been granted to this activity.
     */
    private boolean lacks(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
