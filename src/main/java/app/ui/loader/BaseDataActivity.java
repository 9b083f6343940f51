package app.ui.loader;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import app.model.ParseResult;

/**
 * Holds the two results ActivityLoadTask writes and ActivityFetchTask reads, plus paging state;
 * pageCount is overwritten by each non-null refresh result.
 */
public class BaseDataActivity extends Activity {

    public ParseResult primaryData = null;
    public ParseResult secondaryData = null;
    public int pageIndex = 1;
    public int pageCount = 1;

    public void showAlert(String msg) {
        f.c.a.l.p.l.b builder = new f.c.a.l.p.l.b(this);
        builder.j("提示");
        builder.k = msg;
        builder.a(
                "确定",
                new f.c.a.l.p.n.a() {
                    @Override
                    public void a(f.c.a.l.p.l dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.c().show();
    }

    // Shows a toast from a thread without its own looper.
    public void showToast(String msg){
        // Looper.prepare() throws on a thread that already has a looper, and Looper.loop() blocks,
        // so code after this call does not run until that looper quits.
        Looper.prepare();
        Toast.makeText(this.getApplicationContext(), msg,
                Toast.LENGTH_LONG).show();
        Looper.loop();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed here and never reaches default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
}
