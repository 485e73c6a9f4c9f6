/*
 * Feeds a list view one row per agenda record, each showing a course name and its note. The list
 * is given once in the constructor, and getCount and getView read it by position whenever the list
 * view lays out rows.
 */
package co.lanritra.www.worrodAljanaa.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.app.SchoolApp;
import co.lanritra.www.worrodAljanaa.model.agenda.AgendaRecord;

import java.util.List;

public class AgendaAdapter extends BaseAdapter {

    /**
     * Inflation uses the application context from the app singleton, so the adapter holds no
     * activity reference.
     */
    public Context context = SchoolApp.getInstance().getApplicationContext();
    public View customView;
    private List<AgendaRecord> mAgendaRecordList;
    // holds views
    private TextView tv_course_name;
    private TextView tv_note;

    public AgendaAdapter(List<AgendaRecord> agendaRecordList) {
        this.mAgendaRecordList = agendaRecordList;
    }

    @Override
    public int getCount() {
        return mAgendaRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mAgendaRecordList != null)
            return mAgendaRecordList.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new row is inflated on every call without reusing the passed view; passing the parent with
     * attach set to false gives the row its layout parameters and leaves attaching to the list
     * view.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // inflate view and map views to elements
        customView = LayoutInflater.from(context).inflate(R.layout.listview_agenda, parent, false);
        tv_course_name = customView.findViewById(R.id.tv_course_name);
        tv_note = customView.findViewById(R.id.tv_note);
        // set data first
        tv_course_name.setText(mAgendaRecordList.get(position).getCourseName());
        tv_note.setText(mAgendaRecordList.get(position).getNote());

        // return customView
        return customView;
    }
}
