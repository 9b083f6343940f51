/*
 * STAND-IN: part of the backend stand-in (see BackendServer). Daily logs and their output values:
 *   prj_log_load  projectid, sup, k (task/text contains), model, dts, dte, page, limit
 *                 -> DailyReportParser keys: id, prjid, weather, builddept, manager, inputer, dataer, task, qs, txt,
 *                    tech, leader, other, reason, date (yyyy-MM-dd HH:mm), dtdiff (1: written today, may be edited)
 *   prj_log_save  uview=project_log, projectid, id (0 = new; else edit, only on the day it was written), weather,
 *                 dept, manager, inputer, dataer, task, qs, txt, tech, leader, other, reason
 *   prj_val_load  uview, logid, projectid, page, limit -> ProjectValueParser keys; msg = the log's total output
 *   prj_val_save  uview=project_log, logid, projectid, data=[{name, formula, unit, amount, employees, materials,
 *                 mechanicals, managecost, profitcost, stepcost, othercost, remark, tax}]; price = the sum of the
 *                 seven component prices, moneys = amount x price
 * Tables (data/logs.json): log, log_value.
 */
package com.jalsanix.stub;

import static com.jalsanix.stub.StubBase.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LogHandlers {
    private static final String[] LOG_KEYS = {"weather", "dept", "manager", "inputer", "dataer", "task", "qs", "txt", "tech",
            "leader", "other", "reason"};
    private static final String[] PARTS = {"employees", "materials", "mechanicals", "stepcost", "managecost", "othercost", "profitcost"};

    private LogHandlers() {
    }

    static void register(Map<String, Cmd> m) {
        m.put("prj_log_load", LogHandlers::logLoad);
        m.put("prj_log_save", LogHandlers::logSave);
        m.put("prj_val_load", LogHandlers::valueLoad);
        m.put("prj_val_save", LogHandlers::valueSave);
    }

    static Reply logLoad(Req r) {
        String pid = r.str("projectid");
        String k = r.str("k");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> l : select("log", l -> pid.equals(l.get("projectid")) && (has(l, "task", k) || has(l, "txt", k))
                && inRange(l, "date", r.str("dts"), r.str("dte")))) {
            Map<String, Object> row = ints(pick(l, "id", "weather", "builddept", "manager", "inputer", "dataer", "task", "qs", "txt",
                    "tech", "leader", "other", "reason", "date"), "id");
            row.put("prjid", toInt(l.get("projectid"), 0));
            row.put("dtdiff", l.get("date").startsWith(today()) ? 1 : 0);
            rows.add(0, row);
        }
        return page(r, "page", rows, "");
    }

    static Reply logSave(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        String deny = denyInsert(u, r.str("uview"));
        if (deny != null) return fail(deny);
        openProject(r);
        if (r.str("dept").trim().isEmpty() || r.str("weather").trim().isEmpty()) return fail("请填写施工单位和天气情况");
        Map<String, String> row;
        if (r.num("id", 0) > 0) {
            row = find("log", "id", r.str("id"));
            if (row == null || !row.get("projectid").equals(r.str("projectid"))) return fail("日志不存在");
            if (!row.get("date").startsWith(today())) return fail("只能修改当天的日志");
        } else {
            row = new java.util.LinkedHashMap<>();
            row.put("projectid", r.str("projectid"));
            row.put("date", now());
            row.put("userid", u.get("id"));
        }
        for (String key : LOG_KEYS) row.put(key.equals("dept") ? "builddept" : key, r.str(key));
        if (!row.containsKey("id")) insert("log", row);
        return ok("保存成功");
    }

    static Reply valueLoad(Req r) {
        String logId = r.str("logid");
        List<Map<String, String>> rows = select("log_value", v -> v.get("logid").equals(logId));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> v : rows) {
            out.add(0, ints(pick(v, "id", "operator", "date", "name", "formula", "unit", "price", "amount", "moneys", "tax", "employees",
                    "materials", "mechanicals", "stepcost", "managecost", "othercost", "profitcost", "remark"), "id"));
        }
        return page(r, "page", out, money(sum(rows, "moneys")));
    }

    static Reply valueSave(Req r) throws Exception {
        Map<String, String> log = find("log", "id", r.str("logid"));
        if (log == null || !log.get("projectid").equals(r.str("projectid"))) return fail("日志不存在");
        Map<String, String> row = newEntry(r, "name", "formula", "unit", "amount", "employees", "materials", "mechanicals", "managecost",
                "profitcost", "stepcost", "othercost", "remark", "tax");
        BigDecimal price = BigDecimal.ZERO;
        for (String p : PARTS) price = price.add(dec(row.get(p)));
        row.put("logid", log.get("id"));
        row.put("price", price.toPlainString());
        row.put("moneys", money(dec(row.get("amount")).multiply(price)));
        insert("log_value", row);
        return ok("保存成功");
    }
}
