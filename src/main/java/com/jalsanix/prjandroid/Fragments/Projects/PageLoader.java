package com.jalsanix.prjandroid.Fragments.Projects;

import app.model.BaseModel;
import app.model.ParseResult;
import app.model.QueryParams;
import app.net.MaterialParser2;
import app.flow.adapter.FlowRepository;
import app.net.ApiClient;
import app.util.EditTextUtils;

import java.util.List;
import java.util.Map;

/**
 * Loads one page of the project's low-cost records into the owner fragment. The owner keeps the
 * last result in its data field.
 */
public class PageLoader implements FlowRepository {
    private final ProjectCheapFragment owner;

    public PageLoader(ProjectCheapFragment fragment) {
        owner = fragment;
    }

    @Override
    public List<BaseModel> loadFlows(int pageIndex) {

        // A page index of zero or below is loaded as page 1.
        owner.pageIndex = pageIndex;
        if (pageIndex <= 0) {
            owner.pageIndex = 1;
        }

        // The owner's filters are copied into the shared queryParams on every load, so a changed
        // filter applies to the next page requested.
        QueryParams queryParams = owner.queryParams;
        queryParams.page = owner.pageIndex;
        queryParams.startDate = owner.filterName;
        queryParams.endDate = owner.filterDate;
        queryParams.keyword = owner.filterOperator;
        queryParams.model = owner.filterModel;
        queryParams.supplier = owner.filterSupplier;

        int prjId = owner.project.id;

        Map<String, String> params = EditTextUtils.createMap("CMD", "prj_cheap_load");
        params.put("projectid", String.valueOf(prjId));
        queryParams.toParams(params);
        owner.data = ApiClient.post(params, new MaterialParser2());

        // The current page is recorded on the result after parsing.
        owner.data.currentPage = owner.pageIndex;
        return owner.data.rows;
    }

    @Override
    public ParseResult getSession() {

        // The message label is updated only for the first page, so later pages leave it unchanged.
        if (owner.pageIndex == 1) {
            owner.setTextOnUiThread(owner.mtvMsg, owner.data.message);
        }
        return owner.data;
    }
}
