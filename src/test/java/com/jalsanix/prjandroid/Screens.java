/*
 * Reads and drives Robolectric screens by walking view trees. textList and all collect texts or
 * views in depth-first layout order, find locates a view by its exact text, and every tap is
 * followed by idling the main looper so posted work runs before the caller looks. The page helpers
 * read the fragment in R.id.frameContent of a host activity, the waits poll through
 * TestSession.waitFor, and dialogs are taken from ShadowDialog's latest dialog.
 */
package com.jalsanix.prjandroid;

import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows and the taps a user makes, for all tests. */
public final class Screens {
    private Screens() {
    }

    /** The texts of the text views (and QMUI title views) under v, in layout order. */
    public static List<String> textList(View v) {
        // A parent's own text comes before its children's, and hidden views are included, unlike
        // in all(). For a layout holding text views "A" and "B" the result is [A, B].
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof QMUIQQFaceView) out.add(String.valueOf(((QMUIQQFaceView) v).getText()));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(textList(g.getChildAt(i)));
        }
        return out;
    }

    /** textList(v), each text followed by '|'. */
    public static String texts(View v) {
        // The trailing '|' ends each text, so contains(name + "|") matches a whole text ending in
        // name, as openProject relies on; [A, B] gives "A|B|".
        StringBuilder b = new StringBuilder();
        for (String s : textList(v)) b.append(s).append('|');
        return b.toString();
    }

    /** The visible views of the given type under v, in layout order. */
    public static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // Only the view's own visibility is checked, not its parents'.
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    /** The dialog on top, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; that case also gives null.
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the dialog on top ("" when none shows). */
    public static String dialogText() {
        Dialog d = dialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    /** Measures and lays out the view as a screen would, so that lists make their rows. */
    public static void layout(View v) {
        // Uses a fixed exact size of 480 by 1600. Without a measure and layout pass, list views
        // create no rows, so find and findViewHolderForAdapterPosition would see none.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 1600);
    }

    /**
     * Lays root out and taps the first view under it that shows the text (or the clickable view
     * around it; a row of a list view goes to its list), then runs the main looper.
     */
    public static void click(View root, String text) {
        layout(root);
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        // Climbs up from the matched view. A row of an AdapterView is sent as an item click at its
        // position, because the list's item listener handles the tap, not the row. Otherwise the
        // first clickable ancestor is tapped, or the root when none is clickable.
        while (v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                idle();
                return;
            }
            if (v.isClickable()) break;
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View find(View v, String text) {
        // Matches the whole text with contentEquals, and the first hit in depth-first order wins;
        // QMUIQQFaceView titles are not searched.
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

    /** Taps the view, then runs the main looper. */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void type(TextView v, String text) {
        // Idling after setText lets work posted by text watchers run.
        v.setText(text);
        idle();
    }

    /** Picks the row with the text in a QMUI list popup. */
    public static void pick(QMUIPopup popup, String text) {
        // Takes the first visible list in the popup and compares each adapter item with equals, so
        // the items must be strings equal to text. The item click passes no view and uses the
        // position as the id.
        ListView lv = all(popup.getDecorView(), ListView.class).get(0);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (text.equals(lv.getAdapter().getItem(i))) {
                lv.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no popup row " + text);
    }

    /** Picks an entry of the bottom sheet or dialog on top. */
    public static void sheet(String text) {
        // Unlike dialog(), this takes the latest dialog without checking that it still shows.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The page on top of the screen (pushed over the tabs of the host screen). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentActivity host) {
        // Idling first lets pending fragment transactions commit. The cast is unchecked, so a
        // wrong T fails at the caller.
        idle();
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.frameContent);
    }

    /** Waits until the page on top is of the class (a save closes its form from a worker thread). */
    public static <T> T await(FragmentActivity host, Class<T> type) {
        // The alert text in the description is read once, when the wait starts.
        waitFor(type.getSimpleName() + " (alert: " + dialogText() + ")", () -> type.isInstance(page(host)));
        return type.cast(page(host));
    }

    /** The fragment of the class that shows now (a dialog fragment, say). */
    public static <T> T fragment(FragmentActivity host, Class<T> type) {
        idle();
        // The first fragment of the class in the manager's list wins.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Shows the given tab of the host screen and returns its fragment once its view is there. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(HostActivity host, HomeFragment.Tab tab) {
        HomeFragment home = (HomeFragment) host.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Switches pages without animation. The tab's fragment may have no view until the pager
        // has set it up, hence the wait.
        home.mViewPager.setCurrentItem(tab.ordinal(), false);
        Fragment f = home.tabFragments.get(tab);
        waitFor("tab " + tab, () -> f.getView() != null);
        return (T) f;
    }

    /** Opens the host screen, its projects tab, and walks the tree to 滨江花园一期 (or the named project). */
    public static <T extends Fragment> T openProject(HostActivity[] hostOut, String... path) {
        // Each call logs in again, which resets BackendServer; hostOut carries the host back to
        // the caller alongside the returned page.
        HostActivity host = TestSession.host();
        hostOut[0] = host;
        ProjectIndexFragment idx = tab(host, HomeFragment.Tab.PROJECT);
        for (String name : path.length == 0 ? new String[]{"华东分公司", "市政工程部", "滨江花园一期"} : path) {
            // Each tree level loads in the background, so each name is awaited before it is
            // tapped.
            waitFor(name, () -> texts(idx.mRecyclerView).contains(name + "|"));
            click(idx.mRecyclerView, name);
        }
        return page(host);
    }
}
