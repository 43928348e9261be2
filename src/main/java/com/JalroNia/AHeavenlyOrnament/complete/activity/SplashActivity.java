/*
 * Entry screen that either resumes the app or, on first run, fills the database from bundled
 * assets. If the import flag is set, it waits one second and opens the screen named by the saved
 * last activity. Otherwise, when a network is reported available, it lists each folder in
 * PreferenceManager.signFolders from assets, inserts one row per file, then opens MainActivity and
 * sets the flag. Without a network it shows a toast and stays on this screen.
 */
package com.JalroNia.AHeavenlyOrnament.complete.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.JalroNia.AHeavenlyOrnament.complete.R;

import binding.DialogDownloadBinding;
import database.DatabaseHelper;
import util.ImageShareHelper;
import util.PreferenceManager;

import java.io.IOException;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    AlertDialog progressDialog;
    DialogDownloadBinding binding;
    DatabaseHelper database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        database = new DatabaseHelper(this);
        setupProgressDialog();
        // The flag is set only at the end of importSignsFromAssets, so an import that throws
        // before then runs again on the next launch.
        if (PreferenceManager.getInstance(this).isDataImported()) {
            navigateToNextScreen();
        } else {
            if (ImageShareHelper.isNetworkAvailable(this)) {
                try {
                    importSignsFromAssets();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Please connect internet connection", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void navigateToNextScreen() {
        // Using Handler to delay the navigation
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // SignsActivity.onPause stores the name "SignsActivity". Any value other than the
                // two names checked here opens MainActivity.
                if (PreferenceManager.getInstance(SplashActivity.this).getLastActivity().equals("SignsActivity")) {
                    startActivity(new Intent(SplashActivity.this, SignsActivity.class));
                } else if (PreferenceManager.getInstance(SplashActivity.this).getLastActivity().equals("FavoriteActivity")) {
                    startActivity(new Intent(SplashActivity.this, FavoriteActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));

                }
                // finish removes the splash screen, so going back from the next screen does not
                // return to it.
                finish();
            }
        }, 1000);
    }

    private void setupProgressDialog() {
        binding = DialogDownloadBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so back presses and outside taps cannot dismiss it during
        // the import.
        builder.setCancelable(false);
        builder.setView(binding.getRootView());

        progressDialog = builder.create();

    }

    private void importSignsFromAssets() {
        String[] folders = PreferenceManager.getInstance(this).signFolders;

        showProgress();

        Log.d("SignNameListCount", "Size: " + folders.length);

        // The folder's position i is stored with every file in it: all files of the first folder
        // get 0, the second folder's get 1, and so on.
        for (int i = 0; i < folders.length; i++) {

            String folderName = folders[i];
            String[] images;

            try {
                images = getAssets().list(folderName);
                Log.d("Folder/ImagesCount", folderName + " - " + images.length);
                for (int j = 0; j < images.length; j++) {
                    String fileName = images[j];

                    Log.d("Image", fileName);
                    database.insertSign(folderName, fileName, i);
                }
            } catch (IOException e) {
                // A folder that cannot be listed is skipped
            }
        }

        dismissProgress();
        // After an import the app goes to MainActivity, not to a saved last screen.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
        // This runs after finish, which only schedules the close, so the flag is still written
        // during this call.
        PreferenceManager.getInstance(SplashActivity.this).setDataImported(true);
        Log.d("SlashLog", "totalSize >= 885");

    }

    private void showProgress() {
        if (progressDialog != null)
            progressDialog.show();
    }

}
