/*
 * Binds ProjectEmployeeQueryConditionFragment's fields to its layout and routes taps on four views
 * to DoClick. The base binding runs first. The two date views are looked up once and serve both as
 * fields and as click targets. A missing id or a wrong view type throws IllegalStateException
 * while binding.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProjectEmployeeQueryConditionFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public ProjectEmployeeQueryConditionFragment_ViewBinding(final ProjectEmployeeQueryConditionFragment fragment,
      View source) {
    super(fragment, source);

    fragment.mtxbSupplier = Utils.castView(Utils.findRequiredView(source, R.id.txbQSupplier, "field 'mtxbSupplier'"), R.id.txbQSupplier, "field 'mtxbSupplier'", EditText.class);
    fragment.mtxbName = Utils.castView(Utils.findRequiredView(source, R.id.txbQName, "field 'mtxbName'"), R.id.txbQName, "field 'mtxbName'", EditText.class);
    View view;
    // The same view is stored in mtvDateStart and given the listener, so tapping the date label
    // itself opens the picker.
    view = Utils.findRequiredView(source, R.id.txbQDateStart, "field 'mtvDateStart' and method 'DoClick'");
    fragment.mtvDateStart = Utils.castView(view, R.id.txbQDateStart, "field 'mtvDateStart'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.DoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txbQDateEnd, "field 'mtvDateEnd' and method 'DoClick'");
    fragment.mtvDateEnd = Utils.castView(view, R.id.txbQDateEnd, "field 'mtvDateEnd'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.DoClick(v);
      }
    });
    // mtvLabourType is bound as a field only and gets no listener; the type is chosen through
    // btnSelectLabourType.
    fragment.mtvLabourType = Utils.castView(Utils.findRequiredView(source, R.id.tvLabourType, "field 'mtvLabourType'"), R.id.tvLabourType, "field 'mtvLabourType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'DoClick'");
    // Like every listener here it debounces, so a quick double tap on query reaches DoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.DoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectLabourType, "method 'DoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.DoClick(v);
      }
    });
  }
}
