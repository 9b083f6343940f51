/*
 * First-run consent screen with four buttons handled in one method. Agree opens server setup and
 * submits the agreement. Exit ends the whole process. The two document buttons open a web-page
 * screen, passing a URL and a title as extras.
 */
package com.jalsanix.prjandroid.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsanix.prjandroid.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.net.ApiClient;
import app.ui.loader.BaseDataActivity;

import java.util.ArrayList;

public class PrivacyActivity extends BaseDataActivity {

  @OnClick({ R.id.btnOpenService, R.id.btnOpenPrivacy, R.id.btnAgree, R.id.btnExitApp })
  public void DoClick(View v) {

    Intent intent;
    String strTitle;

    switch(v.getId()) {
    // Starts server setup before submitting the agreement, with "1" and empty values for the other
    // arguments; this screen stays in the stack.
    case R.id.btnAgree: // 同意
      intent = new Intent(this, ServerActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);

      ApiClient.submitAgreement("", "", "", "1", new ArrayList<>(), this);

      break;
    case R.id.btnExitApp:  //退出应用
      // finish() closes the screen, then System.exit(0) ends the process, so anything after it,
      // including the break, never runs.
      finish();
      System.exit(0);
      break;
    case R.id.btnOpenService:  // 服务协议

      intent = new Intent(this, ShowWebPageActivity.class);
      intent.putExtra("URL", "http://www.appvendor.example/service.htm");
      strTitle = "服务协议";
      intent.putExtra("title", strTitle);
      // Both document buttons use request code 0, so a result could not tell them apart.
      startActivityForResult(intent, 0);

      break;
    case R.id.btnOpenPrivacy: // 隐私政策
      intent = new Intent(this, ShowWebPageActivity.class);
      intent.putExtra("URL", "http://www.appvendor.example/privacy.htm");
      strTitle = "隐私政策";
      intent.putExtra("title", strTitle);
      startActivityForResult(intent, 0);
      break;
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy);
    Log.d("PrivacyActivity", "in");
    QMUIStatusBarHelper.translucent(this);
    ButterKnife.bind(this, getWindow().getDecorView());
  }
}
