/*
 * Shows the page named by the "path" intent extra in a WebView with JavaScript enabled, puts each
 * loaded page's title into the toolbar, and makes the back image walk the page history before
 * closing.
 */
package com.fenvolia.fenvolia.module.webactivity.view;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;

/**
 * 网页：显示 path 指向的 H5 页面
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initPresenter() {
        final TextView title = (TextView) findViewById(R.id.tv_toolbar_title);
        webView = (WebView) findViewById(R.id.web_h5);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page load, including back navigation, so the title follows the
                // page on screen.
                title.setText(view.getTitle());
            }
        });
        findViewById(R.id.image_login_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through page history first; the activity closes only when there is no
                // history left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("path"));
    }
}
