/*
 * Fetches the user's flow definitions with "get_user_flow_def" and flattens them into a list with
 * group headings. onResult groups the FlowDef rows by subtitle. For each group it adds a heading
 * row, whose text is the subtitle in angle brackets and whose "info" is null, and then a row for
 * each definition. Each definition row holds the FlowDef under "info" and its title under "text".
 */
package app.flow.pick;

import android.util.Log;

import com.jalsanix.prjandroid.Fragments.Flow.FlowDefSelectFragment;

import app.net.ApiClient;
import app.callback.RequestCallback;
import app.model.BaseModel;
import app.model.FlowDef;
import app.model.ParseResult;
import app.net.FlowDefParser;

import java.util.HashMap;
import java.util.Map;

public class FlowDefDataSource implements RequestCallback {
    public final FlowDefSelectFragment fragment;

    public FlowDefDataSource(FlowDefSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ParseResult runRequest() {
        Map<String, String> data = new HashMap<>();
        data.put("CMD", "get_user_flow_def");
        return ApiClient.request(data, new FlowDefParser());
    }

    @Override
    public void onResult(ParseResult result) {
        // The map is used only as a set of distinct subtitles; its values are never read.
        Map<String,String> groups = new HashMap<>();
        for(BaseModel row:result.rows){
            FlowDef header = (FlowDef)row;
            if(!groups.containsKey(header.subtitle))
                groups.put(header.subtitle,"");
        }
        // Groups come out in HashMap order, not server order. For example, rows A(sub X), B(sub
        // Y), C(sub X) give "<X>", A, C, "<Y>", B, or the Y group first.
        for (Map.Entry<String, String> entry : groups.entrySet()) {
            Map<String, Object> map = new HashMap<>();
            map.put("info", null);
            map.put("text", "<" + entry.getKey() + ">");
            fragment.rows.add(map);
            // All rows are scanned again for each group, which keeps server order inside a group
            // at a cost of rows times groups.
            for(BaseModel row:result.rows){
                FlowDef info = (FlowDef)row;
                if(!info.subtitle.equals(entry.getKey()))
                    continue;
                map = new HashMap<>();
                map.put("info", info);
                map.put("text", info.title);
                fragment.rows.add(map);
            }
        }
        Log.d("cnt",""+fragment.rows.size());
        fragment.flowDefAdapter.notifyDataSetChanged();
    }
}
