/*
 * Builds one styled Android TableRow at a time for four kinds of school tables: timetables,
 * certificates, behaviour records and exams. Each static method creates its TextViews from the
 * application context held by SchoolApp and gives them the same padding and dark grey text. If
 * highlighted is true, the cells switch to the accent colour and bold. A rowNumber with odd parity
 * gets a light background. The caller adds the returned row to its own table, so calling the
 * methods with consecutive rowNumbers gives alternating stripes.
 */
package co.lanritra.www.worrodAljanaa.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.app.SchoolApp;
import co.lanritra.www.worrodAljanaa.model.behavior.BehaviorRecord;
import co.lanritra.www.worrodAljanaa.model.certificate.CertRecord;
import co.lanritra.www.worrodAljanaa.model.exam.ExamRecord;
import co.lanritra.www.worrodAljanaa.model.timetable.TimeTableRecord;

public class TableUtils {

    /**
     * Stores data of the {@link TimeTableRecord} in a {@link TableRow}
     *
     * @param dataRecord  record whose data fills the row
     * @param highlighted show the row in accent color and bold
     * @param rowNumber   row number which indicates the order of inserting the row in the table
     */

    public static TableRow addTimeTableRow(TimeTableRecord dataRecord, boolean highlighted, int rowNumber) {
        // The application context is used rather than an Activity, so these views can be built
        // from any caller, but they pick up the application theme and not the Activity's theme.
        Context context = SchoolApp.getInstance().getApplicationContext();
        TextView day, lecture;
        TableRow tableRow = new TableRow(context);
        // Seven lecture cells follow the day cell, so each row has eight views in total. The
        // record must answer getLectureAtIndex for indexes 0 through 6.
        TextView[] lectures = new TextView[7];

        //day column
        day = new TextView(context);
        // One LayoutParams instance is shared by the day cell and all lecture cells. Every cell
        // wraps its content and gets its final width from the TableLayout column sizing.
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        day.setLayoutParams(params);
        // setPadding takes raw pixels in the order left, top, right, bottom, so the result is not
        // scaled by screen density.
        day.setPadding(50, 70, 50, 70);
        day.setTextColor(context.getResources().getColor(R.color.grayDark));
        //rest of lectures
        for (int i = 0; i < 7; i++) {
            lectures[i] = new TextView(context);
            lectures[i].setLayoutParams(params);
            lectures[i].setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            lectures[i].setPadding(50, 70, 50, 70);
            lectures[i].setTextColor(context.getResources().getColor(R.color.grayDark));
        }

        // Highlighting and striping are independent, so a highlighted row can also be striped. For
        // striping, rowNumber 1 or 3 gives 1 % 2 == 1 and is shaded, and 0 or 2 is not. A negative
        // odd number such as -1 gives -1 in Java and stays unshaded.
        if (highlighted) {
            day.setTextColor(context.getResources().getColor(R.color.colorAccent));
            day.setTypeface(null, Typeface.BOLD);
            for (int i = 0; i < 7; i++) {
                lecture = lectures[i];
                lecture.setTextColor(context.getResources().getColor(R.color.colorAccent));
                lecture.setTypeface(null, Typeface.BOLD);
            }

        }

        //for color in every other row in the table
        if (rowNumber % 2 == 1)
            tableRow.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryLight));

        // Views are added in a fixed order, the day first and then lectures 0 to 6. The order of
        // columns on screen depends only on this order of addView calls.
        day.setText(dataRecord.getDay());
        tableRow.addView(day);
        for (int i = 0; i < 7; i++) {
            lectures[i].setText(dataRecord.getLectureAtIndex(i));
            tableRow.addView(lectures[i]);
        }

        return tableRow;
    }

    /**
     * Stores data of the {@link CertRecord} in a {@link TableRow}
     *
     * @param dataRecord  record whose data fills the row
     * @param highlighted show the row in accent color and bold
     * @param rowNumber   row number which indicates the order of inserting the row in the table
     */
    public static TableRow addCertificateRow(CertRecord dataRecord, boolean highlighted, int rowNumber) {
        Context context = SchoolApp.getInstance().getApplicationContext();
        TextView courseName, grade;
        TableRow tableRow = new TableRow(context);
        // Eight grade cells follow the course name, so each certificate row has nine views.
        // getGradeAtIndex is called for indexes 0 through 7.
        TextView[] grades = new TextView[8];

        //course name
        courseName = new TextView(context);
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        courseName.setLayoutParams(params);
        courseName.setPadding(50, 70, 50, 70);
        courseName.setTextColor(context.getResources().getColor(R.color.grayDark));

        //rest of grades
        for (int i = 0; i < 8; i++) {
            grades[i] = new TextView(context);
            grades[i].setLayoutParams(params);
            grades[i].setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            grades[i].setPadding(50, 70, 50, 70);
            grades[i].setTextColor(context.getResources().getColor(R.color.grayDark));
        }

        // All styling is finished before any text is set or any view is attached. The highlighted
        // and plain branches differ only in colour and typeface.
        if (highlighted) {
            courseName.setTextColor(context.getResources().getColor(R.color.colorAccent));
            courseName.setTypeface(null, Typeface.BOLD);
            for (int i = 0; i < 8; i++) {
                grade = grades[i];
                grade.setTextColor(context.getResources().getColor(R.color.colorAccent));
                grade.setTypeface(null, Typeface.BOLD);
            }
        }

        //for color in every other row in the table
        if (rowNumber % 2 == 1)
            tableRow.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryLight));

        courseName.setText(dataRecord.getCourseName());
        tableRow.addView(courseName);
        // The course name is attached before the loop, so it always occupies the first column,
        // ahead of the grades in index order.
        for (int i = 0; i < 8; i++) {
            grades[i].setText(dataRecord.getGradeAtIndex(i));
            tableRow.addView(grades[i]);
        }

        return tableRow;
    }

    /**
     * Uses highlighted to choose what the row holds, not only how it looks. In header mode it
     * fills the row with fixed titles from string resources and never reads dataRecord. Otherwise
     * it fills the row with the record's month and values.
     */
    public static TableRow addBehaviorTableRow(BehaviorRecord dataRecord, boolean highlighted, int rowNumber) {
        Context context = SchoolApp.getInstance().getApplicationContext();
        TableRow tableRow = new TableRow(context);
        TextView month = new TextView(context);
        month.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        month.setPadding(50, 70, 50, 70);
        month.setTextColor(context.getResources().getColor(R.color.grayDark));
        TextView[] days = new TextView[3];
        // The value cells use MATCH_PARENT width, while the month cell wraps its content.
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < 3; i++) {
            days[i] = new TextView(context);
            days[i].setLayoutParams(params);
            days[i].setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            days[i].setPadding(50, 70, 50, 70);
            days[i].setTextColor(context.getResources().getColor(R.color.grayDark));
        }
        //header row
        if (highlighted) {
            // In the header row the month cell shows the month label resource instead of a
            // converted month value.
            month.setTextColor(context.getResources().getColor(R.color.colorAccent));
            month.setTypeface(null, Typeface.BOLD);
            month.setText(R.string.month);
            tableRow.addView(month);

            // The column titles are resolved through the context here, so they follow the
            // application's current locale resources.
            String[] columnTitles = {context.getString(R.string.education),
                    context.getString(R.string.cleanness), context.getString(R.string.behavior)};

            TextView day;
            for (int i = 0; i < 1; i++) {
                day = days[i];
                day.setTextColor(context.getResources().getColor(R.color.colorAccent));
                day.setTypeface(null, Typeface.BOLD);
                day.setText(columnTitles[i]);
                tableRow.addView(day);
            }

        } //month and values
        else {
            // StringUtils.getMonth turns the record's month into the displayed text. Each value is
            // then passed through BehaviorRecord.getWrittenValue before it is shown.
            month.setText(StringUtils.getMonth(dataRecord.getMonth()));
            tableRow.addView(month);
            for (int i = 0; i < 1; i++) {
                String writtenValue = BehaviorRecord.getWrittenValue(dataRecord.getBehaviorAtIndex(i));
                days[i].setText(writtenValue);
                tableRow.addView(days[i]);
            }

        }
        //for color in every other row in the table
        if (rowNumber % 2 == 1)
            tableRow.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryLight));
        return tableRow;
    }

    /**
     * Fills four fixed cells in this order: type, day of week, date and course name. No array is
     * used because the column count is fixed.
     */
    public static TableRow addExamsRow(ExamRecord dataRecord, boolean highlighted, int rowNumber) {
        Context context = SchoolApp.getInstance().getApplicationContext();
        TextView typeTxt, dayTxt, dateTxt, courseTxt;
        TableRow tableRow = new TableRow(context);


        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

        typeTxt = new TextView(context);
        typeTxt.setLayoutParams(params);
        typeTxt.setPadding(50, 70, 50, 70);
        typeTxt.setTextColor(context.getResources().getColor(R.color.grayDark));

        dayTxt = new TextView(context);
        dayTxt.setLayoutParams(params);
        dayTxt.setPadding(50, 70, 50, 70);
        dayTxt.setTextColor(context.getResources().getColor(R.color.grayDark));


        dateTxt = new TextView(context);
        dateTxt.setLayoutParams(params);
        dateTxt.setPadding(50, 70, 50, 70);
        dateTxt.setTextColor(context.getResources().getColor(R.color.grayDark));

        courseTxt = new TextView(context);
        courseTxt.setLayoutParams(params);
        courseTxt.setPadding(50, 70, 50, 70);
        courseTxt.setTextColor(context.getResources().getColor(R.color.grayDark));

        // Each of the four cells gets the accent colour and bold face separately. A new column
        // added here must also be styled here, or it will stay grey when highlighted.
        if (highlighted) {
            typeTxt.setTextColor(context.getResources().getColor(R.color.colorAccent));
            typeTxt.setTypeface(null, Typeface.BOLD);

            dayTxt.setTextColor(context.getResources().getColor(R.color.colorAccent));
            dayTxt.setTypeface(null, Typeface.BOLD);

            dateTxt.setTextColor(context.getResources().getColor(R.color.colorAccent));
            dateTxt.setTypeface(null, Typeface.BOLD);

            courseTxt.setTextColor(context.getResources().getColor(R.color.colorAccent));
            courseTxt.setTypeface(null, Typeface.BOLD);

        }

        //for color in every other row in the table
        if (rowNumber % 2 == 1)
            tableRow.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryLight));

        // The text setters run after styling. Each cell is attached right after its text is set,
        // and the column order follows these calls.
        typeTxt.setText(dataRecord.getType());
        tableRow.addView(typeTxt);


        dayTxt.setText(dataRecord.getDayOfWeek());
        tableRow.addView(dayTxt);

        dateTxt.setText(dataRecord.getDate());
        tableRow.addView(dateTxt);

        courseTxt.setText(dataRecord.getCourseName());
        tableRow.addView(courseTxt);


        return tableRow;
    }

}
