package co.lanritra.www.worrodAljanaa.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import co.lanritra.www.worrodAljanaa.app.SchoolApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes the bitmap to the device's public Pictures folder under the given name.
     *
     * @return whether the image was saved
     */
    public static boolean saveImage(Bitmap bitmap, String name) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            return bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG :
                    Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            SchoolApp.log("Error: " + e);
            return false;
        }
    }
}
