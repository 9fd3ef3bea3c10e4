/*
 * Runs the main screen. On create it opens the database, loads the favorites and runs a first
 * search on the still empty field, so the favorites show at start. Each search normalizes the
 * field's text and picks a query type from the stored search-type setting. It then turns every
 * cursor row into an ExtendedCheckBox marked by FavoritesManager and hands the list to show, which
 * rebuilds the rows. Settings are read on every search, not once, so a change made on the Settings
 * screen applies to the next search.
 */
package com.mitaria.dict.english.french;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mitaria.dict.db.DBAdapter;
import com.mitaria.dict.db.DBConstants;
import com.mitaria.utils.ExtendedCheckBox;
import com.mitaria.utils.ExtendedCheckBoxListView;
import com.mitaria.utils.FavoritesManager;
import com.mitaria.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: a search field, a Search button and the list of entries found, or of the
 * favorites while the field is empty.
 */
public class Dictionary extends Activity {

    private DBAdapter db;
    private SharedPreferences prefs;
    private EditText searchText;
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        db = new DBAdapter(this).open();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Must run before the first search: it fills the favorites that an empty query shows and
        // that isFavorite checks, and sets the preferences FavoritesManager saves to.
        FavoritesManager.load(this);
        searchText = findViewById(R.id.search_text);
        list = findViewById(R.id.list);
        findViewById(R.id.search_button).setOnClickListener(v -> search());
        search();
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens Settings; the menu holds only the one item added above.
        startActivity(new Intent(this, Settings.class));
        return true;
    }

    private void search() {
        String query = Util.normalizeString(searchText.getText().toString());
        if (query.isEmpty()) {
            show(FavoritesManager.getFavorites());
            return;
        }
        String mode = prefs.getString(Constants.PREF_SEARCH_TYPE, Constants.SEARCH_TYPE_DEFAULT);
        // Any stored value other than the exact and any-substring modes, the default included,
        // falls back to word-start matching.
        int type = DBConstants.QUERY_TYPE_WORD_START;
        if (mode.equals(Constants.SEARCH_TYPE_EXACT_MATCH)) {
            type = DBConstants.QUERY_TYPE_EXACT_MATCH;
        } else if (mode.equals(Constants.SEARCH_TYPE_ANY_SUBSTRING)) {
            type = DBConstants.QUERY_TYPE_ANY_SUBSTRING;
        }
        List<ExtendedCheckBox> items = new ArrayList<ExtendedCheckBox>();
        Cursor cursor = db.queryDict(query, type);
        while (cursor.moveToNext()) {
            String word = cursor.getString(cursor.getColumnIndexOrThrow(DBConstants.COLUMN_WORD));
            String def = cursor.getString(cursor.getColumnIndexOrThrow(DBConstants.COLUMN_DEF));
            items.add(new ExtendedCheckBox(word, def, FavoritesManager.isFavorite(word)));
        }
        cursor.close();
        // The dialog comes before show, which still runs with the empty list so the previous
        // results are cleared.
        if (items.isEmpty()) {
            Util.showInfoDialog(this, R.string.no_word_found);
        }
        show(items);
    }

    private void show(List<ExtendedCheckBox> items) {
        list.removeAllViews();
        boolean big = prefs.getBoolean(Constants.PREF_BIGGER_TEXT, false);
        for (ExtendedCheckBox item : items) {
            ExtendedCheckBoxListView row = new ExtendedCheckBoxListView(this, item, big);
            row.setOnLongClickListener(v -> {
                Util.share(this, item);
                // Returning true consumes the long press.
                return true;
            });
            list.addView(row);
        }
    }
}
