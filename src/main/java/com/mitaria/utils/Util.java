/*
 * Static helpers that lowercase text and strip French accents, share an entry as plain text
 * through a system chooser, and show a one-button message dialog.
 */
package com.mitaria.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mitaria.dict.english.french.Constants;
import com.mitaria.dict.english.french.R;

import java.util.HashMap;
import java.util.Map;

public class Util {
	/**
	 * Keys are lowercase accented letters only, so normalizeString must lowercase before it looks
	 * characters up.
	 */
	private static Map<Character, Character> MAP_NORM = new HashMap<Character, Character>();

	static {
		MAP_NORM.put('é', 'e');
		MAP_NORM.put('è', 'e');
		MAP_NORM.put('à', 'a');
		MAP_NORM.put('ù', 'u');
		MAP_NORM.put('â', 'a');
		MAP_NORM.put('ê', 'e');
		MAP_NORM.put('î', 'i');
		MAP_NORM.put('ô', 'o');
		MAP_NORM.put('û', 'u');
		MAP_NORM.put('ë', 'e');
		MAP_NORM.put('ï', 'i');
		MAP_NORM.put('ç', 'c');
	}

	public static String normalizeString(String str) {
		if (str == null) {
			return null;
		}
		// Example: "Été" becomes "été" after lowercasing, then "ete" after mapping; characters not
		// in the map stay as they are.
		StringBuilder sb = new StringBuilder(str.toLowerCase(Constants.OTHER_LOCALE));
		for (int i = 0; i < str.length(); i++) {
			Character c = MAP_NORM.get(sb.charAt(i));

			if (c != null) {
				sb.setCharAt(i, c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Opens a chooser to share the entry's text and translation as plain text.
	 */
	public static void share(Context context, ExtendedCheckBox toBeShared) {
		// The result is the two texts joined by a colon, e.g. "cat: chat".
		StringBuilder sb = new StringBuilder(toBeShared.getText());
		sb.append(": ").append(toBeShared.getText2());
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
		context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share)));
	}
	
	/**
	 * res is a string resource id. The dialog can't be dismissed with Back, so only OK closes it.
	 */
	public static void showInfoDialog(Context context, int res) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        
        builder.setMessage(context.getString(res))
               .setCancelable(false)
               .setPositiveButton(context.getString(com.ironsource.sdk.mediation.R.string.ok), new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                   }
               });
        AlertDialog alert = builder.create();
        alert.show();
    }
	
	
}
