package app.ui.loader;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;

public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final BaseTopBarFragment fragment;

    public PopupItemClickListener(BaseTopBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // When QueryMenuClickListener has stored a popup, a() is called on it before the choice is
        // handled.
        f.c.a.l.r.a holder = this.fragment.dataHolder;

        if (holder != null) {
            holder.a();
        }

        // Position 0 runs onLazyLoad and position 1 onPreInit; other positions do nothing.
        switch(i+1){
            case 1:
                fragment.onLazyLoad();
                break;
            case 2:
                fragment.onPreInit();
                break;
        }
    }
}
