/*
 * Shows the user's notes as a paged list and lets the user add or delete them. Page loads go
 * through a repository that posts notepad_load with the page number and a limit of 10 and keeps
 * the parsed result on the fragment. Adding starts at the top-bar overflow button, which opens
 * NotepadMenuClickListener's popup and then the text dialog here; tapping a row opens a sheet
 * whose only item deletes that note. Each successful add or delete calls initList to rebuild the
 * list from the server.
 */
package app.me;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;
import com.jalsanix.prjandroid.R;

import app.net.ApiClient;
import app.callback.RequestCallback;
import app.config.AppConfig;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.flow.adapter.FlowRepository;
import app.flow.adapter.BaseViewHolder;
import app.holder.intro.IntroDateHolder;
import app.model.BaseModel;
import app.model.Note;
import app.model.ParseResult;
import app.net.NoteParser;
import app.util.EditTextUtils;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import java.util.HashMap;
import java.util.List;

public class NotepadFragment
        extends BaseTopBarPageFragment {

    /**
     * Popup last opened by NotepadMenuClickListener; NotepadMenuItemListener dismisses it when a
     * row is chosen, and each new opening replaces it.
     */
    public QMUIPopup popup;

    @Override
    public void onAddEntry() {
        QMUIDialog.EditTextDialogBuilder builder =
                new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("新备忘录");
        builder.setSkinManager(QMUISkinManager.defaultInstance(getContext()));
        builder.setPlaceholder("输入备忘录内容");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消",
                new QMUIDialogAction.ActionListener() {
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定",
                new QMUIDialogAction.ActionListener() {
            public void onClick(final QMUIDialog dialog, int index) {
                // This is the edit field's live text; it is turned into a String only when
                // runRequest runs.
                final CharSequence text = builder.getEditText().getText();
                if ((text != null) && (text.length() > 0)) {
                    dialog.dismiss();

                    RequestCallback callback = new RequestCallback() {
                        @Override
                        public void onResult(ParseResult result) {
                            // success signals success here. On failure the server message is shown
                            // and the list is left as it is.
                            if (!result.success) {
                                Toast.makeText(NotepadFragment.this.getActivity(),
                                        result.message,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                initList();
                            }
                        }

                        @Override
                        public ParseResult runRequest() {
                            String noteText = text.toString();

                            HashMap<String, String> params =
                                    EditTextUtils.buildParams("CMD",
                                    "notepad_save",
                                    "uview",
                                    "notepada");
                            params.put("intro",
                                    noteText);

                            return ApiClient.execute(params,
                                    null);
                        }
                    };

                    // Sent through loadData with false as the first argument, the same way the
                    // delete listener sends its request.
                    loadData(false, callback);
                } else {
                    Toast.makeText(getActivity(), "输入备忘录内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void onTopBarReady() {

        mTopBar.setTitle("备忘录");

        mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow,
                R.id.topbar_right_change_button).setOnClickListener(new NotepadMenuClickListener(this));
    }

    @Override
    public void onPrepareAdapter() {

        // The delegate handles row taps and row views for the list; each row is drawn with the
        // notepad_list_item layout in an IntroDateHolder.
        adapter.listener =
                new FlowItemDelegate() {
                    @Override
                    public void onItemClick(BaseModel item) {
                        // Every row in this list must be a Note, or the cast fails.
                        Note line = (Note)item;
                        final NotepadFragment fragment =
                                NotepadFragment.this;

                        QMUIBottomSheet.BottomListSheetBuilder menu =
                                new QMUIBottomSheet.BottomListSheetBuilder(fragment.getActivity());
                        menu.setGravityCenter(true);
                        menu.setAddCancelBtn(false);
                        menu.setNeedRightMark(false);
                        // The listener keeps this row's note, so the delete removes the tapped
                        // one.
                        menu.setOnSheetItemClickListener(new NotepadDeleteListener(fragment, line));
                        menu.addItem(new QMUIBottomSheetListItemModel("删除备忘录",
                                "del"));
                        menu.build().show();

                    }

                    @Override
                    public BaseViewHolder createViewHolder(ViewGroup parent) {
                        View view = EditTextUtils.inflate(parent, R.layout.notepad_list_item, parent, false);
                        return new IntroDateHolder(view);
                    }
                };
    }

    @Override
    public void onCreateDataSource() {
        // Pages are loaded on demand through this factory; the repository's two methods share
        // state through the fragment's pageIndex and data fields.
        dataSourceFactory = new FlowPageDataSourceFactory(new FlowRepository() {
            @Override
            public List<BaseModel> loadFlows(int nextPage) {
                NotepadFragment fragment = NotepadFragment.this;
                fragment.pageIndex = nextPage;
                // Page numbers below 1 are raised to 1, so, for example, a request for page 0
                // sends page 1 with limit 10.
                if (nextPage <= 0) {
                    fragment.pageIndex = 1;
                }
                int pageIndex = fragment.pageIndex;
                HashMap<String, String> params =
                        EditTextUtils.buildParams("CMD",
                                "notepad_load",
                                "uview",
                                "notepada");

                params.put("page",
                        String.valueOf(pageIndex));

                params.put("limit",
                        String.valueOf(10));

                // Kept on the fragment because getLastResult returns this same result to the data
                // source.
                fragment.data =
                        ApiClient.execute(params,
                                new NoteParser());
                // The page actually requested, after clamping, is recorded on the result.
                fragment.data.currentPage =
                        fragment.pageIndex;
                // Only the rows are returned; the rest of the result stays reachable through
                // getLastResult.
                return fragment.data.rows;
            }
            @Override
            public ParseResult getLastResult() {
                return NotepadFragment.this.data;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                LayoutInflater.from(getActivity())
                        .inflate(R.layout.fragment_me_note,
                        null);
        ButterKnife.bind(this, view);

        // Needs AppConfig.session to be set before the view is created.
        AppConfig.session.findEntry("notepada");
        initTopBar(true);
        // initList starts the first load; the add and delete paths call it again to refresh.
        initList();

        return view;
    }
}
