/*
 * Stateless helpers for scaling, rotating and fading a bitmap; nothing is kept between calls.
 */
package com.quarobex.fp3.graphic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Bitmap helpers for the dial and wheel icons; each returns a new bitmap.
 */
public class ModifyBitmap {

	/**
	 * Height comes before width here but after it in createScaledBitmap; true asks for filtered
	 * scaling.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

	/**
	 * Turned clockwise by degrees about its centre, in a bitmap big enough to hold it.
	 */
	public Bitmap getRotatedBitmap(Bitmap bm, float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// For angles that are not multiples of 90 the result is larger than the source, because
		// the rotated corners need room.
		return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
	}

	/**
	 * alpha from 0 (invisible) to 1 (as it was).
	 */
	public Bitmap makeTransparent(Bitmap bm, float alpha) {
		Bitmap result = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		// Example: alpha 0.5 gives a paint alpha of 127, since the cast drops the .5 of 127.5.
		paint.setAlpha((int) (alpha * 255));
		new Canvas(result).drawBitmap(bm, 0, 0, paint);
		return result;
	}
}
