/*
 * Fills a video from the course, date, title and url keys of a JSON object, all as strings;
 * fromJson returns this for chaining after new, and throws JSONException when a key is absent,
 * leaving the fields before it set.
 */
package co.lanritra.www.worrodAljanaa.model.videos;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One video: its course, date, title and URL.
 */
public class VideoRecord {

    private String courseName;
    private String videoDate;
    private String videoTitle;
    private String videoUrl;

    public VideoRecord fromJson(JSONObject json) throws JSONException {
        courseName = json.getString("course");
        videoDate = json.getString("date");
        videoTitle = json.getString("title");
        videoUrl = json.getString("url");
        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getVideoDate() {
        return videoDate;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
