// Stand-in for XUpdate's _XUpdate (XUpdate is not served): only the install call the app makes.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.DownloadEntity;

import java.io.File;

public class _XUpdate {
    /** Hands the downloaded package to the system's package installer. */
    public static boolean startInstallApk(Context context, File apkFile, DownloadEntity downloadEntity) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        // Always true, downloadEntity unused; XUpdate can check the file against it and return
        // false.
        return true;
    }
}
