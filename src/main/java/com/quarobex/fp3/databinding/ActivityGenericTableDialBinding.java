/*
 * Binds the views of the activity_generic_table_dial layout to typed final fields, so callers need
 * no repeated id lookups or casts. inflate builds the view tree from the layout resource, can add
 * it to a parent, and hands the root to bind. bind looks up each required view in a fixed order.
 * It then either passes them all to the private constructor or throws, naming the first id it
 * could not find. The root must be a RelativeLayout and is stored twice, as rootView and as
 * progDialView.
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

/**
 * The constructor is private, so instances come only from bind, and every instance has passed the
 * null check for each required view.
 */
public final class ActivityGenericTableDialBinding implements ViewBinding {
  /**
   * This is the same object as progDialView; it is exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once from a lookup in bind and is non-null on any constructed
   * instance.
   */
  @NonNull
  public final RelativeLayout advanceWrapper;

  @NonNull
  public final ImageView advancebutton;

  @NonNull
  public final RelativeLayout dialItems;

  @NonNull
  public final ImageView homebutton;

  @NonNull
  public final RelativeLayout homebuttonWrapper;

  /**
   * Unlike the other fields, this one is not searched for: bind casts the root view itself into
   * it.
   */
  @NonNull
  public final RelativeLayout progDialView;

  @NonNull
  public final RelativeLayout progInfoWrapper;

  @NonNull
  public final ImageView progInfobutton;

  @NonNull
  public final TextView progSettingDescription;

  @NonNull
  public final RelativeLayout progSettingDescriptionWrapper;

  @NonNull
  public final ImageView rotor;

  @NonNull
  public final ImageView rotor2;

  @NonNull
  public final ImageView rotor3;

  @NonNull
  public final RelativeLayout selectedIconWrapper;

  @NonNull
  public final ImageView selectedSetting;

  @NonNull
  public final ImageView selectedSettingBackground;

  @NonNull
  public final ImageView selectedSettingOutline;

  @NonNull
  public final RelativeLayout selectedWheelWrapper;

  @NonNull
  public final ImageView wheelBackground;

  @NonNull
  public final ImageView wheelBorder;

  @NonNull
  public final ImageView wheelBorderColor;

