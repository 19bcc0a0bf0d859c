/*
 * Provides one lazily created, process-wide FP3Holder whose public view fields each adapter in
 * this package overwrites while building a row and reads back before returning it. The fields are
 * only meaningful during a single getView call.
 */
package com.quarobex.fp3.adapters;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * The FPHolder is used to implementation of Holder design pattern, I reference the FP3Holder class in all the Adapter classes.
 */
public class FP3Holder {
    private static FP3Holder holder;

    protected FP3Holder(){}

    /**
     * Creates the instance on the first call and returns that same object on every later call; no
     * locking is done.
     */
    public static FP3Holder getInstance(){
        if ( holder == null ) {
            holder = new FP3Holder();
        }
        return holder;
    }

    public LayoutInflater inflater;
    public View row;

    public ImageView imgIcon_background;
    public ImageView imgIcon_color;
    public RelativeLayout imgIcon_color_wrapper;
    public ImageView imgIcon;
    public ImageView imgIcon2;
    public RelativeLayout view;
    public GradientDrawable myGrad;
    public View viewbackground;
    public TextView txtNote;
    public TextView txtTitle;
    public TextView txtDesc;
    public TextView txtExtra;
    public TextView txtDate;
    public TextView badge;
    public Switch switchState;

}
