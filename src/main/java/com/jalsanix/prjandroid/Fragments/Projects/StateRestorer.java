package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;

import app.model.QueryParams;
import app.callback.BundleListener;
import app.flow.adapter.FlowPositionalFactory;

/**
 * Applies a query returned by the condition dialog to the owner fragment.
 */
public class StateRestorer implements BundleListener {
    private final ProjectCheapFragment owner;

    public StateRestorer(ProjectCheapFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onBundle(Bundle bundle) {

        // The bundle must hold a QueryParams under "q". The field mapping here mirrors the one
        // PageLoader uses, so a round trip keeps every filter.
        owner.queryParams = (QueryParams) bundle.getSerializable("q");
        owner.filterName = owner.queryParams.startDate;
        owner.filterDate = owner.queryParams.endDate;
        owner.filterOperator = owner.queryParams.keyword;
        owner.filterModel = owner.queryParams.model;
        owner.filterSupplier = owner.queryParams.supplier;

        // A new factory makes the next list load run with the restored filters.
        owner.dataSourceFactory = new FlowPositionalFactory(new PageLoader(owner));
    }
}
