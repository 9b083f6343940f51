/*
 * Exercises the 劳务费 screens: a form whose price must come from the labour price list, the tax
 * split it computes, saving, and the list with its detail and a name filter. Inputs are typed into
 * the form's boxes and the computed moneys are read back. Out-of-range input shows up as alerts or
 * toasts, which the tests read. The second test enters values in the wrong order and with zero or
 * empty numbers.
 */
package com.jalsanix.prjandroid.projects2;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourCostDetailFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourCostFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourCostNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectPriceQueryConditionFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectQueryConditionFragment;
import com.jalsanix.prjandroid.R;

import androidx.fragment.app.FragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cost.model.CostType;

/** 劳务费: a subcontract cost from the labour price list, its tax split, list, detail, filter. */
@RunWith(RobolectricTestRunner.class)
public class LabourCostTest {

    @Test
    public void priceAmountSaveListDetailAndFilter() {
        ProjectLabourCostFragment list = P2.open(CostType.LabourCost);
        P2.rows(list.mRecyclerView, "钢筋制安劳务");
        P2.menu(list);
        pick(list.popup, "填报");
        ProjectLabourCostNewFragment form = page(P2.host);
        P2.tap(form, R.id.btnOpenPrice);
        ProjectPriceQueryConditionFragment price = fragment(P2.host, ProjectPriceQueryConditionFragment.class);
        // A query with an empty supplier is refused with a toast before any search.
        P2.tap(price, R.id.btnQuery);
        assertEquals("请输入供应商名称!", P2.toast());
        type(price.txbQSupplier, "安泰");
        P2.tap(price, R.id.btnQuery);
        String rows = P2.rows(price.mRecyclerView, "模板安拆劳务");
        // Only labour prices come back for this supplier, with no materials such as 水泥.
        assertFalse("labour prices only: " + rows, rows.contains("水泥"));
        P2.click(price.mRecyclerView, "模板安拆劳务");
        // Picking a price row fills the price 45 and its 9.00% tax rate into the form.
        assertEquals("45", form.mtxbTPrice.getText().toString());
        assertEquals("9.00%", form.mtvTax.getText().toString());

        type(form.mtxbAmount, "100");
        type(form.mtxbTPrice, "50");
        // A price above the picked 45 raises an alert, and the box is reset to 45.
        assertTrue(P2.alert().contains("单价不能大于45"));
        assertEquals("45", form.mtxbTPrice.getText().toString());
        // 100 × 45 = 4500 gross; at 9% the tax is 4500 − 4500 / 1.09 = 371.56, leaving a net of
        // 4128.44.
        assertEquals("4500", form.mtvTMoneys.getText().toString());
        assertEquals("371.56", form.mtvTaxMoneys.getText().toString());
        assertEquals("4128.44", form.mtvMoneys.getText().toString());
        P2.tap(form, R.id.btnSave);

        list = await(P2.host, ProjectLabourCostFragment.class);
        P2.click(list.mRecyclerView, "模板安拆劳务");
        ProjectLabourCostDetailFragment detail = fragment(P2.host, ProjectLabourCostDetailFragment.class);
        assertEquals("371.56", detail.mtvTaxMoneys.getText().toString());
        // The detail repeats the tax and shows the catalog 劳务分包.
        assertEquals("劳务分包", detail.mtvCatalogName.getText().toString());
        P2.tap(detail, R.id.btnQuery);

        P2.menu(list);
        pick(list.popup, "查询");
        ProjectQueryConditionFragment q = page(P2.host);
        // Filtering by the name 模板 leaves out the 钢筋制安劳务 row.
        type(q.mtxbName, "模板");
        P2.tap(q, R.id.btnQuery);
        list = page(P2.host);
        rows = P2.rows(list.mRecyclerView, "模板安拆劳务");
        assertFalse(rows, rows.contains("钢筋制安劳务"));
        idle();
    }

    @Test
    public void amountBeforeAPriceZeroAmountAndAClearedPrice() {
        ProjectLabourCostFragment list = P2.open(CostType.LabourCost);
        P2.rows(list.mRecyclerView, "钢筋制安劳务");
        P2.menu(list);
        pick(list.popup, "填报");
        ProjectLabourCostNewFragment form = page(P2.host);
        type(form.mtxbTPrice, "40");
        // A price typed before any price row is picked is refused.
        assertTrue(P2.alert().contains("请先选择材料价格!"));
        type(form.mtxbAmount, "2");
        P2.tap(form, R.id.btnOpenPrice);
        ProjectPriceQueryConditionFragment price = fragment(P2.host, ProjectPriceQueryConditionFragment.class);
        type(price.txbQSupplier, "安泰");
        P2.tap(price, R.id.btnQuery);
        P2.click(price.mRecyclerView, "模板安拆劳务");
        type(form.mtxbAmount, "0");
        // A zero quantity raises its own alert, and the moneys then stay 0 even with a price.
        assertTrue(P2.alert().contains("数量不能为0"));
        type(form.mtxbTPrice, "40");
        assertEquals("0|0", form.mtvTMoneys.getText() + "|" + form.mtvPrice.getText());
        // Clearing the price raises an alert too, and the save then reports the missing price.
        type(form.mtxbTPrice, "");
        P2.alert();
        P2.tap(form, R.id.btnSave);
        assertTrue(P2.alert().contains("请填写单价!"));
        // FragmentFactory builds the fragment through its public no-argument constructor, as when
        // the system restores it; the test fails if that constructor is missing or throws.
        new FragmentFactory().instantiate(getClass().getClassLoader(), ProjectLabourCostDetailFragment.class.getName());
    }
}
