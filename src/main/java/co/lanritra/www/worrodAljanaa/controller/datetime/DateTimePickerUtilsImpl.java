/*
 * Shows an Android date picker and reports the chosen date back to the DateTimeView. The picker
 * starts at the given yyyy-MM-dd string. With no date it starts at the calendar created in the
 * constructor, so the default is the date when this object was built, not when the dialog opens.
 * On selection the listener formats the date with a two-digit month and day. It passes that text
 * twice: once as formatted and once after StringUtils.convertArNumToEn.
 */
package co.lanritra.www.worrodAljanaa.controller.datetime;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import co.lanritra.www.worrodAljanaa.utils.StringUtils;
import co.lanritra.www.worrodAljanaa.views.interfaces.DateTimeView;

import java.util.Calendar;

public class DateTimePickerUtilsImpl implements DateTimePickerUtils {

    private Context mContext;
    private Calendar mCalendar;

    private DateTimeView mView;


    public DateTimePickerUtilsImpl(DateTimeView listener) {
        mView = listener;
        mCalendar = Calendar.getInstance();
    }

    @Override
    public void showDatePickerDialog(Context context, String date) {
        mContext = context;
        int year, month, day;
        if (date == null) {
            year = mCalendar.get(Calendar.YEAR);
            month = mCalendar.get(Calendar.MONTH);
            day = mCalendar.get(Calendar.DAY_OF_MONTH);

        } else {

            // Expects exactly three dash-separated integer parts in year-month-day order; too few
            // parts or a non-numeric part throws before any dialog is shown.
            String[] dateSections = date.split("-");
            year = Integer.parseInt(dateSections[0]);
            // Calendar and DatePickerDialog count months from zero, so a stored month of 3 is
            // passed as 2; onDateSet adds the 1 back when formatting.
            month = Integer.parseInt(dateSections[1]) - 1;
            day = Integer.parseInt(dateSections[2]);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, mDateSetListener,
                year, month, day);

        datePickerDialog.show();
    }


    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Second value is the same date with Arabic digits converted to English
            String dispalyedDate = String.format("%d-%02d-%02d", year, month + 1, day);
            mView.onDatePicked(dispalyedDate, StringUtils.convertArNumToEn(dispalyedDate));
        }
    };


}
