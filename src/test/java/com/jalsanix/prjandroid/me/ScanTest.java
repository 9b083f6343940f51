/*
 * Tests the scan tab that confirms a PC login. The scanner activity gets a synthetic camera frame,
 * decodes it and returns the text, and the host passes that result back to the tab. The tab then
 * swaps its scan button for agree and cancel; agree sends the code to the server, whose answer
 * shows as a toast. A refused camera permission and an unknown code are checked too; the latter
 * answers the scan request directly, without building a scanner.
 */
package com.jalsanix.prjandroid.me;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Activities.ScanActivity;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.Fragments.Scan.ScanCodeFragment;
import com.jalsanix.prjandroid.TestSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    HostActivity host;
    ScanCodeFragment scan;

    @Before
    public void openScanTab() throws Exception {
        host = TestSession.host();
        scan = tab(host, HomeFragment.Tab.SCAN);
    }

    /** An NV21 preview frame of the camera's preview size with a QR code of the text in its middle. */
    static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full luma plane of width × height bytes followed by interleaved chroma at
        // half that size, e.g. 640×480 needs 307200 + 153600 = 460800 bytes.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        // Luma 0xFF makes every pixel white; 128 in every chroma byte means no colour.
        Arrays.fill(data, (byte) 0xFF);
        Arrays.fill(data, size.width * size.height, data.length, (byte) 128);
        // The code is drawn 280×280 pixels and centred, so the preview must be at least 280 in
        // both dimensions or the offsets go negative.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 280, 280);
        int left = (size.width - 280) / 2, top = (size.height - 280) / 2;
        for (int y = 0; y < 280; y++)
            for (int x = 0; x < 280; x++)
                if (qr.get(x, y)) data[(top + y) * size.width + left + x] = 0;
        return data;
    }

    /** Scan → the camera frame is decoded → Agree confirms the PC login; used again it fails; Cancel. */
    @Test
    public void scanAgreeAndCancel() throws Exception {
        // With the camera granted, the scan button starts the scanner directly, unlike the refused
        // case below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(scan.btnScan);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, started).setup();
        ScanActivity scanner = controller.get();
        // The shadow camera hands the frame to the activity's preview callback as a real preview
        // would.
        shadowOf(scanner.camera).invokePreviewCallback(frame(scanner.camera, "PCLOGIN-7A31C2"));
        // The scanner finishes once it has decoded a frame, so finishing marks the decode.
        waitFor("decoded", scanner::isFinishing);
        ShadowActivity shadowScanner = shadowOf(scanner);
        assertEquals(Activity.RESULT_OK, shadowScanner.getResultCode());
        assertTrue(scanner.scannerView.resultBitmap != null);
        // The scanner's lifecycle is ended before its result is delivered to the host.
        controller.pause().stop().destroy();

        // The scanner's own result code and intent go to the host, which routes them to the scan
        // tab.
        shadowOf(host).receiveResult(started, shadowScanner.getResultCode(), shadowScanner.getResultIntent());
        idle();
        assertEquals("PCLOGIN-7A31C2", scan.scanResult);
        assertEquals(View.GONE, scan.btnScan.getVisibility());
        assertEquals(View.VISIBLE, scan.btnAgree.getVisibility());

        click(scan.btnAgree);
        waitFor("confirmed", () -> "PC端登录成功~".equals(ShadowToast.getTextOfLatestToast()));
        click(scan.btnAgree); // the code is used now
        waitFor("refused", () -> "该登录码已使用".equals(ShadowToast.getTextOfLatestToast()));

        // Cancel restores the first state: only the scan button shows.
        click(scan.btnCancel);
        assertEquals(View.VISIBLE, scan.btnScan.getVisibility());
        assertEquals(View.GONE, scan.btnAgree.getVisibility());
        assertEquals(View.GONE, scan.btnCancel.getVisibility());
    }

    /** Camera refused: the toast says so and no scanner opens. */
    @Test
    public void cameraPermissionRefused() {
        click(scan.btnScan);
        // Without the grant, the tap requests the camera permission; the test answers that request
        // as denied.
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("你拒绝了权限申请,无法打开相机扫码~", ShadowToast.getTextOfLatestToast());
        // Drains every started intent; one with a component would mean an activity such as the
        // scanner was opened.
        for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent()); // only the system's permission screen
        }
    }

    /** A code the server does not know: Agree shows the server's message. */
    @Test
    public void unknownCodeShowsServerMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(scan.btnScan);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The "result" extra is what the tab reads as the scanned text.
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("result", "PCLOGIN-NONE"));
        idle();
        click(scan.btnAgree);
        waitFor("refused", () -> "无效的登录码".equals(ShadowToast.getTextOfLatestToast()));
    }
}
