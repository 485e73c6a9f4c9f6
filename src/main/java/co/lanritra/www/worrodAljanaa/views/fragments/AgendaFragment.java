/*
 * Shows the agenda for the date held in Student, which the requests also post. Tapping the date
 * opens a picker seeded with that date. onDatePicked, which also runs once on creation, shows the
 * date, clears the old message and list, and asks Operations for the agenda of the English-digit
 * date. The result arrives in onAgendaLoaded.
 */
package co.lanritra.www.worrodAljanaa.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.controller.datetime.DateTimePickerUtilsImpl;
import co.lanritra.www.worrodAljanaa.controller.operations.Operations;
import co.lanritra.www.worrodAljanaa.model.student.Student;
import co.lanritra.www.worrodAljanaa.views.adapters.AgendaAdapter;
import co.lanritra.www.worrodAljanaa.views.interfaces.AgendaView;
import co.lanritra.www.worrodAljanaa.views.interfaces.DateTimeView;

/**
 * The agenda of one date, today's until another is picked by tapping the date.
 */
public class AgendaFragment extends PortalFragment implements AgendaView, DateTimeView {

    private TextView tv_date;
    private ListView lv_list;

    public AgendaFragment() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_list = view.findViewById(R.id.lv_list);
        tv_date = view.findViewById(R.id.tv_date);
        tv_date.setVisibility(View.VISIBLE);
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateTimePickerUtilsImpl(AgendaFragment.this)
                        .showDatePickerDialog(getContext(), Student.getDate());
            }
        });
        // Both arguments are Student.getDate() because that string is already in English digits,
        // so it serves both as the shown date and as the sent one.
        onDatePicked(Student.getDate(), Student.getDate());
    }

    @Override
    public void onDatePicked(String shownDate, String englishDigitsDate) {
        tv_date.setText(shownDate);
        // Clearing first keeps the previous date's rows or message from showing while the new
        // agenda loads.
        tv_message.setText(null);
        lv_list.setAdapter(null);
        new Operations(this).onAgendaReceived(englishDigitsDate);
    }

    @Override
    public void onAgendaLoaded(AgendaAdapter adapter) {
        lv_list.setAdapter(adapter);
    }
}
