package co.lanritra.www.worrodAljanaa.model.student;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Student {

    /**
     * The date that the agenda request asks for, in English digits; today until a date is picked.
     */
    private static String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

    private String studentId;
    private int studentClass;
    private String studentName;

    public Student(String id, int studentClass, String name) {
        this.studentId = id;
        this.studentClass = studentClass;
        this.studentName = name;
    }

    public static void setDate(String date) {
        Student.date = date;
    }

    public static String getDate() {
        return date;
    }

    public String getStudentId() {
        return studentId;
    }

    public int getStudentClass() {
        return studentClass;
    }

    public String getStudentName() {
        return studentName;
    }

    /**
     * What every report request posts: the student's id and class, and the date.
     */
    public JSONObject getDataAsJSON() {
        JSONObject data = new JSONObject();
        try {
            data.put("student_id", studentId);
            data.put("class", studentClass);
            data.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
