package co.lanritra.www.worrodAljanaa.model.photo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One photo of the gallery: its album, date and file name on the server.
 */
public class PhotoRecord {

    private String photoAlbum;
    private String photoDate;
    private String photoName;

    public PhotoRecord fromJson(JSONObject json) throws JSONException {
        photoAlbum = json.getString("album");
        photoDate = json.getString("date");
        photoName = json.getString("name");
        return this;
    }

    public String getPhotoAlbum() {
        return photoAlbum;
    }

    public String getPhotoDate() {
        return photoDate;
    }

    public String getPhotoName() {
        return photoName;
    }
}
