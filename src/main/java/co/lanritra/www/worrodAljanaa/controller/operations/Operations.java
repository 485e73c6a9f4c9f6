/*
 * Fetches a student's school-portal reports from the backend and hands the parsed records to one
 * screen view. Each instance is bound to a single view through its constructor. Each on…Received
 * method posts the stored student's JSON to one endpoint and passes the reply to viewHandle.
 * viewHandle parses the reply into records of the matching type and calls the view's loaded,
 * empty, truncated or failure callback. Replies for absences, timetable, certificates, behavior,
 * announcements and exams are kept in static StaticInformation fields and reused by every later
 * instance. Agenda, images and videos are requested on every call.
 */
package co.lanritra.www.worrodAljanaa.controller.operations;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import co.lanritra.www.worrodAljanaa.app.SchoolApp;
import co.lanritra.www.worrodAljanaa.data.StaticInformation;
import co.lanritra.www.worrodAljanaa.data.UserLocalStore;
import co.lanritra.www.worrodAljanaa.model.absence.AbsenceRecord;
import co.lanritra.www.worrodAljanaa.model.agenda.AgendaRecord;
import co.lanritra.www.worrodAljanaa.model.announcement.AnnouncementRecord;
import co.lanritra.www.worrodAljanaa.model.behavior.BehaviorRecord;
import co.lanritra.www.worrodAljanaa.model.certificate.CertRecord;
import co.lanritra.www.worrodAljanaa.model.exam.ExamRecord;
import co.lanritra.www.worrodAljanaa.model.photo.PhotoRecord;
import co.lanritra.www.worrodAljanaa.model.student.Student;
import co.lanritra.www.worrodAljanaa.model.timetable.TimeTableRecord;
import co.lanritra.www.worrodAljanaa.model.videos.VideoRecord;
import co.lanritra.www.worrodAljanaa.server.PostRequest;
import co.lanritra.www.worrodAljanaa.server.ServerResponse;
import co.lanritra.www.worrodAljanaa.views.adapters.AbsencesAdapter;
import co.lanritra.www.worrodAljanaa.views.adapters.AgendaAdapter;
import co.lanritra.www.worrodAljanaa.views.adapters.VideoAdapter;
import co.lanritra.www.worrodAljanaa.views.interfaces.AbsencesView;
import co.lanritra.www.worrodAljanaa.views.interfaces.AgendaView;
import co.lanritra.www.worrodAljanaa.views.interfaces.AnnouncementView;
import co.lanritra.www.worrodAljanaa.views.interfaces.BehaviorView;
import co.lanritra.www.worrodAljanaa.views.interfaces.CertificateView;
import co.lanritra.www.worrodAljanaa.views.interfaces.ExamsView;
import co.lanritra.www.worrodAljanaa.views.interfaces.ImagesView;
import co.lanritra.www.worrodAljanaa.views.interfaces.TimeTableView;
import co.lanritra.www.worrodAljanaa.views.interfaces.VideoView;
import co.lanritra.www.worrodAljanaa.views.interfaces.ViewHouseKeeping;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Operations implements PortalOperations {

    /**
     * Only the field matching the constructor argument is set and every other stays null. Callers
     * must therefore invoke only the operation for the view they passed in, because the others
     * would hand a null view to checkInternetConnection and viewHandle.
     */
    private AbsencesView mAbsencesView = null;
    private AgendaView mAgendaView = null;
    private TimeTableView mTimeTableView = null;
    private CertificateView mCertificateView = null;
    private BehaviorView mBehaviorView = null;
    private AnnouncementView mAnnouncementView = null;
    private ExamsView mExamsView = null;
    private ImagesView mImagesView = null;
    private VideoView mVideoView = null;

    /**
     * One constructor per view type; the given view decides which
     * operations this instance serves.
     */

    public Operations(AbsencesView absencesView) {
        mAbsencesView = absencesView;
    }

    public Operations(AgendaView agendaView) {
        mAgendaView = agendaView;
    }

    public Operations(AnnouncementView announcementView) {
        mAnnouncementView = announcementView;
    }

    public Operations(BehaviorView behaviorView) {
        mBehaviorView = behaviorView;
    }

    public Operations(CertificateView certificateView) {
        mCertificateView = certificateView;
    }

    public Operations(ExamsView examsView) {
        mExamsView = examsView;
    }

    public Operations(ImagesView imagesView) {
        mImagesView = imagesView;
    }

    public Operations(TimeTableView timeTableView) {
        mTimeTableView = timeTableView;
    }

    public Operations(VideoView videoView) {
        mVideoView = videoView;
    }

    @Override
    public void onAbsenceDataReceived() {
        // Only notifies the view when no usable network is found; it returns nothing, so the cache
        // lookup and request below run either way.
        checkInternetConnection(mAbsencesView);
        // A fresh list per call keeps records from earlier calls out; the callback below appends
        // to this same list.
        final ArrayList<AbsenceRecord> mAbsenceData = new ArrayList<>();

        // A reply cached by any earlier instance is reused without a request and is served until
        // something sets the field back to null.
        if (StaticInformation.ABSENCES_RESPONSE != null) {
            viewHandle(mAbsencesView, mAbsenceData, StaticInformation.ABSENCES_RESPONSE);
            Log.i("SchoolPortal", "from static");
        } else {
            // The body is the stored student's data as a JSON string; the reply arrives in
            // getServerResponse.
            new PostRequest(
                    "http://203.0.113.10/BackEnd/mobile/absence_report.php",
                    new ServerResponse() {
                        @Override
                        public void getServerResponse(String output) {
                            // The reply is cached before parsing, so a null reply is stored as
                            // null; the null check above then sends a new request next time
                            // instead of reusing it.
                            StaticInformation.ABSENCES_RESPONSE = output;
                            viewHandle(mAbsencesView, mAbsenceData, output);
                        }
                    },
                    UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }
    }

    @Override
    public void onTimeTableReceived() {
        // Same cache-or-fetch flow as absences, keyed on TIME_TABLE_RESPONSE.
        checkInternetConnection(mTimeTableView);

        final ArrayList<TimeTableRecord> mTimeTableRecordList = new ArrayList<>();

        if (StaticInformation.TIME_TABLE_RESPONSE != null) {
            viewHandle(mTimeTableView, mTimeTableRecordList,
                    StaticInformation.TIME_TABLE_RESPONSE);
            Log.i("SchoolPortal", "from static");
        } else {
            new PostRequest(
                    "http://203.0.113.10/BackEnd/mobile/timetable.php",
                    new ServerResponse() {
                        @Override
                        public void getServerResponse(String output) {
                            StaticInformation.TIME_TABLE_RESPONSE = output;
                            viewHandle(mTimeTableView, mTimeTableRecordList, output);
                        }
                    },
                    UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }


    }

    @Override
    public void onAgendaReceived(String date) {
        // Unlike the cached reports, agenda replies are never stored, so every call posts a new
        // request.
        checkInternetConnection(mAgendaView);
        Student student = UserLocalStore.getStoredStudent();

        // A non-null date is applied through the static Student.setDate before the body is built
        // from student; a null date skips that call.
        if (date != null) {
            Student.setDate(date);
        }

        new PostRequest(
                "http://203.0.113.10/BackEnd/mobile/agenda_report.php",
                new ServerResponse() {
                    @Override
                    public void getServerResponse(String output) {
                        // The list is created inside the callback, so each reply is parsed into a
                        // list of its own.
                        ArrayList<AgendaRecord> mAgendaRecords = new ArrayList<>();
                        viewHandle(mAgendaView, mAgendaRecords, output);
                    }
                },
                student.getDataAsJSON().toString());
    }

    @Override
    public void onCertReceived() {
        // Same cache-or-fetch flow as absences, keyed on CERTIFICATE_RESPONSE.
        checkInternetConnection(mCertificateView);
        final ArrayList<CertRecord> mCertData = new ArrayList<>();

        if (StaticInformation.CERTIFICATE_RESPONSE != null) {
            viewHandle(mCertificateView, mCertData, StaticInformation.CERTIFICATE_RESPONSE);
            Log.i("SchoolPortal", "from static");
        } else {
            new PostRequest(
                    "http://203.0.113.10/BackEnd/mobile/cert_report.php",
                    new ServerResponse() {
                        @Override
                        public void getServerResponse(String output) {
                            StaticInformation.CERTIFICATE_RESPONSE = output;
                            viewHandle(mCertificateView, mCertData, output);
                        }
                    },
                    UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }
    }

    @Override
    public void onBehaviorReceived() {
        // Same cache-or-fetch flow as absences, keyed on BEHAVIOR_RESPONSE.
        checkInternetConnection(mBehaviorView);
        final ArrayList<BehaviorRecord> mBehaviorData = new ArrayList<>();

        if (StaticInformation.BEHAVIOR_RESPONSE != null) {
            viewHandle(mBehaviorView, mBehaviorData, StaticInformation.BEHAVIOR_RESPONSE);
            Log.i("SchoolPortal", "from static");
        } else {
            new PostRequest(
                    "http://203.0.113.10/BackEnd/mobile/behavior_report.php",
                    new ServerResponse() {
                        @Override
                        public void getServerResponse(String output) {
                            StaticInformation.BEHAVIOR_RESPONSE = output;
                            viewHandle(mBehaviorView, mBehaviorData, output);
                        }
                    },
                    UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }

    }

    @Override
    public void onAnnounceReceived() {
        // Same cache-or-fetch flow as absences, keyed on ANNOUNCEMENT_RESPONSE.
        checkInternetConnection(mAnnouncementView);
        final ArrayList<AnnouncementRecord> mAnnouncementData = new ArrayList<>();

        if (StaticInformation.ANNOUNCEMENT_RESPONSE != null) {
            viewHandle(mAnnouncementView, mAnnouncementData,
                    StaticInformation.ANNOUNCEMENT_RESPONSE);
            Log.i("SchoolPortal", "from static");
        } else {
            new PostRequest(
                    "http://203.0.113.10/BackEnd/mobile/announce_report.php",
                    new ServerResponse() {
                        @Override
                        public void getServerResponse(String output) {
                            StaticInformation.ANNOUNCEMENT_RESPONSE = output;
                            viewHandle(mAnnouncementView, mAnnouncementData, output);
                        }
                    },
                    UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }

    }

    @Override
    public void onExamsReceived() {
        // Same cache-or-fetch flow as absences, keyed on EXAMS_RESPONSE.
        checkInternetConnection(mExamsView);
        final ArrayList<ExamRecord> mExamsRecordList = new ArrayList<>();

        if (StaticInformation.EXAMS_RESPONSE != null) {
            viewHandle(mExamsView, mExamsRecordList, StaticInformation.EXAMS_RESPONSE);
            Log.i("SchoolPortal", "from static");
        } else {
            new PostRequest(
                    "http://203.0.113.10/BackEnd/mobile/exam_timetable.php",
                    new ServerResponse() {
                        @Override
                        public void getServerResponse(String output) {
                            StaticInformation.EXAMS_RESPONSE = output;
                            viewHandle(mExamsView, mExamsRecordList, output);
                        }
                    },
                    UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }

    }

    @Override
    public void onImagesReceived() {
        // Photos are not cached; each call posts to the photo endpoint and parses the reply anew.
        checkInternetConnection(mImagesView);
        final ArrayList<PhotoRecord> mImageData = new ArrayList<>();

        new PostRequest(
                "http://203.0.113.10/BackEnd/mobile/retrieve_photos.php",
                new ServerResponse() {
                    @Override
                    public void getServerResponse(String output) {
                        viewHandle(mImagesView, mImageData, output);
                    }
                },
                UserLocalStore.getStoredStudent().getDataAsJSON().toString());

    }

    @Override
    public void onVideosReceived() {
        // Videos are not cached either; the parsed list reaches the view wrapped in a
        // VideoAdapter.
        checkInternetConnection(mVideoView);
        final ArrayList<VideoRecord> mVideoData = new ArrayList<>();

        new PostRequest(
                "http://203.0.113.10/BackEnd/mobile/video_report.php",
                new ServerResponse() {
                    @Override
                    public void getServerResponse(String output) {
                        viewHandle(mVideoView, mVideoData, output);
                    }
                },
                UserLocalStore.getStoredStudent().getDataAsJSON().toString());

    }


    /**
     * This method to handle the data that been received from the Server and transfer it to the
     * right View.
     *
     * @param view   The view that receives the parsed data
     * @param list   The list filled with the parsed records
     * @param output The json response received from server
     */

    private void viewHandle(ViewHouseKeeping view, ArrayList list, String output) {
        // A null reply is reported as a connection failure, not as an empty result.
        if (output != null) {
            try {
                // Throws JSONException if the reply is not a JSON array or an element is not an
                // object. The catch below then reports truncated data and drops any records
                // already parsed.
                JSONArray jsonArray = new JSONArray(output);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The record type comes from the runtime interface of view, and the first
                    // matching test wins. A view implementing two of these interfaces is handled
                    // as the earlier one. A view matching none adds nothing, which ends in
                    // onEmptyResponse.
                    if (view instanceof TimeTableView) {
                        list.add(new TimeTableRecord().fromJson(jsonArray.getJSONObject(i)));
                    } else if (view instanceof CertificateView) {
                        list.add(new CertRecord().fromJson(jsonArray.getJSONObject(i)));
                    } else if (view instanceof BehaviorView) {
                        list.add(new BehaviorRecord().fromJson(jsonArray.getJSONObject(i)));
                    } else if (view instanceof AbsencesView) {
                        list.add(new AbsenceRecord().fromJson(jsonArray.getJSONObject(i)));
                    } else if (view instanceof AgendaView) {
                        list.add(new AgendaRecord().fromJson(jsonArray.getJSONObject(i)));
                    } else if (view instanceof AnnouncementView) {
                        list.add(new AnnouncementRecord().fromJson(jsonArray.getJSONObject(i)));
                    } else if (view instanceof ExamsView) {
                        list.add(new ExamRecord().fromJson(jsonArray.getJSONObject(i)));
                    } else if (view instanceof ImagesView) {
                        list.add(new PhotoRecord().fromJson(jsonArray.getJSONObject(i)));
                    } else if (view instanceof VideoView) {
                        list.add(new VideoRecord().fromJson(jsonArray.getJSONObject(i)));
                    }

                }
                // Example: a reply of three objects for a TimeTableView yields three
                // TimeTableRecord entries and one onTimeTableDataLoaded call, while a reply of []
                // leaves the list empty and calls onEmptyResponse.
                if (list.size() > 0) {
                    // Delivery goes through the stored field rather than the view argument, so the
                    // argument must be the object the constructor received. Absences, agenda and
                    // videos arrive wrapped in adapters; the other views get the raw list.
                    if (view instanceof TimeTableView) {
                        mTimeTableView.onTimeTableDataLoaded(list);
                    } else if (view instanceof CertificateView) {
                        mCertificateView.onCertLoaded(list);
                    } else if (view instanceof BehaviorView) {
                        mBehaviorView.onBehaviorLoaded(list);
                    } else if (view instanceof AbsencesView) {
                        mAbsencesView.onAbsencesLoaded(new AbsencesAdapter(list));
                    } else if (view instanceof AgendaView) {
                        mAgendaView.onAgendaLoaded(new AgendaAdapter(list));
                    } else if (view instanceof AnnouncementView) {
                        mAnnouncementView.onAnnouncementLoaded(list);
                    } else if (view instanceof ExamsView) {
                        mExamsView.onExamsDataLoaded(list);
                    } else if (view instanceof ImagesView) {
                        mImagesView.onImagesLoaded(list);
                    } else if (view instanceof VideoView) {
                        mVideoView.onVideosLoaded(new VideoAdapter(list));
                    }

                } else
                    view.onEmptyResponse();
            } catch (JSONException jsonException) {
                SchoolApp.log("Error: " + jsonException);
                view.onTruncatedData();
            }
        } else
            view.onInternetConnectionFailure();
    }

    /**
     * Check if the user has internet connection or not.
     *
     * @param view The ViewHousekeeping interface.
     */
    private void checkInternetConnection(ViewHouseKeeping view) {
        // Reads the system ConnectivityManager through the application instance, so no Activity
        // context is needed.
        ConnectivityManager cm = (ConnectivityManager) SchoolApp.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no default network at all, which is reported as a failure.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Only Wi-Fi and mobile data count as usable; any other type, such as Ethernet or VPN,
            // is reported as a failure. Only the network's presence and type are checked, not
            // whether it is connected.
            if (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI &&
                    activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE) {
                view.onInternetConnectionFailure();
            }
        } else {
            view.onInternetConnectionFailure();
        }
    }

}
