package app.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;
import com.jalsanix.prjandroid.R;

import app.net.ApiClient;
import app.callback.LoginCallback;
import app.config.AppConfig;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPositionalFactory;
import app.flow.adapter.FlowRepository;
import app.flow.adapter.BaseViewHolder;
import app.holder.intro.IntroDateHolder;
import app.model.BaseModel;
import app.model.Line;
import app.model.ParseResult;
import app.net.NoticeParser;
import app.util.EditTextUtils;

import f.c.a.i.h_2;
import f.c.a.l.p.j;
import f.c.a.l.p.l;
import f.c.a.l.p.n;

import java.util.HashMap;
import java.util.List;

public class NotepadFragment
        extends BaseTopBarPageFragment {

    public final static int NO_FLAG = 0;
    public f.c.a.l.r.d_2 popup;

    @Override
    public void onPreInit() {
        // Shows an input dialog. Confirming saves the note and reloads the list on success.
        l.a builder =
                new l.a(i());
        builder.j("新备忘录");
        builder.i = h_2.e(o());
        builder.k = "输入备忘录内容";
        builder.n = 1;
        builder.a("取消",
                new n.a() {
            public void a(l dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.a("确定",
                new n.a() {
            public void a(final l dialog, int index) {
                // Read at confirm time, so the saved note is whatever the field holds when 确定 is
                // tapped.
                final CharSequence text = builder.l_2.getText();
                // With empty text the dialog stays open and only a toast is shown, so nothing is
                // sent.
                if ((text != null) && (text.length() > 0)) {
                    dialog.dismiss();

                    LoginCallback callback = new LoginCallback() {
                        @Override
                        public void onLoginResult(ParseResult result) {
                            // hasMore signals success here. On failure the server message is shown
                            // and the list is left as it is.
                            if (!result.hasMore) {
                                Toast.makeText(NotepadFragment.this.i(),
                                        result.message,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                initList();
                            }
                        }

                        @Override
                        public ParseResult buildLoginRequest() {
                            String noteText = text.toString();

                            // Save, load and delete all send uview notepada.
                            HashMap<String, String> params =
                                    EditTextUtils.mapOfTwo("CMD",
                                    "notepad_save",
                                    "uview",
                                    "notepada");
                            params.put("intro",
                                    noteText);

                            return ApiClient.execute(params,
                                    null);
                        }
                    };

                    loadData(false, callback);
                } else {
                    Toast.makeText(i(), "输入备忘录内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.d(R.style.QMUI_Dialog).show();
    }

    @Override
    public void onTopBarReady() {

        mTopBar.d.n("备忘录");

        mTopBar.h(R.mipmap.icon_topbar_overflow,
                R.id.topbar_right_change_button).setOnClickListener(new NotepadMenuClickListener(this));
    }

    @Override
    public void onPrepareAdapter() {

        adapter.e =
                new FlowItemDelegate() {
                    @Override
                    public void onItemClick(BaseModel item) {
                        // Every row in this list must be a Line, or the cast fails.
                        Line line = (Line)item;
                        final NotepadFragment fragment =
                                NotepadFragment.this;

                        f.c.a.l.p.b.e_2 menu =
                                new f.c.a.l.p.b.e_2(fragment.i());
                        menu.h = true;
                        menu.d = false;
                        menu.g = false;
                        // The sheet has one entry. NotepadDeleteListener acts on any tap and does
                        // not check the del tag.
                        menu.i = new NotepadDeleteListener(fragment, line);
                        menu.f.add(new j("删除备忘录",
                                "del"));
                        menu.a().show();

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
        dataSourceFactory = new FlowPositionalFactory(new FlowRepository() {
            @Override
            public List<BaseModel> loadFlows(int nextPage) {
                NotepadFragment fragment = NotepadFragment.this;
                fragment.pageIndex = nextPage;
                // Page numbers start at 1, and 0 or negative is taken as 1. For example, nextPage
                // 0 loads page 1 and nextPage 3 loads page 3.
                if (nextPage <= 0) {
                    fragment.pageIndex = 1;
                }
                int pageIndex = fragment.pageIndex;
                HashMap<String, String> mParams =
                        EditTextUtils.mapOfTwo("CMD",
                                "notepad_load",
                                "uview",
                                "notepada");

                mParams.put("page",
                        String.valueOf(pageIndex));

                // Ten notes per page, so page 2 covers notes 11 to 20.
                mParams.put("limit",
                        String.valueOf(10));

                // Kept on the fragment because getSession returns this same result to the data
                // source.
                fragment.data =
                        ApiClient.execute(mParams,
                                new NoticeParser());
                // currentPage records the clamped page, not the raw nextPage.
                fragment.data.currentPage =
                        fragment.pageIndex;
                return fragment.data.rows;
            }
            @Override
            public ParseResult getSession() {
                return NotepadFragment.this.data;
            }
        });

    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                LayoutInflater.from(i())
                        .inflate(R.layout.fragment_me_note,
                        null);
        ButterKnife.a(this, view);

        AppConfig.session.findEntry("notepada");
        initTopBar(true);
        initList();

        return view;
    }
}
