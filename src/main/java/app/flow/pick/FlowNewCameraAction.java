/*
 * Handles the "take photo" choice from the image-source popup. It first checks the camera
 * permission and then the storage permission. If one is missing it requests only that one and
 * stops. When both are granted it builds a timestamped JPEG path in the public Pictures folder and
 * records it in fragment.photoPath. It then starts the camera with that file as EXTRA_OUTPUT under
 * request code 30. intents and requestCodes are one-element arrays shared with the popup's other
 * actions.
 */
package app.flow.pick;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

import java.io.File;

public class FlowNewCameraAction implements QMUIQuickAction.OnClickListener {
    public final FlowNewFragment fragment;
    public final Intent[] intents;
    public final int[] requestCodes;
    public FlowNewCameraAction(FlowNewFragment fragment, Intent[] intents, int[] requestCodes) {
        this.fragment = fragment;
        this.intents = intents;
        this.requestCodes = requestCodes;
    }

    @Override
    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int position) {
        // The slot is filled before the permission checks, so it holds a camera intent even when
        // this tap only asks for permission.
        intents[0] = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


        // Only one permission is requested per tap, both with request code 0; nothing here
        // restarts the capture after a grant.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                "android.permission.CAMERA")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(fragment.getActivity(),
                    new String[] { "android.permission.CAMERA"},
                    0);
        }
        else if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(fragment.getActivity(),
                    new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                    0);
        }
        else{

            File storageDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
            );

            // The file name is the current milliseconds plus "__t.jpg", for example
            // ".../Pictures/<millis>__t.jpg". Keeping the path on the fragment lets the result
            // handler find the photo.
            fragment.photoPath =storageDir.getAbsolutePath()+File.separator + System.currentTimeMillis() + "__t.jpg";
            File temp = new File(fragment.photoPath);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(fragment.getActivity(),
                        fragment.getActivity().getApplicationContext().getPackageName() + ".provider",
                        temp);
            } else {
                uri = Uri.fromFile(temp);
            }
            intents[0].putExtra(MediaStore.EXTRA_OUTPUT,
                    uri);
            // Code 30 is the value the fragment's activity-result handling receives for this
            // capture.
            requestCodes[0] = 30;
            fragment.startActivityForResult(intents[0],requestCodes[0]);
        }
    }
}
