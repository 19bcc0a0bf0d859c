/*
 * Binds bottom_nav_category_view, a LinearLayout root holding two RecyclerViews, bottom_navigation
 * and bottom_navigation2. bind takes the root itself as bottomNavCategoryView and resolves both
 * lists, throwing NullPointerException that names the first absent one. This binding only locates
 * the RecyclerViews and sets no adapter or layout manager on them.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class BottomNavCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout bottomNavCategoryView;

  @NonNull
  public final RecyclerView bottomNavigation;

  @NonNull
  public final RecyclerView bottomNavigation2;

  private BottomNavCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomNavCategoryView, @NonNull RecyclerView bottomNavigation,
      @NonNull RecyclerView bottomNavigation2) {
    this.rootView = rootView;
    this.bottomNavCategoryView = bottomNavCategoryView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigation2 = bottomNavigation2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_nav_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavCategoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cannot be found with findChildViewById, which searches only below it, so it is
      // cast. A root of another type throws ClassCastException before any lookup.
      LinearLayout bottomNavCategoryView = (LinearLayout) rootView;

      id = R.id.bottom_navigation;
      RecyclerView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation2;
      RecyclerView bottomNavigation2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation2 == null) {
        break missingId;
      }

      return new BottomNavCategoryViewBinding((LinearLayout) rootView, bottomNavCategoryView,
          bottomNavigation, bottomNavigation2);
    }
    // If only bottom_navigation2 is missing, id was last set to it, so the message names
    // bottom_navigation2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
