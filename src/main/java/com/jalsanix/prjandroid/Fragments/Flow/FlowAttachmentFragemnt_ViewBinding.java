/*
 * Binds mList from R.id.lvList after the base top-bar binding; findRequiredViewAsType throws if
 * the view is missing or is not a ListView.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.view.View;
import android.widget.ListView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class FlowAttachmentFragemnt_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public FlowAttachmentFragemnt_ViewBinding(FlowAttachmentFragemnt target, View source) {
    super(target, source);

    target.mList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'mList'", ListView.class);
  }
}
