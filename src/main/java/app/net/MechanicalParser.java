/*
 * Reads machinery usage rows from a JSON array into MechanicalRecord objects and appends each to
 * result.rows in order. Text keys are copied with getString, and the money, hours and fuel keys
 * are parsed as BigDecimal, so every element must carry all of them as numeric strings. The first
 * missing or malformed key aborts the whole call.
 */
package app.net;

import app.model.BaseModel;
import app.model.ParseResult;
import app.model.MechanicalRecord;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one MechanicalRecord per element and appends it to result.rows. A failure mid-array leaves
 * earlier rows added.
 */
public class MechanicalParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray jsonArray, ParseResult result) throws JSONException {
        int i;

        i = 0;
        for (; i < jsonArray.length(); ++i) {
            // dataList is the same result.rows list on every pass.
            List<BaseModel> dataList = result.rows;
            JSONObject data = jsonArray.getJSONObject(i);
            MechanicalRecord dataBaseService = new MechanicalRecord();
            // id is stored here, while BasePriceParser only checks it.
            dataBaseService.id = data.getInt("id");
            dataBaseService.code = data.getString("code");
            dataBaseService.date = data.getString("date");
            dataBaseService.catalogName = data.getString("catalogname");
            dataBaseService.operator = data.getString("operator");
            dataBaseService.name = data.getString("name");
            dataBaseService.supplierCode = data.getString("scode");
            dataBaseService.supplier = data.getString("sname");
            dataBaseService.model = data.getString("model");
            dataBaseService.unit = data.getString("unit");
            // hprice fills price and hours fills amount.
            dataBaseService.price = new BigDecimal(data.getString("hprice"));
            dataBaseService.amount = new BigDecimal(data.getString("hours"));
            dataBaseService.tax = new BigDecimal(data.getString("tax"));
            dataBaseService.totalPrice = new BigDecimal(data.getString("tprice"));
            dataBaseService.totalMoney = new BigDecimal(data.getString("tmoneys"));
            dataBaseService.money = new BigDecimal(data.getString("moneys"));
            // affirmmoneys is not kept, but it must exist and be numeric or the whole call fails.
            new BigDecimal(data.getString("affirmmoneys"));
            dataBaseService.taxMoney = new BigDecimal(data.getString("taxmoneys"));
            // leasemode fills leaseMode as plain text.
            dataBaseService.leaseMode = data.getString("leasemode");
            dataBaseService.ticketType = data.getString("tickettype");
            // boss is read and dropped; a missing key still throws JSONException.
            data.getString("boss");
            dataBaseService.remark = data.getString("remark");
            // fuels, fprice and fmoneys fill the three fuel fields; as with the others, "12.50"
            // parses but an empty string throws NumberFormatException.
            dataBaseService.fuelAmount = new BigDecimal(data.getString("fuels"));
            dataBaseService.fuelPrice = new BigDecimal(data.getString("fprice"));
            dataBaseService.fuelMoney = new BigDecimal(data.getString("fmoneys"));
            // This add is reached only after every key, the fuel ones included, has been read and
            // parsed.
            dataList.add(dataBaseService);
        }
    }
}
