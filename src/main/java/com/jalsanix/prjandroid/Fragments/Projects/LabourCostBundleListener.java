/*
 * Copies the query conditions from a returned bundle into the labour cost list fragment's filter
 * fields. It then gives the fragment a new data source factory, so later loads use those filters.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;

import app.callback.BundleListener;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.model.QueryParams;

public class LabourCostBundleListener implements BundleListener {

    private final ProjectLabourCostFragment fragment;

    public LabourCostBundleListener(ProjectLabourCostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {
        // A missing "q" entry gives null, and the next line then throws NullPointerException.
        fragment.queryParams = (QueryParams) bundle.getSerializable("q");
        fragment.startDate = fragment.queryParams.startDate;
        fragment.endDate = fragment.queryParams.endDate;
        fragment.keyword = fragment.queryParams.keyword;
        fragment.model = fragment.queryParams.model;
        fragment.supplierName = fragment.queryParams.supplier;
        // The old factory is replaced. LabourCostFlowRepository copies the fields set above back
        // into queryParams on every page load.
        fragment.dataSourceFactory = new FlowPageDataSourceFactory(new LabourCostFlowRepository(fragment));
    }
}
