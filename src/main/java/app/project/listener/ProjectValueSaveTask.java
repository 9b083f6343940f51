/*
 * Saves a project value entry under a work log. runRequest posts a fixed command, the log and
 * project ids, and one JSON object holding the name, formula, unit, quantity, cost breakdown,
 * remark and tax, wrapped as a one-item "data" array. onResult leaves the form on success or shows
 * the server's message.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectValueNewFragment;

import java.util.HashMap;

import app.callback.RequestCallback;
import app.model.ProjectValue;
import app.model.ParseResult;
import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectValueSaveTask implements RequestCallback {
    private final ProjectValueNewFragment fragment;
    private final ProjectValue value;

    public ProjectValueSaveTask(ProjectValueNewFragment fragment, ProjectValue value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public ParseResult runRequest() throws JSONException {
        ProjectValue value = this.value;
        HashMap<String, String> params = new HashMap<>();
        // CMD and uview are fixed strings, so every save sends the same pair; only the ids and the
        // data vary.
        params.put("CMD", "prj_val_save");
        params.put("uview", "project_log");
        // The server's logid comes from value.logId.
        params.put("logid", String.valueOf(value.logId));
        params.put("projectid", String.valueOf(value.projectId));
        JSONArray array = new JSONArray();
        {
            // Keys follow the server's names rather than the model's, so employeeCost goes out as
            // employees, manageCost as managecost and profitCost as profitcost.
            JSONObject node = new JSONObject();
            node.put("name", value.name);
            node.put("formula", value.formula);
            node.put("unit", value.unit);
            // Each numeric field has toString called on it, so all of them must be non-null; they
            // go out as JSON strings, not numbers.
            node.put("amount", value.amount.toString());
            node.put("employees", value.employeeCost.toString());
            node.put("materials", value.materialCost.toString());
            node.put("mechanicals", value.mechanicalCost.toString());
            node.put("managecost", value.manageCost.toString());
            node.put("profitcost", value.profitCost.toString());
            node.put("stepcost", value.stepCost.toString());
            node.put("othercost", value.otherCost.toString());
            node.put("remark", value.remark);
            node.put("tax", value.tax.toString());
            // Writing index 0 of a new array always gives a single-element list.
            array.put(0, node);
        }
        params.put("data", array.toString());
        return ApiClient.post(params, null);
    }

    @Override
    public void onResult(ParseResult result) {
        // On failure the server message is shown and the form stays
        // open.
        if (result.success) {
            fragment.goBack();
        } else {
            fragment.showAlert(result.message);
        }
    }
}
