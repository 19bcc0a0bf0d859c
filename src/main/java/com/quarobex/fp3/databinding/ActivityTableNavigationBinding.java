/*
 * Connects the activity_table_navigation layout to its ConstraintLayout root, a
 * BottomNavigationView, a TableFixHeaders and a RecyclerView. bind looks up three children by id
 * and uses the root itself for the container field. It returns the binding only when all three are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quarobex.fp3.R;
import com.quarobex.fp3.mainscreen.editmaps.tables.TableFixHeaders;

public final class ActivityTableNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The same object as rootView, so getRoot() and container refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TableFixHeaders table;

  @NonNull
  public final RecyclerView topNavigation;

  private ActivityTableNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout container,
      @NonNull TableFixHeaders table, @NonNull RecyclerView topNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.table = table;
    this.topNavigation = topNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is attached by the addView below, if at all.
    View root = inflater.inflate(R.layout.activity_table_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableNavigationBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id keeps R.id.bottom_navigation; this cast fails
      // with ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Checked only after bottom_navigation was found; id is set first so that a missing table is
      // named in the error.
      id = R.id.table;
      TableFixHeaders table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.top_navigation;
      RecyclerView topNavigation = ViewBindings.findChildViewById(rootView, id);
      if (topNavigation == null) {
        break missingId;
      }

      return new ActivityTableNavigationBinding((ConstraintLayout) rootView, bottomNavigation,
          container, table, topNavigation);
    }
    // For example, with top_navigation absent, the two earlier lookups succeeded and the message
    // ends with the resource name of top_navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
