/*
 * Sends a stock-out request for one material item of ProjectMaterialOutStockFragment and reports
 * the outcome with a short toast. runRequest reads the project id, item id and remark from the
 * fragment at request time. The quantity comes from the constructor. On success, onResult notifies
 * the fragment's callback and dismisses the fragment.
 */
package app.project.listener;

import android.widget.Toast;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMaterialOutStockFragment;

import app.callback.RequestCallback;
import app.model.ParseResult;

import java.math.BigDecimal;
import java.util.HashMap;

import app.net.ApiClient;

public class MaterialStockOutTask implements RequestCallback {
    public final ProjectMaterialOutStockFragment fragment;
    public final BigDecimal amount;

    public MaterialStockOutTask(ProjectMaterialOutStockFragment fragment, BigDecimal amount) {
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override
    public void onResult(ParseResult parseResult) {
        if (parseResult.success) {
            Toast.makeText(this.fragment.getContext(), "出库完成", Toast.LENGTH_SHORT).show();
            if (this.fragment.callback != null) {
                // The callback receives a null bundle, so its onBundle must accept null. The call
                // carries no data beyond the fact that the request succeeded.
                this.fragment.callback.onBundle(null);
            }
            // Dismiss runs after the callback. The return skips the failure toast.
            this.fragment.dismiss();
            return;
        }
        // On failure the fragment stays open, and the toast appends the server message to the
        // failure text.
        Toast.makeText(this.fragment.getContext(), String.format("出库失败:%s", parseResult.message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public ParseResult runRequest() {
        // projectid comes from the fragment's projectId field. The amount comes from the constructor,
        // not from a text field.
        int projectid = this.fragment.projectId;
        // item must be non-null when this runs.
        int id = this.fragment.item.id;
        String remark = this.fragment.mtxbRemark.getText().toString();
        HashMap<String, String> parms = new HashMap();
        parms.put("CMD", "prj_mat_stock");
        parms.put("uview", "project_material");
        parms.put("projectid", String.valueOf(projectid));
        parms.put("id", String.valueOf(id));
        // amount must be non-null. Its toString keeps the scale, so 2.0 goes out as "2.0".
        parms.put("amt", amount.toString());
        parms.put("rmk", remark);
        return ApiClient.request(parms, null);
    }
}
