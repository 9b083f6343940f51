/*
 * Checks deciding a flow from its detail screen: approving through FlowExecOKFragment, rejecting
 * through the three options of FlowExecNOFragment, a decision the server refuses, the option list
 * after its view is made again, and a decision task that finishes after its screen was left. Each
 * test starts from TestSession.host(), whose login resets BackendServer, so the seed flows are
 * pending again. backOnDetail then waits for the detail that the submit brings back.
 */
package com.jalsanix.prjandroid.flow;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static com.jalsanix.prjandroid.flow.FlowUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.jalsanix.prjandroid.Fragments.Flow.FlowDetailFragment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowExecNOFragment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowExecOKFragment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowListFragment;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.TestSession;

import java.util.List;

import app.flow.pick.FlowExecOkTask;
import app.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Approve, and reject back to the previous approver, to the applicant or to the end. */
@RunWith(RobolectricTestRunner.class)
public class FlowExecTest {

    /** Waits for the refreshed detail after a decision: its history has grown to rows. */
    static FlowDetailFragment backOnDetail(FragmentActivity host, int rows, String state) {
        // The detail comes back after a background request, so the page type, the history row
        // count and the state text anywhere on the page are all awaited.
        waitFor("refreshed detail", () -> page(host) instanceof FlowDetailFragment
                && ((FlowDetailFragment) page(host)).mHistory.getChildCount() == rows
                && textList(page(host).getView()).contains(state));
        return (FlowDetailFragment) page(host);
    }

    @Test
    public void approveEndsTheFlowAndItLeavesThePendingList() {
        FragmentActivity host = TestSession.host();
        FlowDetailFragment d = FlowDetailTest.detail(host, "待处理审批", "张三的费用报销");
        click(d.getView(), "同意");
        FlowExecOKFragment ok = (FlowExecOKFragment) page(host);
        // the last step: nobody after this user
        assertEquals("流程即将处理完成!", ok.mFlowImport.getText().toString());
        ok.mRemark.setText("同意报销");
        click(ok.getView(), "提交");

        // Two rows: the earlier decision and this approval; the flow has ended.
        d = backOnDetail(host, 2, "审批已结束");
        assertEquals("审批已结束", d.mDescription.getText().toString());
        List<String> history = textList(d.mHistory);
        assertTrue(history.toString(), history.contains("总经理审批:管理员"));
        assertTrue(history.toString(), history.contains("同意报销"));
        assertEquals(View.GONE, d.mBtnOk.getVisibility());

        host.getSupportFragmentManager().popBackStack();
        // The list reloads after the pop; one flow is left, and it is not the approved one.
        waitFor("pending list", () -> page(host) instanceof FlowListFragment && page(host).getView() != null
                && titles(page(host).getView()).size() == 1);
        assertFalse(titles(page(host).getView()).contains("张三的费用报销"));
    }

    @Test
    public void eachRejectActionSendsTheFlowWhereItSays() {
        // option, then what the detail shows after it: the step now waiting, or the end
        String[][] cases = {
                {"上一级审批", "下一审批:李四"},
                {"申请人", "申请人:张三"},
                {"否决，直接结束", "审批已结束"}};
        // A new host for each case, so each option starts from the same pending flow.
        for (String[] c : cases) {
            FragmentActivity host = TestSession.host();
            FlowDetailFragment d = FlowDetailTest.detail(host, "待处理审批", "张三的费用报销");
            click(d.getView(), "不同意");
            FlowExecNOFragment no = (FlowExecNOFragment) page(host);
            // Picks the option by its text, through the list's item click.
            click(no.mList, c[0]);
            // The third option is selected only when the chosen text starts with "否决".
            assertEquals(c[0].startsWith("否决"), no.options.get(2).selected);
            no.mRemark.setText("退回:" + c[0]);
            click(no.getView(), "提交");

            // Ending leaves two history rows; sending the flow back adds a waiting step, which
            // makes three.
            d = backOnDetail(host, c[1].equals("审批已结束") ? 2 : 3, c[1]);
            List<String> shown = textList(d.getView());
            assertTrue(c[0] + " " + shown, shown.contains(c[1]));
            assertTrue(c[0] + " " + shown, shown.contains("拒绝该申请"));
            assertEquals(View.GONE, d.mBtnNo.getVisibility());
        }
    }

    @Test
    public void aRefusedDecisionShowsTheServersMessage() {
        FragmentActivity host = TestSession.host();
        FlowDetailFragment d = FlowDetailTest.detail(host, "待处理审批", "李四的采购申请");
        click(d.getView(), "不同意");
        // meanwhile the flow is decided elsewhere
        assertTrue(ApiClient.execFlow(6, 1, 0, "").success);
        ((EditText) page(host).getView().findViewById(R.id.txbText)).setText("不同意");
        click(page(host).getView(), "提交");
        // The server's message shows as an alert, and the reject form stays on top.
        waitFor("alert", () -> dialogText().contains("审批已结束"));
        assertTrue(page(host) instanceof FlowExecNOFragment);
    }

    @Test
    public void rejectOptionsStayThreeWhenTheViewIsMadeAgain() {
        FragmentActivity host = TestSession.host();
        click(FlowDetailTest.detail(host, "待处理审批", "张三的费用报销").getView(), "不同意");
        FlowExecNOFragment no = (FlowExecNOFragment) page(host);
        // Detaching and attaching with commitNow destroys the view and makes it again; the list
        // must still hold three options, not more.
        host.getSupportFragmentManager().beginTransaction().detach(no).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(no).commitNow();
        assertEquals(3, no.mList.getCount());
    }

    /** The screen is left before the decision's answer: the worker ends without an exception. */
    @Test
    public void decisionAnsweredAfterTheScreenWasLeft() {
        FragmentActivity host = TestSession.host();
        click(FlowDetailTest.detail(host, "待处理审批", "张三的费用报销").getView(), "同意");
        FlowExecOKFragment ok = (FlowExecOKFragment) page(host);
        // The form is popped before the task runs on the test thread; the test passes when run()
        // returns without an exception.
        host.getSupportFragmentManager().popBackStack();
        TestSession.idle();
        new FlowExecOkTask(ok, "同意").run();
    }
}
