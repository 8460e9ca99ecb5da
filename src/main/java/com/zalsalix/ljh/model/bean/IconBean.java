/*
 * Immutable share-grid item built locally from a label and an icon resource id passed to the
 * constructor.
 */
package com.zalsalix.ljh.model.bean;

// 分享宫格的一项：文字和图标资源 id（本地数据，不来自服务器）
public class IconBean {

    private String name;
    /**
     * Resource id used as given, with no check that it exists.
     */
    private int icon;

    public IconBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
