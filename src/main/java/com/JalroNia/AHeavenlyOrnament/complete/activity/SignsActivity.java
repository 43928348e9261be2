/*
 * Shows one page of sign images in a vertical list and lets the user page through them, save the
 * current page and row as a named favourite, share a screenshot of the screen, or leave. The page
 * number signIndex comes from the launching intent or, if the intent has none, from saved
 * preferences. loadSigns hands it to a BitmapLoader on a worker thread, which fills the shared
 * bitmaps list and calls updateSignList back on the UI thread. A scroll listener keeps
 * firstVisiblePosition current, and onPause saves the page, row and activity name for the next
 * launch. Interstitial ads are requested on open and offered whenever home, previous or next is
 * tapped.
 */
package com.JalroNia.AHeavenlyOrnament.complete.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JalroNia.AHeavenlyOrnament.complete.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adapter.SignAdapter;
import binding.ActivityDetailBinding;
import binding.DialogFavoriteBinding;
import database.DatabaseHelper;
import model.FavoriteItem;
import util.ImageShareHelper;
import util.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SignsActivity extends AppCompatActivity {
    ActivityDetailBinding binding;
    /**
     * Row to restore when the screen is opened from a favourite, read from the intent's
     * scrollPosition extra.
     */
    int scrollPosition;
    boolean isFavorite, unused = false;
    /**
     * Current page. -1 means no index was passed, and loadSigns then replaces it with the saved
     * one.
     */
    int signIndex = -1;
    AssetManager assets;
    private InterstitialAd interstitialAd;
    /** Interstitial loads that failed in a row; a failed load is retried while this is below 3. */
    private int failedAdLoads;
    DatabaseHelper database;
    /**
     * Top visible row of the list. The listener added in updateSignList updates it, and both
     * saveSignAsFavorite and onPause store it.
     */
    private int firstVisiblePosition;
    ArrayList<FavoriteItem> signList;
    /**
     * BitmapLoader fills this list on its worker thread, and it is emptied before each page
     * change, so it holds only the current page's images.
     */
    ArrayList<Bitmap> bitmaps;
    SignAdapter adapter;

    /**
     * Back presses are swallowed: super is not called, so the activity does not finish on back.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        // The database and the bitmaps list must exist before loadSigns runs at the end, because
        // the BitmapLoader it starts reads activity.database and appends to activity.bitmaps.
        database = new DatabaseHelper(this);
        assets = getAssets();
        bitmaps = new ArrayList<>();
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        signList = new ArrayList<>();
        Intent intent = getIntent();
        // The extras are read before loadSigns so the loader uses the page that was passed in.
        // With no index extra, signIndex stays -1.
        if (intent != null) {
            isFavorite = intent.getBooleanExtra("isFavorite", false);
            scrollPosition = intent.getIntExtra("scrollPosition", 0);
            signIndex = intent.getIntExtra("index", -1);
            Log.d("INDEX_LIST", "index: " + signIndex);
        }
        loadSigns(false);
        setupListeners();

        // This listener only logs the first visible row; the row that gets saved comes from the
        // listener added in updateSignList.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(null, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstElementPosition = layoutManager.findFirstVisibleItemPosition();

                Log.d("findLastVisibleItem", "firstElementPosition: " + firstElementPosition);
            }
        });
        // Requests the first interstitial so that showInterstitialAd has one to show if it loads
        // before a button is tapped.
        loadInterstitialAd();
    }

    /**
     * Returns 0 when the view is null or does not use a LinearLayoutManager. Otherwise it returns
     * the layout manager's first visible adapter position, which is RecyclerView.NO_POSITION (-1)
     * when no row is visible.
     */
    public static int findFirstVisiblePosition(RecyclerView recyclerView) {
        int firstPosition = 0;

        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            }
        }

        return firstPosition;
    }

    private void logFirstVisiblePosition() {
        int firstElementPosition = findFirstVisiblePosition(binding.recyclerView);
        Log.d("findLastVisibleItem", "firstElementPosition: " + firstElementPosition);
    }


    /**
     * The order matters: the old adapter is detached and the list emptied before signIndex
     * changes. BitmapLoader appends to bitmaps, so without the clear the new page's images would
     * follow the old page's.
     */
    private void goToNextPageReload() {
        clearAdapter();
        bitmaps.clear();
        signIndex++;
        loadSigns(true);
    }


    /**
     * Same steps as goToNextPageReload with signIndex one lower; the prev button's check keeps it
     * from going below page 0.
     */
    private void goToPreviousPageReload() {
        clearAdapter();
        bitmaps.clear();
        signIndex--;
        loadSigns(true);
    }


    /**
     * An empty name keeps the dialog open and shows a hint. Otherwise the dialog closes and the
     * favourite stores the name, the current page and the row from firstVisiblePosition; for
     * example, page 5 scrolled to row 12 gives (name, 5, 12).
     */
    private void saveSignAsFavorite(DialogFavoriteBinding binding, AlertDialog dialog, View view) {
        if (binding.nameInput.getText().toString().isEmpty()) {

            Toast.makeText(SignsActivity.this, "enter name", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();

        long id = database.insertFavorite(binding.nameInput.getText().toString(), signIndex, firstVisiblePosition);
        // A return of -1 from insertFavorite is reported as failure, and any other id as success.
        Toast.makeText(SignsActivity.this, (id == -1) ? "some thing went wrong" : "sign added in favourite", Toast.LENGTH_SHORT).show();
    }

    private void shareSign(View view) {
        // Captures the whole screen layout, not only the list, and passes it to shareBitmap.
        shareBitmap(ImageShareHelper.captureView(binding.getRootView()));
    }

    private void exitApp(View view) {
        // finishAffinity closes this activity and the activities below it in the same task that
        // share its affinity.
        finishAffinity();
    }

    private void showAddSignDialog(View view) {
        showNameDialog();
    }

    private void loadSigns(boolean isPageChange) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // signIndex is resolved here on the calling thread, before the loader starts, so the
        // worker sees the final page. For example, a fresh open with no extra and a saved index of
        // 7 loads page 7.
        if (signIndex == -1)
            signIndex = PreferenceManager.getInstance(this).getSignIndex();

        executor.execute(new BitmapLoader(this, isPageChange));
        // The thread ends once this load is done.
        executor.shutdown();
    }


    /**
     * Returns null when the asset cannot be opened. BitmapFactory.decodeStream also returns null
     * for data it cannot decode, and BitmapLoader adds either null to the list as is.
     */
    public static Bitmap loadBitmapFromAssets(Context context, String assetName) {
        // Use the asset manager to get the input stream for the asset file; it is closed after decoding
        try (InputStream inputStream = context.getAssets().open(assetName)) {
            // Decode the input stream into a Bitmap
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * A failed load retries at once, at most twice in a row. The loaded ad is kept in
     * interstitialAd and used by showInterstitialAd.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.inters_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("LoadInterAds", loadAdError.toString());

                // Worked example: the first two failures bring the count to 1 and then 2, each
                // below 3, so a new request starts; the third brings it to 3 and stops. The count
                // resets only on success, so a later call from showInterstitialAd makes a single
                // attempt: a failure gives 4 and no retry.
                if (++failedAdLoads < 3)
                    loadInterstitialAd();
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                // The ad is kept here until showInterstitialAd takes it.
                interstitialAd = loadedAd;
                failedAdLoads = 0;
                Log.i("LoadInterAds", "onAdLoaded");
            }
        });
    }

    /**
     * The listeners are attached after show. OK goes through saveSignAsFavorite, which decides
     * whether the dialog closes, while Cancel always closes it.
     */
    private void showNameDialog() {
        DialogFavoriteBinding dialogBinding = DialogFavoriteBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogBinding.getRootView());

        AlertDialog dialog = builder.create();
        dialog.show();

        dialogBinding.okButton.setOnClickListener((view)
                -> saveSignAsFavorite(dialogBinding, dialog, view));
        dialogBinding.cancelButton.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Runs on the UI thread from AdapterUpdater. Each call builds a fresh layout manager and
     * adapter over the given list, so a page change replaces the view's contents entirely.
     */
    void updateSignList(ArrayList<Bitmap> signBitmaps, boolean isPageChange) {
        Log.d("ArrayList<Bitmap>", signBitmaps.size() + "");
        binding.recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SignAdapter(this, signBitmaps);
        binding.recyclerView.setAdapter(adapter);
        // On a page change the list starts at the top; on first open the favourite's row, or else
        // the saved row, is restored after 200 ms so the items are laid out before scrolling.
        if (isPageChange) {
            binding.recyclerView.scrollToPosition(0);
        } else {
            // When opened from a favourite, the row from the intent is used; otherwise the row
            // saved by onPause is used.
            int position = isFavorite ? scrollPosition : PreferenceManager.getInstance(this).getScrollPosition();
            Log.d("getScrolledPosition", "Position: " + position);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerView.scrollToPosition(position);
                }
            }, 200);
        }

        adapter.notifyDataSetChanged();
        // A listener is added on every call, so after several page changes several listeners are
        // attached, and each one writes the same firstVisiblePosition field.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                Log.d("onScrollChange", "first: " + firstVisiblePosition);
            }
        });
    }

    private void clearAdapter() {
        // adapter is null until the first updateSignList has run. A page change tapped before the
        // first page appears therefore only clears the list and moves the index.
        if (adapter != null) {
            // Clear the adapter
            adapter = null;

            // Detach the adapter from the RecyclerView
            binding.recyclerView.setAdapter(null);
        }
    }

    private void setupListeners() {

        binding.shareBtn.setOnClickListener((view) -> shareSign(view));
        binding.exitBtn.setOnClickListener((view) -> exitApp(view));
        binding.homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is requested and, if one is ready, scheduled for display. MainActivity
                // starts and this activity finishes at once, before the delayed ad appears.
                showInterstitialAd();
                startActivity(new Intent(SignsActivity.this, MainActivity.class));
                finish();
            }
        });
        binding.fab.setOnClickListener(view -> showAddSignDialog(view));
        // prevBtn moves back one page (signIndex--) and stops at page 0.
        binding.prevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is offered before the boundary check, so a tap on page 0 still shows an
                // ad if one is loaded.
                showInterstitialAd();
                if (signIndex == 0) {
                    Toast.makeText(SignsActivity.this, "First Page", Toast.LENGTH_SHORT).show();
                    return;
                }

                goToPreviousPageReload();
            }
        });
        // nextBtn moves forward one page (signIndex++) and stops at 38, the highest page it
        // allows.
        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd();
                if (signIndex == 38) {
                    Toast.makeText(SignsActivity.this, "Last Page", Toast.LENGTH_SHORT).show();
                    return;
                }

                goToNextPageReload();
            }
        });
    }

    private void shareBitmap(Bitmap bitmap) {
        // insertImage stores the capture in the shared media store and returns its content URI as
        // a string, or null when the store refuses it; it is parsed back into a URI for the share
        // intent.
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "palette", "share palette");
        // On null the user sees a message and nothing is shared.
        if (bitmapPath == null) {
            Toast.makeText(SignsActivity.this, "some thing went wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri bitmapUri = Uri.parse(bitmapPath);

        // The chooser lists apps that accept an image/png ACTION_SEND, and the text extra carries
        // a message built from the package name.
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + getPackageName());

        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        startActivity(Intent.createChooser(intent, "Share"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // SignsActivity's onPause stores "SignsActivity" as the last activity, and SplashActivity
        // checks for that name to reopen this screen on the next launch. The page and row stored
        // below are read back by loadSigns and updateSignList.
        PreferenceManager.getInstance(this).setLastActivity("SignsActivity");
        Log.d("INDEX_LIST", "index: " + signIndex);
        PreferenceManager.getInstance(this).setSignIndex(signIndex);
        Log.d("INDEX_LIST", "prefrence index: " + PreferenceManager.getInstance(this).getSignIndex());
        PreferenceManager.getInstance(this).setScrollPosition(firstVisiblePosition);
        logFirstVisiblePosition();

    }

    /**
     * Asks for a new ad each time, but shows the one already loaded, if any, 1.5 s later; an ad is
     * shown only once. The page change or navigation goes ahead at once.
     */
    void showInterstitialAd() {
        // Starts a fresh request on every call. Because loading is asynchronous, the ad shown now,
        // if any, is the one left by an earlier request.
        loadInterstitialAd();
        if (interstitialAd != null) {
            // The field is cleared before the delayed show, so a second tap within 1.5 s finds
            // null and shows nothing; the local copy keeps the ad for the posted runnable.
            InterstitialAd shownAd = interstitialAd;
            interstitialAd = null;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shownAd.show(SignsActivity.this);
                }
            }, 1500);

            // The toast appears at once, before the ad does.
            Toast toast = Toast.makeText(getApplicationContext(), "Thanks for Watching AD", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // The callback is set right away, well before the 1.5 s show, and each of its
            // overrides only calls through to the base class.
            shownAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    super.onAdDismissedFullScreenContent();


                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
        }
    }


}
