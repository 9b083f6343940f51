/*
 * Maps each JSON object in the array to a CheapRecord and appends it to model.rows in array order.
 * Text keys are copied as they are, seven money and amount keys are parsed with BigDecimal, and
 * boss is checked but dropped.
 */
package app.net;

import java.math.BigDecimal;

import app.model.CheapRecord;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One CheapRecord per element; a failure leaves earlier rows in model.rows.
 */
public class CheapParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            CheapRecord ledger = new CheapRecord();
            // getInt throws JSONException when id is absent or not readable as an int, before any
            // other key is read.
            ledger.id = item.getInt("id");
            ledger.operator = item.getString("operator");
            ledger.date = item.getString("date");
            ledger.name = item.getString("name");
            // Here scode and sname fill supplierCode and supplier, while PayrollParser stores the
            // same keys as supplierCode and shortName.
            ledger.supplierCode = item.getString("scode");
            ledger.supplier = item.getString("sname");
            ledger.model = item.getString("model");
            // The unit field reads the plural key units, unlike the unit key read by
            // MechanicalParser and ProjectValueParser.
            ledger.unit = item.getString("units");
            // Decimal keys must hold numeric strings; an empty or non-numeric value throws
            // NumberFormatException, which escapes the declared JSONException.
            ledger.price = new BigDecimal(item.getString("price"));
            ledger.amount = new BigDecimal(item.getString("amount"));
            ledger.tax = new BigDecimal(item.getString("tax"));
            ledger.totalPrice = new BigDecimal(item.getString("tprice"));
            ledger.totalMoney = new BigDecimal(item.getString("tmoneys"));
            ledger.money = new BigDecimal(item.getString("moneys"));
            ledger.taxMoney = new BigDecimal(item.getString("taxmoneys"));
            ledger.buyLocation = item.getString("buylocation");
            // uses fills usage, and buylocation above fills buyLocation.
            ledger.usage = item.getString("uses");
            // boss is read only so that its absence throws.
            item.getString("boss");
            ledger.remark = item.getString("remark");

            // Only a fully built record reaches this add; an exception above skips it for the
            // current element.
            model.rows.add(ledger);
        }
    }
}
