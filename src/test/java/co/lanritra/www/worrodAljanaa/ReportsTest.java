/*
 * Tests the table pages against the stub server. The timetable, exams, certificate and behavior
 * pages each show a header row and then data rows. A page also shows why it has no data, whether
 * the answer is empty, cannot be read, or cannot be fetched. Cached answers in StaticInformation
 * are overwritten to set up the first two cases, and withoutServer sets up the third.
 */
package co.lanritra.www.worrodAljanaa;

import static org.junit.Assert.assertEquals;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.lanritra.www.worrodAljanaa.data.StaticInformation;
import co.lanritra.www.worrodAljanaa.views.activities.MainActivity;

import org.junit.Test;

public class ReportsTest extends AppTest {

    /** The text of a cell once the table has the given number of rows. */
    private static String cell(Fragment page, int rowCount, int row, int column) {
        TableLayout table = page.getView().findViewById(R.id.tl_table);
        // Waiting for the exact count, header included, keeps a half-filled table from being read.
        // A table that ends with a different count times out.
        await(() -> table.getChildCount() == rowCount);
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    private static String message(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void timetableShowsTheDaysOfTheStudentsClass() {
        MainActivity main = login("1001", "1234");
        // The timetable opens by default after login. Its 6 rows are the header plus five days.
        assertEquals("Day", cell(page(main), 6, 0, 0));
        assertEquals("Sunday", cell(page(main), 6, 1, 0));
        assertEquals("Music", cell(page(main), 6, 1, 7));
    }

    @Test
    public void examsShowTheExamsOfTheStudentsClass() {
        Fragment page = open(login("1002", "5678"), R.id.nav_exams);
        assertEquals("Course", cell(page, 3, 0, 3));
        assertEquals("Arabic", cell(page, 3, 1, 3));
    }

    @Test
    public void certificateShowsTheStudentsGrades() {
        Fragment page = open(login("1001", "1234"), R.id.nav_certificate);
        // Grade sits in column 8 of the header, the same column that holds A in the first course's
        // row.
        assertEquals("Grade", cell(page, 4, 0, 8));
        assertEquals("Math", cell(page, 4, 1, 0));
        assertEquals("A", cell(page, 4, 1, 8));
    }

    @Test
    public void behaviourShowsAHeaderThenOneRowAMonth() {
        Fragment page = open(login("1001", "1234"), R.id.nav_behavior);
        assertEquals("Month", cell(page, 4, 0, 0));
        assertEquals("Education", cell(page, 4, 0, 1));
        assertEquals("September", cell(page, 4, 1, 0));
        assertEquals("Very good", cell(page, 4, 1, 1));
    }

    @Test
    public void pagesSayWhyTheyShowNoData() {
        MainActivity main = login("1001", "1234");
        // The exams page opens with this cached answer in place. [] is a valid but empty array, so
        // the page shows the empty message.
        StaticInformation.EXAMS_RESPONSE = "[]";
        assertEquals("Nothing to show yet", message(open(main, R.id.nav_exams)));
        // A course with a single grade, too few for the table's grade columns, is reported as
        // unreadable data.
        StaticInformation.CERTIFICATE_RESPONSE = "[{\"course\": \"Math\", \"grades\": [\"1\"]}]";
        assertEquals("The data could not be read, please try again later",
                message(open(main, R.id.nav_certificate)));
        withoutServer(() -> {
            // With the proxy port at 1 the behavior request fails. The message is awaited because
            // the failure arrives later.
            Fragment page = open(main, R.id.nav_behavior);
            await(() -> message(page).equals("Please check your internet connection"));
        });
    }
}
