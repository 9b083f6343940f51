package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import e.b.b;
import e.b.c_2;

import app.model.QueryParams;

/**
 * Binds the filter fields and turns a query press into a QueryParams delivered to the callback.
 */
public class ProjectQueryConditionFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public ProjectQueryConditionFragment_ViewBinding(ProjectQueryConditionFragment fragment, View source) {
        super(fragment, source);
        fragment.mtxbSupplier = c_2.a(c_2.b(source, R.id.txbQSupplier, "field 'mtxbSupplier'"), R.id.txbQSupplier, "field 'mtxbSupplier'", EditText.class);
        fragment.mtxbName = c_2.a(c_2.b(source, R.id.txbQName, "field 'mtxbName'"), R.id.txbQName, "field 'mtxbName'", EditText.class);
        fragment.mtxbModel = c_2.a(c_2.b(source, R.id.txbQModel, "field 'mtxbModel'"), R.id.txbQModel, "field 'mtxbModel'", EditText.class);
        fragment.mtvDateStart = c_2.a(c_2.b(source, R.id.txbQDateStart, "field 'mtvDateStart'"), R.id.txbQDateStart, "field 'mtvDateStart'", TextView.class);
        fragment.mtvDateEnd = c_2.a(c_2.b(source, R.id.txbQDateEnd, "field 'mtvDateEnd'"), R.id.txbQDateEnd, "field 'mtvDateEnd'", TextView.class);

        View view;
        view = c_2.b(source, R.id.btnQuery, "method 'DoClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                // With no callback the press is ignored and the fragment stays open.
                if(fragment.resultCallback!=null){
                    QueryParams p = new QueryParams();
                    // Text fields are copied as typed, empty strings included. Only the two dates
                    // can be left unset.
                    p.supplier = fragment.mtxbSupplier.getText().toString();
                    p.keyword = fragment.mtxbName.getText().toString();
                    p.model = fragment.mtxbModel.getText().toString();
                    // A label still showing the project_q_select text counts as no date picked, so
                    // startDate keeps its QueryParams default.
                    if(!fragment.mtvDateStart.getText().equals(fragment.G(R.string.project_q_select))){
                        p.startDate = fragment.mtvDateStart.getText().toString();
                    }
                    if(!fragment.mtvDateEnd.getText().equals(fragment.G(R.string.project_q_select))){
                        p.endDate = fragment.mtvDateEnd.getText().toString();
                    }
                    Log.d("ProjectQueryCondition", "dts="+ p.startDate +",dte="+ p.endDate);
                    Bundle bundle = new Bundle();
                    // Receivers must read the params under the key "q".
                    bundle.putSerializable("q", p);
                    fragment.resultCallback.onBundle(bundle);
                    // Runs only after the result has been handed to the callback.
                    fragment.t_2.W();
                }
            }
        });

    }
}
