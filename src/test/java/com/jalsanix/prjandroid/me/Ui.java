package com.jalsanix.prjandroid.me;

import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.TestSession;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Small UI helpers shared by the documents, me and scan tests. */
public final class Ui {
    private Ui() {
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        try {
            TestSession.waitFor(condition);
        } catch (AssertionError e) {
            fail("timed out waiting for " + what);
        }
    }

    public static void idle() {
        TestSession.idle();
    }

    public static HostActivity host() {
        return TestSession.host();
    }

    /** Shows the given tab of the host screen and returns its fragment once its view is there. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(HostActivity host, HomeFragment.Tab tab) {
        HomeFragment home = (HomeFragment) host.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        home.mViewPager.setCurrentItem(tab.ordinal(), false);
        Fragment f = home.tabFragments.get(tab);
        waitFor("tab " + tab, () -> f.getView() != null);
        return (T) f;
    }

    /** The page pushed over the tabs. */
    public static Fragment page(HostActivity host) {
        idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.frameContent);
    }

    /** Every text shown under the view, joined by '|'. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }

    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Measures and lays out the view as a screen would, so that lists make their rows. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 1600);
    }

    /** The first view of the type under root. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T f = first(g.getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the first view under root whose text is the given one. */
    public static void click(View root, String text) {
        layout(root);
        View v = find(root, text);
        if (v == null) fail("no view with text " + text + " in " + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
