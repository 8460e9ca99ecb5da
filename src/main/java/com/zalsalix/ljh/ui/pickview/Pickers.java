/*
 * Subclasses the util.pickview Pickers item under this package and hands the display text to the
 * parent constructor unchanged.
 */
package com.zalsalix.ljh.ui.pickview;

/**
 * 滚轮选择器的一项，同util.pickview.Pickers，只显示文字。
 */
public class Pickers extends com.zalsalix.ljh.util.pickview.Pickers {

    private static final long serialVersionUID = 1L;

    public Pickers(String showConetnt) {
        super(showConetnt);
    }
}
