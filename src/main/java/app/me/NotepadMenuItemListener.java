/*
 * Closes the menu popup and runs the action of the tapped row.
 */
package app.me;

import android.view.View;
import android.widget.AdapterView;

public class NotepadMenuItemListener implements AdapterView.OnItemClickListener {

    private final NotepadFragment fragment;

    public NotepadMenuItemListener(NotepadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.popup != null) {
            fragment.popup.dismiss();
        }

        // Positions start at 0, so the first row, 新备忘录, becomes case 1 and opens the add-note
        // dialog; other rows do nothing.
        position += 1;

        switch (position) {
            case 1:
                fragment.onAddEntry();
                break;
            default:
                break;
        }
    }
}
