/*
 * Worker Runnable that requests authorization with the stored AppConfig.authCode and hands the
 * ParseResult to LoginResultTask on the UI thread. If an exception occurs, an alert with its
 * message is posted instead and the message is logged.
 */
package app.ui.task;

import android.util.Log;

import com.jalsanix.prjandroid.Activities.LoginActivity;

import app.config.AppConfig;
import app.model.ParseResult;
import app.net.ApiClient;

import java.util.Objects;

public final  class LoginTask implements Runnable {
    public final LoginActivity activity;
    public LoginTask(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public final void run() {
        LoginActivity owner = activity;
        try {
            Log.d("MAIN", "request auth");
            // request authentication
            final ParseResult pr = ApiClient.requestAuth(AppConfig.authCode);
            // The result is posted rather than handled here because LoginResultTask changes views,
            // which must happen on the UI thread.
            owner.runOnUiThread(new LoginResultTask(activity,pr));

        } catch (Exception e) {
            owner.runOnUiThread(() -> {
                owner.showAlert("操作失败:" + e.getMessage());
            });
            // String.valueOf gives "null" for a missing message, so Log.d always receives text.
            String msg =String.valueOf(e.getLocalizedMessage());
            Objects.requireNonNull(msg);
            Log.d("err",msg);
        }

    }

}
