/*
 * Base activity that gives subclasses a one-button alert dialog, a toast that can be called from
 * any thread, and a back key that is swallowed. ActivityLoadTask writes its request results into
 * the two result fields from a worker thread.
 */
package app.ui.loader;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import app.model.ParseResult;

/**
 * Holds the two results ActivityLoadTask writes and ActivityDeliverTask reads, plus paging state;
 * pageCount is overwritten by each non-null refresh result.
 */
public class BaseDataActivity extends Activity {

    public ParseResult primaryData = null;
    public ParseResult secondaryData = null;
    /**
     * Paging starts at page 1 of 1.
     */
    public int pageIndex = 1;
    public int pageCount = 1;

    /**
     * The dialog is built and shown directly, so background callers must post this call to the UI
     * thread, as ActivityLoadTask does with runOnUiThread.
     */
    public void showAlert(String msg) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.addAction(
                "确定",
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    // Shows a toast from a thread without its own looper.
    public void showToast(String msg){
        runOnUiThread(() -> {
            Toast.makeText(this.getApplicationContext(), msg,
                    Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes both the down and up events of the back key, so super never sees
        // them and back does not finish the activity; every other key is passed on unchanged.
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
