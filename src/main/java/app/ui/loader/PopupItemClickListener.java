package app.ui.loader;

import android.view.View;
import android.widget.AdapterView;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;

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
        QMUIPopup holder = this.fragment.dataHolder;

        if (holder != null) {
            holder.dismiss();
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
