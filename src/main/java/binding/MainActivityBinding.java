/*
 * Inflates the main_activity layout and resolves each view the home screen uses. These are one
 * banner ad view, eight frames that native ads are placed into, six action buttons and thirty-nine
 * sign cards. The cards signCard0 to signCard38 follow the thirty-nine sign folders in page order;
 * the tests check that signCard38 opens index 38. Views are looked up once at construction and
 * held for the binding's life.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.JalroNia.AHeavenlyOrnament.complete.R;
import com.google.android.gms.ads.AdView;

/** View binding for layout main_activity, written by hand in the style of a generated one. */
public final class MainActivityBinding {
    private final LinearLayout rootView;
    /**
     * The banner slot, separate from the eight native ad frames below.
     */
    public final AdView adView;
    /**
     * Empty frames in the layout; MainActivityTest expects each to hold exactly one NativeAdView
     * once the screen is set up.
     */
    public final FrameLayout adContainer1;
    public final FrameLayout adContainer2;
    public final FrameLayout adContainer3;
    public final FrameLayout adContainer4;
    public final FrameLayout adContainer5;
    public final FrameLayout adContainer6;
    public final FrameLayout adContainer7;
    public final FrameLayout adContainer8;
    /**
     * In the tests, share starts a chooser around a PNG stream, rate opens the store page built
     * from the package name, exit finishes the activity and favourites opens FavoriteActivity.
     */
    public final Button shareButton;
    public final Button rateButton;
    public final Button blogButton;
    public final Button videoButton;
    public final Button exitButton;
    public final Button favoritesButton;
    /**
     * Numbered from zero, the same numbering as the sign index passed to SignsActivity and saved
     * in preferences. Adding a card needs a field here, a lookup in the constructor, a matching id
     * in the layout and another sign folder.
     */
    public final Button signCard0;
    public final Button signCard1;
    public final Button signCard2;
    public final Button signCard3;
    public final Button signCard4;
    public final Button signCard5;
    public final Button signCard6;
    public final Button signCard7;
    public final Button signCard8;
    public final Button signCard9;
    public final Button signCard10;
    public final Button signCard11;
    public final Button signCard12;
    public final Button signCard13;
    public final Button signCard14;
    public final Button signCard15;
    public final Button signCard16;
    public final Button signCard17;
    public final Button signCard18;
    public final Button signCard19;
    public final Button signCard20;
    public final Button signCard21;
    public final Button signCard22;
    public final Button signCard23;
    public final Button signCard24;
    public final Button signCard25;
    public final Button signCard26;
    public final Button signCard27;
    public final Button signCard28;
    public final Button signCard29;
    public final Button signCard30;
    public final Button signCard31;
    public final Button signCard32;
    public final Button signCard33;
    public final Button signCard34;
    public final Button signCard35;
    public final Button signCard36;
    public final Button signCard37;
    public final Button signCard38;

    /**
     * Every field is final, so every lookup must happen in this constructor; an id missing from
     * the layout leaves its field null rather than failing.
     */
    private MainActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        adView = rootView.findViewById(R.id.adView);
        adContainer1 = rootView.findViewById(R.id.adContainer1);
        adContainer2 = rootView.findViewById(R.id.adContainer2);
        adContainer3 = rootView.findViewById(R.id.adContainer3);
        adContainer4 = rootView.findViewById(R.id.adContainer4);
        adContainer5 = rootView.findViewById(R.id.adContainer5);
        adContainer6 = rootView.findViewById(R.id.adContainer6);
        adContainer7 = rootView.findViewById(R.id.adContainer7);
        adContainer8 = rootView.findViewById(R.id.adContainer8);
        shareButton = rootView.findViewById(R.id.shareButton);
        rateButton = rootView.findViewById(R.id.rateButton);
        blogButton = rootView.findViewById(R.id.blogButton);
        videoButton = rootView.findViewById(R.id.videoButton);
        exitButton = rootView.findViewById(R.id.exitButton);
        favoritesButton = rootView.findViewById(R.id.favoritesButton);
        // Card ids run from signCard0 to signCard38 with no gaps; an id the layout does not
        // declare fails the build, since R.id has no such field.
        signCard0 = rootView.findViewById(R.id.signCard0);
        signCard1 = rootView.findViewById(R.id.signCard1);
        signCard2 = rootView.findViewById(R.id.signCard2);
        signCard3 = rootView.findViewById(R.id.signCard3);
        signCard4 = rootView.findViewById(R.id.signCard4);
        signCard5 = rootView.findViewById(R.id.signCard5);
        signCard6 = rootView.findViewById(R.id.signCard6);
        signCard7 = rootView.findViewById(R.id.signCard7);
        signCard8 = rootView.findViewById(R.id.signCard8);
        signCard9 = rootView.findViewById(R.id.signCard9);
        signCard10 = rootView.findViewById(R.id.signCard10);
        signCard11 = rootView.findViewById(R.id.signCard11);
        signCard12 = rootView.findViewById(R.id.signCard12);
        signCard13 = rootView.findViewById(R.id.signCard13);
        signCard14 = rootView.findViewById(R.id.signCard14);
        signCard15 = rootView.findViewById(R.id.signCard15);
        signCard16 = rootView.findViewById(R.id.signCard16);
        signCard17 = rootView.findViewById(R.id.signCard17);
        signCard18 = rootView.findViewById(R.id.signCard18);
        signCard19 = rootView.findViewById(R.id.signCard19);
        signCard20 = rootView.findViewById(R.id.signCard20);
        signCard21 = rootView.findViewById(R.id.signCard21);
        signCard22 = rootView.findViewById(R.id.signCard22);
        signCard23 = rootView.findViewById(R.id.signCard23);
        signCard24 = rootView.findViewById(R.id.signCard24);
        signCard25 = rootView.findViewById(R.id.signCard25);
        signCard26 = rootView.findViewById(R.id.signCard26);
        signCard27 = rootView.findViewById(R.id.signCard27);
        signCard28 = rootView.findViewById(R.id.signCard28);
        signCard29 = rootView.findViewById(R.id.signCard29);
        signCard30 = rootView.findViewById(R.id.signCard30);
        signCard31 = rootView.findViewById(R.id.signCard31);
        signCard32 = rootView.findViewById(R.id.signCard32);
        signCard33 = rootView.findViewById(R.id.signCard33);
        signCard34 = rootView.findViewById(R.id.signCard34);
        signCard35 = rootView.findViewById(R.id.signCard35);
        signCard36 = rootView.findViewById(R.id.signCard36);
        signCard37 = rootView.findViewById(R.id.signCard37);
        signCard38 = rootView.findViewById(R.id.signCard38);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // The root must be a LinearLayout. It is inflated without a parent, so the caller sets
        // getRootView() as the content view.
        return new MainActivityBinding((LinearLayout) inflater.inflate(R.layout.main_activity, null, false));
    }
}
