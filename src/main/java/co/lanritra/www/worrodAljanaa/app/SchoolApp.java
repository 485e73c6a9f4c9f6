/*
 * Keeps the running Application in a static field, set in onCreate, for helpers without a Context,
 * and writes debug messages under one tag.
 */
package co.lanritra.www.worrodAljanaa.app;

import android.app.Application;
import android.util.Log;

public class SchoolApp extends Application {

    private static SchoolApp mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static SchoolApp getInstance() {
        return mInstance;
    }

    public static void log(String message) {
        Log.d("SchoolPortal", message);
    }
}
