/*
 * Saves one labour-cost entry. runRequest turns the LabourRecord into request parameters, with the
 * entry as a one-element JSON array, and returns the ParseResult from ApiClient.request. onResult
 * closes the form on success or shows the server message. Field values are read when runRequest
 * runs, not when the task is built.
 */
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
        // When success is true the form closes. Otherwise the server message is shown and the
        // entry stays open.
        if (parseResult.success) {
            this.fragment.goBack();
        } else {
            this.fragment.showAlert(parseResult.message);
        }
    }

    @Override
    public ParseResult runRequest() throws JSONException {
        LabourRecord labourCost = this.labourCost;
        HashMap<String, String> params = new HashMap();
        params.put("CMD", "prj_labour_cost_save");
        params.put("uview", "project_labour_cost");
        params.put("projectid", String.valueOf(labourCost.projectId));
        JSONArray array = new JSONArray();
        JSONObject node = new JSONObject();
        // operator is sent under "Code". The key case is mixed: most keys start upper case, while
        // tickettype, tax and the money keys are lower case. JSON keys are case-sensitive, so each
        // spelling matters.
        node.put("Code", labourCost.operator);
        // In org.json, putting a null value removes the key. So a null name, supplier, model,
        // unit, type or remark is left out of the object.
        node.put("Name", labourCost.name);
        node.put("SupplierCode", labourCost.supplierCode);
        node.put("SupplierName", labourCost.supplier);
        node.put("Model", labourCost.model);
        node.put("tickettype", labourCost.ticketType);
        node.put("Unit", labourCost.unit);
        node.put("LabourType", labourCost.labourType);
        // amount, tax and the four money values must be non-null, because toString is called on
        // each. BigDecimal text keeps the scale, so 3.50 goes out as "3.50".
        node.put("Amount", labourCost.amount.toString());
        node.put("Remark", labourCost.remark);
        node.put("tax", labourCost.tax.toString());
        node.put("tprice", labourCost.totalPrice.toString());
        node.put("tmoneys", labourCost.totalMoney.toString());
        node.put("moneys", labourCost.money.toString());
        node.put("taxmoneys", labourCost.taxMoney.toString());
        // The single entry is placed at index 0 of the empty array, and the array goes out as the
        // data string.
        array.put(0, node);
        params.put("data", array.toString());
        return ApiClient.request(params, null);
    }
}
