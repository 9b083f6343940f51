package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCheapNewFragment;

import app.callback.RequestCallback;
import app.model.MaterialRecord;
import app.model.ParseResult;

import java.util.HashMap;

import app.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheapSaveTask implements RequestCallback {
    public final ProjectCheapNewFragment fragment;
    public final MaterialRecord cheap;

    public CheapSaveTask(ProjectCheapNewFragment fragment, MaterialRecord cheap) {
        this.fragment = fragment;
        this.cheap = cheap;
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
        MaterialRecord cheap = this.cheap;
        HashMap<String, String> parms = new HashMap();
        parms.put("CMD", "prj_cheap_save");
        parms.put("uview", "project_cheap");
        parms.put("projectid", String.valueOf(cheap.number));
        JSONArray places = new JSONArray();
        JSONObject place = new JSONObject();
        place.put("name", cheap.name);
        place.put("scode", cheap.supplierCode);
        place.put("sname", cheap.supplier);
        place.put("model", cheap.model);
        // Model fields go out under other names: unit as "units", catalogName as "uses",
        // labourType as "buylocation".
        place.put("units", cheap.unit);
        place.put("uses", cheap.catalogName);
        place.put("buylocation", cheap.labourType);
        place.put("amount", cheap.amount.toString());
        place.put("remark", cheap.remark);
        place.put("tax", cheap.tax.toString());
        place.put("tprice", cheap.totalPrice.toString());
        place.put("tmoneys", cheap.totalMoney.toString());
        place.put("moneys", cheap.money.toString());
        place.put("taxmoneys", cheap.taxMoney.toString());
        // A single record is still sent as a one-element array.
        places.put(0, place);
        parms.put("data", places.toString());
        return ApiClient.request(parms, null);
    }
}
