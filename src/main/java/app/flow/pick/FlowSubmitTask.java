package app.flow.pick;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;

import app.callback.RequestCallback;
import app.config.AppConfig;
import app.model.FlowDef;
import app.model.FlowInfo;
import app.model.ParseResult;
import app.model.Session;
import app.net.HttpService;
import app.util.EditTextUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a new flow with its attached files, then shows a success tip when the server reports success.
 */
public class FlowSubmitTask implements RequestCallback {
    private final FlowNewFragment fragment;
    private final FlowInfo order;
    private final List uploadFiles;


    public FlowSubmitTask(FlowNewFragment fragment,
                          FlowInfo order,
                          List uploadFiles) {

        this.fragment = fragment;
        this.order = order;
        this.uploadFiles = uploadFiles;
    }

    @Override
    public void onResult(ParseResult result) {
        // Only a reply whose success is true counts; otherwise the server's message is shown.
        if (!result.success) {
            fragment.showAlert(result.message);
            return;
        }
        Context context = fragment.getContext();
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord("提交成功")
                .setSkinManager(null)
                .create(true);
        tipDialog.show();
        // The tip closes itself after 1500 ms. The Handler posts to the looper of the thread that
        // runs this callback.
        new Handler().postDelayed(tipDialog::dismiss,
                1500);

        // The listener is optional. It is called with a null bundle after the tip is shown.
        if (fragment.listener != null) {
            fragment.listener.onBundle(null);
        }
    }

    @Override
    public ParseResult runRequest() {
        FlowDef flowCategory =
                fragment.flowCategory;

        HashMap<String, String> params =
                EditTextUtils.buildParams("CMD",
                        "flow_new");

        params.put("fid", String.valueOf(flowCategory.id));
        params.put("text", order.model);
        params.put("title", order.title);
        params.put("mny", order.money);

        ParseResult  result = new ParseResult();
        try {
            //添加身份令牌
            Session session = AppConfig.session;
            // Without a session the request is sent with no UTOKEN.
            if (session != null) {
                params.put("UTOKEN",
                        session.token);
            }

            JSONObject object =
                    HttpService.postMultipart(params,
                            uploadFiles);

            Log.d("d","at execresult");
            result.success = object.getBoolean("success");
            result.message = object.getString("msg");
            JSONArray jsonArray =
                    object.getJSONArray("data");

            // success stays true only when success is true and the data array is empty. For
            // example, success true with one row ends with success false.
            if (result.success &&
                    jsonArray.length() > 0) {
                Log.d("d","调用解析接口");
                // the returned rows are not parsed; this ends up in the failure branch below
                throw new NullPointerException();
            }

        } catch (Exception e) {
            // Any failure, including a missing success, msg or data key, sets success to false
            // with the exception message, which may be null.
            result.success = false;
            result.message = e.getMessage();
        }

        return result;
    }
}
