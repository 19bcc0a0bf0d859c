/*
 * Binds dialog_calibrate, whose root is a ScrollView, to fields for its two buttons, its title and
 * subtitle texts, and two plain helper views. Instances come only from bind, which is reached
 * directly or through either inflate overload. It checks six child ids in order and either returns
 * a fully populated binding or throws, naming the first missing id.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

/**
 * A view binding representing <code>dialog_calibrate.xml</code> layout.
 * <p>
 * For more information about view binding see <a
 * href="https://developer.android.com/topic/libraries/view-binding">the Android documentation</a>.
 */
public final class DialogCalibrateBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Kept as plain View, like titleDivider, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View ViewColorPickerHelper;

    @NonNull
    public final Button dialogCancel;

    @NonNull
    public final Button dialogSaveAccept;

    @NonNull
    public final TextView standardSubtitleDialog;

    @NonNull
    public final TextView standardTitleDialog;

    @NonNull
    public final View titleDivider;

    private DialogCalibrateBinding(@NonNull ScrollView rootView,
            @NonNull View ViewColorPickerHelper, @NonNull Button dialogCancel,
            @NonNull Button dialogSaveAccept, @NonNull TextView standardSubtitleDialog,
            @NonNull TextView standardTitleDialog, @NonNull View titleDivider) {
        this.rootView = rootView;
        this.ViewColorPickerHelper = ViewColorPickerHelper;
        this.dialogCancel = dialogCancel;
        this.dialogSaveAccept = dialogSaveAccept;
        this.standardSubtitleDialog = standardSubtitleDialog;
        this.standardTitleDialog = standardTitleDialog;
        this.titleDivider = titleDivider;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalibrateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * inflater only borrows the parent for layout params and never attaches the view itself.
     */
    @NonNull
    public static DialogCalibrateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_calibrate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalibrateBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so that after a break out of missingId the code below
        // can report exactly that view.
        int id;
        missingId: {
            // Checked first. If it and dialog_cancel are both absent, the error names only
            // ViewColorPickerHelper.
            id = R.id.ViewColorPickerHelper;
            View ViewColorPickerHelper = ViewBindings.findChildViewById(rootView, id);
            if (ViewColorPickerHelper == null) {
                break missingId;
            }

            id = R.id.dialog_cancel;
            Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = R.id.dialog_save_accept;
            Button dialogSaveAccept = ViewBindings.findChildViewById(rootView, id);
            if (dialogSaveAccept == null) {
                break missingId;
            }

            id = R.id.standard_subtitle_dialog;
            TextView standardSubtitleDialog = ViewBindings.findChildViewById(rootView, id);
            if (standardSubtitleDialog == null) {
                break missingId;
            }

            id = R.id.standard_title_dialog;
            TextView standardTitleDialog = ViewBindings.findChildViewById(rootView, id);
            if (standardTitleDialog == null) {
                break missingId;
            }

            id = R.id.title_divider;
            View titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }

            // Every lookup succeeded. The root is then cast to ScrollView, so a root of another
            // type fails with ClassCastException here.
            return new DialogCalibrateBinding((ScrollView) rootView, ViewColorPickerHelper, dialogCancel, dialogSaveAccept, standardSubtitleDialog, standardTitleDialog, titleDivider);
        }
        // Converts the failing id into its package:type/entry resource name and throws it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
