package com.jalsanix.prjandroid.projects2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeQueryConditionFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourSelectFragment;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.me.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cost.model.CostType;

/** 人工费 (job 20): a payroll record for a picked worker, listed, and the list filtered by type. */
@RunWith(RobolectricTestRunner.class)
public class PayrollTest {

    static ProjectEmployeeNewFragment newRecord() {
        ProjectEmployeeFragment list = P2.open(CostType.Employee);
        P2.rows(list.mRecyclerView, "王建国");
        P2.menu(list);
        P2.pick(list.dataHolder, "填报");
        return P2.page();
    }

    @Test
    public void pickAWorkerSaveListAndFilter() {
        ProjectEmployeeNewFragment form = newRecord();
        P2.tap(form, R.id.btnSelectLabour);
        ProjectLabourSelectFragment pick = P2.dialog(ProjectLabourSelectFragment.class);
        P2.tap(pick, R.id.btnQuery);
        assertEquals("请输入工人姓名!", P2.toast());
        P2.type(pick.txbQSupplier, "李红");
        P2.tap(pick, R.id.btnQuery);
        P2.click(pick.mRecyclerView, "李红");
        assertEquals("普工", form.mtvLabourType.getText().toString());
        P2.type(form.mtxbOther, "20");
        assertEquals("270", form.mtvTMoneys.getText().toString());
        P2.type(form.mtxbRemark, "加班");
        P2.tap(form, R.id.btnSave);

        ProjectEmployeeFragment list = P2.await(ProjectEmployeeFragment.class);
        assertTrue(P2.rows(list.mRecyclerView, "加班").contains("李红"));
        P2.menu(list);
        P2.pick(list.dataHolder, "查询");
        ProjectEmployeeQueryConditionFragment q = P2.page();
        Ui.waitFor("types", () -> q.labourTypes != null);
        P2.tap(q, R.id.btnSelectLabourType);
        P2.sheet("普工");
        P2.tap(q, R.id.btnQuery);
        list = P2.page();
        String rows = P2.rows(list.mRecyclerView, "李红");
        assertFalse(rows, rows.contains("王建国"));
    }

    @Test
    public void noWorkerAndAFailedSave() {
        ProjectEmployeeNewFragment form = newRecord();
        P2.tap(form, R.id.btnSave);
        assertTrue(P2.alert().contains("|请选择工人信息!|"));
        P2.tap(form, R.id.btnSelectLabour);
        ProjectLabourSelectFragment pick = P2.dialog(ProjectLabourSelectFragment.class);
        P2.type(pick.txbQSupplier, "李红");
        P2.tap(pick, R.id.btnQuery);
        P2.click(pick.mRecyclerView, "李红");
        P2.type(form.mtxbOther, "-300");
        P2.tap(form, R.id.btnSave);
        Ui.waitFor("alert", () -> Ui.dialogText().contains("工资金额必须大于0"));
    }
}
