package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourCostNewFragment;

import app.callback.RequestCallback;
import app.model.LabourRecord;
import app.model.ParseResult;

import java.util.HashMap;

import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LabourCostSaveTask implements RequestCallback {
    public final ProjectLabourCostNewFragment fragment;
    public final LabourRecord labourCost;

    public LabourCostSaveTask(ProjectLabourCostNewFragment fragment, LabourRecord labourCost) {
        this.fragment = fragment;
        this.labourCost = labourCost;
    }

    @Override
    public void onResult(ParseResult parseResult) {
        // When hasMore is true the form closes. Otherwise the server message is shown and the
        // entry stays open.
        if (parseResult.hasMore) {
            this.fragment.goBack();
        } else {
            this.fragment.showAlert(parseResult.message);
        }
    }

    @Override
    public ParseResult runRequest() throws JSONException {
        // toString requires amount, tax and the money fields to be non-null. A null String field
        // is dropped from the JSON by put.
        LabourRecord labourCost = this.labourCost;
        HashMap<String, String> parms = new HashMap();
        parms.put("CMD", "prj_labour_cost_save");
        parms.put("uview", "project_labour_cost");
        parms.put("projectid", String.valueOf(labourCost.number));
        JSONArray places = new JSONArray();
        JSONObject place = new JSONObject();
        // Keys here mix cases, "Code" and "Name" next to "tax" and "tprice", unlike the material
        // save. Renaming one changes what the request carries.
        place.put("Code", labourCost.operator);
        place.put("Name", labourCost.name);
        place.put("SupplierCode", labourCost.supplierCode);
        place.put("SupplierName", labourCost.supplier);
        place.put("Model", labourCost.model);
        place.put("tickettype", labourCost.ticketType);
        place.put("Unit", labourCost.unit);
        place.put("LabourType", labourCost.labourType);
        place.put("Amount", labourCost.amount.toString());
        place.put("Remark", labourCost.remark);
        place.put("tax", labourCost.tax.toString());
        place.put("tprice", labourCost.totalPrice.toString());
        place.put("tmoneys", labourCost.totalMoney.toString());
        place.put("moneys", labourCost.money.toString());
        place.put("taxmoneys", labourCost.taxMoney.toString());
        places.put(0, place);
        parms.put("data", places.toString());
        return ApiClient.request(parms, null);
    }
}
