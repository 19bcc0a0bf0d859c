/*
 * Gives typed access to the single text view inside the article_list_child_item_layout layout,
 * whose root is a RelativeLayout. Inflation always goes through bind, which finds
 * articleContentTextView below the root. If that view is absent, bind throws NullPointerException
 * with the resource name, so an instance exists only when the view was found.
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

public final class ArticleListChildItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleContentTextView;

  private ArticleListChildItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleContentTextView) {
    this.rootView = rootView;
    this.articleContentTextView = articleContentTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The view is added by hand below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.article_list_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleListChildItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articleContentTextView;
      TextView articleContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleContentTextView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; any other root type fails here
      // with ClassCastException even though the child was found.
      return new ArticleListChildItemLayoutBinding((RelativeLayout) rootView,
          articleContentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
