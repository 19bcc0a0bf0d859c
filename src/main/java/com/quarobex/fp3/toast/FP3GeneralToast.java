/*
 * Builds and shows a custom toast from a chosen layout with an optional icon and a text. Every
 * constructor calls doToast. The defaults are the bluetooth toast layout and a long duration, and
 * an image value of -1 means no icon. The static toast field is shared by all instances, so each
 * new toast cancels the one still showing from this class.
 */
package com.quarobex.fp3.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarobex.fp3.R;

public class FP3GeneralToast {
    private static Toast toast;

    public FP3GeneralToast(Activity a, int image, String text){
        doToast(a, image, text, R.layout.toast_bluetooth, Toast.LENGTH_LONG);
    }

    public FP3GeneralToast(Activity a, int image, String text, int toastLayout){
       doToast(a, image, text, toastLayout, Toast.LENGTH_LONG);
    }

    public FP3GeneralToast(Activity a, int image, String text, int toastLayout, int length){
        doToast(a, image, text, toastLayout, length);
    }

    public FP3GeneralToast(Activity a, String text, int toastLayout){
        doToast(a, -1, text, toastLayout, Toast.LENGTH_LONG);
    }

    /**
     * Order matters: the old toast is cancelled before the new view is filled in. A layout that
     * has an icon background gets a warning tint only for the internet-off icon, and the normal
     * tint otherwise.
     */
    public void doToast(Activity a, int image, String text, int toastLayout, int length){
        LayoutInflater inflater = a.getLayoutInflater();
        @SuppressLint("InflateParams") View layout = inflater.inflate(toastLayout,
                        (ViewGroup) a.findViewById(R.id.toast_layout));

        if (toast != null){
            toast.cancel();
            toast = null;
        }
        // Any exception here, such as a missing view or a background of another drawable type,
        // skips only the tint. The icon, text and toast are still built.
        try {
            // set background color
            View iconBackground = layout.findViewById(R.id.icon_background);
            // mutate() gives this view its own drawable state, so setting the colour does not
            // recolour other views that use the same background resource.
            GradientDrawable drawable = (GradientDrawable) iconBackground.getBackground().mutate();
            if (image == R.drawable.icon_internetaccess_off){
                drawable.setColor(a.getResources().getColor(R.color.fp3_warning_color));
            } else {
                drawable.setColor(a.getResources().getColor(R.color.fp3_color));
            }
        } catch (Exception ignore){
            // layout may lack a colorable icon background
        }

        // With -1 the layout's own image is left as it is. Any other value must be a drawable
        // resource id.
        if (image != -1) {
            ImageView iv = layout.findViewById(R.id.imgCustomToast);
            iv.setImageDrawable(a.getResources().getDrawable(image));
        }

        // Unlike the icon, the text view is required: every layout passed in must contain
        // txtCustomToast.
        TextView tv = layout.findViewById(R.id.txtCustomToast);
        tv.setText(text);

        toast = new Toast(a);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(length);
        toast.setView(layout);
        toast.show();
    }
}
