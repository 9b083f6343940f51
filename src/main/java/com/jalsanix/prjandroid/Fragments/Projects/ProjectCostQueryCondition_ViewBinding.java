/*
 * Binds the query form's three text fields and two date labels onto a ProjectCostQueryCondition
 * and wires its query button. A tap on the button reads the fields into a new QueryParams and
 * hands it to the target's queryListener inside a Bundle under the key "q". It then pops the
 * parent fragment manager's back stack so the form closes. The listener is called before the form
 * leaves the screen, while its views are still readable.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import app.model.QueryParams;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProjectCostQueryCondition_ViewBinding extends BaseTopBarFragment_ViewBinding {

  public ProjectCostQueryCondition_ViewBinding(ProjectCostQueryCondition target, View source) {
    super(target, source);

    // Each lookup is a required one, so a layout lacking any of these ids fails here rather than
    // leaving a null field.
    target.mtxbSupplier = Utils.castView(Utils.findRequiredView(source, R.id.txbQSupplier, "field 'mtxbSupplier'"), R.id.txbQSupplier, "field 'mtxbSupplier'", EditText.class);
    target.mtxbName = Utils.castView(Utils.findRequiredView(source, R.id.txbQName, "field 'mtxbName'"), R.id.txbQName, "field 'mtxbName'", EditText.class);
    target.mtxbModel = Utils.castView(Utils.findRequiredView(source, R.id.txbQModel, "field 'mtxbModel'"), R.id.txbQModel, "field 'mtxbModel'", EditText.class);
    target.mtvDateStart = Utils.castView(Utils.findRequiredView(source, R.id.txbQDateStart, "field 'mtvDateStart'"), R.id.txbQDateStart, "field 'mtvDateStart'", TextView.class);
    target.mtvDateEnd = Utils.castView(Utils.findRequiredView(source, R.id.txbQDateEnd, "field 'mtvDateEnd'"), R.id.txbQDateEnd, "field 'mtvDateEnd'", TextView.class);
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap does
    // not deliver two queries.
    Utils.findRequiredView(source, R.id.btnQuery, "method 'DoClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // With no listener set, the tap does nothing and the form stays open.
        if (target.queryListener != null) {
          if (clickedView.getId() == R.id.btnQuery) {
            QueryParams query = new QueryParams();
            query.supplier = target.mtxbSupplier.getText().toString();
            query.keyword = target.mtxbName.getText().toString();
            query.model = target.mtxbModel.getText().toString();
            // unselected dates still show the placeholder text
            if (!target.mtvDateStart.getText().equals(target.getString(R.string.project_q_select))) {
              query.startDate = target.mtvDateStart.getText().toString();
            }
            if (!target.mtvDateEnd.getText().equals(target.getString(R.string.project_q_select))) {
              query.endDate = target.mtvDateEnd.getText().toString();
            }
            Log.d("ProjectCostQueryCondition", "dts=" + query.startDate + ",dte=" + query.endDate);
            Bundle bundle = new Bundle();
            bundle.putSerializable("q", query);
            target.queryListener.onBundle(bundle);
            target.getParentFragmentManager().popBackStack();
          }
        }
      }
    });
  }
}
