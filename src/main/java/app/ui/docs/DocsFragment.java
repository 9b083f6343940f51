/*
 * Shared-documents page built on the base paged-list fragment. It sets the top bar title and gives
 * the adapter a delegate that inflates document rows. A tap on a row opens the document in
 * DocDetailShowFragment. Pages are loaded through a FlowRepository that issues "get_docs" and
 * records the page index and the last ParseResult on the fragment.
 */
package app.ui.docs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarPageFragment;
import com.jalsanix.prjandroid.Fragments.Docs.DocDetailShowFragment;
import com.jalsanix.prjandroid.R;

import app.config.AppConfig;
import app.net.ApiClient;
import app.flow.adapter.BaseViewHolder;
import app.flow.adapter.FlowItemDelegate;
import app.flow.adapter.FlowPageDataSourceFactory;
import app.flow.adapter.FlowRepository;
import app.flow.adapter.doc.DocViewHolder;
import app.model.BaseModel;
import app.model.ParseResult;
import app.model.Pair;
import app.net.DocumentParser;

import java.util.HashMap;
import java.util.List;

/***
 * 共享文档界面
 */
public class DocsFragment extends BaseTopBarPageFragment  {
    @Override
    public void onTopBarReady() {
        // Title text means "shared files".
        mTopBar.setTitle("共享文件");
    }

    @Override
    public void onPrepareAdapter() {
        // The delegate creates a DocViewHolder for each row and routes row taps to a detail page.
        this.adapter.listener = new FlowItemDelegate() {
            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_list_item,parent,false);
                return new DocViewHolder(v);
            }

            @Override
            public void onItemClick(BaseModel item) {
                // Document rows are Pair models; value is the document URL that gets logged and
                // opened.
                Pair doc = (Pair) item;
                Log.d("docclick",doc.value);
                // The session token is appended with "&", so value must already have a query
                // string. For example, "...?id=5" becomes "...?id=5&token=<token>".
                DocDetailShowFragment show = new DocDetailShowFragment(String.format("%s&token=%s",doc.value, AppConfig.session.token),doc.key);
                pushFragment(show);
            }
        };
    }

    @Override
    public void onCreateDataSource() {
        // Pages hold ten rows. The last response is kept in data so getLastResult returns the same
        // ParseResult the rows came from.
        this.dataSourceFactory = new FlowPageDataSourceFactory(new FlowRepository() {
            @Override
            public List<BaseModel> loadFlows(int pageIndex) {
                // Page numbers below 1 are raised to 1. For example, loadFlows(0) requests page 1
                // and records 1.
                DocsFragment.this.pageIndex = pageIndex;
                if(pageIndex<=0)
                    DocsFragment.this.pageIndex=1;
                Log.d("cpage",String.valueOf(DocsFragment.this.pageIndex));
                HashMap<String, String> params = new HashMap<>();
                params.put("CMD", "get_docs");
                params.put("limit", String.valueOf(10));
                params.put("page", String.valueOf(DocsFragment.this.pageIndex));
                DocsFragment.this.data = ApiClient.request(params, new DocumentParser());
                Log.d("db.count", "" + DocsFragment.this.data.rows.size());
                // currentPage is overwritten with the page actually requested, so the clamped
                // value is what paging sees.
                DocsFragment.this.data.currentPage = DocsFragment.this.pageIndex;
                return DocsFragment.this.data.rows;
            }

            @Override
            public ParseResult getLastResult() {
                // Returns the result of the most recent loadFlows call, not one kept per page.
                return DocsFragment.this.data;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the inflater ignores the layout_ attributes on the root of
        // fragment_docs.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_docs,null);
        // Views are bound before initTopBar and initList run, so both can use the bound fields.
        ButterKnife.bind(this,view);
        initTopBar(false);
        initList();
        return view;
    }

}
