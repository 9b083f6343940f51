/*
 * Receives the date range chosen in ProjectDateQueryCondition and applies it to
 * ProjectCostValueFragment. It replaces the fragment's queryParams, stores both dates and shows
 * them in the message label: a start S and an end E appear as "S~E". It then replaces the data
 * source factory with one around a new loader, which reads these dates on its next load.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.util.Log;

import app.model.QueryParams;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.callback.BundleListener;

public class ProjectCostValueQueryListener implements BundleListener {
    public final ProjectCostValueFragment owner;

    public ProjectCostValueQueryListener(ProjectCostValueFragment fragment){
        owner=fragment;
    }
    @Override
    public void onBundle(Bundle bundle) {
        //查询结果
        QueryParams query=(QueryParams)bundle.getSerializable("q");
        owner.queryParams=query;

        owner.dateStart=query.startDate;
        owner.dateEnd=query.endDate;
        String qDate=String.format("%s~%s",owner.dateStart,owner.dateEnd);
        Log.d("ProjectCostValueFragment","date:" + qDate);
        // 重置日期
        owner.mtvMsg.setText(qDate);
        //重置查询条件
        owner.dataSourceFactory=new FlowPageDataSourceFactory(new ProjectCostValueLoader(owner));

    }
}
