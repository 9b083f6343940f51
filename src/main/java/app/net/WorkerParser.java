/*
 * Maps each JSON worker row to a Labour record and appends it to model.rows in array order.
 * Identity, contact, bank and date fields are copied as strings, and salary, Food and tax are
 * parsed as BigDecimal.
 */
package app.net;

import java.math.BigDecimal;

import app.model.Labour;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Labour per element; a failure partway leaves earlier rows already in model.rows.
 */
public class WorkerParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            Labour ledger = new Labour();
            // id must be readable as an int; the other keys are read in order after it, and the
            // first missing one throws.
            ledger.id = item.getInt("id");
            ledger.name = item.getString("name");
            ledger.cardId = item.getString("cardid");
            ledger.sex = item.getString("sex");
            // Key case varies: Unit and Food are capitalised while the rest are lower case, and
            // org.json lookups are case-sensitive.
            ledger.workType = item.getString("Unit");
            // typename fills labourType, while workType comes from Unit above.
            ledger.labourType = item.getString("typename");
            // salary, Food and tax must be decimal strings; an empty string throws
            // NumberFormatException, which is not a JSONException.
            ledger.salary = new BigDecimal(item.getString("salary"));
            ledger.food = new BigDecimal(item.getString("Food"));
            ledger.supplier = item.getString("sname");
            ledger.supplierCode = item.getString("scode");
            ledger.tax = new BigDecimal(item.getString("tax"));
            ledger.familyAddress = item.getString("familyaddress");
            ledger.mobile = item.getString("mobile");
            // datejoin and dateleave are kept as raw strings; nothing here parses or orders them.
            ledger.dateIn = item.getString("datejoin");
            ledger.leaveDate = item.getString("dateleave");
            ledger.bankId = item.getString("bankid");
            ledger.bankName = item.getString("bankname");
            ledger.remark = item.getString("remark");

            // Reached only after every key has been read, so a partly read worker is never added.
            model.rows.add(ledger);
        }
    }
}
