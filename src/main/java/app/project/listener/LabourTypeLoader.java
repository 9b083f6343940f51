/*
 * Request callback that fetches the employee type code list and stores it on the labour query
 * condition fragment, with an extra first entry added for all types.
 */
package app.project.listener;

import app.callback.RequestCallback;
import app.model.ParseResult;
import app.model.CategoryItem;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourQueryConditionFragment;
import app.net.ApiClient;

public class LabourTypeLoader implements RequestCallback {
    private final ProjectLabourQueryConditionFragment fragment;

    public LabourTypeLoader(ProjectLabourQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseResult runRequest() {
        return ApiClient.getCodeList(CategoryItem.Category.EmployeeType);
    }

    @Override
    public void onResult(ParseResult result) {
        fragment.labourTypes = result;
        // Prepend an "all" entry to the loaded types
        CategoryItem item = new CategoryItem();
        item.label = "全部";
        // fragment.labourTypes is this same result object, so the entry inserted at index 0 shows
        // up there too, and each loaded type moves down one position.
        result.rows.add(0, item);
    }
}
