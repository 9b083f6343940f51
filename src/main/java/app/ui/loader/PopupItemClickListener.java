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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // When QueryMenuClickListener has stored a popup, it is dismissed before the choice is
        // handled.
        QMUIPopup popup = this.fragment.menuPopup;

        if (popup != null) {
            popup.dismiss();
        }

        // Position 0 runs onQuery and position 1 onAddEntry; other positions do nothing.
        switch(position+1){
            case 1:
                fragment.onQuery();
                break;
            case 2:
                fragment.onAddEntry();
                break;
        }
    }
}
