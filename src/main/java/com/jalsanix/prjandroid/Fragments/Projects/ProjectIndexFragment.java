/*
 * Browses a tree of project nodes one level at a time in a RecyclerView. currentId is the level on
 * screen, parentId is the level above it, and upperIds holds the levels above that. The top-bar
 * button walks this chain upward and reloads the list from page one through loadData with a
 * ProjectIndexLoadCallback. onCreateView builds the list, gives the adapter a ProjectIndexCallback
 * and loads the first page. ProjectViewHolder fills each row with a name and an icon chosen by
 * node type.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.model.BaseModel;
import app.model.ProjectNode;
import app.flow.adapter.AbstractFlowViewHolder;
import app.flow.adapter.ProjectListAdapter;
import app.project.listener.ProjectIndexCallback;
import app.project.listener.ProjectIndexLoadCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class ProjectIndexFragment extends BaseTopBarFragment {

  @BindView(R.id.rcView)        public RecyclerView mRecyclerView;

  public ProjectListAdapter adapter;
  /**
   * The same list object is given to the adapter in onCreateView.
   */
  public ArrayList<BaseModel> items;
  public static final int ROOT_ID = 0;
  /**
   * A currentId of ROOT_ID or below means the top level is shown, so "返回上一层" does nothing.
   */
  public int parentId = ROOT_ID;
  /**
   * The level currently listed; it starts at the top.
   */
  public int currentId = ROOT_ID;
  /**
   * The levels above parentId, the nearest on top.
   */
  public ArrayDeque<Integer> upperIds = new ArrayDeque<>();

  @Override
  public void onTopBarReady() {
    mTopBar.setTitle("工程项目");
    Button btn = mTopBar.addLeftTextButton("返回上一层", R.id.qmui_dialog_edit_right_icon);
    btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Log.d("ProjectIndexFragment", "go back");
        // Move up to the parent level and reload from the first page
        if(currentId > ROOT_ID){
          currentId = parentId;
          // With currentId 7, parentId 3 and upperIds holding 1, successive taps give currentId 3
          // and parentId 1 with upperIds empty, then 1 and 0, then 0 and 0, after which further
          // taps do nothing.
          parentId = upperIds.isEmpty() ? ROOT_ID : upperIds.pop();
          pageCount = 1;
          pageIndex = 1;
          loadData(true, new ProjectIndexLoadCallback(ProjectIndexFragment.this));
        }
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View rootView = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_home_project, null);
    ButterKnife.bind(this, rootView);

    this.initTopBar(false);

    items = new ArrayList<BaseModel>();
    // The adapter is built on items and attached to the RecyclerView before the first load starts.
    adapter = new ProjectListAdapter(items, new ProjectIndexCallback(this));
    LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this.getContext());
    mRecyclerView.setLayoutManager(linearlayoutManager);
    mRecyclerView.setAdapter(adapter);

    // Paging starts at page one for the first load, as it does after each move up.
    pageCount = 1;
    pageIndex = 1;
    loadData(true, new ProjectIndexLoadCallback(this));

    return rootView;
  }

  public static class ProjectViewHolder extends AbstractFlowViewHolder {
    public ImageView icon;
    public TextView name;
    public View      rootView;

    public ProjectViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.imgProjectIcon);
      name = itemView.findViewById(R.id.tvProjectName);
      rootView = itemView;
    }

    @Override
    public void bind(BaseModel model) {
      // Every model bound here must be a ProjectNode; anything else throws ClassCastException.
      ProjectNode p = (ProjectNode)model;
      name.setText(p.name);
      // The model is stored as the row's tag, so code that only has the clicked view can get the
      // ProjectNode back.
      rootView.setTag(model);
      // typeId 1 gets the icon_dept image and any other value gets icon_project; the bitmap is
      // decoded from resources again on every bind.
      if(p.typeId == 1){
        icon.setImageBitmap(BitmapFactory.decodeResource(itemView.getContext().getResources(), R.mipmap.icon_dept));
      }
      else{
        icon.setImageBitmap(BitmapFactory.decodeResource(itemView.getContext().getResources(), R.mipmap.icon_project));
      }
    }
  }
}
