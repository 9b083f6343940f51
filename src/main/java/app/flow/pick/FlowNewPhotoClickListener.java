/*
 * Handles taps in the new-flow image grid. Position 0 opens a quick-action popup offering camera,
 * album or file. Each choice is handled by its own listener, and all of them share one intent slot
 * and one request-code slot. When the list already holds 10 items, any tap only shows a limit
 * toast.
 */
package app.flow.pick;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

public class FlowNewPhotoClickListener implements AdapterView.OnItemClickListener {
    public final FlowNewFragment fragment;

    public FlowNewPhotoClickListener(FlowNewFragment flowNewFragment) {
        this.fragment= flowNewFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ten items means nine images plus the entry at position 0, matching the toast's limit of
        // 9 pictures.
        if (fragment.imageItems.size() == 10) {
            Toast.makeText(fragment.getActivity(), "最多只能上传9张图片!", Toast.LENGTH_SHORT).show();
        }
        else if (position == 0) { // offer camera, album or file as sources
            // One-element arrays let the three action listeners write the chosen intent and
            // request code into the same shared slots.
            final Intent[] intents = {null};
            final int[] requestCodes = {0};
            final Context context = fragment.getContext();
            // Each action cell is 56dp square, and the popup keeps 20dp clear of the screen edges.
            final int width = QMUIDisplayHelper.dp2px(fragment.getContext(), 56);
            final int height = QMUIDisplayHelper.dp2px(fragment.getContext(), 56);
            int padding = QMUIDisplayHelper.dp2px(fragment.getContext(), 20);
            // Labels are "take photo", "pick from album" and "pick file". Note that the album and
            // file listeners take requestCodes before intents, the reverse of the camera action.
            QMUIPopups.quickAction(context, width, height)
                    .shadow(true)
                    .skinManager(QMUISkinManager.defaultInstance(fragment.getContext()))
                    .edgeProtection(padding)
                    .addAction(new QMUIQuickAction.Action().text("拍照")
                            .onClick(new FlowNewCameraAction(fragment,intents,requestCodes)))
                    .addAction(new QMUIQuickAction.Action().text("选择相册")
                            .onClick(new ImagePickListener(fragment,requestCodes,intents)))
                    .addAction(new QMUIQuickAction.Action().text("选择文件")
                            .onClick(new DocumentPickListener(fragment,requestCodes,intents)))
                    .show(view);
        }
    }
}
