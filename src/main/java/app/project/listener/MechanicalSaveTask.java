/*
 * Sends the stockRecord given at construction as one JSON object inside a one-element array under
 * "data". The command, view and project id parameters go alongside it. ApiClient.post runs with no
 * parser, and onResult reacts to the success flag.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMechanicalNewFragment;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.ApiClient;
import app.callback.RequestCallback;
import app.model.ParseResult;
import app.model.MechanicalRecord;
import app.util.EditTextUtils;

/**
 * Saves one mechanical record for its project. When the result has success set, the form closes;
 * otherwise the result message is shown.
 */
public class MechanicalSaveTask implements RequestCallback {
    public final ProjectMechanicalNewFragment fragment;
    /**
     * The record to send; runRequest reads only this, never the form's views.
     */
    public final MechanicalRecord stockRecord;

    public MechanicalSaveTask(ProjectMechanicalNewFragment fragment, MechanicalRecord stockRecord) {
        this.fragment = fragment;
        this.stockRecord = stockRecord;
    }

    @Override
    public ParseResult runRequest() throws JSONException {
        MechanicalRecord data = this.stockRecord;
        HashMap<String, String> params = EditTextUtils.buildParams("CMD", "prj_mec_save", "uview", "project_mechanical");
        params.put("projectid", String.valueOf(data.projectId));

        JSONArray records = new JSONArray();
        JSONObject json = new JSONObject();
        json.put("code", data.operator);
        json.put("name", data.name);
        json.put("scode", data.supplierCode);
        json.put("sname", data.supplier);
        json.put("model", data.model);
        json.put("tickettype", data.ticketType);
        json.put("unit", data.unit);
        json.put("catalogname", data.catalogName);
        json.put("leasemode", data.leaseMode);
        // amount goes as "hours" and fuelAmount as "fuels". The numeric fields are sent as text
        // via toString, so each must be non-null.
        json.put("hours", data.amount.toString());
        json.put("fuels", data.fuelAmount.toString());
        json.put("fprice", data.fuelPrice.toString());
        json.put("remark", data.remark);
        json.put("tax", data.tax.toString());
        json.put("tprice", data.totalPrice.toString());
        json.put("tmoneys", data.totalMoney.toString());
        json.put("moneys", data.money.toString());
        json.put("taxmoneys", data.taxMoney.toString());
        // The single record sits at index 0, so the server receives a list of length one, such as
        // "[{...}]".
        records.put(0, json);

        params.put("data", records.toString());

        return ApiClient.post(params, null);
    }

    @Override
    public void onResult(ParseResult result) {
        if (result.success) {
            fragment.goBack();
        } else {
            fragment.showAlert(result.message);
        }
    }
}
