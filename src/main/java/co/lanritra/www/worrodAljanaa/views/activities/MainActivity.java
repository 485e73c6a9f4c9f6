package co.lanritra.www.worrodAljanaa.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.app.SchoolApp;
import co.lanritra.www.worrodAljanaa.chat.AdminChatHeadsFragment;
import co.lanritra.www.worrodAljanaa.chat.MessagesFragment;
import co.lanritra.www.worrodAljanaa.data.StaticInformation;
import co.lanritra.www.worrodAljanaa.data.UserLocalStore;
import co.lanritra.www.worrodAljanaa.utils.AppUtils;
import co.lanritra.www.worrodAljanaa.views.fragments.AboutFragment;
import co.lanritra.www.worrodAljanaa.views.fragments.AbsencesFragment;
import co.lanritra.www.worrodAljanaa.views.fragments.AgendaFragment;
import co.lanritra.www.worrodAljanaa.views.fragments.AnnouncementsFragment;
import co.lanritra.www.worrodAljanaa.views.fragments.BehaviorFragment;
import co.lanritra.www.worrodAljanaa.views.fragments.CertificateFragment;
import co.lanritra.www.worrodAljanaa.views.fragments.ExamsFragment;
import co.lanritra.www.worrodAljanaa.views.fragments.ImagesFragment;
import co.lanritra.www.worrodAljanaa.views.fragments.TimeTableFragment;
import co.lanritra.www.worrodAljanaa.views.fragments.VideoFragment;

import com.google.android.material.navigation.NavigationView;

