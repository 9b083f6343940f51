/*
 * Links a MeAboutFragment to its inflated view: the base binding runs first, then mGroupListView
 * is looked up by id and cast to QMUIGroupListView.
 */
package com.jalsanix.prjandroid.Fragments.Me;

import android.view.View;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class MeAboutFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public MeAboutFragment_ViewBinding(MeAboutFragment target, View source) {
        super(target, source);

        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // QMUIGroupListView; either message names the field.
        target.mGroupListView = Utils.castView(Utils.findRequiredView(source, R.id.groupListView, "field 'mGroupListView'"), R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);
    }
}
