/*
 * Turns each element of a JSON array into a DailyReport and appends it to model.rows in array
 * order. A missing key, or a value that cannot be read as the requested type, throws
 * JSONException, and the reports added before the failing element stay in the list.
 */
package app.net;

import app.model.DailyReport;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyReportParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            DailyReport report = new DailyReport();
            report.id = item.getInt("id");
            report.projectId = item.getInt("prjid");
            report.weather = item.getString("weather");
            report.deptName = item.getString("builddept");
            report.manager = item.getString("manager");
            report.inputer = item.getString("inputer");
            report.dataer = item.getString("dataer");
            report.task = item.getString("task");
            report.qs = item.getString("qs");
            report.txt = item.getString("txt");
            report.tech = item.getString("tech");
            report.leader = item.getString("leader");
            report.other = item.getString("other");
            report.reason = item.getString("reason");
            report.date = item.getString("date");
            // dtdiff becomes a boolean: 1 gives true, while 0 or any other integer gives false.
            report.dtDiff = item.getInt("dtdiff") == 1;
            model.rows.add(report);
        }
    }
}
