package co.lanritra.www.worrodAljanaa.data;

import android.content.Context;
import android.content.SharedPreferences;

import co.lanritra.www.worrodAljanaa.app.SchoolApp;
import co.lanritra.www.worrodAljanaa.model.student.Student;

/**
 * The logged-in accounts, kept in the app's SharedPreferences: the student shown now and an
 * optional second student ("second_" keys) that the drawer header can switch to.
 */
public class UserLocalStore {

    private static final String SECOND = "second_";

    private static SharedPreferences getPreferences() {
        return SchoolApp.getInstance().getSharedPreferences("userDetails", Context.MODE_PRIVATE);
    }

    private static void putStudent(SharedPreferences.Editor editor, String prefix, Student student) {
        editor.putString(prefix + "id", student.getStudentId())
                .putInt(prefix + "class", student.getStudentClass())
                .putString(prefix + "name", student.getStudentName());
    }

    private static Student getStudent(String prefix) {
        SharedPreferences preferences = getPreferences();
        return new Student(preferences.getString(prefix + "id", null),
                preferences.getInt(prefix + "class", 0), preferences.getString(prefix + "name", null));
    }

    /**
     * Stores the student of a new login as the shown one; a second account of an earlier login is
     * dropped.
     */
    public static void storeUserData(Student student) {
        SharedPreferences.Editor editor = getPreferences().edit()
                .remove(SECOND + "id").remove(SECOND + "class").remove(SECOND + "name");
        putStudent(editor, "", student);
        editor.apply();
    }

    public static void storeSecondUserData(Student student) {
        SharedPreferences.Editor editor = getPreferences().edit();
        putStudent(editor, SECOND, student);
        editor.apply();
    }

    public static Student getStoredStudent() {
        return getStudent("");
    }

    public static Student getOtherStudent() {
        return getStudent(SECOND);
    }

    public static boolean isSecondUserStored() {
        return getPreferences().contains(SECOND + "id");
    }

    public static String getOtherStudentName() {
        return getOtherStudent().getStudentName();
    }

    /**
     * Shows the second student instead of the first, and drops the cached answers of the first.
     */
    public static void switchCurrentDisplayedUser() {
        Student shown = getStoredStudent();
        SharedPreferences.Editor editor = getPreferences().edit();
        putStudent(editor, "", getOtherStudent());
        putStudent(editor, SECOND, shown);
        editor.apply();
        StaticInformation.clearResponses();
    }

    public static void updateLoginState(boolean loggedIn) {
        getPreferences().edit().putBoolean("loggedIn", loggedIn).apply();
    }

    public static boolean isLoggedIn() {
        return getPreferences().getBoolean("loggedIn", false);
    }

    public static void LoginAsAdmin(boolean admin) {
        getPreferences().edit().putBoolean("admin", admin).apply();
    }

    public static boolean isAdmin() {
        return getPreferences().getBoolean("admin", false);
    }
}
