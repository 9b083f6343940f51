/*
 * Turns a JSON array of price rows into MaterialPrice objects and appends them to the shared
 * ParseResult row list, reading every key in a fixed order. A missing or mistyped key throws out
 * of deliverArray partway through an element, so that element is never added.
 */
package app.net;

import app.model.BaseModel;
import app.model.MaterialPrice;
import app.model.ParseResult;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row becomes a MaterialPrice appended to result.rows. A failure mid-array leaves earlier
 * rows added.
 */
public class BasePriceParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray jsonArray, ParseResult result) throws JSONException {
        int i;

        i = 0;
        for (; i < jsonArray.length(); ++i) {
            // rows is looked up again on each pass but is always the same result.rows list, which
            // must already exist when the call starts.
            List<BaseModel> rows = result.rows;
            // getJSONObject throws JSONException when element i is not a JSON object.
            JSONObject data = jsonArray.getJSONObject(i);
            MaterialPrice supplier = new MaterialPrice();
            // id is not stored, but it must be an integer or JSONException ends the loop.
            data.getInt("id");
            supplier.code = data.getString("code");
            supplier.name = data.getString("name");
            // catalogid is not stored, but it must still be an integer.
            data.getInt("catalogid");
            supplier.catalogName = data.getString("catalogname");
            supplier.model = data.getString("model");
            supplier.unit = data.getString("unit");
            supplier.supplierCode = data.getString("scode");
            supplier.supplierName = data.getString("sname");
            // price, gas and tax must be numeric strings: "12.50" parses, "" throws
            // NumberFormatException.
            supplier.taxPrice = new BigDecimal(data.getString("price"));
            // The gas key fills fuelPrice, and price above fills taxPrice.
            supplier.fuelPrice = new BigDecimal(data.getString("gas"));
            supplier.tax = new BigDecimal(data.getString("tax"));
            // typeid is not stored, but it must still be an integer.
            data.getInt("typeid");
            supplier.remark = data.getString("remark");
            supplier.ticketType = data.getString("tickettype");
            // purchasetype fills buyMode, and scode and sname above fill supplierCode and
            // supplierName.
            supplier.buyMode = data.getString("purchasetype");
            rows.add(supplier);
        }
    }
}
