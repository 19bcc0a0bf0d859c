/*
 * Shows a long, horizontally centred toast built from the autotune help layout, all from the
 * constructor. The last toast is kept in a static field and cancelled before a new one is made, so
 * only one of these toasts is visible at a time.
 */
package com.quarobex.fp3.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quarobex.fp3.R;

public class AutotuneToast {
    private static Toast toast;

    public AutotuneToast(Activity a){
        LayoutInflater inflater = a.getLayoutInflater();
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_autotunehelp,
                        (ViewGroup) a.findViewById(R.id.toast_autotune_layout));

        if (toast != null){
            toast.cancel();
            toast = null;
        }
        toast = new Toast(a);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
