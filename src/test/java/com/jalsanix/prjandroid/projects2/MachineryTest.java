/*
 * Exercises the 机械费 screens: a form filled from a 鑫源 machinery price, with shifts, fuel and a
 * price cap, then the saved cost in the list and its detail. newForm and newCost are the shared
 * ways in, so each test starts from either an empty form or a priced one. Two tests cover edge
 * cases of the running totals. One test runs the save worker by hand against a form that has
 * already left the screen.
 */
package com.jalsanix.prjandroid.projects2;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMechanicalDetailFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMechanicalFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMechanicalNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectPriceQueryConditionFragment;
import com.jalsanix.prjandroid.R;

import androidx.fragment.app.FragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cost.model.CostType;
import app.model.MechanicalRecord;
import app.project.listener.MechanicalSaveTask;
import app.ui.loader.FragmentListLoadTask;

/** 机械费: a machinery cost with shifts and fuel from the machinery price list, listed, detail. */
@RunWith(RobolectricTestRunner.class)
public class MachineryTest {

    /**
     * Reaches an empty machinery form through the list's 填报 entry.
     */
    static ProjectMechanicalNewFragment newForm() {
        ProjectMechanicalFragment list = P2.open(CostType.Mechanical);
        P2.rows(list.mRecyclerView, "挖掘机");
        P2.menu(list);
        pick(list.popup, "填报");
        return page(P2.host);
    }

    /**
     * The form with the 鑫源 price row chosen by name, which fills the price, the fuel price and the
     * lease mode.
     */
    static ProjectMechanicalNewFragment newCost(String name) {
        ProjectMechanicalNewFragment form = newForm();
        P2.tap(form, R.id.btnOpenPrice);
        ProjectPriceQueryConditionFragment price = fragment(P2.host, ProjectPriceQueryConditionFragment.class);
        type(price.txbQSupplier, "鑫源");
        P2.tap(price, R.id.btnQuery);
        P2.click(price.mRecyclerView, name);
        return form;
    }

    @Test
    public void shiftsAndFuelSavedListedAndShown() {
        ProjectMechanicalNewFragment form = newCost("汽车吊");
        assertEquals("7.5", form.mtxbFPrice.getText().toString());
        assertEquals("台班租赁", form.mtxbLeaseMode.getText().toString());
        type(form.mtxbFuels, "10");
        type(form.mtxbAmount, "2");
        // 2 shifts × 1800 = 3600, and fuel is 10 × 7.5 = 75.0.
        assertEquals("3600", form.mtvTMoneys.getText().toString());
        assertEquals("75.0", form.mtvFMoneys.getText().toString());
        P2.tap(form, R.id.btnSave);

        ProjectMechanicalFragment list = await(P2.host, ProjectMechanicalFragment.class);
        P2.click(list.mRecyclerView, "汽车吊");
        ProjectMechanicalDetailFragment detail = fragment(P2.host, ProjectMechanicalDetailFragment.class);
        assertEquals("10", detail.mtvFuels.getText().toString());
        assertEquals("7.5", detail.mtvFPrice.getText().toString());
        assertEquals("75.00", detail.mtvFMoneys.getText().toString());
        assertEquals("台班租赁", detail.mtvLeaseMode.getText().toString());
        // 414.16 equals 3600 − 3600 / 1.13 rounded to cents; the 75.00 of fuel is not part of it.
        assertEquals("414.16", detail.mtvTaxMoneys.getText().toString());
    }

    @Test
    public void priceAboveTheListCappedAndAFailedSave() {
        ProjectMechanicalNewFragment form = newCost("挖掘机");
        type(form.mtxbAmount, "-1");
        type(form.mtxbTPrice, "1300");
        // 1300 is above the listed 1200, so it raises an alert and is capped at 1200.
        assertTrue(P2.alert().contains("单价不能大于1200"));
        assertEquals("1200", form.mtxbTPrice.getText().toString());
        P2.tap(form, R.id.btnSave);
        // The −1 shifts pass the form, but the save is refused with an alert.
        waitFor("alert", () -> dialogText().contains("台班数必须大于0"));
    }

    @Test
    public void detailShowsTheOperator() {
        P2.click(P2.<ProjectMechanicalFragment>open(CostType.Mechanical).mRecyclerView, "挖掘机");
        assertEquals("管理员", fragment(P2.host, ProjectMechanicalDetailFragment.class).mtvOperator.getText().toString());
    }

    /** The form is closed before the save's answer: the worker ends without an exception. */
    @Test
    public void saveAnsweredAfterTheFormClosed() {
        ProjectMechanicalNewFragment form = newCost("挖掘机");
        // Popping and idling detach the form before the save's answer is delivered to it.
        P2.host.getSupportFragmentManager().popBackStack();
        idle();
        // run() executes on the test thread, so any exception from answering a detached form fails
        // the test.
        new FragmentListLoadTask(form, false, new MechanicalSaveTask(form, new MechanicalRecord())).run();
    }

    @Test
    public void partialOrZeroAmountKeepsTheMoneys() {
        ProjectMechanicalNewFragment form = newCost("汽车吊");
        type(form.mtxbFuels, ".");
        type(form.mtxbTPrice, ".");
        type(form.mtxbAmount, "2");
        type(form.mtxbTPrice, "1800");
        type(form.mtxbAmount, ".");
        type(form.mtxbAmount, "0.");
        // The earlier 2 × 1800 = 3600 stays while the quantity is '.' or '0.', and the lone points
        // in the fuel and price boxes do not throw.
        assertEquals("3600", form.mtvTMoneys.getText().toString());
    }

    @Test
    public void amountBeforeThePriceKeepsTheMoneys() {
        ProjectMechanicalNewFragment form = newForm();
        type(form.mtxbTPrice, "1000");
        P2.alert();
        type(form.mtxbAmount, "2");
        // The price typed before picking is refused, so the later quantity computes nothing and
        // the gross stays empty.
        assertEquals("", form.mtvTMoneys.getText().toString());
    }

    @Test
    public void formRestorable() {
        // Fails if the form lacks a public no-argument constructor that FragmentFactory can call.
        new FragmentFactory().instantiate(getClass().getClassLoader(), ProjectMechanicalNewFragment.class.getName());
    }
}
