/*
 * Binds the two date labels onto a ProjectDateQueryCondition and wires its query button. A tap
 * builds a QueryParams holding only the chosen dates and passes it under "q" to the target's
 * queryCallback. It then pops the parent back stack to close the screen.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import app.model.QueryParams;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProjectDateQueryCondition_ViewBinding extends BaseTopBarFragment_ViewBinding {

  public ProjectDateQueryCondition_ViewBinding(ProjectDateQueryCondition target, View source) {
    super(target, source);

    target.mtvDateStart = Utils.castView(Utils.findRequiredView(source, R.id.txbQDateStart, "field 'mtvDateStart'"), R.id.txbQDateStart, "field 'mtvDateStart'", TextView.class);
    target.mtvDateEnd = Utils.castView(Utils.findRequiredView(source, R.id.txbQDateEnd, "field 'mtvDateEnd'"), R.id.txbQDateEnd, "field 'mtvDateEnd'", TextView.class);
    Utils.findRequiredView(source, R.id.btnQuery, "method 'DoClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Without a callback the tap is ignored and the screen stays open.
        if (target.queryCallback != null && clickedView.getId() == R.id.btnQuery) {
          QueryParams query = new QueryParams();
          // unselected dates still show the placeholder text
          if (!target.mtvDateStart.getText().equals(target.getString(R.string.project_q_select))) {
            // Only a label changed away from project_q_select is copied; otherwise the field keeps
            // its QueryParams default, and the same holds for the end date below.
            query.startDate = target.mtvDateStart.getText().toString();
          }
          if (!target.mtvDateEnd.getText().equals(target.getString(R.string.project_q_select))) {
            query.endDate = target.mtvDateEnd.getText().toString();
          }
          Bundle bundle = new Bundle();
          bundle.putSerializable("q", query);
          target.queryCallback.onBundle(bundle);
          target.getParentFragmentManager().popBackStack();
        }
      }
    });
  }
}
