/*
 * The glow colour is applied at the end of each constructor, covering views created in code and
 * from layouts alike.
 */
package com.quarobex.fp3.graphic.edgeeffectoverride;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.quarobex.fp3.R;

/**
 * A ScrollView whose overscroll glow has the app colour (Android 10 and up).
 */
public class EdgeEffectScrollView extends ScrollView {

	public EdgeEffectScrollView(Context context) {
		super(context);
		setEdgeColor(context);
	}

	public EdgeEffectScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEdgeColor(context);
	}

	public EdgeEffectScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setEdgeColor(context);
	}

	private void setEdgeColor(Context context) {
		// Only API 29 and later offer setEdgeEffectColor; older systems keep the default glow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			setEdgeEffectColor(context.getResources().getColor(R.color.fp3_color));
		}
	}
}
