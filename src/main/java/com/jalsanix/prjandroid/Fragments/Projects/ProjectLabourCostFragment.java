/*
 * Shows a paged list of labour cost records for one project, with an overflow button in the top
 * bar. Tapping a row opens a detail dialog, onQuery pushes a query screen, and onAddEntry pushes
 * the entry form. onCreateView creates a fresh QueryParams with a page size of 10 before initList.
 * LabourCostFlowRepository fills that QueryParams from the public filter fields on each load and
 * stores the result in data. LabourCostBundleListener overwrites those fields and the data source
 * factory when a query comes back.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;
import com.jalsanix.prjandroid.R;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import androidx.fragment.app.FragmentActivity;

import app.util.EditTextUtils;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.holder.project.LabourCostHolder;
import app.model.BaseModel;
import app.model.Permission;
import app.model.LabourRecord;
import app.model.ProjectNode;
import app.model.QueryParams;
import app.project.listener.ProjectLabourCostMenuClick;

import java.util.Objects;

public class ProjectLabourCostFragment extends BaseTopBarPageFragment {

    @BindView(R.id.tvMsg)
    public TextView mtvMsg;

    /**
     * Filter values start empty. They outlive queryParams, because each load copies them into it.
     */
    public String model = "", supplierName = "", startDate = "", endDate = "", keyword = "";
    public final ProjectNode project;
    public QueryParams queryParams;
    public QMUIPopup popup;

    @Override
    public void onPrepareAdapter() {
        adapter.listener = new FlowItemDelegate() {

            @Override
            public void onItemClick(BaseModel item) {
                // Throws ClassCastException if a list item is not a LabourRecord.
                final ProjectLabourCostDetailFragment detailFragment = new ProjectLabourCostDetailFragment((LabourRecord) item);
                detailFragment.show(getParentFragmentManager(), null);
            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View view = EditTextUtils.inflate(parent, R.layout.project_labour_cost_list_item, parent, false);
                return new LabourCostHolder(view);
            }
        };
    }

    public ProjectLabourCostFragment(ProjectNode project, Permission permission) {
        this.project = project;
    }


    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("劳务分包费");
        View button = mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow, R.id.topbar_right_change_button);
        button.setOnClickListener(new ProjectLabourCostMenuClick(this));
    }

    @Override
    public void onCreateDataSource() {
        dataSourceFactory = new FlowPageDataSourceFactory(new LabourCostFlowRepository(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_labour_cost, null);
        ButterKnife.bind(this, view);
        initTopBar(true);
        // Created before initList because the repository writes into queryParams on every load. A
        // recreated view gets new params with limit 10, but the filter fields above are kept.
        queryParams = new QueryParams();
        queryParams.limit = 10;
        initList();

        return view;
    }

    @Override
    public void onQuery(){
        // The listener writes the chosen conditions and a new data source factory back into this
        // fragment.
        pushChildFragment(new ProjectQueryConditionFragment(new LabourCostBundleListener(this)));
    }

    @Override
    public void onAddEntry() {
        pushChildFragment(new ProjectLabourCostNewFragment(project));
    }

    // Pops this fragment off the activity's back stack.
    @Override
    public void goBack() {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException if the fragment is no longer attached to an activity.
        Objects.requireNonNull(activity);
        activity.getSupportFragmentManager().popBackStack();
    }
}
