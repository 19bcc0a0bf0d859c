/*
 * Binds the views of one play-list row layout to typed fields, so callers reach the thumbnail,
 * subject and description without repeated lookups. Callers either inflate the layout through an
 * inflate overload or pass an already inflated root to bind. Both paths end in bind, which looks
 * up each required child and throws with the resource name of the first ID it cannot find. The
 * root itself also serves as infoView, so rootView and infoView hold the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ViewPlayListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout infoView;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSubject;

    private ViewPlayListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout infoView,
            @NonNull ImageView ivThumbnail, @NonNull TextView tvDesc, @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.infoView = infoView;
        this.ivThumbnail = ivThumbnail;
        this.tvDesc = tvDesc;
        this.tvSubject = tvSubject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attach, so parent only supplies layout params here and
        // attaching happens separately. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.view_play_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlayListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labeled block with id still holding the ID that was
        // not found, so one error path serves all three children.
        missingId: {
            // infoView is the root cast, not a child lookup. A root that is not a ConstraintLayout
            // throws ClassCastException here, before any child is checked.
            ConstraintLayout infoView = (ConstraintLayout) rootView;

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            return new ViewPlayListItemBinding((ConstraintLayout) rootView, infoView, ivThumbnail, tvDesc,
                    tvSubject);
        }
        // Reached only through a break, so id is the last ID tried. For example, a missing tv_desc
        // reports the resource name of tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
