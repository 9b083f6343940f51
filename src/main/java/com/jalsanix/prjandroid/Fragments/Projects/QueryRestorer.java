/*
 * Applies the query screen's result to a ProjectMaterialFragment. It reads the QueryParams stored
 * under "q" and copies its date, keyword, model and supplier values into the fragment's filter
 * fields. It then installs a new page loader factory so that later loads use those values.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialFragment.PageLoader;

import app.model.QueryParams;
import app.callback.BundleListener;
import app.flow.adapter.FlowPageDataSourceFactory;

public class QueryRestorer implements BundleListener {
    public final ProjectMaterialFragment owner;

    public QueryRestorer(ProjectMaterialFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBundle(Bundle bundle) {
        owner.queryParams = (QueryParams) bundle.getSerializable("q");
        owner.startDateFilter = owner.queryParams.startDate;
        owner.endDateFilter = owner.queryParams.endDate;
        owner.keywordFilter = owner.queryParams.keyword;
        owner.modelFilter = owner.queryParams.model;
        owner.supplierFilter = owner.queryParams.supplier;
        owner.dataSourceFactory = new FlowPageDataSourceFactory(new PageLoader(owner));
    }
}
