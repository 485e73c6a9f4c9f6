/*
 * Fills an exam from the type, day, date and course keys of a JSON object, every value read as a
 * string; fromJson returns this instance, and a missing key throws JSONException after the fields
 * before it were set.
 */
package co.lanritra.www.worrodAljanaa.model.exam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One exam: its type, day of the week, date and course.
 */
public class ExamRecord {

    private String type;
    private String dayOfWeek;
    private String date;
    private String courseName;

    public ExamRecord fromJson(JSONObject json) throws JSONException {
        type = json.getString("type");
        dayOfWeek = json.getString("day");
        date = json.getString("date");
        courseName = json.getString("course");
        return this;
    }

    public String getType() {
        return type;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public String getDate() {
        return date;
    }

    public String getCourseName() {
        return courseName;
    }
}
