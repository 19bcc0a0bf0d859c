/*
 * Binds article_result_layout, a LinearLayout root holding a header text view, the
 * explist_indicator image and the image_indicator container. The same three views appear in
 * ArticleListItemLayoutBinding, which also requires articleHeaderTextView_selection, so a layout
 * that satisfies one binding need not satisfy the other. inflate builds the tree and passes it to
 * bind, which validates each child before constructing.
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

public final class ArticleResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleHeaderTextView;

  @NonNull
  public final ImageView explistIndicator;

  @NonNull
  public final RelativeLayout imageIndicator;

  private ArticleResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleHeaderTextView, @NonNull ImageView explistIndicator,
      @NonNull RelativeLayout imageIndicator) {
    this.rootView = rootView;
    this.articleHeaderTextView = articleHeaderTextView;
    this.explistIndicator = explistIndicator;
    this.imageIndicator = imageIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached from the parent; attachToParent decides afterwards whether it
    // is added. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.article_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articleHeaderTextView;
      TextView articleHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleHeaderTextView == null) {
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

      // Reached only after all three lookups succeed. The root itself is cast to LinearLayout, so
      // binding a view of another type throws ClassCastException.
      return new ArticleResultLayoutBinding((LinearLayout) rootView, articleHeaderTextView,
          explistIndicator, imageIndicator);
    }
    // getResourceName turns the failed int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
