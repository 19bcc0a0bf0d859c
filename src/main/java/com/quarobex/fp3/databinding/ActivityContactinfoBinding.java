/*
 * Gives typed access to the fields of the contact info layout: eleven views looked up by id, plus
 * the root scroll view. inflate, with or without a parent, inflates the layout and hands the root
 * to bind, which callers may also use on a view inflated elsewhere. bind checks the ids one after
 * another and throws at the first missing one, using that id's resource name in the message.
 * Otherwise it returns an instance holding every view in a final field. The layout root has to be
 * an EdgeEffectScrollView, which serves both as getRoot and as contactInfoScrollview.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;
import com.quarobex.fp3.lib.CustomEditText;

public final class ActivityContactinfoBinding implements ViewBinding {
  /**
   * The same object as contactInfoScrollview, since bind passes the one cast root for both.
   */
  @NonNull
  private final EdgeEffectScrollView rootView;

  @NonNull
  public final CustomEditText contactInfoEditAddr1Id;

  @NonNull
  public final CustomEditText contactInfoEditAddr2Id;

  @NonNull
  public final CustomEditText contactInfoEditCityId;

  /**
   * Unlike its neighbours, only this lookup needs a plain TextView; any TextView subclass at that
   * id also satisfies it.
   */
  @NonNull
  public final TextView contactInfoEditContactPrefId;

  @NonNull
  public final CustomEditText contactInfoEditCountryId;

  @NonNull
  public final CustomEditText contactInfoEditEmailId;

  @NonNull
  public final LinearLayout contactInfoEditLinearEdit;

  @NonNull
  public final CustomEditText contactInfoEditNameId;

  @NonNull
  public final CustomEditText contactInfoEditPhoneId;

  @NonNull
  public final CustomEditText contactInfoEditStateId;

  @NonNull
  public final CustomEditText contactInfoEditZipId;

  /**
   * Filled from the root rather than a lookup, so it always equals getRoot().
   */
  @NonNull
  public final EdgeEffectScrollView contactInfoScrollview;

  private ActivityContactinfoBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull CustomEditText contactInfoEditAddr1Id,
      @NonNull CustomEditText contactInfoEditAddr2Id, @NonNull CustomEditText contactInfoEditCityId,
      @NonNull TextView contactInfoEditContactPrefId,
      @NonNull CustomEditText contactInfoEditCountryId,
      @NonNull CustomEditText contactInfoEditEmailId, @NonNull LinearLayout contactInfoEditLinearEdit,
      @NonNull CustomEditText contactInfoEditNameId, @NonNull CustomEditText contactInfoEditPhoneId,
      @NonNull CustomEditText contactInfoEditStateId, @NonNull CustomEditText contactInfoEditZipId,
      @NonNull EdgeEffectScrollView contactInfoScrollview) {
    this.rootView = rootView;
    this.contactInfoEditAddr1Id = contactInfoEditAddr1Id;
    this.contactInfoEditAddr2Id = contactInfoEditAddr2Id;
    this.contactInfoEditCityId = contactInfoEditCityId;
    this.contactInfoEditContactPrefId = contactInfoEditContactPrefId;
    this.contactInfoEditCountryId = contactInfoEditCountryId;
    this.contactInfoEditEmailId = contactInfoEditEmailId;
    this.contactInfoEditLinearEdit = contactInfoEditLinearEdit;
    this.contactInfoEditNameId = contactInfoEditNameId;
    this.contactInfoEditPhoneId = contactInfoEditPhoneId;
    this.contactInfoEditStateId = contactInfoEditStateId;
    this.contactInfoEditZipId = contactInfoEditZipId;
    this.contactInfoScrollview = contactInfoScrollview;
  }

  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root, which bind depends on;
    // attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.activity_contactinfo, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The labelled block lets every failed check share one error path below. Falling out of it
    // means id names the missing view.
    missingId: {
      id = R.id.contact_info_edit_addr1_id;
      // Lookup order sets which id the error reports. For example, if addr1 is found but addr2 and
      // city are both absent, the loop stops at addr2 and reports it.
      CustomEditText contactInfoEditAddr1Id = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditAddr1Id == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_addr2_id;
      CustomEditText contactInfoEditAddr2Id = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditAddr2Id == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_city_id;
      CustomEditText contactInfoEditCityId = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditCityId == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_contact_pref_id;
      TextView contactInfoEditContactPrefId = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditContactPrefId == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_country_id;
      CustomEditText contactInfoEditCountryId = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditCountryId == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_email_id;
      CustomEditText contactInfoEditEmailId = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditEmailId == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_linear_edit;
      LinearLayout contactInfoEditLinearEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditLinearEdit == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_name_id;
      CustomEditText contactInfoEditNameId = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditNameId == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_phone_id;
      CustomEditText contactInfoEditPhoneId = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditPhoneId == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_state_id;
      CustomEditText contactInfoEditStateId = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditStateId == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_zip_id;
      CustomEditText contactInfoEditZipId = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditZipId == null) {
        break missingId;
      }

      // Casting the root here fails with ClassCastException if the layout's top view is not an
      // EdgeEffectScrollView, before any instance is built.
      EdgeEffectScrollView contactInfoScrollview = (EdgeEffectScrollView) rootView;

      return new ActivityContactinfoBinding((EdgeEffectScrollView) rootView,
          contactInfoEditAddr1Id, contactInfoEditAddr2Id, contactInfoEditCityId,
          contactInfoEditContactPrefId, contactInfoEditCountryId, contactInfoEditEmailId,
          contactInfoEditLinearEdit, contactInfoEditNameId, contactInfoEditPhoneId,
          contactInfoEditStateId, contactInfoEditZipId, contactInfoScrollview);
    }
    // Reached only by a break, when id is the lookup that returned null. The resource name makes
    // the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
