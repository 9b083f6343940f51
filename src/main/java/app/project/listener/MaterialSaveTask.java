/*
 * Saves one material purchase entry. runRequest turns the PurchaseRecord into request parameters
 * and returns the ParseResult from ApiClient.request. onResult either closes the form or shows the
 * server message. Besides the fields the other save tasks send, this entry also carries the
 * catalog name, buy mode and stock amount. Field values are read when runRequest runs, not when
 * the task is built.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialNewFragment;

import app.callback.RequestCallback;
import app.model.ParseResult;
import app.model.PurchaseRecord;

import java.util.HashMap;

import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialSaveTask implements RequestCallback {
    public final ProjectMaterialNewFragment fragment;
    public final PurchaseRecord material;

    public MaterialSaveTask(ProjectMaterialNewFragment fragment, PurchaseRecord material) {
        this.fragment = fragment;
        this.material = material;
    }

    /**
     * When success is true the form closes through goBack. Otherwise the server message is shown
     * and the entry stays open.
     */
    @Override
    public void onResult(ParseResult parseResult) {
        if (parseResult.success) {
            this.fragment.goBack();
        } else {
            this.fragment.showAlert(parseResult.message);
        }
    }

    // Sends the material entry as a single-element JSON array
    @Override
    public ParseResult runRequest() throws JSONException {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("CMD", "prj_mat_save");
        parms.put("uview", "project_material");
        parms.put("projectid", String.valueOf(material.projectId));
        JSONArray records = new JSONArray();
        JSONObject json = new JSONObject();
        // operator is sent under "code". In org.json, putting a null value removes the key, so any
        // null string field here is left out of the object.
        json.put("code", material.operator);
        json.put("name", material.name);
        json.put("scode", material.supplierCode);
        json.put("sname", material.supplier);
        json.put("model", material.model);
        json.put("tickettype", material.ticketType);
        json.put("unit", material.unit);
        json.put("catalogname", material.catalogName);
        json.put("buymode", material.buyMode);
        json.put("amount", material.amount.toString());
        json.put("remark", material.remark);
        // stockAmount, amount, tax and the four money values must be non-null, because toString is
        // called on each. BigDecimal text keeps the scale, so 5.0 goes out as "5.0".
        json.put("stockamount", material.stockAmount.toString());
        json.put("tax", material.tax.toString());
        json.put("tprice", material.totalPrice.toString());
        json.put("tmoneys", material.totalMoney.toString());
        json.put("moneys", material.money.toString());
        json.put("taxmoneys", material.taxMoney.toString());
        // The single entry is placed at index 0 of the empty array, and the array goes out as the
        // data string.
        records.put(0, json);
        parms.put("data", records.toString());
        return ApiClient.request(parms, null);
    }
}
