/*
 * Loads one page of base prices for the price query screen. It reads the search text, the supplier
 * text and the price type from the fragment, then posts them with a page size of 10. The parsed
 * result is kept on the fragment, where getLastResult returns it.
 */
package app.project.listener;

import java.util.HashMap;
import java.util.List;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectPriceQueryConditionFragment;

import app.net.ApiClient;
import app.flow.adapter.FlowRepository;
import app.model.BaseModel;
import app.model.MaterialPrice;
import app.model.ParseResult;
import app.net.BasePriceParser;
import app.util.EditTextUtils;

public class PriceQueryPageLoader implements FlowRepository {
    public final ProjectPriceQueryConditionFragment fragment;

    public PriceQueryPageLoader(ProjectPriceQueryConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<BaseModel> loadFlows(int pageNo) {
        fragment.pageNo = pageNo;
        // Page numbers of zero or below become 1, so a request for page 0 or -1 fetches the first
        // page.
        if (pageNo <= 0) fragment.pageNo = 1;
        String keyword = fragment.txbQName.getText().toString();
        String supplier = fragment.txbQSupplier.getText().toString();
        MaterialPrice.PriceType priceType = fragment.priceType;
        int pageNumber = fragment.pageNo;
        HashMap<String, String> params = EditTextUtils.buildParams("CMD", "get_base_price", "k", keyword);
        params.put("s", supplier);
        // Material sends "1", Mechanical "2" and Labour "4"; any other type sends "0".
        switch (priceType) {
            case Material:
                params.put("t", "1");
                break;
            case Mechanical:
                params.put("t", "2");
                break;
            case Labour:
                params.put("t", "4");
                break;
            default:
                params.put("t", "0");
        }
        params.put("page", String.valueOf(pageNumber));
        params.put("limit", String.valueOf(10));
        fragment.pageResult = ApiClient.post(params, new BasePriceParser());
        // The stored page number, not one read from the reply, is written back, so currentPage
        // matches the page that was requested.
        fragment.pageResult.currentPage = fragment.pageNo;
        return fragment.pageResult.rows;
    }

    @Override
    public ParseResult getLastResult() {
        return fragment.pageResult;
    }
}
