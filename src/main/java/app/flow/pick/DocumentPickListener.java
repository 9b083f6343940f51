/*
 * Handles a quick-action click by opening the system content picker for any openable file, started
 * from the fragment with request code 40. When read access to external storage is not granted yet,
 * it asks for that permission with request code 0 and returns without opening the picker, so the
 * user has to tap again after granting it.
 */
package app.flow.pick;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;

public class DocumentPickListener implements QMUIQuickAction.OnClickListener {

    private final FlowNewFragment fragment;
    /**
     * Single-slot arrays held by reference; each click overwrites slot 0, so anything else holding
     * the same arrays sees the latest request code and intent.
     */
    private final int[] requestCodes;
    private final Intent[] intents;

    public DocumentPickListener(FlowNewFragment fragment, int[] requestCodes, Intent[] intents) {
        this.fragment = fragment;
        this.requestCodes = requestCodes;
        this.intents = intents;
    }

    @Override
    public void onClick(QMUIQuickAction dialog, QMUIQuickAction.Action model,
                  int index) {
        // Written before the permission check, so slot 0 holds 40 even when the click ends early.
        requestCodes[0] =
                40;
        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    fragment.getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    0);
            return;
        }

        intents[0] = new
                Intent(Intent.ACTION_GET_CONTENT);
        intents[0].setType("*/*"); //设置类型，我这里是任意类型，任意后缀的可以这样写。
        intents[0].addCategory(Intent.CATEGORY_OPENABLE);

        fragment.startActivityForResult(intents[0],
                requestCodes[0]);

    }
}
