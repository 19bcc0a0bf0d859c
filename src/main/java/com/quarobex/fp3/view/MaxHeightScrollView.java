/*
 * Caps the height it measures at MAX_HEIGHT_DP converted to pixels for the screen. Width, and any
 * height bound already below the cap, go to ScrollView unchanged, so content taller than the cap
 * scrolls.
 */
package com.quarobex.fp3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView no taller than MAX_HEIGHT_DP, so a long text scrolls inside its dialog.
 */
public class MaxHeightScrollView extends ScrollView {

	private static final int MAX_HEIGHT_DP = 300;

	public MaxHeightScrollView(Context context) {
		super(context);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxHeight = (int) (MAX_HEIGHT_DP * getResources().getDisplayMetrics().density);
		// An unbounded height and a bound above the cap both become AT_MOST the cap. At density
		// 2.0 the cap is 600 px, so a 900 px bound becomes at most 600 px, while a 400 px bound
		// passes unchanged.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
