/*
 * Binds the livedata_centergauge layout to typed fields: image views, wrapper layouts and two
 * value labels. The root itself is exposed as centergaugeItems. inflate creates the views and
 * calls bind, which resolves each child by id in a fixed order. bind fails with a
 * NullPointerException naming the first id that is absent. Because the constructor is private,
 * every instance comes from a bind call in which all lookups succeeded.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class LivedataCentergaugeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backCorner;

  @NonNull
  public final ImageView centergaugeArrow;

  @NonNull
  public final RelativeLayout centergaugeArrowWrapper;

  @NonNull
  public final ImageView centergaugeBezel;

  @NonNull
  public final RelativeLayout centergaugeBezelWrapper;

  /**
   * Same object as rootView; bind fills it by casting the root, not through an id lookup.
   */
  @NonNull
  public final RelativeLayout centergaugeItems;

  @NonNull
  public final ImageView centergaugeTargetArea;

  @NonNull
  public final RelativeLayout centergaugeTargetAreaWrapper;

  @NonNull
  public final TextView centergaugeTopValue;

  @NonNull
  public final TextView centergaugeValue;

  @NonNull
  public final ImageView gaugeCenter;

  /**
   * Only bind calls this private constructor, and it passes the root twice: once as rootView and
   * once as centergaugeItems.
   */
  private LivedataCentergaugeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backCorner, @NonNull ImageView centergaugeArrow,
      @NonNull RelativeLayout centergaugeArrowWrapper, @NonNull ImageView centergaugeBezel,
      @NonNull RelativeLayout centergaugeBezelWrapper, @NonNull RelativeLayout centergaugeItems,
      @NonNull ImageView centergaugeTargetArea,
      @NonNull RelativeLayout centergaugeTargetAreaWrapper, @NonNull TextView centergaugeTopValue,
      @NonNull TextView centergaugeValue, @NonNull ImageView gaugeCenter) {
    this.rootView = rootView;
    this.backCorner = backCorner;
    this.centergaugeArrow = centergaugeArrow;
    this.centergaugeArrowWrapper = centergaugeArrowWrapper;
    this.centergaugeBezel = centergaugeBezel;
    this.centergaugeBezelWrapper = centergaugeBezelWrapper;
    this.centergaugeItems = centergaugeItems;
    this.centergaugeTargetArea = centergaugeTargetArea;
    this.centergaugeTargetAreaWrapper = centergaugeTargetAreaWrapper;
    this.centergaugeTopValue = centergaugeTopValue;
    this.centergaugeValue = centergaugeValue;
    this.gaugeCenter = gaugeCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivedataCentergaugeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivedataCentergaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.livedata_centergauge, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so bind still receives the inflated root rather than
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivedataCentergaugeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Ten lookups run in declaration order, each setting id first and breaking out on null. For
    // example, if only centergauge_value is absent, the nine views before it are found and the
    // exception names centergauge_value. gauge_center is then never checked.
    missingId: {
      // back_corner is also an id in the corner layout's binding; each binding searches only under
      // its own root, so the two lookups are independent.
      id = R.id.back_corner;
      ImageView backCorner = ViewBindings.findChildViewById(rootView, id);
      if (backCorner == null) {
        break missingId;
      }

      id = R.id.centergauge_arrow;
      ImageView centergaugeArrow = ViewBindings.findChildViewById(rootView, id);
      if (centergaugeArrow == null) {
        break missingId;
      }

      id = R.id.centergauge_arrow_wrapper;
      RelativeLayout centergaugeArrowWrapper = ViewBindings.findChildViewById(rootView, id);
      if (centergaugeArrowWrapper == null) {
        break missingId;
      }

      id = R.id.centergauge_bezel;
      ImageView centergaugeBezel = ViewBindings.findChildViewById(rootView, id);
      if (centergaugeBezel == null) {
        break missingId;
      }

      id = R.id.centergauge_bezel_wrapper;
      RelativeLayout centergaugeBezelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (centergaugeBezelWrapper == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the first five views have been found.
      RelativeLayout centergaugeItems = (RelativeLayout) rootView;

      id = R.id.centergauge_target_area;
      ImageView centergaugeTargetArea = ViewBindings.findChildViewById(rootView, id);
      if (centergaugeTargetArea == null) {
        break missingId;
      }

      id = R.id.centergauge_target_area_wrapper;
      RelativeLayout centergaugeTargetAreaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (centergaugeTargetAreaWrapper == null) {
        break missingId;
      }

      id = R.id.centergauge_top_value;
      TextView centergaugeTopValue = ViewBindings.findChildViewById(rootView, id);
      if (centergaugeTopValue == null) {
        break missingId;
      }

      id = R.id.centergauge_value;
      TextView centergaugeValue = ViewBindings.findChildViewById(rootView, id);
      if (centergaugeValue == null) {
        break missingId;
      }

      id = R.id.gauge_center;
      ImageView gaugeCenter = ViewBindings.findChildViewById(rootView, id);
      if (gaugeCenter == null) {
        break missingId;
      }

      return new LivedataCentergaugeBinding((RelativeLayout) rootView, backCorner, centergaugeArrow,
          centergaugeArrowWrapper, centergaugeBezel, centergaugeBezelWrapper, centergaugeItems,
          centergaugeTargetArea, centergaugeTargetAreaWrapper, centergaugeTopValue, centergaugeValue,
          gaugeCenter);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
