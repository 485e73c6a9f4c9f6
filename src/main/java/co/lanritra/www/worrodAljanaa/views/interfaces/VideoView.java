/*
 * Callback for a page that is handed its videos as a VideoAdapter.
 */
package co.lanritra.www.worrodAljanaa.views.interfaces;

import co.lanritra.www.worrodAljanaa.views.adapters.VideoAdapter;

public interface VideoView extends ViewHouseKeeping {
    void onVideosLoaded(VideoAdapter adapter);
}
