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
     * When hasMore is true the form closes through goBack. Otherwise the server message is shown
     * and the entry stays open.
     */
    @Override
    public void onResult(ParseResult parseResult) {
        if (parseResult.hasMore) {
            this.fragment.goBack();
        } else {
            this.fragment.showAlert(parseResult.message);
        }
    }

    // Sends the material entry as a single-element JSON array
    @Override
    public ParseResult runRequest() throws JSONException {
        // toString is called on every BigDecimal field, so amount, stockAmount, tax and the money
        // fields must be non-null. A null String field makes JSONObject.put drop that key.
        PurchaseRecord material = this.material;
        HashMap<String, String> parms = new HashMap<>();
        parms.put("CMD", "prj_mat_save");
        parms.put("uview", "project_material");
        parms.put("projectid", String.valueOf(material.number));
        JSONArray places = new JSONArray();
        JSONObject place = new JSONObject();
        // Keys follow the request format, not the model: operator goes out as "code" and
        // totalPrice as "tprice".
        place.put("code", material.operator);
        place.put("name", material.name);
        place.put("scode", material.supplierCode);
        place.put("sname", material.supplier);
        place.put("model", material.model);
        place.put("tickettype", material.ticketType);
        place.put("unit", material.unit);
        place.put("catalogname", material.catalogName);
        place.put("buymode", material.buyMode);
        place.put("amount", material.amount.toString());
        place.put("remark", material.remark);
        place.put("stockamount", material.stockAmount.toString());
        place.put("tax", material.tax.toString());
        place.put("tprice", material.totalPrice.toString());
        place.put("tmoneys", material.totalMoney.toString());
        place.put("moneys", material.money.toString());
        place.put("taxmoneys", material.taxMoney.toString());
        places.put(0, place);
        parms.put("data", places.toString());
        return ApiClient.request(parms, null);
    }
}
