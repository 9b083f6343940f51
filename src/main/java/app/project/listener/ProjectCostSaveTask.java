package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostNewFragment;

import java.util.HashMap;

import app.callback.RequestCallback;
import app.model.ParseResult;
import app.model.ServiceRecord;
import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one new project cost as a single-element JSON array under "data". The screen closes only
 * when the server accepts it.
 */
public class ProjectCostSaveTask implements RequestCallback {
    private final ProjectCostNewFragment fragment;
    private final ServiceRecord request;

    public ProjectCostSaveTask(ProjectCostNewFragment fragment, ServiceRecord request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public ParseResult runRequest() throws JSONException {
        ServiceRecord request = this.request;
        HashMap<String, String> data = new HashMap<>();
        data.put("CMD", "prj_cost_save");
        data.put("uview", "project_cost");
        data.put("projectid", String.valueOf(request.number));
        JSONArray array = new JSONArray();
        {
            JSONObject node = new JSONObject();
            node.put("name", request.name);
            node.put("scode", request.supplierCode);
            node.put("sname", request.supplier);
            node.put("typename", request.catalogName);
            node.put("tickettype", request.typeName);
            // toString is called on every numeric field, so amount, tax and all price and money
            // fields must be non-null.
            node.put("amount", request.amount.toString());
            node.put("remark", request.remark);
            node.put("tax", request.tax.toString());
            node.put("tprice", request.totalPrice.toString());
            node.put("tmoneys", request.totalMoney.toString());
            node.put("moneys", request.money.toString());
            node.put("taxmoneys", request.taxMoney.toString());
            array.put(0, node);
        }
        data.put("data", array.toString());
        return ApiClient.post(data, null);
    }

    @Override
    public void onResult(ParseResult result) {
        // hasMore serves as the success flag. On failure the server message is shown and the form
        // stays open.
        if (result.hasMore) {
            fragment.goBack();
        } else {
            fragment.showAlert(result.message);
        }
    }
}
