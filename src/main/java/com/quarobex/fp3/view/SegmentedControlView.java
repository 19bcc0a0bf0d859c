/*
 * Inflates its two-segment layout into itself when constructed. It holds no state and has no click
 * handling of its own.
 */
package com.quarobex.fp3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quarobex.fp3.R;

/**
 * A two-segment switch (seg_one and seg_two in segmented_controll_view). The screen that shows it
 * finds the segments by id and handles their clicks and colours itself.
 */
public class SegmentedControlView extends LinearLayout {

    public SegmentedControlView(Context context) {
        this(context, null);
    }

    public SegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, this LinearLayout becomes the parent of the layout's views.
        LayoutInflater.from(context).inflate(R.layout.segmented_controll_view, this, true);
    }
}
