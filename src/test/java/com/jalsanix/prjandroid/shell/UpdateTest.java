/*
 * Tests the update path. When the stub reports a newer server version, the login screen finishes
 * and starts UpdateActivity, whose upgrade button downloads the package, shows its progress and
 * starts the package installer. Other tests cover a missing storage permission, a refused
 * permission request, an address that cannot be reached and a reply without a body, each reported
 * by a toast. setUp also resets the stub and AppConfig.updateInfo, since both are static and
 * outlive a test.
 */
package com.jalsanix.prjandroid.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.jalsanix.prjandroid.Activities.LoginActivity;
import com.jalsanix.prjandroid.Activities.UpdateActivity;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.Screens;
import com.jalsanix.prjandroid.TestSession;
import com.jalsanix.stub.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.config.AppConfig;
import app.model.ServerInfo;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** A newer server version opens the update screen, which downloads the package and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it resolved in a static cache; each Robolectric test has other
        // folders, so a cache filled by an earlier test would refuse this test's files.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it. It is static, hence the get(null).
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        TestSession.resetClicks();
        BackendServer.ensureStarted();
        BackendServer.reset();
        AppConfig.updateInfo = new ServerInfo();
    }

    static Intent nextStarted() {
        // The installer intent is read from the application's shadow, where this test expects it
        // to be started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newerVersionDownloadsAndStartsInstaller() {
        // Sets the version the stub reports to 2, named 2.0, which the login screen must treat as
        // newer.
        BackendServer.setServerVersion(2, "2.0");
        StartChainTest.saveServerChosen();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen closes itself once it decides to update. The wait covers the
        // asynchronous version check.
        TestSession.waitFor("login screen closed", login::isFinishing);
        assertEquals("正在更新...", login.m_tvLic.getText().toString());
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), open.getComponent().getClassName());

        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, open).setup().get();
        String shown = Screens.texts(update.getWindow().getDecorView());
        assertTrue(shown, shown.contains("是否升级到2.0版本"));
        // The size and description shown come from AppConfig.updateInfo, which the version reply
        // fills in.
        assertTrue(shown, shown.contains("新版本大小:" + AppConfig.updateInfo.fileSizeName));
        assertTrue(shown, shown.contains(AppConfig.updateInfo.description));

        // With the storage permission granted first, the tap goes straight to the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.findViewById(R.id.btnUpgrade).performClick();
        // The button is hidden while the download runs.
        assertEquals(View.INVISIBLE, update.upgradeButton.getVisibility());
        Intent[] installer = new Intent[1];
        // Stops at whichever comes first, the installer intent or a toast. The assignment inside
        // the condition keeps the intent for the checks below.
        TestSession.waitFor("installer or toast", () -> (installer[0] = nextStarted()) != null || ShadowToast.getLatestToast() != null);
        // No toast means the download did not fail.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The progress reads 100 and the text reads 100% once the whole file has been written.
        assertEquals(100, update.progressBar.getProgress());
        assertEquals("100%", update.progressText.getText().toString());
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // The installer gets a view intent with the APK MIME type, whose URI ends in the saved
        // file name.
        assertTrue(installer[0].getData().toString().endsWith("/prj.apk"));
        File apk = new File(update.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "prj.apk");
        // The file in the app's downloads folder must be as long as the size the version reply
        // announced.
        assertEquals(AppConfig.updateInfo.fileSize, apk.length());
    }

    @Test
    public void permissionRefusedDownloadsNothing() {
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // Without the permission granted, the tap shows a toast and leaves the button visible.
        update.findViewById(R.id.btnUpgrade).performClick();
        TestSession.idle();
        assertEquals("确少必要权限,无法更新!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, update.upgradeButton.getVisibility());
        // Calling the result callback directly with a denial for request code 1 gives the second
        // toast.
        update.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        TestSession.idle();
        assertEquals("权限申请失败,无法更新!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadAndMissingBodyAreReported() {
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // The button is hidden by hand, as a tap would hide it, so the test can see the failure
        // bring it back.
        update.upgradeButton.setVisibility(View.INVISIBLE);
        AppConfig.updateInfo.downloadUrl = "http://127.0.0.1:1/prj.apk";
        // downloadApk is called directly, skipping the permission step, against an address where
        // the request is expected to fail.
        update.downloadApk();
        TestSession.waitFor("upgrade button back", () -> update.upgradeButton.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载更新文件失败!"));

        Response noBody = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/prj.apk").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
        // A 200 reply built without a body is fed straight to the download callback with a null
        // call.
        update.new DownloadCallback().onResponse(null, noBody);
        TestSession.idle();
        assertEquals("下载失败,未发现更新文件~", ShadowToast.getTextOfLatestToast());
    }
}
