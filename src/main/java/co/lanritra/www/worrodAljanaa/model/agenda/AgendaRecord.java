/*
 * Fills an agenda entry from the course and note keys of a JSON object; fromJson returns this for
 * chaining and throws JSONException when either key is missing.
 */
package co.lanritra.www.worrodAljanaa.model.agenda;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One agenda entry of a date: its course and note.
 */
public class AgendaRecord {

    private String courseName;
    private String note;

    public AgendaRecord fromJson(JSONObject json) throws JSONException {
        courseName = json.getString("course");
        note = json.getString("note");
        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getNote() {
        return note;
    }
}
