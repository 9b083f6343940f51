package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectValueNewFragment;

import java.util.HashMap;

import app.callback.RequestCallback;
import app.model.FuelRecord;
import app.model.ParseResult;
import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one project value row as a single-element JSON array under "data". The screen closes only
 * on server acceptance.
 */
public class ProjectValueSaveTask implements RequestCallback {
    private final ProjectValueNewFragment fragment;
    private final FuelRecord request;

    public ProjectValueSaveTask(ProjectValueNewFragment fragment, FuelRecord request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public ParseResult runRequest() throws JSONException {
        FuelRecord request = this.request;
        HashMap<String, String> data = new HashMap<>();
        data.put("CMD", "prj_val_save");
        data.put("uview", "project_log");
        // The server's logid comes from request.count.
        data.put("logid", String.valueOf(request.count));
        data.put("projectid", String.valueOf(request.number));
        JSONArray array = new JSONArray();
        {
            JSONObject node = new JSONObject();
            node.put("name", request.name);
            // Keys differ from field names: formula←name2, employees←fuelAmount,
            // materials←fuelPrice, mechanicals←fuelMoney, managecost←tax2.
            node.put("formula", request.name2);
            node.put("unit", request.unit);
            // Every numeric field has toString called on it, so none may be null.
            node.put("amount", request.amount.toString());
            node.put("employees", request.fuelAmount.toString());
            node.put("materials", request.fuelPrice.toString());
            node.put("mechanicals", request.fuelMoney.toString());
            node.put("managecost", request.tax2.toString());
            node.put("profitcost", request.profitCost.toString());
            node.put("stepcost", request.stepCost.toString());
            node.put("othercost", request.otherCost.toString());
            node.put("remark", request.remark);
            node.put("tax", request.tax.toString());
            array.put(0, node);
        }
        data.put("data", array.toString());
        return ApiClient.post(data, null);
    }

    @Override
    public void onResult(ParseResult result) {
        // hasMore is the success flag. On failure the server message is shown and the form stays
        // open.
        if (result.hasMore) {
            fragment.goBack();
        } else {
            fragment.showAlert(result.message);
        }
    }
}
