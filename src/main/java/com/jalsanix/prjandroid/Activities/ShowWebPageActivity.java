/*
 * Shows a web page whose address and top-bar title come from the launching Intent's "URL" and
 * "title" extras. onCreate inflates the layout, binds mWebView and mTopBar with ButterKnife, and
 * sets the title. It adds a back button handled by FinishOnClick, then configures the WebView and
 * loads the address.
 */
package com.jalsanix.prjandroid.Activities;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalsanix.prjandroid.R;

import app.ui.loader.BaseDataActivity;
import app.ui.task.FinishOnClick;
import app.ui.task.InternalWebViewClient;

/**
 * 用webview显示网页
 */
public class ShowWebPageActivity extends BaseDataActivity {

    @BindView(R.id.wbWebView)
    public WebView mWebView;
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;
    public String title,url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_webpage);
        QMUIStatusBarHelper.translucent(this);

        // Binding has to follow setContentView, because the fields are looked up in the decor
        // view's hierarchy, which only holds the layout after inflation.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        //传值接收
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("URL");
        title = bundle.getString("title");

        mTopBar.setTitle(title);
        mTopBar.addLeftBackImageButton().setOnClickListener(new FinishOnClick(this));

        // With no "URL" extra the WebView is left unconfigured and blank, but the title and back
        // button still work.
        if (url != null) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);  //支持js
            webSettings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
            webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

            // The client is set before loadUrl so its callbacks also cover this first page load.
            mWebView.setWebViewClient(new InternalWebViewClient(this));
            Log.d("DOC_SHOW", url);
            mWebView.loadUrl(url);// 网址
        }
    }


}
