/*
 * Drives Dictionary through the helpers in DictionaryTest, so each search goes through the real
 * field, button and row views. The settings are written before the activity starts and are read
 * again on each search.
 */
package com.mitaria.dict.english.french;

import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.mitaria.utils.ExtendedCheckBoxListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * The app's start command (see README): starts Dictionary under Robolectric, searches each word of
 * -Dword (comma-separated) with -Dmode and -Dbig as the settings screen would store them, prints
 * what it shows, and with -Dstar=word clicks that result's star and prints the favorites.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryRun {

    @Test
    public void run() {
        DictionaryTest.install();
        // commit writes synchronously; Boolean.getBoolean is true only when the big system
        // property is "true".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Constants.PREF_SEARCH_TYPE,
                        System.getProperty("mode", Constants.SEARCH_TYPE_DEFAULT))
                .putBoolean(Constants.PREF_BIGGER_TEXT, Boolean.getBoolean("big")).commit();
        Dictionary app = DictionaryTest.start();
        String star = System.getProperty("star");
        // Without -Dword the split yields one empty string, so the run shows and prints the
        // favorites.
        for (String word : System.getProperty("word", "").split(",")) {
            System.out.println("> " + word);
            List<ExtendedCheckBoxListView> rows = DictionaryTest.search(app, word);
            // An empty word shows the favorites instead of searching, so it never raises the
            // no-result dialog.
            if (rows.isEmpty() && !word.isEmpty()) {
                System.out.println(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            }
            for (ExtendedCheckBoxListView row : rows) {
                // A null star never equals a word, so no star is clicked without -Dstar.
                if (row.getText().equals(star)) {
                    DictionaryTest.clickStar(row);
                }
                print(row);
            }
        }
        if (star != null) {
            System.out.println("Favorites:");
            for (ExtendedCheckBoxListView row : DictionaryTest.search(app, "")) {
                print(row);
            }
        }
    }

    private static void print(ExtendedCheckBoxListView row) {
        System.out.println((row.getCheckBoxState() ? "[*] " : "[ ] ") + row.getText() + ": "
                + row.getText2());
    }
}
