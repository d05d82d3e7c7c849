/*
 * Keeps a short history of search texts in the SQLite table search_history. addItem checks for the
 * text with checkText, trims the oldest row through deleteOutdatedHistory (which calls
 * getItemsCount), then inserts. getAllItems returns the newest rows as suggestions marked as
 * history. Each method fetches a fresh handle into the shared db field before querying.
 */
package com.misator.recipebook.views.floatingsearchview.searchDBhandlers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.misator.recipebook.model.entity.searchsuggestion.RecipeSuggestion;

import java.util.HashSet;

public class SearchHistoryTable {

    /**
     * Kept as a String so it can be appended to the LIMIT clause, and parsed when counting.
     */
    private final static String DB_LIMIT = "3";
    private final SearchHistoryDatabase dbHelper;
    private SQLiteDatabase db;

    public SearchHistoryTable(Context context) {
        dbHelper = new SearchHistoryDatabase(context);
    }

    private void deleteOutdatedHistory() {
        // Runs before the insert and removes one row only when the count is already above 3. With
        // 4 rows, the oldest goes and the insert brings it back to 4, so the table levels off at 4
        // rows while getAllItems shows 3.
        if (getItemsCount() > Integer.parseInt(DB_LIMIT)) {
            db = dbHelper.getWritableDatabase();
            // The smallest _id is the oldest entry.
            db.execSQL("DELETE FROM search_history WHERE _id IN " +
                    "(SELECT _id FROM search_history ORDER BY _id ASC LIMIT 1)");
            db.close();
        }
    }

    public void addItem(RecipeSuggestion newSearchTerm) {
        // A text already stored is skipped entirely, so searching it again does not make it
        // newest.
        if (!checkText(newSearchTerm.getBody())) {
            deleteOutdatedHistory();
            db = dbHelper.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("_text", newSearchTerm.getBody());
            db.insert("search_history", null, cv);
            db.close();
        }
    }

    public boolean checkText(String str) {
        db = dbHelper.getReadableDatabase();
        Cursor historyCursor = db.rawQuery("SELECT * FROM search_history"
                + " WHERE _text =?", new String[] {str});

        // Returns true exactly when at least one row matches.
        boolean result = historyCursor.moveToFirst();
        historyCursor.close();
        db.close();
        return result;
    }

    public void clearDatabase() {
        db = dbHelper.getWritableDatabase();
        db.delete("search_history", null, null);
        db.close();
    }

    public void close() {
        dbHelper.close();
    }

    public HashSet<RecipeSuggestion> getAllItems() {
        HashSet<RecipeSuggestion> dbResults = new HashSet<>();
        db = dbHelper.getWritableDatabase();
        // The query returns the three newest rows, but a HashSet keeps no order, so recency order
        // is lost.
        Cursor historyCursor = db.rawQuery("SELECT * FROM search_history"
                + " ORDER BY _id DESC LIMIT " + DB_LIMIT, null);

        if (historyCursor.moveToFirst()) {
            do {
                // Column 1 is read as the search text.
                RecipeSuggestion item = new RecipeSuggestion(historyCursor.getString(1));
                item.setIsHistory(true);
                dbResults.add(item);
            } while(historyCursor.moveToNext());
        }

        historyCursor.close();
        return dbResults;
    }

    public int getItemsCount() {
        db = dbHelper.getReadableDatabase();
        // Counts by fetching every row rather than by using COUNT.
        Cursor countCursor = db.rawQuery("SELECT * FROM search_history", null);
        int cnt = countCursor.getCount();
        countCursor.close();
        db.close();
        return cnt;
    }

    public void open() throws SQLException {
        db = dbHelper.getWritableDatabase();
    }
}
