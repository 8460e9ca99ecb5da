/*
 * Stand-in for UMeng share's ShareAction, written for this project. Offers the builder calls of
 * util/UMShareUtils: setPlatform, setDisplayList, withText, withMedia (UMWeb, UMImage), setCallback,
 * share and open. Nothing is sent anywhere: share reports success for the set platform, and open
 * (which would show the share board) reports success for the first platform of the display list,
 * as if the user had picked it. The callback gets onStart then onResult, posted to the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
        UMSLEnvelopeBuild.keepContext(activity);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        report(platform);
    }

    /** 不显示分享面板，直接当作选了面板里的第一个平台 */
    public void open() {
        SHARE_MEDIA picked = displayList != null && displayList.length > 0 ? displayList[0] : platform;
        report(picked);
    }

    private void report(final SHARE_MEDIA target) {
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onResult(target);
            }
        });
    }
}
