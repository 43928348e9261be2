/*
 * Feeds a list of saved favourites to a RecyclerView as plain text rows built in code, with no
 * layout file. Each bound row gets a click listener that starts SignsActivity. The intent carries
 * the favourite's page in the "index" extra, its row in "scrollPosition", and "isFavorite" set to
 * true. The adapter keeps the list it was given rather than a copy, so a caller that changes that
 * list must notify the adapter.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.JalroNia.AHeavenlyOrnament.complete.activity.SignsActivity;

import java.util.ArrayList;

import model.FavoriteItem;

/** One row per favourite, showing its name; a tap opens its page at its row. */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {
    /**
     * Held by reference: its size is the item count and its order is the row order.
     */
    private final ArrayList<FavoriteItem> favorites;
    private final Context context;

    public FavoritesAdapter(ArrayList<FavoriteItem> favorites, Context context) {
        this.favorites = favorites;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // setPadding takes raw pixels, so 32 is not scaled by screen density; setTextSize(20) is
        // read in scaled pixels.
        TextView name = new TextView(context);
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        name.setPadding(32, 32, 32, 32);
        name.setTextSize(20);
        return new ViewHolder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FavoriteItem favorite = favorites.get(position);
        holder.name.setText(favorite.getName());
        // The listener is replaced on every bind, so a recycled row opens the favourite it now
        // shows, not the one it showed before.
        holder.name.setOnClickListener(view -> {
            // SignsActivity restores its row from the scrollPosition extra.
            context.startActivity(new Intent(context, SignsActivity.class)
                    .putExtra("index", favorite.getSignIndex())
                    .putExtra("scrollPosition", favorite.getPosition())
                    .putExtra("isFavorite", true));
        });
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
