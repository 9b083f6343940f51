/*
 * Runnable meant for a worker thread that sends the given authorization code through
 * ApiClient.requestAuth, then posts to the activity's UI thread. On success it posts a no-op; on
 * failure it posts an alert with the exception message and logs it.
 */
package app.ui.task;

import android.util.Log;

import com.jalsanix.prjandroid.Activities.AuthCodeSettingActivity;

import app.net.ApiClient;

import java.util.Objects;

public final  class AuthCodeTask implements Runnable {

    public AuthCodeTask(AuthCodeSettingActivity activity, String authCode){
        this.activity =activity;this.code=authCode;
    }
    public final AuthCodeSettingActivity activity;
    public final String code;
    @Override
    public final void run() {
        AuthCodeSettingActivity owner=activity;
        String authCode= code;


        try {
            ApiClient.requestAuth(authCode);
            // The shared no-op only hops to the UI thread; the request's returned result is
            // discarded.
            owner.runOnUiThread( EmptyTask.INSTANCE);
        }  catch (Exception e) {
            owner.runOnUiThread(() -> {
                owner.showAlert("操作失败:" + e.getMessage());
            });
            // String.valueOf turns a null message into the text "null", so the check below never
            // fails.
            String msg =String.valueOf(e.getLocalizedMessage());
            Objects.requireNonNull(msg);
            Log.d("err",msg);
        }
    }
}
