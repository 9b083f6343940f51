/*
 * Covers the worker settings pages. It reaches the list through P2 with the SetEmployees cost row
 * and uses the new-worker form with its supplier search and type sheet. It also runs the query
 * page that filters by type and edits a worker by tapping its row. The required-field test walks
 * the form's checks in the order the form makes them, filling one field after each refusal until
 * only the server's check is left. Waits on list rows and on labourTypes keep each step behind the
 * asynchronous loads.
 */
package com.jalsanix.prjandroid.projects2;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourQueryConditionFragment;
import com.jalsanix.prjandroid.Fragments.Projects.SupplierQueryConditionFragment;
import com.jalsanix.prjandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cost.model.CostType;
import app.project.listener.ProjectLabourListFragment;

/** 设置工人: list, add with the supplier and type pickers, filter by type, edit. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

    @Test
    public void addFilterAndEditAWorker() {
        ProjectLabourListFragment list = P2.open(CostType.SetEmployees);
        // Once the first seeded worker shows, the second must be among the same list texts.
        assertTrue(P2.rows(list.mRecyclerView, "王建国").contains("李红"));

        P2.menu(list);
        pick(list.popup, "填报");
        ProjectLabourNewFragment form = page(P2.host);
        P2.tap(form, R.id.btnSelectSupplier);
        SupplierQueryConditionFragment sup = fragment(P2.host, SupplierQueryConditionFragment.class);
        // The supplier is searched by its code. Its row shows the code and name joined by a dash,
        // while the form keeps only the name.
        type(sup.txbQSupplier, "GYS005");
        P2.tap(sup, R.id.btnQuery);
        P2.click(sup.mRecyclerView, "GYS005-顺通运输有限公司");
        assertEquals("顺通运输有限公司", form.mtvSName.getText().toString());
        // The type sheet needs labourTypes, which loads separately from the supplier pick.
        waitFor("types", () -> form.labourTypes != null);
        P2.tap(form, R.id.btnSelectLabourType);
        sheet("电工");
        type(form.mtxbName, "钱电");
        type(form.mtxbCardId, "320102199001019999");
        type(form.mtxbSex, "男");
        type(form.mtxbMobile, "13900000009");
        type(form.mtxbSalary, "300");
        type(form.mtxbSalaryType, "月");
        type(form.mtxbRemark, "新进场");
        P2.tap(form, R.id.btnSave);

        list = await(P2.host, ProjectLabourListFragment.class);
        String added = P2.rows(list.mRecyclerView, "钱电");
        // Pipes around 月 make it match the salary type as a whole row text, not a character inside
        // another text.
        assertTrue(added, added.contains("新进场") && added.contains("|月|"));

        P2.menu(list);
        pick(list.popup, "查询");
        ProjectLabourQueryConditionFragment q = page(P2.host);
        waitFor("types", () -> q.labourTypes != null);
        P2.tap(q, R.id.btnSelectLabourType);
        sheet("电工");
        P2.tap(q, R.id.btnQuery);
        // The query opens a fresh list page, so the earlier reference no longer points at what is
        // shown.
        list = page(P2.host);
        String rows = P2.rows(list.mRecyclerView, "钱电");
        assertFalse(rows, rows.contains("王建国"));

        // Tapping a row opens the same form fragment, filled from the saved worker.
        P2.click(list.mRecyclerView, "钱电");
        ProjectLabourNewFragment edit = page(P2.host);
        assertEquals("320102199001019999", edit.mtxbCardId.getText().toString());
        // When editing, the supplier can no longer be changed.
        assertFalse(edit.mbtnSelectSupplier.isEnabled());
        type(edit.mtxbMobile, "13900000010");
        P2.tap(edit, R.id.btnSave);
        list = await(P2.host, ProjectLabourListFragment.class);
        // The edited mobile number must appear in the row together with the type chosen when the
        // worker was added.
        assertTrue(P2.rows(list.mRecyclerView, "13900000010").contains("电工"));
    }

    @Test
    public void requiredFieldsEmptySupplierSearchAndAFailedSave() {
        ProjectLabourListFragment list = P2.open(CostType.SetEmployees);
        P2.rows(list.mRecyclerView, "王建国");
        P2.menu(list);
        pick(list.popup, "填报");
        ProjectLabourNewFragment form = page(P2.host);
        P2.tap(form, R.id.btnSelectSupplier);
        SupplierQueryConditionFragment sup = fragment(P2.host, SupplierQueryConditionFragment.class);
        // An empty supplier search is refused with a toast. dismiss then closes the search, so the
        // form is on top again.
        P2.tap(sup, R.id.btnQuery);
        assertEquals("请输入供应商名称或编码!", P2.toast());
        sup.dismiss();

        P2.tap(form, R.id.btnSave);
        // The type is checked first, so a save with nothing filled in reports the missing type.
        assertTrue(P2.alert().contains("请选择工人类型!"));
        waitFor("types", () -> form.labourTypes != null);
        P2.tap(form, R.id.btnSelectLabourType);
        sheet("普工");
        // The three arrays line up by index: each save is refused with messages[i] until fields[i]
        // gets values[i]. Their order must therefore follow the form's own order of checks.
        TextView[] fields = {form.mtxbName, form.mtxbCardId, form.mtxbSex, form.mtxbMobile, form.mtxbSalary};
        String[] values = {"周六", "320102198001011234", "男", "13900000011", "200"};
        String[] messages = {"请填写工人姓名", "请填写工人身份证号", "请填写工人性别", "请填写工人手机号码", "请填写工资标准"};
        for (int i = 0; i < fields.length; i++) {
            P2.tap(form, R.id.btnSave);
            assertTrue(messages[i], P2.alert().contains(messages[i]));
            type(fields[i], values[i]);
        }
        // With every required field filled, the refusal comes from the server reply, which reports
        // the card number as already existing.
        P2.tap(form, R.id.btnSave);
        waitFor("server refusal", () -> dialogText().contains("身份证号已存在"));
    }
}
