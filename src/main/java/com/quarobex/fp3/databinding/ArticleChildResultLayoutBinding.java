/*
 * Wraps the views of the article_child_result_layout layout so callers reach its two text views
 * and the manuflayout container through typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required child and fails
 * on the first absent one; it calls the private constructor only after all are found, so every
 * field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ArticleChildResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContentTextView;

  @NonNull
  public final TextView articleContentTextView4;

  @NonNull
  public final RelativeLayout manuflayout;

  private ArticleChildResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContentTextView, @NonNull TextView articleContentTextView4,
      @NonNull RelativeLayout manuflayout) {
    this.rootView = rootView;
    this.articleContentTextView = articleContentTextView;
    this.articleContentTextView4 = articleContentTextView4;
    this.manuflayout = manuflayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed more narrowly than the interface's
    // View, so callers can use it as a LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static ArticleChildResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleChildResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the root
    // unattached. Attaching happens in the next step only when asked, and asking with a null
    // parent would throw from addView.
    View root = inflater.inflate(R.layout.article_child_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleChildResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articleContentTextView;
      TextView articleContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleContentTextView == null) {
        break missingId;
      }

      id = R.id.articleContentTextView4;
      TextView articleContentTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (articleContentTextView4 == null) {
        break missingId;
      }

      id = R.id.manuflayout;
      RelativeLayout manuflayout = ViewBindings.findChildViewById(rootView, id);
      if (manuflayout == null) {
        break missingId;
      }

      return new ArticleChildResultLayoutBinding((LinearLayout) rootView, articleContentTextView,
          articleContentTextView4, manuflayout);
    }
    // On any break, id still holds the last ID looked up. So if articleContentTextView4 is absent,
    // the message names that resource rather than the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
