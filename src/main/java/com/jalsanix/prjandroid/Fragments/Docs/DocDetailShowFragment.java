/*
 * Takes the page URL and title in its constructor. On view creation it binds the layout, sets up
 * the top bar and configures the WebView. It then starts loading the URL, with page events going
 * to a DocWebViewClient that holds this fragment.
 */
package com.jalsanix.prjandroid.Fragments.Docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.ui.docs.DocWebViewClient;

/**
 * Shows one page (a shared document or the privacy page) in a WebView under a top bar with its
 * title.
 */
public class DocDetailShowFragment extends BaseTopBarFragment {

    public String url;
    public String title;
    @BindView(R.id.webview)
    public WebView mweb;

    public DocDetailShowFragment(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_doc_show_detail, null);
        ButterKnife.bind(this, root);

        initTopBar(true);

        WebSettings webSet = mweb.getSettings();
        // JavaScript is on for the loaded page; wide viewport with overview mode lays out the page
        // at its own width and zooms out to fit the screen.
        webSet.setJavaScriptEnabled(true);
        webSet.setUseWideViewPort(true);
        webSet.setLoadWithOverviewMode(true);
        mweb.setWebViewClient(new DocWebViewClient(this));
        mweb.loadUrl(url);

        return root;
    }
}
