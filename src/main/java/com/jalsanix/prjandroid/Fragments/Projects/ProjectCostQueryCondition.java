/*
 * Shows the filter form for the cost list. onCreateView inflates and binds the name, model,
 * supplier and date fields, builds the top bar and gives each date label its own click listener
 * that holds this fragment. The BundleListener passed by the caller, such as the list's
 * StateRestorer, is stored in queryListener.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.callback.BundleListener;
import app.project.listener.CostQueryDateClickListener;
import app.project.listener.CostQueryDateListener;

public class ProjectCostQueryCondition extends BaseTopBarFragment {

    @BindView(R.id.txbQName)
    public EditText mtxbName;
    @BindView(R.id.txbQModel)
    public EditText mtxbModel;
    @BindView(R.id.txbQSupplier)
    public EditText mtxbSupplier;
    @BindView(R.id.txbQDateStart)
    public TextView mtvDateStart;
    @BindView(R.id.txbQDateEnd)
    public TextView mtvDateEnd;

    public BundleListener queryListener;

    public ProjectCostQueryCondition(BundleListener listener) {
        queryListener = listener;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("筛选");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_cost_query_condition, null);
        ButterKnife.bind(this, root);
        initTopBar(false);
        // The start and end dates use different listener classes, each given this fragment.
        mtvDateStart.setOnClickListener(new CostQueryDateListener(this));
        mtvDateEnd.setOnClickListener(new CostQueryDateClickListener(this));
        return root;
    }

}
