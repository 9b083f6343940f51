/*
 * Long press on an image asks for confirmation, then removes that image from imageItems and
 * refreshes the grid.
 */
package app.flow.pick;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class FlowNewRemoveImageListener implements AdapterView.OnItemLongClickListener {
    public final FlowNewFragment fragment;
    public FlowNewRemoveImageListener(FlowNewFragment flowNewFragment) {
        this.fragment = flowNewFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // The prompt asks whether to delete the item. Returning true consumes the long press, so
        // no item click follows it.
        fragment.showAlertWithAction("确认要删除该项目么?", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int action) {
                // Position 0 is the slot that opens the source popup, so it is never removed. The
                // dialog still closes.
                if (position > 0) {
                    // position is an int, so this removes by index, not by value.
                    FlowNewRemoveImageListener.this.fragment.imageItems.remove(position);
                    FlowNewRemoveImageListener.this.fragment.imageAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        return true;
    }
}
