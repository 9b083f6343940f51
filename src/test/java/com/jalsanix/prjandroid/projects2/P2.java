/*
 * Shared steps for the project tests. open walks from the projects tab to a project's cost home,
 * taps the row tagged with a CostType, and stores the activity in host, which reopen and the
 * tests' page lookups then reuse, so open must run before reopen. The list, tap and alert helpers
 * run TestSession.idle or waitFor first, so that asynchronous loads settle before the next tap or
 * assertion.
 */
package com.jalsanix.prjandroid.projects2;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMainFragment;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.Screens;
import com.jalsanix.prjandroid.TestSession;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cost.model.CostType;

/** The way in (projects tab, 滨江花园一期, a cost row) and the taps the project forms need. */
final class P2 {
    /**
     * Set by open and read by every later step. It is static, so each test's open replaces the
     * previous test's activity.
     */
    static HostActivity host;

    private P2() {
    }

    /** Walks the project tree to 滨江花园一期 and taps the cost row of the type. */
    static <T extends Fragment> T open(CostType type) {
        // Screens.openProject hands the activity back through this one-slot array while it returns
        // the project fragment.
        HostActivity[] hostOut = new HostActivity[1];
        ProjectMainFragment main = Screens.openProject(hostOut);
        host = hostOut[0];
        // Cost rows are found by their CostType tag, not by their text or position.
        main.getView().findViewWithTag(type).performClick();
        return Screens.page(host);
    }

    /** Goes back to the project's cost home and taps the cost row of the type. */
    static <T extends Fragment> T reopen(CostType type) {
        // Pops the current cost page so that the project main fragment is on top again before its
        // row is tapped.
        host.getSupportFragmentManager().popBackStack();
        ProjectMainFragment main = Screens.page(host);
        main.getView().findViewWithTag(type).performClick();
        return Screens.page(host);
    }

    /** Taps the overflow button of the page and returns the popup it stored. */
    static void menu(Fragment page) {
        page.getView().findViewById(R.id.topbar_right_change_button).performClick();
        TestSession.idle();
    }

    /** Waits until the list shows the text, then returns all its texts. */
    static String rows(RecyclerView rv, String text) {
        // The list is laid out again on every poll before its texts are read, so the check sees
        // rows that arrived after the previous poll.
        TestSession.waitFor(text, () -> {
            Screens.layout(rv);
            return Screens.texts(rv).contains(text);
        });
        return Screens.texts(rv);
    }

    /** Waits until the list shows the text, then taps that row. */
    static void click(RecyclerView rv, String text) {
        rows(rv, text);
        Screens.click(rv, text);
    }

    /** Taps the view with the id under the fragment's view (debounced buttons re-arm on idle). */
    static void tap(Fragment f, int id) {
        TestSession.idle();
        Screens.click(f.getView().findViewById(id));
    }

    /**
     * Returns the text of the latest toast, or null when no toast has been shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Text of the alert on top; closes it. */
    static String alert() {
        String text = Screens.dialogText();
        // The text is read before the dialog is dismissed. The null check lets alert be called
        // when no dialog is showing.
        if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
        TestSession.idle();
        return text;
    }
}
