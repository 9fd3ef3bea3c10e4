/*
 * Orders strings with a Collator for Constants.COLLATOR_LOCALE, following that locale's rules
 * rather than raw char values.
 */
package com.mitaria.utils;

import com.mitaria.dict.english.french.Constants;

import java.text.Collator;
import java.util.Comparator;

public class FavoritesComparator implements  Comparator<String> {
	Collator myCollator = Collator.getInstance(Constants.COLLATOR_LOCALE);
	
	@Override
	public int compare(String a, String b) {
	
		return myCollator.compare(a, b);
	}
}
