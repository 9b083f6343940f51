/*
 * Saves one cheap-purchase entry. runRequest turns the CheapRecord into request parameters, with
 * the entry as a one-element JSON array, and returns the ParseResult from ApiClient.request.
 * onResult closes the form on success or shows the server message. The record's field values are
 * read only when runRequest runs, not when the task is built.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapNewFragment;

import app.callback.RequestCallback;
import app.model.CheapRecord;
import app.model.ParseResult;

import java.util.HashMap;

import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheapSaveTask implements RequestCallback {
    public final ProjectCheapNewFragment fragment;
    public final CheapRecord cheap;

    public CheapSaveTask(ProjectCheapNewFragment fragment, CheapRecord cheap) {
        this.fragment = fragment;
        this.cheap = cheap;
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
        CheapRecord cheap = this.cheap;
        HashMap<String, String> params = new HashMap();
        params.put("CMD", "prj_cheap_save");
        params.put("uview", "project_cheap");
        params.put("projectid", String.valueOf(cheap.projectId));
        // data holds a JSON array with exactly one entry object, placed at index 0 of the empty
        // array.
        JSONArray array = new JSONArray();
        JSONObject node = new JSONObject();
        // In org.json, putting a null value removes the key. So a null name, supplier, model or
        // remark is left out of the object instead of being sent as null.
        node.put("name", cheap.name);
        node.put("scode", cheap.supplierCode);
        node.put("sname", cheap.supplier);
        node.put("model", cheap.model);
        // Model fields go out under other names: unit as "units", usage as "uses",
        // buyLocation as "buylocation".
        node.put("units", cheap.unit);
        node.put("uses", cheap.usage);
        node.put("buylocation", cheap.buyLocation);
        // amount, tax and the four money values must be non-null, because toString is called on
        // each. BigDecimal text keeps the scale, so 12.50 goes out as "12.50".
        node.put("amount", cheap.amount.toString());
        node.put("remark", cheap.remark);
        node.put("tax", cheap.tax.toString());
        node.put("tprice", cheap.totalPrice.toString());
        node.put("tmoneys", cheap.totalMoney.toString());
        node.put("moneys", cheap.money.toString());
        node.put("taxmoneys", cheap.taxMoney.toString());
        array.put(0, node);
        // The whole array is serialized into the single data parameter string.
        params.put("data", array.toString());
        return ApiClient.request(params, null);
    }
}
