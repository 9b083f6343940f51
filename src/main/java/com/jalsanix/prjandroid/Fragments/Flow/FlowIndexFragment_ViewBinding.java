/*
 * Binds the group list view of FlowIndexFragment after the base bindings. findRequiredView fails
 * if the layout lacks groupListView, and castView fails if the view is not a QMUIGroupListView.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class FlowIndexFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowIndexFragment_ViewBinding(FlowIndexFragment target, View source) {
    super(target, source);

    target.mGroupListView = Utils.castView(Utils.findRequiredView(source, R.id.groupListView, "field 'mGroupListView'"), R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);
  }
}
