package com.fenvolia.fenvolia.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.AgreementBean;
import com.fenvolia.fenvolia.module.loging.view.AgreementActivity;
import com.fenvolia.fenvolia.module.my.FenvoliaContract;
import com.fenvolia.fenvolia.module.my.Presenter.FenvoliaPresenter;
import com.fenvolia.fenvolia.util.AppVersionUtil;
import com.fenvolia.fenvolia.util.EmptyUtils;

/**
 * Describe：关于批皮鹿
 */

public class FenvoliaActivity extends BaseActivity implements FenvoliaContract.FenvoliaView {

    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar_login)
    Toolbar toolbarLogin;
    @BindView(R.id.line_fenvolia)
    LinearLayout lineFenvolia;
    @BindView(R.id.webview_fenvolia)
    WebView webviewFenvolia;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_version)
    TextView mTvVersion;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_fenvolia;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        tvToolbarTitle.setText(getResources().getString(R.string.onpipilu));
        // The label is the version resource string with the app's version name appended directly,
        // with no separator added.
        mTvVersion.setText(getString(R.string.version) + AppVersionUtil.getVersionName(this));
        FenvoliaPresenter fenvoliaPresenter = new FenvoliaPresenter(this);
        fenvoliaPresenter.getProtocol();
    }

    @Override
    public void getData(AgreementBean agreementBean) {
        // If the intro is null or empty, nothing is loaded and the WebView stays blank.
        if (!EmptyUtils.isNullOrEmpty(agreementBean.getIntro())) {
            initweb(agreementBean.getIntro());
        }
    }

    public void initweb(String intro) {
        WebSettings webSetting = webviewFenvolia.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // The client is set before the content loads so that onPageFinished fires for this HTML
        // and the image fix is applied.
        webviewFenvolia.setWebViewClient(new FenvoliaActivity.MyWebViewClient());
        // The HTML string is loaded as UTF-8 text/html with an empty base URL and no history URL.
        webviewFenvolia.loadDataWithBaseURL("", intro, "text/html", "utf-8", null);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This also runs for pages opened from links, because shouldOverrideUrlLoading loads
            // them in this same view.
            imgReset();
        }

        /**
         * Returning true keeps link navigation inside this WebView instead of passing it
         * elsewhere, and a null or empty URL is ignored.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!EmptyUtils.isNullOrEmpty(url)) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    @OnClick({R.id.image_login_back, R.id.tv_copyright, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_login_back:
                finish();
                break;
            case R.id.tv_copyright:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("protocol", Constants.COPYRIGHT);
                intent.putExtra("title", "版权声明");
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                Intent intent2 = new Intent(this, AgreementActivity.class);
                intent2.putExtra("protocol", Constants.PROTOCOL);
                intent2.putExtra("title", "服务协议");
                startActivity(intent2);
                break;
        }
    }

    // 重置webview中img标签的图片大小
    private void imgReset() {
        // This guards against a null WebView before the script is run.
        if (!EmptyUtils.isNullOrEmpty(webviewFenvolia)) {
            // The script sets max-width 100% and auto height on every img tag, so wide images
            // shrink to the view's width and keep their aspect ratio.
            webviewFenvolia.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
        }
    }

}
