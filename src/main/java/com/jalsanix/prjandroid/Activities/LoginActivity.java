/*
 * Login screen. On creation it reads the service URL from the native helper, fills in the stored
 * credentials and, when an auth code is stored, starts a LoginTask on a background thread. A login
 * tap passes through license, version and input checks before an ActivityLoadTask with a
 * LoginResponseHandler runs on a new thread. The settings button opens the server screen.
 */
package com.jalsanix.prjandroid.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalsanix.packet.jni.ServiceUtils;
import com.jalsanix.prjandroid.R;

import app.net.ApiClient;
import app.config.AppConfig;
import app.ui.task.LoginResponseHandler;
import app.ui.task.LoginTask;
import app.ui.loader.ActivityLoadTask;
import app.ui.loader.BaseDataActivity;

public class LoginActivity extends BaseDataActivity {

  @BindView(R.id.btnLogin)
  public QMUIRoundButton m_btnLogin;

  @BindView(R.id.txbUID)
  public EditText m_txbUID;

  @BindView(R.id.txbPW)
  public EditText m_txbPW;

  @BindView(R.id.tvLic)
  public TextView m_tvLic;

  /**
   * Set to true just before the login thread starts, so later taps on login do nothing; no code in
   * this class sets it back to false.
   */
  public boolean loggingIn = false;

  @OnClick({ R.id.btnLogin, R.id.btnSetting })
  public void ButtonClick(View v) {

    String strUID = "";
    String strPW = "";

    switch (v.getId()) {
    case R.id.btnLogin:

      if (!loggingIn) {
        // Checks run in this order and stop at the first failure, each showing a single alert;
        // break leaves the switch before the fields are read.
        if (AppConfig.authCode.isEmpty()) {
          showAlert("请先设云服务器!");
          break;
        }

        if (!AppConfig.updateInfo.authorized) {
          showAlert(String.format("您的授权许可截止到%s,许可已过期!",
              AppConfig.updateInfo.expireDate));
          break;
        }

        if (!AppConfig.updateInfo.mobileLicensed) {
          showAlert("该服务器未获得移动端使用许可!");
          break;
        }

        // If the package lookup fails, getVersionCode returns 0, so any positive server
        // versionCode blocks login; for example, installed 12 against server 13 is blocked, while
        // 13 against 13 passes.
        if (getVersionCode(LoginActivity.this.getApplicationContext()) < AppConfig.updateInfo.versionCode) {
          showAlert("服务端已更新,请更新后再登录~");
          break;
        }

        strUID = m_txbUID.getText().toString();

        strPW = m_txbPW.getText().toString();

        if (strUID.isEmpty()) {
          showAlert("请输入用户账号!");
          break;
        }

        if (strPW.isEmpty()) {
          showAlert("请输入用户密码!");
          break;
        }

        loggingIn = true;
        LoginResponseHandler handler = new LoginResponseHandler(this);
        ActivityLoadTask task = new ActivityLoadTask(this, false, handler);
        Runnable runnable = task;
        new Thread(runnable).start();


      }
      break;

    case R.id.btnSetting:
      Intent intent = new Intent(this, ServerActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this, getWindow().getDecorView());
    // Stores the service URL from the native library in AppConfig before ApiClient.init runs.
    AppConfig.serviceUrl = ServiceUtils.getServiceUrl();
    ServiceUtils.getHostServiceUrl();
    ApiClient.init(this); // 初始化

    // Fields are prefilled from stored config; the password field receives AppConfig.password.
    m_txbUID.setText(AppConfig.userName);
    m_txbPW.setText(AppConfig.password);

    // The background read starts only when an auth code is stored; otherwise the user is told that
    // no cloud server is set.
    if (!AppConfig.authCode.isEmpty()) {
      m_tvLic.setText("正在读取...");
      Runnable runnable = new LoginTask(this);
      new Thread(runnable).start();
    } else {
      showAlert("未设置云服务器！");
    }
  }


  /**
   * Returns 0 when the package lookup throws, and the login check treats that value as older than
   * any positive server version.
   */
  public final int getVersionCode(Context ctx) {
    int versionCode = 0;
    try {
      PackageManager manager = ctx.getPackageManager();
      PackageInfo info = manager.getPackageInfo("com.jalsanix.prjandroid", 0);
      versionCode = info.versionCode;

    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

}
