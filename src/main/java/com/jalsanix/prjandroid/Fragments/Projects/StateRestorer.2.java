package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;

import app.model.QueryParams;
import app.callback.BundleListener;
import app.flow.adapter.FlowPositionalFactory;

/**
 * Applies filters returned from the filter screen to the list fragment.
 */
public class StateRestorer implements BundleListener {

    public final ProjectCostFragment owner;

    public StateRestorer(ProjectCostFragment projectCostFragment) {
        owner=projectCostFragment;
    }

    @Override
    public void onBundle(Bundle bl) {
        // The bundle must hold a QueryParams under "q". If it does not, qp is null and the next
        // line throws.
        owner.queryParams=(QueryParams) bl.getSerializable("q");
        QueryParams qp=owner.queryParams;
        owner.startDate=qp.startDate;
        owner.endDate=qp.endDate;
        owner.keyword=qp.keyword;
        owner.costType=qp.model;
        owner.supplier=qp.supplier;
        // Installs a new factory so the next load uses the new filters.
        owner.dataSourceFactory=new FlowPositionalFactory(new PageLoader(owner));
    }
}
