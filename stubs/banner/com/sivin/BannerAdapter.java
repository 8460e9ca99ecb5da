/*
 * Stand-in for the sivin Banner library's BannerAdapter, written for this project. It holds the
 * list given to the constructor; a subclass (adapter/BannerAdp) binds each item's picture with
 * bindImage and its caption with bindTips. Banner reads the items through getCount/getItem.
 */
package com.sivin;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BannerAdapter<T> {

    private final List<T> mDatas;

    public BannerAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    protected abstract void bindTips(TextView tv, T t);

    public abstract void bindImage(ImageView imageView, T t);

    int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    T getItem(int position) {
        return mDatas.get(position);
    }
}
