/*
 * Feeds a list view one row per announcement record, showing its title, date and text. The list
 * handed to the constructor is read by position in getCount, getItem and getView, and each row is
 * built fresh from the listview_announcements layout.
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
import co.lanritra.www.worrodAljanaa.model.announcement.AnnouncementRecord;

import java.util.List;

public class AnnouncementsAdapter extends BaseAdapter {

    /**
     * Application context from the app singleton, used only to get an inflater.
     */
    public Context context = SchoolApp.getInstance().getApplicationContext();
    public View customView;
    private List<AnnouncementRecord> mAnnouncementsList;
    private TextView tv_title;
    private TextView tv_date;
    private TextView tv_content;

    public AnnouncementsAdapter(List<AnnouncementRecord> announcementsList) {
        this.mAnnouncementsList = announcementsList;
    }

    @Override
    public int getCount() {
        return mAnnouncementsList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mAnnouncementsList != null)
            return mAnnouncementsList.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0; the position is the only key.
        return 0;
    }

    /**
     * The three text views are looked up again for each row, and the fields tv_title, tv_date and
     * tv_content are overwritten each time, so they only point into the most recently built row.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // inflate view and map views to elements
        customView = LayoutInflater.from(context).inflate(R.layout.listview_announcements, parent, false);
        tv_title = customView.findViewById(R.id.tv_title);
        tv_date = customView.findViewById(R.id.tv_date);
        tv_content = customView.findViewById(R.id.tv_content);
        // set data first
        tv_title.setText(mAnnouncementsList.get(position).getTitle());
        tv_date.setText(mAnnouncementsList.get(position).getDate());
        tv_content.setText(mAnnouncementsList.get(position).getText());
        // return customView
        return customView;
    }
}
