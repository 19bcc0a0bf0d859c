/*
 * Binds the list_news_items layout, whose root is a LinearLayout, to fields for a date,
 * description, headline and image. inflate builds the tree and hands the root to bind, which finds
 * those four views by ID and throws naming the first that is missing. getRoot returns the root
 * typed as LinearLayout, so callers need no cast.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ListNewsItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView newsImg;

  /**
   * Private; bind is the only caller, after each lookup has succeeded.
   */
  private ListNewsItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView desc, @NonNull TextView headline, @NonNull ImageView newsImg) {
    this.rootView = rootView;
    this.date = date;
    this.desc = desc;
    this.headline = headline;
    this.newsImg = newsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNewsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNewsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the row's LinearLayout and not the parent. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_news_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNewsItemsBinding bind(@NonNull View rootView) {
    // Current ID under lookup, read by the error path.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // If news_img alone is missing, the three text views were found but no binding is made; the
      // break carries R.id.news_img to the exception.
      id = R.id.news_img;
      ImageView newsImg = ViewBindings.findChildViewById(rootView, id);
      if (newsImg == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException.
      return new ListNewsItemsBinding((LinearLayout) rootView, date, desc, headline, newsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
