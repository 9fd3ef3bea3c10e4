/*
 * Holds one result row's word, translation and favorite flag; Dictionary and FavoritesManager
 * build these, setting the flag from whether the word is already a favorite.
 */
package com.mitaria.utils;

/**
 * The model of one row: the entry's text (the word), its second text (the translation) and
 * whether it is checked (a favorite).
 */
public class ExtendedCheckBox {

	private String mText;
	private String mText2;
	private boolean mChecked;

	public ExtendedCheckBox(String text, String text2, boolean checked) {
		mText = text;
		mText2 = text2;
		mChecked = checked;
	}

	public String getText() {
		return mText;
	}

	public String getText2() {
		return mText2;
	}

	public boolean getChecked() {
		return mChecked;
	}

	public void setChecked(boolean checked) {
		mChecked = checked;
	}
}
