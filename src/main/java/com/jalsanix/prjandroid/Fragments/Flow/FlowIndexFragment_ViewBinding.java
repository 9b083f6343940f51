package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import e.b.c_2;

/**
 * Binds groupListView to mGroupListView after the base bindings. onCreateView adds rows to it, so
 * it must be non-null.
 */
public class FlowIndexFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowIndexFragment_ViewBinding(FlowIndexFragment target, View source) {
    super(target, source);

    target.mGroupListView = c_2.a(c_2.b(source, R.id.groupListView, "field 'mGroupListView'"), R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);
  }
}
