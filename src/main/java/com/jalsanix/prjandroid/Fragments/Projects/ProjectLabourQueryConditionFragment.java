/*
 * Filter screen where the user enters a worker name and picks a labour type; the callback given to
 * the constructor later receives the chosen filter. onCreateView inflates the layout, binds the
 * views and sets up the top bar. It then starts a load through LabourTypeLoader, handing it this
 * fragment.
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

import app.model.ParseResult;
import app.callback.BundleListener;
import app.project.listener.LabourTypeLoader;

public class ProjectLabourQueryConditionFragment extends BaseTopBarFragment {

    @BindView(R.id.txbQName) public EditText mtxbName;
    @BindView(R.id.tvLabourType) public TextView mtvLabourType;
    /**
     * Read by the labour-type picker in the binding. It is null until assigned, so it must be set
     * before that button is tapped.
     */
    public ParseResult labourTypes;
    /**
     * May be null, in which case the query button does nothing.
     */
    public BundleListener callback;

    public ProjectLabourQueryConditionFragment(BundleListener callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("筛选");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_labour_query_condition, null);
        ButterKnife.bind(this, view);

        initTopBar(false);

        //装载费用类型数据
        loadData(true, new LabourTypeLoader(this));

        return view;
    }

}
