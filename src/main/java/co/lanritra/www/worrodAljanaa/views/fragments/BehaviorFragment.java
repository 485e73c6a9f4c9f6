/*
 * Shows monthly behaviour marks as a table: once Operations delivers the records, onBehaviorLoaded
 * appends a header row and then one row per record, both built by TableUtils.
 */
package co.lanritra.www.worrodAljanaa.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.controller.operations.Operations;
import co.lanritra.www.worrodAljanaa.model.behavior.BehaviorRecord;
import co.lanritra.www.worrodAljanaa.utils.TableUtils;
import co.lanritra.www.worrodAljanaa.views.interfaces.BehaviorView;

import java.util.List;

public class BehaviorFragment extends PortalFragment implements BehaviorView {

    private TableLayout tl_table;

    public BehaviorFragment() {
        super(R.layout.fragment_table);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tl_table = view.findViewById(R.id.tl_table);
        new Operations(this).onBehaviorReceived();
    }

    @Override
    public void onBehaviorLoaded(List<BehaviorRecord> list) {
        // the header row is built by TableUtils, the records follow it
        tl_table.addView(TableUtils.addBehaviorTableRow(null, true, 0));
        // Rows are numbered from 1 because index 0 went to the header; the third record, for
        // example, gets 3. Rows are only ever added, so a second delivery appends a second table.
        for (int i = 0; i < list.size(); i++)
            tl_table.addView(TableUtils.addBehaviorTableRow(list.get(i), false, i + 1));
    }
}
