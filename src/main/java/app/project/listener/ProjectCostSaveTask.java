/*
 * Saves a new indirect project cost. runRequest builds a form with a fixed command, the view name
 * and the project id, packs the cost's fields into a one-element JSON array under "data", and
 * posts it through ApiClient. onResult then either leaves the form on success or shows the
 * server's message.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostNewFragment;

import java.util.HashMap;

import app.callback.RequestCallback;
import app.model.ParseResult;
import app.model.IndirectCost;
import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectCostSaveTask implements RequestCallback {
    private final ProjectCostNewFragment fragment;
    private final IndirectCost cost;

    public ProjectCostSaveTask(ProjectCostNewFragment fragment, IndirectCost cost) {
        this.fragment = fragment;
        this.cost = cost;
    }

    @Override
    public ParseResult runRequest() throws JSONException {
        IndirectCost cost = this.cost;
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "prj_cost_save");
        params.put("uview", "project_cost");
        params.put("projectid", String.valueOf(cost.projectId));
        JSONArray array = new JSONArray();
        {
            // JSON keys use the server's short names rather than the model's, so supplierCode is
            // sent as scode and totalMoney as tmoneys.
            JSONObject node = new JSONObject();
            node.put("name", cost.name);
            node.put("scode", cost.supplierCode);
            node.put("sname", cost.supplier);
            node.put("typename", cost.costType);
            node.put("tickettype", cost.ticketType);
            // toString is called on each numeric field here, so none may be null; they are sent as
            // strings, not as JSON numbers.
            node.put("amount", cost.amount.toString());
            node.put("remark", cost.remark);
            node.put("tax", cost.tax.toString());
            node.put("tprice", cost.totalPrice.toString());
            node.put("tmoneys", cost.totalMoney.toString());
            node.put("moneys", cost.money.toString());
            node.put("taxmoneys", cost.taxMoney.toString());
            // put(0, node) fills index 0 of a fresh array, so the payload is a single-item list.
            array.put(0, node);
        }
        // The array is turned into a string because every value in the params map is a String.
        params.put("data", array.toString());
        return ApiClient.post(params, null);
    }

    @Override
    public void onResult(ParseResult result) {
        // On failure the server message is shown and the form
        // stays open.
        if (result.success) {
            fragment.goBack();
        } else {
            fragment.showAlert(result.message);
        }
    }
}
