package util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings: whether the signs are imported, and the screen, page and row to reopen. */
public class PreferenceManager {
    /**
     * Created lazily and shared, behind the synchronized getInstance.
     */
    private static PreferenceManager instance;

    /** The asset folder of each sign card, in page order: card i opens page i, the images of signFolders[i]. */
    public final String[] signFolders = {
            "sign01", "sign02", "sign03", "sign04", "sign05", "sign06", "sign07", "sign08", "sign09", "sign10",
            "sign11", "sign12", "sign13", "sign14", "sign15", "sign16", "sign17", "sign18", "sign19", "sign20",
            "sign21", "sign22", "sign23", "sign24", "sign25", "sign26", "sign27", "sign28", "sign29", "sign30",
            "sign31", "sign32", "sign33", "sign34", "sign35", "sign36", "sign37", "sign38", "sign39"};

    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** One instance for the application. */
    public static synchronized PreferenceManager getInstance(Context context) {
        // Only the application context is kept, so the instance does not hold on to any activity.
        Context application = context.getApplicationContext();
        // Rebuilt whenever a different application context arrives, such as the fresh application
        // each Robolectric test gets.
        if (instance == null || instance.context != application) {
            instance = new PreferenceManager(application);
        }
        return instance;
    }

    public boolean isDataImported() {
        return preferences.getBoolean("dataImported", false);
    }

    public void setDataImported(boolean imported) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        preferences.edit().putBoolean("dataImported", imported).apply();
    }

    /** The name of the screen paused last, or "" before any. */
    public String getLastActivity() {
        return preferences.getString("lastActivity", "");
    }

    public void setLastActivity(String activity) {
        preferences.edit().putString("lastActivity", activity).apply();
    }

    public void saveLastScreen(String activity) {
        setLastActivity(activity);
    }

    public int getSignIndex() {
        // Page 0 before anything is saved.
        return preferences.getInt("signIndex", 0);
    }

    public void setSignIndex(int index) {
        preferences.edit().putInt("signIndex", index).apply();
    }

    public void saveLastIndex(int index) {
        setSignIndex(index);
    }

    public int getScrollPosition() {
        // Row 0 before anything is saved.
        return preferences.getInt("scrollPosition", 0);
    }

    public void setScrollPosition(int position) {
        preferences.edit().putInt("scrollPosition", position).apply();
    }
}
