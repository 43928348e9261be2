/*
 * Loads one page of sign images on a worker thread. It reads every sign row from the database and
 * decodes from assets each row whose sign id equals the activity's signIndex. The bitmaps are
 * appended to the activity's shared bitmaps list, and an AdapterUpdater is then posted to the UI
 * thread to show them.
 */
package com.JalroNia.AHeavenlyOrnament.complete.activity;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;

import model.SignEntry;

class BitmapLoader implements  Runnable{
    boolean isPageChange;
    SignsActivity activity;

    BitmapLoader(SignsActivity activity,boolean isPageChange) {
        this.activity = activity;
        this.isPageChange = isPageChange;
    }

    @Override
    public void run() {
        ArrayList<SignEntry> signModelArrayList = activity.database.getSigns();


        for (int i = 0; i < signModelArrayList.size(); i++) {
            Log.d("signModelArrayList", signModelArrayList.get(i).getFolder() + "/" + signModelArrayList.get(i).getFileName());

            // Only rows of the current page are decoded. With signIndex 3, a row with sign id 3 is
            // loaded, and every other row is only logged.
            if (signModelArrayList.get(i).getSignId() == activity.signIndex) {
                Log.d("loadAssests", "sign id:" + signModelArrayList.get(i).getFileName() + "--" + signModelArrayList.get(i).getFolder() + "/" + signModelArrayList.get(i).getFileName());
                Bitmap bitmap = SignsActivity.loadBitmapFromAssets(activity, signModelArrayList.get(i).getFolder() + "/" + signModelArrayList.get(i).getFileName());
                activity.bitmaps.add(bitmap);
            }

        }

        // This is posted only after the loop ends, so the adapter gets the page's full list in one
        // update.
        activity.runOnUiThread(new AdapterUpdater(this));
    }

}
