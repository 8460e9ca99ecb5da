/*
 * Loads the page named by the url extra into a WebView created in code and placed inside the
 * webView1 container, with JavaScript on and a plain WebViewClient so links open inside the view.
 * The title and topRight extras fill the header. The right button shares the url, as a picture or
 * as a web page depending on picFlag, but only when topRight text was passed. Leaving by the top
 * back button or the system back key ends with RESULT_OK.
 */
package com.zalsalix.ljh.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.util.UMShareUtils;

/**
 * 网页页面：标题、地址由调用方传入，右上角“分享”把当前地址分享到微信
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.logView1)
    TextView logView1;
    @BindView(R.id.webView1)
    FrameLayout webView1;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    private WebView webView;
    private String title;
    private String url;
    private String topRight;
    private boolean picFlag;//true:图片分享  false:网页分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        topRight = getIntent().getStringExtra("topRight");
        // Defaults to false, so callers that pass no flag get web-page sharing.
        picFlag = getIntent().getBooleanExtra("picFlag", false);
        tvTopTitle.setText(title);
        tvTopRight.setText(topRight);
        // WebView在代码里创建，销毁时从容器中移除
        webView = new WebView(getApplicationContext());
        webView1.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @OnClick({R.id.btn_top_back, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_top_right:
                // Acts only when a non-empty topRight label was passed; with no label the tap does
                // nothing.
                if (topRight != null && !"".equals(topRight)) {
                    UMShareUtils shareUtils = new UMShareUtils(this);
                    if (picFlag) {
                        shareUtils.SharePic(url);
                    } else {
                        // title is passed for both text arguments, with R.mipmap.logo as the image
                        // argument.
                        shareUtils.ShareWeb(url, R.mipmap.logo, title, title);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the page at once rather than stepping back through the WebView's history.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from webView1 before destroy, and setting it to null prevents it
        // from being released a second time.
        if (webView != null) {
            webView1.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
