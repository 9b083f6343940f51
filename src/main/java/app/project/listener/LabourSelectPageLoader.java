/*
 * Loads one page of labour records for the picker. It reads the keyword typed in the search box
 * and queries the project's list through ApiClient. The page index and the parsed result are kept
 * on the fragment, so getLastResult returns that same result afterwards.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourSelectFragment;

import java.util.List;

import app.flow.adapter.FlowRepository;
import app.model.BaseModel;
import app.model.ParseResult;
import app.model.QueryParams;
import app.net.ApiClient;

public class LabourSelectPageLoader implements FlowRepository {
    private final ProjectLabourSelectFragment fragment;

    public LabourSelectPageLoader(ProjectLabourSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<BaseModel> loadFlows(int page) {
        fragment.pageIndex = page;
        // Pages are 1-based: a request for page 0 or -3 is sent as page 1, while page 4 is sent
        // unchanged.
        if (page <= 0) {
            fragment.pageIndex = 1;
        }
        QueryParams query = new QueryParams();
        query.keyword = fragment.txbQSupplier.getText().toString();
        query.page = fragment.pageIndex;
        // Each request asks for at most ten rows.
        query.limit = 10;
        fragment.labourQuery = ApiClient.queryList(fragment.projectId, query);
        // Records the clamped index so getLastResult reports the page actually fetched.
        fragment.labourQuery.currentPage = fragment.pageIndex;
        return fragment.labourQuery.rows;
    }

    @Override
    public ParseResult getLastResult() {
        return fragment.labourQuery;
    }
}
