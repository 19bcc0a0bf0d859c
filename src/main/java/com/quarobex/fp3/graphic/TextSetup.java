package com.quarobex.fp3.graphic;

import android.graphics.Paint;

public class TextSetup {
	private static final String text10 = "OOOOOOOOOO";
	public TextSetup() {
	
	}
	
	/**
	 * Scales the paint so text_length characters fill maxWidth, using ten 'O's as a fixed width
	 * reference, then shrinks the size if the font is taller than maxHeight. The paint passed in
	 * is changed and returned.
	 */
	public static Paint adjustSize(Paint paint, int text_length, int maxWidth, int maxHeight) {
		// these are adjusted to the 10 character length, a fixed length
		// adjust the size up or down to get from 0 to 100% of the slot width, the actual string length should be the
		// minimun of the string length sent (proportional pitch might be different) and the default
		int desiredWidth = maxWidth;
		// Example: size 20, ten O's measure 100, text_length 5 gives an estimated width of 50, so
		// the new size is 200 / 50 * 20 = 80 for maxWidth 200. It is measured again because width
		// does not scale exactly with size.
		int dw2 = (int) ((desiredWidth / (paint.measureText(text10)*text_length/10)) * paint.getTextSize());
		paint.setTextSize(dw2);
		dw2 = (int) ((desiredWidth / (paint.measureText(text10)*text_length/10)) * paint.getTextSize());
		paint.setTextSize(dw2);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		float height_of_font = fm.descent - fm.ascent;
		// The height is shrunk in proportion, so a font 60 tall with maxHeight 30 halves the size.
		if (height_of_font > maxHeight) {
			float height_ratio = maxHeight / height_of_font;
			dw2 = (int) (dw2 * height_ratio);
			paint.setTextSize(dw2);
		}
		return paint;
	}
	
}
