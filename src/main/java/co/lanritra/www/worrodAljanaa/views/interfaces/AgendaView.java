/*
 * Callback for a page that is handed its agenda as an AgendaAdapter.
 */
package co.lanritra.www.worrodAljanaa.views.interfaces;

import co.lanritra.www.worrodAljanaa.views.adapters.AgendaAdapter;

public interface AgendaView extends ViewHouseKeeping {
    void onAgendaLoaded(AgendaAdapter adapter);
}
