/*
 * A static client for one form-posting JSON service, plus the saved login settings. init must run
 * first: it stores the application context that defaultDownloadDir needs and loads
 * SharedPreferences into AppConfig, and saveConfig writes both back together. Every call goes
 * through request, which adds the session token, posts, reads the common envelope and hands a
 * non-empty data array to a JsonArrayCallback that fills the shared ParseResult. Calls wait for
 * the network reply, so they must not run on the Android main thread. Several public methods are
 * aliases that only forward.
 */
package app.net;

/*
 * Wire format (form fields posted to AppConfig.serviceUrl + "/" + ServiceUtils.getHostServiceUrl();
 * every request also carries UTOKEN = AppConfig.session.token once logged in).
 * Every reply: {"success": true|false, "msg": "<text>", "data": [ ... ], "total": n, "pagecount": n}
 * (total and pagecount optional).
 *
 *   CMD=auth            code                      (requestAuth and addServer)
 *       data[0]: {"code","company","authorized":0/1,"expiredate","mobile":0/1,"license","licensedate",
 *                 "lastupdate","versioncode":int,"versionname","downloadurl","filesize":long,
 *                 "filesizename","description"}
 *   CMD=flow_exec       id, ok (1 approve / 0 reject), act (0; or 1 previous approver, 2 applicant,
 *                       3 veto and end), txt          data: the updated flow, FlowListParser keys
 *   CMD=get_category    t = JJF | EmployeeType     data: [{"name"}]
 *   CMD=prj_lab_load    projectid, sup, k (worker name), model (worker type), dts, dte, limit, page
 *                       data: WorkerParser keys
 */

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.config.AppConfig;
import app.model.ParseResult;
import app.model.QueryParams;
import app.model.ServerInfo;
import app.model.CategoryItem;
import com.jalsanix.packet.jni.ServiceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state is static: appContext here, plus the settings held in AppConfig fields.
 */
public class ApiClient {
    /**
     * Name of the private SharedPreferences file that init reads and saveConfig writes.
     */
    private static final String PREFS = "config";
    /**
     * Set by init; defaultDownloadDir throws NullPointerException until init has run.
     */
    private static Context appContext;

