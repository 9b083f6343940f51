/*
 * Handles a quick-action click by opening the system image gallery picker, started from the
 * fragment with request code 20; unlike the document picker, it asks for no storage permission
 * first.
 */
package app.flow.pick;

import android.content.Intent;
import android.provider.MediaStore;

import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;

public class ImagePickListener implements QMUIQuickAction.OnClickListener {

    private final FlowNewFragment fragment;
    private final int[] requestCodes;
    private final Intent[] intents;

    public ImagePickListener(FlowNewFragment fragment, int[] requestCodes, Intent[] intents) {
        this.fragment = fragment;
        this.requestCodes = requestCodes;
        this.intents = intents;
    }

    @Override
    public void onClick(QMUIQuickAction dialog, QMUIQuickAction.Action model,
                  int index) {
        // The request code and the intent go into slot 0 of the arrays passed in, replacing
        // whatever an earlier click left there.
        requestCodes[0] =
                20;
        intents[0] = new
                Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        fragment.startActivityForResult(intents[0],
                requestCodes[0]);

    }
}
