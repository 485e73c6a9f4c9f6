/*
 * Shows the certificate as a table of courses and grades: after Operations delivers the records,
 * onCertLoaded appends one TableUtils row per course.
 */
package co.lanritra.www.worrodAljanaa.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.controller.operations.Operations;
import co.lanritra.www.worrodAljanaa.model.certificate.CertRecord;
import co.lanritra.www.worrodAljanaa.utils.TableUtils;
import co.lanritra.www.worrodAljanaa.views.interfaces.CertificateView;

import java.util.List;

public class CertificateFragment extends PortalFragment implements CertificateView {

    private TableLayout tl_table;

    public CertificateFragment() {
        super(R.layout.fragment_table);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tl_table = view.findViewById(R.id.tl_table);
        new Operations(this).onCertReceived();
    }

    /**
     * The first record's row is built with the header flag and index 0, and the later rows with
     * false and their list position; an empty list adds no row at all, not even the titles.
     */
    @Override
    public void onCertLoaded(List<CertRecord> list) {
        // the first row holds the column titles
        for (int i = 0; i < list.size(); i++)
            tl_table.addView(TableUtils.addCertificateRow(list.get(i), i == 0, i));
    }
}
