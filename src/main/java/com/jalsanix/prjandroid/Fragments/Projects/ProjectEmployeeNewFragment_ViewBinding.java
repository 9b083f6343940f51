/*
 * Connects ProjectEmployeeNewFragment's label and input fields to the views of its inflated
 * layout, and sends taps on the labour-select and save buttons to its bindOnClick method. The base
 * binding runs first. Then twelve view fields are filled and the two click listeners are attached,
 * all once, in the constructor. Every lookup is required, so a layout lacking one of these ids
 * fails here rather than later with a null field.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProjectEmployeeNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  /**
   * The fragment parameter is final because the anonymous click listeners below read it when a tap
   * arrives.
   */
  public ProjectEmployeeNewFragment_ViewBinding(final ProjectEmployeeNewFragment fragment,
      View source) {
    // The parent binding binds the top-bar part of the fragment before any field of this screen is
    // touched.
    super(fragment, source);

    // findRequiredView throws IllegalStateException, with the quoted field description in its
    // message, when source has no view with this id; castView throws the same way when the view is
    // not a TextView.
    fragment.mtvSupplier = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSName, "field 'mtvSupplier'"), R.id.tvProjectLblSName, "field 'mtvSupplier'", TextView.class);
    fragment.mtvLabourType = Utils.castView(Utils.findRequiredView(source, R.id.tvLabourType, "field 'mtvLabourType'"), R.id.tvLabourType, "field 'mtvLabourType'", TextView.class);
    fragment.mtvName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblName, "field 'mtvName'"), R.id.tvProjectLblName, "field 'mtvName'", TextView.class);
    fragment.mtvCardId = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblCardId, "field 'mtvCardId'"), R.id.tvProjectLblCardId, "field 'mtvCardId'", TextView.class);
    fragment.mtvSex = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSex, "field 'mtvSex'"), R.id.tvProjectLblSex, "field 'mtvSex'", TextView.class);
    fragment.mtvMobile = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblMobile, "field 'mtvMobile'"), R.id.tvProjectLblMobile, "field 'mtvMobile'", TextView.class);
    fragment.mtvSType = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSType, "field 'mtvSType'"), R.id.tvProjectLblSType, "field 'mtvSType'", TextView.class);
    fragment.mtvFood = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblFood, "field 'mtvFood'"), R.id.tvProjectLblFood, "field 'mtvFood'", TextView.class);
    // mtxbOther and mtxbRemark are cast to EditText, so these two ids must be editable fields in
    // the layout.
    fragment.mtxbOther = Utils.castView(Utils.findRequiredView(source, R.id.txbOther, "field 'mtxbOther'"), R.id.txbOther, "field 'mtxbOther'", EditText.class);
    fragment.mtvSalary = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSalary, "field 'mtvSalary'"), R.id.tvProjectLblSalary, "field 'mtvSalary'", TextView.class);
    fragment.mtvTMoneys = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'"), R.id.tvProjectLblTMoneys, "field 'mtvTMoneys'", TextView.class);
    fragment.mtxbRemark = Utils.castView(Utils.findRequiredView(source, R.id.txbRemark, "field 'mtxbRemark'"), R.id.txbRemark, "field 'mtxbRemark'", EditText.class);
    // One local is reused for both buttons; each button still keeps its own listener, since a new
    // one is made per call.
    View view;
    view = Utils.findRequiredView(source, R.id.btnSelectLabour, "method 'bindOnClick'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap reaches bindOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.bindOnClick(v);
      }
    });
    // The save button shares bindOnClick with the select button, and the tapped view is passed on
    // unchanged.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'bindOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.bindOnClick(v);
      }
    });
  }
}
