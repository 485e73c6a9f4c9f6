/*
 * Reads an announcement's title, date and text from a JSON object, all as strings; fromJson fills
 * this instance and returns it, and throws JSONException on the first missing key, leaving the
 * fields before it set.
 */
package co.lanritra.www.worrodAljanaa.model.announcement;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One announcement: its title, date and text.
 */
public class AnnouncementRecord {

    private String title;
    private String date;
    private String text;

    public AnnouncementRecord fromJson(JSONObject json) throws JSONException {
        title = json.getString("title");
        date = json.getString("date");
        text = json.getString("text");
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
