/*
 * Inflates the activity_autotune_tutorial layout and exposes its ViewPager, dot container and
 * indicator layout together with the RelativeLayout root. bind() looks up the three children in
 * order and throws a NullPointerException naming the first one that is missing. Every inflate path
 * goes through bind(), so a returned binding always has all of its fields non-null.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quarobex.fp3.R;

public final class ActivityAutotuneTutorialBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot(). It is cast from the inflated view rather than
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  private ActivityAutotuneTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager viewPager, @NonNull LinearLayout viewPagerCountDots,
      @NonNull RelativeLayout viewPagerIndicator) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutotuneTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutotuneTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachment is done by addView afterwards, so the root
    // passed to bind() is always this layout's own top view.
    View root = inflater.inflate(R.layout.activity_autotune_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutotuneTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The code after the block runs only when a lookup breaks out; the success path returns
    // inside.
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      // viewPagerIndicator is checked last, so it is reported only when the other two views exist.
      id = R.id.viewPagerIndicator;
      RelativeLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Casting requires the layout's top element to be a RelativeLayout or a subclass of it.
      return new ActivityAutotuneTutorialBinding((RelativeLayout) rootView, viewPager,
          viewPagerCountDots, viewPagerIndicator);
    }
    // The id that failed is converted to its resource name, giving a readable message in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
