/*
 * Lists a project's material records page by page and lets the user act on each row. The
 * constructor sets the record type from the material mode, and onCreateView creates queryParams
 * with a page size of 10 before initList runs. PageLoader builds each request from the fragment's
 * filter fields, posts it through ApiClient, and stores the parsed result in the shared data and
 * pageIndex fields. QueryRestorer writes a returned query back into those fields and installs a
 * new data source. Tapping a row opens a bottom sheet whose choice is handled by
 * MaterialItemSelectListener.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;
import com.jalsanix.prjandroid.R;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import app.model.BaseModel;
import app.model.ParseResult;
import app.net.PurchaseParser;
import app.flow.adapter.FlowRepository;
import app.net.ApiClient;
import app.model.Permission;
import app.model.ProjectNode;
import app.model.PurchaseRecord;
import app.model.QueryParams;
import app.cost.model.CostType;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.holder.project.StockInHolder;
import app.project.listener.MaterialItemSelectListener;
import app.project.listener.MaterialOptionsClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ProjectMaterialFragment extends BaseTopBarPageFragment {
    public final ProjectNode project;
    public final CostType materialMode;
    /**
     * Record type sent as the "t" request value. The constructor always overwrites this default.
     */
    public int type = 1;
    /**
     * The filter fields start empty and are copied into queryParams at the start of each page
     * load, so a change takes effect only on the next load.
     */
    public String startDateFilter = "";
    public String endDateFilter = "";
    public String keywordFilter = "";
    public String modelFilter = "";
    public String supplierFilter = "";
    /**
     * Replaced whole by QueryRestorer, and its page and filter fields are rewritten by every
     * loadFlows call.
     */
    public QueryParams queryParams;
    public QMUIPopup popup;
    public Permission permission;

    /**
     * Shows the server message, and only when page 1 is loaded.
     */
    @BindView(R.id.tvMsg)
    public TextView mtvMsg;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle(CostType.labelOf(materialMode));
        // The overflow button passes this fragment to MaterialOptionsClickListener, which handles
        // the click.
        mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow, R.id.topbar_right_change_button).setOnClickListener(new MaterialOptionsClickListener(this));
    }

    @Override
    public void onPrepareAdapter() {
        // Row taps and row view creation both go through this one delegate set on the adapter.
        adapter.listener = new FlowItemDelegate() {
            @Override
            public void onItemClick(BaseModel item) {
                // Offers "view details" and, unless the project forbids it, "stock out" for the tapped material.
                ProjectMaterialFragment fragment = ProjectMaterialFragment.this;
                // The cast relies on every loaded row being a PurchaseRecord. Any other model type
                // throws ClassCastException here.
                PurchaseRecord record = (PurchaseRecord) item;
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(fragment.getActivity());
                builder.setGravityCenter(false);
                builder.setAddCancelBtn(false);
                builder.setNeedRightMark(false);
                builder.setOnSheetItemClickListener(new MaterialItemSelectListener(fragment, record));
                Context context = fragment.getContext();
                // Throws NullPointerException when the fragment is detached, before any sheet item
                // is added.
                Objects.requireNonNull(context);
                Drawable detailIcon = context.getDrawable(R.mipmap.icon_tabbar_lab);
                QMUIBottomSheetListItemModel detailItem = new QMUIBottomSheetListItemModel("查看详细", "查看详细");
                detailItem.image(detailIcon);
                builder.addItem(detailItem);
                // A locked project gets only the details item.
                if (!fragment.project.locked) {
                    Drawable outStockIcon = fragment.getContext().getDrawable(R.mipmap.icon_tabbar_lab);
                    QMUIBottomSheetListItemModel outStockItem = new QMUIBottomSheetListItemModel("出库", "出库");
                    outStockItem.image(outStockIcon);
                    builder.addItem(outStockItem);
                }
                builder.build().show();
            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_material_list_item, parent, false);
                // Every row is inflated from the same layout, and its StockInHolder receives
                // materialMode.
                return new StockInHolder(view, materialMode);
            }
        };
    }

    public ProjectMaterialFragment(ProjectNode project, CostType materialMode, Permission permission) {
        this.project = project;
        this.materialMode = materialMode;
        // Only MaterialIn gives type 1. Every other mode, and null, gives type 2.
        if (materialMode == CostType.MaterialIn) {
            type = 1;
        } else {
            type = 2;
        }
        this.permission = permission;
    }

    @Override
    public void onAddEntry() {
        // The entry screen receives this same ProjectNode.
        pushChildFragment(new ProjectMaterialNewFragment(project));
    }

    @Override
    public void onQuery() {
        // The query screen reports back through QueryRestorer, which rewrites this fragment's
        // filters and data source.
        pushChildFragment(new ProjectQueryConditionFragment(new QueryRestorer(this)));
    }

    @Override
    public void goBack() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        activity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCreateDataSource() {
        // PageLoader reads the filters from this fragment at each load, so one factory serves
        // later loads until QueryRestorer replaces it.
        dataSourceFactory = new FlowPageDataSourceFactory(new PageLoader(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_material, null);
        ButterKnife.bind(this, root);
        initTopBar(true);
        // queryParams is created before initList so that it exists when loadFlows writes the page
        // and filters into it.
        queryParams = new QueryParams();
        queryParams.limit = 10;
        initList();
        return root;
    }

    /**
     * Links the list's paging to the server: loadFlows fetches one page and leaves the result in
     * owner.data, and getLastResult then returns it.
     */
    public static class PageLoader implements FlowRepository {
        public final ProjectMaterialFragment owner;

        public PageLoader(ProjectMaterialFragment owner) {
            this.owner = owner;
        }

        @Override
        public ParseResult getLastResult() {
            // Only page 1 updates the message line. Later pages leave it unchanged.
            if (owner.pageIndex == 1) {
                owner.setTextOnUiThread(owner.mtvMsg, owner.data.message);
            }
            return owner.data;
        }

        @Override
        public List<BaseModel> loadFlows(int page) {
            // Page numbers below 1 become 1, so loadFlows(0) and loadFlows(-2) both request page
            // 1.
            owner.pageIndex = page;
            if (page <= 0) {
                owner.pageIndex = 1;
            }
            owner.queryParams.page = owner.pageIndex;
            owner.queryParams.startDate = owner.startDateFilter;
            owner.queryParams.endDate = owner.endDateFilter;
            owner.queryParams.keyword = owner.keywordFilter;
            owner.queryParams.model = owner.modelFilter;
            owner.queryParams.supplier = owner.supplierFilter;
            // The map carries the command, the record type and the project id.
            // queryParams.toParams then adds its own values to it.
            HashMap map = new HashMap();
            map.put("CMD", "prj_mat_load");
            map.put("t", String.valueOf(owner.type));
            map.put("projectid", String.valueOf(owner.project.id));
            owner.queryParams.toParams(map);
            // The parsed result replaces owner.data, and currentPage is set to the clamped index,
            // so getLastResult reports the latest page.
            owner.data = ApiClient.post(map, new PurchaseParser());
            owner.data.currentPage = owner.pageIndex;
            return owner.data.rows;
        }
    }
}
