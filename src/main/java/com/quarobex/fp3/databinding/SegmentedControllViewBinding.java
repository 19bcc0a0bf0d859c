/*
 * Binds the segmented_controll_view layout: inflate builds the view tree, then bind finds the two
 * TextView segments beneath the TableLayout root and stores them with the root. A lookup that
 * comes back null stops binding with a NullPointerException naming that id, so a binding that does
 * get built has every field set.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class SegmentedControllViewBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView segOne;

  @NonNull
  public final TextView segTwo;

  @NonNull
  public final TableLayout title;

  private SegmentedControllViewBinding(@NonNull TableLayout rootView, @NonNull TextView segOne,
      @NonNull TextView segTwo, @NonNull TableLayout title) {
    this.rootView = rootView;
    this.segOne = segOne;
    this.segTwo = segTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedControllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedControllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.segmented_controll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedControllViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Leaving this block by break skips the return and falls through to the throw below, and the
    // id set last is the one reported. If seg_one is found but seg_two is not, id still holds
    // R.id.seg_two.
    missingId: {
      id = R.id.seg_one;
      TextView segOne = ViewBindings.findChildViewById(rootView, R.id.seg_one);
      if (segOne == null) {
        break missingId;
      }

      id = R.id.seg_two;
      TextView segTwo = ViewBindings.findChildViewById(rootView, R.id.seg_two);
      if (segTwo == null) {
        break missingId;
      }

      // title and rootView are the same TableLayout object, taken by cast rather than by lookup,
      // so no id is set or checked for it.
      TableLayout title = (TableLayout) rootView;

      return new SegmentedControllViewBinding((TableLayout) rootView, segOne, segTwo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
