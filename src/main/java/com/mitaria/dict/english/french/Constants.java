/*
 * Holds app-wide settings: preference keys, search type labels, backup file names, text-to-speech
 * locales and their names, and the collator locale.
 */
package com.mitaria.dict.english.french;

import java.util.Locale;

public class Constants {
    /**
     * Taken from Dictionary's package when the class loads; DBConstants builds
     * /data/data/<package>/databases/ from it.
     */
    public static final String PACKAGE_NAME = Dictionary.class.getPackage().getName();

    public static final String PREF_FAVORITES = "PREF_FAVORITES";
    public static final String PREF_HISTORY = "PREF_HISTORY";
    public static final String PREF_BACKGROUND = "pref_background";
    public static final String PREF_BIGGER_TEXT = "pref_bigger_text";

    public static final String PREF_ENABLE_TTS = "enable_tts";
    public static final String PREF_TTS_LOCALE = "tts_locale";

    public static final String PREF_SEARCH_TYPE = "pref_search_type";
    public static final String SEARCH_TYPE_EXACT_MATCH = "Exact match";
    public static final String SEARCH_TYPE_WORD_START = "Word start";
    public static final String SEARCH_TYPE_ANY_SUBSTRING = "Any substring";
    /**
     * Word start is the default, matching the prefix MATCH search in DBAdapter.
     */
    public static final String SEARCH_TYPE_DEFAULT = SEARCH_TYPE_WORD_START;

    public static final String SD_BACKUP_DIR = "/com.mitaria.dict/";
    public static final String BACKUP_FILE_NAME = "french_english.txt";

    /**
     * These use the three-letter language code eng; the French locale uses the two-letter fr.
     */
    public static final Locale US_LOCALE = new Locale("eng", "US");
    public static final Locale UK_LOCALE = new Locale("eng", "GB");
    public static final Locale OTHER_LOCALE = new Locale("fr", "FR");
    public static final Locale DEFAULT_LOCALE = new Locale("eng");

    public static final String LOCALE_NAME_EN_US = "en-US";
    public static final String LOCALE_NAME_EN_UK = "en-UK";
    public static final String LOCALE_NAME_OTHER = "fr-FR";

    public static final String DEFAULT_LOCALE_NAME = LOCALE_NAME_EN_US;

    /**
     * The same Locale object as DEFAULT_LOCALE, language eng with no country.
     */
    public static final Locale COLLATOR_LOCALE = Constants.DEFAULT_LOCALE;

    public static final int TTS_DATA_CHECK_CODE = 1;

}
