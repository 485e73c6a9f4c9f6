/*
 * Callback through which the gallery page receives its photo records.
 */
package co.lanritra.www.worrodAljanaa.views.interfaces;

import co.lanritra.www.worrodAljanaa.model.photo.PhotoRecord;

import java.util.List;

public interface ImagesView extends ViewHouseKeeping {
    void onImagesLoaded(List<PhotoRecord> list);
}
