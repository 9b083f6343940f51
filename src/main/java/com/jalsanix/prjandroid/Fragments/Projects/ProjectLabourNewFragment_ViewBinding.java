/*
 * Wires the labour-entry form of ProjectLabourNewFragment. Each layout view is looked up in
 * source, type-checked and stored on a public field of the target. Five views also get a click
 * listener that forwards to target.bindOnClick. ButterKnife's findRequiredView throws when an id
 * is absent, and castView throws when the view has the wrong class, so the layout must contain
 * every id below with the matching widget type. Clicks pass through DebouncingOnClickListener,
 * which drops further clicks until the main thread has re-enabled them after the previous one.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProjectLabourNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public ProjectLabourNewFragment_ViewBinding(final ProjectLabourNewFragment target, View source) {
    // Base-class binding runs first; everything after it binds only the labour form's own views.
    super(target, source);

    // The description string only feeds the exception message when the id is missing or the cast
    // fails, so it names the field it belongs to.
    target.mtvSName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLblSName, "field 'mtvSName'"), R.id.tvProjectLblSName, "field 'mtvSName'", TextView.class);
    target.mtvLabourType = Utils.castView(Utils.findRequiredView(source, R.id.tvLabourType, "field 'mtvLabourType'"), R.id.tvLabourType, "field 'mtvLabourType'", TextView.class);
    target.mtxbName = Utils.castView(Utils.findRequiredView(source, R.id.txbName, "field 'mtxbName'"), R.id.txbName, "field 'mtxbName'", EditText.class);
    target.mtxbCardId = Utils.castView(Utils.findRequiredView(source, R.id.txbCardId, "field 'mtxbCardId'"), R.id.txbCardId, "field 'mtxbCardId'", EditText.class);
    target.mtxbSex = Utils.castView(Utils.findRequiredView(source, R.id.txbSex, "field 'mtxbSex'"), R.id.txbSex, "field 'mtxbSex'", EditText.class);
    target.mtxbMobile = Utils.castView(Utils.findRequiredView(source, R.id.txbMobile, "field 'mtxbMobile'"), R.id.txbMobile, "field 'mtxbMobile'", EditText.class);
    target.mtxbSalaryType = Utils.castView(Utils.findRequiredView(source, R.id.txbSalaryType, "field 'mtxbSalaryType'"), R.id.txbSalaryType, "field 'mtxbSalaryType'", EditText.class);
    target.mtxbFamilyAddress = Utils.castView(Utils.findRequiredView(source, R.id.txbFamilyAddress, "field 'mtxbFamilyAddress'"), R.id.txbFamilyAddress, "field 'mtxbFamilyAddress'", EditText.class);
    target.mtxbSalary = Utils.castView(Utils.findRequiredView(source, R.id.txbSalary, "field 'mtxbSalary'"), R.id.txbSalary, "field 'mtxbSalary'", EditText.class);
    target.mtxbFood = Utils.castView(Utils.findRequiredView(source, R.id.txbFood, "field 'mtxbFood'"), R.id.txbFood, "field 'mtxbFood'", EditText.class);
    // One local is reused for each view that needs a listener, whether or not a field also keeps
    // it.
    View view;
    // Taps on the entry-date label and the leave-date label both reach the same bindOnClick. That
    // method receives the clicked view and must tell the sources apart, for example by its id.
    view = Utils.findRequiredView(source, R.id.tvDateIn, "field 'mtvDateIn' and method 'bindOnClick'");
    target.mtvDateIn = Utils.castView(view, R.id.tvDateIn, "field 'mtvDateIn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDateLeave, "field 'mtvDateLeave' and method 'bindOnClick'");
    target.mtvDateLeave = Utils.castView(view, R.id.tvDateLeave, "field 'mtvDateLeave'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindOnClick(v);
      }
    });
    target.mtxbBankName = Utils.castView(Utils.findRequiredView(source, R.id.txbBankName, "field 'mtxbBankName'"), R.id.txbBankName, "field 'mtxbBankName'", EditText.class);
    target.mtxbBankId = Utils.castView(Utils.findRequiredView(source, R.id.txbBankId, "field 'mtxbBankId'"), R.id.txbBankId, "field 'mtxbBankId'", EditText.class);
    target.mtxbRemark = Utils.castView(Utils.findRequiredView(source, R.id.txbRemark, "field 'mtxbRemark'"), R.id.txbRemark, "field 'mtxbRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSelectSupplier, "field 'mbtnSelectSupplier' and method 'bindOnClick'");
    // The supplier button is a QMUIRoundButton, so its layout entry must use that widget class or
    // castView throws.
    target.mbtnSelectSupplier = Utils.castView(view, R.id.btnSelectSupplier, "field 'mbtnSelectSupplier'", QMUIRoundButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindOnClick(v);
      }
    });
    // The save button and the labour-type button only get listeners and no field keeps them. The
    // fragment reaches them only through the View passed to bindOnClick.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'bindOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectLabourType, "method 'bindOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindOnClick(v);
      }
    });
  }
}
