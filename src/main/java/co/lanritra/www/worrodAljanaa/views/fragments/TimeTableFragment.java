/*
 * Shows the timetable as a table. After the view is created, it looks up the table and asks
 * Operations, with this fragment as the TimeTableView, for the timetable. onTimeTableDataLoaded
 * then turns each record into a table row, flagging only the first as the header.
 */
package co.lanritra.www.worrodAljanaa.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.controller.operations.Operations;
import co.lanritra.www.worrodAljanaa.model.timetable.TimeTableRecord;
import co.lanritra.www.worrodAljanaa.utils.TableUtils;
import co.lanritra.www.worrodAljanaa.views.interfaces.TimeTableView;

import java.util.List;

public class TimeTableFragment extends PortalFragment implements TimeTableView {

    private TableLayout tl_table;

    public TimeTableFragment() {
        super(R.layout.fragment_table);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Calling super first sets tv_message, so messages about missing data have somewhere to
        // go.
        super.onViewCreated(view, savedInstanceState);
        tl_table = view.findViewById(R.id.tl_table);
        // tl_table must already be found here, since the loaded records are added straight into
        // it.
        new Operations(this).onTimeTableReceived();
    }

    /**
     * Rows are only added, never cleared, so each call extends the table, and the loop index goes
     * along as the row's position.
     */
    @Override
    public void onTimeTableDataLoaded(List<TimeTableRecord> list) {
        // the first row holds the column titles
        for (int i = 0; i < list.size(); i++)
            tl_table.addView(TableUtils.addTimeTableRow(list.get(i), i == 0, i));
    }
}
