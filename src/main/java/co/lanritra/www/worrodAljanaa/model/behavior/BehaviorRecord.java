package co.lanritra.www.worrodAljanaa.model.behavior;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.app.SchoolApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One month's behaviour marks: education, cleanness and behaviour, each from 1 to 4.
 */
public class BehaviorRecord {

    private int month;
    private int[] marks = new int[3];

    public BehaviorRecord fromJson(JSONObject json) throws JSONException {
        month = json.getInt("month");
        JSONArray marksJson = json.getJSONArray("marks");
        for (int i = 0; i < marks.length; i++)
            marks[i] = marksJson.getInt(i);
        return this;
    }

    /**
     * @param mark a mark from 1 to 4
     * @return the mark's word, from behavior_values
     */
    public static String getWrittenValue(int mark) {
        return SchoolApp.getInstance().getResources().getStringArray(R.array.behavior_values)[mark - 1];
    }

    public int getMonth() {
        return month;
    }

    public int getBehaviorAtIndex(int index) {
        return marks[index];
    }
}
