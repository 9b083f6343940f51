/*
 * Serializable list filter with paging. It defaults to page 1, 10 rows per page and empty filter
 * strings, and toParams copies it into request parameters.
 */
package app.model;

import java.io.Serializable;
import java.util.HashMap;

public class QueryParams implements Serializable {
    public int page = 1;
    public int limit = 10;
    public String supplier = "";
    public String keyword = "";
    public String model = "";
    public String startDate = "";
    public String endDate = "";

    /**
     * Puts seven entries under short keys and overwrites those keys if params already has them;
     * page and limit become decimal text, e.g. page 2 gives "2".
     */
    public void toParams(HashMap<String, String> params) {
        params.put("sup", this.supplier);
        params.put("k", this.keyword);
        params.put("model", this.model);
        params.put("dts", this.startDate);
        params.put("dte", this.endDate);
        params.put("limit", String.valueOf(this.limit));
        params.put("page", String.valueOf(this.page));
    }
}
