/*
 * Reads supplier rows from a JSON array into Supplier objects appended to result.rows. All five
 * keys must be present, and a failing element stops the call with earlier rows kept.
 */
package app.net;

import app.model.BaseModel;
import app.model.ParseResult;
import app.model.Supplier;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row becomes a Supplier with code, name, remark and boss, appended to result.rows.
 */
public class SupplierParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray jsonArray, ParseResult result) throws JSONException {
        int i = 0;
        for (i = 0; i < jsonArray.length(); ++i) {
            // rows is the same result.rows list on every pass.
            List<BaseModel> rows = result.rows;
            JSONObject data = jsonArray.getJSONObject(i);
            Supplier supplier = new Supplier();
            // id is read only to require an integer id key; it is not stored.
            data.getInt("id");
            supplier.code = data.getString("code");
            supplier.name = data.getString("name");
            supplier.remark = data.getString("remark");
            supplier.boss = data.getString("boss");
            rows.add(supplier);
        }
    }
}
