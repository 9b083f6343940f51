package app.me;

import android.view.View;
import android.widget.ArrayAdapter;

import com.jalsanix.prjandroid.R;

import f.c.a.i.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotepadMenuClickListener implements View.OnClickListener {

    private final NotepadFragment fragment;

    public NotepadMenuClickListener(NotepadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NotepadFragment fragment =
                this.fragment;
        // The menu has one entry. Its index 0 becomes case 1 in NotepadMenuItemListener, so new
        // entries must keep that order.
        String[] items = new String[]{"新备忘录"};
        List itemList = new ArrayList();
        Collections.addAll(itemList, items);
        ArrayAdapter adapter = new ArrayAdapter(fragment.o(),
                R.layout.simple_list_item,
                itemList);
        NotepadMenuItemListener itemListener =
                new NotepadMenuItemListener(fragment);
        f.c.a.l.r.d_2 popup =
                f.c.a.b.p(fragment.o0(),
                        f.c.a.k.d_2.a(fragment.o(),
                        150),
                        f.c.a.k.d_2.a(fragment.o(),
                        150),
                        adapter,
                        itemListener);

        popup.k = 3;
        popup.D = 0;
        popup.q = true;
        popup.C = f.c.a.k.d_2.a(fragment.o(),
                5);
        popup.g = h_2.e(fragment.o());
        popup.g(view);
        // Stored on the fragment so that NotepadMenuItemListener can reach this popup when an
        // entry is tapped.
        fragment.popup = popup;
    }
}
