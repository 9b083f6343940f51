/*
 * Dismisses the dialog when its action is pressed and does nothing else, so the entered code is
 * neither checked nor sent to the server.
 */
package app.server.dialog;

import com.jalsanix.prjandroid.Fragments.Servers.ServerListFragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class CancelServerClickListener implements QMUIDialogAction.ActionListener {
    public CancelServerClickListener(ServerListFragment fragment) {
    }

    @Override
    public void onClick(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }
}
