/*
 * Builds a get_projects request keyed by the fragment's currentId and parses the reply with
 * TreeNodeParser. On success it replaces the fragment's items and refreshes its adapter.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;

import java.util.HashMap;

import app.callback.RequestCallback;
import app.model.ParseResult;
import app.net.ApiClient;
import app.net.TreeNodeParser;

/**
 * Loads the departments and projects under the fragment's current level and shows them.
 */
public class ProjectIndexLoadCallback implements RequestCallback {
    public final ProjectIndexFragment fragment;

    public ProjectIndexLoadCallback(ProjectIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseResult runRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "get_projects");
        // currentId is read when the request runs, so the level loaded is whatever the fragment
        // holds at that moment.
        params.put("pid", String.valueOf(fragment.currentId));
        return ApiClient.request(params, new TreeNodeParser());
    }

    @Override
    public void onResult(ParseResult result) {
        // On failure the server message is shown and the list stays.
        if (!result.success) {
            fragment.showAlert(result.message);
            return;
        }
        // Clearing before addAll makes the list show exactly the new rows. notifyDataSetChanged
        // comes after both, once the backing list has changed.
        fragment.items.clear();
        fragment.items.addAll(result.rows);
        fragment.adapter.notifyDataSetChanged();
    }
}
