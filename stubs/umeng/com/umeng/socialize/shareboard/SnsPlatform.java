/*
 * Stand-in for UMeng share's SnsPlatform, written for this project: a share-board button, with the
 * mKeyword field that util/UMShareUtils reads.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mKeyword;
}
