/*
 * Shows an HTML document in a WebView, either passed straight in through the intent or fetched
 * through AgreementPresenter. The "protocol" intent extra picks the source: the NEWDETAILS value
 * loads the "html" extra at once, while any other value starts a presenter request and shows a
 * progress dialog. The presenter answers through getData, which picks the one bean field that
 * matches the same type. Every load goes through initweb, whose client shrinks images to fit once
 * each page has finished.
 */
package com.fenvolia.fenvolia.module.loging.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.AgreementBean;
import com.fenvolia.fenvolia.module.loging.AgreementContract;
import com.fenvolia.fenvolia.module.loging.Presenter.AgreementPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;

public class AgreementActivity extends BaseActivity implements AgreementContract.AgreementView {
    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.web_service)
    WebView webService;
    private ProgressRoundUtils dialog;
    /**
     * Content selector read from the "protocol" extra, defaulting to 0 when the extra is absent;
     * getData compares against it again when the bean arrives.
     */
    private int type;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        type = intent.getIntExtra("protocol", 0);
        String title = intent.getStringExtra("title");
        tvToolbarTitle.setText(title);
        webService.setVerticalScrollBarEnabled(false);
        if (type == Constants.NEWDETAILS) {
           String haner= intent.getStringExtra("html");
            initweb(haner);
        }else {
            AgreementPresenter agreementPresenter = new AgreementPresenter(this);
            agreementPresenter.getProtocol();
            // The dialog is only created on this fetch path, and getData dismisses it.
            dialog = ProgressRoundUtils.show(this, "正在加载", true, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.image_login_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getData(AgreementBean agreementBean) {
        dialog.dismiss();
        if (type == Constants.PROTOCOL && (!EmptyUtils.isNullOrEmpty(agreementBean.getProtocol()))) {
            String html = agreementBean.getProtocol();
            initweb(html);
        }
        if (type == Constants.ZCOIN && (!EmptyUtils.isNullOrEmpty(agreementBean.getZcoin()))) {
            String html = agreementBean.getZcoin();
            initweb(html);
        }
        if (type == Constants.COPYRIGHT && (!EmptyUtils.isNullOrEmpty(agreementBean.getCopyright()))) {
            String html = agreementBean.getCopyright();
            initweb(html);
        }
    }

    public void initweb(String html) {
        WebSettings setting = webService.getSettings();
        // JavaScript must stay enabled, or the image-resizing script injected by imgReset would
        // not run.
        setting.setJavaScriptEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        webService.setWebViewClient(new MyWebViewClient());
        // An empty base URL and a null history URL render the string as a standalone page with no
        // origin for relative links.
        webService.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!EmptyUtils.isNullOrEmpty(url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each page load, including pages reached through links, so their images
            // are also resized.
            imgReset();
        }
    }

    /**
     * 重置图片的宽度
     */
    private void imgReset() {
        // The script sets each img to at most the viewport width with proportional height, so a
        // 1200px image on a narrower screen is scaled down instead of forcing sideways scrolling.
        if (!EmptyUtils.isNullOrEmpty(webService)) {
            webService.loadUrl("javascript:(function(){" +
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
