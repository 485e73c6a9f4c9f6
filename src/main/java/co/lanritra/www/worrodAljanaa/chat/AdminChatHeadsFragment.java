/*
 * Loads the chat heads by posting the stored student's report data, lists each row as a name and
 * id through showRows, and keeps the parsed array so that a tap can find that row's student_id.
 * The tap replaces the content of view_container with a MessagesFragment built for that student.
 */
package co.lanritra.www.worrodAljanaa.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.data.UserLocalStore;
import co.lanritra.www.worrodAljanaa.server.PostRequest;
import co.lanritra.www.worrodAljanaa.server.ServerResponse;
import co.lanritra.www.worrodAljanaa.views.fragments.PortalFragment;

import org.json.JSONArray;

/**
 * The admin's list of the students who have written to the school; tapping one opens that
 * student's conversation.
 */
public class AdminChatHeadsFragment extends PortalFragment {

    private ListView lv_list;
    private JSONArray chatHeads;

    public AdminChatHeadsFragment() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_list = view.findViewById(R.id.lv_list);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The position indexes chatHeads, the array the rows were drawn from, so the list
                // and the array must stay in the same order.
                String studentId = chatHeads.optJSONObject(position).optString("student_id");
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.view_container, MessagesFragment.forStudent(studentId)).commit();
            }
        });
        // The body is the stored student's report JSON (id, class and date), and the server's
        // answer fills the list.
        new PostRequest("http://203.0.113.10/BackEnd/mobile/chat_heads.php", new ServerResponse() {
            @Override
            public void getServerResponse(String output) {
                chatHeads = showRows(lv_list, output, "%s (%s)", "username", "student_id");
            }
        }, UserLocalStore.getStoredStudent().getDataAsJSON().toString());
    }
}
