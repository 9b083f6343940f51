/*
 * Sends the fragment's logRecord to the server as a prj_log_save command with view project_log,
 * passing no response parser. Depending on the outcome it then closes the form or shows the
 * message. runRequest reads the record at call time, so the record's contents at that moment are
 * what gets saved.
 */
package app.project.listener;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectLogNewFragment;

import java.util.HashMap;

import app.model.DailyReport;
import app.model.ParseResult;
import app.callback.RequestCallback;
import app.net.ApiClient;

/**
 * Saves a construction log and goes back when the save succeeds.
 */
public class ProjectLogSaveTask implements RequestCallback {
    public final ProjectLogNewFragment fragment;

    public ProjectLogSaveTask(ProjectLogNewFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onResult(ParseResult res) {
        // On success the page closes, otherwise the server message
        // is shown.
        if(res.success){
            fragment.goBack();
        }else{
            fragment.showAlert(res.message);
        }
    }

    @Override
    public ParseResult runRequest() {
        DailyReport log=fragment.logRecord;
        HashMap<String,String> params=new HashMap<>();
        params.put("CMD","prj_log_save");
        params.put("uview","project_log");
        // projectId goes through String.valueOf, so any type prints. Only id is restricted by the
        // format below.
        params.put("projectid", String.valueOf(log.projectId));
        // %d requires an integral id; any other type makes String.format throw.
        params.put("id",String.format("%d",log.id));
        // String fields are put as they are; a null field is stored in the map as a null value,
        // which HashMap accepts.
        params.put("weather",log.weather);
        params.put("dept",log.deptName);
        params.put("manager",log.manager);
        params.put("inputer",log.inputer);
        params.put("dataer",log.dataer);
        params.put("task",log.task);
        params.put("qs",log.qs);
        params.put("txt",log.txt);
        params.put("tech",log.tech);
        params.put("leader",log.leader);
        params.put("other",log.other);
        params.put("reason",log.reason);
        // Every log field is sent on each save, not only the changed ones.
        return ApiClient.request(params,null);
    }
}
