/*
 * Lists announcements: after the view is created it asks Operations for them, and
 * onAnnouncementLoaded wraps the records it gets in an AnnouncementsAdapter set on the list.
 */
package co.lanritra.www.worrodAljanaa.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.controller.operations.Operations;
import co.lanritra.www.worrodAljanaa.model.announcement.AnnouncementRecord;
import co.lanritra.www.worrodAljanaa.views.adapters.AnnouncementsAdapter;
import co.lanritra.www.worrodAljanaa.views.interfaces.AnnouncementView;

import java.util.List;

public class AnnouncementsFragment extends PortalFragment implements AnnouncementView {

    private ListView lv_list;

    public AnnouncementsFragment() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_list = view.findViewById(R.id.lv_list);
        new Operations(this).onAnnounceReceived();
    }

    @Override
    public void onAnnouncementLoaded(List<AnnouncementRecord> list) {
        // A new adapter is built for each delivered list and replaces whatever the list showed, so
        // a second delivery doesn't duplicate rows.
        lv_list.setAdapter(new AnnouncementsAdapter(list));
    }
}
