/*
 * Long press on an attached file asks for confirmation, then removes that file from fileItems and
 * refreshes its list. Unlike the image list, every position can be removed.
 */
package app.flow.pick;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class FlowNewRemoveItemListener implements AdapterView.OnItemLongClickListener {

    public final FlowNewFragment fragment;
    public FlowNewRemoveItemListener(FlowNewFragment flowNewFragment) {
        this.fragment = flowNewFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.showAlertWithAction("确认要删除该项目么?", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int action) {
                // The index is the one captured at the long press, so the list must not change
                // while the dialog is open.
                fragment.fileItems.remove(position);
                fragment.fileAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        return true;
    }
}
