/*
 * Stand-in for UMeng share's Config, written for this project. Only the DEBUG flag that
 * MvpApplication sets; nothing reads it.
 */
package com.umeng.socialize;

public class Config {

    public static boolean DEBUG = false;

    private Config() {
    }
}
