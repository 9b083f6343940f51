/*
 * Shows a project's workers as a paged list and opens forms from it. A search goes through a query
 * condition screen, whose QueryConditionCallback stores the returned filter and replaces
 * dataSourceFactory with a new PageLoader. Each page load then calls ApiClient.query with the
 * project id and that filter, and keeps the result in data. Row taps and the add action push a
 * ProjectLabourNewFragment, with the tapped worker or with null.
 */
package app.project.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourNewFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLabourQueryConditionFragment;
import com.jalsanix.prjandroid.R;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import java.util.List;
import java.util.Objects;

import app.net.ApiClient;
import app.callback.BundleListener;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.flow.adapter.FlowRepository;
import app.holder.project.WorkerHolder;
import app.model.BaseModel;
import app.model.Permission;
import app.model.Labour;
import app.model.ParseResult;
import app.model.ProjectNode;
import app.model.QueryParams;
import app.util.EditTextUtils;

/**
 * Paged worker list for one project. keyword and labourType hold the current search and are
 * copied into queryFilter before every page request.
 */
public class ProjectLabourListFragment extends BaseTopBarPageFragment {
    public final ProjectNode project;
    /**
     * The filter sent with each page request; PageLoader overwrites its page, keyword and model
     * before every request.
     */
    public QueryParams queryFilter = new QueryParams();
    /**
     * Both start empty and are set only from a filter returned to QueryConditionCallback.
     */
    public String keyword = "";
    public String labourType = "";
    /**
     * The popup that ProjectLabourMenuClickListener closes before acting, when one is set.
     */
    public QMUIPopup popup;
    /**
     * Read on every row tap, so it must be non-null by then.
     */
    public Permission permission;

    public ProjectLabourListFragment(ProjectNode project, Permission permission) {
        this.project = project;
        this.permission = permission;
    }

    @Override
    public void onAddEntry() {
        // Passes null in place of a worker, unlike a row tap, which passes the tapped Labour.
        pushChildFragment(new ProjectLabourNewFragment(project, null));
    }

    @Override
    public void onQuery() {
        pushChildFragment(new ProjectLabourQueryConditionFragment(new QueryConditionCallback(this)));
    }

    public static class QueryConditionCallback implements BundleListener {
        public final ProjectLabourListFragment fragment;

        public QueryConditionCallback(ProjectLabourListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onBundle(Bundle bundle) {
            // The bundle must carry a QueryParams under "q"; otherwise the next line throws on a
            // null filter.
            fragment.queryFilter = (QueryParams) bundle.getSerializable("q");
            fragment.keyword = fragment.queryFilter.keyword;
            // The filter's model field is what holds the labour type.
            fragment.labourType = fragment.queryFilter.model;

            // Only the factory is swapped here; this method does not itself refresh the list.
            fragment.dataSourceFactory = new FlowPageDataSourceFactory(new PageLoader(fragment));
        }
    }

    // Inflates the page layout, binds its views and sets up the top bar and list.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means no layout params from the container are applied to
        // the root view.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_labour, null);
        ButterKnife.bind(this, rootView);
        initTopBar(true);
        initList();
        return rootView;
    }

    @Override
    public void goBack() {
        // requireNonNull throws if the fragment has no activity; otherwise the top entry of the
        // fragment back stack is popped.
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("设置工人");
        mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow, R.id.topbar_right_change_button).setOnClickListener(new LabourOptionsClickListener(this));
    }

    @Override
    public void onPrepareAdapter() {
        adapter.listener = new FlowItemDelegate() {
            @Override
            public void onItemClick(BaseModel model) {
                // A tap opens the edit form only when permission.canInsert is set. Otherwise the
                // tap does nothing.
                if (!permission.canInsert) return;
                // The tapped model is cast to Labour, so every row in this list must be a Labour.
                ProjectLabourNewFragment fragment = new ProjectLabourNewFragment(project, (Labour) model);
                pushChildFragment(fragment);
            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View rootView = EditTextUtils.inflate(parent, R.layout.project_labour_list_item, parent, false);
                return new WorkerHolder(rootView);
            }
        };
    }

    @Override
    public void onCreateDataSource() {
        // Built once at creation; QueryConditionCallback later swaps in another factory over a new
        // PageLoader.
        dataSourceFactory = new FlowPageDataSourceFactory(new PageLoader(this));
    }

    /**
     * Loads one page of workers. The last result is kept on the fragment, and getLastResult returns
     * it.
     */
    public static class PageLoader implements FlowRepository {
        public final ProjectLabourListFragment fragment;

        public PageLoader(ProjectLabourListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public List<BaseModel> loadFlows(int pageNo) {
            fragment.pageIndex = pageNo;
            // A zero or negative page counts as page 1, so loadFlows(0) requests page 1.
            if (pageNo <= 0) fragment.pageIndex = 1;
            fragment.queryFilter.page = fragment.pageIndex;
            fragment.queryFilter.keyword = fragment.keyword;
            fragment.queryFilter.model = fragment.labourType;
            // data is replaced on every load, so getLastResult returns only the most recent page.
            fragment.data = ApiClient.query(fragment.project.id, fragment.queryFilter);

            // The requested page number overwrites the currentPage of the reply.
            fragment.data.currentPage = fragment.pageIndex;
            return fragment.data.rows;
        }

        @Override
        public ParseResult getLastResult() {
            return fragment.data;
        }
    }
}
