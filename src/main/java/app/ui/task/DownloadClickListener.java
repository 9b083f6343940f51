/*
 * Click handler for the update screen's download button. It checks the storage write permission
 * against the application context and asks for any missing one with request code 1. It starts the
 * APK download only when none was denied; otherwise it shows a toast.
 */
package app.ui.task;

import android.Manifest;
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
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int requestCode = 1;
        boolean result = true;
        Application app = activity.getApplication();

        ArrayList<String> denied = new ArrayList<>();
        int deniedCount = 0;
        for (String p : perms) {
            // Each denied permission is collected for the request and counted.
            if (PermissionChecker.checkSelfPermission(app, p) == PackageManager.PERMISSION_DENIED) {
                denied.add(p);
                Log.d("UpdateActivity", String.format("POWER.%s is no", p));
                deniedCount++;
            }
        }
        // The denied list is copied into an array because requestPermissions takes a String array.
        if (denied.size() > 0) {
            String[] items = new String[denied.size()];
            int i = 0;
            for (String n : denied) {
                items[i++] = n;
            }
            // requestPermissions returns at once and the user's answer arrives later in the
            // activity, so this click still treats the permission as denied and shows the toast.
            ActivityCompat.requestPermissions(activity, items, requestCode);
        }

        Log.d("UpdateActivity", "cnts=" + deniedCount);
        // deniedCount always equals denied.size(); any denied permission blocks the download.
        result = (deniedCount == 0);

        if (result) {
            // Hiding the button stops further clicks while the download runs; the download error
            // tasks make it visible again.
            activity.upgradeButton.setVisibility(View.INVISIBLE);
            this.activity.downloadApk();

        } else {
            activity.showToast("确少必要权限,无法更新!");
        }
    }
}
