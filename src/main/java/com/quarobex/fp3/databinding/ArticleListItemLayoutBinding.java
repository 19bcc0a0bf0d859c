/*
 * Binds the article_list_item_layout layout, exposing its two header text views, the
 * explist_indicator image and the image_indicator container from a LinearLayout root. inflate
 * creates the tree and delegates to bind. bind checks the four children in a fixed order and
 * breaks out of the labeled block at the first one missing. So it either returns a fully populated
 * binding or throws an exception naming the missing ID. Each call to bind produces a fresh wrapper
 * around the given views, and instances share no state.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ArticleListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleHeaderTextView;

  @NonNull
  public final TextView articleHeaderTextViewSelection;

  @NonNull
  public final ImageView explistIndicator;

  @NonNull
  public final RelativeLayout imageIndicator;

  private ArticleListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleHeaderTextView, @NonNull TextView articleHeaderTextViewSelection,
      @NonNull ImageView explistIndicator, @NonNull RelativeLayout imageIndicator) {
    this.rootView = rootView;
    this.articleHeaderTextView = articleHeaderTextView;
    this.articleHeaderTextViewSelection = articleHeaderTextViewSelection;
    this.explistIndicator = explistIndicator;
    this.imageIndicator = imageIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articleHeaderTextView;
      TextView articleHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleHeaderTextView == null) {
        break missingId;
      }

      // Lookups run in this fixed order; when several views are missing, only the earliest one in
      // the sequence is reported.
      id = R.id.articleHeaderTextView_selection;
      TextView articleHeaderTextViewSelection = ViewBindings.findChildViewById(rootView, id);
      if (articleHeaderTextViewSelection == null) {
        break missingId;
      }

      id = R.id.explist_indicator;
      ImageView explistIndicator = ViewBindings.findChildViewById(rootView, id);
      if (explistIndicator == null) {
        break missingId;
      }

      id = R.id.image_indicator;
      RelativeLayout imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      return new ArticleListItemLayoutBinding((LinearLayout) rootView, articleHeaderTextView,
          articleHeaderTextViewSelection, explistIndicator, imageIndicator);
    }
    // id is reassigned just before each lookup, so after a break it equals the ID that failed. For
    // example, a layout lacking explist_indicator yields a message ending with that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
