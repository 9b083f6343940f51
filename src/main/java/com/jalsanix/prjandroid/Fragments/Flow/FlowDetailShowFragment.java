package com.jalsanix.prjandroid.Fragments.Flow;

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

import app.config.AppConfig;
import app.model.FlowInfo;

/**
 * Shows the printable page of one approval order in a WebView, keyed by the order's id.
 */
public class FlowDetailShowFragment extends BaseTopBarFragment {

    public FlowInfo flowItem;
    @BindView(R.id.webview)
    public WebView mweb;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("审批内容");
    }

    @Override
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }


    /**
     * The order must be non-null; its id is read when the view is created.
     */
    public FlowDetailShowFragment(FlowInfo flowItem) {
        this.flowItem = flowItem;
    }

    //实例化视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_flow_show_detail, null);
        // The @BindView fields are filled from root here, and mweb is used below, so this call
        // must come first.
        ButterKnife.bind(this, root);

        initTopBar(true);

        //config & load
        WebSettings webSet = mweb.getSettings();
        webSet.setJavaScriptEnabled(true); //enable js
        webSet.setAllowFileAccess(true); //enable file access
        webSet.setBuiltInZoomControls(true); //enable zoom
        // For id 42 this loads serviceUrl (the server's base URL) + "/mb_flow_print.aspx?id=42".
        // The format adds its own slash, so a base URL ending in "/" gives a double slash.
        mweb.loadUrl(String.format("%1$s/mb_flow_print.aspx?id=%2$s", AppConfig.serviceUrl, String.valueOf(flowItem.id)));//load url,param id

        return root;
    }

}
