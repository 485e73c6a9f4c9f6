/*
 * Shows exam records as a table. Once the view exists, it finds the table and asks Operations,
 * with this fragment as the ExamsView, for the exams. onExamsDataLoaded then adds one table row
 * per record, with the header flag set only for the first.
 */
package co.lanritra.www.worrodAljanaa.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.controller.operations.Operations;
import co.lanritra.www.worrodAljanaa.model.exam.ExamRecord;
import co.lanritra.www.worrodAljanaa.utils.TableUtils;
import co.lanritra.www.worrodAljanaa.views.interfaces.ExamsView;

import java.util.List;

public class ExamsFragment extends PortalFragment implements ExamsView {

    private TableLayout tl_table;

    public ExamsFragment() {
        super(R.layout.fragment_table);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // super must run first, because it looks up tv_message, which any failure or empty-answer
        // message is written to.
        super.onViewCreated(view, savedInstanceState);
        tl_table = view.findViewById(R.id.tl_table);
        // The request starts only after tl_table is set, because onExamsDataLoaded writes into it.
        new Operations(this).onExamsReceived();
    }

    /**
     * Appends rows to whatever the table already holds, so a second call adds the records again.
     * The loop index also goes to TableUtils as the row's position.
     */
    @Override
    public void onExamsDataLoaded(List<ExamRecord> list) {
        // the first row holds the column titles
        for (int i = 0; i < list.size(); i++)
            tl_table.addView(TableUtils.addExamsRow(list.get(i), i == 0, i));
    }
}
