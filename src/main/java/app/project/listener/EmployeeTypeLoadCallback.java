package app.project.listener;

import app.callback.LoginCallback;
import app.model.ParseResult;
import app.model.Staff;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeQueryConditionFragment;
import app.net.ApiClient;

/**
 * Loads the worker types for the payroll filter and puts an "all" entry first.
 */
public class EmployeeTypeLoadCallback implements LoginCallback {
    private final ProjectEmployeeQueryConditionFragment fragment;

    public EmployeeTypeLoadCallback(ProjectEmployeeQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseResult buildLoginRequest() {
        return ApiClient.getCodeList(Staff.Category.EmployeeType);
    }

    @Override
    public void onLoginResult(ParseResult result) {
        fragment.labourTypes = result;
        Staff item = new Staff();
        item.label = "全部";
        result.rows.add(0, item);
    }
}
