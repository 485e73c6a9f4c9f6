/*
 * Reads a day and its 7 lesson strings from a JSON object; entries past the seventh are ignored
 * and fewer than seven throw JSONException. getLectureAtIndex takes an index from 0 to 6.
 */
package co.lanritra.www.worrodAljanaa.model.timetable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One day of the timetable and its 7 lessons.
 */
public class TimeTableRecord {

    private String day;
    private String[] lectures = new String[7];

    public TimeTableRecord fromJson(JSONObject json) throws JSONException {
        day = json.getString("day");
        JSONArray lessons = json.getJSONArray("lessons");
        for (int i = 0; i < lectures.length; i++)
            lectures[i] = lessons.getString(i);
        return this;
    }

    public String getDay() {
        return day;
    }

    public String getLectureAtIndex(int index) {
        return lectures[index];
    }
}
