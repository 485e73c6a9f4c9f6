/*
 * Declares one trigger per portal report; implementations fetch it and report results to a view,
 * with onAgendaReceived taking the date.
 */
package co.lanritra.www.worrodAljanaa.controller.operations;

public interface PortalOperations {
    void onAbsenceDataReceived();

    void onTimeTableReceived();

    void onAgendaReceived(String date);

    void onCertReceived();

    void onBehaviorReceived();

    void onAnnounceReceived();

    void onExamsReceived();

    void onImagesReceived();

    void onVideosReceived();

}
