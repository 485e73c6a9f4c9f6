/*
 * Callback for a page that receives the loaded behavior records as a list.
 */
package co.lanritra.www.worrodAljanaa.views.interfaces;

import co.lanritra.www.worrodAljanaa.model.behavior.BehaviorRecord;

import java.util.List;

public interface BehaviorView extends ViewHouseKeeping {
    void onBehaviorLoaded(List<BehaviorRecord> list);
}
