/*
 * Date range filter screen: two labels open date pickers, and the query button, wired in its view
 * binding, sends the chosen range back through queryCallback. The callback is fixed at
 * construction, so each screen reports to the one listener it was created with.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.callback.BundleListener;
import app.project.listener.ConditionDateClick;
import app.project.listener.ConditionDatePickClick;

public class ProjectDateQueryCondition extends BaseTopBarFragment{


    public BundleListener queryCallback;


    public ProjectDateQueryCondition(BundleListener queryCallback){
        this.queryCallback=queryCallback;
    }

    @BindView(R.id.txbQDateStart)
    public TextView mtvDateStart;
    @BindView(R.id.txbQDateEnd)
    public TextView mtvDateEnd;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("筛选");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_project_date_query_condition, null);
        ButterKnife.bind(this, root);
        initTopBar(false);
        // Listeners are attached only after ButterKnife.bind, since the two label fields are null
        // until then; the start and end labels use different click handler classes.
        mtvDateStart.setOnClickListener(new ConditionDateClick(this));
        mtvDateEnd.setOnClickListener(new ConditionDatePickClick(this));
        return root;
    }


}
