/*
 * STAND-IN: part of the backend stand-in (see BackendServer). Workers, payroll and labour subcontract costs:
 *   prj_lab_load          projectid, sup (supplier), k (name, supplier, mobile or card contains), model (worker
 *                         type contains), name, lt (worker type), dts, dte (join date), page, limit
 *                         -> WorkerParser keys + scode, typeid, catalogid, groupid
 *   prj_lab_save          uview=project_labour, projectid, id (0 = new, else edit), name, cardid, sex, typename,
 *                         Unit (kept when empty; "日" for a new worker), salary, Food, remark, scode, sname,
 *                         familyaddress, mobile, datejoin, dateleave, bankid, bankname
 *   prj_emp_load          projectid, sup, k (name), model (worker type), dts, dte, page, limit -> PayrollParser keys
 *   prj_emp_save          uview=project_employee, projectid, labourid (the worker; its details fill the gaps), flat
 *                         fields or data=[{..}]: name, typename, scode, sname, sex, mobile, Unit, salary, plus, Food,
 *                         remark, tax [, moneys, tprice, tmoneys, taxmoneys: computed from salary + plus + Food if absent]
 *   prj_labour_cost_load  projectid, sup, k, model, dts, dte, page, limit -> LabourParser keys
 *   prj_labour_cost_save  uview=project_labour_cost, projectid, data=[{Code, Name, SupplierCode, SupplierName, Model,
 *                         tickettype, Unit, LabourType, Amount, Remark, tax, tprice, tmoneys, moneys, taxmoneys}]
 * Tables (data/labour.json): labour, payroll, labour_cost.
 */
package com.jalsanix.stub;