/**
 * Main screen: a navigation drawer plus one fragment in view_container. Admins start on the chat
 * heads list and other users on the timetable. Without a login it only opens the login page.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so the last drawer choice outlives this activity instance and onCreate shows it
     * again instead of the default. The account switch and the logout clear both fields together.
     */
    private static Fragment currentFragmentInstance;
    private static String currentFragmentName;
    private FragmentManager fragmentManager;
    /**
     * The last fragment built from a notification or a drawer selection.
     */
    private Fragment fragment = null;
    private View header;
    private TextView tv_name;
    private TextView tv_id;
    private TextView tv_switch_button;
    private LinearLayout ll_add_account;
    private FrameLayout view_container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getting login info from Shared Preferences
        boolean loggedIn = UserLocalStore.isLoggedIn();
        // to prevent user from pressing back button and enter application while he is logging out
        if (loggedIn) {
            // setting up drawer
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();
            // initializing Vaiables
            fragmentManager = getSupportFragmentManager();
            // finding view views
            view_container = findViewById(R.id.view_container);

            String title;
            // A stored drawer title wins. Otherwise the default title must follow the same isAdmin
            // test as the default fragment chosen below, or title and page disagree.
            if (currentFragmentName != null) {
                title = currentFragmentName;
            } else {
                title = UserLocalStore.isAdmin() ? getString(R.string.messages) :
                        getString(R.string.time_table);
            }
            setTitle(title);

            // add fragments to view_container
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Reuses the stored instance when there is one. Otherwise admins get
            // AdminChatHeadsFragment and other users get TimeTableFragment.
            Fragment fragment = currentFragmentInstance == null ?
                    (UserLocalStore.isAdmin() ? new AdminChatHeadsFragment() : new TimeTableFragment()) :
                    currentFragmentInstance;
            ft.replace(R.id.view_container, fragment).commit();

            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
            // The checked menu item set here matches the default fragment committed above.
            handleNavigationMenuDisplay(navigationView);
            header = navigationView.inflateHeaderView(R.layout.nav_header_main);
            tv_name = header.findViewById(R.id.tv_name);
            tv_id = header.findViewById(R.id.tv_id);
            tv_switch_button = header.findViewById(R.id.tv_switch_button);
            ll_add_account = header.findViewById(R.id.ll_add_account);
            // attach data to their views
            tv_name.setText(UserLocalStore.getStoredStudent().getStudentName());
            tv_id.setText(UserLocalStore.getStoredStudent().getStudentId());
            // checking if a new account is linked or not
            if (UserLocalStore.isSecondUserStored()) {
                // user has two accounts
                ll_add_account.setVisibility(View.GONE);
                tv_switch_button.setVisibility(View.VISIBLE);
                // Gives the switch_to text, a space, then the other student's name.
                tv_switch_button.setText(String.format("%s %s", getString(R.string.switch_to), UserLocalStore.getOtherStudentName()));
            } else {
                // user has only one account
                tv_switch_button.setVisibility(View.GONE);
                ll_add_account.setVisibility(View.VISIBLE);
            }
            // add button listener function
            ll_add_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // redirect user to Activity to add the new account
                    startActivity(new Intent(MainActivity.this,AddAccount.class));
                }
            });
            // switch button listener function
            tv_switch_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // switching between accounts
                    UserLocalStore.switchCurrentDisplayedUser();
                    // reseting values for nav drawer
                    currentFragmentInstance = null;
                    currentFragmentName = null;
                    // finish this Activity, and restart
                    startActivity(new Intent(MainActivity.this, MainActivity.class));
                    finish();
                }
            });
            // receiving data from intent
            getExtraData();
        } else {
            // On this path the drawer, header and fragmentManager are never set up.
            startActivity(new Intent(this, LoginPage.class));
        }
    }

    // method to handle which items should be visible:
    private void handleNavigationMenuDisplay(NavigationView navigationView) {
        Menu menu = navigationView.getMenu();
        // checking if admin is loggin
        if (UserLocalStore.isAdmin()) {
            menu.findItem(R.id.nav_admin_messages).setChecked(true);
            menu.findItem(R.id.nav_timetable).setVisible(false);
            menu.findItem(R.id.nav_messages).setVisible(false);
            menu.findItem(R.id.nav_agenda).setVisible(false);
            menu.findItem(R.id.nav_exams).setVisible(false);
            menu.findItem(R.id.nav_gallery).setVisible(false);
            menu.findItem(R.id.nav_announcement).setVisible(false);
        } else {
            menu.findItem(R.id.nav_timetable).setChecked(true);
            menu.findItem(R.id.nav_admin_messages).setVisible(false);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////// Notifications Handling ///////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////

    // receiving data from notifications
    private void getExtraData() {
        // creating intent to receive data
        Intent intent = getIntent();
        // Only extras with a DESTINATION_FRAGMENT lead to displayDesiredFragment; other extras
        // leave the page chosen in onCreate.
        Bundle bundle = intent.getExtras();
        // checking if extra states have the data or not
        if (bundle != null && bundle.getString("DESTINATION_FRAGMENT") != null) {
            // parsing the data
            String destination = bundle.getString("DESTINATION_FRAGMENT");
            // passing data to be handled in another function
            displayDesiredFragment(destination);
        }
    }
    // method to display the right fragment page in case of notification
    private void displayDesiredFragment(String destination) {
        // Unknown values fall back to the timetable.
        String title;
        switch (destination) {
            case "ANNOUNCEMENT_FRAGMENT":
                fragment = new AnnouncementsFragment();
                title = getString(R.string.announcement);
                break;
            case "AGENDA_FRAGMENT":
                fragment = new AgendaFragment();
                title = getString(R.string.agenda);
                break;
            case "ABSENCE_FRAGMENT":
                fragment = new AbsencesFragment();
                title = getString(R.string.absences);
                break;
            default:
                fragment = new TimeTableFragment();
                title = getString(R.string.time_table);
                break;
        }
        // Unlike a drawer selection, this does not update currentFragmentInstance or
        // currentFragmentName.
        setTitle(title);
        // this time there is no need to add to back stack
        fragmentManager.beginTransaction().replace(R.id.view_container, fragment).commit();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SchoolApp.log("On Destroy Invoked");
    }

    /**
     * Back first closes an open drawer. Otherwise it exits the app, because no transaction here
     * adds to the back stack.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AppUtils.exitApp();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            case R.id.nav_timetable:
                fragment = new TimeTableFragment();
                break;
            case R.id.nav_messages:
                fragment = new MessagesFragment();
                break;
            case R.id.nav_admin_messages:
                fragment = new AdminChatHeadsFragment();
                break;
            case R.id.nav_absence:
                fragment = new AbsencesFragment();
                break;
            case R.id.nav_exams:
                fragment = new ExamsFragment();
                break;
            case R.id.nav_certificate:
                fragment = new CertificateFragment();
                break;
            case R.id.nav_behavior:
                fragment = new BehaviorFragment();
                break;
            case R.id.nav_agenda:
                fragment = new AgendaFragment();
                break;
            case R.id.nav_gallery:
                fragment = new ImagesFragment();
                break;
            case R.id.nav_video:
                fragment = new VideoFragment();
                break;
            case R.id.nav_announcement:
                fragment = new AnnouncementsFragment();
                break;
            case R.id.nav_about:
                fragment = new AboutFragment();
                break;
            // Logout clears the login flag, the cached responses and the last drawer choice, so
            // the next login fetches fresh data and starts on its default page. It then finishes
            // and opens the login page.
            case R.id.nav_logout:
                // updating login state
                UserLocalStore.updateLoginState(false);
                // clear all the cached requests.
                StaticInformation.clearResponses();
                currentFragmentInstance = null;
                currentFragmentName = null;
                finish();
                startActivity(new Intent(this, LoginPage.class));
                return true;
            default:
                fragment = new TimeTableFragment();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment
        ft.replace(R.id.view_container, fragment)
                .commit();
        // Stored statically so a later onCreate restores this page and title.
        setTitle(item.getTitle());
        currentFragmentInstance = fragment;
        currentFragmentName = item.getTitle().toString();
        // close drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
