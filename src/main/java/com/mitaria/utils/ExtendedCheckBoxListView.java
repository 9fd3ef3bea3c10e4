/*
 * Builds one list row for an ExtendedCheckBox item: a star-style checkbox on the left and a
 * vertical column on the right holding the item's two text lines. A click on the checkbox copies
 * its new state into the item, then adds the item to FavoritesManager or removes it from there.
 * The other methods change what the row shows, or set the checkbox and the item together, without
 * calling FavoritesManager.
 */
package com.mitaria.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaria.dict.english.french.R;

public class ExtendedCheckBoxListView extends LinearLayout {

	/**
	 * The item behind this row; checkbox changes are written back into this same object.
	 */
	private ExtendedCheckBox mCheckBoxText;

	private CheckBox mCheckBox;
	protected LinearLayout mTextColumn;
	
	private TextView mText;
	private TextView mText2;

	public ExtendedCheckBoxListView(Context context, ExtendedCheckBox boxText,
			boolean big) {
		super(context);

		this.setOrientation(HORIZONTAL);

		mCheckBoxText = boxText;
		mCheckBox = new CheckBox(context);		
		mCheckBox.setButtonDrawable(R.drawable.checkbox_star);
		mCheckBox.setPadding(0, 0, 20, 0);
		mCheckBox.setChecked(boxText.getChecked());
		// The CheckBox has already toggled itself when onClick runs, so getCheckBoxState returns
		// the new state.
		mCheckBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mCheckBoxText.setChecked(getCheckBoxState());
				if (mCheckBoxText.getChecked()) {
					FavoritesManager.addToFavorites(mCheckBoxText);
				} else {
					FavoritesManager.removeFromFavorites(mCheckBoxText);
				}
			}
		});
		
		addView(mCheckBox, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		
		// The child views are made non-focusable so that focus and touches go to the row rather
		// than to its parts.
		mCheckBox.setFocusable(false);
		mCheckBox.setFocusableInTouchMode(false);
		
		mTextColumn = new LinearLayout(context);
		mTextColumn.setOrientation(LinearLayout.VERTICAL);
		addView(mTextColumn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		mText = new TextView(context);
		mText.setText(boxText.getText());
		mTextColumn.addView(mText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		mText.setClickable(false);
		mText.setFocusable(false);
		mText.setFocusableInTouchMode(false);

		// When big is true, the larger variants of both text styles are used.
		if (big) {
			mText.setTextAppearance(context, R.style.text_top_big);
		} else {
			mText.setTextAppearance(context, R.style.text_top);
		}

		mText.setPadding(6, 6, 6, 2);

		mText2 = new TextView(context);
		mText2.setText(boxText.getText2());
		mTextColumn.addView(mText2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		mText2.setClickable(false);
		mText2.setFocusable(false);
		mText2.setFocusableInTouchMode(false);

		mText2.setTextAppearance(context, R.style.text_middle);

		if (big) {
			mText2.setTextAppearance(context, R.style.text_middle_big);
		} else {
			mText2.setTextAppearance(context, R.style.text_middle);
		}

		mText2.setPadding(6, 6, 6, 2);

	}

	/**
	 * Changes only the shown text; the ExtendedCheckBox item keeps its own text.
	 */
	public void setText(String words) {
		mText.setText(words);
	}

	public String getText() {
		return mText.getText().toString();
	}
	
	public void setText2(String words) {
		mText2.setText(words);
	}

	public String getText2() {
		return mText2.getText().toString();
	}

	/**
	 * Flips both the view and the item, but unlike a click it does not update FavoritesManager.
	 */
	public void toggleCheckBoxState() {
		setCheckBoxState(! getCheckBoxState());
	}
	
	/**
	 * Keeps the view and the item in step; favorites are left as they are.
	 */
	public void setCheckBoxState(boolean state) {
		mCheckBox.setChecked(state);
		mCheckBoxText.setChecked(state);
	}

	public boolean getCheckBoxState() {
		return mCheckBox.isChecked();
	}
}
