/*
 * Exercises 材料入库 and 材料出库: a receipt priced from supplier 宏达's 中砂, stock-outs against the stock it
 * builds, the issue list and the detail. stockOut, newForm and pickPrice are the shared ways into
 * the stock-out dialog, the empty receipt form and the priced form. Stock-out checks report
 * through toasts and receipt checks through alerts. One test runs the stock-out worker by hand
 * after its dialog is gone.
 */
package com.jalsanix.prjandroid.projects2;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialDetailFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialOutStockFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectPriceQueryConditionFragment;
import com.jalsanix.prjandroid.R;

import androidx.fragment.app.FragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cost.model.CostType;
import app.project.listener.MaterialStockOutTask;
import app.ui.loader.FragmentFetchTask;

import java.math.BigDecimal;

/** 材料入库 / 材料出库: a receipt with its stock, a stock-out, the issue list and the detail. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest {

    /**
     * Taps a stock row and picks 出库 on its sheet. The stock-out screen is found as a fragment and
     * later dismissed like a dialog.
     */
    static ProjectMaterialOutStockFragment stockOut(ProjectMaterialFragment list, String name) {
        P2.click(list.mRecyclerView, name);
        sheet("出库");
        return fragment(P2.host, ProjectMaterialOutStockFragment.class);
    }

    @Test
    public void receiptStockOutIssueAndDetail() {
        ProjectMaterialNewFragment form = newForm();
        P2.tap(form, R.id.btnOpenPrice);
        ProjectPriceQueryConditionFragment price = fragment(P2.host, ProjectPriceQueryConditionFragment.class);
        type(price.txbQSupplier, "宏达");
        type(price.txbQName, "中砂");
        P2.tap(price, R.id.btnQuery);
        P2.click(price.mRecyclerView, "中砂");
        // Picking 中砂 also fills its buy mode.
        assertEquals("零星采购", form.mtxbBuyMode.getText().toString());
        type(form.mtxbAmount, "100");
        // 100 × 150 = 15000, and the tax 436.89 equals 15000 − 15000 / 1.03 rounded to cents.
        assertEquals("15000", form.mtvTMoneys.getText().toString());
        assertEquals("436.89", form.mtvTaxMoneys.getText().toString());
        P2.tap(form, R.id.btnSave);

        ProjectMaterialFragment list = await(P2.host, ProjectMaterialFragment.class);
        // The new receipt shows 100 received, all of it in stock.
        P2.rows(list.mRecyclerView, "100,库存:100");
        ProjectMaterialOutStockFragment out = stockOut(list, "中砂");
        type(out.mtxbOutAmount, "30");
        type(out.mtxbRemark, "2号楼");
        P2.tap(out, R.id.btnSave);
        // The toast appears only after the stock-out answers, hence the wait.
        waitFor("stock out", () -> "出库完成".equals(P2.toast()));
        // 100 − 30 leaves 70 in stock, while the received 100 is unchanged.
        P2.rows(list.mRecyclerView, "100,库存:70");

        P2.click(list.mRecyclerView, "中砂");
        sheet("查看详细");
        ProjectMaterialDetailFragment detail = fragment(P2.host, ProjectMaterialDetailFragment.class);
        assertEquals("70", detail.mtvStock.getText().toString());
        // The detail shows the 70 in its project-stock block.
        assertEquals(View.VISIBLE, detail.layoutProjectStock.getVisibility());
        P2.tap(detail, R.id.btnQuery);

        // The issue list carries the stock-out with its remark 2号楼.
        ProjectMaterialFragment issues = P2.reopen(CostType.MaterialOut);
        assertTrue(P2.rows(issues.mRecyclerView, "2号楼").contains("中砂"));
    }

    @Test
    public void stockOutAboveTheStockRefusedAndZeroStock() {
        ProjectMaterialFragment list = P2.open(CostType.MaterialIn);
        ProjectMaterialOutStockFragment out = stockOut(list, "水泥");
        // 水泥 has 60 in stock: 80 is refused, 0 is refused, and 60 goes through, leaving 0.
        type(out.mtxbOutAmount, "80");
        P2.tap(out, R.id.btnSave);
        assertEquals("出库数量不能大于库存数量!", P2.toast());
        type(out.mtxbOutAmount, "0");
        P2.tap(out, R.id.btnSave);
        assertEquals("出库数量必须大于0!", P2.toast());
        type(out.mtxbOutAmount, "60");
        P2.tap(out, R.id.btnSave);
        waitFor("stock out", () -> "出库完成".equals(P2.toast()));
        P2.rows(list.mRecyclerView, "100,库存:0");

        out = stockOut(list, "水泥");
        // With nothing in stock the save is refused, and the dialog has closed or is closing.
        P2.tap(out, R.id.btnSave);
        assertEquals("该材料没有库存!", P2.toast());
        assertTrue(out.isRemoving() || out.getDialog() == null || !out.getDialog().isShowing());
    }

    @Test
    public void detailShowsTheOperator() {
        P2.click(P2.<ProjectMaterialFragment>open(CostType.MaterialIn).mRecyclerView, "水泥");
        sheet("查看详细");
        assertEquals("管理员", fragment(P2.host, ProjectMaterialDetailFragment.class).mtvOperator.getText().toString());
    }

    /** The dialog is closed before the stock-out's answer: the worker ends without an exception. */
    @Test
    public void stockOutAnsweredAfterTheDialogClosed() {
        ProjectMaterialOutStockFragment out = stockOut(P2.open(CostType.MaterialIn), "水泥");
        // The dialog is dismissed before the worker runs; run() on the test thread fails the test
        // on any exception.
        out.dismiss();
        idle();
        new FragmentFetchTask(out, new MaterialStockOutTask(out, BigDecimal.ONE)).run();
    }

    /**
     * An empty receipt form, reached through the receipt list's 填报 entry.
     */
    static ProjectMaterialNewFragment newForm() {
        ProjectMaterialFragment list = P2.open(CostType.MaterialIn);
        P2.rows(list.mRecyclerView, "水泥");
        P2.menu(list);
        pick(list.popup, "填报");
        return page(P2.host);
    }

    /**
     * Picks 宏达's 中砂 price row, the same one the first test uses.
     */
    static void pickPrice(ProjectMaterialNewFragment form) {
        P2.tap(form, R.id.btnOpenPrice);
        ProjectPriceQueryConditionFragment price = fragment(P2.host, ProjectPriceQueryConditionFragment.class);
        type(price.txbQSupplier, "宏达");
        P2.tap(price, R.id.btnQuery);
        P2.click(price.mRecyclerView, "中砂");
    }

    @Test
    public void amountBeforeThePriceOrPartialOrZero() {
        ProjectMaterialNewFragment form = newForm();
        type(form.mtxbTPrice, "150");
        P2.alert();
        type(form.mtxbAmount, "5");
        pickPrice(form);
        type(form.mtxbAmount, ".");
        type(form.mtxbAmount, "0.");
        // The price typed first is refused. The quantity 5 counts once the 150 price is picked,
        // giving 5 × 150 = 750, and '.' or '0.' leave that total in place.
        assertEquals("750", form.mtvTMoneys.getText().toString());
    }

    @Test
    public void saveWithTheTotalPriceClearedAsks() {
        ProjectMaterialNewFragment form = newForm();
        pickPrice(form);
        type(form.mtxbAmount, "2");
        type(form.mtxbTPrice, "");
        P2.alert();
        P2.tap(form, R.id.btnSave);
        // With the tax-inclusive price cleared, the save is refused.
        assertTrue(P2.alert().contains("含税单价不能为空!"));
    }

    @Test
    public void negativeOrLoneSignStockOutRefused() {
        ProjectMaterialOutStockFragment out = stockOut(P2.open(CostType.MaterialIn), "水泥");
        // A negative amount and a lone point both count as not above 0.
        type(out.mtxbOutAmount, "-5");
        P2.tap(out, R.id.btnSave);
        assertEquals("出库数量必须大于0!", P2.toast());
        type(out.mtxbOutAmount, ".");
        P2.tap(out, R.id.btnSave);
        assertEquals("出库数量必须大于0!", P2.toast());
    }

    @Test
    public void formAndStockOutRestorable() {
        // Each fragment must offer a public no-argument constructor that FragmentFactory can call.
        ClassLoader loader = getClass().getClassLoader();
        new FragmentFactory().instantiate(loader, ProjectMaterialOutStockFragment.class.getName());
        new FragmentFactory().instantiate(loader, ProjectMaterialNewFragment.class.getName());
        new FragmentFactory().instantiate(loader, ProjectPriceQueryConditionFragment.class.getName());
    }
}
