/*
 * Downloads and installs an app update described by AppConfig.updateInfo. onCreate shows the
 * version, size and description, and hands the button to DownloadClickListener. On success,
 * onActivityResult (request 2) and onRequestPermissionsResult (request 1) start downloadApk, which
 * sends an asynchronous OkHttp request. DownloadCallback then streams the body to prj.apk in the
 * app's external downloads folder on an OkHttp thread, posting percent progress to the UI thread.
 * When the stream ends, installApk starts the installer through XUpdate and ends the process.
 */
package com.jalsanix.prjandroid.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.DownloadEntity;
import com.jalsanix.prjandroid.R;

import app.config.AppConfig;
import app.ui.loader.BaseDataActivity;
import app.ui.task.DownloadClickListener;
import app.ui.task.DownloadErrorTask;
import app.ui.task.DownloadIoErrorTask;
import app.ui.task.ToastNoFileTask;
import app.ui.task.UpdateErrorTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateActivity extends BaseDataActivity {

    public Button upgradeButton;
    public ProgressBar progressBar;
    public TextView progressText;
    public static final int ZERO = 0;
    /**
     * Starts at 0 and takes the expected size in onCreate for the Range header. It is overwritten
     * with the response's content length once a response arrives.
     */
    public long fileSize=0;

    /**
     * Only builds and enqueues the request, so it returns at once. Errors while building it, such
     * as an invalid download URL, are caught and shown through UpdateErrorTask.
     */
    public final void downloadApk() {

        try {
            Log.d("UpdateActivity","in downApk method");
            // Each of connect, read and write gets a 30-second timeout; a timeout ends in
            // onFailure.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();

            // Request the range from the first byte up to the expected file size
            Request request = new Request.Builder()
                    .url(AppConfig.updateInfo.downloadUrl)
                    .addHeader("RANGE", String.format("bytes=%d-%d",0l, fileSize))
                    .build();

            // For fileSize 5000, the request built above carries the header RANGE: bytes=0-5000.
            Call call = client.newCall(request);

            // Run the call asynchronously
            call.enqueue(new DownloadCallback());
        }
        catch (Exception e) {
            Log.d("UPDATE", e.toString());
            // downloadApk is called from the UI-thread callbacks below, so runOnUiThread runs this
            // task immediately.
            runOnUiThread(new UpdateErrorTask(this, e));
        }

    }

    /**
     * As an inner class it reaches the activity's views, file methods and fileSize. Both callbacks
     * run on OkHttp's threads rather than the UI thread, so every view change goes through
     * runOnUiThread.
     */
    public class DownloadCallback implements Callback {
        public final UpdateActivity activity = UpdateActivity.this;

                @Override
                public void onFailure(Call call, IOException e) {
                    // Covers connection failures and timeouts; no bytes have been written at this
                    // point.
                    runOnUiThread(new DownloadIoErrorTask(this, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody body = response.body();
                    if (body == null) {
                        runOnUiThread(new ToastNoFileTask(this));
                    } else {
                        byte[] readByte = new byte[2048];
                        long sum = 0;
                        int len = 0;
                        // Closing the body closes its stream and frees the connection, on success and failure.
                        try (ResponseBody responseBody = body) {
                            InputStream in = body.byteStream();
                            // The file name is fixed. An existing prj.apk is overwritten because
                            // FileOutputStream truncates it, and the result of createNewFile is
                            // ignored.
                            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "prj.apk");
                            file.createNewFile();
                            FileOutputStream out = new FileOutputStream(file);
                            // contentLength is the body length the server reported, or -1 when it
                            // is unknown.
                            long totalSize = Objects.requireNonNull(response.body()).contentLength();
                            fileSize = totalSize;
                            Log.d("UpdateActivity",ZERO+"");
                            while ((len = in.read(readByte)) != -1) {
                                out.write(readByte, 0, len);
                                sum += len;
                                Log.d("UpdateActivity",sum+"");
                                // Dividing by 1.0f makes the division floating point. For example,
                                // 1024 of 4096 bytes gives 0.25 * 100 = 25, whereas long division
                                // would stay 0 until the end.
                                int progress = (int) (sum / 1.0f / totalSize * 100);

                                // Show the download progress in percent
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(progress);
                                        progressText.setText(String.valueOf(progress) + "%");
                                    }
                                });

                            }

                            // The file is complete and closed before installApk reads it.
                            out.flush();
                            out.close();
                            Log.d("UpdateActivity","\u4e0b\u8f7d\u5b8c\u6210\uff0c\u51c6\u5907\u5b89\u88c5\u6587\u4ef6");
                            // Runs on the OkHttp thread; installApk reports its own failures
                            // through a toast and the log.
                            installApk(file);
                        }
                        catch (Exception e) {
                            Log.d("MAIN", e.toString());
                            runOnUiThread(new DownloadErrorTask(this, e));
                        }
                    }
                }
    }

    /**
     * Starts XUpdate's installer with an empty DownloadEntity, then kills this process, so nothing
     * after this call runs on success. Any exception is shown as a toast with a fixed message plus
     * the exception message, and is logged.
     */
    public void installApk(File file) {
        try {
            DownloadEntity downloadEntity=new DownloadEntity();
            _XUpdate.startInstallApk(getApplicationContext(), file, downloadEntity);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception ex) {
            runOnUiThread(() -> {
                Toast.makeText(getApplicationContext(), "\u5b89\u88c5\u66f4\u65b0\u6587\u4ef6\u5931\u8d25!" + ex.getMessage(), Toast.LENGTH_LONG).show();
            });
            Log.d("UpdateActivity", "\u5b89\u88c5\u66f4\u65b0\u6587\u4ef6\u5931\u8d25:" + ex.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first; the findViewById calls below return null without it.
        setContentView(R.layout.activity_update);

        upgradeButton = findViewById(R.id.btnUpgrade);
        TextView title = findViewById(R.id.tvUpgradeTitle);
        TextView subTitle = findViewById(R.id.tvUpgradeFileSizeName);
        TextView contentTextView = findViewById(R.id.tvUpgradeDesc);
        progressBar = findViewById(R.id.progressBar);
        // A maximum of 100 matches the percent values that DownloadCallback posts.
        progressBar.setMax(100);
        progressText = findViewById(R.id.tvFileProcess);
        title.setText(String.format("\u662f\u5426\u5347\u7ea7\u5230%s\u7248\u672c", AppConfig
                .updateInfo.versionName));
        // Seeds the Range end that downloadApk sends.
        fileSize=AppConfig.updateInfo.fileSize;
        subTitle.setText(String.format("\u65b0\u7248\u672c\u5927\u5c0f:%s", AppConfig
                .updateInfo.fileSizeName));
        contentTextView.setText(AppConfig
                .updateInfo.description);

        upgradeButton.setOnClickListener(new DownloadClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 2 hides the button and starts the download. Any other
        // result or code falls through to the fixed toast.
        if (resultCode==RESULT_OK)
        {
            if (requestCode==2)
            {
                upgradeButton.setVisibility(View.INVISIBLE);
                downloadApk();
                return;
            }
        }
        showToast("\u672a\u83b7\u53d6\u5fc5\u987b\u6743\u9650,\u65e0\u6cd5\u81ea\u52a8\u66f4\u65b0~");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 starts the download only when no permission was denied. An empty
        // grantResults array, as when the request is interrupted, leaves bAllSuccess true. Any
        // other code, or a denial, shows the fixed toast.
        if (requestCode==1)
        {
            boolean bAllSuccess=true;
            for (int i=0;i<grantResults.length;i++)
            {
                if (grantResults[i]!= PackageManager.PERMISSION_GRANTED)
                {
                    bAllSuccess=false;
                    break;
                }
            }
            if (bAllSuccess)
            {
                downloadApk();
                return;
            }
        }
        showToast("\u6743\u9650\u7533\u8bf7\u5931\u8d25,\u65e0\u6cd5\u66f4\u65b0!");
    }
}
