/*
 * Inflates the activity_detail layout and looks up its ad view, its list and its seven buttons
 * once, so a screen can reach them through fields. Call inflate, then hand getRootView() to
 * setContentView. The fields are resolved against that root when the binding is built.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.JalroNia.AHeavenlyOrnament.complete.R;
import com.google.android.gms.ads.AdView;

/** View binding for layout activity_detail, written by hand in the style of a generated one. */
public final class ActivityDetailBinding {
    private final LinearLayout rootView;
    public final AdView adView;
    public final RecyclerView recyclerView;
    public final Button shareBtn;
    public final Button exitBtn;
    public final Button homeBtn;
    public final Button fab;
    public final Button nextBtn;
    public final Button prevBtn;

    /**
     * findViewById returns null for an id this layout lacks, so a missing view shows up later as a
     * null field, not as an error here.
     */
    private ActivityDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        adView = rootView.findViewById(R.id.adView);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        shareBtn = rootView.findViewById(R.id.shareBtn);
        exitBtn = rootView.findViewById(R.id.exitBtn);
        homeBtn = rootView.findViewById(R.id.homeBtn);
        fab = rootView.findViewById(R.id.fab);
        nextBtn = rootView.findViewById(R.id.nextBtn);
        prevBtn = rootView.findViewById(R.id.prevBtn);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes are not applied; the cast throws
        // ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_detail, null, false));
    }
}
