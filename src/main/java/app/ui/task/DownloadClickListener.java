package app.ui.task;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.jalsanix.prjandroid.Activities.UpdateActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;

public class DownloadClickListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public DownloadClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("UPDATE", "downApk");
        Activity act = this.activity;
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int requestCode = 1;
        boolean result = true;
        {
            Application app = act.getApplication();

            ArrayList<String> many = new ArrayList<>();
            int cnts = 0;
            for (String p : perms) {
                if (PermissionChecker.checkSelfPermission(app, p) == PackageManager.PERMISSION_DENIED) {
                    many.add(p);
                    Log.d("UpdateActivity", String.format("POWER.%s is no", p));
                    cnts++;
                } // if
            } // for
            // After the request this click still ends with the toast, so the user must tap again
            // once the permission is granted.
            if (many.size() > 0) {
                String[] items = new String[many.size()];
                int i = 0;
                for (String n : many) {
                    items[i++] = n;
                }
                ActivityCompat.requestPermissions(act, items, requestCode);
            }

            Log.d("UpdateActivity", "cnts=" + cnts);
            // cnts always equals many.size(); any denied permission blocks the download.
            result = (cnts == 0);
        }

        UpdateActivity ui = this.activity;
        if (result) {
            // Hidden while downloading; the error tasks make it visible again for a retry.
            ui.upgradeButton.setVisibility(View.INVISIBLE);
            this.activity.downloadApk();

        } else {
            ui.showToast("确少必要权限,无法更新!");
        }
    }
}
