/*
 * Binds the table layout, whose RelativeLayout root holds a TableFixHeaders table, a top
 * RecyclerView, a BottomCategoryNavigationView, a title TextView, four floating action buttons,
 * three LinearLayouts and a plain background View. inflate creates the tree and hands it to bind,
 * which looks up each required child in a fixed order. It either builds the binding with all
 * fields filled or throws a NullPointerException naming the first missing id. The binding only
 * holds references and adds no listeners or state of its own.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quarobex.fp3.R;
import com.quarobex.fp3.mainscreen.editmaps.tables.BottomCategoryNavigationView;
import com.quarobex.fp3.mainscreen.editmaps.tables.TableFixHeaders;

public final class TableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomCategoryNavigationView bottomNavCategoryView;

  @NonNull
  public final TextView categoryTitleForVerticalTableNames;

  /**
   * Refers to the same RelativeLayout as rootView, set from the cast root in bind; it is public,
   * while rootView is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  /**
   * Typed as plain View, so a child of any class under this id passes the lookup.
   */
  @NonNull
  public final View fabBGLayout;

  @NonNull
  public final LinearLayout fabLayout1;

  @NonNull
  public final LinearLayout fabLayout2;

  @NonNull
  public final LinearLayout fabLayout3;

  @NonNull
  public final TableFixHeaders table;

  @NonNull
  public final RecyclerView topNavigation;

  private TableBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomCategoryNavigationView bottomNavCategoryView,
      @NonNull TextView categoryTitleForVerticalTableNames,
      @NonNull RelativeLayout container, @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fab1, @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionButton fab3, @NonNull View fabBGLayout,
      @NonNull LinearLayout fabLayout1, @NonNull LinearLayout fabLayout2,
      @NonNull LinearLayout fabLayout3, @NonNull TableFixHeaders table,
      @NonNull RecyclerView topNavigation) {
    this.rootView = rootView;
    this.bottomNavCategoryView = bottomNavCategoryView;
    this.categoryTitleForVerticalTableNames = categoryTitleForVerticalTableNames;
    this.container = container;
    this.fab = fab;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fabBGLayout = fabBGLayout;
    this.fabLayout1 = fabLayout1;
    this.fabLayout2 = fabLayout2;
    this.fabLayout3 = fabLayout3;
    this.table = table;
    this.topNavigation = topNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // without adding it. addView then attaches it only on request, and throws if parent is null.
    View root = inflater.inflate(R.layout.table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Lookups run in field order and stop at the first missing child. With fab1 present but fab2
    // absent, id holds R.id.fab2, the break skips every later lookup and the message ends in
    // id/fab2.
    missingId: {
      id = R.id.bottom_nav_category_view;
      // The generic lookup result is cast to the declared type here, so a child with this id but
      // another class fails with ClassCastException rather than the missing-view error.
      BottomCategoryNavigationView bottomNavCategoryView = ViewBindings.findChildViewById(rootView, R.id.bottom_nav_category_view);
      if (bottomNavCategoryView == null) {
        break missingId;
      }

      id = R.id.category_title_for_vertical_table_names;
      TextView categoryTitleForVerticalTableNames = ViewBindings.findChildViewById(rootView, R.id.category_title_for_vertical_table_names);
      if (categoryTitleForVerticalTableNames == null) {
        break missingId;
      }

      // The root is the container itself, so it is cast rather than searched, and id keeps the
      // previous value. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab1;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, R.id.fab1);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, R.id.fab2);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab3;
      FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, R.id.fab3);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.fabBGLayout;
      View fabBGLayout = ViewBindings.findChildViewById(rootView, R.id.fabBGLayout);
      if (fabBGLayout == null) {
        break missingId;
      }

      id = R.id.fabLayout1;
      LinearLayout fabLayout1 = ViewBindings.findChildViewById(rootView, R.id.fabLayout1);
      if (fabLayout1 == null) {
        break missingId;
      }

      id = R.id.fabLayout2;
      LinearLayout fabLayout2 = ViewBindings.findChildViewById(rootView, R.id.fabLayout2);
      if (fabLayout2 == null) {
        break missingId;
      }

      id = R.id.fabLayout3;
      LinearLayout fabLayout3 = ViewBindings.findChildViewById(rootView, R.id.fabLayout3);
      if (fabLayout3 == null) {
        break missingId;
      }

      id = R.id.table;
      TableFixHeaders table = ViewBindings.findChildViewById(rootView, R.id.table);
      if (table == null) {
        break missingId;
      }

      id = R.id.top_navigation;
      RecyclerView topNavigation = ViewBindings.findChildViewById(rootView, R.id.top_navigation);
      if (topNavigation == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null, so every public field of the
      // binding is non-null, as its annotations state.
      return new TableBinding((RelativeLayout) rootView, bottomNavCategoryView,
          categoryTitleForVerticalTableNames, container, fab, fab1, fab2, fab3, fabBGLayout,
          fabLayout1, fabLayout2, fabLayout3, table, topNavigation);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it only
    // runs after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
