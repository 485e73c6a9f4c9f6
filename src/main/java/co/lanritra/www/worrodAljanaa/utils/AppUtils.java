package co.lanritra.www.worrodAljanaa.utils;

import android.content.Intent;

import co.lanritra.www.worrodAljanaa.app.SchoolApp;

public class AppUtils {

    /**
     * Leaves the app by sending it to the home screen; the process itself keeps running.
     */
    public static void exitApp() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SchoolApp.getInstance().startActivity(home);
    }
}
