/*
 * Stand-in for UMeng share's ShareBoardlistener, written for this project: the one callback that
 * util/UMShareUtils implements for a tap on a share-board button.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
