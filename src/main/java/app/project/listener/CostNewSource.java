/*
 * Fetches the category list for the JJF category and stores the whole parsed result on the cost
 * form as costTypes, whose rows the cost type picker reads by tapped position.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectCostNewFragment;

import app.net.ApiClient;
import app.callback.RequestCallback;
import app.model.ParseResult;
import app.model.CategoryItem;

public class CostNewSource implements RequestCallback {
    public final ProjectCostNewFragment fragment;

    public CostNewSource(ProjectCostNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseResult runRequest() {
        return ApiClient.loadCategory(CategoryItem.Category.JJF);
    }

    @Override
    public void onResult(ParseResult result) {
        fragment.costTypes = result;
    }
}
