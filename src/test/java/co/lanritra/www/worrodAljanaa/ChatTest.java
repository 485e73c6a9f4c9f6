/*
 * Tests the messages page from both sides against the stub server. A student's message appears
 * last in the conversation under the student's name, and blank text is refused. The admin opens a
 * student's thread from the chat heads, sees the student's question and answers it, and that
 * student then sees the answer as the last message. send waits until the list's final row equals
 * the expected line, because new messages arrive asynchronously.
 */
package co.lanritra.www.worrodAljanaa;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import co.lanritra.www.worrodAljanaa.chat.MessagesFragment;
import co.lanritra.www.worrodAljanaa.views.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChatTest extends AppTest {

    /** Sends the text on the messages page and waits for the conversation to end with it. */
    private static void send(Fragment page, String text, String shownAs) {
        ((EditText) page.getView().findViewById(R.id.et_message)).setText(text);
        // The send is finished only when the last row shows the text in its displayed form, with
        // the sender's name and a colon before it.
        page.getView().findViewById(R.id.btn_send).performClick();
        ListView list = page.getView().findViewById(R.id.lv_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && shownAs.equals(list.getAdapter().getItem(list.getAdapter().getCount() - 1)));
    }

    @Test
    public void studentWritesToTheSchool() {
        Fragment page = open(login("1001", "1234"), R.id.nav_messages);
        // rows waits until the conversation has an adapter, so the page is loaded before anything
        // is sent.
        rows(page);
        // nanoTime keeps each run's text unique, so a message left on the server by an earlier run
        // cannot match.
        String text = "Hello " + System.nanoTime();
        send(page, text, "Ahmad Salem: " + text);
        ((EditText) page.getView().findViewById(R.id.et_message)).setText("  ");
        // Text made only of spaces counts as empty and is refused with a toast right away.
        page.getView().findViewById(R.id.btn_send).performClick();
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminAnswersAStudentWhoWrote() {
        String answer = "The trip is on Monday " + System.nanoTime();
        MainActivity main = login("9999", "admin");
        ListAdapter heads = rows(page(main));
        ListView list = page(main).getView().findViewById(R.id.lv_list);
        // Taps the head labelled with the student's name and ID, which switches the page to
        // MessagesFragment.
        for (int i = 0; i < heads.getCount(); i++)
            if (heads.getItem(i).equals("Lina Salem (1002)"))
                list.performItemClick(null, i, 0);
        await(() -> page(main) instanceof MessagesFragment);
        assertEquals("Lina Salem: When is the school trip?", rows(page(main)).getItem(0));
        send(page(main), answer, "School: " + answer);

        // Logging in as that student shows the admin's answer last, marked as coming from School.
        Fragment page = open(login("1002", "5678"), R.id.nav_messages);
        ListAdapter messages = rows(page);
        assertEquals("School: " + answer, messages.getItem(messages.getCount() - 1));
    }
}
