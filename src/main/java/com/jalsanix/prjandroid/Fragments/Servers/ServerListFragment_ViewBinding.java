/*
 * ButterKnife.bind finds this binding class by name for ServerListFragment. After the base class
 * binds its own views, it stores the group list into the fragment's field and makes the new-server
 * button open a single-line text input dialog. The dialog's two actions are handled by listener
 * objects that hold the fragment, and the confirm listener is also handed the builder.
 */
package com.jalsanix.prjandroid.Fragments.Servers;

import android.text.InputType;
import android.view.View;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import app.server.dialog.AddServerClickListener;
import app.server.dialog.CancelServerClickListener;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ServerListFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {

    public ServerListFragment_ViewBinding(final ServerListFragment target, View source) {
        super(target, source);

        // findRequiredView throws if the id is absent from the inflated layout, and castView
        // throws if the view is not a QMUIGroupListView.
        target.mGroupListView = Utils.castView(Utils.findRequiredView(source, R.id.groupListView, "field 'mGroupListView'"), R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);

        View view = Utils.findRequiredView(source, R.id.btnServerNew, "method 'DoClick'");
        // The debouncing listener drops repeated taps that arrive before the first one is handled,
        // so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // A new builder is made on every tap, so no typed input carries over between
                // dialogs.
                QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(target.getActivity());
                builder.setTitle("新云服务器");
                builder.setSkinManager(QMUISkinManager.defaultInstance(target.requireContext()));
                builder.setPlaceholder("输入云服务器识别码");
                builder.setInputType(InputType.TYPE_CLASS_TEXT);
                builder.addAction("取消", new CancelServerClickListener(target));
                builder.addAction("确定", new AddServerClickListener(target,builder));
                // The QMUI_Dialog style is applied when the dialog is created.
                builder.create(R.style.QMUI_Dialog).show();
            }
        });
    }
}
