/*
 * Binds the list_maplookup layout: two header text views, an EdgeEffectExpandableListView and a
 * RelativeLayout named mapqty, all under a RelativeLayout root. inflate creates the views, and
 * bind locates each by ID, constructing the binding only when all four exist. If one is absent,
 * bind throws a NullPointerException carrying the missing resource name.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectExpandableListView;

public final class ListMaplookupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleListHeaderTextView;

  @NonNull
  public final TextView articleListHeaderTextViewCount;

  /**
   * Its ID is the platform's android.R.id.list rather than one from the app's R class.
   */
  @NonNull
  public final EdgeEffectExpandableListView list;

  @NonNull
  public final RelativeLayout mapqty;

  private ListMaplookupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleListHeaderTextView,
      @NonNull TextView articleListHeaderTextViewCount, @NonNull EdgeEffectExpandableListView list,
      @NonNull RelativeLayout mapqty) {
    this.rootView = rootView;
    this.articleListHeaderTextView = articleListHeaderTextView;
    this.articleListHeaderTextViewCount = articleListHeaderTextViewCount;
    this.list = list;
    this.mapqty = mapqty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMaplookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMaplookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind requires;
    // attaching happens below via addView.
    View root = inflater.inflate(R.layout.list_maplookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMaplookupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articleListHeaderTextView;
      TextView articleListHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleListHeaderTextView == null) {
        break missingId;
      }

      id = R.id.articleListHeaderTextView_count;
      TextView articleListHeaderTextViewCount = ViewBindings.findChildViewById(rootView, id);
      if (articleListHeaderTextViewCount == null) {
        break missingId;
      }

      // Uses the framework ID, so in the error path getResourceName reports an android package
      // name, not the app's.
      id = android.R.id.list;
      // The assignment casts to EdgeEffectExpandableListView, so a view of another class with this
      // ID throws ClassCastException instead of reaching the null check.
      EdgeEffectExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mapqty;
      RelativeLayout mapqty = ViewBindings.findChildViewById(rootView, id);
      if (mapqty == null) {
        break missingId;
      }

      // Header text, count text, list and mapqty are passed in lookup order together with the
      // root.
      return new ListMaplookupBinding((RelativeLayout) rootView, articleListHeaderTextView,
          articleListHeaderTextViewCount, list, mapqty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
