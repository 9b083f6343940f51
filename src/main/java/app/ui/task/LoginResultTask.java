/*
 * UI-thread step that acts on the ParseResult of the authorization request posted by LoginTask. On
 * success it compares the installed version code with AppConfig.updateInfo.versionCode. A lower
 * local version shows an updating label, starts an UpdateManager for the download URL, opens
 * UpdateActivity and closes the login screen; otherwise the label shows the license text. On
 * failure the result's message is shown in an alert.
 */
package app.ui.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.jalsanix.prjandroid.Activities.LoginActivity;
import com.jalsanix.prjandroid.Activities.UpdateActivity;
import com.jalsanix.prjandroid.R;

import app.config.AppConfig;
import app.model.ParseResult;
import app.net.ApiClient;
import app.update.UpdateManager;

import java.util.Objects;

public final  class LoginResultTask implements Runnable {
    public final LoginActivity activity;
    public final ParseResult result;
    public LoginResultTask(LoginActivity activity, ParseResult pr){
        this.activity = activity;
        this.result = pr;
    }
    @Override
    public final void run() {
        LoginActivity owner=activity;
        ParseResult pr = result;

        // after auth done
        if (pr.success) {
            // 检查版本更新
            Context context = owner.getApplicationContext();
            int localVer = owner.getVersionCode(context);
            Log.d("MAIN", String.format("localVer:%d,remoteVer:%d", localVer, AppConfig.updateInfo.versionCode));
            // 本地版本低于远程版本时,跳转至Update页面
            if (localVer < AppConfig.updateInfo.versionCode) {
                Log.d("MAIN", "url=" + AppConfig.updateInfo.downloadUrl);
                owner.m_tvLic.setText("正在更新...");

                UpdateManager.Builder builder = new UpdateManager.Builder(context);
                builder.updateUrl = AppConfig.updateInfo.downloadUrl;
                // These checks throw NullPointerException with the given message before the
                // manager starts if the context or the builder's HTTP service is null.
                Objects.requireNonNull(context, "[UpdateManager.Builder] : context == null");
                Objects.requireNonNull(builder.updateHttpService, "[UpdateManager.Builder] : updateHttpService == null");
                // A null or empty download directory falls back to ApiClient's default.
                if (TextUtils.isEmpty(builder.downloadDir)) {
                    builder.downloadDir = ApiClient.defaultDownloadDir();
                }
                // The download is started before the screen switch, and finish() removes the login
                // screen from the back stack.
                new UpdateManager(builder, null).start();
                Log.d("MAIN", "update to " + AppConfig.updateInfo.downloadUrl);
                owner.startActivity(new Intent(owner, UpdateActivity.class));
                owner.finish();
            } else {
                owner.m_tvLic.setText(String.format(owner.getString(R.string.main_lic_show), AppConfig.updateInfo.licenseText));
            }
        } else {
            owner.showAlert( pr.message);
        }
    }
}
