/*
 * Keeps two SQLite tables in signs.db. One has a row per imported sign image, naming its asset
 * folder, file and page; the other has a row per favourite, with its name, page and scroll row.
 * Rows are written one at a time and read back whole, ordered by their auto-increment id, so
 * insertion order is read order. Each call reaches the database through getWritableDatabase or
 * getReadableDatabase.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.FavoriteItem;
import model.SignEntry;

/** The imported sign images and the user's favourites. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        // Schema version 1 with no cursor factory; raising the version calls onUpgrade, which does
        // nothing, so the existing tables stay as they are.
        super(context, "signs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE signs (id INTEGER PRIMARY KEY AUTOINCREMENT, folder TEXT, file_name TEXT, sign_id INTEGER)");
        // Only name is NOT NULL, so the table refuses a favourite without a name; the other
        // columns accept nulls.
        db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, sign_index INTEGER, position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertSign(String folder, String fileName, int signId) {
        ContentValues values = new ContentValues();
        values.put("folder", folder);
        values.put("file_name", fileName);
        values.put("sign_id", signId);
        // The insert result is ignored, so a failed row is dropped without notice; nothing here
        // stops the same folder and file from being added twice.
        getWritableDatabase().insert("signs", null, values);
    }

    /** All signs in the order they were inserted. */
    public ArrayList<SignEntry> getSigns() {
        ArrayList<SignEntry> signs = new ArrayList<>();
        // Try-with-resources closes the cursor even if building an entry throws; the database
        // itself stays open.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT folder, file_name, sign_id FROM signs ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                // Columns are read by index, so they must stay in the order the SELECT names them.
                signs.add(new SignEntry(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return signs;
    }

    /** Returns the new row's id, or -1 when the insert fails. */
    public long insertFavorite(String name, int signIndex, int position) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("sign_index", signIndex);
        values.put("position", position);
        return getWritableDatabase().insert("favorites", null, values);
    }

    public ArrayList<FavoriteItem> getFavorites() {
        ArrayList<FavoriteItem> favorites = new ArrayList<>();
        // Oldest favourite first, as in getSigns; an empty table gives an empty list, not null.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT name, sign_index, position FROM favorites ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                favorites.add(new FavoriteItem(cursor.getString(0), cursor.getInt(1), cursor.getInt(2)));
            }
        }
        return favorites;
    }
}
