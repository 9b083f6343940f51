/*
 * STAND-IN: part of the backend stand-in (see BackendServer). Base prices, materials with stock, machinery:
 *   get_base_price  k (name or code contains), s (supplier name or code contains), t (1 material, 2 machinery,
 *                   4 labour; 0 or empty = all), page, limit -> BasePriceParser keys (price tax-inclusive, tax a fraction)
 *   prj_mat_load    t (1 receipts, 2 issues), projectid, sup, k, model, dts, dte, page, limit -> PurchaseParser keys
 *                   (stockamount = what is left of a receipt; affirmamount = what was issued from it)
 *   prj_mat_save    uview=project_material, projectid, data=[{code, name, scode, sname, model, tickettype, unit,
 *                   catalogname, buymode, amount, remark, stockamount, tax, tprice, tmoneys, moneys, taxmoneys}]
 *                   -> a receipt whose stock is its amount
 *   prj_mat_stock   uview=project_material, projectid, id (the receipt), amt, rmk -> lowers the receipt's stock and
 *                   adds an issue row (t 2); zero stock, amt <= 0 or more than the stock is refused
 *   prj_mec_load    projectid, sup, k, model, dts, dte, page, limit -> MechanicalParser keys (+ fuels, fprice, fmoneys)
 *   prj_mec_save    uview=project_mechanical, projectid, data=[{code, name, scode, sname, model, tickettype, unit,
 *                   catalogname, leasemode, hours, fuels, fprice, remark, tax, tprice, tmoneys, moneys, taxmoneys}]
 *                   (hprice = tprice, fmoneys = fuels x fprice)
 * Tables (data/materials.json): base_price, material, mechanical.
 */
package com.jalsanix.stub;

