/*
 * Binds the filter form's inputs and turns a query click into a QueryParams result. The supplier,
 * name and model texts are copied as typed. A date is copied only when its label no longer shows
 * the placeholder text. The result goes to the fragment's callback in a Bundle, and then the form
 * is popped off the back stack.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.model.QueryParams;

public class ProjectQueryConditionFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public ProjectQueryConditionFragment_ViewBinding(ProjectQueryConditionFragment fragment, View source) {
        super(fragment, source);
        fragment.mtxbSupplier = Utils.castView(Utils.findRequiredView(source, R.id.txbQSupplier, "field 'mtxbSupplier'"), R.id.txbQSupplier, "field 'mtxbSupplier'", EditText.class);
        fragment.mtxbName = Utils.castView(Utils.findRequiredView(source, R.id.txbQName, "field 'mtxbName'"), R.id.txbQName, "field 'mtxbName'", EditText.class);
        fragment.mtxbModel = Utils.castView(Utils.findRequiredView(source, R.id.txbQModel, "field 'mtxbModel'"), R.id.txbQModel, "field 'mtxbModel'", EditText.class);
        fragment.mtvDateStart = Utils.castView(Utils.findRequiredView(source, R.id.txbQDateStart, "field 'mtvDateStart'"), R.id.txbQDateStart, "field 'mtvDateStart'", TextView.class);
        fragment.mtvDateEnd = Utils.castView(Utils.findRequiredView(source, R.id.txbQDateEnd, "field 'mtvDateEnd'"), R.id.txbQDateEnd, "field 'mtvDateEnd'", TextView.class);

        View view;
        // One required button; its click is debounced against rapid repeats.
        view = Utils.findRequiredView(source, R.id.btnQuery, "method 'DoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // With no callback the click does nothing, and the form stays open.
                if(fragment.resultCallback!=null){
                    QueryParams p = new QueryParams();
                    // Empty text boxes yield empty strings, not nulls.
                    p.supplier = fragment.mtxbSupplier.getText().toString();
                    p.keyword = fragment.mtxbName.getText().toString();
                    p.model = fragment.mtxbModel.getText().toString();
                    // A label still showing the project_q_select text means no date was picked, so
                    // startDate keeps the QueryParams default.
                    if(!fragment.mtvDateStart.getText().equals(fragment.getString(R.string.project_q_select))){
                        p.startDate = fragment.mtvDateStart.getText().toString();
                    }
                    if(!fragment.mtvDateEnd.getText().equals(fragment.getString(R.string.project_q_select))){
                        p.endDate = fragment.mtvDateEnd.getText().toString();
                    }
                    Log.d("ProjectQueryCondition", "dts="+ p.startDate +",dte="+ p.endDate);
                    Bundle bundle = new Bundle();
                    // The receiver must read the same key, "q", to get the parameters back.
                    bundle.putSerializable("q", p);
                    fragment.resultCallback.onBundle(bundle);
                    // Pops after the callback returns, so the caller has the parameters before
                    // this form closes.
                    fragment.getParentFragmentManager().popBackStack();
                }
            }
        });

    }
}
