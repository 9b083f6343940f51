/*
 * Turns each array element into a PayrollRecord appended to model.rows, keeping text fields as
 * strings and amounts as BigDecimal. Keys mix cases, such as Unit and Food beside lowercase ones,
 * and must match exactly.
 */
package app.net;

import java.math.BigDecimal;

import app.model.ParseResult;
import app.model.PayrollRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayrollParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            PayrollRecord payroll = new PayrollRecord();
            payroll.id = item.getInt("id");
            payroll.operator = item.getString("operator");
            payroll.date = item.getString("date");
            payroll.labourType = item.getString("typename");
            payroll.name = item.getString("name");
            payroll.supplierCode = item.getString("scode");
            payroll.shortName = item.getString("sname");
            payroll.sex = item.getString("sex");
            payroll.mobile = item.getString("mobile");
            payroll.workType = item.getString("Unit");
            // Each amount is read as a string and parsed with new BigDecimal, so "12.50" keeps
            // scale 2; an empty or non-numeric string throws NumberFormatException, which is not a
            // JSONException and passes through the declared throws unchanged.
            payroll.salary = new BigDecimal(item.getString("salary"));
            payroll.plus = new BigDecimal(item.getString("plus"));

            payroll.food = new BigDecimal(item.getString("Food"));
            payroll.money = new BigDecimal(item.getString("moneys"));
            payroll.tax = new BigDecimal(item.getString("tax"));
            payroll.totalPrice = new BigDecimal(item.getString("tprice"));
            payroll.totalMoney = new BigDecimal(item.getString("tmoneys"));
            payroll.taxMoney = new BigDecimal(item.getString("taxmoneys"));
            payroll.remark = item.getString("remark");

            model.rows.add(payroll);
        }
    }
}
