package com.jalsanix.prjandroid.Fragments.Flow;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import e.b.b;
import e.b.c_2;

public class FlowQueryConditionFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowQueryConditionFragment_ViewBinding(final FlowQueryConditionFragment target,
      View source) {
    super(target, source);

    target.mTxbKey = c_2.a(c_2.b(source, R.id.txbKey, "field 'mTxbKey'"), R.id.txbKey, "field 'mTxbKey'", EditText.class);
    View view;
    view = c_2.b(source, R.id.btnQuery, "method 'DoClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Without a listener the tap does nothing and the screen stays open.
        if (target.listener != null) {
          Bundle bundle = new Bundle();
          bundle.putString("key", target.mTxbKey.getText().toString());
          target.listener.onBundle(bundle);
          //返回
          target.t_2.W();
        }
      }
    });
  }
}
