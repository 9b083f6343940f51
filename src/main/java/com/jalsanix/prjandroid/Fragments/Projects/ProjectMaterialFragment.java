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

import f.c.a.l.p.j;
import app.model.BaseModel;
import app.model.Flagged;
import app.model.Product;
import app.model.PurchaseRecord;
import app.model.QueryParams;
import app.cost.model.CostType;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPositionalFactory;
import app.holder.project.StockInHolder;
import app.project.listener.MaterialItemSelectListener;
import app.project.listener.MaterialOptionsClickListener;

import java.util.Objects;

/**
 * Lists a project's material records for one CostType and hosts the add-material and filter child
 * screens.
 */
public class ProjectMaterialFragment extends BaseTopBarPageFragment {
    public final Product project;
    public final CostType materialMode;
    /**
     * Sent to the server as "t". The constructor sets 1 for MaterialIn and 2 for any other mode.
     */
    public int type = 1;
    /**
     * These filter strings start empty and are copied into queryParams on every page load, so they
     * override whatever queryParams held before.
     */
    public String queryName = "";
    public String queryModel = "";
    public String querySupplier = "";
    public String queryCatalog = "";
    public String queryTicketType = "";
    public QueryParams queryParams;
    public f.c.a.l.r.d_2 popup;
    public Flagged callback;

    @BindView(R.id.tvMsg)
    public TextView mtvMsg;

    @Override
    public void onTopBarReady() {
        mTopBar.setTitle(CostType.labelOf(materialMode));
        mTopBar.addRightImageButton(R.mipmap.icon_topbar_overflow, R.id.topbar_right_change_button).setOnClickListener(new MaterialOptionsClickListener(this));
    }

    @Override
    public void onPrepareAdapter() {
        adapter.listener = new FlowItemDelegate() {
            @Override
            public void onItemClick(BaseModel item) {
                // Offers "view details" and, unless the project forbids it, "stock out" for the tapped material.
                ProjectMaterialFragment fragment = ProjectMaterialFragment.this;
                PurchaseRecord record = (PurchaseRecord) item;
                f.c.a.l.p.b.e_2 builder = new f.c.a.l.p.b.e_2(fragment.getActivity());
                builder.h = false;
                builder.d = false;
                builder.g = false;
                builder.i = new MaterialItemSelectListener(fragment, record);
                Context context = fragment.getContext();
                // Throws NullPointerException if the fragment has no context when the row is
                // tapped.
                Objects.requireNonNull(context);
                Drawable detailIcon = context.getDrawable(R.mipmap.icon_tabbar_lab);
                j detailItem = new j("查看详细", "查看详细");
                detailItem.a = detailIcon;
                builder.f.add(detailItem);
                // A read-only project offers only the detail entry, with no stock-out entry.
                if (!fragment.project.readOnly) {
                    Drawable outStockIcon = fragment.getContext().getDrawable(R.mipmap.icon_tabbar_lab);
                    j outStockItem = new j("出库", "出库");
                    outStockItem.a = outStockIcon;
                    builder.f.add(outStockItem);
                }
                builder.a().show();
            }

            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_material_list_item, parent, false);
                // The holder receives materialMode so that rows render for the current mode.
                return new StockInHolder(view, materialMode);
            }
        };
    }

    public ProjectMaterialFragment(Product project, CostType materialIn, Flagged callback) {
        this.project = project;
        this.materialMode = materialIn;
        if (materialIn == CostType.MaterialIn) {
            type = 1;
        } else {
            type = 2;
        }
        this.callback = callback;
    }

    @Override
    public void onPreInit() {
        pushChildFragment(new ProjectMaterialNewFragment(project));
    }

    @Override
    public void onLazyLoad() {
        // The restorer applies new filters when the condition screen returns its Bundle.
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
        dataSourceFactory = new FlowPositionalFactory(new PageLoader(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_project_material, null);
        ButterKnife.bind(this, root);
        initTopBar(true);
        // queryParams must exist before initList, because PageLoader writes into it on the first
        // load. Each page asks for 10 rows.
        queryParams = new QueryParams();
        queryParams.pageSize = 10;
        initList();
        return root;
    }
}
