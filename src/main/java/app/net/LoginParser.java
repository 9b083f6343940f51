package app.net;

import android.util.Log;

import app.config.AppConfig;
import app.model.Permission;
import app.model.Session;
import app.model.ParseResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        // Acts only when success is set and exactly one element came back; otherwise
        // AppConfig.session is left as it was.
        if (model.success && items.length() == 1) {
            JSONObject item = items.getJSONObject(0);

            Session session = new Session();
            session.userId = item.getInt("id");
            session.name = item.getString("name");
            session.token = item.getString("token");
            JSONArray items2 = item.getJSONArray("pws");
            if (items2 != null && items2.length() > 0) {
                session.permissions = new ArrayList<>();
                for (int i = 0; i < items2.length(); i++) {
                    JSONObject item2 = items2.getJSONObject(i);
                    Permission permission = new Permission();
                    permission.code = item2.getString("UView");
                    item2.getInt("EnSearch");
                    // Only EnInsert is kept; the other flags are read so that a missing one
                    // throws.
                    permission.canInsert = item2.getInt("EnInsert") == 1;
                    item2.getInt("EnUpdate");
                    item2.getInt("EnDelete");
                    item2.getInt("EnExt1");
                    item2.getInt("EnExt2");
                    item2.getInt("EnExt3");
                    session.permissions.add(permission);
                }
            }
            // Assigned only after every permission parsed, so a JSONException partway leaves the
            // previous session in place.
            AppConfig.session = session;
            Log.d("login ok", session.name);
        }
    }
}
