/*
 * Callback for a page that receives the loaded announcements as a list of records.
 */
package co.lanritra.www.worrodAljanaa.views.interfaces;

import co.lanritra.www.worrodAljanaa.model.announcement.AnnouncementRecord;

import java.util.List;

public interface AnnouncementView extends ViewHouseKeeping {
    void onAnnouncementLoaded(List<AnnouncementRecord> list);
}
