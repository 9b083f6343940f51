/*
 * Handles the confirm action of the dialog that adds a cloud server by its identification code.
 * Empty input shows a toast and leaves the dialog open. A code already in AppConfig.servers shows
 * an alert. Otherwise the fragment's loadData runs addServer; on success it appends the returned
 * server, saves the whole config and rebuilds the list.
 */
package app.server.dialog;

import android.widget.Toast;

import app.net.ApiClient;
import app.callback.RequestCallback;
import app.config.AppConfig;
import app.model.ParseResult;
import app.model.ServerInfo;
import com.jalsanix.prjandroid.Fragments.Servers.ServerListFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class AddServerClickListener implements QMUIDialogAction.ActionListener {

    public final ServerListFragment fragment;
    public final QMUIDialog.EditTextDialogBuilder inputHolder;

    public AddServerClickListener(ServerListFragment fragment, QMUIDialog.EditTextDialogBuilder inputHolder) {
        this.fragment = fragment;
        this.inputHolder = inputHolder;
    }

    @Override
    public void onClick(final QMUIDialog dialog, int which) {
        // The text is held in a final local so the anonymous callback below can still read it
        // after the dialog is dismissed.
        final CharSequence text = inputHolder.getEditText().getText();
        if (text == null || text.length() <= 0) {
            Toast.makeText(fragment.getContext(), "输入云服务器识别码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is dismissed before the duplicate check, so a duplicate code also closes it.
        dialog.dismiss();
        boolean exists = false;
        for (ServerInfo info : AppConfig.servers) {
            // The comparison is an exact string match, so "abc" and "abc " count as different
            // codes.
            if (info.authCode.equals(text.toString())) {
                exists = true;
                break;
            }
        }

        if (exists) {
            fragment.showAlert("云服务器识别码已存在!");
            return;
        }

        fragment.loadData(false, new RequestCallback() {
            @Override
            public void onResult(ParseResult result) {
                // When success is false the add failed and its message is shown; otherwise only
                // the first returned row is appended and the list redrawn.
                if (!result.success) {
                    Toast.makeText(fragment.getContext(), result.message, Toast.LENGTH_SHORT).show();
                } else {
                    AppConfig.servers.add((ServerInfo) result.rows.get(0));
                    // Saves the credentials together with the updated server list. userType is
                    // written as a decimal string, so 2 becomes "2".
                    ApiClient.saveConfig(AppConfig.userName, AppConfig.password, AppConfig.authCode, String.format("%d", AppConfig.userType), AppConfig.servers, fragment.requireContext());
                    fragment.initServerList();
                }
            }

            @Override
            public ParseResult runRequest() {
                return ApiClient.addServer(text.toString());
            }
        });
    }
}
