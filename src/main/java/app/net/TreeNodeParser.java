/*
 * Converts each array element into a ProjectNode with its id, parent id, name and type, appending
 * the nodes to model.rows in array order.
 */
package app.net;

import app.model.ParseResult;
import app.model.ProjectNode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreeNodeParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            ProjectNode node = new ProjectNode();
            node.id = item.getInt("id");
            node.parentId = item.getInt("pid");
            node.name = item.getString("name");
            node.typeId = item.getInt("type");
            // only nodes of type 3 carry a lock flag
            if (node.typeId == 3){
                // lock 1 gives true and any other integer false; the else branch never reads lock,
                // so other types need no such key.
                node.locked = item.getInt("lock") == 1;
            }else {
                node.locked = false;
            }
            model.rows.add(node);
        }
    }
}
