/*
 * Binds the activity_manuallimitcontrol layout to a holder of final fields. Its RelativeLayout
 * root contains eight EditTexts named byte0 to byte7, a restore button and an
 * EdgeEffectScrollView. Both inflate methods build the tree and pass it to bind, which searches
 * for each view by ID in field order. bind builds the holder only once all ten views are found. A
 * missing view stops binding with a NullPointerException that names the resource ID of the first
 * one not found.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

public final class ActivityManuallimitcontrolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * byte0 through byte7 are separate fields, not an array, so code that treats them as a sequence
   * has to name all eight.
   */
  @NonNull
  public final EditText byte0;

  @NonNull
  public final EditText byte1;

  @NonNull
  public final EditText byte2;

  @NonNull
  public final EditText byte3;

  @NonNull
  public final EditText byte4;

  @NonNull
  public final EditText byte5;

  @NonNull
  public final EditText byte6;

  @NonNull
  public final EditText byte7;

  @NonNull
  public final Button restoreButton;

  @NonNull
  public final EdgeEffectScrollView scrollview;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityManuallimitcontrolBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText byte0, @NonNull EditText byte1, @NonNull EditText byte2,
      @NonNull EditText byte3, @NonNull EditText byte4, @NonNull EditText byte5,
      @NonNull EditText byte6, @NonNull EditText byte7, @NonNull Button restoreButton,
      @NonNull EdgeEffectScrollView scrollview) {
    this.rootView = rootView;
    this.byte0 = byte0;
    this.byte1 = byte1;
    this.byte2 = byte2;
    this.byte3 = byte3;
    this.byte4 = byte4;
    this.byte5 = byte5;
    this.byte6 = byte6;
    this.byte7 = byte7;
    this.restoreButton = restoreButton;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManuallimitcontrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If parent is given, it shapes the root's layout params. The root is attached only through
   * addView when attachToParent is true, and that needs a non-null parent.
   */
  @NonNull
  public static ActivityManuallimitcontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manuallimitcontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManuallimitcontrolBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The views are sought in order: byte0 to byte7, then restore_button, then scrollview. id
    // keeps the last ID sought, so if byte0 to byte3 exist and byte4 does not, the error names
    // byte4 even when later views are missing as well.
    missingId: {
      id = R.id.byte0;
      EditText byte0 = ViewBindings.findChildViewById(rootView, id);
      if (byte0 == null) {
        break missingId;
      }

      id = R.id.byte1;
      EditText byte1 = ViewBindings.findChildViewById(rootView, id);
      if (byte1 == null) {
        break missingId;
      }

      id = R.id.byte2;
      EditText byte2 = ViewBindings.findChildViewById(rootView, id);
      if (byte2 == null) {
        break missingId;
      }

      id = R.id.byte3;
      EditText byte3 = ViewBindings.findChildViewById(rootView, id);
      if (byte3 == null) {
        break missingId;
      }

      id = R.id.byte4;
      EditText byte4 = ViewBindings.findChildViewById(rootView, id);
      if (byte4 == null) {
        break missingId;
      }

      id = R.id.byte5;
      EditText byte5 = ViewBindings.findChildViewById(rootView, id);
      if (byte5 == null) {
        break missingId;
      }

      id = R.id.byte6;
      EditText byte6 = ViewBindings.findChildViewById(rootView, id);
      if (byte6 == null) {
        break missingId;
      }

      id = R.id.byte7;
      EditText byte7 = ViewBindings.findChildViewById(rootView, id);
      if (byte7 == null) {
        break missingId;
      }

      id = R.id.restore_button;
      Button restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // The found view is cast to EdgeEffectScrollView, so the layout must declare that class or a
      // subclass under this ID, or a ClassCastException is thrown.
      EdgeEffectScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityManuallimitcontrolBinding((RelativeLayout) rootView, byte0, byte1, byte2,
          byte3, byte4, byte5, byte6, byte7, restoreButton, scrollview);
    }
    // Resolves the numeric ID to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
