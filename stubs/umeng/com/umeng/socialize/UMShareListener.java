/*
 * Stand-in for UMeng share's UMShareListener, written for this project: the four callbacks that
 * util/UMShareUtils implements. The stand-in ShareAction only ever calls onStart and onResult.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