    /** Loads the saved settings into AppConfig. */
    public static void init(Context ctx) {
        // The application context outlives any Activity passed in, so keeping it statically does
        // not hold on to a screen.
        appContext = ctx.getApplicationContext();
        // serviceUrl comes from ServiceUtils on every start and is never read from preferences.
        AppConfig.serviceUrl = ServiceUtils.getServiceUrl();
        SharedPreferences sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Missing keys fall back to empty strings and userType 0, so a first run starts with blank
        // credentials and no servers.
        AppConfig.userName = sp.getString("userName", "");
        AppConfig.password = sp.getString("password", "");
        AppConfig.authCode = sp.getString("authCode", "");
        AppConfig.userType = sp.getInt("userType", 0);
        ArrayList<ServerInfo> servers = new ArrayList<>();
        try {
            // The list is stored as a JSON string of {authCode, desc} objects, and "[]" means none
            // are saved. Because the catch sits outside the loop, a malformed entry stops parsing
            // there but keeps the servers already read.
            JSONArray items = new JSONArray(sp.getString("servers", "[]"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                ServerInfo info = new ServerInfo();
                info.authCode = item.getString("authCode");
                info.desc = item.getString("desc");
                servers.add(info);
            }
        } catch (Exception e) {
            Log.d("err", "servers: " + e.getMessage());
        }
        // Assigned even after a parse failure, so AppConfig.servers is never null once init
        // returns.
        AppConfig.servers = servers;
    }

    /** Saves the settings and keeps AppConfig in step. */
    public static void saveConfig(String userName, String password, String authCode, String userType,
                                  List<ServerInfo> servers, Context ctx) {
        // AppConfig changes before anything is written, so memory is updated even if the save
        // below fails.
        AppConfig.userName = userName;
        AppConfig.password = password;
        AppConfig.authCode = authCode;
        // userType arrives as text. A non-numeric value throws NumberFormatException here, after
        // the three strings above are assigned and before anything is saved.
        AppConfig.userType = Integer.parseInt(userType);
        // When the caller passes AppConfig.servers itself, that list is kept; any other list is
        // copied, so later changes by the caller don't reach AppConfig.
        if (servers != AppConfig.servers) {
            AppConfig.servers = new ArrayList<>(servers);
        }
        JSONArray items = new JSONArray();
        try {
            // Only authCode and desc are saved, so after init the restored servers have every
            // other ServerInfo field at its default.
            for (ServerInfo info : servers) {
                JSONObject item = new JSONObject();
                item.put("authCode", info.authCode);
                item.put("desc", info.desc);
                items.put(item);
            }
        } catch (Exception e) {
            Log.d("err", "servers: " + e.getMessage());
        }
        // All five keys go into one edit. commit writes synchronously and returns only after the
        // write finishes.
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("userName", userName)
                .putString("password", password)
                .putString("authCode", authCode)
                .putInt("userType", AppConfig.userType)
                .putString("servers", items.toString())
                .commit();
    }

    /**
     * Does nothing beyond saveConfig.
     */
    public static void saveLogin(String userName, String password, String authCode, String userType,
                                 List<ServerInfo> servers, Context ctx) {
        saveConfig(userName, password, authCode, userType, servers, ctx);
    }

    /**
     * Identical to saveLogin: both only forward to saveConfig.
     */
    public static void submitAgreement(String userName, String password, String authCode, String userType,
                                       List<ServerInfo> servers, Context ctx) {
        saveConfig(userName, password, authCode, userType, servers, ctx);
    }

    public static String defaultDownloadDir() {
        // The external cache comes first; getExternalCacheDir returns null when shared storage is
        // unavailable, and then the internal cache is used.
        File dir = appContext.getExternalCacheDir();
        if (dir == null) {
            dir = appContext.getCacheDir();
        }
        // Example: a cache directory <cache> gives <cache>/xupdate. The directory itself is not
        // created here.
        return dir.getPath() + File.separator + "xupdate";
    }

    /** Asks the service about a cloud-server code; fills AppConfig.updateInfo and companyName. */
    public static ParseResult requestAuth(String authCode) {
        // Sends the same CMD and code as addServer; the two differ only in where the parsed server
        // ends up.
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "auth");
        params.put("code", authCode);
        return request(params, new JsonArrayCallback() {
            @Override
            public void deliverArray(JSONArray items, ParseResult pr) throws org.json.JSONException {
                // Only the first element is read; request calls this only when data is non-empty,
                // so index 0 exists.
                JSONObject item = items.getJSONObject(0);
                ServerInfo info = parseServer(item);
                // The results go into AppConfig rather than pr.rows, so the returned ParseResult
                // carries only the status fields.
                AppConfig.updateInfo = info;
                AppConfig.companyName = info.desc;
            }
        });
    }

