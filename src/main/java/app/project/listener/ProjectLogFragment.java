/*
 * Paged list of a project's daily logs. onCreateDataSource supplies a loader that posts
 * "prj_log_load" with the project id plus the page and limit from pagination, and keeps each
 * parsed result in data. onCreateView inflates the layout, reads the "project_log" permission,
 * sets a limit of 10 rows and builds the list. Tapping a row opens a bottom sheet whose choices
 * ProjectLogActionCallback carries out; the overflow button goes to LogOptionsClickListener, and
 * onAddEntry opens a blank ProjectLogNewFragment.
 */
package app.project.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectLogNewFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;
import app.model.BaseModel;
import app.model.DailyReport;
import app.model.Permission;
import app.model.ParseResult;
import app.model.ProjectNode;
import app.model.QueryParams;
import app.net.DailyReportParser;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.flow.adapter.FlowRepository;
import app.holder.project.DiaryHolder;
import app.net.ApiClient;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

public class ProjectLogFragment extends BaseTopBarPageFragment {

    /**
     * Its id is sent with every page request, and it is passed to the detail and edit screens.
     */
    public final ProjectNode project;
    /**
     * The constructor sets this, but onCreateView replaces it with the session's "project_log"
     * entry, which can be null.
     */
    public Permission permission;
    /**
     * ProjectLogItemClick dismisses whatever popup is held here before it acts.
     */
    public QMUIPopup popup;
    /**
     * Created in onCreateView with limit 10; page is rewritten on every load.
     */
    public QueryParams pagination;

    public ProjectLogFragment(ProjectNode project, Permission flag){
        this.project=project;
        permission=flag;
    }

    @Override
    public void onAddEntry() {
        // A null log makes ProjectLogNewFragment a new entry rather than an edit of an existing
        // one.
        pushChildFragment(new ProjectLogNewFragment(project,null));
    }

    @Override
    public void onCreateDataSource() {
        // The anonymous repository reads and writes this fragment's fields (pageIndex, pagination,
        // data), so every load shares the fragment's state.
        dataSourceFactory=new FlowPageDataSourceFactory(new FlowRepository() {
            @Override
            public List<BaseModel> loadFlows(int page) {
                // Page numbers below 1 are clamped, so page = 0 or -1 loads page 1.
                pageIndex=page;
                if(pageIndex<=0)pageIndex=1;
                // pagination is created in onCreateView(), so this loader must not run before the view is
                // built.
                pagination.page=pageIndex;
                int projectId=project.id;
                HashMap<String,String> params=new HashMap<>();
                params.put("CMD","prj_log_load");
                params.put("projectid",String.valueOf(projectId));
                // Called after page is set, so the request carries the clamped page; for example,
                // a call with page 0 asks for page 1.
                pagination.toParams(params);
                // Stored in a field so getLastResult() returns the result of the most recent page.
                data=ApiClient.request(params,new DailyReportParser());
                // Stamps the requested page on the result, so getLastResult() tells which page it
                // holds.
                data.currentPage=pageIndex;
                return data.rows;
            }

            @Override
            public ParseResult getLastResult() {
                return data;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout params are applied; ButterKnife then
        // binds this fragment's annotated views.
        View view=LayoutInflater.from(getActivity()).inflate(com.jalsanix.prjandroid.R.layout.fragment_project_log,null);
        ButterKnife.bind(this,view);
        // This overwrites the permission given to the constructor; ProjectLogActionCallback later
        // passes this value to the value screen.
        permission= AppConfig.session.findEntry("project_log");
        initTopBar(true);
        // Created before initList(), so any load that the list starts finds pagination ready.
        pagination=new QueryParams();
        pagination.limit=10;
        initList();

        return view;
    }

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle("施工日志");
        // The overflow button on the right of the top bar hands its clicks to
        // LogOptionsClickListener with this fragment.
        mTopBar.addRightImageButton(com.jalsanix.prjandroid.R.mipmap.icon_topbar_overflow,com.jalsanix.prjandroid.R.id.topbar_right_change_button).setOnClickListener(new LogOptionsClickListener(this));
    }

    @Override
    public void onPrepareAdapter() {
        // Each row tap builds a fresh bottom sheet for that log, and the tag given to each item is
        // what ProjectLogActionCallback switches on.
        adapter.listener =new FlowItemDelegate() {
            @Override
            public void onItemClick(BaseModel item) {
                DailyReport logItem=(DailyReport)item;
                QMUIBottomSheet.BottomListSheetBuilder builder=new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
                builder.setGravityCenter(true);
                builder.setAddCancelBtn(false);
                builder.setNeedRightMark(false);
                builder.setOnSheetItemClickListener(new ProjectLogActionCallback(ProjectLogFragment.this,logItem));
                builder.addItem("查看详情","detail");

                // Log dates must match "yyyy-MM-dd HH:mm" and are read in the device's default
                // locale and time zone.
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                try {
                    // Throws on a null or badly formed date; the catch then drops only the "修改"
                    // entry.
                    Date date=format.parse(logItem.date);
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);
                    int logYear=calendar.get(Calendar.YEAR);
                    int logMonth=calendar.get(Calendar.MONTH);
                    int logDay=calendar.get(Calendar.DAY_OF_MONTH);
                    // The same Calendar then reads the current time, and only year, month and day
                    // are compared, so a log at 08:15 still counts as today at 23:59.
                    calendar.setTime(new Date(System.currentTimeMillis()));
                    int curYear=calendar.get(Calendar.YEAR);
                    int curMonth=calendar.get(Calendar.MONTH);
                    int curDay=calendar.get(Calendar.DAY_OF_MONTH);

                    // a log can be modified on the day it was written, or always when allowed
                    if(!logItem.dtDiff){
                        if(logYear==curYear && logMonth==curMonth && logDay==curDay){
                            builder.addItem("修改","update");
                        }
                    } else {
                        // With dtDiff true, "修改" is offered whatever the log's date.
                        builder.addItem("修改","update");
                    }
                } catch (Exception err){
                }

                // This sits outside the try block, so "施工产值" appears even when the date fails to
                // parse; the sheet thus has two or three entries.
                builder.addItem("施工产值","value");
                builder.build().show();
            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View view= LayoutInflater.from(parent.getContext()).inflate(com.jalsanix.prjandroid.R.layout.project_log_list_item,parent,false);
                // Each row is inflated from project_log_list_item and wrapped in a DiaryHolder.
                return new DiaryHolder(view);
            }
        };
    }
}
