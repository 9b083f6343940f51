/*
 * Exercises a project's tree and cost screens under Robolectric: the project tree, the cost home
 * and its rows, indirect costs, low-cost consumables and the cost analysis table. Each test
 * reaches a screen through openProject, taps visible texts, then reads the page on top of host[0]
 * and casts it to the expected fragment. Lists and totals fill in only after loading, so counts
 * and sums are checked inside waitFor. The worked figures read entered prices as tax-inclusive, so
 * the tax is the price minus the price divided by one plus the rate.
 */
package com.jalsanix.prjandroid.projects;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostValueFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectDateQueryCondition;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMainFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectQueryConditionFragment;
import com.jalsanix.prjandroid.Fragments.Projects.SupplierQueryConditionFragment;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.TestSession;

import app.model.CostTableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Project tree and cost home, indirect costs, low-cost consumables, cost analysis. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    private final HostActivity[] host = new HostActivity[1];

    /** Down two levels and back up to the root; a project opens its cost home. */
    @Test
    public void treeDownAndUpThenProjectHome() {
        openProject(host, "华东分公司", "市政工程部");
        // The tree tab keeps the level that openProject passed through: 市政工程部 holds only 滨江花园一期.
        ProjectIndexFragment idx = tab(host[0], HomeFragment.Tab.PROJECT);
        waitFor("level 2", () -> texts(idx.mRecyclerView).equals("滨江花园一期|"));
        // Each tap on this top-bar icon steps up one level, first to 华东分公司's children and then to
        // the two branches at the root.
        idx.mTopBar.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        waitFor("level 1", () -> texts(idx.mRecyclerView).contains("老城区管网改造|"));
        idx.mTopBar.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        waitFor("root", () -> texts(idx.mRecyclerView).equals("华东分公司|华南分公司|"));

        click(idx.mRecyclerView, "华南分公司");
        waitFor("华南", () -> texts(idx.mRecyclerView).equals("南湾商业中心|"));
        click(idx.mRecyclerView, "南湾商业中心");
        ProjectMainFragment main = (ProjectMainFragment) page(host[0]);
        assertEquals("南湾商业中心", main.mtvProjectName.getText().toString());
        // The project totals arrive after the screen shows, hence the wait on the 间接费 line.
        waitFor("totals", () -> main.mtvProjectOffice.getText().length() > 0);
        String[] rows = {"材料入库", "材料出库", "机械费", "间接费", "人工费", "设置工人", "劳务费", "低耗费", "施工日志", "成本分析表"};
        // Collapsing runs of '|' drops the empty texts between rows, leaving the ten row titles in
        // order.
        assertEquals("|" + String.join("|", rows) + "|", texts(main.mGroupListView).replaceAll("\\|+", "|"));
        String[] screens = {"ProjectMaterialFragment", "ProjectMaterialFragment", "ProjectMechanicalFragment", "ProjectCostFragment",
                "ProjectEmployeeFragment", "ProjectLabourListFragment", "ProjectLabourCostFragment", "ProjectCheapFragment",
                "ProjectLogFragment", "ProjectCostValueFragment"};
        // Each row must open its own screen. Popping the back stack at once returns to main, so
        // the next row is tapped on the same group list.
        for (int i = 0; i < rows.length; i++) {
            click(main.mGroupListView, rows[i]);
            assertEquals(screens[i], page(host[0]).getClass().getSimpleName());
            host[0].getSupportFragmentManager().popBackStackImmediate();
            idle();
        }
    }

    /** Indirect costs as a new user tries them: 间接费 → 填报 1130 at 13% → listed with tax 130 → totals. */
    @Test
    public void indirectCostSavedListedAndCounted() {
        ProjectMainFragment main = openProject(host);
        // The starting total is 4190.00, made up of two rows whose tax comes to 190.00.
        waitFor("totals", () -> main.mtvProjectOffice.getText().toString().equals("间接费:4190.00"));
        click(main.getView(), "间接费");
        ProjectCostFragment list = (ProjectCostFragment) page(host[0]);
        waitFor("rows", () -> list.adapter.getItemCount() == 2);
        assertEquals("共2条,合计:4190.00,税额:190.00", list.mtvMsg.getText().toString());

        list.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        pick(list.dialog, "填报");
        ProjectCostNewFragment form = (ProjectCostNewFragment) page(host[0]);
        click(form.getView(), "选择供应商");
        SupplierQueryConditionFragment sup = fragment(host[0], SupplierQueryConditionFragment.class);
        type(sup.txbQSupplier, "GYS004");
        click(sup.getView(), "查询");
        // The adapter stays null until the first query answers, so both conditions are checked;
        // GYS004 matches a single supplier.
        waitFor("supplier", () -> sup.adapter != null && sup.adapter.getItemCount() == 1);
        // Taps the first cell text of that one row, which fills the supplier on the form.
        click(sup.mRecyclerView, texts(sup.mRecyclerView).split("\\|")[0]);
        assertEquals("城建物资贸易公司", form.mtvSupplier.getText().toString());

        // Waits for the cost types that the 请选择 sheet lists.
        waitFor("cost types", () -> form.costTypes != null);
        click(form.getView(), "请选择");
        sheet("办公费");
        type(form.mtxbName, "会议室租金");
        type(form.mtxbAmount, "1");
        type(form.mtxbTPrice, "1130");
        type(form.mtxbTax, "0.13");
        // One unit at 1130 with tax 0.13 gives a tax of 1130 − 1130 / 1.13 = 130.00 and a net of
        // 1000.00.
        assertEquals("130.00", form.mtvTaxMoneys.getText().toString());
        assertEquals("1000.00", form.mtvMoneys.getText().toString());
        click(form.getView(), "保存");

        ProjectCostFragment back = await(host[0], ProjectCostFragment.class);
        waitFor("new row", () -> back.adapter.getItemCount() == 3);
        // 4190.00 + 1130 = 5320.00, and 190.00 + 130 = 320.00.
        assertEquals("共3条,合计:5320.00,税额:320.00", back.mtvMsg.getText().toString());
        click(back.mRecyclerView, "会议室租金");
        // A leading '|' lets the first cell match the |…| pattern too.
        String detail = "|" + dialogText();
        assertTrue(detail, detail.contains("|办公费|") && detail.contains("|130.00|") && detail.contains("|城建物资贸易公司|"));
        sheet("关闭");
        back.goBack();
        ProjectMainFragment home = (ProjectMainFragment) page(host[0]);
        // Back on the project home, the 间接费 line reloads to the new 5320.00.
        waitFor("new totals", () -> home.mtvProjectOffice.getText().toString().equals("间接费:5320.00"));
    }

    /** The low-cost list with its summary, a filter, and a new entry with its tax figures. */
    @Test
    public void lowCostFilterAndNewEntry() {
        ProjectMainFragment main = openProject(host);
        click(main.getView(), "低耗费");
        ProjectCheapFragment list = (ProjectCheapFragment) page(host[0]);
        waitFor("rows", () -> list.adapter.getItemCount() == 2);
        assertEquals("共2条,合计:2768.50,税额:318.50", list.mtvMsg.getText().toString());

        list.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        pick(list.dialog, "查询");
        ProjectQueryConditionFragment q = (ProjectQueryConditionFragment) page(host[0]);
        type(q.mtxbModel, "ABS");
        click(q.getView(), "查询");
        ProjectCheapFragment filtered = (ProjectCheapFragment) page(host[0]);
        // Filtering the model by ABS keeps one row.
        waitFor("filtered", () -> filtered.adapter.getItemCount() == 1 && filtered.mtvMsg.getText().toString().startsWith("共1条"));

        filtered.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        pick(filtered.dialog, "填报");
        ProjectCheapNewFragment form = (ProjectCheapNewFragment) page(host[0]);
        type(form.mtxbName, "反光背心");
        type(form.mtxbModel, "ABS");
        type(form.mtxbAmount, "10");
        type(form.mtxbTPrice, "5.5");
        type(form.mtxbTax, "0.1");
        // 10 × 5.5 = 55.0 gross; at 0.1 the tax is 55 − 55 / 1.1 = 5.00, the net is 50.00, and the
        // net unit price is 50 / 10 = 5.0000.
        assertEquals("55.0|5.00|50.00|5.0000", form.mtvTMoneys.getText() + "|" + form.mtvTaxMoneys.getText() + "|"
                + form.mtvMoneys.getText() + "|" + form.mtvPrice.getText());
        click(form.getView(), "保存");
        ProjectCheapFragment back = await(host[0], ProjectCheapFragment.class);
        // Still two rows because the ABS filter stays on. The filtered row's 1412.50 plus 55 gives
        // 1467.50, and its 162.50 of tax plus 5 gives 167.50.
        waitFor("new row", () -> back.adapter.getItemCount() == 2 && back.mtvMsg.getText().toString().equals("共2条,合计:1467.50,税额:167.50"));
    }

    /** The project's 间接费 list, then ⋮ → 填报. */
    private ProjectCostNewFragment newIndirectCost() {
        ProjectMainFragment main = openProject(host);
        click(main.getView(), "间接费");
        ProjectCostFragment list = (ProjectCostFragment) page(host[0]);
        list.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        pick(list.dialog, "填报");
        ProjectCostNewFragment form = (ProjectCostNewFragment) page(host[0]);
        return form;
    }

    /** Indirect and low-cost forms: a tap before the cost types load, a lone sign or point, a zero quantity. */
    @Test
    public void partialAndZeroNumbersInTheCostForms() {
        ProjectCostNewFragment form = newIndirectCost();
        form.costTypes = null; // as before the load answers
        // With no cost types loaded, the tap must not throw.
        click(form.mtvCostType);
        // A lone minus sign is a partial number that the form has to accept.
        type(form.mtxbAmount, "-");
        type(form.mtxbTPrice, "10");
        // A zero quantity brings an alert, which is closed with 确定.
        type(form.mtxbAmount, "0");
        sheet("确定");
        type(form.mtxbTax, "0.13");
        // With quantity 0, the gross and the unit price stay 0.
        assertEquals("0|0", form.mtvTMoneys.getText() + "|" + form.mtvPrice.getText());
        // A lone point in the tax box must not throw either.
        type(form.mtxbTax, ".");
        // Two steps back reach the project home, where the low-cost form is opened.
        form.goBack();
        ((ProjectCostFragment) page(host[0])).goBack();
        click(page(host[0]).getView(), "低耗费");
        ProjectCheapFragment cheapList = (ProjectCheapFragment) page(host[0]);
        cheapList.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        pick(cheapList.dialog, "填报");
        ProjectCheapNewFragment cheap = (ProjectCheapNewFragment) page(host[0]);
        type(cheap.mtxbAmount, "-");
        type(cheap.mtxbTPrice, "5");
        // With quantity '-' and price 5, the save is refused on the missing name.
        click(cheap.getView(), "保存");
        waitFor("refusal", () -> dialogText().contains("请填写名称"));
    }

    /** The cost analysis table, then for December only through the date search. */
    @Test
    public void costAnalysisForADateRange() {
        ProjectMainFragment main = openProject(host);
        click(main.getView(), "成本分析表");
        ProjectCostValueFragment table = (ProjectCostValueFragment) page(host[0]);
        // Eleven rows for the whole project; row 5 carries 4000.00.
        waitFor("table", () -> table.adapter.getItemCount() == 11);
        assertEquals("4000.00", ((CostTableRow) table.adapter.getCurrentList().get(5)).cost);

        table.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        pick(table.popup, "查询");
        ProjectDateQueryCondition q = (ProjectDateQueryCondition) page(host[0]);
        // Months here are 1-based; Prj.date turns them into the picker's 0-based ones.
        Prj.date(q.mtvDateStart, 2026, 12, 1);
        Prj.date(q.mtvDateEnd, 2026, 12, 31);
        assertEquals("2026-12-01|2026-12-31", q.mtvDateStart.getText() + "|" + q.mtvDateEnd.getText());
        click(q.getView(), "查询");
        ProjectCostValueFragment dec = (ProjectCostValueFragment) page(host[0]);
        // The same eleven rows for December only: row 5 drops to 3000.00, so 1000.00 of it falls
        // outside that month.
        waitFor("december", () -> dec.adapter.getItemCount() == 11
                && "3000.00".equals(((CostTableRow) dec.adapter.getCurrentList().get(5)).cost));
        assertEquals("1200.00", ((CostTableRow) dec.adapter.getCurrentList().get(4)).cost);
    }

    /** Required fields, 填报 hidden without the insert right or on a finished project, a refusal. */
    @Test
    public void requiredFieldsHiddenEntryAndRefusal() {
        ProjectCostNewFragment form = newIndirectCost();
        // The checks run quantity, then price, then cost type; the cost-type refusal arrives only
        // after a wait.
        click(form.getView(), "保存");
        assertTrue(dialogText().contains("请填写数量!"));
        sheet("确定");
        type(form.mtxbAmount, "2");
        click(form.getView(), "保存");
        assertTrue(dialogText().contains("请填写单价!"));
        sheet("确定");
        type(form.mtxbName, "无类型");
        type(form.mtxbTPrice, "10");
        click(form.getView(), "保存");
        waitFor("refusal", () -> dialogText().contains("请选择费用类型"));
        sheet("确定");
        form.goBack();

        ProjectCostFragment again = (ProjectCostFragment) page(host[0]);
        // Logging in again changes the rights the popup is built from the next time the button is
        // tapped.
        TestSession.login("zhangsan", "123456"); // a user without the insert right
        again.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        assertEquals("查询|", Prj.rows(again.dialog));

        // A finished project's low-cost menu likewise offers only 查询.
        ProjectMainFragment locked = openProject(host, "华东分公司", "老城区管网改造");
        click(locked.getView(), "低耗费");
        ProjectCheapFragment cheap = (ProjectCheapFragment) page(host[0]);
        cheap.mTopBar.findViewById(R.id.topbar_right_change_button).performClick();
        assertEquals("查询|", Prj.rows(cheap.dialog));
    }
}
