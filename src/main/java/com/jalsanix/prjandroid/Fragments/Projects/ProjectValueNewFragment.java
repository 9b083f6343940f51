package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.model.DailyReport;

/**
 * Entry form for a construction output value of one daily log.
 */
public class ProjectValueNewFragment extends BaseTopBarFragment {
    public ProjectValueNewFragment(DailyReport log) {
        this.log = log;
    }

    /**
     * final: the form always works on the log it was created with.
     */
    public final DailyReport log;

    /**
     * These fields are bound by ButterKnife in onCreateView and are null before that.
     */
    public EditText mtxbRemark,mtxbName,mtxbUnit,mtxbFormula,mtxbAmount;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("施工产值填报");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_value_new, null);
        ButterKnife.bind(this,view);
        initTopBar(true);
        return view;
    }
}
