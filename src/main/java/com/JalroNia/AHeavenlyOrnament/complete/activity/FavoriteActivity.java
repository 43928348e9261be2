/*
 * Shows the saved favorites in a vertical list: onCreate loads them from DatabaseHelper and hands
 * the list to FavoritesAdapter, the back image behaves like the system back button, and onPause
 * stores this screen's name in preferences.
 */
package com.JalroNia.AHeavenlyOrnament.complete.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.FavoritesAdapter;
import binding.ActivityFavoriteBinding;
import database.DatabaseHelper;
import model.FavoriteItem;
import util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends AppCompatActivity {
    ActivityFavoriteBinding binding;
    List<FavoriteItem> favorites = new ArrayList<>();
    DatabaseHelper favoritesStore;
    FavoritesAdapter adapter;

    public void onBackPressed() {
        super.onBackPressed();
    }
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityFavoriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        favoritesStore = new DatabaseHelper(this);


        binding.favouritesList.setLayoutManager(new LinearLayoutManager(this));
        // Replaces the empty list set at field initialisation; the cast below only succeeds if
        // getFavorites returns an ArrayList.
        favorites = favoritesStore.getFavorites();
        adapter = new FavoritesAdapter((ArrayList<FavoriteItem>) favorites, this);
        // Logs the loaded count at debug level under the tag onChanged.
        Log.d("onChanged", "Size: " + favorites.size());
        binding.favouritesList.setAdapter(adapter);


        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed so the back image and the system back key finish
                // the screen the same way.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recorded so that SplashActivity reopens this screen.
        PreferenceManager.getInstance(this).setLastActivity("FavoriteActivity");
    }
}
