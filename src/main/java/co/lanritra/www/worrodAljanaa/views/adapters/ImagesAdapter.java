/*
 * Shows gallery photos in a recycler view, each card with its album name, date, the photo itself
 * and a download button. onCreateViewHolder inflates a card and its ViewHolder finds the views
 * once; onBindViewHolder then fills the card for a position, starts the photo load through Picasso
 * and wires the button. A tap on the button, if storage write permission is granted, loads the
 * same photo again as a bitmap and hands it to ImageUtils.saveImage under the photo's name, with a
 * toast telling whether it was saved.
 */
package co.lanritra.www.worrodAljanaa.views.adapters;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import co.lanritra.www.worrodAljanaa.R;
import co.lanritra.www.worrodAljanaa.app.SchoolApp;
import co.lanritra.www.worrodAljanaa.model.photo.PhotoRecord;
import co.lanritra.www.worrodAljanaa.utils.ImageUtils;
import co.lanritra.www.worrodAljanaa.utils.PermissionCheckUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {

    /**
     * The list is kept as passed and is final; its size is the item count and each position
     * indexes it directly.
     */
    private final List<PhotoRecord> mValues;

    public ImagesAdapter(List<PhotoRecord> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false gives the card the recycler view's layout
        // parameters while leaving attaching to the recycler view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_images, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // mItem is final so the click listener and its Picasso target below can use it.
        final PhotoRecord mItem = mValues.get(position);
        holder.tv_album.setText(mItem.getPhotoAlbum());
        holder.tv_date.setText(mItem.getPhotoDate());
        // The listener is set on each bind, replacing the one from the card's previous position,
        // so a tap saves the photo bound last to this card.
        holder.ib_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // save only when write permission is granted
                if (PermissionCheckUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // First Load the bitmap and then save it if possible
                    Picasso.with(SchoolApp.getInstance().getApplicationContext())
                            .load("http://203.0.113.10/BackEnd/photos/" + mItem.getPhotoName())
                            .placeholder(R.drawable.ic_image_placeholder)
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // saveImage reports success as a boolean, and each outcome
                                    // gets its own toast.
                                    if (ImageUtils.saveImage(bitmap, mItem.getPhotoName())) {
                                        Toast.makeText(SchoolApp.getInstance().getApplicationContext(), R.string.image_saved,
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(SchoolApp.getInstance().getApplicationContext(), R.string.image_not_saved,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }

                                // A failed load does nothing here, so the user sees no toast in
                                // that case.
                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {

                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {

                                }
                            });
                } else {
                    // Without the permission nothing is loaded or requested; the user only sees
                    // the not-saved message.
                    Toast.makeText(SchoolApp.getInstance().getApplicationContext(), R.string.image_not_saved,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Loading into the ImageView shows the placeholder until this photo arrives, and cancels
        // the load of a photo that this recycled holder showed before.
        Picasso.with(SchoolApp.getInstance().getApplicationContext())
                .load("http://203.0.113.10/BackEnd/photos/" + mItem.getPhotoName())
                .placeholder(R.drawable.ic_image_placeholder)
                .into(holder.iv_photo);

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the card's views, found once when the holder is created, so each bind only sets text
     * and starts an image load.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tv_album;
        public final TextView tv_date;
        public final ImageView iv_photo;
        public final ImageButton ib_download;

        public ViewHolder(View view) {
            super(view);
            tv_album = view.findViewById(R.id.tv_album);
            tv_date = view.findViewById(R.id.tv_date);
            iv_photo = view.findViewById(R.id.iv_photo);
            ib_download = view.findViewById(R.id.ib_download);
            mView = view;
        }
    }
}
