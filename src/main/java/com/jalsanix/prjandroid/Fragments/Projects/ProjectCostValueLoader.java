/*
 * Fetches one page of a project's cost analysis for ProjectCostValueFragment and keeps the page
 * number and the result on that fragment. loadFlows must run before getLastResult, which reads the
 * result it stored.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import app.model.BaseModel;
import app.model.ParseResult;
import app.model.QueryParams;
import app.flow.adapter.FlowRepository;
import app.net.ApiClient;
import app.net.CostTableParser;

import java.util.HashMap;
import java.util.List;

public class ProjectCostValueLoader implements FlowRepository {
    public final ProjectCostValueFragment owner;



    public ProjectCostValueLoader(ProjectCostValueFragment fragment) {
        owner=fragment;
    }

    @Override
    public List<BaseModel> loadFlows(int page) {

        // Pages below 1 are clamped, so a request for page 0 is sent as page "1" with limit "10",
        // the value set in onCreateView.
        owner.pageIndex = page;
        if (owner.pageIndex <= 0) {
            owner.pageIndex = 1;
        }
        QueryParams p = owner.queryParams;
        p.page = owner.pageIndex;
        // 重置参数
        p.startDate=owner.dateStart;
        p.endDate=owner.dateEnd;
        int projId = owner.project.id;
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD","project_cost_value");
        params.put("projectid",String.valueOf(projId));
        params.put("dts",p.startDate);
        params.put("dte",p.endDate);
        params.put("limit",String.valueOf(p.limit));
        params.put("page",String.valueOf(p.page));
        // The result is kept on the owner so getLastResult can return it. Each page load overwrites
        // it.
        owner.data = ApiClient.post(params, new CostTableParser());
        owner.data.currentPage=owner.pageIndex;
        return owner.data.rows;
    }

    @Override
    public ParseResult getLastResult() {
        // Only the first page updates the message label, so loading later pages leaves it showing
        // page 1's message.
        if(owner.pageIndex==1){
            owner.setTextOnUiThread(owner.mtvMsg,owner.data.message);
        }
        return owner.data;
    }

}
