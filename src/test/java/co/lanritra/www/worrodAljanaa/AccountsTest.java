/*
 * Robolectric tests of accounts and navigation against the stub server. They cover student and
 * admin login, a refused password and a lost connection, the drawer and the back button, adding
 * and switching to a second account, logout clearing the cached answers, notification extras
 * choosing the first page, and the messaging token reaching the server. Each test starts from the
 * static state that AppTest resets and logs in through the real LoginPage. The stub's accounts
 * 1001, 1002 and 9999 supply the values the asserts compare against.
 */
package co.lanritra.www.worrodAljanaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import co.lanritra.www.worrodAljanaa.chat.AdminChatHeadsFragment;
import co.lanritra.www.worrodAljanaa.data.StaticInformation;
import co.lanritra.www.worrodAljanaa.data.UserLocalStore;
import co.lanritra.www.worrodAljanaa.server.PostRequest;
import co.lanritra.www.worrodAljanaa.services.FirebaseMessagingService;
import co.lanritra.www.worrodAljanaa.views.activities.AddAccount;
import co.lanritra.www.worrodAljanaa.views.activities.LoginPage;
import co.lanritra.www.worrodAljanaa.views.activities.MainActivity;
import co.lanritra.www.worrodAljanaa.views.fragments.AgendaFragment;
import co.lanritra.www.worrodAljanaa.views.fragments.TimeTableFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountsTest extends AppTest {

    @Test
    public void startLoggedOutOpensLoginPage() {
        // With nobody logged in, MainActivity starts LoginPage at once, so the first intent it
        // started is the one checked.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LoginPage.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginStoresTheStudentAndOpensTheMainScreen() {
        // login waits until LoginPage starts MainActivity, then builds that activity from the
        // captured intent.
        MainActivity main = login("1001", "1234");
        assertTrue(UserLocalStore.isLoggedIn());
        assertFalse(UserLocalStore.isAdmin());
        assertEquals("Ahmad Salem", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1001", ((TextView) main.findViewById(R.id.tv_id)).getText().toString());
        // A student's first page is the timetable, both in the title and in the view container.
        assertEquals("Timetable", main.getTitle().toString());
        assertTrue(page(main) instanceof TimeTableFragment);
    }

    @Test
    public void loginRefusesAWrongPasswordAndSaysWhenTheServerIsOut() {
        LoginPage page = Robolectric.setupActivity(LoginPage.class);
        fillIn(page, "1001", "wrong");
        // The refusal arrives as a toast only after the server answers, which is why it is awaited
        // rather than asserted directly.
        await(() -> "Incorrect ID or password".equals(ShadowToast.getTextOfLatestToast()));
        // withoutServer sets the proxy port to 1, so the same correct credentials now cannot
        // connect. The port is restored even if the await times out.
        withoutServer(() -> {
            fillIn(page, "1001", "1234");
            await(() -> "Please check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
        });
        // Neither failed attempt may leave a stored login behind.
        assertFalse(UserLocalStore.isLoggedIn());
    }

    @Test
    public void drawerOpensEveryPageAndBackLeavesTheApp() {
        MainActivity main = login("1001", "1234");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // false skips the animation, so the drawer is open at once. Back then only closes it and
        // starts nothing.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        drawer.closeDrawer(GravityCompat.START, false);
        // With the drawer closed, back sends the user to the home screen instead of finishing the
        // activity.
        main.onBackPressed();
        assertTrue(shadowOf(main.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
        NavigationView navigation = main.findViewById(R.id.nav_view);
        // The admin's messages entry is hidden for a student.
        assertFalse(navigation.getMenu().findItem(R.id.nav_admin_messages).isVisible());
        // Every visible entry except logout, which would end the session, must open a page and set
        // the title to that entry's label.
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            MenuItem item = navigation.getMenu().getItem(i);
            if (item.getItemId() != R.id.nav_logout && item.isVisible()) {
                assertTrue(open(main, item.getItemId()) != null);
                assertEquals(item.getTitle(), main.getTitle());
            }
        }
    }

    @Test
    public void adminStartsOnTheChatHeads() {
        // 9999 is the stub's admin account. It starts on the chat heads, and its drawer hides the
        // timetable.
        MainActivity main = login("9999", "admin");
        assertTrue(UserLocalStore.isAdmin());
        assertEquals("Messages", main.getTitle().toString());
        assertTrue(page(main) instanceof AdminChatHeadsFragment);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        assertFalse(navigation.getMenu().findItem(R.id.nav_timetable).isVisible());
    }

    @Test
    public void secondAccountIsAddedThenSwitchedToWithItsOwnData() {
        MainActivity main = login("1001", "1234");
        // The first account's timetable is cached before the second account is added, so the last
        // assert shows that the cache then holds the second account's timetable.
        await(() -> StaticInformation.TIME_TABLE_RESPONSE);
        main.findViewById(R.id.ll_add_account).performClick();
        // AddAccount is built from the intent MainActivity started for it, as a real tap would
        // open it.
        AddAccount add = Robolectric.buildActivity(AddAccount.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // An empty ID is refused with a toast that is already shown when the next line reads it.
        fillIn(add, "", "5678");
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());
        fillIn(add, "1002", "5678");
        // A valid second account makes AddAccount start a new MainActivity, which is awaited and
        // built from that intent.
        main = Robolectric.buildActivity(MainActivity.class,
                await(() -> shadowOf(add).getNextStartedActivity())).setup().get();
        TextView switchButton = main.findViewById(R.id.tv_switch_button);
        // With two accounts stored, the switch button appears and names the other account.
        assertEquals(View.VISIBLE, switchButton.getVisibility());
        assertEquals("Switch to Lina Salem", switchButton.getText().toString());

        switchButton.performClick();
        // Switching restarts MainActivity for the other account, whose button then offers the way
        // back.
        main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Lina Salem", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Switch to Ahmad Salem",
                ((TextView) main.findViewById(R.id.tv_switch_button)).getText().toString());
        assertTrue(await(() -> StaticInformation.TIME_TABLE_RESPONSE).contains("Geography"));
    }

    @Test
    public void logoutClearsEverythingAndTheNextLoginStartsOnItsDefaultPage() {
        MainActivity main = login("1001", "1234");
        open(main, R.id.nav_exams);
        open(main, R.id.nav_behavior);
        // Both answers must be cached before logout, or the null checks below would pass without
        // proving anything.
        await(() -> StaticInformation.EXAMS_RESPONSE != null && StaticInformation.BEHAVIOR_RESPONSE != null);
        open(main, R.id.nav_logout);
        assertFalse(UserLocalStore.isLoggedIn());
        // Logout empties the cached answers as well as the login.
        assertNull(StaticInformation.EXAMS_RESPONSE);
        assertNull(StaticInformation.BEHAVIOR_RESPONSE);
        assertEquals(LoginPage.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The earlier session's last page does not carry over: the new login starts on the
        // timetable again.
        main = login("1002", "5678");
        assertEquals("Timetable", main.getTitle().toString());
        assertTrue(page(main) instanceof TimeTableFragment);
    }

    @Test
    public void notificationOpensItsPage() {
        login("1001", "1234");
        // DESTINATION_FRAGMENT chooses the page to open. An intent carrying only other extras
        // falls back to the timetable.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("DESTINATION_FRAGMENT", "AGENDA_FRAGMENT")).setup().get();
        assertEquals("Agenda", main.getTitle().toString());
        assertTrue(page(main) instanceof AgendaFragment);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("from", "school")).setup().get();
        assertEquals("Timetable", main.getTitle().toString());
        assertTrue(page(main) instanceof TimeTableFragment);
    }

    @Test
    public void notificationsTokenIsKeptAndSentAfterLogin() {
        // The token is unique per run, so a value left on the server by an earlier run cannot
        // satisfy the assert.
        String token = "token-" + System.nanoTime();
        // The token arrives before any login, so it has to be kept until 1002 logs in and then
        // sent.
        Robolectric.setupService(FirebaseMessagingService.class).onNewToken(token);
        login("1002", "5678");
        String[] kept = new String[1];
        // Asks the stub server which token it holds for 1002. The answer comes back through the
        // callback, which is why kept is awaited.
        new PostRequest("http://203.0.113.10/BackEnd/mobile/update_token.php",
                output -> kept[0] = output, "{\"student_ids\": [\"1002\"]}");
        // The answer maps each requested ID to its token.
        assertEquals("{\"1002\": \"" + token + "\"}", await(() -> kept[0]));
    }
}
