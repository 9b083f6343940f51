/*
 * Drives the payroll cost pages end to end. newRecord opens the payroll list through P2, waits for
 * a seeded row, and picks the fill-in entry from the overflow popup to reach the new-record form.
 * The tests then pick a worker through the labour search page, check the type and total the form
 * fills in, save, and filter the list by labour type through the query page. Each step waits on
 * list rows or on labourTypes because the pages load their data asynchronously.
 */
package com.jalsanix.prjandroid.projects2;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeQueryConditionFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourSelectFragment;
import com.jalsanix.prjandroid.R;

import androidx.fragment.app.FragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cost.model.CostType;

/** 人工费: a payroll record for a picked worker, listed, and the list filtered by type. */
@RunWith(RobolectricTestRunner.class)
public class PayrollTest {

    /**
     * Waits for a seeded row before opening the menu, so the list has loaded before the popup is
     * used. It returns the form that is then on top of the host.
     */
    static ProjectEmployeeNewFragment newRecord() {
        ProjectEmployeeFragment list = P2.open(CostType.Employee);
        P2.rows(list.mRecyclerView, "王建国");
        P2.menu(list);
        pick(list.menuPopup, "填报");
        return page(P2.host);
    }

    /** 选择工人: searches the worker by name and taps the row. */
    static void pickWorker(ProjectEmployeeNewFragment form, String name) {
        P2.tap(form, R.id.btnSelectLabour);
        // The search page is looked up by its class from the host, not taken as the top page.
        ProjectLabourSelectFragment pick = fragment(P2.host, ProjectLabourSelectFragment.class);
        type(pick.txbQSupplier, name);
        P2.tap(pick, R.id.btnQuery);
        P2.click(pick.mRecyclerView, name);
    }

    @Test
    public void pickAWorkerSaveListAndFilter() {
        ProjectEmployeeNewFragment form = newRecord();
        P2.tap(form, R.id.btnSelectLabour);
        ProjectLabourSelectFragment pick = fragment(P2.host, ProjectLabourSelectFragment.class);
        // A query with an empty name is refused with a toast.
        P2.tap(pick, R.id.btnQuery);
        assertEquals("请输入工人姓名!", P2.toast());
        type(pick.txbQSupplier, "李红");
        P2.tap(pick, R.id.btnQuery);
        P2.click(pick.mRecyclerView, "李红");
        // Picking the worker fills in the type and a base pay. The total below is that base plus
        // the other pay.
        assertEquals("普工", form.mtvLabourType.getText().toString());
        type(form.mtxbOther, "20");
        // This worker's base is 250, so other pay of 20 gives 250 + 20 = 270.
        assertEquals("270", form.mtvTMoneys.getText().toString());
        type(form.mtxbRemark, "加班");
        P2.tap(form, R.id.btnSave);

        // After the save the list is back, fetched by its class once it is shown.
        ProjectEmployeeFragment list = await(P2.host, ProjectEmployeeFragment.class);
        assertTrue(P2.rows(list.mRecyclerView, "加班").contains("李红"));
        P2.menu(list);
        pick(list.menuPopup, "查询");
        ProjectEmployeeQueryConditionFragment q = page(P2.host);
        // The type button reads labourTypes, so the test waits for the types to load before
        // tapping it.
        waitFor("types", () -> q.labourTypes != null);
        P2.tap(q, R.id.btnSelectLabourType);
        sheet("普工");
        P2.tap(q, R.id.btnQuery);
        // The query puts a new list page on top, so the earlier list reference is replaced.
        list = page(P2.host);
        String rows = P2.rows(list.mRecyclerView, "李红");
        // The seeded row must not survive the type filter. The joined row texts serve as the
        // failure message.
        assertFalse(rows, rows.contains("王建国"));
    }

    @Test
    public void otherPayBeforeAWorkerOrALonePoint() {
        ProjectEmployeeNewFragment form = newRecord();
        // Other pay is entered before any worker is picked, then replaced by a lone decimal point.
        type(form.mtxbOther, "20");
        pickWorker(form, "李红");
        type(form.mtxbOther, ".");
        // The lone point counts as zero, so the total is the worker's base alone: 250 + 0 = 250.
        assertEquals("250", form.mtvTMoneys.getText().toString());
    }

    @Test
    public void typeTapBeforeTheTypesLoadAndRecreation() {
        ProjectEmployeeFragment list = P2.open(CostType.Employee);
        P2.rows(list.mRecyclerView, "王建国");
        P2.menu(list);
        pick(list.menuPopup, "查询");
        ProjectEmployeeQueryConditionFragment q = page(P2.host);
        // Clearing labourTypes recreates the state before the types arrive. The click after it
        // must not throw.
        q.labourTypes = null; // as before the load answers
        click(q.getView().findViewById(R.id.btnSelectLabourType));
        // Builds the query fragment through a FragmentFactory, as the system does on recreation.
        // This needs a public no-argument constructor.
        new FragmentFactory().instantiate(getClass().getClassLoader(), ProjectEmployeeQueryConditionFragment.class.getName());
    }

    @Test
    public void noWorkerAndAFailedSave() {
        ProjectEmployeeNewFragment form = newRecord();
        P2.tap(form, R.id.btnSave);
        // Pipes around the message make it match as one whole text of the joined alert text.
        assertTrue(P2.alert().contains("|请选择工人信息!|"));
        pickWorker(form, "李红");
        // Other pay of -300 against the base of 250 gives 250 - 300 = -50, and the save is refused
        // with the message awaited below.
        type(form.mtxbOther, "-300");
        P2.tap(form, R.id.btnSave);
        waitFor("alert", () -> dialogText().contains("工资金额必须大于0"));
    }
}
