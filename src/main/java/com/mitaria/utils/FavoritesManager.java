/*
 * Keeps the favorites in a static sorted map that load fills from the preferences and that every
 * add or remove writes back in full. load must run before addToFavorites or removeFromFavorites,
 * since save uses the preferences it sets. The map is keyed by the word, so starring an entry
 * twice keeps one favorite with the latest translation.
 */
package com.mitaria.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitaria.dict.english.french.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The favorites, word to translation, ordered by FavoritesComparator and kept in the default
 * SharedPreferences under PREF_FAVORITES as "word\ttranslation" strings.
 */
public class FavoritesManager {

	private static final TreeMap<String, String> favorites = new TreeMap<String, String>(
			new FavoritesComparator());
	private static SharedPreferences prefs;

	public static void load(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		favorites.clear();
		for (String entry : prefs.getStringSet(Constants.PREF_FAVORITES, new HashSet<String>())) {
			// save always puts a tab between word and translation, and the limit of 2 keeps any
			// later tab inside the translation.
			String[] wordDef = entry.split("\t", 2);
			favorites.put(wordDef[0], wordDef[1]);
		}
	}

	public static void addToFavorites(ExtendedCheckBox item) {
		favorites.put(item.getText(), item.getText2());
		save();
	}

	public static void removeFromFavorites(ExtendedCheckBox item) {
		favorites.remove(item.getText());
		save();
	}

	public static boolean isFavorite(String word) {
		return favorites.containsKey(word);
	}

	public static List<ExtendedCheckBox> getFavorites() {
		List<ExtendedCheckBox> list = new ArrayList<ExtendedCheckBox>();
		for (Map.Entry<String, String> entry : favorites.entrySet()) {
			list.add(new ExtendedCheckBox(entry.getKey(), entry.getValue(), true));
		}
		return list;
	}

	private static void save() {
		Set<String> entries = new HashSet<String>();
		for (Map.Entry<String, String> entry : favorites.entrySet()) {
			entries.add(entry.getKey() + "\t" + entry.getValue());
		}
		// apply writes the new set in the background; the map already holds the change.
		prefs.edit().putStringSet(Constants.PREF_FAVORITES, entries).apply();
	}
}
