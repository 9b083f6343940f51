package app.net;

import app.model.CostTableRow;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CostTableParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        // Only the first element is used; an empty array adds no rows at all.
        if (items.length() > 0) {
            JSONObject item = items.getJSONObject(0);

            CostTableRow row;
            row = new CostTableRow();
            row.value = "产值";
            row.cost = "成本";
            row.profit = "盈亏";
            model.rows.add(row);

            for (int i = 1; i <= 10; i++) {
                row = new CostTableRow();
                switch (i) {
                    case 1:
                        row.title = "人工费";
                        break;
                    case 2:
                        row.title = "材料费";
                        break;
                    case 3:
                        row.title = "机械费";
                        break;
                    case 4:
                        row.title = "措施费";
                        break;
                    case 5:
                        row.title = "管理费";
                        break;
                    case 6:
                        row.title = "规费";
                        break;
                    case 7:
                        row.title = "利润";
                        break;
                    case 8:
                        row.title = "不含税合计";
                        break;
                    case 9:
                        row.title = "税金";
                        break;
                    case 10:
                        row.title = "合计";
                        break;
                }

                // For i = 1..9, value reads col2..col10 and cost reads col12..col20; for example,
                // i = 1 gives col2 and col12.
                if (i < 10) {
                    row.value = item.getString("col" + (i + 1));
                    row.cost = item.getString("col" + (i + 11));
                }else {
                    // The total row (i = 10) has no value or cost columns, so it gets empty
                    // strings.
                    row.value = "";
                    row.cost = "";
                }
                // profit reads col22..col31, so the total row takes col31; each of these keys must
                // exist or the call throws.
                row.profit = item.getString("col" + (i + 21));

                model.rows.add(row);
            }
        }
    }
}
