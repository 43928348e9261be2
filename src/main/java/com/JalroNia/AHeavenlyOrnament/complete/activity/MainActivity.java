/*
 * Runs the home screen. onCreate inflates the layout, starts the Mobile Ads SDK, loads one banner
 * and a native ad into each of eight frame containers, asks for storage access if it is missing,
 * then wires the buttons. Each of the 39 sign cards calls a one-line handler that passes its own
 * number to openSign, which opens SignsActivity at that index and stores it. The share button
 * turns a screenshot of the whole layout into a shared image, other buttons open store, blog or
 * video links or the favorites screen, and onPause records this screen's name.
 */
package com.JalroNia.AHeavenlyOrnament.complete.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import binding.MainActivityBinding;
import com.JalroNia.AHeavenlyOrnament.complete.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import util.ImageShareHelper;
import util.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class MainActivity extends AppCompatActivity {

    /**
     * Inflated first in onCreate; every listener and ad container below is reached through it.
     */
    MainActivityBinding binding;

    /**
     * Without a super call the back key does nothing here; leaving the app goes through the exit
     * button.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Counts sign cards opened by this instance; openSign is its only writer, and it restarts at 0
     * when the activity is recreated.
     */
    int clickCount = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        // The completion callback is empty, so nothing waits for initialisation before the ads
        // below are requested.
        MobileAds.initialize(this, MainActivity::onMobileAdsInitialized);
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        // The request is asynchronous; the user's answer arrives later in
        // onRequestPermissionsResult under request code 100.
        if (!hasStoragePermission()) requestStoragePermission();

        // Each container gets its own loader and request, so the eight ads load and fail
        // independently.
        loadNativeAd(binding.adContainer1);
        loadNativeAd(binding.adContainer2);
        loadNativeAd(binding.adContainer3);
        loadNativeAd(binding.adContainer4);
        loadNativeAd(binding.adContainer5);
        loadNativeAd(binding.adContainer6);
        loadNativeAd(binding.adContainer7);
        loadNativeAd(binding.adContainer8);

        bindClickListeners();
    }

    /**
     * Requests one native ad for the unit id in R.string.native_id. On success the ad_unified
     * layout is inflated, filled by populateAdView and made the container's only child; on failure
     * the container is left as it was.
     */
    private void loadNativeAd(FrameLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_id));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateAdView(nativeAd, adView);
                // Clearing first leaves the ad as the container's only child, whatever the layout
                // put there.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Only the default handling runs, so a failed container keeps its current content
                // and no retry is scheduled.
                super.onAdFailedToLoad(loadAdError);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    private static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
    }

    /**
     * Sign card n is bound to openSignN, which passes n to openSign, so cards 0 to 38 map straight
     * to indices 0 to 38.
     */
    private void bindClickListeners() {
        // App-level buttons.
        binding.shareButton.setOnClickListener(view -> shareApp(view));
        binding.rateButton.setOnClickListener(view -> rateApp(view));
        binding.blogButton.setOnClickListener(view -> openBlog(view));
        binding.videoButton.setOnClickListener(view -> openVideo(view));
        binding.exitButton.setOnClickListener(view -> exitApp(view));
        binding.favoritesButton.setOnClickListener(view -> openFavorites(view));
        // Sign cards.
        binding.signCard0.setOnClickListener(view -> openSign0(view));
        binding.signCard1.setOnClickListener(view -> openSign1(view));
        binding.signCard2.setOnClickListener(view -> openSign2(view));
        binding.signCard3.setOnClickListener(view -> openSign3(view));
        binding.signCard4.setOnClickListener(view -> openSign4(view));
        binding.signCard5.setOnClickListener(view -> openSign5(view));
        binding.signCard6.setOnClickListener(view -> openSign6(view));
        binding.signCard7.setOnClickListener(view -> openSign7(view));
        binding.signCard8.setOnClickListener(view -> openSign8(view));
        binding.signCard9.setOnClickListener(view -> openSign9(view));
        binding.signCard10.setOnClickListener(view -> openSign10(view));
        binding.signCard11.setOnClickListener(view -> openSign11(view));
        binding.signCard12.setOnClickListener(view -> openSign12(view));
        binding.signCard13.setOnClickListener(view -> openSign13(view));
        binding.signCard14.setOnClickListener(view -> openSign14(view));
        binding.signCard15.setOnClickListener(view -> openSign15(view));
        binding.signCard16.setOnClickListener(view -> openSign16(view));
        binding.signCard17.setOnClickListener(view -> openSign17(view));
        binding.signCard18.setOnClickListener(view -> openSign18(view));
        binding.signCard19.setOnClickListener(view -> openSign19(view));
        binding.signCard20.setOnClickListener(view -> openSign20(view));
        binding.signCard21.setOnClickListener(view -> openSign21(view));
        binding.signCard22.setOnClickListener(view -> openSign22(view));
        binding.signCard23.setOnClickListener(view -> openSign23(view));
        binding.signCard24.setOnClickListener(view -> openSign24(view));
        binding.signCard25.setOnClickListener(view -> openSign25(view));
        binding.signCard26.setOnClickListener(view -> openSign26(view));
        binding.signCard27.setOnClickListener(view -> openSign27(view));
        binding.signCard28.setOnClickListener(view -> openSign28(view));
        binding.signCard29.setOnClickListener(view -> openSign29(view));
        binding.signCard30.setOnClickListener(view -> openSign30(view));
        binding.signCard31.setOnClickListener(view -> openSign31(view));
        binding.signCard32.setOnClickListener(view -> openSign32(view));
        binding.signCard33.setOnClickListener(view -> openSign33(view));
        binding.signCard34.setOnClickListener(view -> openSign34(view));
        binding.signCard35.setOnClickListener(view -> openSign35(view));
        binding.signCard36.setOnClickListener(view -> openSign36(view));
        binding.signCard37.setOnClickListener(view -> openSign37(view));
        binding.signCard38.setOnClickListener(view -> openSign38(view));
    }

    /**
     * Each openSignN ignores the clicked view; only its fixed number reaches openSign.
     */
    private void openSign0(View view) {
        openSign(0);
    }

    private void openSign1(View view) {
        openSign(1);
    }

    private void openSign2(View view) {
        openSign(2);
    }

    private void openSign3(View view) {
        openSign(3);
    }

    private void openSign4(View view) {
        openSign(4);
    }

    private void openSign5(View view) {
        openSign(5);
    }

    private void openSign6(View view) {
        openSign(6);
    }

    private void openSign7(View view) {
        openSign(7);
    }

    private void openSign8(View view) {
        openSign(8);
    }

    private void openSign9(View view) {
        openSign(9);
    }

    private void openSign10(View view) {
        openSign(10);
    }

    private void openSign11(View view) {
        openSign(11);
    }

    private void openSign12(View view) {
        openSign(12);
    }

    private void openSign13(View view) {
        openSign(13);
    }

    private void openSign14(View view) {
        openSign(14);
    }

    private void openSign15(View view) {
        openSign(15);
    }

    private void openSign16(View view) {
        openSign(16);
    }

    private void openSign17(View view) {
        openSign(17);
    }

    private void openSign18(View view) {
        openSign(18);
    }

    private void openSign19(View view) {
        openSign(19);
    }

    private void openSign20(View view) {
        openSign(20);
    }

    private void openSign21(View view) {
        openSign(21);
    }

    private void openSign22(View view) {
        openSign(22);
    }

    private void openSign23(View view) {
        openSign(23);
    }

    private void openSign24(View view) {
        openSign(24);
    }

    private void openSign25(View view) {
        openSign(25);
    }

    private void openSign26(View view) {
        openSign(26);
    }

    private void openSign27(View view) {
        openSign(27);
    }

    private void openSign28(View view) {
        openSign(28);
    }

    private void openSign29(View view) {
        openSign(29);
    }

    private void openSign30(View view) {
        openSign(30);
    }

    private void openSign31(View view) {
        openSign(31);
    }

    private void openSign32(View view) {
        openSign(32);
    }

    private void openSign33(View view) {
        openSign(33);
    }

    private void openSign34(View view) {
        openSign(34);
    }

    private void openSign35(View view) {
        openSign(35);
    }

    private void openSign36(View view) {
        openSign(36);
    }

    private void openSign37(View view) {
        openSign(37);
    }

    private void openSign38(View view) {
        openSign(38);
    }

    /**
     * Builds a market: scheme link to this app's own store page from the runtime package name.
     */
    private void rateApp(View view) {
        ImageShareHelper.openUrl(this, "market://details?id=" + getPackageName());
    }

    /**
     * Captures the whole root view, ads included, as a bitmap and passes it to shareBitmap.
     */
    private void shareApp(View view) {
        shareBitmap(ImageShareHelper.captureView(binding.getRootView()));
    }

    private void openBlog(View view) {
        ImageShareHelper.openUrl(this, "https://blog.example/");
    }

    private void openVideo(View view) {
        ImageShareHelper.openUrl(this, "https://youtu.be/exampleId");
    }

    private void exitApp(View view) {
        // Finishes this activity and removes its task from the recent-apps list.
        finishAndRemoveTask();
    }

    private void openFavorites(View view) {
        startActivity(new Intent(this, FavoriteActivity.class).putExtra("isFavourite", true));
    }


    /**
     * Saves the bitmap to the shared image store and offers it with a Play Store link through a
     * chooser; when saving fails, only a toast is shown.
     */
    private void shareBitmap(Bitmap bitmap) {
        // insertImage writes the bitmap into shared media and returns null on failure, e.g. when
        // storage access is refused; then nothing is shared.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "palette", "share palette");
        if (path == null) {
            Toast.makeText(this, "Grant storage permission for sharing screenshot", Toast.LENGTH_LONG).show();
            return;
        }
        // insertImage returns the saved image's URI as a string, which is parsed back for
        // EXTRA_STREAM.
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,
                "Check out the App at: https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // createChooser shows the app picker on every share instead of reusing a default target.
        startActivity(Intent.createChooser(intent, "Share"));
    }


    /**
     * Stores this screen's name on each pause, through saveLastScreen rather than the
     * setLastActivity call that FavoriteActivity uses.
     */
    protected void onPause() {
        super.onPause();
        PreferenceManager.getInstance(this).saveLastScreen("MainActivity");
    }

    /**
     * Registers the headline, body, call-to-action and icon views before filling them, then
     * attaches the ad last, after every asset view is registered.
     */
    private void populateAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        // A missing text asset is made INVISIBLE so its space stays reserved and the layout does
        // not shift.
        if (nativeAd.getHeadline() == null) {
            nativeAdView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // A missing icon is made GONE instead, collapsing its space.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Opens SignsActivity at the given index, stores that index in preferences and counts the
     * click; card 7, for example, starts it with index 7.
     */
    private void openSign(int id) {
        startActivity(new Intent(this, SignsActivity.class).putExtra("index", id));
        PreferenceManager.getInstance(this).saveLastIndex(id);
        clickCount++;
    }

    /**
     * The || binds looser than the &&, so below API 23 the result is true without any permission
     * check.
     */
    private boolean hasStoragePermission() {
        // Before API 23 permissions are granted at install; from then on both read and write must
        // be granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // WRITE is listed first and READ second, so grantResults[0] and [1] in
        // onRequestPermissionsResult refer to them in that order; code 100 ties the reply to this
        // request.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 100);
    }

    /**
     * For code 100 a toast appears when the result is empty, as happens when the request is
     * cancelled, or when either permission was refused; for example {GRANTED, DENIED} gives the
     * toast.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 100) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Grant storage permission for sharing screenshot", Toast.LENGTH_LONG).show();
        }
    }
}
