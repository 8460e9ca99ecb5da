package com.zalsalix.ljh.util.okhttp;

import okhttp3.Call;

/**
 * Callback types of OkhttpUtil. Both methods are called on the main thread.
 */
public class CallBackUtil {

    /**
     * The reply body as text.
     */
    public static abstract class CallBackString {

        /**
         * The request could not be made, or the server answered with an HTTP error.
         */
        public abstract void onFailure(Call call, Exception e);

        public abstract void onResponse(String response);
    }
}
