/*
 * Binds the keyword field and wires btnQuery. A click puts the field's text under "key" in a new
 * Bundle, hands it to the fragment's listener and then pops the parent fragment manager's back
 * stack.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlowQueryConditionFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowQueryConditionFragment_ViewBinding(final FlowQueryConditionFragment target,
      View source) {
    super(target, source);

    target.mTxbKey = Utils.castView(Utils.findRequiredView(source, R.id.txbKey, "field 'mTxbKey'"), R.id.txbKey, "field 'mTxbKey'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'DoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // With no listener the click neither reports the key nor closes the screen.
        if (target.listener != null) {
          Bundle bundle = new Bundle();
          bundle.putString("key", target.mTxbKey.getText().toString());
          target.listener.onBundle(bundle);
          //返回
          target.getParentFragmentManager().popBackStack();
        }
      }
    });
  }
}
