package co.lanritra.www.worrodAljanaa.data;

/**
 * The server's answers that the pages cache for the shown student; null until loaded.
 */
public class StaticInformation {
    public static String ABSENCES_RESPONSE = null;
    public static String TIME_TABLE_RESPONSE = null;
    public static String CERTIFICATE_RESPONSE = null;
    public static String BEHAVIOR_RESPONSE = null;
    public static String ANNOUNCEMENT_RESPONSE = null;
    public static String EXAMS_RESPONSE = null;

    /**
     * Drops every cached answer, so that each page fetches its data again.
     */
    public static void clearResponses() {
        ABSENCES_RESPONSE = null;
        TIME_TABLE_RESPONSE = null;
        CERTIFICATE_RESPONSE = null;
        BEHAVIOR_RESPONSE = null;
        ANNOUNCEMENT_RESPONSE = null;
        EXAMS_RESPONSE = null;
    }
}
