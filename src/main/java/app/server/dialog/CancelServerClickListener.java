package app.server.dialog;

import com.jalsanix.prjandroid.Fragments.Servers.ServerListFragment;

import f.c.a.l.p.l;
import f.c.a.l.p.n;

/**
 * Closes the dialog and does nothing else; the fragment argument is not kept.
 */
public class CancelServerClickListener implements n.a {
    public CancelServerClickListener(ServerListFragment fragment) {
    }

    @Override
    public void a(l dialog, int which) {
        dialog.dismiss();
    }
}
