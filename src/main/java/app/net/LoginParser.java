/*
 * Builds a Session from a single-element login response, with one Permission per entry of its pws
 * array, and stores it in the static AppConfig.session. The assignment comes last, so any
 * JSONException while reading leaves the previous session in place.
 */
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
            // If pws is present but empty, permissions is not assigned here and keeps whatever
            // value a new Session starts with.
            JSONArray permissionItems = item.getJSONArray("pws");
            if (permissionItems != null && permissionItems.length() > 0) {
                session.permissions = new ArrayList<>();
                for (int i = 0; i < permissionItems.length(); i++) {
                    JSONObject permissionItem = permissionItems.getJSONObject(i);
                    Permission permission = new Permission();
                    permission.code = permissionItem.getString("UView");
                    // Only UView and EnInsert are kept; the other flags are read for their
                    // presence alone and throw if absent. Example: EnInsert 1 gives canInsert
                    // true, 0 gives false.
                    permissionItem.getInt("EnSearch");
                    permission.canInsert = permissionItem.getInt("EnInsert") == 1;
                    permissionItem.getInt("EnUpdate");
                    permissionItem.getInt("EnDelete");
                    permissionItem.getInt("EnExt1");
                    permissionItem.getInt("EnExt2");
                    permissionItem.getInt("EnExt3");
                    session.permissions.add(permission);
                }
            }
            AppConfig.session = session;
            Log.d("login ok", session.name);
        }
    }
}
