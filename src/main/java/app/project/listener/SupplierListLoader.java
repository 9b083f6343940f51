/*
 * Paging repository for the supplier search in SupplierQueryConditionFragment. Each load sends
 * "get_supplier" with the search-box text, the page number and a fixed limit of 10. The parsed
 * result is kept on the fragment, where getLastResult() reads it.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.SupplierQueryConditionFragment;

import java.util.HashMap;
import java.util.List;

import app.model.BaseModel;
import app.model.ParseResult;
import app.net.SupplierParser;
import app.flow.adapter.FlowRepository;
import app.net.ApiClient;

public class SupplierListLoader implements FlowRepository {
    public final SupplierQueryConditionFragment fragment;
    public SupplierListLoader(SupplierQueryConditionFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public List<BaseModel> loadFlows(int pageNo) {
        fragment.pageIndex=pageNo;
        // Page numbers below 1 are clamped, so pageNo = 0 loads page 1.
        if(fragment.pageIndex<=0)fragment.pageIndex=1;
        // The query is read from the text box again for each page, so editing it between loads
        // changes later pages; an empty box sends an empty query.
        String query= fragment.txbQSupplier.getText().toString();
        int page= fragment.pageIndex;
        HashMap<String,String> params=new HashMap<>();
        params.put("CMD","get_supplier");
        params.put("query",query);
        params.put("page", String.format("%d",page));
        // The limit of 10 is hard-coded here rather than taken from the fragment.
        params.put("limit",String.format("%d",10));
        // Stored on the fragment so getLastResult() returns the result of the most recent page.
        fragment.pageResult = ApiClient.request(params,new SupplierParser());
        // Records the requested, clamped page on the result, so a call with pageNo 0 yields a
        // result marked as page 1.
        fragment.pageResult.currentPage= fragment.pageIndex;
        return fragment.pageResult.rows;
    }

    @Override
    public ParseResult getLastResult() {
        return fragment.pageResult;
    }
}
