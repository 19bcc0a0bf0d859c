/*
 * Binds autotune_preview_page_view_controller, a RelativeLayout holding a CustomViewPager with two
 * page text views, a count-dots row, an indicator container, and a button container with the
 * autotune_preview and autotune_turnoff buttons. Inflation always runs through bind, which looks
 * up seven children in a fixed order and aborts at the first missing one with an exception naming
 * it. The root itself fills the ViewPagerContainerId field, so that field and getRoot return the
 * same RelativeLayout.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.mainscreen.live.CustomViewPager;

public final class AutotunePreviewPageViewControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button autotunePreview;

  @NonNull
  public final TextView autotuneTablePreviewPageViewControllerPage0;

  @NonNull
  public final TextView autotuneTablePreviewPageViewControllerPage1;

  @NonNull
  public final CustomViewPager autotuneTablePreviewPageViewControllerViewPager;

  /**
   * Holds the root view itself, not a child; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout autotuneTablePreviewPageViewControllerViewPagerContainerId;

  @NonNull
  public final LinearLayout autotuneTablePreviewPageViewControllerViewPagerCountDots;

  @NonNull
  public final RelativeLayout autotuneTablePreviewPageViewControllerViewPagerIndicator;

  @NonNull
  public final Button autotuneTurnoff;

  @NonNull
  public final LinearLayout buttonContainerId;

  private AutotunePreviewPageViewControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button autotunePreview,
      @NonNull TextView autotuneTablePreviewPageViewControllerPage0,
      @NonNull TextView autotuneTablePreviewPageViewControllerPage1,
      @NonNull CustomViewPager autotuneTablePreviewPageViewControllerViewPager,
      @NonNull RelativeLayout autotuneTablePreviewPageViewControllerViewPagerContainerId,
      @NonNull LinearLayout autotuneTablePreviewPageViewControllerViewPagerCountDots,
      @NonNull RelativeLayout autotuneTablePreviewPageViewControllerViewPagerIndicator,
      @NonNull Button autotuneTurnoff, @NonNull LinearLayout buttonContainerId) {
    this.rootView = rootView;
    this.autotunePreview = autotunePreview;
    this.autotuneTablePreviewPageViewControllerPage0 = autotuneTablePreviewPageViewControllerPage0;
    this.autotuneTablePreviewPageViewControllerPage1 = autotuneTablePreviewPageViewControllerPage1;
    this.autotuneTablePreviewPageViewControllerViewPager = autotuneTablePreviewPageViewControllerViewPager;
    this.autotuneTablePreviewPageViewControllerViewPagerContainerId = autotuneTablePreviewPageViewControllerViewPagerContainerId;
    this.autotuneTablePreviewPageViewControllerViewPagerCountDots = autotuneTablePreviewPageViewControllerViewPagerCountDots;
    this.autotuneTablePreviewPageViewControllerViewPagerIndicator = autotuneTablePreviewPageViewControllerViewPagerIndicator;
    this.autotuneTurnoff = autotuneTurnoff;
    this.buttonContainerId = buttonContainerId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutotunePreviewPageViewControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutotunePreviewPageViewControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params from it; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.autotune_preview_page_view_controller, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the parent must then be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutotunePreviewPageViewControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // For example, if autotune_turnoff is absent but the page views and pager were found, the
    // message names autotune_turnoff.
    missingId: {
      id = R.id.autotune_preview;
      Button autotunePreview = ViewBindings.findChildViewById(rootView, id);
      if (autotunePreview == null) {
        break missingId;
      }

      id = R.id.autotune_table_preview_page_view_controller_page0;
      // Page0 and page1 are checked one after another, so a layout with only one page text view
      // fails on page1.
      TextView autotuneTablePreviewPageViewControllerPage0 = ViewBindings.findChildViewById(rootView, id);
      if (autotuneTablePreviewPageViewControllerPage0 == null) {
        break missingId;
      }

      id = R.id.autotune_table_preview_page_view_controller_page1;
      TextView autotuneTablePreviewPageViewControllerPage1 = ViewBindings.findChildViewById(rootView, id);
      if (autotuneTablePreviewPageViewControllerPage1 == null) {
        break missingId;
      }

      id = R.id.autotune_table_preview_page_view_controller_view_pager;
      // findChildViewById is generic, and the assignment casts its result to CustomViewPager. A
      // view with this ID but of another class therefore fails with ClassCastException rather than
      // the missing-view exception.
      CustomViewPager autotuneTablePreviewPageViewControllerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (autotuneTablePreviewPageViewControllerViewPager == null) {
        break missingId;
      }

      // The root is the view this field stands for, and findChildViewById searches only below the
      // root, so the root is cast directly. id still holds the pager ID, but it is reassigned
      // before the next possible break.
      RelativeLayout autotuneTablePreviewPageViewControllerViewPagerContainerId = (RelativeLayout) rootView;

      id = R.id.autotune_table_preview_page_view_controller_view_pager_count_dots;
      LinearLayout autotuneTablePreviewPageViewControllerViewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
      if (autotuneTablePreviewPageViewControllerViewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.autotune_table_preview_page_view_controller_view_pager_indicator;
      RelativeLayout autotuneTablePreviewPageViewControllerViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (autotuneTablePreviewPageViewControllerViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.autotune_turnoff;
      Button autotuneTurnoff = ViewBindings.findChildViewById(rootView, id);
      if (autotuneTurnoff == null) {
        break missingId;
      }

      id = R.id.button_container_id;
      LinearLayout buttonContainerId = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerId == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which backs the @NonNull
      // annotations on every field.
      return new AutotunePreviewPageViewControllerBinding((RelativeLayout) rootView, autotunePreview,
          autotuneTablePreviewPageViewControllerPage0, autotuneTablePreviewPageViewControllerPage1,
          autotuneTablePreviewPageViewControllerViewPager,
          autotuneTablePreviewPageViewControllerViewPagerContainerId,
          autotuneTablePreviewPageViewControllerViewPagerCountDots,
          autotuneTablePreviewPageViewControllerViewPagerIndicator, autotuneTurnoff, buttonContainerId);
    }
    // getResourceName yields the full package:type/name string for the failed ID, which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
