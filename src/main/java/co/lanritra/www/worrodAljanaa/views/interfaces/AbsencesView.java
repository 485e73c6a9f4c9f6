/*
 * Callback for a page that receives its absences as a ready-made AbsencesAdapter.
 */
package co.lanritra.www.worrodAljanaa.views.interfaces;

import co.lanritra.www.worrodAljanaa.views.adapters.AbsencesAdapter;

public interface AbsencesView extends ViewHouseKeeping {
    void onAbsencesLoaded(AbsencesAdapter adapter);
}
