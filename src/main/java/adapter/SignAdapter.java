/*
 * Shows a list of bitmaps as full-width image rows in a RecyclerView, one row per bitmap, in list
 * order. The list is kept by reference, so the row count is whatever the list holds when the
 * RecyclerView asks.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** One image row per sign bitmap of the page. */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Bitmap> bitmaps;

    public SignAdapter(Context context, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Lets the row's height follow the bitmap's aspect ratio at full width; without it a
        // wrap-content image would not scale its height to the width.
        image.setAdjustViewBounds(true);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row position maps one-to-one to the list index, so the list must not shrink without
        // notifying the adapter.
        holder.image.setImageBitmap(bitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
