/*
 * Drives the app's first-run path screen by screen and prints each screen. open() follows the
 * intent the last screen started, show() prints the screen's texts and any dialog, and
 * TestSession's idle and waitFor let posted and background work finish between steps.
 */
package com.jalsanix.prjandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalsanix.prjandroid.Activities.LauncherAcitvity;
import com.jalsanix.prjandroid.Activities.LoginActivity;
import com.jalsanix.prjandroid.Activities.PrivacyActivity;
import com.jalsanix.prjandroid.Activities.ServerActivity;
import com.jalsanix.stub.BackendServer;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start for a run: starts the backend stand-in, then opens the app from
 * LauncherAcitvity under Robolectric as a new user does (privacy screen, agree, server list, add the
 * stand-in's server, login screen with the licence answer) and prints what each screen shows.
 * main() runs it through JUnit (Robolectric needs its runner); see the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /**
     * Runs only the method "run", so that the Robolectric runner can build its sandbox. Failures
     * are printed with their traces, and the exit code is 0 only when the run passed, for scripts
     * that check it.
     */
    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(Request.method(RunApp.class, "run"));
        for (Failure f : result.getFailures()) {
            System.out.println("FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Texts come from the whole decor view in layout order, each followed by '|'; the dialog line
     * appears only while a dialog is showing.
     */
    static void show(String step, Activity screen) {
        System.out.println("== " + step + " [" + screen.getClass().getSimpleName() + "]");
        System.out.println("   " + Screens.texts(screen.getWindow().getDecorView()));
        String dialog = Screens.dialogText();
        if (!dialog.isEmpty()) System.out.println("   dialog: " + dialog);
    }

    /**
     * Takes the next started intent from the shadow of from and fails unless it targets expected.
     * It then builds and sets up expected with that same intent, so the intent's extras reach the
     * new screen, and the idle lets the screen's posted work run.
     */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " did not open " + expected.getSimpleName());
        }
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        TestSession.idle();
        return screen;
    }

    @Test
    public void run() {
        // An earlier run in the same sandbox can leave ButterKnife's clicks switched off.
        TestSession.resetClicks();
        BackendServer.ensureStarted();
        System.out.println("backend stand-in at " + BackendServer.baseUrl());
        Activity launcher = Robolectric.buildActivity(LauncherAcitvity.class).setup().get();
        PrivacyActivity privacy = open(launcher, PrivacyActivity.class);
        show("start: privacy screen", privacy);

        Screens.click(privacy.getWindow().getDecorView(), "同意");
        ServerActivity servers = open(privacy, ServerActivity.class);
        show("agreed: server list", servers);

        servers.findViewById(R.id.btnServerNew).performClick();
        TestSession.idle();
        show("add a server", servers);
        Screens.all(Screens.dialog().getWindow().getDecorView(), EditText.class).get(0).setText("880001");
        System.out.println("   typed 880001, 确定");
        Screens.click(Screens.dialog().getWindow().getDecorView(), "确定");
        // Adding a server sends a request to BackendServer, so either a row appears or a toast
        // reports the failure; waitFor polls for up to about ten seconds.
        TestSession.waitFor("server row or toast", () -> !Screens.all(servers.getWindow().getDecorView(), QMUICommonListItemView.class).isEmpty()
                || ShadowToast.getLatestToast() != null);
        show("server added", servers);

        Screens.all(servers.getWindow().getDecorView(), QMUICommonListItemView.class).get(0).performClick();
        System.out.println("   tapped the server");
        LoginActivity login = open(servers, LoginActivity.class);
        // The licence line shows a text starting with "正在读取" until the answer arrives.
        TestSession.waitFor("licence answer", () -> !login.m_tvLic.getText().toString().startsWith("正在读取"));
        show("login screen with the licence answer", login);

        login.m_txbUID.setText("admin");
        login.m_txbPW.setText("123456");
        // The licence check refuses this login, so the screen stays and shows the refusal.
        login.m_btnLogin.performClick();
        TestSession.idle();
        show("login as admin: refused by the licence", login);
    }
}
