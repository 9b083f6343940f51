/*
 * Deletes one note when its bottom-sheet item is tapped. The sheet is closed first, then a request
 * callback is handed to the fragment's loadData: runRequest posts the notepad_del command with the
 * note's id, and onResult reloads the list on success or shows the server message otherwise.
 */
package app.me;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import app.net.ApiClient;
import app.callback.RequestCallback;
import app.model.Note;
import app.model.ParseResult;
import app.util.EditTextUtils;

import java.util.HashMap;

public class NotepadDeleteListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    private final NotepadFragment fragment;
    /**
     * The note captured when the sheet was built; its id is what gets deleted.
     */
    private final Note note;

    public NotepadDeleteListener(NotepadFragment fragment,
                                 Note note) {
        this.fragment = fragment;
        this.note = note;
    }


    /**
     * Position and tag are not checked, so any item of the sheet runs the delete; the sheet
     * NotepadFragment builds has only the one item.
     */
    @Override
    public void onClick(QMUIBottomSheet sheet, View itemView,
                  int position,
                  String tag) {

        sheet.dismiss();

        RequestCallback callback =
                new RequestCallback() {
                    @Override
                    public void onResult(ParseResult result) {
                        if (result.success) {
                            //删除成功,并且刷新视图
                            fragment.initList();
                        } else {
                            fragment.showAlert(result.message);
                        }
                    }

                    @Override
                    public ParseResult runRequest() {
                        HashMap<String, String> params =
                                EditTextUtils.buildParams("CMD",
                                        "notepad_del",
                                        "uview",
                                        "notepada");

                        // The id of the captured Note is sent as text.
                        params.put("id",
                                String.valueOf(note.id));
                        return ApiClient.execute(params,
                                null);
                    }
                };

        fragment.loadData(false, callback);
    }
}
