/*
 * Local popup item with text and image strings. With no constructor or setters, both stay null
 * unless set reflectively.
 */
package com.zalsalix.ljh.model.bean;

// 弹窗列表的一项：文字和图片（本地数据，不来自服务器）
public class PopBean {

    private String str;
    private String img;

    public String getStr() {
        return str;
    }

    public String getImg() {
        return img;
    }
}
