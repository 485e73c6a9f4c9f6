/*
 * Primary sign-in screen. It posts the entered id and password as JSON and waits for an
 * asynchronous callback while a spinner dialog is shown. A reply with auth true is saved as the
 * main student. The callback then sets the admin flag and marks the app as logged in, refreshes
 * the notification token and opens MainActivity. Pressing back on this screen exits the whole app.
 */
package co.lanritra.www.worrodAljanaa.views.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.app.SchoolApp;
import co.lanritra.www.worrodAljanaa.data.UserLocalStore;
import co.lanritra.www.worrodAljanaa.model.student.Student;
import co.lanritra.www.worrodAljanaa.server.PostRequest;
import co.lanritra.www.worrodAljanaa.server.ServerResponse;
import co.lanritra.www.worrodAljanaa.services.FirebaseMessagingService;
import co.lanritra.www.worrodAljanaa.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPage extends AppCompatActivity {

    EditText et_user_id;
    EditText et_password = null;
    Button btn_login = null;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        et_user_id = findViewById(R.id.et_user_id);
        et_password = findViewById(R.id.et_password);
        btn_login = findViewById(R.id.btn_login);
        // Unlike the add-account form, there is no blank-field check before the request, so empty
        // fields are sent as they are.
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAction();

            }
        });
    }

    /**
     * Builds the request body from the field contents, shows the spinner, and sends the request.
     * All outcomes are handled in the callback.
     */
    public void loginAction() {

        JSONObject userData = new JSONObject();
        try {
            userData.put("userid", et_user_id.getText());
            userData.put("password", et_password.getText());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(SchoolApp.getInstance().getApplicationContext().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();


        new PostRequest("http://203.0.113.10/BackEndWorood/mobile/mobile_login.php", new ServerResponse() {
            @Override
            public void getServerResponse(String response) {
                // The dialog is dismissed first, so it closes on success, failure and a null reply
                // alike.
                progressDialog.dismiss();

                if (response != null) {
                    try {
                        JSONObject responseJSON = new JSONObject(response);
                        String student_id = responseJSON.getString("student_id");
                        int student_class = responseJSON.getInt("class");
                        String student_name = responseJSON.getString("username");
                        Student student = new Student(student_id, student_class, student_name);
                        // As in AddAccount, id, class and name must all be present before auth is
                        // checked; otherwise the catch block shows the incorrect-credentials
                        // toast.
                        if (responseJSON.getBoolean("auth")) {
                            UserLocalStore.storeUserData(student);
                            // The admin flag is true only when the entered id, as typed and
                            // untrimmed, equals this exact literal; any other id clears it.
                            UserLocalStore.LoginAsAdmin(et_user_id.getText().toString().equals("9999"));
                            // The user data and admin flag are saved before the login state is set
                            // to true.
                            UserLocalStore.updateLoginState(true);
                            FirebaseMessagingService.UpdateNotificationsToken();
                            // MainActivity is started without calling finish, so this activity
                            // stays on the back stack underneath it.
                            LoginPage.this.startActivity(new Intent(LoginPage.this, MainActivity.class));
                        } else
                            Toast.makeText(LoginPage.this, R.string.incorrect_id_password, Toast.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(LoginPage.this, R.string.incorrect_id_password, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(LoginPage.this, getString(R.string.check_internet_connection), Toast.LENGTH_LONG).show();
                }
            }
        }, userData.toString());
    }

    @Override
    public void onBackPressed() {
        // Back is redirected to AppUtils.exitApp instead of the default navigation.
        AppUtils.exitApp();
    }


}
