package co.lanritra.www.worrodAljanaa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.lanritra.www.worrodAljanaa.data.StaticInformation;
import co.lanritra.www.worrodAljanaa.views.activities.LoginPage;
import co.lanritra.www.worrodAljanaa.views.activities.MainActivity;

import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against stubs/server.py, which the build starts and the proxy
 * setting of surefire's argLine reaches. Resets what the app keeps in static fields.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetStaticState() throws Exception {
        StaticInformation.clearResponses();
        for (String name : new String[]{"currentFragmentInstance", "currentFragmentName"}) {
            Field field = MainActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main looper until the value is there, as the server's answers arrive. */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10000;
        T result;
        while ((result = value.get()) == null || Boolean.FALSE.equals(result)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return result;
    }

    /** Runs the action with the server out of reach, as without a connection. */
    public static void withoutServer(Runnable action) {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            action.run();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Chooses a drawer entry and returns the page that it opens. */
    public static Fragment open(MainActivity main, int navId) {
        NavigationView navigation = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(navigation.getMenu().findItem(navId));
        shadowOf(Looper.getMainLooper()).idle();
        return page(main);
    }

    public static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.view_container);
    }

    /** The rows that a list page shows once they arrive. */
    public static ListAdapter rows(Fragment page) {
        ListView list = page.getView().findViewById(R.id.lv_list);
        return await(list::getAdapter);
    }

    public static String text(ListAdapter rows, int position, int viewId) {
        return ((TextView) rows.getView(position, null, null).findViewById(viewId)).getText().toString();
    }

    public static void fillIn(Activity page, String id, String password) {
        ((EditText) page.findViewById(R.id.et_user_id)).setText(id);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        page.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in on LoginPage and opens the MainActivity that it starts. */
    public static MainActivity login(String id, String password) {
        LoginPage page = Robolectric.setupActivity(LoginPage.class);
        fillIn(page, id, password);
        Intent next = await(() -> shadowOf(page).getNextStartedActivity());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
