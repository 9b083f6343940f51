/*
 * Binds the list and remark field of FlowExecNOFragment and wires its save button. The button
 * finds the selected option, turns its index into a 1-based choice, and runs FlowExecNoTask on a
 * new thread with that choice and the remark.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.flow.pick.FlowExecNoTask;

public class FlowExecNOFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowExecNOFragment_ViewBinding(final FlowExecNOFragment target, View source) {
    super(target, source);

    target.mList = Utils.castView(Utils.findRequiredView(source, R.id.lvList, "field 'mList'"), R.id.lvList, "field 'mList'", ListView.class);
    target.mRemark = Utils.castView(Utils.findRequiredView(source, R.id.txbText, "field 'mRemark'"), R.id.txbText, "field 'mRemark'", EditText.class);
    Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // the last selected option wins
        int selected = -1;
        for (int index = 0; index < target.options.size(); index++) {
          if (target.options.get(index).selected) {
            selected = index;
          }
        }
        // If no item is selected, selected stays -1, so only a toast shows and nothing is sent.
        if (selected == -1) {
          target.showToast("请选择审批回退选项!");
        } else {
          // Index 2, the third option, becomes 3 here.
          selected++;
          String remark = target.mRemark.getText().toString();
          // The remark is read on the main thread, and the task then runs off it on its own
          // thread.
          new Thread(new FlowExecNoTask(target, selected, remark)).start();
        }
      }
    });
  }
}
