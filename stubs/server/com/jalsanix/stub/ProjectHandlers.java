/*
 * STAND-IN: part of the backend stand-in (see BackendServer). Project tree, summary, cost analysis,
 * indirect costs, low-cost consumables, code lists and suppliers:
 *   get_projects        pid (parent id, 0 = root), page, limit -> [{id, pid, name, type (1 dept, 3 project), lock}]
 *   load_project_info   projectid -> [{material, mechanical, cheap, cost, employee, labour}] tax-inclusive sums
 *                       of the ledgers (material receipts, machinery, consumables, indirect costs, payroll, labour)
 *   project_cost_value  projectid, dts, dte -> one row col1..col31: output (col2..11), cost (col12..21) and
 *                       profit (col22..31) of the lines 人工费, 材料费, 机械费, 措施费, 管理费, 规费, 利润,
 *                       不含税合计, 税金, 合计 in the date range
 *   prj_cost_load       projectid, sup, k, t (cost type), dts, dte, page, limit -> IndirectCostParser keys
 *   prj_cost_save       uview=project_cost, projectid, data=[{name, scode, sname, typename, tickettype, amount,
 *                       remark, tax, tprice, tmoneys, moneys, taxmoneys}]
 *   prj_cheap_load      projectid, sup, k, model, dts, dte, page, limit -> CheapParser keys
 *   prj_cheap_save      uview=project_cheap, projectid, data=[{name, scode, sname, model, units, uses, buylocation,
 *                       amount, remark, tax, tprice, tmoneys, moneys, taxmoneys}]
 *   get_category        t = JJF | EmployeeType -> [{name}]
 *   get_supplier        query, page, limit -> [{id, code, name, remark, boss}]
 * Tables (data/projects.json): project, supplier, category, cost, cheap.
 */
package com.jalsanix.stub;

import static com.jalsanix.stub.StubBase.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers nine named commands that read and write the shared in-memory tables; each takes a Req
 * and returns a Reply. The read commands filter rows with select or ledger, copy only the reply
 * keys with pick, turn id-like keys into ints and return one page of the result. The two save
 * commands build a row with newEntry, which checks the user, the insert permission and that the
 * project is open, then store it with insert under the next free id. costValue works over a date
 * range: for each log_value row it multiplies amount by each of the seven component prices, then
 * adds tax on their net. It sets these against the moneys and taxmoneys sums of the ledgers and
 * fills col2..col31 with output, cost and their difference, putting the totals in the message.
 * info and costValue also accept locked projects, while the saves refuse them.
 */
final class ProjectHandlers {
    private ProjectHandlers() {
    }

    static void register(Map<String, Cmd> m) {
        m.put("get_projects", ProjectHandlers::tree);
        m.put("load_project_info", ProjectHandlers::info);
        m.put("project_cost_value", ProjectHandlers::costValue);
        m.put("prj_cost_load", ProjectHandlers::costLoad);
        m.put("prj_cost_save", ProjectHandlers::costSave);
        m.put("prj_cheap_load", ProjectHandlers::cheapLoad);
        m.put("prj_cheap_save", ProjectHandlers::cheapSave);
        m.put("get_category", ProjectHandlers::category);
        m.put("get_supplier", ProjectHandlers::suppliers);
    }

