package co.lanritra.www.worrodAljanaa.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.app.SchoolApp;
import co.lanritra.www.worrodAljanaa.views.interfaces.ViewHouseKeeping;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page that loads from the server: its layout has a tv_message, where the page says why it
 * shows no data.
 */
public abstract class PortalFragment extends Fragment implements ViewHouseKeeping {

    protected TextView tv_message;

    public PortalFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        tv_message = view.findViewById(R.id.tv_message);
    }

    @Override
    public void onEmptyResponse() {
        tv_message.setText(R.string.empty_response);
    }

    @Override
    public void onTruncatedData() {
        tv_message.setText(R.string.truncated_data);
    }

    @Override
    public void onInternetConnectionFailure() {
        tv_message.setText(R.string.check_internet_connection);
    }

    /**
     * Lists the rows of a JSON array answer, each written with the format from two of its keys, or
     * shows why there are none.
     *
     * @return the answer's rows, or null when the answer is missing or broken
     */
    protected JSONArray showRows(ListView list, String output, String format, String firstKey,
                                 String secondKey) {
        tv_message.setText(null);
        list.setAdapter(null);
        if (output == null) {
            onInternetConnectionFailure();
            return null;
        }
        try {
            JSONArray rows = new JSONArray(output);
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                lines.add(String.format(format, row.getString(firstKey), row.getString(secondKey)));
            }
            if (lines.isEmpty())
                onEmptyResponse();
            list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, lines));
            return rows;
        } catch (JSONException jsonException) {
            SchoolApp.log("Error: " + jsonException);
            onTruncatedData();
            return null;
        }
    }
}
