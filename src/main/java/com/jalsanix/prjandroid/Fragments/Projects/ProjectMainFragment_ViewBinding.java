package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

/**
 * Binds the seven summary TextViews and the group list after the superclass binds its own views.
 * Each lookup throws if the id is missing or the view has another type.
 */
public class ProjectMainFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public ProjectMainFragment_ViewBinding(ProjectMainFragment mtarget, View source) {
    super(mtarget, source);

    mtarget.mtvProjectName = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectName, "field 'mtvProjectName'"), R.id.tvProjectName, "field 'mtvProjectName'", TextView.class);
    mtarget.mtvProjectMaterial = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectMaterial, "field 'mtvProjectMaterial'"), R.id.tvProjectMaterial, "field 'mtvProjectMaterial'", TextView.class);
    mtarget.mtvProjectMechanical = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectMechanical, "field 'mtvProjectMechanical'"), R.id.tvProjectMechanical, "field 'mtvProjectMechanical'", TextView.class);
    mtarget.mtvProjectEmployee = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectEmployee, "field 'mtvProjectEmployee'"), R.id.tvProjectEmployee, "field 'mtvProjectEmployee'", TextView.class);
    mtarget.mtvProjectOffice = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectOffice, "field 'mtvProjectOffice'"), R.id.tvProjectOffice, "field 'mtvProjectOffice'", TextView.class);
    mtarget.mtvProjectCheap = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectCheap, "field 'mtvProjectCheap'"), R.id.tvProjectCheap, "field 'mtvProjectCheap'", TextView.class);
    mtarget.mtvProjectLabour = Utils.castView(Utils.findRequiredView(source, R.id.tvProjectLabour, "field 'mtvProjectLabour'"), R.id.tvProjectLabour, "field 'mtvProjectLabour'", TextView.class);
    // onCreateView uses mGroupListView right after binding, so this lookup must succeed before any
    // rows are built.
    mtarget.mGroupListView = Utils.castView(Utils.findRequiredView(source, R.id.groupListView, "field 'mGroupListView'"), R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);
  }
}
