package com.jalsanix.prjandroid.Fragments.Projects;

import app.model.BaseModel;
import app.model.ParseResult;
import app.model.QueryParams;
import app.net.InvoiceParser;
import app.flow.adapter.FlowRepository;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.List;

/**
 * Fetches one page for ProjectCostFragment and keeps the result on that fragment so getSession can
 * return it.
 */
public class PageLoader implements FlowRepository {


    public final ProjectCostFragment owner;

    public PageLoader(ProjectCostFragment projectCostFragment) {
        owner=projectCostFragment;
    }

    // Loads one page of project costs using the current filter values
    @Override
    public List<BaseModel> loadFlows(int key) {
        owner.pageIndex=key;
        // Pages are 1-based; a key of 0 or below loads page 1.
        if (owner.pageIndex<=0) owner.pageIndex=1;
        // The owner's QueryParams object itself is changed here, not a copy.
        QueryParams params=owner.queryParams;
        params.page=owner.pageIndex;
        params.startDate=owner.startDate;
        params.endDate=owner.endDate;
        params.keyword=owner.keyword;
        params.model=owner.costType;
        params.supplier=owner.supplier;
        int projectId= owner.project.id;
        HashMap<String,String> query= new HashMap<>();
        query.put("CMD","prj_cost_load");
        query.put("projectid",String.valueOf(projectId));
        query.put("sup",params.supplier);
        query.put("k",params.keyword);
        query.put("t",params.model);
        query.put("dts",params.startDate);
        query.put("dte",params.endDate);
        query.put("limit",String.valueOf(params.limit));
        query.put("page",String.valueOf(params.page));
        // Each load replaces owner.data, so getSession must run after loadFlows.
        owner.data= ApiClient.request(query, new InvoiceParser());
        owner.data.currentPage=owner.pageIndex;
        return owner.data.rows;
    }

    @Override
    public ParseResult getSession() {
        // Only page 1 updates the message label; later pages leave it unchanged.
        if(owner.pageIndex==1) owner.setTextOnUiThread(owner.mtvMsg,owner.data.message);
        return owner.data;
    }
}
