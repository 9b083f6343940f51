package app.server.dialog;

import android.widget.Toast;

import app.net.ApiClient;
import app.callback.LoginCallback;
import app.config.AppConfig;
import app.model.ParseResult;
import app.model.ServerInfo;
import com.jalsanix.prjandroid.Fragments.Servers.ServerListFragment;
import f.c.a.l.p.l;
import f.c.a.l.p.n;

public class AddServerClickListener implements n.a {

    public final ServerListFragment fragment;
    public final l.a inputHolder;

    public AddServerClickListener(ServerListFragment fragment, l.a inputHolder) {
        this.fragment = fragment;
        this.inputHolder = inputHolder;
    }

    @Override
    public void a(final l dialog, int which) {
        final CharSequence text = inputHolder.l_2.getText();
        // Empty or missing input shows a toast and returns before dismissing, so the dialog stays
        // open for another try.
        if (text == null || text.length() <= 0) {
            Toast.makeText(fragment.getContext(), "输入云服务器识别码", Toast.LENGTH_SHORT).show();
            return;
        }

        dialog.dismiss();
        boolean exists = false;
        // The duplicate check compares the exact typed text with each saved code, with no trimming
        // or case folding.
        for (ServerInfo info : AppConfig.servers) {
            if (info.code.equals(text.toString())) {
                exists = true;
                break;
            }
        }

        if (exists) {
            fragment.showAlert("云服务器识别码已存在!");
            return;
        }

        fragment.loadData(false, new LoginCallback<ServerInfo>() {
            @Override
            public void onLoginResult(ParseResult<ServerInfo> result) {
                // When hasMore is false the add failed and its message is shown; otherwise only
                // the first returned row is appended and the list redrawn.
                if (!result.hasMore) {
                    Toast.makeText(fragment.getContext(), result.message, Toast.LENGTH_SHORT).show();
                } else {
                    AppConfig.servers.add(result.rows.get(0));
                    fragment.initServerList();
                }
            }

            @Override
            public ParseResult<ServerInfo> buildLoginRequest() {
                return ApiClient.addServer(text.toString());
            }
        });
    }
}
