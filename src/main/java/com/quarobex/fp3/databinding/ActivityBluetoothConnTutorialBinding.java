/*
 * Binds the activity_bluetooth_conn_tutorial layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up the five child views by id and hands them, with the
 * root, to the private constructor. A missing view ends in a NullPointerException, so an instance
 * is never made with null fields.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quarobex.fp3.R;

public final class ActivityBluetoothConnTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TabLayout layoutIndicator;

  @NonNull
  public final ViewPager viewpagerBluetoothConnTutorial;

  private ActivityBluetoothConnTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnPrev, @NonNull Button btnSkip,
      @NonNull TabLayout layoutIndicator, @NonNull ViewPager viewpagerBluetoothConnTutorial) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnSkip = btnSkip;
    this.layoutIndicator = layoutIndicator;
    this.viewpagerBluetoothConnTutorial = viewpagerBluetoothConnTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothConnTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothConnTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent only supplies layout params, and addView below does
    // the attaching. Calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bluetooth_conn_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothConnTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding its value. For example, if btn_next
    // is found but btn_prev is not, the message names btn_prev. Only the first missing view is
    // reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      TabLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager_bluetooth_conn_tutorial;
      ViewPager viewpagerBluetoothConnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerBluetoothConnTutorial == null) {
        break missingId;
      }

      return new ActivityBluetoothConnTutorialBinding((ConstraintLayout) rootView, btnNext, btnPrev,
          btnSkip, layoutIndicator, viewpagerBluetoothConnTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
