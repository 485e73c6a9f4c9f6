/*
 * Callback through which the timetable page receives its list of records.
 */
package co.lanritra.www.worrodAljanaa.views.interfaces;

import co.lanritra.www.worrodAljanaa.model.timetable.TimeTableRecord;

import java.util.List;

public interface TimeTableView extends ViewHouseKeeping {
    void onTimeTableDataLoaded(List<TimeTableRecord> list);
}
