package app.flow.pick;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;
import com.jalsanix.prjandroid.R;

import app.callback.LoginCallback;
import app.config.AppConfig;
import app.model.Header;
import app.model.Order;
import app.model.ParseResult;
import app.model.Session;
import app.net.HttpService;
import app.util.EditTextUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a new flow with its attached files, then shows a success tip when a result is delivered.
 */
public class FlowSubmitTask implements LoginCallback {
    private final FlowNewFragment fragment;
    private final Order postData;
    private final List uploadFiles;


    public FlowSubmitTask(FlowNewFragment fragment,
                          Order postData,
                          List uploadFiles) {

        this.fragment = fragment;
        this.postData = postData;
        this.uploadFiles = uploadFiles;
    }

    @Override
    public void onLoginResult(ParseResult result) {
        Context context = fragment.o();
        final f.c.a.l.p.s tipDialog = new
                f.c.a.l.p.s(context,
                R.style.QMUI_TipDialog);

        tipDialog.setCancelable(true);
        tipDialog.d(null);

        // success icon and text of the tip dialog
        Context dialogContext = tipDialog.getContext();
        LinearLayout layout = new f.c.a.l.p.t(dialogContext);
        f.c.a.i.i_2 skinBuilder = f.c.a.i.i_2.a();
        AppCompatImageView iconView = new AppCompatImageView(dialogContext, null);
        skinBuilder.a.clear();
        Drawable icon = f.c.a.b.l(dialogContext, dialogContext.getTheme(),
                R.attr.qmui_skin_support_tip_dialog_icon_success_src);
        skinBuilder.f(R.attr.qmui_skin_support_tip_dialog_icon_success_src);
        iconView.setImageDrawable(icon);
        f.c.a.i.f_2.b(iconView, skinBuilder.d());
        // -2 is WRAP_CONTENT for both width and height.
        layout.addView(iconView, new LinearLayout.LayoutParams(-2, -2));

        QMUISpanTouchFixTextView textView = new QMUISpanTouchFixTextView(dialogContext, null);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // 17 is Gravity.CENTER.
        textView.setGravity(17);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is applied as pixels.
        textView.setTextSize(0, f.c.a.b.j(dialogContext, R.attr.qmui_tip_dialog_text_size));
        textView.setTextColor(f.c.a.b.h(dialogContext.getTheme(),
                R.attr.qmui_skin_support_tip_dialog_text_color));
        textView.setText("提交成功");
        skinBuilder.a.clear();
        skinBuilder.g(R.attr.qmui_skin_support_tip_dialog_text_color);
        f.c.a.i.f_2.b(textView, skinBuilder.d());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        textParams.topMargin = f.c.a.b.j(dialogContext, R.attr.qmui_tip_dialog_text_margin_top);
        layout.addView(textView, textParams);
        f.c.a.i.i_2.e(skinBuilder);

        tipDialog.a().w(layout);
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
    public ParseResult buildLoginRequest() {
        Header flowCategory =
                fragment.flowCategory;
        Order order = postData;
        List uploadFiles = this.uploadFiles;

        HashMap<String, String> params =
                EditTextUtils.mapOf("CMD",
                        "flow_new");

        params.put("fid", String.valueOf(flowCategory.count));
        params.put("text", order.model);
        params.put("title", order.operator);
        params.put("mny", order.name);

        ParseResult  result = new ParseResult();
        try {
            //添加身份令牌
            Session session = AppConfig.session;
            // Without a session the request is sent with no UTOKEN.
            if (session != null) {
                params.put("UTOKEN",
                        session.code);
            }

            JSONObject object =
                    HttpService.postMultipart(params,
                            uploadFiles);

            Log.d("d","at execresult");
            result.hasMore = object.getBoolean("success");
            result.message = object.getString("msg");
            JSONArray jsonArray =
                    object.getJSONArray("data");

            // hasMore stays true only when success is true and the data array is empty. For
            // example, success true with one row ends with hasMore false.
            if (result.hasMore &&
                    jsonArray.length() > 0) {
                Log.d("d","调用解析接口");
                // the returned rows are not parsed; this ends up in the failure branch below
                throw new NullPointerException();
            }

        } catch (Exception e) {
            // Any failure, including a missing success, msg or data key, sets hasMore to false
            // with the exception message, which may be null.
            result.hasMore = false;
            result.message = e.getMessage();
        }

        return result;
    }
}
