/*
 * Binds the activity_you_tube layout to typed fields for its app bar, toolbar, back button,
 * progress bar, list and divider. Unlike the title bar bindings, none of these fields is the root:
 * all six come from id lookups below a ConstraintLayout. inflate builds the tree and delegates to
 * bind. bind checks the six ids in order and stops at the first absent one, naming it in a
 * NullPointerException; otherwise the views and the root go to the private constructor.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.quarobex.fp3.R;

public final class ActivityYouTubeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout only after all six lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * The list view found under rvPlayListItem; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvPlayListItem;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final Toolbar topAppBar;

  /**
   * Private so instances come only from bind with every view already found.
   */
  private ActivityYouTubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBack,
      @NonNull ProgressBar progressBar1, @NonNull RecyclerView rvPlayListItem,
      @NonNull View titleDivider, @NonNull Toolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.progressBar1 = progressBar1;
    this.rvPlayListItem = rvPlayListItem;
    this.titleDivider = titleDivider;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouTubeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouTubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back; addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_you_tube, parent, false);
    // A parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouTubeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Unlike the RelativeLayout bindings, the root is not cast until the return, so a root of the
    // wrong class is only detected after every lookup has passed.
    missingId: {
      id = R.id.appBarLayout;
      // The result is cast to AppBarLayout; a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rvPlayListItem;
      RecyclerView rvPlayListItem = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayListItem == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      Toolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new ActivityYouTubeBinding((ConstraintLayout) rootView, appBarLayout, btnBack,
          progressBar1, rvPlayListItem, titleDivider, topAppBar);
    }
    // Example: if appBarLayout and btnBack exist but progressBar1 does not, id is
    // R.id.progressBar1 and the message names package:id/progressBar1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
