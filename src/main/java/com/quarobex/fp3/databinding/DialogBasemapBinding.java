/*
 * Binds dialog_basemap, a LinearLayout root with a close button and a list, for callers that
 * inflate it or already hold the view. bind looks up the button and then the list, and throws with
 * the resource name of whichever is missing first.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectListView;

/**
 * A view binding representing <code>dialog_basemap.xml</code> layout.
 * <p>
 * For more information about view binding see <a
 * href="https://developer.android.com/topic/libraries/view-binding">the Android documentation</a>.
 */
public final class DialogBasemapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button autotuneBasemapClose;

    @NonNull
    public final EdgeEffectListView list;

    private DialogBasemapBinding(@NonNull LinearLayout rootView,
            @NonNull Button autotuneBasemapClose, @NonNull EdgeEffectListView list) {
        this.rootView = rootView;
        this.autotuneBasemapClose = autotuneBasemapClose;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBasemapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static DialogBasemapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_basemap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBasemapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.autotune_basemap_close;
            Button autotuneBasemapClose = ViewBindings.findChildViewById(rootView, id);
            if (autotuneBasemapClose == null) {
                break missingId;
            }

            // The list is found under the platform id android.R.id.list, not under an id from the
            // app's own R class. The layout must declare the view with that framework id for this
            // lookup to succeed.
            id = android.R.id.list;
            EdgeEffectListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after both children are found, so a wrong root
            // type shows up as ClassCastException here.
            return new DialogBasemapBinding((LinearLayout) rootView, autotuneBasemapClose, list);
        }
        // Reached only by a break, with id set to whichever of the two lookups returned null;
        // getResourceName makes that id readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
