package co.lanritra.www.worrodAljanaa.services;

import android.content.Context;
import android.content.SharedPreferences;

import co.lanritra.www.worrodAljanaa.app.SchoolApp;
import co.lanritra.www.worrodAljanaa.data.UserLocalStore;
import co.lanritra.www.worrodAljanaa.server.PostRequest;
import co.lanritra.www.worrodAljanaa.server.ServerResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the notifications token that Firebase hands over and sends it to the school's server with
 * the stored students' ids, so that the server can notify them.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static SharedPreferences getPreferences() {
        return SchoolApp.getInstance().getSharedPreferences("notifications", Context.MODE_PRIVATE);
    }

    @Override
    public void onNewToken(String token) {
        getPreferences().edit().putString("token", token).apply();
        UpdateNotificationsToken();
    }

    /**
     * Sends the kept token with the id of each stored student; does nothing while no token is kept.
     */
    public static void UpdateNotificationsToken() {
        String token = getPreferences().getString("token", null);
        if (token == null)
            return;
        JSONArray studentIds = new JSONArray();
        String shownStudentId = UserLocalStore.getStoredStudent().getStudentId();
        if (shownStudentId != null)
            studentIds.put(shownStudentId);
        if (UserLocalStore.isSecondUserStored())
            studentIds.put(UserLocalStore.getOtherStudent().getStudentId());
        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            body.put("student_ids", studentIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new PostRequest("http://203.0.113.10/BackEnd/mobile/update_token.php", new ServerResponse() {
            @Override
            public void getServerResponse(String output) {
                SchoolApp.log("Token update: " + output);
            }
        }, body.toString());
    }
}
