/*
 * Shows a filter form for project records, with supplier, name, model and a start and end date.
 * The date labels open pickers through listeners that receive this fragment. The view binding
 * collects the entered values and returns them through the callback given at construction.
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
import app.project.listener.QueryConditionDateClickListener;
import app.project.listener.QueryConditionDateListener;

public class ProjectQueryConditionFragment  extends BaseTopBarFragment {
    /**
     * The callback is stored unchecked; a null one makes the query button do nothing.
     */
    public ProjectQueryConditionFragment(BundleListener callback) {
        resultCallback = callback;
    }
    /**
     * Assigned by the view binding, not by annotations.
     */
    public EditText mtxbName,mtxbSupplier, mtxbModel;
    public TextView mtvDateStart,mtvDateEnd;
    public BundleListener resultCallback;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("筛选");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_query_condition, null);
        ButterKnife.bind(this,view);
        // The boolean argument to initTopBar is false here.
        initTopBar(false);
        // The listeners are set after bind because the date fields are null until then.
        mtvDateStart.setOnClickListener(new QueryConditionDateListener(this));
        mtvDateEnd.setOnClickListener(new QueryConditionDateClickListener(this));
        return view;
    }
}
