/*
 * Callback for a page that receives the loaded certificate records as a list.
 */
package co.lanritra.www.worrodAljanaa.views.interfaces;

import co.lanritra.www.worrodAljanaa.model.certificate.CertRecord;

import java.util.List;

public interface CertificateView extends ViewHouseKeeping {
    void onCertLoaded(List<CertRecord> list);
}
