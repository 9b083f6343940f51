/*
 * Drives a project's daily-log screens under Robolectric. Each test reaches the log list through
 * logs(), then moves between the list, detail, form and output-value screens by tapping visible
 * texts and casting the page now on top of host[0]. A save ends back on the list. Rows and totals
 * appear only after the screen loads, so counts, order and sums are checked inside waitFor rather
 * than with a plain assert.
 */
package com.jalsanix.prjandroid.projects;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLogDetailFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLogNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMainFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectValueFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectValueNewFragment;
import com.jalsanix.prjandroid.R;

import app.project.listener.ProjectLogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Daily logs and the output values of a log. */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    /**
     * One slot, so that openProject, which is handed the array, can leave the started activity in
     * host[0] for page lookups and for lambdas, which need an effectively final reference.
     */
    private final HostActivity[] host = new HostActivity[1];

    /**
     * Returns the log list of the project that openProject reaches through path. With a path
     * given, the wait condition is true at once, so a list that may stay empty does not time out.
     */
    private ProjectLogFragment logs(String... path) {
        ProjectMainFragment main = openProject(host, path);
        click(main.getView(), "施工日志");
        ProjectLogFragment list = (ProjectLogFragment) page(host[0]);
        waitFor("logs", () -> list.adapter.getItemCount() > 0 || path.length > 0);
        return list;
    }

    /** Logs listed, an old one's details (no 修改), a new log for today saved, listed, then edited. */
    @Test
    public void listDetailsNewAndEditToday() {
        ProjectLogFragment list = logs();
        // The 2026-12-12 entry leads the list, so the newest log comes first, its cells joined by
        // '|'.
        assertTrue(texts(list.mRecyclerView).startsWith("多云|市政工程部|王工|管理员|李四|2026-12-12 18:05|"));
        click(list.mRecyclerView, "2026-12-10 17:30");
        // An older log offers only these two choices; today's log, further down, also offers 修改.
        assertEquals("查看详情|施工产值|", dialogText());
        sheet("查看详情");
        ProjectLogDetailFragment detail = (ProjectLogDetailFragment) page(host[0]);
        assertTrue(texts(detail.getView()).contains("|完成3号楼基础钢筋绑扎|"));
        detail.goBack();

        ProjectLogFragment back = (ProjectLogFragment) page(host[0]);
        // The top bar's right button opens the popup whose 填报 row leads to an empty log form.
        back.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        pick(back.popup, "填报");
        ProjectLogNewFragment form = (ProjectLogNewFragment) page(host[0]);
        type(form.mtxbDeptName, "二工区");
        type(form.mtxbWeather, "阴");
        type(form.mtxbTask, "模板支设");
        click(form.getView(), "保存");
        ProjectLogFragment listed = await(host[0], ProjectLogFragment.class);
        // Three rows with the new one on top: the earlier two plus today's.
        waitFor("new log", () -> listed.adapter.getItemCount() == 3 && texts(listed.mRecyclerView).startsWith("阴|"));

        click(listed.mRecyclerView, "阴");
        sheet("修改");
        ProjectLogNewFragment edit = (ProjectLogNewFragment) page(host[0]);
        // The edit form is filled from the saved log, so only the weather is retyped.
        assertEquals("二工区|模板支设", edit.mtxbDeptName.getText() + "|" + edit.mtxbTask.getText());
        type(edit.mtxbWeather, "小雨");
        click(edit.getView(), "保存");
        ProjectLogFragment edited = await(host[0], ProjectLogFragment.class);
        // Still three rows, so saving an edit replaces the log instead of adding one.
        waitFor("edited", () -> edited.adapter.getItemCount() == 3 && texts(edited.mRecyclerView).startsWith("小雨|"));
    }

    /** A log's output values with their total; a new line saved and counted in the total. */
    @Test
    public void outputValuesWithTotal() {
        ProjectLogFragment list = logs();
        click(list.mRecyclerView, "2026-12-10 17:30");
        sheet("施工产值");
        ProjectValueFragment values = (ProjectValueFragment) page(host[0]);
        // The older log's 施工产值 choice lists a single value line totalling 67200.00.
        waitFor("values", () -> values.adapter.getItemCount() == 1 && values.mtvMsg.getText().toString().equals("总产值:67200.00"));

        values.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        pick(values.popup, "填报");
        ProjectValueNewFragment form = (ProjectValueNewFragment) page(host[0]);
        String[] required = {"请填写项目名称", "模板安装", "请填写计量单位", "平方米", "请填写已完工程量", "100"};
        android.widget.EditText[] boxes = {form.mtxbName, form.mtxbUnit, form.mtxbAmount};
        // Each pass saves too early. i = 0 expects 请填写项目名称 and then fills the name, i = 1 the
        // unit, i = 2 the amount, so the checks run in that order and each one stops the save.
        for (int i = 0; i < 3; i++) {
            click(form.getView(), "保存");
            assertTrue(dialogText().contains(required[2 * i]));
            sheet("确定");
            type(boxes[i], required[2 * i + 1]);
        }
        type(form.getView().findViewById(R.id.txbEmployee), "20");
        type(form.getView().findViewById(R.id.txbMaterial), "30");
        type(form.getView().findViewById(R.id.txbTax), "0.09");
        click(form.getView(), "保存");
        ProjectValueFragment back = await(host[0], ProjectValueFragment.class);
        // The total grows by 5000, which is 100 × (20 + 30): 67200.00 + 5000 = 72200.00.
        waitFor("new line", () -> back.adapter.getItemCount() == 2 && back.mtvMsg.getText().toString().equals("总产值:72200.00"));
        // The new line is listed first and carries the 20 and 30 typed above.
        assertTrue(texts(back.mRecyclerView).startsWith("模板安装|"));
        assertTrue(texts(back.mRecyclerView).contains("|20|30|0|"));
    }

    /** The log form's required fields, and a refused save (finished project) shown as the server's message. */
    @Test
    public void requiredFieldsAndRefusal() {
        // This project is finished, so its saves are refused; the path form of logs() is used
        // because its list may have no rows.
        ProjectLogFragment list = logs("华东分公司", "老城区管网改造");
        list.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        pick(list.popup, "填报");
        ProjectLogNewFragment form = (ProjectLogNewFragment) page(host[0]);
        // A missing 施工单位 is reported before a missing 天气情况, and 施工内容 is not required, since the
        // third save reaches the refusal.
        click(form.getView(), "保存");
        assertTrue(dialogText().contains("请填写施工单位"));
        sheet("确定");
        type(form.mtxbDeptName, "二工区");
        click(form.getView(), "保存");
        assertTrue(dialogText().contains("请填写天气情况"));
        sheet("确定");
        type(form.mtxbWeather, "晴");
        click(form.getView(), "保存");
        waitFor("refusal", () -> dialogText().contains("项目已结束,不能填报"));
        // A refused save keeps the form open instead of returning to the list.
        assertFalse(page(host[0]) instanceof ProjectLogFragment);
    }
}
