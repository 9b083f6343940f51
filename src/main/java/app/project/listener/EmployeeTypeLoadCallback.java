/*
 * Fetches the EmployeeType code list through ApiClient, stores the result on the filter fragment,
 * then puts a labelled placeholder at index 0 of its rows.
 */
package app.project.listener;

import app.callback.RequestCallback;
import app.model.ParseResult;
import app.model.CategoryItem;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeQueryConditionFragment;
import app.net.ApiClient;

/**
 * Loads the worker types for the payroll filter and puts an "all" entry first.
 */
public class EmployeeTypeLoadCallback implements RequestCallback {
    private final ProjectEmployeeQueryConditionFragment fragment;

    public EmployeeTypeLoadCallback(ProjectEmployeeQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseResult runRequest() {
        return ApiClient.getCodeList(CategoryItem.Category.EmployeeType);
    }

    @Override
    public void onResult(ParseResult result) {
        fragment.labourTypes = result;
        CategoryItem item = new CategoryItem();
        item.label = "全部";
        // Inserting at index 0 moves every fetched type down one place, so sheet position n
        // matches rows.get(n) with this entry counted.
        result.rows.add(0, item);
    }
}
