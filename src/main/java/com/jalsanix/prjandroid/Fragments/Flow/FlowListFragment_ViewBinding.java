/*
 * Binds the RecyclerView with id rcView into FlowListFragment after the base bindings.
 * findRequiredView fails when the view is absent, and castView fails when it is not a
 * RecyclerView.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class FlowListFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowListFragment_ViewBinding(FlowListFragment target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rcView, "field 'mRecyclerView'"), R.id.rcView, "field 'mRecyclerView'", RecyclerView.class);
  }
}
