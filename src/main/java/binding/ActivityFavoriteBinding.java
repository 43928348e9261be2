/*
 * Inflates the activity_favorite layout and resolves its favourites list and its back button into
 * fields, for the screen that lists saved favourites.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.JalroNia.AHeavenlyOrnament.complete.R;

/** View binding for layout activity_favorite, written by hand in the style of a generated one. */
public final class ActivityFavoriteBinding {
    private final LinearLayout rootView;
    public final RecyclerView favouritesList;
    public final Button backImage;

    /**
     * Lookups run once here; a view id absent from the layout leaves its field null.
     */
    private ActivityFavoriteBinding(LinearLayout rootView) {
        this.rootView = rootView;
        favouritesList = rootView.findViewById(R.id.favouritesList);
        backImage = rootView.findViewById(R.id.backImage);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout or the cast throws.
        return new ActivityFavoriteBinding((LinearLayout) inflater.inflate(R.layout.activity_favorite, null, false));
    }
}
