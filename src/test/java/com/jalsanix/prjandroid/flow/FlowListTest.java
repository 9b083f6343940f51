/*
 * Drives the approvals tab end to end under Robolectric. open taps a named row of the tab, waits
 * until the list fragment on top has a view with at least one row title, and returns that
 * fragment. The tests compare each list's top-bar title and set of row titles with the test
 * session's data, and check a row's department and next-approver texts. They also run the keyword
 * query screen back into a filtered list. Each list is popped off the back stack before the next
 * row is tapped, so approvals finds the tab on the home screen again.
 */
package com.jalsanix.prjandroid.flow;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static com.jalsanix.prjandroid.flow.FlowUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import com.jalsanix.prjandroid.Fragments.Flow.FlowIndexFragment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowListFragment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowQueryConditionFragment;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.TestSession;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four approval lists of the 审批 tab and the keyword filter. */
@RunWith(RobolectricTestRunner.class)
public class FlowListTest {

    /**
     * The wait asks for a non-empty title list, not just for the fragment, so callers never read
     * rows before the paged list has shown its first page; an empty list never satisfies it.
     */
    static FlowListFragment open(FragmentActivity host, String row) {
        FlowIndexFragment index = approvals(host);
        click(index.getView(), row);
        waitFor(row, () -> page(host) instanceof FlowListFragment && page(host).getView() != null
                && !titles(page(host).getView()).isEmpty());
        return (FlowListFragment) page(host);
    }

    @Test
    public void eachListShowsTheFlowsOfItsType() {
        FragmentActivity host = TestSession.host();
        String[][] expected = {
                {"我的申请", "管理员的费用报销", "管理员的请假申请"},
                {"我的审批", "张三的采购申请"},
                {"待处理审批", "李四的采购申请", "张三的费用报销"},
                {"抄送给我", "管理员的请假申请", "李四的请假申请"}};
        for (String[] e : expected) {
            FlowListFragment list = open(host, e[0]);
            assertEquals(e[0], list.mTopBar.getTitleView().getText().toString());
            List<String> titles = titles(list.getView());
            // Titles are compared as sets, so row order does not matter, but a missing or extra
            // title fails; the list's name is the assertion message.
            assertEquals(e[0], new HashSet<>(Arrays.asList(e).subList(1, e.length)), new HashSet<>(titles));
            // Popping and idling return to the home screen, so the next open finds the approvals
            // tab again.
            host.getSupportFragmentManager().popBackStack();
            idle();
        }
    }

    @Test
    public void rowShowsDeptAndNextApproverAndKeywordFilters() {
        FragmentActivity host = TestSession.host();
        FlowListFragment list = open(host, "待处理审批");
        List<String> texts = textList(list.getView());
        // flow 1: 张三 of 财务部, at its last step with 管理员
        assertTrue(texts.toString(), texts.contains("财务部"));
        assertTrue(texts.toString(), texts.contains("下一审批:管理员"));

        // The edit icon in the list's top bar pushes the query screen as the new top page.
        click(list.getView().findViewById(R.id.qmui_dialog_edit_right_icon));
        FlowQueryConditionFragment query = (FlowQueryConditionFragment) page(host);
        ((EditText) query.getView().findViewById(R.id.txbKey)).setText("钢筋");
        click(query.getView().findViewById(R.id.btnQuery));
        // Comparing the whole title list with a one-element list also fails the wait if any second
        // row remains after the keyword filter.
        waitFor("filtered list", () -> page(host) instanceof FlowListFragment && page(host).getView() != null
                && titles(page(host).getView()).equals(Arrays.asList("李四的采购申请")));
    }

    @Test
    public void theQueryScreenCanBeMadeAgainAsARestoreDoes() {
        // A FragmentFactory builds fragments by class name through the no-argument constructor, so
        // this passes only if that constructor exists and is public.
        assertTrue(new FragmentFactory().instantiate(getClass().getClassLoader(),
                FlowQueryConditionFragment.class.getName()) instanceof FlowQueryConditionFragment);
    }
}
