/*
 * A plain holder whose constructor stores the given project tree fragment in a final public field.
 * Nothing else is done here.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;

import app.flow.adapter.ItemCallback;

/**
 * Lets ProjectItemClickListener reach the project tree fragment that owns the adapter.
 */
public class ProjectIndexCallback implements ItemCallback {
    public final ProjectIndexFragment fragment;

    public ProjectIndexCallback(ProjectIndexFragment fragment) {
        this.fragment = fragment;
    }
}