import static com.jalsanix.stub.StubBase.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MaterialHandlers {
    private MaterialHandlers() {
    }

    static void register(Map<String, Cmd> m) {
        m.put("get_base_price", MaterialHandlers::prices);
        m.put("prj_mat_load", MaterialHandlers::materialLoad);
        m.put("prj_mat_save", MaterialHandlers::materialSave);
        m.put("prj_mat_stock", MaterialHandlers::stockOut);
        m.put("prj_mec_load", MaterialHandlers::mechanicalLoad);
        m.put("prj_mec_save", MaterialHandlers::mechanicalSave);
    }

    static Reply prices(Req r) {
        String k = r.str("k").trim();
        String s = r.str("s").trim();
        int t = r.num("t", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> p : select("base_price", p -> (has(p, "name", k) || has(p, "code", k))
                && (has(p, "sname", s) || has(p, "scode", s)) && (t == 0 || toInt(p.get("typeid"), 0) == t))) {
            rows.add(ints(pick(p, "id", "code", "name", "catalogid", "catalogname", "model", "unit", "scode", "sname", "price", "gas", "tax",
                    "typeid", "remark", "tickettype", "purchasetype"), "id", "catalogid", "typeid"));
        }
        return page(r, "page", rows, "");
    }

    static Reply materialLoad(Req r) {
        String t = r.str("t").isEmpty() ? "1" : r.str("t");
        List<Map<String, String>> rows = ledger(r, "material", "model");
        rows.removeIf(x -> !t.equals(x.get("t")));
        List<Map<String, Object>> out = new ArrayList<>();
        BigDecimal stockMoney = BigDecimal.ZERO;
        for (Map<String, String> x : rows) {
            Map<String, Object> row = ints(pick(x, "id", "operator", "date", "catalogname", "code", "name", "scode", "sname", "model", "unit",
                    "price", "amount", "tax", "tprice", "tmoneys", "moneys", "stockamount", "taxmoneys", "buymode", "tickettype", "boss",
                    "remark"), "id");
            BigDecimal stock = dec(x.get("stockamount"));
            BigDecimal issued = "1".equals(t) ? dec(x.get("amount")).subtract(stock) : dec(x.get("amount"));
            row.put("stockmoneys", money(stock.multiply(dec(x.get("tprice")))));
            row.put("affirmamount", issued.toPlainString());
            row.put("affirmmoneys", money(issued.multiply(dec(x.get("tprice")))));
            stockMoney = stockMoney.add(stock.multiply(dec(x.get("tprice"))));
            out.add(row);
        }
        String msg = summary(rows) + ("1".equals(t) ? ",库存金额:" + money(stockMoney) : "");
        return page(r, "page", out, msg);
    }

    static Reply materialSave(Req r) throws Exception {
        Map<String, String> row = newEntry(r, "code", "name", "scode", "sname", "model", "tickettype", "unit", "catalogname", "buymode",
                "amount", "remark", "tax", "tprice", "tmoneys", "moneys", "taxmoneys");
        row.put("t", "1");
        row.put("receiptid", "0");
        row.put("stockamount", dec(row.get("amount")).toPlainString());
        insert("material", row);
        return ok("保存成功");
    }

    static Reply stockOut(Req r) throws Exception {
        Map<String, String> u = needUser(r);
        String deny = denyInsert(u, r.str("uview"));
        if (deny != null) return fail(deny);
        openProject(r);
        Map<String, String> rec = find("material", "id", r.str("id"));
        if (rec == null || !"1".equals(rec.get("t")) || !rec.get("projectid").equals(r.str("projectid"))) return fail("入库记录不存在");
        BigDecimal amt = dec(r.str("amt"));
        BigDecimal stock = dec(rec.get("stockamount"));
        if (stock.signum() <= 0) return fail("库存为0,不能出库");
        if (amt.signum() <= 0) return fail("出库数量必须大于0");
        if (amt.compareTo(stock) > 0) return fail("出库数量超过库存(" + stock.toPlainString() + ")");
        rec.put("stockamount", stock.subtract(amt).toPlainString());
        Map<String, String> out = new LinkedHashMap<>(rec);
        out.remove("id");
        BigDecimal total = amt.multiply(dec(rec.get("tprice")));
        BigDecimal net = total.divide(BigDecimal.ONE.add(dec(rec.get("tax"))), 2, RoundingMode.HALF_UP);
        out.put("t", "2");
        out.put("receiptid", rec.get("id"));
        out.put("amount", amt.toPlainString());
        out.put("stockamount", "0");
        out.put("tmoneys", money(total));
        out.put("moneys", money(net));
        out.put("taxmoneys", money(total.subtract(net)));
        out.put("remark", r.str("rmk"));
        out.put("operator", u.get("name"));
        out.put("date", now());
        insert("material", out);
        return ok("出库完成");
    }

    static Reply mechanicalLoad(Req r) {
        List<Map<String, String>> rows = ledger(r, "mechanical", "model");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> x : rows) {
            Map<String, Object> row = ints(pick(x, "id", "operator", "date", "catalogname", "code", "name", "scode", "sname", "model", "unit",
                    "hprice", "hours", "tax", "tprice", "tmoneys", "moneys", "taxmoneys", "leasemode", "tickettype", "boss", "remark", "fuels",
                    "fprice", "fmoneys"), "id");
            row.put("affirmmoneys", x.get("tmoneys"));
            out.add(row);
        }
        return page(r, "page", out, summary(rows) + ",油费:" + money(sum(rows, "fmoneys")));
    }

    static Reply mechanicalSave(Req r) throws Exception {
        Map<String, String> row = newEntry(r, "code", "name", "scode", "sname", "model", "tickettype", "unit", "catalogname", "leasemode",
                "hours", "fuels", "fprice", "remark", "tax", "tprice", "tmoneys", "moneys", "taxmoneys");
        if (dec(row.get("hours")).signum() <= 0) return fail("台班数必须大于0");
        row.put("hprice", dec(row.get("tprice")).toPlainString());
        row.put("fuels", dec(row.get("fuels")).toPlainString());
        row.put("fprice", dec(row.get("fprice")).toPlainString());
        row.put("fmoneys", money(dec(row.get("fuels")).multiply(dec(row.get("fprice")))));
        insert("mechanical", row);
        return ok("保存成功");
    }
}
