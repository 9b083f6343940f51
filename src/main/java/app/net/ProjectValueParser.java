/*
 * Maps each element of a JSON array to a ProjectValue and appends it to model.rows. Text keys are
 * copied, and price, amount, money, tax and the seven cost keys are parsed as BigDecimal. Any
 * missing key throws out of the call.
 */
package app.net;

import java.math.BigDecimal;

import app.model.ProjectValue;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ProjectValue per element; every listed key is required, and the numeric ones must be decimal
 * strings.
 */
public class ProjectValueParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            ProjectValue ledger = new ProjectValue();
            // getInt fails on a missing or non-integer id before any other field is read.
            ledger.id = item.getInt("id");
            ledger.operator = item.getString("operator");
            ledger.date = item.getString("date");
            ledger.name = item.getString("name");
            // formula is kept as the raw string; nothing here evaluates it.
            ledger.formula = item.getString("formula");
            ledger.unit = item.getString("unit");
            // new BigDecimal(String) throws NumberFormatException on an empty or non-numeric
            // string, which escapes the declared JSONException.
            ledger.price = new BigDecimal(item.getString("price"));
            ledger.amount = new BigDecimal(item.getString("amount"));
            ledger.money = new BigDecimal(item.getString("moneys"));
            ledger.tax = new BigDecimal(item.getString("tax"));
            // The cost keys are plural or run together (employees, materials, mechanicals,
            // stepcost) and must match exactly, since org.json lookups are case-sensitive.
            ledger.employeeCost = new BigDecimal(item.getString("employees"));
            ledger.materialCost = new BigDecimal(item.getString("materials"));
            ledger.mechanicalCost = new BigDecimal(item.getString("mechanicals"));
            ledger.stepCost = new BigDecimal(item.getString("stepcost"));
            ledger.manageCost = new BigDecimal(item.getString("managecost"));
            ledger.otherCost = new BigDecimal(item.getString("othercost"));
            ledger.profitCost = new BigDecimal(item.getString("profitcost"));
            // remark is read last, so an element missing only remark still fails after every
            // decimal has parsed.
            ledger.remark = item.getString("remark");

            // Rows are added in array order; an exception partway through leaves the earlier rows
            // in model.rows.
            model.rows.add(ledger);
        }
    }
}
