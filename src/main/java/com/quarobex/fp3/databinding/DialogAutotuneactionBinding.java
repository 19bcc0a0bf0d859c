/*
 * Holds typed references to the two helper views, three buttons and progress text of
 * dialog_autotuneaction under a LinearLayout root. Both inflate overloads end in bind, which looks
 * up the six children in a fixed order. It builds the binding only when all six are found;
 * otherwise it throws with the resource name of the first missing id. Field names follow the ids,
 * including the two that begin with a capital letter.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

/**
 * A view binding representing <code>dialog_autotuneaction.xml</code> layout.
 * <p>
 * For more information about view binding see <a
 * href="https://developer.android.com/topic/libraries/view-binding">the Android documentation</a>.
 */
public final class DialogAutotuneactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so callers get only View methods on it without a cast; the same holds
     * for ViewColorPickerHelper3.
     */
    @NonNull
    public final View ViewColorPickerHelper2;

    @NonNull
    public final View ViewColorPickerHelper3;

    @NonNull
    public final Button dialogAutotuneCancelButton;

    @NonNull
    public final Button dialogAutotuneContinueButton;

    @NonNull
    public final Button dialogAutotuneFinishButton;

    @NonNull
    public final TextView dialogAutotuneProgressDesc;

    /**
     * Private and unchecked: every argument must already be non-null, which bind guarantees before
     * calling it.
     */
    private DialogAutotuneactionBinding(@NonNull LinearLayout rootView,
            @NonNull View ViewColorPickerHelper2, @NonNull View ViewColorPickerHelper3,
            @NonNull Button dialogAutotuneCancelButton, @NonNull Button dialogAutotuneContinueButton,
            @NonNull Button dialogAutotuneFinishButton, @NonNull TextView dialogAutotuneProgressDesc) {
        this.rootView = rootView;
        this.ViewColorPickerHelper2 = ViewColorPickerHelper2;
        this.ViewColorPickerHelper3 = ViewColorPickerHelper3;
        this.dialogAutotuneCancelButton = dialogAutotuneCancelButton;
        this.dialogAutotuneContinueButton = dialogAutotuneContinueButton;
        this.dialogAutotuneFinishButton = dialogAutotuneFinishButton;
        this.dialogAutotuneProgressDesc = dialogAutotuneProgressDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutotuneactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * inflater is never told to attach, so the view is added once.
     */
    @NonNull
    public static DialogAutotuneactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_autotuneaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutotuneactionBinding bind(@NonNull View rootView) {
        // Records the id of each lookup as it happens, so that after a break out of missingId it
        // still names the view that was not found.
        int id;
        missingId: {
            // Order matters only for the error: with both ViewColorPickerHelper2 and
            // dialog_autotune_finish_button absent, the message names ViewColorPickerHelper2.
            id = R.id.ViewColorPickerHelper2;
            View ViewColorPickerHelper2 = ViewBindings.findChildViewById(rootView, id);
            if (ViewColorPickerHelper2 == null) {
                break missingId;
            }

            id = R.id.ViewColorPickerHelper3;
            View ViewColorPickerHelper3 = ViewBindings.findChildViewById(rootView, id);
            if (ViewColorPickerHelper3 == null) {
                break missingId;
            }

            id = R.id.dialog_autotune_cancel_button;
            Button dialogAutotuneCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogAutotuneCancelButton == null) {
                break missingId;
            }

            id = R.id.dialog_autotune_continue_button;
            Button dialogAutotuneContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogAutotuneContinueButton == null) {
                break missingId;
            }

            id = R.id.dialog_autotune_finish_button;
            Button dialogAutotuneFinishButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogAutotuneFinishButton == null) {
                break missingId;
            }

            id = R.id.dialog_autotune_progress_desc;
            TextView dialogAutotuneProgressDesc = ViewBindings.findChildViewById(rootView, id);
            if (dialogAutotuneProgressDesc == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all six lookups succeed. A root of another
            // type therefore fails with ClassCastException, not with the missing-view message.
            return new DialogAutotuneactionBinding((LinearLayout) rootView, ViewColorPickerHelper2, ViewColorPickerHelper3, dialogAutotuneCancelButton, dialogAutotuneContinueButton, dialogAutotuneFinishButton, dialogAutotuneProgressDesc);
        }
        // Converts the failing numeric id into its package:type/entry resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
