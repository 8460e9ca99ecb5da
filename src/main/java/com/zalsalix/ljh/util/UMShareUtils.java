/*
 * Opens a share board limited to the WEIXIN and WEIXIN_CIRCLE platforms, for either a web page or
 * an image. One shared callback reports the outcome: it shows the progress dialog when sharing
 * starts, then shows a toast and dismisses the dialog on success, error or cancel. The dialog is a
 * static field that each constructor replaces, so hideProgress and the callbacks act on the dialog
 * of the most recently built instance. The context must be an Activity, because every share action
 * casts it to one.
 */
package com.zalsalix.ljh.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class UMShareUtils {

    /**
     * Because it is static, all instances share it; each constructor overwrites it, and it stays
     * non-null once any instance exists.
     */
    private static CustomProgressDialog progressDialog;

    private Context mContext;

    /**
     * The context is cast to Activity here and in every share call, so any other kind of Context
     * fails with a ClassCastException.
     */
    public UMShareUtils(Context mContext) {
        this.mContext = mContext;
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        UMShareAPI api = UMShareAPI.get(mContext);
        api.isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
    }

    private SHARE_MEDIA shareType[] = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform means a custom board button was pressed; only the keyword
            // umeng_sharebutton_custom produces a toast, and any other keyword is ignored.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    Toast.makeText(UMShareUtils.this.mContext, "add button success", Toast.LENGTH_LONG).show();
                }
            } else {
                // For a real platform, a text-only share goes straight to that platform and
                // reports back through shareListener, the same as the board shares.
                new ShareAction((Activity) mContext).setPlatform(share_media)
                        .setCallback(shareListener)
                        .withText("多平台分享")
                        .share();
            }
        }
    };

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The dialog is shown with no null check, relying on the constructor having created
            // it.
            progressDialog.show();
        }


        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(UMShareUtils.this.mContext, "成功了", Toast.LENGTH_LONG).show();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(UMShareUtils.this.mContext, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(UMShareUtils.this.mContext, "取消了", Toast.LENGTH_LONG).show();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        }
    };

    //网页分享
    public void ShareWeb(String url, int thumb_img, String title, String description) {
        // thumb_img is an int resource id used for the thumbnail, while url, title and description
        // fill in the web card.
        UMImage thumb = new UMImage(mContext, thumb_img);
        UMWeb web = new UMWeb(url);
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);//描述
        web.setTitle(title);//标题
        // open shows the board instead of sharing directly; the result for whichever platform is
        // picked arrives in shareListener.
        new ShareAction((Activity) mContext).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }


    //图片分享
    public void SharePic(String imageUrl) {
        // imageUrl is handed to UMImage as a string, so the image is built from that address.
        UMImage umImage = new UMImage(mContext, imageUrl);
        UMImage logoImage = new UMImage(mContext, R.mipmap.logo);
        // Only the image built from imageUrl is set to PNG. logoImage is built but never added to the
        // action.
        umImage.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction((Activity) mContext)
                .withText("hello")//分享内容
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umImage)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Dismisses the dialog created by the latest instance, and does nothing if no instance has
     * been built yet.
     */
    public static void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