    static Reply tree(Req r) {
        String pid = String.valueOf(r.num("pid", 0));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> p : select("project", p -> p.get("pid").equals(pid))) {
            rows.add(ints(pick(p, "id", "pid", "name", "type", "lock"), "id", "pid", "type", "lock"));
        }
        return page(r, "page", rows, "");
    }

    private static Map<String, String> project(Req r) throws Exception {
        Map<String, String> p = find("project", "id", r.str("projectid"));
        if (p == null || !"3".equals(p.get("type"))) throw new Exception("项目不存在");
        return p;
    }

    private static List<Map<String, String>> of(String table, String pid) {
        return select(table, x -> pid.equals(x.get("projectid")));
    }

    static Reply info(Req r) throws Exception {
        String pid = project(r).get("id");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("material", money(sum(select("material", x -> pid.equals(x.get("projectid")) && "1".equals(x.get("t"))), "tmoneys")));
        row.put("mechanical", money(sum(of("mechanical", pid), "tmoneys")));
        row.put("cheap", money(sum(of("cheap", pid), "tmoneys")));
        row.put("cost", money(sum(of("cost", pid), "tmoneys")));
        row.put("employee", money(sum(of("payroll", pid), "tmoneys")));
        row.put("labour", money(sum(of("labour_cost", pid), "tmoneys")));
        return ok("", one(row));
    }

    static Reply costValue(Req r) throws Exception {
        String pid = project(r).get("id");
        String dts = r.str("dts");
        String dte = r.str("dte");
        java.util.function.Function<String, List<Map<String, String>>> in =
                t -> select(t, x -> pid.equals(x.get("projectid")) && inRange(x, "date", dts, dte));
        BigDecimal[] out = new BigDecimal[11];
        BigDecimal[] cost = new BigDecimal[11];
        java.util.Arrays.fill(out, BigDecimal.ZERO);
        java.util.Arrays.fill(cost, BigDecimal.ZERO);
        // output: the output-value lines of the logs (component unit prices x quantity)
        String[] parts = {"employees", "materials", "mechanicals", "stepcost", "managecost", "othercost", "profitcost"};
        for (Map<String, String> v : in.apply("log_value")) {
            BigDecimal amount = dec(v.get("amount"));
            BigDecimal net = BigDecimal.ZERO;
            for (int i = 0; i < parts.length; i++) {
                BigDecimal part = amount.multiply(dec(v.get(parts[i])));
                out[i + 1] = out[i + 1].add(part);
                net = net.add(part);
            }
            out[9] = out[9].add(net.multiply(dec(v.get("tax"))));
        }
        // cost: the ledgers (net money), their tax
        List<Map<String, String>> receipts = select("material", x -> pid.equals(x.get("projectid")) && "1".equals(x.get("t"))
                && inRange(x, "date", dts, dte));
        cost[1] = sum(in.apply("payroll"), "moneys").add(sum(in.apply("labour_cost"), "moneys"));
        cost[2] = sum(receipts, "moneys");
        cost[3] = sum(in.apply("mechanical"), "moneys");
        cost[4] = sum(in.apply("cheap"), "moneys");
        cost[5] = sum(in.apply("cost"), "moneys");
        cost[9] = sum(in.apply("payroll"), "taxmoneys").add(sum(in.apply("labour_cost"), "taxmoneys")).add(sum(receipts, "taxmoneys"))
                .add(sum(in.apply("mechanical"), "taxmoneys")).add(sum(in.apply("cheap"), "taxmoneys")).add(sum(in.apply("cost"), "taxmoneys"));
        for (int i = 1; i <= 7; i++) {
            out[8] = out[8].add(out[i]);
            cost[8] = cost[8].add(cost[i]);
        }
        out[10] = out[8].add(out[9]);
        cost[10] = cost[8].add(cost[9]);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("col1", "");
        for (int i = 1; i <= 10; i++) row.put("col" + (i + 1), money(out[i]));
        for (int i = 1; i <= 10; i++) row.put("col" + (i + 11), money(cost[i]));
        for (int i = 1; i <= 10; i++) row.put("col" + (i + 21), money(out[i].subtract(cost[i])));
        Reply reply = page(r, "page", one(row), "产值:" + money(out[10]) + ",成本:" + money(cost[10]) + ",盈亏:" + money(out[10].subtract(cost[10])));
        return reply;
    }

    static Reply costLoad(Req r) {
        String t = r.str("t");
        List<Map<String, String>> rows = ledger(r, "cost", null);
        rows.removeIf(x -> !t.isEmpty() && !t.equals(x.get("typename")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> x : rows) {
            out.add(ints(pick(x, "id", "operator", "date", "typename", "name", "scode", "sname", "price", "amount", "tax", "tprice",
                    "tmoneys", "moneys", "taxmoneys", "tickettype", "boss", "remark"), "id"));
        }
        return page(r, "page", out, summary(rows));
    }

    static Reply costSave(Req r) throws Exception {
        Map<String, String> row = newEntry(r, "name", "scode", "sname", "typename", "tickettype", "amount", "remark", "tax", "tprice",
                "tmoneys", "moneys", "taxmoneys");
        if (select("category", c -> c.get("kind").equals("JJF") && c.get("name").equals(row.get("typename"))).isEmpty()) {
            return fail("请选择费用类型");
        }
        insert("cost", row);
        return ok("保存成功");
    }

    static Reply cheapLoad(Req r) {
        List<Map<String, String>> rows = ledger(r, "cheap", "model");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> x : rows) {
            out.add(ints(pick(x, "id", "operator", "date", "name", "scode", "sname", "model", "units", "price", "amount", "tax", "tprice",
                    "tmoneys", "moneys", "taxmoneys", "buylocation", "uses", "boss", "remark"), "id"));
        }
        return page(r, "page", out, summary(rows));
    }

    static Reply cheapSave(Req r) throws Exception {
        insert("cheap", newEntry(r, "name", "scode", "sname", "model", "units", "uses", "buylocation", "amount", "remark", "tax", "tprice",
                "tmoneys", "moneys", "taxmoneys"));
        return ok("保存成功");
    }

    static Reply category(Req r) {
        String t = r.str("t");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> c : select("category", c -> c.get("kind").equals(t))) rows.add(pick(c, "name"));
        if (rows.isEmpty()) return fail("未知的分类:" + t);
        return ok("", rows);
    }

    static Reply suppliers(Req r) {
        String q = r.str("query").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> s : select("supplier", s -> has(s, "code", q) || has(s, "name", q))) {
            rows.add(ints(pick(s, "id", "code", "name", "remark", "boss"), "id"));
        }
        return page(r, "page", rows, "");
    }
}
