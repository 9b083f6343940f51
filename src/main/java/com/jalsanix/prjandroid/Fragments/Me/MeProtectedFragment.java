/*
 * Shows the privacy policy page in a bound WebView. onCreateView only inflates and binds; the
 * WebView is set up and loaded later in onActivityCreated, when the field has already been bound.
 * Navigation is handed to a ProtectedWebViewClient built with this fragment.
 */
package com.jalsanix.prjandroid.Fragments.Me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.me.ProtectedWebViewClient;

public class MeProtectedFragment extends BaseTopBarFragment {
    /**
     * Assigned by MeProtectedFragment_ViewBinding during ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.wbWebView)
    public WebView wbWebView;
    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("隐私政策");
    }
    @Nullable
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_protected,null);
        ButterKnife.bind(this,view);       //绑定该View
        initTopBar(true);                  //初始化TopBar
        return view;
    }
    //加载网页
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Wide viewport together with overview mode makes the page start zoomed out to fit the
        // screen width.
        wbWebView.getSettings().setJavaScriptEnabled(true);
        wbWebView.getSettings().setUseWideViewPort(true);
        wbWebView.getSettings().setLoadWithOverviewMode(true);
        // The client is set before loadUrl, so it already handles the first page load.
        wbWebView.setWebViewClient(new ProtectedWebViewClient(this));
        wbWebView.loadUrl("http://www.portal.example/m-index.aspx");
        Log.d("Protected", "load baidu.com");
    }

}
