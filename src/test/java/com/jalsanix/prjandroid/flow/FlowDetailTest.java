/*
 * Checks the flow detail screen against BackendServer's seed flows. detail() opens a flow from a
 * named list and waits for its history; it is also used by FlowExecTest. The tests then read the
 * fields and history rows, the print page and attachment list reached from the detail, the fields
 * kept after a failed refresh, and a history row bound a second time.
 */
package com.jalsanix.prjandroid.flow;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static com.jalsanix.prjandroid.flow.FlowUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalsanix.prjandroid.Fragments.Flow.FlowAttachmentFragemnt;
import com.jalsanix.prjandroid.Fragments.Flow.FlowDetailFragment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowDetailShowFragment;
import com.jalsanix.prjandroid.TestSession;

import app.flow.adapter.item.FlowResultViewHolder;
import app.flow.pick.FlowDetailUpdater;
import app.model.FlowStep;
import app.model.ParseResult;

import java.util.List;

import app.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A flow's detail with its history, its print view and its attachments. */
@RunWith(RobolectricTestRunner.class)
public class FlowDetailTest {

    /** Opens a flow from one of the lists and waits for a first history row (an open flow's waiting step shows at once). */
    static FlowDetailFragment detail(FragmentActivity host, String list, String row) {
        FlowListTest.open(host, list);
        // The row is tapped by its text within the list page now on top.
        click(page(host).getView(), row);
        // The history arrives from a background request, so both the page type and a first row are
        // awaited.
        waitFor("detail of " + row, () -> page(host) instanceof FlowDetailFragment
                && ((FlowDetailFragment) page(host)).mHistory.getChildCount() > 0);
        return (FlowDetailFragment) page(host);
    }

    @Test
    public void detailShowsTheFlowAndItsHistory() {
        FragmentActivity host = TestSession.host();
        FlowDetailFragment d = detail(host, "待处理审批", "张三的费用报销");
        // Two rows: the first step's decision, and the step now waiting for this user.
        waitFor("history and waiting step", () -> d.mHistory.getChildCount() == 2);
        assertEquals("张三的费用报销", d.mTitle.getText().toString());
        assertEquals("2860.00", d.mMoneys.getText().toString());
        assertEquals("财务部", d.mDeptName.getText().toString());
        List<String> history = textList(d.mHistory);
        // the decision of the first step, then the step now waiting for this user
        assertEquals("部门审核:李四", history.get(0));
        assertTrue(history.toString(), history.contains("同意该申请"));
        assertTrue(history.toString(), history.contains("情况属实,同意。"));
        // The waiting step must come after the earlier step's comment.
        assertTrue(history.toString(), history.indexOf("总经理审批:管理员") > history.indexOf("情况属实,同意。"));
        assertEquals(View.VISIBLE, d.mBtnOk.getVisibility());

        // a flow the user only applied for: no approve or reject
        host.getSupportFragmentManager().popBackStack();
        host.getSupportFragmentManager().popBackStack();
        idle();
        FlowDetailFragment own = detail(host, "我的申请", "管理员的请假申请");
        assertEquals(View.GONE, own.mBtnOk.getVisibility());
        assertEquals("审批已结束", own.mDescription.getText().toString());
    }

    @Test
    public void printViewAndAttachments() {
        FragmentActivity host = TestSession.host();
        FlowDetailFragment d = detail(host, "待处理审批", "张三的费用报销");
        click(d.getView(), "审批内容");
        FlowDetailShowFragment print = (FlowDetailShowFragment) page(host);
        // The print page URL is built on AppConfig.serviceUrl.
        assertEquals(AppConfig.serviceUrl + "/mb_flow_print.aspx?id=1", shadowOf(print.mweb).getLastLoadedUrl());
        host.getSupportFragmentManager().popBackStack();
        idle();

        click(page(host).getView(), "附件");
        FlowAttachmentFragemnt atts = (FlowAttachmentFragemnt) page(host);
        // The attachments load in the background; two are expected.
        waitFor("attachments", () -> atts.mList.getCount() == 2);
        // Laying out makes the ListView create its rows before their texts are read.
        layout(atts.getView());
        List<String> rows = textList(atts.mList);
        assertTrue(rows.toString(), rows.get(0).startsWith("火车票.jpg("));
        assertTrue(rows.toString(), rows.get(1).startsWith("住宿发票.pdf("));
        // Screens.click sends a tap on a list row as an item click, which here starts an
        // ACTION_VIEW activity with the attachment's URL.
        click(atts.mList, rows.get(1));
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().endsWith("/att.aspx?id=2"));
    }

    @Test
    public void aFailedDetailsRequestKeepsTheFlowShown() {
        FragmentActivity host = TestSession.host();
        FlowDetailFragment d = detail(host, "待处理审批", "张三的费用报销");
        // The updater runs with a bare ParseResult, as after a failed details request; the title
        // set earlier must stay.
        new FlowDetailUpdater(d, new ParseResult()).run();
        assertEquals("张三的费用报销", d.mTitle.getText().toString());
    }

    @Test
    public void aReboundHistoryRowLosesTheResultMark() {
        FlowDetailFragment d = detail(TestSession.host(), "我的申请", "管理员的请假申请");
        // Wraps the existing last history row in a new holder; the finished flow's last row shows
        // its result icon.
        FlowResultViewHolder row = new FlowResultViewHolder(d.mHistory.getChildAt(d.history.size() - 1));
        assertEquals(View.VISIBLE, row.resultIcon.getVisibility());
        FlowStep waiting = new FlowStep();
        waiting.level = 0;
        // Binding a step with level 0 to the same row must hide the icon left from the earlier
        // binding.
        row.bind(waiting);
        assertEquals(View.GONE, row.resultIcon.getVisibility());
    }
}
