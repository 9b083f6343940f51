/*
 * Loads a project's cost summary for ProjectMainFragment. runRequest posts "load_project_info"
 * with the project id and parses the reply with CostParser. onResult fills six fee labels from the
 * first CostRecord in the result, or shows the server message when the request failed.
 */
package app.project.listener;

import android.util.Log;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectMainFragment;

import java.util.HashMap;

import app.model.ParseResult;
import app.model.CostRecord;
import app.net.CostParser;
import app.callback.RequestCallback;
import app.net.ApiClient;

public class ProjectMainLoader implements RequestCallback {
    public final ProjectMainFragment fragment;

    public ProjectMainLoader(ProjectMainFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onResult(ParseResult res) {
        // res.rows must be non-null even when the request failed, because its size is logged
        // before success is checked.
        Log.d("ProjectMainFragment","db.count=" + res.rows.size());
        if(res.success){
            // A successful result with no rows leaves all six labels unchanged.
            if(res.rows.size()>0){
                // Only the first row is read; each fee is inserted with %s, so a null fee appears
                // as "null" after its label.
                CostRecord projectSummary=(CostRecord)res.rows.get(0);
                fragment.mtvProjectMaterial.setText(String.format("材料费:%s",projectSummary.materialFee));
                fragment.mtvProjectMechanical.setText(String.format("机械费:%s",projectSummary.mechanicalFee));
                fragment.mtvProjectEmployee.setText(String.format("人工费:%s",projectSummary.employeeFee));
                fragment.mtvProjectOffice.setText(String.format("间接费:%s",projectSummary.officeFee));
                fragment.mtvProjectCheap.setText(String.format("低耗费:%s",projectSummary.cheapFee));
                fragment.mtvProjectLabour.setText(String.format("劳务分包费:%s",projectSummary.labourFee));
            }
        } else {
            fragment.showAlert(res.message);
        }
    }

    @Override
    public ParseResult runRequest() {
        Log.d("ProjectMainFragment","post ok");
        // fragment.projectInfo must be set before the request runs, or reading its id throws.
        int projectId=fragment.projectInfo.id;
        HashMap<String,String> params=new HashMap<>();
        params.put("CMD","load_project_info");
        params.put("projectid",String.valueOf(projectId));
        return ApiClient.request(params,new CostParser());
    }
}
