/*
 * Click handler for project rows that either steps into the clicked node or opens it as a project,
 * acting on the fragment held by the adapter's callback. Stepping in pushes the old parent id onto
 * upperIds, shifts the ids down one level, resets paging and reloads.
 */
package app.flow.adapter;

import android.util.Log;
import android.view.View;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectMainFragment;

import app.model.BaseModel;
import app.model.ProjectNode;
import app.project.listener.ProjectIndexCallback;
import app.project.listener.ProjectIndexLoadCallback;

public class ProjectItemClickListener implements View.OnClickListener {
    public final ProjectListAdapter adapter;
    public final BaseModel item;

    public ProjectItemClickListener(ProjectListAdapter adapter, BaseModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Read from the adapter when the click happens, so a null callback makes the click do
        // nothing.
        ItemCallback callback = this.adapter.callback;
        if(callback != null) {
            // The callback must be a ProjectIndexCallback and the item a ProjectNode, or these casts
            // throw ClassCastException.
            ProjectIndexCallback indexCallback = (ProjectIndexCallback) callback;
            ProjectNode product = (ProjectNode) this.item;
            Log.d("ProjectIndexFragment", "typeId=" + product.typeId);
            // Items of type 1 load their children, the others open the project.
            if (product.typeId == 1) {
                Log.d("ProjectIndexFragment", "load child");
                ProjectIndexFragment fragment = indexCallback.fragment;
                // The old parent must be pushed before parentId is overwritten. For example, with
                // parent 1 and current 3, clicking node 7 pushes 1, sets parentId to 3 and
                // currentId to 7.
                fragment.upperIds.push(fragment.parentId);
                fragment.parentId = fragment.currentId;
                fragment.currentId = product.id;
                // Paging restarts at 1 so the reload starts from the child list's first page
                // instead of continuing the previous list's page.
                fragment.pageIndex = 1;
                fragment.pageCount = 1;
                fragment.loadData(true, new ProjectIndexLoadCallback(fragment));
            } else {
                Log.d("ProjectIndexFragment", "open project");
                ProjectMainFragment projectFragment = new ProjectMainFragment(product);
                indexCallback.fragment.pushFragment(projectFragment);
            }
        }
    }
}
