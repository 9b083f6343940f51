/*
 * Request callback for the login screen. runRequest reads the user ID and password fields and
 * posts a login command through ApiClient with a LoginParser. onResult handles the outcome: on
 * success it saves the credentials with the shared auth code, user type and server list and opens
 * HostActivity. On failure it shows the result's message.
 */
package app.ui.task;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Activities.LoginActivity;

import app.callback.RequestCallback;
import app.config.AppConfig;
import app.model.ParseResult;
import app.net.LoginParser;
import app.net.ApiClient;

import java.util.HashMap;

public class LoginResponseHandler implements RequestCallback {
    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The lint check is muted because userType is formatted with %d in the default locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onResult(ParseResult pr) {
        // Clearing the flag and restoring the button text before branching leaves the screen ready
        // for another attempt in both cases.
        activity.loggingIn = false;
        activity.m_btnLogin.setText("登录");
        if (pr.success) {
            // 登陆成功后保存用户输入信息,跳转至主窗口页面
            ApiClient.saveLogin(
                    activity.m_txbUID.getText().toString(),
                    activity.m_txbPW.getText().toString(),
                    AppConfig.authCode,
                    String.format("%d", AppConfig.userType),
                    AppConfig.servers,
                    activity
            );
            // CLEAR_TOP drops any activities above an existing HostActivity, and finish() removes
            // the login screen from the back stack.
            Intent intent = new Intent(activity, HostActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.showAlert(pr.message);
        }

    }

    @Override
    public ParseResult runRequest() {
        String uid = activity.m_txbUID.getText().toString();
        String pw = activity.m_txbPW.getText().toString();
        Log.d("uid", uid);
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "login");
        params.put("uid", uid);
        params.put("pw", pw);
        // The CMD, uid and pw entries form the request, and the parsed result is returned directly
        // to the caller.
        return ApiClient.postRequest(params, new LoginParser());

    }


}
