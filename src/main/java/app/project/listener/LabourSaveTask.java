/*
 * Turns the labour record held on the form into one POST request. buildParams seeds the command
 * and view keys, each record field is copied under the key the server expects, and ApiClient.post
 * runs with no parser. onResult then decides between closing and alerting.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourNewFragment;

import java.util.HashMap;

import app.net.ApiClient;
import app.callback.RequestCallback;
import app.model.Labour;
import app.model.ParseResult;
import app.util.EditTextUtils;

/**
 * Saves the fragment's labour record as flat form parameters. When success is set, the form
 * closes; otherwise the result message is shown.
 */
public class LabourSaveTask implements RequestCallback {
    public final ProjectLabourNewFragment fragment;

    public LabourSaveTask(ProjectLabourNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseResult runRequest() {
        Labour labour = fragment.labour;
        HashMap<String, String> params = EditTextUtils.buildParams("CMD", "prj_lab_save", "uview", "project_labour");
        params.put("projectid", String.valueOf(labour.projectId));
        // projectid and id both go as decimal text, while the string fields are sent as they are.
        params.put("id", String.format("%d", labour.id));
        params.put("name", labour.name);
        params.put("cardid", labour.cardId);
        params.put("sex", labour.sex);
        params.put("typename", labour.labourType);
        // salary and food are sent via toString, so both must be set before the save; a null here
        // throws before any request goes out.
        params.put("salary", labour.salary.toString());
        params.put("Food", labour.food.toString());
        params.put("remark", labour.remark);
        params.put("scode", labour.supplierCode);
        params.put("sname", labour.supplier);
        params.put("familyaddress", labour.familyAddress);
        params.put("mobile", labour.mobile);
        params.put("datejoin", labour.dateIn);
        params.put("dateleave", labour.leaveDate);
        // Keys differ in case ("Food", "Unit") and are sent exactly as written; workType travels
        // under "Unit".
        params.put("Unit", labour.workType);
        params.put("bankid", labour.bankId);
        params.put("bankname", labour.bankName);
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
