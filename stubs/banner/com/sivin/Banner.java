/*
 * Stand-in for the sivin Banner library's Banner view, written for this project: a small working
 * picture carousel (FrameLayout holding a ViewPager and a caption line) with the members that
 * fragment/HomeFragment calls - setBannerAdapter, notifiDataHasChanged and
 * setOnBannerItemClickListener. It shows one page per adapter item, binds each page's picture
 * through BannerAdapter.bindImage and the caption of the shown page through bindTips, and reports a
 * tap on a page to the listener with the item's position. Pages change by swiping; the callers
 * never start or stop an automatic scroll, so there is none.
 */
package com.sivin;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final TextView mTips;
    private BannerAdapter mAdapter;
    private OnBannerItemClickListener mListener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTips = new TextView(context);
        mTips.setTextColor(Color.WHITE);
        mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTips.setSingleLine(true);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mTips.setPadding(pad, pad / 2, pad, pad / 2);
        addView(mTips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mViewPager.setAdapter(new PagesAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bindTips(position);
            }
        });
    }

    public void setBannerAdapter(BannerAdapter adapter) {
        mAdapter = adapter;
        notifiDataHasChanged();
    }

    /** 数据变化后重建所有页面，回到第一页 */
    public void notifiDataHasChanged() {
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        bindTips(0);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void bindTips(int position) {
        mTips.setText("");
        if (mAdapter != null && position < mAdapter.getCount()) {
            mAdapter.bindTips(mTips, mAdapter.getItem(position));
        }
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mAdapter == null ? 0 : mAdapter.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mAdapter.bindImage(imageView, mAdapter.getItem(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 刷新时丢弃旧页面重新绑定
            return POSITION_NONE;
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
