/*
 * Fetches one page of a project's labour cost entries for ProjectEmployeeFragment. It stores the
 * page number and the parsed result on the fragment for getLastResult to read afterwards.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import app.model.BaseModel;
import app.model.ParseResult;
import app.model.QueryParams;
import app.flow.adapter.FlowRepository;
import app.net.ApiClient;
import app.net.PayrollParser;

import java.util.HashMap;
import java.util.List;

public class ProjectEmployeeLoader implements FlowRepository {
    public final ProjectEmployeeFragment owner;

    public ProjectEmployeeLoader(ProjectEmployeeFragment owner) {
        this.owner=owner;
    }

    @Override
    public List<BaseModel> loadFlows(int page) {
        // Page 0 or a negative page becomes 1, and that value goes both into queryParams and into
        // currentPage of the result.
        owner.pageIndex = page;
        if (owner.pageIndex <= 0) {
            owner.pageIndex = 1;
        }
        QueryParams p = owner.queryParams;
        p.page = owner.pageIndex;
        // 重置参数
        p.startDate=owner.dateStart;
        p.endDate=owner.dateEnd;
        //名称查询
        p.keyword= owner.keyword;
        p.model=owner.model;
        p.supplier=owner.supplier;
        int projId = owner.project.id;
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD","prj_emp_load");
        params.put("projectid",String.valueOf(projId));
        // Unlike the cost loader, the filter values go into the map through QueryParams.toParams
        // rather than one put per key.
        p.toParams(params);
        owner.data = ApiClient.post(params, new PayrollParser());
        owner.data.currentPage=owner.pageIndex;
        return owner.data.rows;
    }

    @Override
    public ParseResult getLastResult() {
        // Only page 1 shows the server message in mtvMsg; this must follow loadFlows, which sets
        // owner.data.
        if(owner.pageIndex==1){
            owner.setTextOnUiThread(owner.mtvMsg,owner.data.message);
        }
        return owner.data;
    }

}
