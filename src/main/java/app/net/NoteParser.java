/*
 * Turns each JSON element into a Note, with PID as id, Intro as text and DatePost as date, and
 * appends the notes to model.rows in array order; earlier notes stay if a later element throws.
 */
package app.net;

import app.model.Note;
import app.model.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteParser implements JsonArrayCallback {
    @Override
    public void deliverArray(JSONArray items, ParseResult model) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            Note note = new Note();
            // Keyed by PID, not Id as in the flow parsers; a missing PID, Intro or DatePost
            // throws.
            note.id = item.getInt("PID");

            note.text = item.getString("Intro");
            note.date = item.getString("DatePost");

            model.rows.add(note);
        }
    }
}
