package com.jalsanix.prjandroid.shell;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsanix.prjandroid.TestSession;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows, for the start-chain tests and the start run. */
public final class Screens {
    private Screens() {
    }

    /** Every text shown under the view, joined by '|'. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        for (View t : all(v, View.class)) {
            CharSequence s = t instanceof TextView ? ((TextView) t).getText()
                    : t instanceof QMUIQQFaceView ? ((QMUIQQFaceView) t).getText() : null;
            if (s != null && s.length() > 0) b.append(s).append('|');
        }
        return b.toString();
    }

    /** The views of the given type under v, in layout order. */
    public static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    /** The dialog on top, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the dialog on top ("" when none shows). */
    public static String dialogText() {
        Dialog d = dialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    /** Clicks the view under v that shows the given text, then runs the main looper. */
    public static void click(View v, String text) {
        for (View t : all(v, TextView.class)) {
            if (text.contentEquals(((TextView) t).getText())) {
                clickable(t).performClick();
                TestSession.idle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + texts(v));
    }

    private static View clickable(View v) {
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        return c != null && c.isClickable() ? c : v;
    }
}
