/*
 * Tells whether the app holds a given runtime permission, checked against the application context
 * so that no Activity is needed.
 */
package co.lanritra.www.worrodAljanaa.utils;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import co.lanritra.www.worrodAljanaa.app.SchoolApp;

public class PermissionCheckUtils {

    public static boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(SchoolApp.getInstance(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
