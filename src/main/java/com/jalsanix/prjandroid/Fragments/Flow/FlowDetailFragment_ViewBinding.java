/*
 * Binds the flow detail layout to FlowDetailFragment. After the base binding has bound the shared
 * top bar, each required view is looked up in source and stored on the fragment, and four buttons
 * get one shared listener that passes their taps to target.onClick. The quoted strings name the
 * field or method in the error that ButterKnife's Utils raises when a view is missing.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlowDetailFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowDetailFragment_ViewBinding(final FlowDetailFragment target, View source) {
    super(target, source);

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitle'", TextView.class);
    target.mFlowDefName = Utils.findRequiredViewAsType(source, R.id.tvFlowDefName, "field 'mFlowDefName'", TextView.class);
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.tvFlowDeptName, "field 'mDeptName'", TextView.class);
    target.mMoneys = Utils.findRequiredViewAsType(source, R.id.tvMoneys, "field 'mMoneys'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.tvFlowCode, "field 'mCode'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tvFlowDate, "field 'mDate'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mDescription'", TextView.class);
    target.mHistory = Utils.findRequiredViewAsType(source, R.id.lyHistory, "field 'mHistory'", LinearLayout.class);
    target.mBtnOk = Utils.findRequiredView(source, R.id.btnOk, "field 'mBtnOk' and method 'onClick'");
    target.mBtnNo = Utils.findRequiredView(source, R.id.btnNo, "field 'mBtnNo' and method 'onClick'");
    // A DebouncingOnClickListener lets one tap through and ignores the rest until a main-looper
    // post enables clicks again, so two quick taps on any of these buttons reach onClick once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // btnShow and btnAtts have no field on the fragment; only their taps are bound.
    Utils.findRequiredView(source, R.id.btnShow, "method 'onClick'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.btnAtts, "method 'onClick'").setOnClickListener(click);
    target.mBtnOk.setOnClickListener(click);
    target.mBtnNo.setOnClickListener(click);
  }
}
