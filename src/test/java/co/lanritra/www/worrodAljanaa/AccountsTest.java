package co.lanritra.www.worrodAljanaa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import co.lanritra.www.worrodAljanaa.views.activities.LoginPage;
import co.lanritra.www.worrodAljanaa.views.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountsTest extends AppTest {

    @Test
    public void startLoggedOutOpensLoginPage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LoginPage.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
