/*
 * Test helpers that reach the approvals tab through the home screen's pager and read a flow list's
 * rows as they appear on screen. approvals switches the pager and waits until the tab's fragment
 * has a view. titles lays the list out so its rows exist, then walks the view tree and collects
 * the text of every row title view.
 */
package com.jalsanix.prjandroid.flow;

import static com.jalsanix.prjandroid.Screens.layout;
import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalsanix.prjandroid.Fragments.Flow.FlowIndexFragment;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.R;

import java.util.ArrayList;
import java.util.List;

/** The approvals tab and the rows of its lists, as a user sees them. */
final class FlowUi {
    private FlowUi() {
    }

    /** The 审批 tab of the host screen. */
    static FlowIndexFragment approvals(FragmentActivity host) {
        // The home screen is looked up by its tag, so the host must have added it under
        // "HomeFragment".
        HomeFragment home = (HomeFragment) host.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        home.mViewPager.setCurrentItem(HomeFragment.Tab.FLOW.ordinal());
        idle();
        // the pager keeps the tab fragments it made first, also when the home screen comes back
        FlowIndexFragment[] index = {null};
        // Fragments without a view are skipped until the pager creates theirs; if several match,
        // the last one in the list is kept.
        waitFor("approvals tab", () -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof FlowIndexFragment && f.getView() != null) {
                    index[0] = (FlowIndexFragment) f;
                }
            }
            return index[0] != null;
        });
        return index[0];
    }

    /** Row titles (tvTitle) of a paged flow list once it shows rows. */
    static List<String> titles(View list) {
        // Without a layout pass a RecyclerView has no child rows, and the walk would find no
        // titles.
        layout(list);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A title view is taken and not searched further, other leaf views are ignored, and titles
        // come in view-tree order, which for a list is row order.
        if (v.getId() == R.id.tvTitle) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
