/*
 * Stand-in for UMeng share's UMImage, written for this project. Offers the two constructors of
 * util/UMShareUtils (a resource id or a URL) and the compressFormat field it sets. It only holds
 * the values; nothing is loaded or sent.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

public class UMImage {

    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private int resId;
    private String url;

    public UMImage(Context context, int resId) {
        UMSLEnvelopeBuild.keepContext(context);
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        UMSLEnvelopeBuild.keepContext(context);
        this.url = url;
    }
}
