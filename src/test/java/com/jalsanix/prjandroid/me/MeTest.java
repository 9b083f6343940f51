/*
 * Covers the me tab of the host screen. Each test opens the tab, reaches a screen through the
 * numbered tag of a menu row, and returns with the top bar's back arrow. Password changes go
 * through the form and are then checked with direct login requests to the server. The notepad adds
 * and deletes notes through its top-bar popup and dialogs, and the about screen shows session and
 * licence rows. save resets and dismisses dialogs, so each alert it reads is the one just shown.
 */
package com.jalsanix.prjandroid.me;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Activities.LoginActivity;
import com.jalsanix.prjandroid.Fragments.Docs.DocDetailShowFragment;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.Fragments.Me.MeAboutFragment;
import com.jalsanix.prjandroid.Fragments.Me.MeHomeFragment;
import com.jalsanix.prjandroid.Fragments.Me.MePWFragment;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.TestSession;

import app.me.NotepadFragment;
import app.model.Note;
import app.net.ApiClient;
import app.net.LoginParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Set fresh before each test by openMeTab.
     */
    HostActivity host;
    MeHomeFragment me;

    @Before
    public void openMeTab() throws Exception {
        host = TestSession.host();
        me = tab(host, HomeFragment.Tab.ME);
    }

    /**
     * Rows are found by integer tags; the tests read the top page right after the click, with no
     * idle in between.
     */
    private Fragment openRow(int tag) {
        me.mGroupListView.findViewWithTag(tag).performClick();
        return page(host);
    }

    /**
     * Assumes the top page is a BaseTopBarFragment; idling lets the pop finish before the next row
     * is tapped.
     */
    private void back() {
        ((BaseTopBarFragment) page(host)).mTopBar
                .findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        idle();
    }

    /** Every row of the me menu opens its screen. */
    @Test
    public void menuRowsOpenTheirScreens() {
        assertTrue(openRow(1) instanceof MePWFragment);
        back();
        assertTrue(openRow(2) instanceof NotepadFragment);
        back();
        Fragment page = openRow(6);
        assertEquals("http://www.app-site.example/privacy.htm",
                shadowOf(((DocDetailShowFragment) page).mweb).getLastLoadedUrl());
        back();
        assertTrue(openRow(5) instanceof MeAboutFragment);
        back();
        // Row 3 starts the login activity instead of pushing a page.
        me.mGroupListView.findViewWithTag(3).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    private String save(MePWFragment pw, String old, String npw, String confirm) {
        // Resetting first means the wait below only sees the alert of this save, not one left over
        // from the previous call.
        ShadowDialog.reset();
        pw.mtxbOPW.setText(old);
        pw.mtxbNPW.setText(npw);
        pw.mtxbVNPW.setText(confirm);
        host.findViewById(R.id.btnSave).performClick();
        waitFor("alert", () -> !dialogText().isEmpty());
        String text = dialogText();
        // Dismissing the alert frees the form for the next save.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        return text;
    }

    private boolean login(String pw) {
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "login");
        params.put("uid", "admin");
        params.put("pw", pw);
        // Logs in straight through the API client, bypassing the UI, so only whether the server
        // accepts the password is checked.
        return ApiClient.postRequest(params, new LoginParser()).success;
    }

    /** Change password: the server takes the new one, a later login needs it. */
    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        MePWFragment pw = (MePWFragment) openRow(1);
        assertTrue(save(pw, "123456", "abc789", "abc789").contains("OK"));
        assertTrue(login("abc789"));
        assertFalse(login("123456"));
    }

    /** Each password check: empty fields, mismatch, same as old, wrong old password (server). */
    @Test
    public void passwordChecks() {
        MePWFragment pw = (MePWFragment) openRow(1);
        assertTrue(save(pw, "", "a", "a").contains("请输入原密码!"));
        assertTrue(save(pw, "x", "", "a").contains("请输入新密码!"));
        assertTrue(save(pw, "x", "a", "").contains("请输入确认密码!"));
        // The local checks run in order: empty old, empty new, empty confirm, mismatch, then new
        // equal to old; only the wrong old password reaches the server.
        assertTrue(save(pw, "x", "a", "b").contains("新密码与确认密码不一致,请重新输入!"));
        assertTrue(save(pw, "a", "a", "a").contains("原密码不能与新密码一致,请重新输入!"));
        assertTrue(save(pw, "wrong", "abc789", "abc789").contains("原密码错误"));
        // The refused attempts left the original password unchanged.
        assertTrue(login("123456"));
    }

    private int rows(NotepadFragment notes) {
        // Returns -1 while the adapter has no list yet, so a wait for a row count never passes
        // before the notes have loaded.
        return notes.adapter.getCurrentList() == null ? -1 : notes.adapter.getItemCount();
    }

    private View newNoteDialog(NotepadFragment notes) {
        notes.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        idle();
        // The first ListView in the popup holds the menu, and its first item opens the new-note
        // dialog.
        ListView menu = all(notes.popup.getDecorView(), ListView.class).get(0);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Notepad: the user's notes, add one (an empty one is refused with a toast), delete it. */
    @Test
    public void notepadAddListDelete() {
        NotepadFragment notes = (NotepadFragment) openRow(2);
        waitFor("notes", () -> rows(notes) == 2);

        View dialog = newNoteDialog(notes);
        // Confirming an empty note shows a toast and keeps the dialog open, so the same dialog
        // view is typed into next.
        click(dialog, "确定");
        assertEquals("输入备忘录内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        all(dialog, EditText.class).get(0).setText("周五前完成模板验收");
        click(dialog, "确定");
        waitFor("note added", () -> rows(notes) == 3);
        // The new note is listed first.
        assertEquals("周五前完成模板验收", ((Note) notes.adapter.getCurrentList().get(0)).text);

        RecyclerView rv = notes.mRecyclerView;
        layout(rv);
        // Tapping a row opens a dialog whose delete action removes that note.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除备忘录");
        // Checking the first note's text as well as the count makes sure it is the new note that
        // went.
        waitFor("note deleted", () -> rows(notes) == 2
                && !"周五前完成模板验收".equals(((Note) notes.adapter.getCurrentList().get(0)).text));
    }

    /** About: account, licensee, version, dates of the licence answer; the sample site opens the browser. */
    @Test
    public void aboutShowsSessionAndLicence() {
        // Requested before the screen opens, so the licence rows have data to show.
        ApiClient.requestAuth("880001"); // the licence answer the login screen asks for its server
        MeAboutFragment about = (MeAboutFragment) openRow(5);
        String shown = texts(about.mGroupListView);
        for (String row : new String[]{"当前登录:管理员", "授权给:示例建设集团有限公司", "当前版本:1.0",
                "最后更新:2026-11-30", "许可日期:2025-01-01"}) {
            assertTrue(shown, shown.contains(row));
        }
        // The sample-site row has a string tag and starts a view intent instead of pushing a page.
        about.mGroupListView.findViewWithTag("100").performClick();
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
    }
}
