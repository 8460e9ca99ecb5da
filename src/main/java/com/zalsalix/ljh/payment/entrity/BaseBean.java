/*
 * Any other reply fields have no place here, and getMessage() returns null if none was filled in.
 */
package com.zalsalix.ljh.payment.entrity;

// 只取提示信息的返回
public class BaseBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
