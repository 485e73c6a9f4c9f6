/*
 * Lists absences: once the view exists it asks Operations for them, and onAbsencesLoaded, the
 * AbsencesView callback, puts the adapter it receives on the list.
 */
package co.lanritra.www.worrodAljanaa.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.controller.operations.Operations;
import co.lanritra.www.worrodAljanaa.views.adapters.AbsencesAdapter;
import co.lanritra.www.worrodAljanaa.views.interfaces.AbsencesView;

public class AbsencesFragment extends PortalFragment implements AbsencesView {

    private ListView lv_list;

    public AbsencesFragment() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_list = view.findViewById(R.id.lv_list);
        // lv_list must be found before this call, since the callback sets its adapter.
        new Operations(this).onAbsenceDataReceived();
    }

    @Override
    public void onAbsencesLoaded(AbsencesAdapter adapter) {
        lv_list.setAdapter(adapter);
    }
}
