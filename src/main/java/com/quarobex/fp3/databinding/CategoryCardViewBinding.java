/*
 * Gives typed access to the views of category_card_view: a ConstraintLayout root holding an icon,
 * a title and a guideline. Both inflate overloads finish in bind, which casts the root, then looks
 * up the three children in order and throws with the resource name of the first one missing. The
 * categoryCard field is the root itself, so it and getRoot return the same object.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

/**
 * A view binding representing <code>category_card_view.xml</code> layout.
 * <p>
 * For more information about view binding see <a
 * href="https://developer.android.com/topic/libraries/view-binding">the Android documentation</a>.
 */
public final class CategoryCardViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout categoryCard;

    @NonNull
    public final ImageView categoryIcon;

    @NonNull
    public final TextView categoryTitle;

    @NonNull
    public final Guideline guideline;

    private CategoryCardViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout categoryCard, @NonNull ImageView categoryIcon,
            @NonNull TextView categoryTitle, @NonNull Guideline guideline) {
        this.rootView = rootView;
        this.categoryCard = categoryCard;
        this.categoryIcon = categoryIcon;
        this.categoryTitle = categoryTitle;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * inflater is never asked to attach, so the view is added only once.
     */
    @NonNull
    public static CategoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryCardViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast happens before any id is assigned, so a root of the wrong type fails with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout categoryCard = (ConstraintLayout) rootView;

            // Children are checked in the order icon, title, guideline. If several are absent,
            // only the first in that order is named in the error.
            id = R.id.category_icon;
            ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (categoryIcon == null) {
                break missingId;
            }

            id = R.id.category_title;
            TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            return new CategoryCardViewBinding((ConstraintLayout) rootView, categoryCard, categoryIcon, categoryTitle, guideline);
        }
        // Only reached through a break, when id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
