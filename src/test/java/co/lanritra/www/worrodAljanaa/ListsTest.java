/*
 * Tests the list pages against the stub server. It covers absences, the agenda for a picked date,
 * announcements, a video opening its link, the about page, and the gallery. The gallery's photo
 * replaces a placeholder, and a photo is saved only once the storage permission is granted. Most
 * tests log in as 1001, open a drawer entry and read the rows once their adapter arrives, through
 * AppTest's helpers.
 */
package co.lanritra.www.worrodAljanaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.lanritra.www.worrodAljanaa.views.activities.MainActivity;
import co.lanritra.www.worrodAljanaa.views.adapters.ImagesAdapter;

import com.squareup.picasso.Picasso;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ListsTest extends AppTest {

    @Test
    public void absencesListTheStudentsAbsences() {
        ListAdapter rows = rows(open(login("1001", "1234"), R.id.nav_absence));
        // The stub holds two absences for this student, and row 1 is the second of them.
        assertEquals(2, rows.getCount());
        assertEquals("Family trip", text(rows, 1, R.id.tv_reason));
    }

    /**
     * Picks a day of December 2026 in the date dialog and checks the text the field then shows.
     */
    private static void pickDate(TextView date, int day) {
        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 11 is December, and for day 20 the field reads
        // 2026-12-20.
        picker.updateDate(2026, 11, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the dialog's callback update the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12-" + day, date.getText().toString());
    }

    @Test
    public void agendaListsThePickedDateOfTheStudentsClass() {
        Fragment page = open(login("1001", "1234"), R.id.nav_agenda);
        TextView date = page.getView().findViewById(R.id.tv_date);
        ListView list = page.getView().findViewById(R.id.lv_list);
        TextView message = page.getView().findViewById(R.id.tv_message);
        // The page first loads its default date. Waiting for that answer, either rows or a
        // message, keeps it from being taken for the picked date's answer.
        await(() -> list.getAdapter() != null || message.length() > 0);
        pickDate(date, 20);
        ListAdapter rows = rows(page);
        // On the 20th the class has two agenda entries.
        assertEquals(2, rows.getCount());
        assertEquals("Read chapter 3", text(rows, 1, R.id.tv_note));
        pickDate(date, 22);
        // The 22nd has no entries, so the page shows the empty message and removes the adapter
        // instead of keeping the 20th's rows.
        await(() -> message.getText().toString().equals("Nothing to show yet"));
        assertNull(list.getAdapter());
    }

    @Test
    public void announcementsListTheSchoolsAnnouncements() {
        ListAdapter rows = rows(open(login("1001", "1234"), R.id.nav_announcement));
        assertEquals(2, rows.getCount());
        assertEquals("Parents meeting", text(rows, 1, R.id.tv_title));
    }

    @Test
    public void tappedVideoOpensItsUrl() {
        MainActivity main = login("1001", "1234");
        ListAdapter rows = rows(open(main, R.id.nav_video));
        assertEquals("Magnets", text(rows, 1, R.id.tv_title));
        // Tapping the row view fires the adapter's click listener, which VideoFragment turns into
        // an ACTION_VIEW intent for the video's link.
        rows.getView(1, null, null).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://videos.example.org/magnets", view.getDataString());
    }

    @Test
    public void aboutShowsTheAppsName() {
        Fragment page = open(login("1001", "1234"), R.id.nav_about);
        // The app's name is the first child of the about page's root view.
        assertEquals("School Portal", ((TextView) ((android.view.ViewGroup) page.getView()).getChildAt(0))
                .getText().toString());
    }

    @Test
    public void galleryShowsThePhotosAndSavesOneOnlyWithThePermission() {
        MainActivity main = login("1001", "1234");
        Fragment page = open(main, R.id.nav_gallery);
        // Opening the gallery already asked for the write permission, which Robolectric leaves
        // ungranted.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        RecyclerView images = page.getView().findViewById(R.id.rv_images);
        // Position 1's holder exists only after the photos arrive and the RecyclerView lays them
        // out.
        ImagesAdapter.ViewHolder row = await(() -> (ImagesAdapter.ViewHolder) images.findViewHolderForAdapterPosition(1));
        assertEquals("Sports day", row.tv_album.getText().toString());
        assertEquals("2026-11-20", row.tv_date.getText().toString());
        // the photo, 32 pixels wide, in place of the placeholder, 48
        Drawable photo = await(() -> row.iv_photo.getDrawable() != null
                && row.iv_photo.getDrawable().getIntrinsicWidth() == 32 ? row.iv_photo.getDrawable() : null);

        // The file that saving this row's photo should create.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "sports_day.png");
        row.ib_download.performClick();
        // Without the permission, the click fails at once with a toast and writes nothing.
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
        // After the grant, the same click saves asynchronously, so the toast is awaited and the
        // file must then have content.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.ib_download.performClick();
        await(() -> "Image saved".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);

        // bound again to a photo that is still to load, the row no longer shows the earlier photo
        Picasso.with(main).invalidate("http://203.0.113.10/BackEnd/photos/science_fair.png");
        ((ImagesAdapter) images.getAdapter()).onBindViewHolder(row, 0);
        // invalidate drops position 0's photo from Picasso's cache, so the rebind cannot finish at
        // once from memory, and the check sees the row while that photo is still loading.
        assertNotSame(photo, row.iv_photo.getDrawable());
    }
}
