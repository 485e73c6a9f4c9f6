package co.lanritra.www.worrodAljanaa.views.interfaces;

/**
 * What every page that loads from the server shows when the answer is not a list of records.
 */
public interface ViewHouseKeeping {
    void onEmptyResponse();

    void onTruncatedData();

    void onInternetConnectionFailure();
}
