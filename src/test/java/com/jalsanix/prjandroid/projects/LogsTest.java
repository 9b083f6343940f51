package com.jalsanix.prjandroid.projects;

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
import com.jalsanix.prjandroid.me.Ui;

import app.project.listener.ProjectLogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: daily logs and the output values of a log. */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    private final HostActivity[] host = new HostActivity[1];

    private ProjectLogFragment logs(String... path) {
        ProjectMainFragment main = Prj.openProject(host, path);
        Ui.click(main.getView(), "施工日志");
        ProjectLogFragment list = (ProjectLogFragment) Ui.page(host[0]);
        Ui.waitFor("logs", () -> list.adapter.getItemCount() > 0 || path.length > 0);
        return list;
    }

    /** Logs listed, an old one's details (no 修改), a new log for today saved, listed, then edited. */
    @Test
    public void listDetailsNewAndEditToday() {
        ProjectLogFragment list = logs();
        assertTrue(Ui.texts(list.mRecyclerView).startsWith("多云|市政工程部|王工|管理员|李四|2026-12-12 18:05|"));
        Prj.click(list.mRecyclerView, "2026-12-10 17:30");
        assertEquals("查看详情|施工产值|", Ui.dialogText());
        Prj.sheet("查看详情");
        ProjectLogDetailFragment detail = (ProjectLogDetailFragment) Ui.page(host[0]);
        assertTrue(Ui.texts(detail.getView()).contains("|完成3号楼基础钢筋绑扎|"));
        detail.goBack();

        ProjectLogFragment back = (ProjectLogFragment) Ui.page(host[0]);
        back.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        Prj.pick(back.popup, "填报");
        ProjectLogNewFragment form = (ProjectLogNewFragment) Ui.page(host[0]);
        Prj.type(form.mtxbDeptName, "二工区");
        Prj.type(form.mtxbWeather, "阴");
        Prj.type(form.mtxbTask, "模板支设");
        Ui.click(form.getView(), "保存");
        ProjectLogFragment listed = Prj.await(host[0], ProjectLogFragment.class);
        Ui.waitFor("new log", () -> listed.adapter.getItemCount() == 3 && Ui.texts(listed.mRecyclerView).startsWith("阴|"));

        Prj.click(listed.mRecyclerView, "阴");
        Prj.sheet("修改");
        ProjectLogNewFragment edit = (ProjectLogNewFragment) Ui.page(host[0]);
        assertEquals("二工区|模板支设", edit.mtxbDeptName.getText() + "|" + edit.mtxbTask.getText());
        Prj.type(edit.mtxbWeather, "小雨");
        Ui.click(edit.getView(), "保存");
        ProjectLogFragment edited = Prj.await(host[0], ProjectLogFragment.class);
        Ui.waitFor("edited", () -> edited.adapter.getItemCount() == 3 && Ui.texts(edited.mRecyclerView).startsWith("小雨|"));
    }

    /** A log's output values with their total; a new line saved and counted in the total. */
    @Test
    public void outputValuesWithTotal() {
        ProjectLogFragment list = logs();
        Prj.click(list.mRecyclerView, "2026-12-10 17:30");
        Prj.sheet("施工产值");
        ProjectValueFragment values = (ProjectValueFragment) Ui.page(host[0]);
        Ui.waitFor("values", () -> values.adapter.getItemCount() == 1 && values.mtvMsg.getText().toString().equals("总产值:67200.00"));

        values.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        Prj.pick(values.valueLoader, "填报");
        ProjectValueNewFragment form = (ProjectValueNewFragment) Ui.page(host[0]);
        String[] required = {"请填写项目名称", "模板安装", "请填写计量单位", "平方米", "请填写已完工程量", "100"};
        android.widget.EditText[] boxes = {form.mtxbName, form.mtxbUnit, form.mtxbAmount};
        for (int i = 0; i < 3; i++) {
            Ui.click(form.getView(), "保存");
            assertTrue(Ui.dialogText().contains(required[2 * i]));
            Prj.sheet("确定");
            Prj.type(boxes[i], required[2 * i + 1]);
        }
        Prj.type(form.mtxbEmployee, "20");
        Prj.type(form.mtxbMaterial, "30");
        Prj.type(form.mtxbTax, "0.09");
        Ui.click(form.getView(), "保存");
        ProjectValueFragment back = Prj.await(host[0], ProjectValueFragment.class);
        Ui.waitFor("new line", () -> back.adapter.getItemCount() == 2 && back.mtvMsg.getText().toString().equals("总产值:72200.00"));
        assertTrue(Ui.texts(back.mRecyclerView).startsWith("模板安装|"));
        assertTrue(Ui.texts(back.mRecyclerView).contains("|20|30|0|"));
    }

    /** The log form's required fields, and a refused save (finished project) shown as the server's message. */
    @Test
    public void requiredFieldsAndRefusal() {
        ProjectLogFragment list = logs("华东分公司", "老城区管网改造");
        list.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        Prj.pick(list.popup, "填报");
        ProjectLogNewFragment form = (ProjectLogNewFragment) Ui.page(host[0]);
        Ui.click(form.getView(), "保存");
        assertTrue(Ui.dialogText().contains("请填写施工单位"));
        Prj.sheet("确定");
        Prj.type(form.mtxbDeptName, "二工区");
        Ui.click(form.getView(), "保存");
        assertTrue(Ui.dialogText().contains("请填写天气情况"));
        Prj.sheet("确定");
        Prj.type(form.mtxbWeather, "晴");
        Ui.click(form.getView(), "保存");
        Ui.waitFor("refusal", () -> Ui.dialogText().contains("项目已结束,不能填报"));
        assertFalse(Ui.page(host[0]) instanceof ProjectLogFragment);
    }
}