import static com.jalsanix.stub.StubBase.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LabourHandlers {
    private static final String[] WORKER_KEYS = {"name", "cardid", "sex", "typename", "salary", "Food", "remark", "scode", "sname",
            "familyaddress", "mobile", "datejoin", "dateleave", "bankid", "bankname"};

    private LabourHandlers() {
    }

    static void register(Map<String, Cmd> m) {
        m.put("prj_lab_load", LabourHandlers::workerLoad);
        m.put("prj_lab_save", LabourHandlers::workerSave);
        m.put("prj_emp_load", LabourHandlers::payrollLoad);
        m.put("prj_emp_save", LabourHandlers::payrollSave);
        m.put("prj_labour_cost_load", LabourHandlers::labourCostLoad);
        m.put("prj_labour_cost_save", LabourHandlers::labourCostSave);
    }

    private static int typeId(String typeName) {
        List<Map<String, String>> types = select("category", c -> c.get("kind").equals("EmployeeType"));
        for (int i = 0; i < types.size(); i++) if (types.get(i).get("name").equals(typeName)) return i + 1;
        return 0;
    }

    static Reply workerLoad(Req r) {
        String pid = r.str("projectid");
        String k = r.str("k");
        String sup = r.str("sup");
        String lt = r.str("lt");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> w : select("labour", w -> pid.equals(w.get("projectid"))
                && (has(w, "name", k) || has(w, "sname", k) || has(w, "mobile", k) || has(w, "cardid", k))
                && (has(w, "sname", sup) || has(w, "scode", sup))
                && has(w, "typename", r.str("model")) && has(w, "name", r.str("name")) && (lt.isEmpty() || lt.equals(w.get("typename")))
                && inRange(w, "datejoin", r.str("dts"), r.str("dte")))) {
            Map<String, Object> row = ints(pick(w, "id", "name", "cardid", "sex", "Unit", "typename", "salary", "Food", "sname", "scode",
                    "tax", "familyaddress", "mobile", "datejoin", "dateleave", "bankid", "bankname", "remark"), "id");
            row.put("typeid", typeId(w.get("typename")));
            row.put("catalogid", 0);
            row.put("groupid", 0);
            rows.add(0, row);
        }
        return page(r, "page", rows, "共" + rows.size() + "人");
    }

    static Reply workerSave(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        String deny = denyInsert(u, r.str("uview"));
        if (deny != null) return fail(deny);
        openProject(r);
        if (r.str("name").trim().isEmpty()) return fail("请填写姓名");
        Map<String, String> w;
        if (r.num("id", 0) > 0) {
            w = find("labour", "id", r.str("id"));
            if (w == null || !w.get("projectid").equals(r.str("projectid"))) return fail("工人不存在");
        } else {
            w = new LinkedHashMap<>();
            w.put("projectid", r.str("projectid"));
            w.put("Unit", "日");
            w.put("tax", "0");
        }
        String card = r.str("cardid").trim();
        final Map<String, String> self = w;
        if (!card.isEmpty() && !select("labour", x -> x != self && card.equals(x.get("cardid"))
                && x.get("projectid").equals(r.str("projectid"))).isEmpty()) {
            return fail("身份证号已存在");
        }
        for (String key : WORKER_KEYS) w.put(key, r.str(key));
        if (!r.str("Unit").isEmpty()) w.put("Unit", r.str("Unit"));
        for (String key : new String[]{"salary", "Food"}) w.put(key, dec(w.get(key)).toPlainString());
        if (!w.containsKey("id")) insert("labour", w);
        return ok("保存成功");
    }

    static Reply payrollLoad(Req r) {
        List<Map<String, String>> rows = ledger(r, "payroll", "typename");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> x : rows) {
            out.add(ints(pick(x, "id", "operator", "date", "typename", "name", "scode", "sname", "sex", "mobile", "Unit", "salary", "plus",
                    "Food", "moneys", "tax", "tprice", "tmoneys", "taxmoneys", "remark"), "id"));
        }
        return page(r, "page", out, summary(rows));
    }

    static Reply payrollSave(Req r) throws Exception {
        Map<String, String> rec = r.record();
        Map<String, String> row = newEntry(r, "labourid", "typename", "scode", "sname", "sex", "mobile", "remark", "tax");
        row.put("name", rec.getOrDefault("name", ""));
        Map<String, String> w = find("labour", "id", row.get("labourid"));
        if (!row.get("labourid").isEmpty() && (w == null || !w.get("projectid").equals(r.str("projectid")))) return fail("工人不存在");
        if (w != null) {
            for (String k : new String[]{"name", "typename", "scode", "sname", "sex", "mobile"}) {
                if (row.get(k).isEmpty()) row.put(k, w.get(k));
            }
        }
        if (row.get("name").isEmpty()) return fail("请选择工人");
        row.put("Unit", rec.getOrDefault("Unit", w == null ? "" : w.get("Unit")));
        row.put("salary", dec(rec.get("salary")).toPlainString());
        row.put("plus", dec(rec.containsKey("plus") ? rec.get("plus") : rec.get("other")).toPlainString());
        row.put("Food", dec(rec.containsKey("Food") ? rec.get("Food") : w == null ? "" : w.get("Food")).toPlainString());
        BigDecimal tax = dec(row.get("tax"));
        row.put("tax", tax.toPlainString());
        BigDecimal moneys = rec.containsKey("moneys") ? dec(rec.get("moneys"))
                : dec(row.get("salary")).add(dec(row.get("plus"))).add(dec(row.get("Food")));
        BigDecimal taxMoneys = rec.containsKey("taxmoneys") ? dec(rec.get("taxmoneys")) : moneys.multiply(tax);
        BigDecimal total = rec.containsKey("tmoneys") ? dec(rec.get("tmoneys")) : moneys.add(taxMoneys);
        row.put("moneys", money(moneys));
        row.put("taxmoneys", money(taxMoneys));
        row.put("tmoneys", money(total));
        row.put("tprice", rec.containsKey("tprice") ? dec(rec.get("tprice")).toPlainString() : money(total));
        if (moneys.signum() <= 0) return fail("工资金额必须大于0");
        insert("payroll", row);
        return ok("保存成功");
    }

    static Reply labourCostLoad(Req r) {
        List<Map<String, String>> rows = ledger(r, "labour_cost", "model");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> x : rows) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("PID", toInt(x.get("id"), 0));
            row.put("Operator", x.get("operator"));
            row.put("DatePost", x.get("date"));
            row.put("LabourType", x.get("labourtype"));
            row.put("Code", x.get("code"));
            row.put("Name", x.get("name"));
            row.put("SupplierCode", x.get("scode"));
            row.put("Supplier", x.get("sname"));
            row.put("Model", x.get("model"));
            row.put("Unit", x.get("unit"));
            row.put("Price", x.get("price"));
            row.put("Amount", x.get("amount"));
            row.put("Moneys", x.get("moneys"));
            row.putAll(pick(x, "tax", "tprice", "tmoneys", "taxmoneys", "tickettype", "boss"));
            row.put("Remark", x.get("remark"));
            out.add(row);
        }
        return page(r, "page", out, summary(rows));
    }

    static Reply labourCostSave(Req r) throws Exception {
        Map<String, String> row = newEntry(r, "Code", "Name", "SupplierCode", "SupplierName", "Model", "tickettype", "Unit", "LabourType",
                "Amount", "Remark", "tax", "tprice", "tmoneys", "moneys", "taxmoneys");
        row.put("scode", row.remove("suppliercode"));
        row.put("sname", row.remove("suppliername"));
        insert("labour_cost", row);
        return ok("保存成功");
    }
}
