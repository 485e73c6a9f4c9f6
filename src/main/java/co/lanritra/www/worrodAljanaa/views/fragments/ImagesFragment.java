/*
 * Shows photo records in a vertical RecyclerView. On view creation it sets up the list, asks for
 * the external-storage write permission only if it is not yet granted, and then requests the
 * photos from Operations with itself as the ImagesView. onImagesLoaded wraps the records in a new
 * ImagesAdapter.
 */
package co.lanritra.www.worrodAljanaa.views.fragments;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.controller.operations.Operations;
import co.lanritra.www.worrodAljanaa.model.photo.PhotoRecord;
import co.lanritra.www.worrodAljanaa.utils.PermissionCheckUtils;
import co.lanritra.www.worrodAljanaa.views.adapters.ImagesAdapter;
import co.lanritra.www.worrodAljanaa.views.interfaces.ImagesView;

import java.util.List;

/**
 * The school's photos; asks for the storage permission that the download buttons need.
 */
public class ImagesFragment extends PortalFragment implements ImagesView {

    private RecyclerView rv_images;

    public ImagesFragment() {
        super(R.layout.fragment_images);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv_images = view.findViewById(R.id.rv_images);
        // A RecyclerView with no layout manager lays out no items.
        rv_images.setLayoutManager(new LinearLayoutManager(getContext()));
        // The permission request does not block. The photos load whether or not it is granted, and
        // 1 is the request code that a permission result would carry.
        if (!PermissionCheckUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        new Operations(this).onImagesReceived();
    }

    @Override
    public void onImagesLoaded(List<PhotoRecord> list) {
        // Each load replaces the adapter, so earlier rows are dropped rather than merged.
        rv_images.setAdapter(new ImagesAdapter(list));
    }
}
