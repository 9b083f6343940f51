/*
 * Converts each array element into a PurchaseRecord, appended to result.rows in array order.
 * Values are read by fixed lower-case keys, and number strings become BigDecimal.
 */
package app.net;

import app.model.BaseModel;
import app.model.ParseResult;
import app.model.PurchaseRecord;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray jsonArray, ParseResult result) throws JSONException {
        int i;

        // Rows added before a failing element stay in result.rows, so an exception leaves a
        // partial list.
        for (i = 0; i < jsonArray.length(); ++i) {
            List<BaseModel> rows = result.rows;
            JSONObject data = jsonArray.getJSONObject(i);
            PurchaseRecord record = new PurchaseRecord();
            // the stock-out sends id back as the record's id.
            record.id = data.getInt("id");
            record.code = data.getString("code");
            record.date = data.getString("date");
            record.catalogName = data.getString("catalogname");
            record.operator = data.getString("operator");
            record.name = data.getString("name");
            record.supplierCode = data.getString("scode");
            record.supplier = data.getString("sname");
            record.model = data.getString("model");
            record.unit = data.getString("unit");
            // A non-numeric string such as "" throws NumberFormatException rather than
            // JSONException, and "3.00" keeps scale 2.
            record.price = new BigDecimal(data.getString("price"));
            record.amount = new BigDecimal(data.getString("amount"));
            record.tax = new BigDecimal(data.getString("tax"));
            record.totalPrice = new BigDecimal(data.getString("tprice"));
            record.totalMoney = new BigDecimal(data.getString("tmoneys"));
            record.money = new BigDecimal(data.getString("moneys"));
            record.stockAmount = new BigDecimal(data.getString("stockamount"));
            // These three values are parsed and discarded, yet each key must exist and hold number
            // text or the whole parse throws.
            new BigDecimal(data.getString("stockmoneys"));
            new BigDecimal(data.getString("affirmamount"));
            new BigDecimal(data.getString("affirmmoneys"));
            record.taxMoney = new BigDecimal(data.getString("taxmoneys"));
            record.buyMode = data.getString("buymode");
            record.ticketType = data.getString("tickettype");
            // boss is read and dropped; a missing key still throws JSONException.
            data.getString("boss");
            record.remark = data.getString("remark");
            rows.add(record);
        }
    }
}
