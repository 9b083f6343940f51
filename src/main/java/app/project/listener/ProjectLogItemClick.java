/*
 * Item listener for an options list on ProjectLogFragment: it closes the fragment's stored popup,
 * then opens a blank ProjectLogNewFragment when the first row is tapped.
 */
package app.project.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLogNewFragment;

public class ProjectLogItemClick implements AdapterView.OnItemClickListener {
    public final ProjectLogFragment logFragment;

    public ProjectLogItemClick(ProjectLogFragment fragment){
        this.logFragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        com.qmuiteam.qmui.widget.popup.QMUIBasePopup popup= logFragment.popup;
        if(popup!=null){
            popup.dismiss();
        }
        // position is zero-based, so action 1 is the first row; any other row only closes the
        // popup.
        int action=position+1;
        if(action==1){ //add
            logFragment.pushChildFragment(new ProjectLogNewFragment(logFragment.project,null));
        }
    }
}
