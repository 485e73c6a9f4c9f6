/*
 * Opens a date picker dialog preset from an optional date string.
 */
package co.lanritra.www.worrodAljanaa.controller.datetime;

import android.content.Context;

public interface DateTimePickerUtils {
    void showDatePickerDialog(Context context, String date);
}
