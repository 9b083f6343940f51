/*
 * Screen for confirming a desktop login by scanning a code with the camera. It moves between two
 * button states: only the scan button at first, then agree and cancel once ScanActivity returns a
 * non-empty result. Scanning first checks the camera permission; if it is not granted, the screen
 * asks for it and opens the scanner from the permission callback. Agree sends the scanned code in
 * a user_auth_confirm request through ApiClient and toasts the outcome, and cancel returns to the
 * scan state.
 */
package com.jalsanix.prjandroid.Fragments.Scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.Activities.ScanActivity;
import com.jalsanix.prjandroid.R;

import app.net.ApiClient;
import app.model.ParseResult;
import app.callback.RequestCallback;

import java.util.HashMap;

public class ScanCodeFragment extends BaseTopBarFragment {
    @BindView(R.id.btnAgree)
    public QMUIRoundButton btnAgree;
    @BindView(R.id.btnCancel)
    public QMUIRoundButton btnCancel;
    @BindView(R.id.btnScan)
    public QMUIRoundButton btnScan;
    /**
     * Request code passed to startActivityForResult from both places that open ScanActivity.
     */
    public int scanRequestCode = 200;
    /**
     * Holds the last code returned by the scanner. Agree sends it as the code parameter, and agree
     * only becomes visible after onActivityResult has stored a non-empty value here.
     */
    public String scanResult = "";

    @Override
    public void onTopBarReady() {
        this.mTopBar.setTitle("扫码登录");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1 matches the request code used in scanCode. An empty grantResults counts as a refusal.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "你拒绝了权限申请,无法打开相机扫码~", Toast.LENGTH_SHORT).show();
            } else {
                startActivityForResult(new Intent(getContext(), ScanActivity.class), this.scanRequestCode);
            }
        }
    }

    /**
     * A single handler serves all three buttons and tells them apart by view id; the click
     * listeners themselves are attached in the view binding.
     */
    @OnClick
    public void scanCode(View view) {
        switch (view.getId()) {
            case R.id.btnAgree:
                // runRequest builds the request map and calls ApiClient; onResult shows the
                // server's message on failure, or a success toast otherwise.
                loadData(false, new RequestCallback() {
                    @Override
                    public void onResult(ParseResult result) {
                        if (!result.success) {
                            Toast.makeText(getContext(), result.message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "PC端登录成功~", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public ParseResult runRequest() {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("CMD", "user_auth_confirm");
                        map.put("code", scanResult);
                        return ApiClient.request(map, null);
                    }
                });
                return;
            case R.id.btnCancel:
                // Back to the scan state.
                this.btnScan.setVisibility(View.VISIBLE);
                this.btnAgree.setVisibility(View.GONE);
                this.btnCancel.setVisibility(View.GONE);
                return;
            case R.id.btnScan:
                // Anything other than granted asks for the camera permission with request code 1.
                // The scanner then opens from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                    return;
                } else {
                    startActivityForResult(new Intent(getContext(), ScanActivity.class), this.scanRequestCode);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No intent means nothing came back from the scanner, so the buttons keep their current
        // state.
        if (data == null) {
            return;
        }
        this.scanResult = data.getStringExtra("result");
        // An empty code is treated as a failed scan and puts the screen back into the scan state;
        // a non-empty code switches to agree and cancel.
        if (this.scanResult.isEmpty()) {
            this.btnScan.setVisibility(View.VISIBLE);
            this.btnAgree.setVisibility(View.GONE);
            this.btnCancel.setVisibility(View.GONE);
            return;
        }
        this.btnScan.setVisibility(View.GONE);
        this.btnAgree.setVisibility(View.VISIBLE);
        this.btnCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_scan_code, null);
        ButterKnife.bind(this, view);
        initTopBar(false);
        QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) this.btnAgree.getBackground();
        ColorStateList colors = ColorStateList.valueOf(getContext().getResources().getColor(R.color.back_green_agree));
        // Agree gets the green background colour. Agree and cancel start hidden, so the screen
        // opens in the scan state.
        this.btnAgree.setBgData(colors);
        this.btnAgree.setVisibility(View.GONE);
        this.btnCancel.setVisibility(View.GONE);
        return view;
    }
}
