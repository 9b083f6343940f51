/*
 * Builds and sends the labour cost load request for the fragment's project, using the fragment as
 * shared state for both input and output. The filter fields and page come from the fragment, and
 * the parsed result is written back to it for the paging adapter to read.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import app.flow.adapter.FlowRepository;
import app.model.BaseModel;
import app.model.ParseResult;
import app.net.LabourParser;
import app.net.ApiClient;
import app.util.EditTextUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Loads one page of labour cost records for the fragment's project and stores the parsed result on
 * the fragment for getLastResult.
 */
public class LabourCostFlowRepository implements FlowRepository {

    private final ProjectLabourCostFragment fragment;

    public LabourCostFlowRepository(ProjectLabourCostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<BaseModel> loadFlows(int page) {
        fragment.pageIndex = page;
        // A page of 0 or below, such as -3, is requested as page 1.
        if (fragment.pageIndex <= 0) fragment.pageIndex = 1;

        // The fragment's public filter fields win over whatever queryParams held, so edits from
        // the query screen reach every request.
        fragment.queryParams.page = fragment.pageIndex;
        fragment.queryParams.startDate = fragment.startDate;
        fragment.queryParams.endDate = fragment.endDate;
        fragment.queryParams.keyword = fragment.keyword;
        fragment.queryParams.model = fragment.model;
        fragment.queryParams.supplier = fragment.supplierName;

        final int projectId = fragment.project.id;
        final HashMap<String, String> params = EditTextUtils.buildParams("CMD", "prj_labour_cost_load");
        params.put("projectid", String.valueOf(projectId));
        fragment.queryParams.toParams(params);

        // fragment.data is replaced on each load and is what getLastResult returns. currentPage is
        // set to the page actually sent.
        fragment.data = ApiClient.request(params, new LabourParser());
        fragment.data.currentPage = fragment.pageIndex;
        return fragment.data.rows;
    }

    @Override
    public ParseResult getLastResult() {
        // The server message goes to the label only when the most recent load was page 1. Later
        // pages leave it as it is.
        if (fragment.pageIndex == 1) {
            fragment.setTextOnUiThread(fragment.mtvMsg, fragment.data.message);
        }
        return fragment.data;
    }
}
