/*
 * Wires FlowNewFragment to its inflated layout: each of the five views is looked up by id,
 * required to exist and cast to its widget type. A click on btnSave is routed to onClick. The
 * top-bar views are bound by the parent constructor.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlowNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowNewFragment_ViewBinding(FlowNewFragment target, View source) {
    super(target, source);

    // findRequiredView throws when the id is absent from the layout, so a missing view fails at
    // bind time instead of leaving the field null.
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.txbTitle, "field 'mTitle'"), R.id.txbTitle, "field 'mTitle'", EditText.class);
    target.mMoneys = Utils.castView(Utils.findRequiredView(source, R.id.txbMoneys, "field 'mMoneys'"), R.id.txbMoneys, "field 'mMoneys'", EditText.class);
    target.mText = Utils.castView(Utils.findRequiredView(source, R.id.txbText, "field 'mText'"), R.id.txbText, "field 'mText'", EditText.class);
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.lvList, "field 'mListView'"), R.id.lvList, "field 'mListView'", ListView.class);
    target.mGridView = Utils.castView(Utils.findRequiredView(source, R.id.gdView, "field 'mGridView'"), R.id.gdView, "field 'mGridView'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    // The debouncing listener drops a second click that arrives before the first is handled, which
    // keeps a quick double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }
}
