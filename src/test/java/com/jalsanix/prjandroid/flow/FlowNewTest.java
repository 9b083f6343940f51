/*
 * Exercises the new-application form reached from the approvals tab. newForm follows the started
 * FlowNewActivity intent, picks the expense type, and sets up external storage and granted
 * permissions. pick taps the add tile and one popup action and returns the intent started for a
 * result; answer and answerDocument send a result back as a picker would. All helpers work on the
 * shared activity field, so newForm must run first. The tests submit a form and find it in the
 * applicant's list, check the form's validation, the image limit and removal, and which picked
 * documents become files or images.
 */
package com.jalsanix.prjandroid.flow;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static com.jalsanix.prjandroid.flow.FlowUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalsanix.prjandroid.Activities.Flow.FlowListActivity;
import com.jalsanix.prjandroid.Activities.Flow.FlowNewActivity;
import com.jalsanix.prjandroid.Fragments.Flow.FlowAttachmentFragemnt;
import com.jalsanix.prjandroid.Fragments.Flow.FlowDefSelectFragment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowDetailFragment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowListFragment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.TestSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A new application with photos and a file, submitted, then listed; and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class FlowNewTest {
    /**
     * A fresh folder per test for gallery and file picks; the camera's photo path lies in the
     * shared sdcard folder instead.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The FlowNewActivity built by newForm; pick, answer, answerDocument and startedList all read
     * its started intents or deliver results to it.
     */
    private FragmentActivity activity;

    /** 审批 → 新建 → 费用报销: the empty form. */
    private FlowNewFragment newForm() throws IOException {
        FragmentActivity host = TestSession.host();
        click(approvals(host).getView().findViewById(R.id.btnFlowNew));
        // The tap only records the start intent on the host's shadow; the activity is then built
        // by hand from that intent.
        Intent start = shadowOf(host).getNextStartedActivity();
        assertEquals(FlowNewActivity.class.getName(), start.getComponent().getClassName());
        activity = Robolectric.buildActivity(FlowNewActivity.class, start).setup().get();
        waitFor("flow types", () -> page(activity) instanceof FlowDefSelectFragment
                && ((FlowDefSelectFragment) page(activity)).mList.getCount() > 0);
        FlowDefSelectFragment types = (FlowDefSelectFragment) page(activity);
        layout(types.getView());
        List<String> shown = textList(types.mList);
        // The type list shows a group header just above its types, so the expense type must sit
        // one index after its header, e.g. header at index 2 and 费用报销 at index 3.
        assertTrue(shown.toString(), shown.contains("<财务类>") && shown.indexOf("<财务类>") + 1 == shown.indexOf("费用报销"));
        click(types.mList, "费用报销");
        waitFor("form", () -> page(activity) instanceof FlowNewFragment && page(activity).getView() != null);
        // a phone's layout: the pictures folder lies in external storage (one folder for all tests:
        // FileProvider keeps the roots it has read)
        File sdcard = new File(System.getProperty("java.io.tmpdir"), "flow-test-sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.toPath());
        // Granting these up front lets each popup action start its picker for a result at once,
        // which pick relies on when it takes the next started-for-result intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return (FlowNewFragment) page(activity);
    }

    /** Taps the add tile, then one action of its popup; returns what the app started. */
    private Intent pick(FlowNewFragment f, String action) {
        layout(f.getView());
        // Position 0 of the grid is the add tile; the layout before it gives the grid a child view
        // to pass as the clicked view.
        f.mGridView.performItemClick(f.mGridView.getChildAt(0), 0, 0);
        idle();
        // The action is found by its text inside the content view of the application's latest
        // popup window.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), action);
        // Each pick consumes exactly one started-for-result intent, so repeated picks stay matched
        // to their own requests.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        return started.intent;
    }

    private void answer(Intent request, int result, File picked) {
        // A null file sends a result with no data, as the camera does after writing to the form's
        // photoPath itself, or when cancelled.
        shadowOf(activity).receiveResult(request, result, picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
        idle();
    }

    /** Answers the file picker with a document of one of the system's documents providers. */
    private void answerDocument(Intent request, String authority, String documentId) {
        // Registering this authority under the documents-provider interface lets the platform
        // treat the answered URI as a document URI of a known provider.
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = authority;
        provider.providerInfo.packageName = "com.android.providers";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUri(authority, documentId)));
        idle();
    }

    private static File jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 bitmap compressed as JPEG gives a small real image file that decodes as a
            // picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private String startedList() {
        // Drains started intents in order and skips any without a FlowListActivity component; the
        // first match gives its flow_type extra as text (0 when absent), and null means no list
        // screen was started.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(FlowListActivity.class.getName())) {
                return String.valueOf(i.getIntExtra("flow_type", 0));
            }
        }
        return null;
    }

    @Test
    public void newApplicationWithPhotosAndAFileIsSubmittedAndListed() throws IOException {
        FlowNewFragment f = newForm();
        f.mTitle.setText("材料费报销");
        f.mMoneys.setText("300");
        f.mText.setText("购买零星材料");

        // The camera writes to the form's photoPath, so the JPEG is made at that path before the
        // OK result with no data is sent.
        Intent camera = pick(f, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        jpeg(new File(f.photoPath));
        answer(camera, Activity.RESULT_OK, null);
        Intent gallery = pick(f, "选择相册");
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        answer(gallery, Activity.RESULT_OK, jpeg(tmp.newFile("gallery.jpg")));
        Intent file = pick(f, "选择文件");
        assertEquals(Intent.ACTION_GET_CONTENT, file.getAction());
        File notes = tmp.newFile("notes.txt");
        Files.write(notes.toPath(), "材料清单".getBytes("UTF-8"));
        answer(file, Activity.RESULT_OK, notes);
        // The add tile plus the camera and gallery images make three grid items; the text file
        // goes to the file list instead.
        assertEquals(3, f.imageItems.size());
        layout(f.getView());
        assertTrue(textList(f.mListView).contains("notes.txt"));

        click(f.getView().findViewById(R.id.btnSave));
        // A one-element array lets the lambda store the found type for the assertion after the
        // wait.
        String[] type = {null};
        waitFor("my applications", () -> (type[0] = startedList()) != null);
        // Type 1 is the applicant's own list, the one shown below with the title 我的申请.
        assertEquals("1", type[0]);
        boolean tip = false;
        // The success tip may be in any shown dialog, so all of them are searched, not only the
        // latest.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            tip |= textList(d.getWindow().getDecorView()).contains("提交成功");
        }
        assertTrue(tip);

        Intent list = new Intent(RuntimeEnvironment.getApplication(), FlowListActivity.class).putExtra("flow_type", 1);
        FragmentActivity mine = Robolectric.buildActivity(FlowListActivity.class, list).setup().get();
        // Three rows: the two applications this list held before plus the one just submitted.
        waitFor("new flow listed", () -> page(mine).getView() != null && titles(page(mine).getView()).size() == 3);
        FlowListFragment l = (FlowListFragment) page(mine);
        assertEquals("我的申请", l.mTopBar.getTitleView().getText().toString());
        layout(l.getView());
        // The first row is the new flow, which the detail wait confirms by its name.
        l.mRecyclerView.getChildAt(0).performClick();
        waitFor("detail", () -> page(mine) instanceof FlowDetailFragment
                && ((FlowDetailFragment) page(mine)).mFlowDefName.getText().toString().equals("材料费报销"));
        click(page(mine).getView(), "附件");
        FlowAttachmentFragemnt atts = (FlowAttachmentFragemnt) page(mine);
        waitFor("attachments", () -> atts.mList.getCount() == 3);
        layout(atts.getView());
        List<String> rows = textList(atts.mList);
        // Each attachment row starts with the name and "(" followed by more text; the expected
        // order is the file, then the camera photo, then the gallery image.
        assertTrue(rows.toString(), rows.get(0).startsWith("notes.txt(")
                && rows.get(1).startsWith(new File(f.photoPath).getName() + "(") && rows.get(2).startsWith("gallery.jpg("));

        // back on the list, its back arrow closes the screen
        mine.getSupportFragmentManager().popBackStack();
        // Two pops close the attachments and the detail screens, leaving the list on top.
        mine.getSupportFragmentManager().popBackStack();
        idle();
        click(page(mine).getView().findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void formAsksForTitleAndContentAndShowsARefusedSubmit() throws IOException {
        FlowNewFragment f = newForm();
        View save = f.getView().findViewById(R.id.btnSave);
        // Each empty required field shows an alert before any request is made, title first, then
        // content.
        click(save);
        assertTrue(dialogText(), dialogText().contains("请填写审批标题!"));
        f.mTitle.setText("采购");
        click(save);
        assertTrue(dialogText(), dialogText().contains("请填写审批内容!"));

        // the amount may stay empty; a blank title passes here but the server refuses it
        f.mTitle.setText("  ");
        f.mText.setText("内容");
        click(save);
        waitFor("server's message", () -> dialogText().contains("请填写标题"));
        // No list screen was started, so a refused submit keeps the user on the form.
        assertNull(startedList());
    }

    @Test
    public void nineImagesAtMostCancelledCameraAndLongPressRemoves() throws IOException {
        FlowNewFragment f = newForm();
        // A cancelled camera adds nothing, leaving only the add tile.
        answer(pick(f, "拍照"), Activity.RESULT_CANCELED, null);
        assertEquals(1, f.imageItems.size());
        File img = jpeg(tmp.newFile("a.jpg"));
        // The same file picked nine times is accepted each time, giving nine images plus the add
        // tile.
        for (int i = 0; i < 9; i++) {
            answer(pick(f, "选择相册"), Activity.RESULT_OK, img);
        }
        assertEquals(10, f.imageItems.size());
        layout(f.getView());
        // With nine images in place, tapping the add tile shows the limit toast.
        f.mGridView.performItemClick(f.mGridView.getChildAt(0), 0, 0);
        assertEquals("最多只能上传9张图片!", ShadowToast.getTextOfLatestToast());

        // The long-press listener is called directly for the image at position 3; confirming with
        // 确定 removes it, leaving eight images plus the add tile.
        f.mGridView.getOnItemLongClickListener().onItemLongClick(f.mGridView, f.mGridView.getChildAt(3), 3, 3);
        idle();
        assertTrue(dialogText().contains("确认要删除该项目么?"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(9, f.imageItems.size());
    }

    @Test
    public void aRawDownloadsIdIsAFileAndPicksWithoutAnImageOrAPathAddNothing() throws IOException {
        FlowNewFragment f = newForm();
        File notes = tmp.newFile("notes.txt");
        // A downloads id starting with "raw:" carries a file path after the prefix and becomes a
        // file item with that path; the external-storage id that follows resolves to no file here
        // and adds nothing.
        answerDocument(pick(f, "选择文件"), "com.android.providers.downloads.documents", "raw:" + notes.getPath());
        answerDocument(pick(f, "选择文件"), "com.android.externalstorage.documents", "1234-5678:notes.txt");
        assertEquals(1, f.fileItems.size());
        assertEquals(notes.getPath(), f.fileItems.get(0).get("file"));
        // The gallery pick of the text file then adds no image, leaving only the add tile.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a phone: a text file decodes to no image
        answer(pick(f, "选择相册"), Activity.RESULT_OK, notes);
        assertEquals(1, f.imageItems.size());
    }
}
