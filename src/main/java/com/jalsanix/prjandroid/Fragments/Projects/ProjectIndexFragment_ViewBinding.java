/*
 * Binds ProjectIndexFragment's one view field, the RecyclerView at rcView, after the base binding
 * has run; a layout without that id, or with another view type there, throws IllegalStateException
 * at bind time.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class ProjectIndexFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public ProjectIndexFragment_ViewBinding(ProjectIndexFragment target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rcView, "field 'mRecyclerView'"), R.id.rcView, "field 'mRecyclerView'", RecyclerView.class);
  }
}
