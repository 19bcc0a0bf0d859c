/*
 * Exposes the views of the live_data_pageview_activity layout as typed fields: a custom view
 * pager, five page labels, a dot row and an indicator. The inflate overloads build the layout and
 * then hand the root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. An instance is only created once every
 * lookup has succeeded, so all fields are non-null afterwards.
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
import com.quarobex.fp3.mainscreen.live.CustomViewPager;

public final class LiveDataPageviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView page0;

  @NonNull
  public final TextView page1;

  @NonNull
  public final TextView page2;

  @NonNull
  public final TextView page3;

  @NonNull
  public final TextView page4;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * this view up by id.
   */
  @NonNull
  public final RelativeLayout viewpageContainerId;

  /**
   * Private, so bind is the only caller and every instance holds views that have already been
   * null-checked.
   */
  private LiveDataPageviewActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView page0,
      @NonNull TextView page1, @NonNull TextView page2, @NonNull TextView page3,
      @NonNull TextView page4, @NonNull CustomViewPager viewPager,
      @NonNull LinearLayout viewPagerCountDots, @NonNull RelativeLayout viewPagerIndicator,
      @NonNull RelativeLayout viewpageContainerId) {
    this.rootView = rootView;
    this.page0 = page0;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.page4 = page4;
    this.viewPager = viewPager;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpageContainerId = viewpageContainerId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDataPageviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDataPageviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false so that the call returns the inflated root, and addView below does any attaching.
    View root = inflater.inflate(R.layout.live_data_pageview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDataPageviewActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores the id before the lookup and leaves the block on null, so the code after
    // the block sees the id of the first missing view. Example: if page0 and page1 are found but
    // page2 is not, id holds R.id.page2 and only that view is reported. Views later in the order
    // are never looked up.
    missingId: {
      id = R.id.page0;
      TextView page0 = ViewBindings.findChildViewById(rootView, id);
      if (page0 == null) {
        break missingId;
      }

      id = R.id.page1;
      TextView page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      TextView page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.page3;
      TextView page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }

      id = R.id.page4;
      TextView page4 = ViewBindings.findChildViewById(rootView, id);
      if (page4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      RelativeLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException rather
      // than reaching the missing-id message.
      RelativeLayout viewpageContainerId = (RelativeLayout) rootView;

      return new LiveDataPageviewActivityBinding((RelativeLayout) rootView, page0, page1, page2,
          page3, page4, viewPager, viewPagerCountDots, viewPagerIndicator, viewpageContainerId);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
