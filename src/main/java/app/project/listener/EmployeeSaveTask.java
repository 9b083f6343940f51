/*
 * Runs as a RequestCallback: runRequest builds flat form parameters from the PayrollRecord and
 * posts them through ApiClient, and onResult then either closes the form or shows the message. The
 * fragment and record are fixed when the task is constructed.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeNewFragment;

import java.util.HashMap;

import app.net.ApiClient;
import app.callback.RequestCallback;
import app.model.ParseResult;
import app.model.PayrollRecord;
import app.util.EditTextUtils;

/**
 * Saves one payroll record of the picked worker as flat form parameters. When success is set, the
 * form closes; otherwise the result message is shown.
 */
public class EmployeeSaveTask implements RequestCallback {
    public final ProjectEmployeeNewFragment fragment;
    public final PayrollRecord record;

    public EmployeeSaveTask(ProjectEmployeeNewFragment fragment, PayrollRecord record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public ParseResult runRequest() {
        PayrollRecord rec = this.record;
        // Starts from the map buildParams returns for the CMD and uview arguments; the put calls
        // below add the record fields to it.
        HashMap<String, String> params = EditTextUtils.buildParams("CMD", "prj_emp_save", "uview", "project_employee");
        // Ids are sent as decimal text through String.valueOf, so an id of 42 is sent as "42".
        params.put("projectid", String.valueOf(rec.projectId));
        params.put("labourid", String.valueOf(rec.labourId));
        params.put("typeid", String.valueOf(rec.typeId));
        params.put("catalogid", String.valueOf(rec.catalogId));
        params.put("groupid", String.valueOf(rec.groupId));
        params.put("Unit", rec.workType);
        params.put("sname", rec.shortName);
        params.put("name", rec.name);
        params.put("sex", rec.sex);
        params.put("mobile", rec.mobile);
        // salary, plus and food must be non-null, or toString throws NullPointerException before
        // anything is posted.
        params.put("salary", rec.salary.toString());
        params.put("plus", rec.plus.toString());
        params.put("Food", rec.food.toString());
        params.put("remark", rec.remark);
        return ApiClient.post(params, null);
    }

    @Override
    public void onResult(ParseResult result) {
        // success alone picks the branch: leave the form, or stay on it with the server's message
        // shown.
        if (result.success) {
            fragment.goBack();
        } else {
            fragment.showAlert(result.message);
        }
    }
}
