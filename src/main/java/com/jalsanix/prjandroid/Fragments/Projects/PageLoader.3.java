package com.jalsanix.prjandroid.Fragments.Projects;

import app.model.BaseModel;
import app.model.ParseResult;
import app.net.PurchaseParser;
import app.flow.adapter.FlowRepository;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.List;

/**
 * Loads one page of project materials and keeps the latest response in owner.data.
 */
public class PageLoader implements FlowRepository {
    public final ProjectMaterialFragment owner;

    public PageLoader(ProjectMaterialFragment owner) {
        this.owner = owner;
    }

    @Override
    public ParseResult getSession() {
        // The message label is set only for page 1, so later pages leave it unchanged.
        if (owner.pageIndex == 1) {
            owner.setTextOnUiThread(owner.mtvMsg, owner.data.message);
        }
        return owner.data;
    }

    @Override
    public List<BaseModel> loadFlows(int page) {
        owner.pageIndex = page;
        // Pages are 1-based. A request for page 0 or a negative page loads page 1.
        if (page <= 0) {
            owner.pageIndex = 1;
        }
        owner.queryParams.page = owner.pageIndex;
        // QueryRestorer reads these fields back in the same pairing, so change both together.
        owner.queryParams.startDate = owner.queryName;
        owner.queryParams.endDate = owner.queryModel;
        owner.queryParams.keyword = owner.querySupplier;
        owner.queryParams.model = owner.queryCatalog;
        owner.queryParams.supplier = owner.queryTicketType;
        HashMap map = new HashMap();
        map.put("CMD", "prj_mat_load");
        map.put("t", String.valueOf(owner.type));
        map.put("projectid", String.valueOf(owner.project.id));
        owner.queryParams.applyTo(map);
        owner.data = ApiClient.post(map, new PurchaseParser());
        owner.data.currentPage = owner.pageIndex;
        return owner.data.rows;
    }
}
