package com.jalsanix.prjandroid.projects;

import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;
import com.jalsanix.prjandroid.TestSession;
import com.jalsanix.prjandroid.me.Ui;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the project tests: the way in from the projects tab, rows, popups and sheets. */
final class Prj {
    private Prj() {
    }

    /** Logs in, opens the projects tab and walks the tree to 滨江花园一期 (or the named project). */
    @SuppressWarnings("unchecked")
    static <T> T openProject(HostActivity[] hostOut, String... path) {
        TestSession.login();
        HostActivity host = Ui.host();
        hostOut[0] = host;
        ProjectIndexFragment idx = Ui.tab(host, HomeFragment.Tab.PROJECT);
        for (String name : path.length == 0 ? new String[]{"华东分公司", "市政工程部", "滨江花园一期"} : path) {
            Ui.waitFor(name, () -> Ui.texts(idx.mRecyclerView).contains(name + "|"));
            click(idx.mRecyclerView, name);
        }
        return (T) Ui.page(host);
    }

    /** Clicks the row of a RecyclerView that shows the text, once the rows are laid out. */
    static void click(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        Ui.click(rv, text);
    }

    /** Picks the row with the text in a QMUI list popup. */
    static void pick(QMUIPopup popup, String text) {
        ListView lv = find(popup.getDecorView(), ListView.class);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (text.equals(lv.getAdapter().getItem(i))) {
                lv.performItemClick(null, i, i);
                Ui.idle();
                return;
            }
        }
        fail("no popup row " + text);
    }

    /** The rows of a QMUI list popup. */
    static String rows(QMUIPopup popup) {
        ListView lv = find(popup.getDecorView(), ListView.class);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) b.append(lv.getAdapter().getItem(i)).append('|');
        return b.toString();
    }

    /** Picks an entry of the bottom sheet or dialog on top. */
    static void sheet(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        Ui.click(d.getWindow().getDecorView(), text);
    }

    /** Waits until the page on top is of the class (a save closes its form from a worker thread). */
    @SuppressWarnings("unchecked")
    static <T> T await(HostActivity host, Class<T> type) {
        Ui.waitFor(type.getSimpleName() + " (alert: " + Ui.dialogText() + ")", () -> type.isInstance(Ui.page(host)));
        return (T) Ui.page(host);
    }

    /** Taps a date field and sets the date in the picker it opens (month is 1-based here). */
    static void date(View field, int y, int m, int d) {
        field.performClick();
        Ui.idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(y, m - 1, d);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
    }

    static void type(TextView v, String text) {
        v.setText(text);
        Ui.idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T f = find(g.getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
