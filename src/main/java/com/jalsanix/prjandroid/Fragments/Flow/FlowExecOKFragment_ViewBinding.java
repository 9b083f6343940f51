/*
 * Binds the remark field and next-step label of FlowExecOKFragment and wires its save button. The
 * button reads the remark text and starts FlowExecOkTask on a new thread with the fragment and
 * that text.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.flow.pick.FlowExecOkTask;

public class FlowExecOKFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowExecOKFragment_ViewBinding(final FlowExecOKFragment target, View source) {
    super(target, source);

    target.mRemark = Utils.castView(Utils.findRequiredView(source, R.id.txbText, "field 'mRemark'"), R.id.txbText, "field 'mRemark'", EditText.class);
    target.mFlowImport = Utils.castView(Utils.findRequiredView(source, R.id.tvFlowImport, "field 'mFlowImport'"), R.id.tvFlowImport, "field 'mFlowImport'", TextView.class);
    Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        String text = target.mRemark.getText().toString();
        // The text is read here on the main thread before the background thread starts, and an
        // empty remark is passed as is.
        new Thread(new FlowExecOkTask(target, text)).start();
      }
    });
  }
}
