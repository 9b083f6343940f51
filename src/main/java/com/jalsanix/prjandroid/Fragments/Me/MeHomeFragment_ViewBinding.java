/*
 * Links a MeHomeFragment to its view: the base binding runs first, then the required groupListView
 * is found and cast to QMUIGroupListView.
 */
package com.jalsanix.prjandroid.Fragments.Me;

import android.view.View;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class MeHomeFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public MeHomeFragment_ViewBinding(MeHomeFragment target, View source) {
        super(target, source);

        // Throws if R.id.groupListView is missing from the layout or has the wrong type; the
        // message names mGroupListView.
        target.mGroupListView = Utils.castView(Utils.findRequiredView(source, R.id.groupListView, "field 'mGroupListView'"), R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);
    }
}
