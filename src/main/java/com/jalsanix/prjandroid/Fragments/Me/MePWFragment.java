/*
 * Three bound EditText fields hold the old, new and confirmation passwords, and
 * MePWFragment_ViewBinding routes btnSave clicks to bindOnClick. Once the local checks pass, the
 * change goes out as a user_change_pw request inside loadData, and the alert appears from the
 * callback instead of at the end of the handler.
 */
package com.jalsanix.prjandroid.Fragments.Me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.callback.RequestCallback;
import app.model.ParseResult;
import app.net.ApiClient;

import java.util.HashMap;

/**
 * Change-password page. The save handler checks the three fields, sends the change and reports the
 * outcome in an alert.
 */
public class MePWFragment extends BaseTopBarFragment {

    /**
     * The three fields below are assigned by MePWFragment_ViewBinding and stay null until
     * onCreateView binds the layout.
     */
    @BindView(R.id.txbOPW)
    public EditText mtxbOPW;
    @BindView(R.id.txbNPW)
    public EditText mtxbNPW;
    @BindView(R.id.txbVNPW)
    public EditText mtxbVNPW;
    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("修改密码");
    }
    //保存按钮的点击事件
    @OnClick({R.id.btnSave})
    public void bindOnClick() {
        //非空检测
        if(!checkNotEmpty(mtxbOPW,"请输入原密码!")) return;
        // Each field is checked in order with its own message; the first failure returns, so at
        // most one empty-field check fails per click.
        if(!checkNotEmpty(mtxbNPW,"请输入新密码!")) return;
        if(!checkNotEmpty(mtxbVNPW,"请输入确认密码!")) return;
        //一致性检测
        String sOPW = textOf(mtxbOPW);
        // sOPW and sNPW are never reassigned, so the anonymous callback below can capture them
        // directly.
        String sNPW = textOf(mtxbNPW);
        String sVNPW = textOf(mtxbVNPW);
        // "OK" is kept only on the path that submits; the two mismatch branches overwrite it.
        String alertText = "OK";
        // The mismatch check runs first: with old "a", new "a" and confirm "b", the alert is the
        // mismatch message, not the same-as-old one.
        if(!sNPW.equals(sVNPW)) alertText = "新密码与确认密码不一致,请重新输入!";
        else if(sOPW.equals(sNPW)) alertText = "原密码不能与新密码一致,请重新输入!";
        else {
            //提交修改
            final String okText = alertText;
            // alertText is reassigned above, so it cannot be captured by the anonymous class; its
            // value is copied into the final okText for use in onResult.
            loadData(false, new RequestCallback() {
                @Override
                public ParseResult runRequest() {
                    HashMap<String, String> params = new HashMap<>();
                    // The request carries the command name with the old and new passwords; the
                    // confirmation copy is not sent.
                    params.put("CMD", "user_change_pw");
                    params.put("opw", sOPW);
                    params.put("npw", sNPW);
                    return ApiClient.request(params, null);
                }

                @Override
                public void onResult(ParseResult result) {
                    // A successful result shows "OK"; otherwise the alert shows the message
                    // carried by the result.
                    showAlert(result.success ? okText : result.message);
                }
            });
            // Returning here skips the showAlert below, so a submitted change produces only the
            // alert from onResult.
            return;
        }
        showAlert(alertText);
    }
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates and binds; the click wiring for btnSave is done by the binding class.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_pw,null);
        ButterKnife.bind(this,view);       //绑定该View
        initTopBar(true);                  //初始化TopBar
        return view;
    }
}
