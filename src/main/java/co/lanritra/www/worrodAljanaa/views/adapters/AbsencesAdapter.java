/*
 * Feeds a list view one row per absence record, showing its date and reason. The list comes in
 * through the constructor, and the list view then asks for the count and builds each row through
 * getView from the record at that position.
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
import co.lanritra.www.worrodAljanaa.model.absence.AbsenceRecord;

import java.util.List;

public class AbsencesAdapter extends BaseAdapter {

    public Context context = SchoolApp.getInstance().getApplicationContext();
    public View customView;
    private List<AbsenceRecord> mAbsenceRecordList;
    private TextView tv_date;
    private TextView tv_reason;

    public AbsencesAdapter(List<AbsenceRecord> absenceRecordList) {
        this.mAbsenceRecordList = absenceRecordList;
    }

    @Override
    public int getCount() {
        return mAbsenceRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mAbsenceRecordList != null)
            return mAbsenceRecordList.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }

    /**
     * Each call inflates a new row and ignores the passed view; customView, tv_date and tv_reason
     * end up holding the views of the last row built.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // inflate view and map views to elements
        customView = LayoutInflater.from(context).inflate(R.layout.listview_absences, parent, false);
        tv_date = customView.findViewById(R.id.tv_date);
        tv_reason = customView.findViewById(R.id.tv_reason);
        // set data first
        tv_date.setText(mAbsenceRecordList.get(position).getAbsenceDate());
        tv_reason.setText(mAbsenceRecordList.get(position).getAbsenceReason());
        // return customView
        return customView;
    }
}
