/*
 * Feeds a list view one row per video record, showing course name, date and title, and reports
 * taps to a listener. getView builds each row and attaches a click handler that passes that row's
 * video URL to the ClickListener set through setClickListener.
 */
package co.lanritra.www.worrodAljanaa.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.app.SchoolApp;
import co.lanritra.www.worrodAljanaa.model.videos.VideoRecord;

import java.util.List;

public class VideoAdapter extends BaseAdapter {

    /**
     * Application context from the app singleton, used only to inflate rows.
     */
    public Context context = SchoolApp.getInstance().getApplicationContext();
    public View customView;
    private List<VideoRecord> mVideoRecordList;
    /**
     * Must be set through setClickListener before any row is tapped, since the row handler calls
     * it without a null check.
     */
    private ClickListener mClickListener;
    // holds views
    private TextView tv_course_name;
    private TextView tv_date;
    private TextView tv_title;

    public VideoAdapter(List<VideoRecord> videoRecordList) {
        this.mVideoRecordList = videoRecordList;
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public int getCount() {
        return mVideoRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mVideoRecordList != null)
            return mVideoRecordList.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; position is the only key.
        return 0;
    }

    /**
     * The position is final so the click handler can look up this row's record at tap time.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // inflate view and map views to elements
        customView = LayoutInflater.from(context).inflate(R.layout.listview_video, parent, false);
        tv_course_name = customView.findViewById(R.id.tv_course_name);
        tv_date = customView.findViewById(R.id.tv_date);
        tv_title = customView.findViewById(R.id.tv_title);
        // set data first
        tv_course_name.setText(mVideoRecordList.get(position).getCourseName());
        tv_date.setText(mVideoRecordList.get(position).getVideoDate());
        tv_title.setText(mVideoRecordList.get(position).getVideoTitle());
        // adding click listener
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onVideoClicked(mVideoRecordList.get(position).getVideoUrl());
            }
        });
        // return customView
        return customView;
    }

    /**
     * Receives the URL of the tapped row's video, as read from its record.
     */
    public interface ClickListener {
        void onVideoClicked(String URL);
    }
}
