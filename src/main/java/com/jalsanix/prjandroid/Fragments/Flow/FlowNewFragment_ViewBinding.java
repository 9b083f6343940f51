package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import e.b.b;
import e.b.c_2;

public class FlowNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowNewFragment_ViewBinding(FlowNewFragment target, View source) {
    // The base class binding runs first so that the top bar fields are set before this fragment's
    // own views.
    super(target, source);

    target.mTitle = c_2.a(c_2.b(source, R.id.txbTitle, "field 'mTitle'"), R.id.txbTitle, "field 'mTitle'", EditText.class);
    target.mMoneys = c_2.a(c_2.b(source, R.id.txbMoneys, "field 'mMoneys'"), R.id.txbMoneys, "field 'mMoneys'", EditText.class);
    target.mText = c_2.a(c_2.b(source, R.id.txbText, "field 'mText'"), R.id.txbText, "field 'mText'", EditText.class);
    target.mListView = c_2.a(c_2.b(source, R.id.lvList, "field 'mListView'"), R.id.lvList, "field 'mListView'", ListView.class);
    target.mGridView = c_2.a(c_2.b(source, R.id.gdView, "field 'mGridView'"), R.id.gdView, "field 'mGridView'", GridView.class);
    View view;
    view = c_2.b(source, R.id.btnSave, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick();
      }
    });
  }
}
