/*
 * Shared set-up for screen tests. login resets BackendServer and the static AppConfig.session,
 * then runs the app's login request directly, and host builds HostActivity on top of that. idle
 * and waitFor drive the main looper of the Robolectric sandbox, so posted and background results
 * arrive in order. resetClicks restores the static ButterKnife debouncing flag, which outlives a
 * test.
 */
package com.jalsanix.prjandroid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Activities.LoginActivity;
import com.jalsanix.stub.BackendServer;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.model.Session;
import app.model.ParseResult;
import app.ui.task.LoginResponseHandler;

/**
 * Test support: the session a login sets, begun behind the licence check (the stand-in never
 * grants a licence, so the login button refuses; the login request itself is the app's own).
 */
public final class TestSession {
    private TestSession() {
    }

    /**
     * Starts and resets the backend stand-in, opens the login screen (which loads the saved settings),
     * types user "admin" / "123456" of the seed data and runs the app's own login request
     * (LoginResponseHandler, CMD=login). Returns AppConfig.session, which LoginParser has set.
     */
    public static Session login() {
        return login("admin", "123456");
    }

    public static Session login(String uid, String pw) {
        resetClicks();
        BackendServer.ensureStarted();
        // Each login resets the server's data, so every host() starts from the seed flows and
        // documents.
        BackendServer.reset();
        // Cleared first, so the check below proves that this request set the session.
        AppConfig.session = null;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.m_txbUID.setText(uid);
        activity.m_txbPW.setText(pw);
        // Runs on the test thread, bypassing the login button and its licence check.
        ParseResult pr = new LoginResponseHandler(activity).runRequest();
        if (!pr.success || AppConfig.session == null) {
            throw new AssertionError("login failed: " + pr.message);
        }
        return AppConfig.session;
    }

    /** login(), then the host screen with its five tabs, as the login's success opens it. */
    public static HostActivity host() {
        login();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        idle();
        return host;
    }

    /**
     * ButterKnife's click debouncing is switched off by a click and on again by a main-looper post;
     * a test that ends before that post runs leaves every later click of the sandbox ignored.
     * Tests that click bound views call this first (login() does).
     */
    public static void resetClicks() {
        try {
            // The flag is static, so setBoolean takes null as the object.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper with short sleeps until the condition holds (background loads such as
     * the paged lists post their results there); fails after about ten seconds, naming what.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 200 rounds with a 50 ms sleep give about ten seconds; the sleep lets worker threads
        // progress between idles.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last check after the loop, so a result posted during the final sleep still counts.
        idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting for " + what);
    }
}
