/*
 * Runs on the UI thread once BitmapLoader finishes, and passes the activity's collected bitmaps
 * and the loader's page-change flag to updateSignList.
 */
package com.JalroNia.AHeavenlyOrnament.complete.activity;

import android.util.Log;

class AdapterUpdater implements  Runnable{
    BitmapLoader loader;

    AdapterUpdater(BitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        Log.d("runOnUiThread", "Size: " + loader.activity.bitmaps.size());
        loader.activity.updateSignList(loader.activity.bitmaps,loader.isPageChange);
    }
}