  /**
   * Many parameters share a type, so the order here must match the argument list in bind; swapping
   * two would still compile but wire the wrong view.
   */
  private ActivityGenericTableDialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advanceWrapper, @NonNull ImageView advancebutton,
      @NonNull RelativeLayout dialItems, @NonNull ImageView homebutton,
      @NonNull RelativeLayout homebuttonWrapper, @NonNull RelativeLayout progDialView,
      @NonNull RelativeLayout progInfoWrapper, @NonNull ImageView progInfobutton,
      @NonNull TextView progSettingDescription,
      @NonNull RelativeLayout progSettingDescriptionWrapper, @NonNull ImageView rotor,
      @NonNull ImageView rotor2, @NonNull ImageView rotor3,
      @NonNull RelativeLayout selectedIconWrapper, @NonNull ImageView selectedSetting,
      @NonNull ImageView selectedSettingBackground, @NonNull ImageView selectedSettingOutline,
      @NonNull RelativeLayout selectedWheelWrapper, @NonNull ImageView wheelBackground,
      @NonNull ImageView wheelBorder, @NonNull ImageView wheelBorderColor) {
    this.rootView = rootView;
    this.advanceWrapper = advanceWrapper;
    this.advancebutton = advancebutton;
    this.dialItems = dialItems;
    this.homebutton = homebutton;
    this.homebuttonWrapper = homebuttonWrapper;
    this.progDialView = progDialView;
    this.progInfoWrapper = progInfoWrapper;
    this.progInfobutton = progInfobutton;
    this.progSettingDescription = progSettingDescription;
    this.progSettingDescriptionWrapper = progSettingDescriptionWrapper;
    this.rotor = rotor;
    this.rotor2 = rotor2;
    this.rotor3 = rotor3;
    this.selectedIconWrapper = selectedIconWrapper;
    this.selectedSetting = selectedSetting;
    this.selectedSettingBackground = selectedSettingBackground;
    this.selectedSettingOutline = selectedSettingOutline;
    this.selectedWheelWrapper = selectedWheelWrapper;
    this.wheelBackground = wheelBackground;
    this.wheelBorder = wheelBorder;
    this.wheelBorderColor = wheelBorderColor;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no parent-dependent layout parameters for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityGenericTableDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ActivityGenericTableDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because inflating straight into the parent would return the
    // parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_generic_table_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree, and either returns a complete binding or throws; it never
   * returns a partial one.
   */
  @NonNull
  public static ActivityGenericTableDialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks past the return to the throw, and id still holds the value set just
    // before that lookup. If homebutton exists but homebutton_wrapper does not, id is
    // R.id.homebutton_wrapper when the break happens, so the exception names that view.
    missingId: {
      id = R.id.advance_wrapper;
      RelativeLayout advanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (advanceWrapper == null) {
        break missingId;
      }

      id = R.id.advancebutton;
      ImageView advancebutton = ViewBindings.findChildViewById(rootView, id);
      if (advancebutton == null) {
        break missingId;
      }

      id = R.id.dial_items;
      RelativeLayout dialItems = ViewBindings.findChildViewById(rootView, id);
      if (dialItems == null) {
        break missingId;
      }

      id = R.id.homebutton;
      ImageView homebutton = ViewBindings.findChildViewById(rootView, id);
      if (homebutton == null) {
        break missingId;
      }

      id = R.id.homebutton_wrapper;
      RelativeLayout homebuttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (homebuttonWrapper == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById covers only the
      // root's descendants. A root that is not a RelativeLayout fails here with a
      // ClassCastException, after the first five lookups have succeeded.
      RelativeLayout progDialView = (RelativeLayout) rootView;

      id = R.id.prog_info_wrapper;
      RelativeLayout progInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (progInfoWrapper == null) {
        break missingId;
      }

      id = R.id.prog_infobutton;
      ImageView progInfobutton = ViewBindings.findChildViewById(rootView, id);
      if (progInfobutton == null) {
        break missingId;
      }

      id = R.id.prog_setting_description;
      TextView progSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (progSettingDescription == null) {
        break missingId;
      }

      id = R.id.prog_setting_description_wrapper;
      RelativeLayout progSettingDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (progSettingDescriptionWrapper == null) {
        break missingId;
      }

      id = R.id.rotor;
      ImageView rotor = ViewBindings.findChildViewById(rootView, id);
      if (rotor == null) {
        break missingId;
      }

      id = R.id.rotor2;
      ImageView rotor2 = ViewBindings.findChildViewById(rootView, id);
      if (rotor2 == null) {
        break missingId;
      }

      id = R.id.rotor3;
      ImageView rotor3 = ViewBindings.findChildViewById(rootView, id);
      if (rotor3 == null) {
        break missingId;
      }

      id = R.id.selected_icon_wrapper;
      RelativeLayout selectedIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconWrapper == null) {
        break missingId;
      }

      id = R.id.selected_setting;
      ImageView selectedSetting = ViewBindings.findChildViewById(rootView, id);
      if (selectedSetting == null) {
        break missingId;
      }

      id = R.id.selected_setting_background;
      ImageView selectedSettingBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedSettingBackground == null) {
        break missingId;
      }

      id = R.id.selected_setting_outline;
      ImageView selectedSettingOutline = ViewBindings.findChildViewById(rootView, id);
      if (selectedSettingOutline == null) {
        break missingId;
      }

      id = R.id.selected_wheel_wrapper;
      RelativeLayout selectedWheelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (selectedWheelWrapper == null) {
        break missingId;
      }

      id = R.id.wheel_background;
      ImageView wheelBackground = ViewBindings.findChildViewById(rootView, id);
      if (wheelBackground == null) {
        break missingId;
      }

      id = R.id.wheel_border;
      ImageView wheelBorder = ViewBindings.findChildViewById(rootView, id);
      if (wheelBorder == null) {
        break missingId;
      }

      id = R.id.wheel_border_color;
      ImageView wheelBorderColor = ViewBindings.findChildViewById(rootView, id);
      if (wheelBorderColor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; casting the root again makes rootView and
      // progDialView the same reference.
      return new ActivityGenericTableDialBinding((RelativeLayout) rootView, advanceWrapper,
          advancebutton, dialItems, homebutton, homebuttonWrapper, progDialView, progInfoWrapper,
          progInfobutton, progSettingDescription, progSettingDescriptionWrapper, rotor, rotor2,
          rotor3, selectedIconWrapper, selectedSetting, selectedSettingBackground,
          selectedSettingOutline, selectedWheelWrapper, wheelBackground, wheelBorder,
          wheelBorderColor);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message identifies
    // the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