    /** Checks a cloud-server code; rows[0] is the new server list entry. */
    public static ParseResult addServer(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "auth");
        params.put("code", code);
        return request(params, new JsonArrayCallback() {
            @Override
            public void deliverArray(JSONArray items, ParseResult pr) throws org.json.JSONException {
                // Here the server goes into rows and AppConfig is left untouched, so the caller
                // decides whether to add it to the list.
                pr.rows.add(parseServer(items.getJSONObject(0)));
            }
        });
    }

    /**
     * Every key is required. getString, getInt and getLong throw JSONException on a missing key,
     * and request turns that into success false.
     */
    private static ServerInfo parseServer(JSONObject item) throws org.json.JSONException {
        ServerInfo info = new ServerInfo();
        info.authCode = item.getString("code");
        info.desc = item.getString("company");
        // Only the value 1 counts as true; 0, 2 or any other number reads as false, and the same
        // holds for mobile.
        info.authorized = item.getInt("authorized") == 1;
        info.expireDate = item.getString("expiredate");
        info.mobileLicensed = item.getInt("mobile") == 1;
        info.licenseText = item.getString("license");
        info.licenseDate = item.getString("licensedate");
        info.lastUpdate = item.getString("lastupdate");
        info.versionCode = item.getInt("versioncode");
        info.versionName = item.getString("versionname");
        info.downloadUrl = item.getString("downloadurl");
        info.fileSize = item.getLong("filesize");
        info.fileSizeName = item.getString("filesizename");
        info.description = item.getString("description");
        return info;
    }

    /** Approves (ok 1) or rejects (ok 0, action 1..3) a flow; rows[0] is the updated flow. */
    public static ParseResult execFlow(int flowId, int ok, int action, String remark) {
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "flow_exec");
        params.put("id", String.valueOf(flowId));
        params.put("ok", String.valueOf(ok));
        params.put("act", String.valueOf(action));
        // A null remark is posted as empty text, because request maps null values to "".
        params.put("txt", remark);
        return request(params, new FlowListParser());
    }

    /** Worker list of a project. */
    public static ParseResult query(int projectId, QueryParams q) {
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "prj_lab_load");
        params.put("projectid", String.valueOf(projectId));
        // toParams adds the query's fields to the same map after CMD and projectid have been set.
        q.toParams(params);
        return request(params, new WorkerParser());
    }

    /**
     * An alias of query; both post prj_lab_load.
     */
    public static ParseResult queryList(int projectId, QueryParams q) {
        return query(projectId, q);
    }

    /** Names of one category (cost types, worker types). */
    public static ParseResult loadCategory(CategoryItem.Category c) {
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "get_category");
        // The enum constant's name() is the wire value, so renaming a constant changes what the
        // service receives.
        params.put("t", c.name());
        return request(params, new NameListParser());
    }

    /**
     * An alias of loadCategory.
     */
    public static ParseResult getCodeList(CategoryItem.Category c) {
        return loadCategory(c);
    }

    /**
     * post, postRequest and execute are three names for request, taking the caller's own params
     * and parser.
     */
    public static ParseResult post(Map<String, String> params, JsonArrayCallback parser) {
        return request(params, parser);
    }

    public static ParseResult postRequest(Map<String, String> params, JsonArrayCallback parser) {
        return request(params, parser);
    }

    public static ParseResult execute(Map<String, String> params, JsonArrayCallback parser) {
        return request(params, parser);
    }

    /**
     * Posts the form fields to the service and reads {"success","msg","data"}. Never throws: a
     * failure comes back with success false and its reason in message.
     */
    public static ParseResult request(Map<String, String> params, JsonArrayCallback parser) {
        // Created before the try so the catch can mark this same object as failed.
        ParseResult result = new ParseResult();
        try {
            HashMap<String, String> map = new HashMap<>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values become empty strings, so postForm never receives a null value; the
                // caller's map is copied and left unchanged.
                map.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            // Before login, session is null and no token is sent. Once a session is set, UTOKEN
            // replaces any UTOKEN the caller put in params.
            if (AppConfig.session != null) {
                map.put("UTOKEN", AppConfig.session.token);
            }
            // The URL joins AppConfig.serviceUrl and the ServiceUtils host path with a single
            // slash.
            String body = HttpService.postForm(AppConfig.serviceUrl + "/" + ServiceUtils.getHostServiceUrl(), map);
            JSONObject o = new JSONObject(body);
            // success, msg and data are mandatory; a reply missing any of them throws and ends as
            // a failure.
            result.success = o.getBoolean("success");
            result.message = o.getString("msg");
            JSONArray data = o.getJSONArray("data");
            // Without total, the row count of this page is used; for example, 20 rows and no total
            // give total 20.
            result.total = o.optInt("total", data.length());
            // At least 1, so a missing, zero or negative pagecount counts as one page; for
            // example, pagecount 0 becomes 1.
            result.pageCount = Math.max(1, o.optInt("pagecount", 1));
            // The parser runs only on success with at least one row, so callbacks can read data[0]
            // without a length check. A failed reply or an empty page leaves rows as they were.
            if (result.success && data.length() > 0 && parser != null) {
                parser.deliverArray(data, result);
            }
        } catch (Exception e) {
            // Network errors, malformed JSON and parser exceptions all end here. success is forced
            // to false even if it was already read as true, but total and pageCount keep whatever
            // was read before the throw.
            Log.d("err", String.valueOf(e.getMessage()));
            result.success = false;
            // getMessage may be null, so a failed result can carry a null message.
            result.message = e.getMessage();
        }
        return result;
    }
}
