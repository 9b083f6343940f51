/*
 * Converts each array element into a LabourRecord, appended to result.rows in array order. Fields
 * are read by fixed keys, and numeric values arrive as strings that become BigDecimal.
 */
package app.net;

import app.model.BaseModel;
import app.model.LabourRecord;
import app.model.ParseResult;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LabourParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray jsonArray, ParseResult result) throws JSONException {
        int i;

        // Rows added before a failing element stay in result.rows, so an exception leaves a
        // partial list.
        for (i = 0; i < jsonArray.length(); ++i) {
            List<BaseModel> rows = result.rows;
            JSONObject item = jsonArray.getJSONObject(i);
            LabourRecord data = new LabourRecord();
            // PID fills id. Operator and Code are stored crosswise: Operator into code, Code
            // into operator.
            data.id = item.getInt("PID");
            data.code = item.getString("Operator");
            data.date = item.getString("DatePost");
            data.labourType = item.getString("LabourType");
            data.operator = item.getString("Code");
            data.name = item.getString("Name");
            data.supplierCode = item.getString("SupplierCode");
            data.supplier = item.getString("Supplier");
            data.model = item.getString("Model");
            data.unit = item.getString("Unit");
            // Text such as "" or "12,5" throws NumberFormatException, which is not a
            // JSONException; "12.50" keeps scale 2.
            data.price = new BigDecimal(item.getString("Price"));
            data.amount = new BigDecimal(item.getString("Amount"));
            data.money = new BigDecimal(item.getString("Moneys"));
            data.tax = new BigDecimal(item.getString("tax"));
            data.totalPrice = new BigDecimal(item.getString("tprice"));
            data.totalMoney = new BigDecimal(item.getString("tmoneys"));
            data.taxMoney = new BigDecimal(item.getString("taxmoneys"));
            data.ticketType = item.getString("tickettype");
            // The boss value is discarded, but a missing key still throws and ends the loop.
            item.getString("boss");
            data.remark = item.getString("Remark");
            rows.add(data);
        }
    }
}
