package app.net;

import app.model.BaseModel;
import app.model.ParseResult;
import app.model.PurchaseRecord;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one PurchaseRecord per element and appends it to result.rows. A failure mid-array leaves
 * earlier rows added.
 */
public class PurchaseParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray jsonArray, ParseResult result) throws JSONException {
        int i;

        for (i = 0; i < jsonArray.length(); ++i) {
            List<BaseModel> dataList = result.rows;
            JSONObject data = jsonArray.getJSONObject(i);
            PurchaseRecord dataBaseService = new PurchaseRecord();
            // the stock-out sends id back as the record's id.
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
            dataBaseService.price = new BigDecimal(data.getString("price"));
            dataBaseService.amount = new BigDecimal(data.getString("amount"));
            dataBaseService.tax = new BigDecimal(data.getString("tax"));
            dataBaseService.totalPrice = new BigDecimal(data.getString("tprice"));
            dataBaseService.totalMoney = new BigDecimal(data.getString("tmoneys"));
            dataBaseService.money = new BigDecimal(data.getString("moneys"));
            // stockamount is the only stock value kept. stockmoneys, affirmamount and affirmmoneys
            // below are parsed and discarded, yet each must be present and numeric.
            dataBaseService.stockAmount = new BigDecimal(data.getString("stockamount"));
            new BigDecimal(data.getString("stockmoneys"));
            new BigDecimal(data.getString("affirmamount"));
            new BigDecimal(data.getString("affirmmoneys"));
            dataBaseService.taxMoney = new BigDecimal(data.getString("taxmoneys"));
            dataBaseService.buyMode = data.getString("buymode");
            dataBaseService.ticketType = data.getString("tickettype");
            // boss is read and dropped; a missing key still throws JSONException.
            data.getString("boss");
            dataBaseService.remark = data.getString("remark");
            dataList.add(dataBaseService);
        }
    }
}
