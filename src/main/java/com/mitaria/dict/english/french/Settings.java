/*
 * Shows the preferences declared in the settings XML; their changes land in the default
 * SharedPreferences, where Dictionary reads them on each search.
 */
package com.mitaria.dict.english.french;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: search type and bigger text, stored in the default SharedPreferences.
 */
public class Settings extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
