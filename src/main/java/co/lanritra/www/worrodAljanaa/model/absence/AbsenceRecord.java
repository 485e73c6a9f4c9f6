/*
 * Fills an absence from the date and reason strings of a JSON object; fromJson returns the same
 * instance so it chains after new, and a missing key throws JSONException.
 */
package co.lanritra.www.worrodAljanaa.model.absence;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One absence: its date and reason.
 */
public class AbsenceRecord {

    private String absenceDate;
    private String absenceReason;

    public AbsenceRecord fromJson(JSONObject json) throws JSONException {
        absenceDate = json.getString("date");
        absenceReason = json.getString("reason");
        return this;
    }

    public String getAbsenceDate() {
        return absenceDate;
    }

    public String getAbsenceReason() {
        return absenceReason;
    }
}
