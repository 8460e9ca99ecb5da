/*
 * Shows a first-launch guide in a ViewPager: two image pages and then a final entry page, with a
 * row of grey indicator points and a white point that slides over them as the pager scrolls. A
 * stored fast_login flag decides whether the guide appears at all, and tapping the entry page's
 * iv_entry view opens WelcomeActivity. The layout listener must measure the point spacing before
 * scrolling can place the white point. Pressing Back twice in quick succession exits the app.
 */
package com.zalsalix.ljh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.util.DensityUtil;
import com.zalsalix.ljh.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * *********************************************************
 *
 * @Discription : 引导界面
 *
 *   *********************************************************
 */

public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.ll_point_group)
    LinearLayout llPointGroup;
    @BindView(R.id.iv_white_point)
    ImageView ivWhitePoint;
    @BindView(R.id.activity_guild)
    RelativeLayout activityGuild;
    @BindView(R.id.iv_skip)
    ImageView ivSkip;
    private List<ImageView> imageViews;
    private View last_splash;
    /**
     * Pixel gap between the left edges of the first two indicator points, measured once after
     * layout; it stays zero until then.
     */
    private int leftmax;
    /**
     * Time of the last Back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private boolean fastFlag = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    //初始化view
    private void initView() {
        // fast_login defaults to true when unset, so only a first launch shows the guide, and
        // false goes straight to WelcomeActivity. finish does not return, so the layout below is
        // still inflated and bound.
        fastFlag = SPUtils.get(this, "fast_login", true);
        if (!fastFlag) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
        // Cleared before the guide is shown, so later launches skip it even if the user leaves
        // before reaching the entry page.
        SPUtils.put(this, "fast_login", false);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // The entry page is inflated once and reused as the pager's last page.
        last_splash = LayoutInflater.from(this).inflate(R.layout.fragment_entry, null);
    }

    //初始化数据
    private void initData() {
        int[] ids = new int[]{
                R.mipmap.guide_page_1,
                R.mipmap.guide_page_2};
        imageViews = new ArrayList<>();
        // Points are 10dp squares. With two images the loop below runs three times, adding a point
        // for every page but an image only for the first two, because the third point belongs to
        // last_splash.
        int widthdpi = DensityUtil.dip2px(this, 10);
        //根据图片数组创建图片
        for (int i = 0; i < ids.length + 1; i++) {
            ImageView point = new ImageView(this);
            point.setBackgroundResource(R.drawable.point_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthdpi,
                    widthdpi);
            // Each point after the first gets a left margin of the same size.
            if (i != 0) {
                params.leftMargin = widthdpi;
            }
            point.setLayoutParams(params);
            llPointGroup.addView(point);
            if (i != ids.length) {
                ImageView imageView = new ImageView(this);
                imageView.setBackgroundResource(ids[i]);
                imageViews.add(imageView);
            }
        }
        //设置viewpage的适配器
        viewpage.setAdapter(new MyPagerAdapter());
    }

    //初始注册监听
    private void initListener() {
        //设置view树的观察者
        ivWhitePoint.getViewTreeObserver().addOnGlobalLayoutListener(new MyOnGlobalLayoutListener());
        //设置监听viewpage的滑动事件
        viewpage.addOnPageChangeListener(new MyOnPageChangeListener());
        last_splash.findViewById(R.id.iv_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWelcomeActivity();
            }
        });
    }


    private void startWelcomeActivity() {
        startActivity(new Intent(GuideActivity.this, WelcomeActivity.class));
        finish();
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second Back within 2000 ms of the toast exits through the application's exit;
            // otherwise the toast shows again and the time is reset.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toastNotifyShort("再按一次真的会退出了哦~");
                mExitTime = System.currentTimeMillis();
            } else {
                MvpApplication.getContext().exit();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One more than the number of images, for the entry page; this matches the number of
            // indicator points made in initData.
            return imageViews.size() + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            // Positions below imageViews.size() show an image; the only other position shows
            // last_splash.
            if (position < imageViews.size()) {
                view = imageViews.get(position);
                container.addView(view);
            } else {
                view = last_splash;
                container.addView(view);
            }
            return view;
        }
    }

    private class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removed on the first callback because the spacing is needed only once. getChildAt(1)
            // relies on initData having added at least two points.
            ivWhitePoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            leftmax = llPointGroup.getChildAt(1).getLeft()
                    - llPointGroup.getChildAt(0).getLeft();
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        //在页面滚动的时候被调用
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Example: with leftmax 40, position 1 and positionOffset 0.5 give 40 + 20 = 60,
            // halfway from the second point's offset to the third's.
            int leftmagin = (int) (leftmax * position + leftmax * positionOffset);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    ivWhitePoint.getLayoutParams();
            params.leftMargin = leftmagin;
            ivWhitePoint.setLayoutParams(params);
        }

        //在页面被选中的时候被调用
        @Override
        public void onPageSelected(int position) {
        }

        //在页面滚动状态发生变化的时候被调用
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
