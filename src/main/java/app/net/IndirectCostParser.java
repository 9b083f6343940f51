/*
 * Converts each JSON element into an IndirectCost holding text fields, seven decimal amounts and a
 * ticket type, and appends it to model.rows. Every key read must be present, including boss, which
 * is discarded.
 */
package app.net;

import java.math.BigDecimal;

import app.model.ParseResult;
import app.model.IndirectCost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One IndirectCost per element in array order; rows already added stay in model.rows if a later
 * element fails.
 */
public class IndirectCostParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            IndirectCost ledger = new IndirectCost();
            ledger.id = item.getInt("id");
            // code is filled from the operator key; no code key is read.
            ledger.code = item.getString("operator");
            ledger.date = item.getString("date");
            // typename fills costType.
            ledger.costType = item.getString("typename");
            ledger.name = item.getString("name");
            // Only sname is read for the supplier; no scode key is required, unlike CheapParser.
            ledger.supplier = item.getString("sname");
            // price, amount, tax and the totals must be decimal strings; an empty or non-numeric
            // value throws NumberFormatException rather than JSONException.
            ledger.price = new BigDecimal(item.getString("price"));
            ledger.amount = new BigDecimal(item.getString("amount"));
            ledger.tax = new BigDecimal(item.getString("tax"));
            ledger.totalPrice = new BigDecimal(item.getString("tprice"));
            ledger.totalMoney = new BigDecimal(item.getString("tmoneys"));
            ledger.money = new BigDecimal(item.getString("moneys"));
            ledger.taxMoney = new BigDecimal(item.getString("taxmoneys"));
            // tickettype is copied as plain text.
            ledger.ticketType = item.getString("tickettype");
            // boss is read and discarded, so an element without it still throws.
            item.getString("boss");
            ledger.remark = item.getString("remark");

            model.rows.add(ledger);
        }
    }
}
