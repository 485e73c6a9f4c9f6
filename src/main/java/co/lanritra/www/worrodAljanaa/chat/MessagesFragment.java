/*
 * Shows one student's messages and posts new ones. onViewCreated picks the student id, reveals the
 * send row and loads the list. sendMessage posts the text and, once the server answers, clears the
 * field and loads the list again. Both requests carry the same student id, and from_school tells
 * which side wrote the message.
 */
package co.lanritra.www.worrodAljanaa.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.data.UserLocalStore;
import co.lanritra.www.worrodAljanaa.server.PostRequest;
import co.lanritra.www.worrodAljanaa.server.ServerResponse;
import co.lanritra.www.worrodAljanaa.views.fragments.PortalFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The conversation of one student with the school, oldest first, and a field to write to it: the
 * shown student's own, or for the admin the one opened from the chat heads.
 */
public class MessagesFragment extends PortalFragment {

    private String studentId;
    private ListView lv_list;
    private EditText et_message;

    public MessagesFragment() {
        super(R.layout.fragment_list);
    }

    /**
     * Puts the student id in the arguments, which is how onViewCreated tells the admin's case from
     * a student's own.
     */
    public static MessagesFragment forStudent(String studentId) {
        MessagesFragment fragment = new MessagesFragment();
        Bundle arguments = new Bundle();
        arguments.putString("student_id", studentId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, as when the plain constructor is used, the conversation is the stored
        // shown student's; with them, it belongs to the id handed to forStudent.
        studentId = getArguments() == null ? UserLocalStore.getStoredStudent().getStudentId() :
                getArguments().getString("student_id");
        lv_list = view.findViewById(R.id.lv_list);
        et_message = view.findViewById(R.id.et_message);
        view.findViewById(R.id.ll_send).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        loadMessages();
    }

    private void loadMessages() {
        JSONObject studentData = new JSONObject();
        try {
            studentData.put("student_id", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new PostRequest("http://203.0.113.10/BackEnd/mobile/messages.php", new ServerResponse() {
            @Override
            public void getServerResponse(String output) {
                // Each row reads as "sender: text", taken from the objects in the answer.
                showRows(lv_list, output, "%s: %s", "sender", "text");
            }
        }, studentData.toString());
    }

    private void sendMessage() {
        String text = et_message.getText().toString().trim();
        // The text is trimmed first, so a message of only spaces is refused with a toast and
        // nothing is posted.
        if (text.isEmpty()) {
            Toast.makeText(getContext(), R.string.must_fill_data, Toast.LENGTH_LONG).show();
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("student_id", studentId);
            // from_school is the stored admin flag, so the same page marks the admin's messages as
            // the school's.
            message.put("from_school", UserLocalStore.isAdmin());
            message.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new PostRequest("http://203.0.113.10/BackEnd/mobile/send_message.php", new ServerResponse() {
            @Override
            public void getServerResponse(String output) {
                // A null output means the post failed; the field keeps its text so it can be sent
                // again.
                if (output == null) {
                    onInternetConnectionFailure();
                } else {
                    et_message.setText(null);
                    // Reloading fetches the whole conversation again, so the sent message shows as
                    // the server returns it.
                    loadMessages();
                }
            }
        }, message.toString());
    }
}
