/*
 * Callback through which the exams table page receives its exam records.
 */
package co.lanritra.www.worrodAljanaa.views.interfaces;

import co.lanritra.www.worrodAljanaa.model.exam.ExamRecord;

import java.util.List;

public interface ExamsView extends ViewHouseKeeping {
    void onExamsDataLoaded(List<ExamRecord> list);
}
