/*
 * Lists videos and opens the tapped one. onViewCreated asks Operations for the videos.
 * onVideosLoaded receives a ready VideoAdapter, makes this fragment its click listener and puts it
 * on the list. onVideoClicked passes the URL to whichever app handles ACTION_VIEW.
 */
package co.lanritra.www.worrodAljanaa.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.controller.operations.Operations;
import co.lanritra.www.worrodAljanaa.views.adapters.VideoAdapter;
import co.lanritra.www.worrodAljanaa.views.interfaces.VideoView;

public class VideoFragment extends PortalFragment implements VideoView, VideoAdapter.ClickListener {

    private ListView lv_list;

    public VideoFragment() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_list = view.findViewById(R.id.lv_list);
        new Operations(this).onVideosReceived();
    }

    @Override
    public void onVideosLoaded(VideoAdapter adapter) {
        // The listener is set before the adapter reaches the list.
        adapter.setClickListener(this);
        lv_list.setAdapter(adapter);
    }

    @Override
    public void onVideoClicked(String URL) {
        // If no installed app handles the intent, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
    }
}
