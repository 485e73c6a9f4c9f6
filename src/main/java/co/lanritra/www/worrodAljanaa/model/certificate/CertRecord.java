/*
 * Reads a course name and exactly 8 grade strings from a JSON object. fromJson copies grades 0 to
 * 7 in order, so a shorter array throws JSONException and extra entries are ignored.
 * getGradeAtIndex takes 0 to 7.
 */
package co.lanritra.www.worrodAljanaa.model.certificate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One course of the certificate and its 8 grades.
 */
public class CertRecord {

    private String courseName;
    private String[] grades = new String[8];

    public CertRecord fromJson(JSONObject json) throws JSONException {
        courseName = json.getString("course");
        JSONArray gradesJson = json.getJSONArray("grades");
        for (int i = 0; i < grades.length; i++)
            grades[i] = gradesJson.getString(i);
        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getGradeAtIndex(int index) {
        return grades[index];
    }
}
