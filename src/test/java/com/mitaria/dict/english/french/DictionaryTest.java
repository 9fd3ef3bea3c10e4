/*
 * Tests Dictionary end to end under Robolectric: each test starts the activity, types into the
 * search field, clicks the button and reads the rows back from the list layout. The static helpers
 * are shared with DictionaryRun. Each start() runs onCreate again, which reloads the favorites
 * from the preferences, so starting twice acts like restarting the app.
 */
package com.mitaria.dict.english.french;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaria.dict.db.DBConstants;
import com.mitaria.utils.ExtendedCheckBox;
import com.mitaria.utils.ExtendedCheckBoxListView;
import com.mitaria.utils.FavoritesManager;
import com.mitaria.utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /** Readies the fixed database folder as a fresh install would: no copy left from a run before. */
    static void install() {
        new File(DBConstants.DB_BASEPATH).mkdirs();
        new File(DBConstants.DB_BASEPATH + DBConstants.DB_NAME).delete();
    }

    static void setMode(String mode) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Constants.PREF_SEARCH_TYPE, mode).commit();
    }

    static Dictionary start() {
        // setup runs create, start and resume, so onCreate has already searched the empty field
        // and listed the favorites.
        return Robolectric.buildActivity(Dictionary.class).setup().get();
    }

    static List<ExtendedCheckBoxListView> search(Dictionary app, String word) {
        ((EditText) app.findViewById(R.id.search_text)).setText(word);
        // The click runs search synchronously, so the list is rebuilt before it is read.
        app.findViewById(R.id.search_button).performClick();
        LinearLayout list = app.findViewById(R.id.list);
        List<ExtendedCheckBoxListView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((ExtendedCheckBoxListView) list.getChildAt(i));
        }
        return rows;
    }

    static List<String> words(List<ExtendedCheckBoxListView> rows) {
        List<String> words = new ArrayList<>();
        for (ExtendedCheckBoxListView row : rows) {
            words.add(row.getText());
        }
        return words;
    }

    static void clickStar(ExtendedCheckBoxListView row) {
        // Child 0 of a row is taken as its star; clicking it toggles the favorite.
        row.getChildAt(0).performClick();
    }

    @Before
    public void setUp() {
        install();
    }

    @Test
    public void wordStartFindsWordsInNocaseOrder() {
        // Wat normalizes to wat, and the results come in case-insensitive order; rows.get(1) is
        // water, whose translation is eau.
        List<ExtendedCheckBoxListView> rows = search(start(), "Wat");
        assertEquals(Arrays.asList("watch", "water", "waterfall", "watermelon"), words(rows));
        assertEquals("eau", rows.get(1).getText2());
    }

    @Test
    public void exactMatchFindsOnlyTheWord() {
        setMode(Constants.SEARCH_TYPE_EXACT_MATCH);
        assertEquals(Arrays.asList("water"), words(search(start(), "water")));
    }

    @Test
    public void anySubstringMatchesWordOrUnaccentedTranslation() {
        setMode(Constants.SEARCH_TYPE_ANY_SUBSTRING);
        Dictionary app = start();
        // CRÈM normalizes to crem, which is expected to match the translation crème of cream only.
        assertEquals(Arrays.asList("cream"), words(search(app, "CRÈM")));
        // day matches inside Monday, today and Tuesday, listed without regard to case.
        assertEquals(Arrays.asList("Monday", "today", "Tuesday"), words(search(app, "day")));
    }

    @Test
    public void apostropheInQueryFindsEntry() {
        assertEquals(Arrays.asList("today"), words(search(start(), "aujourd'hui")));
    }

    @Test
    public void noResultShowsDialogWithOk() {
        Dictionary app = start();
        assertTrue(search(app, "xyz").isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.no_word_found), shadowOf(dialog).getMessage());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    @Test
    public void longPressSharesEntry() {
        Dictionary app = start();
        // cream is the first row for its own query in word-start mode, the default.
        search(app, "cream").get(0).performLongClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("cream: crème", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void biggerTextFromSettingsEnlargesRows() {
        Dictionary app = start();
        float normal = wordSize(search(app, "water").get(0));
        // Menu item 0 is the single Settings item; its intent is then used to build the Settings
        // activity.
        shadowOf(app).clickMenuItem(0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
        ((CheckBoxPreference) settings.findPreference(Constants.PREF_BIGGER_TEXT)).setChecked(true);
        assertTrue(wordSize(search(app, "water").get(0)) > normal);
    }

    private static float wordSize(ExtendedCheckBoxListView row) {
        // Relies on the row's child 1 being a view group whose first child shows the word.
        return ((TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0)).getTextSize();
    }

    @Test
    public void starredEntryStaysAFavoriteAfterRestart() {
        // Stars water, then a second start reloads the favorites from the preferences to show they
        // were saved.
        clickStar(search(start(), "water").get(0));
        Dictionary app = start();
        List<ExtendedCheckBoxListView> favorites = search(app, "");
        assertEquals(Arrays.asList("water"), words(favorites));
        assertTrue(favorites.get(0).getCheckBoxState());
        ExtendedCheckBoxListView result = search(app, "water").get(0);
        assertTrue(result.getCheckBoxState());
        // Clicking the star of a favorite removes it, so after another start the empty query lists
        // nothing.
        clickStar(result);
        assertTrue(search(start(), "").isEmpty());
    }

    @Test
    public void favoritesFollowCollationOrder() {
        // start runs FavoritesManager.load, which sets the preferences addToFavorites saves to.
        start();
        for (String word : new String[]{"zoo", "rice", "Monday", "résumé", "apple"}) {
            FavoritesManager.addToFavorites(new ExtendedCheckBox(word, "", true));
        }
        // The reload after a new start must give this order, with Monday and résumé placed among
        // the lowercase words rather than by raw character codes.
        assertEquals(Arrays.asList("apple", "Monday", "résumé", "rice", "zoo"),
                words(search(start(), "")));
    }

    @Test
    public void normalizeStringLowercasesAndStripsMappedAccents() {
        // Lowercases and maps accents; œ is left as is and the apostrophe is kept.
        assertEquals("creme brulee garcon noel", Util.normalizeString("Crème BRÛLÉE Garçon Noël"));
        assertEquals("œuf l'ete", Util.normalizeString("Œuf l'Été"));
        // null passes through as null rather than throwing.
        assertNull(Util.normalizeString(null));
    }
}
