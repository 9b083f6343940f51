/*
 * Fetches the EmployeeType category list and stores the whole result on the labour form as
 * labourTypes. The labour type picker then reads that result's rows by tapped position.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourNewFragment;

import app.net.ApiClient;
import app.callback.RequestCallback;
import app.model.ParseResult;
import app.model.CategoryItem;

public class LabourEmployeeSource implements RequestCallback {
    public final ProjectLabourNewFragment fragment;

    public LabourEmployeeSource(ProjectLabourNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseResult runRequest() {
        return ApiClient.loadCategory(CategoryItem.Category.EmployeeType);
    }

    @Override
    public void onResult(ParseResult result) {
        fragment.labourTypes = result;
    }
}
