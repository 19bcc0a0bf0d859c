/*
 * Provides an EditText that shows a clear icon as its right compound drawable while it holds text,
 * and empties the field when that icon's area is tapped. Each constructor loads both icon sizes
 * and then calls doCustomEditText, which sizes the icon and attaches touch, focus and text
 * listeners. The icon size is chosen on every call from Util's tablet check. Losing focus hides
 * the icon; gaining focus or a text change shows it again only if the text is not empty.
 */
package com.quarobex.fp3.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.quarobex.fp3.R;

public class CustomEditText extends EditText {
	/**
	 * Two sizes are kept; getDeleteIcon picks 24x24 on tablets and 16x16 otherwise.
	 */
	private Drawable deleteIcon_24x24;
	private Drawable deleteIcon_16x16;

	public CustomEditText(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		deleteIcon_24x24 = getResources().getDrawable(R.drawable.icon_delete_24x24);
		deleteIcon_16x16 = getResources().getDrawable(R.drawable.icon_delete_16x16);
		doCustomEditText();
	}

	public CustomEditText(Context context, AttributeSet attrs){
		super(context, attrs);
		deleteIcon_24x24 = getResources().getDrawable(R.drawable.icon_delete_24x24);
		deleteIcon_16x16 = getResources().getDrawable(R.drawable.icon_delete_16x16);
		doCustomEditText();
	}

	public CustomEditText(Context context) {
		super(context);
		deleteIcon_24x24 = getResources().getDrawable(R.drawable.icon_delete_24x24);
		deleteIcon_16x16 = getResources().getDrawable(R.drawable.icon_delete_16x16);
		doCustomEditText();
	}

	/**
	 * Bounds are set here because setCompoundDrawables uses a drawable's existing bounds rather
	 * than its intrinsic size.
	 */
	protected void doCustomEditText() {
		int height = getDeleteIcon().getIntrinsicHeight();
		int width = getDeleteIcon().getIntrinsicWidth();
		getDeleteIcon().setBounds(0, 0, width, height);

		showOrHideDeleteIcon();

		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event){
				// With no right drawable, the icon is hidden and taps are ignored.
				if(getCompoundDrawables()[2] == null)
					return false;
				if(event.getAction() != MotionEvent.ACTION_UP)
					return false;
				// The icon occupies the rightmost strip inside the right padding; for example,
				// width 300, padding 10 and icon 24 clear the text when x is above 266.
				if(event.getX() > getWidth() - getPaddingRight() - getDeleteIcon().getIntrinsicWidth()){
					setText("");
					showOrHideDeleteIcon();
				}
				// Always false, so the EditText still handles the touch itself (cursor, keyboard).
				return false;
			}
		});

		this.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus){
				if(hasFocus){
					CustomEditText.this.showOrHideDeleteIcon();
				}else{
					// Hides the icon on blur even when text remains.
					CustomEditText.this.setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
				}
			}
		});

		this.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){
				CustomEditText.this.showOrHideDeleteIcon();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
				// Not used
			}

			@Override
			public void afterTextChanged(Editable s){
				// Not used
			}
		});
	}

	protected void showOrHideDeleteIcon(){
		// Empty text hides the icon; any other text shows it.
		if(getText().toString().equals("")){
			hideDeleteIcon();
		}else{
			showDeleteIcon();
		}
	}

	public void showDeleteIcon(){
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], getDeleteIcon(), getCompoundDrawables()[3]);

	}
	public void hideDeleteIcon(){
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
	}

	/**
	 * Replaces all existing input filters with a single length limit.
	 */
	protected void setEditTextMaxLength(int length) {
		this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
	}

	private Drawable getDeleteIcon() {
		if (Util.getInstance().isTablet()) {
			return deleteIcon_24x24;
		} else {
			return deleteIcon_16x16;
		}
	}
}
