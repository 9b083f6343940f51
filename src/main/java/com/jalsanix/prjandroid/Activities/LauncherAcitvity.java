/*
 * Entry screen with no content of its own. It shows an empty layout and initializes ApiClient. It
 * then opens the next screen based on AppConfig and finishes itself, so it runs once per launch.
 */
package com.jalsanix.prjandroid.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalsanix.prjandroid.R;

import app.net.ApiClient;
import app.config.AppConfig;

public class LauncherAcitvity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qmui_empty_view);
        Intent intent;

        // The branch below reads AppConfig right after this call.
        ApiClient.init(this);
        Log.d("LAC", "" + AppConfig.userType);
        // userType 0 goes to the privacy screen, an empty servers list goes to server setup, and
        // anything else goes to login.
        if (AppConfig.userType == 0) {
            intent = new Intent(this, PrivacyActivity.class);
        } else {
            if (AppConfig.servers.size() == 0) {
                intent = new Intent(this, ServerActivity.class);
            } else {
                intent = new Intent(this, LoginActivity.class);
            }
        }
        // CLEAR_TOP together with finish() keeps this launcher out of the back stack, so pressing
        // back on the next screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


}
