package com.quaratra.kywisdom.ui.activity;

import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;

/**
 * 通用网页: shows the page at extra "url" (a server path or a whole address). Extra "title" is
 * the title; "no" shows the page's own title. "titlColor" "yes" gives the red title bar.
 */
public class NormalWebViewActivity extends BaseActivity {
    private WebView webView;
    private boolean pageTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_normal_web_view;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        String title = getIntent().getStringExtra("title");
        pageTitle = "no".equals(title);
        if (title != null && !pageTitle) {
            setTitleText(title);
        }
        if ("yes".equals(getIntent().getStringExtra("titlColor"))) {
            setTablayoutColor(getResources().getColor(R.color.CE8_3C_3C2));
            setTitleColor(Color.WHITE);
        }
    }

    @Override
    protected void initData() {
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (pageTitle) {
                    setTitleText(title);
                }
            }
        });
        webView.loadUrl(URLBuilder.getUrl(getIntent().getStringExtra("url")));
    }
}
