package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourNewFragment;

import app.net.ApiClient;
import app.callback.LoginCallback;
import app.model.ParseResult;
import app.model.Staff;

/**
 * Loads the employee type category. The result becomes labourTypes, which LabourTypePickCallback
 * indexes by the picked position.
 */
public class LabourEmployeeSource implements LoginCallback {
    public final ProjectLabourNewFragment fragment;

    public LabourEmployeeSource(ProjectLabourNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseResult buildLoginRequest() {
        return ApiClient.loadCategory(Staff.Category.EmployeeType);
    }

    @Override
    public void onLoginResult(ParseResult result) {
        fragment.labourTypes = result;
    }
}
