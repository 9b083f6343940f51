package com.jalsanix.prjandroid.projects2;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMainFragment;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.TestSession;
import com.jalsanix.prjandroid.me.Ui;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cost.model.CostType;

/** The way in (projects tab, 滨江花园一期, a cost row) and the taps the project forms need. */
final class P2 {
    static HostActivity host;

    private P2() {
    }

    /** Logs in, walks the project tree to 滨江花园一期 and taps the cost row of the type. */
    static <T extends Fragment> T open(CostType type) {
        TestSession.login();
        host = Ui.host();
        ProjectIndexFragment idx = Ui.tab(host, HomeFragment.Tab.PROJECT);
        for (String name : new String[]{"华东分公司", "市政工程部", "滨江花园一期"}) {
            Ui.waitFor(name, () -> Ui.texts(idx.mRecyclerView).contains(name + "|"));
            click(idx.mRecyclerView, name);
        }
        ProjectMainFragment main = (ProjectMainFragment) Ui.page(host);
        main.getView().findViewWithTag(type).performClick();
        return page();
    }

    /** Goes back to the project's cost home and taps the cost row of the type. */
    static <T extends Fragment> T reopen(CostType type) {
        host.getSupportFragmentManager().popBackStack();
        ProjectMainFragment main = (ProjectMainFragment) Ui.page(host);
        main.getView().findViewWithTag(type).performClick();
        return page();
    }

    /** Waits until the page of the class shows (saves run on their own thread). */
    static <T extends Fragment> T await(Class<T> type) {
        Ui.waitFor(type.getSimpleName() + " (" + Ui.dialogText() + ")", () -> type.isInstance(Ui.page(host)));
        return type.cast(Ui.page(host));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page() {
        return (T) Ui.page(host);
    }

    /** The dialog fragment of the class that shows now. */
    static <T extends Fragment> T dialog(Class<T> type) {
        Ui.idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the overflow button of the page and returns the popup it stored. */
    static void menu(Fragment page) {
        page.getView().findViewById(R.id.topbar_right_change_button).performClick();
        Ui.idle();
    }

    static void pick(QMUIPopup popup, String text) {
        ListView lv = Ui.first(popup.getDecorView(), ListView.class);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (text.equals(lv.getAdapter().getItem(i))) {
                lv.performItemClick(null, i, i);
                Ui.idle();
                return;
            }
        }
        fail("no popup row " + text);
    }

    /** Picks an entry of the bottom sheet or dialog on top. */
    static void sheet(String text) {
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Waits until the list shows the text, then returns all its texts. */
    static String rows(RecyclerView rv, String text) {
        Ui.waitFor(text, () -> {
            Ui.layout(rv);
            return Ui.texts(rv).contains(text);
        });
        return Ui.texts(rv);
    }

    static void click(RecyclerView rv, String text) {
        rows(rv, text);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        Ui.click(rv, text);
    }

    static void type(TextView v, String text) {
        v.setText(text);
        Ui.idle();
    }

    /** Taps the view with the id under the fragment's view (debounced buttons re-arm on idle). */
    static void tap(Fragment f, int id) {
        Ui.idle();
        f.getView().findViewById(id).performClick();
        Ui.idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Text of the alert on top; closes it. */
    static String alert() {
        String text = Ui.dialogText();
        if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
        Ui.idle();
        return text;
    }

    static String texts(View v) {
        Ui.layout(v);
        return Ui.texts(v);
    }

    static ViewGroup root(Fragment f) {
        return (ViewGroup) f.getView();
    }
}
