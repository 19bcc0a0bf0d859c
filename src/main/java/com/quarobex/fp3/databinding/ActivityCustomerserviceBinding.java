/*
 * Holds typed references to every view of the customer-service layout so callers reach them
 * without repeated id lookups. The two inflate methods build the layout from
 * R.layout.activity_customerservice and hand its root to bind. bind looks up each required child
 * by id in a fixed order and, when all are present, passes them to the private constructor. The
 * first absent view stops binding at once with a NullPointerException naming that id. Every field
 * is final and set once, and the root is the scroll view that the layout inflates to.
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
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

/**
 * Instances come only from bind, because the constructor is private; getRoot returns the same
 * scroll view that csrScrollview holds.
 */
public final class ActivityCustomerserviceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; bind
   * always fills it with the very view it was given.
   */
  @NonNull
  private final EdgeEffectScrollView rootView;

  /**
   * The TextView and ImageView fields are references to live views in the layout, so changing text
   * or images through them changes the screen directly.
   */
  @NonNull
  public final TextView csrCallTextId;

  @NonNull
  public final TextView csrContactInfoTextId;

  @NonNull
  public final TextView csrDownlaodTextId;

  @NonNull
  public final TextView csrEmailTextId;

  @NonNull
  public final ImageView csrFirmwareIcon;

  /**
   * Holds a nested binding for the included icon layout rather than the view itself; bind builds
   * it from the view found under R.id.csr_icon_call.
   */
  @NonNull
  public final IconCallBinding csrIconCall;

  @NonNull
  public final ImageView csrIconContactInfoId;

  @NonNull
  public final ImageView csrIconDownlaod;

  @NonNull
  public final ImageView csrIconEmail;

  /**
   * Like csrIconCall, this is a nested binding; bind builds it from the view found under
   * R.id.csr_icon_faq.
   */
  @NonNull
  public final IcFaqBinding csrIconFaq;

  @NonNull
  public final ImageView csrIconLivestream;

  @NonNull
  public final ImageView csrIconUpload;

  @NonNull
  public final ImageView csrIconUploadEcuContent;

  /**
   * Each csrLayout id must resolve to a RelativeLayout; a view of another type makes the typed
   * assignment inside bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final RelativeLayout csrLayoutCall;

  @NonNull
  public final RelativeLayout csrLayoutContactInfoId;

  @NonNull
  public final RelativeLayout csrLayoutDownlaod;

  @NonNull
  public final RelativeLayout csrLayoutEmail;

  @NonNull
  public final RelativeLayout csrLayoutFaq;

  @NonNull
  public final RelativeLayout csrLayoutFirmware;

  @NonNull
  public final RelativeLayout csrLayoutLivestream;

  @NonNull
  public final RelativeLayout csrLayoutUpload;

  @NonNull
  public final RelativeLayout csrLayoutUploadEcuContent;

  @NonNull
  public final LinearLayout csrLinear;

  @NonNull
  public final TextView csrLivestreamTextId;

  /**
   * Always the same object as rootView, because bind casts the root instead of searching for it.
   * The child lookup never matches the root view itself.
   */
  @NonNull
  public final EdgeEffectScrollView csrScrollview;

  @NonNull
  public final TextView csrTitleCallId;

  @NonNull
  public final TextView csrTitleContactInfoId;

  @NonNull
  public final TextView csrTitleDownlaod;

  @NonNull
  public final TextView csrTitleEmail;

  @NonNull
  public final TextView csrTitleLivestream;

  @NonNull
  public final TextView csrTitleUpload;

  @NonNull
  public final TextView csrTitleUploadEcuContent;

  @NonNull
  public final TextView csrUploadEcuContentTextId;

  @NonNull
  public final TextView csrUploadTextId;

  @NonNull
  public final TextView faqDescTv;

  @NonNull
  public final TextView faqTitleTv;

  @NonNull
  public final TextView firmwareDescrTv;

  @NonNull
  public final TextView firmwareTitleTv;

  /**
   * The video row views carry no csr prefix but are required like the rest; bind checks them last
   * because the lookups run in alphabetical field order.
   */
  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final TextView tvVideoDescr;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Only stores its arguments and does no checking of its own, so a caller holding an instance can
   * rely on every reference being non-null.
   */
  private ActivityCustomerserviceBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull TextView csrCallTextId, @NonNull TextView csrContactInfoTextId,
      @NonNull TextView csrDownlaodTextId, @NonNull TextView csrEmailTextId,
      @NonNull ImageView csrFirmwareIcon, @NonNull IconCallBinding csrIconCall,
      @NonNull ImageView csrIconContactInfoId, @NonNull ImageView csrIconDownlaod,
      @NonNull ImageView csrIconEmail, @NonNull IcFaqBinding csrIconFaq,
      @NonNull ImageView csrIconLivestream, @NonNull ImageView csrIconUpload,
      @NonNull ImageView csrIconUploadEcuContent, @NonNull RelativeLayout csrLayoutCall,
      @NonNull RelativeLayout csrLayoutContactInfoId, @NonNull RelativeLayout csrLayoutDownlaod,
      @NonNull RelativeLayout csrLayoutEmail, @NonNull RelativeLayout csrLayoutFaq,
      @NonNull RelativeLayout csrLayoutFirmware, @NonNull RelativeLayout csrLayoutLivestream,
      @NonNull RelativeLayout csrLayoutUpload, @NonNull RelativeLayout csrLayoutUploadEcuContent,
      @NonNull LinearLayout csrLinear, @NonNull TextView csrLivestreamTextId,
      @NonNull EdgeEffectScrollView csrScrollview, @NonNull TextView csrTitleCallId,
      @NonNull TextView csrTitleContactInfoId, @NonNull TextView csrTitleDownlaod,
      @NonNull TextView csrTitleEmail, @NonNull TextView csrTitleLivestream,
      @NonNull TextView csrTitleUpload, @NonNull TextView csrTitleUploadEcuContent,
      @NonNull TextView csrUploadEcuContentTextId, @NonNull TextView csrUploadTextId,
      @NonNull TextView faqDescTv, @NonNull TextView faqTitleTv, @NonNull TextView firmwareDescrTv,
      @NonNull TextView firmwareTitleTv, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout layoutVideo, @NonNull TextView tvVideoDescr,
      @NonNull TextView tvVideoTitle) {
    // Many neighbouring parameters share a type, so the call in bind must pass arguments in
    // exactly this order; a swapped pair would still compile but bind the wrong views.
    this.rootView = rootView;
    this.csrCallTextId = csrCallTextId;
    this.csrContactInfoTextId = csrContactInfoTextId;
    this.csrDownlaodTextId = csrDownlaodTextId;
    this.csrEmailTextId = csrEmailTextId;
    this.csrFirmwareIcon = csrFirmwareIcon;
    this.csrIconCall = csrIconCall;
    this.csrIconContactInfoId = csrIconContactInfoId;
    this.csrIconDownlaod = csrIconDownlaod;
    this.csrIconEmail = csrIconEmail;
    this.csrIconFaq = csrIconFaq;
    this.csrIconLivestream = csrIconLivestream;
    this.csrIconUpload = csrIconUpload;
    this.csrIconUploadEcuContent = csrIconUploadEcuContent;
    this.csrLayoutCall = csrLayoutCall;
    this.csrLayoutContactInfoId = csrLayoutContactInfoId;
    this.csrLayoutDownlaod = csrLayoutDownlaod;
    this.csrLayoutEmail = csrLayoutEmail;
    this.csrLayoutFaq = csrLayoutFaq;
    this.csrLayoutFirmware = csrLayoutFirmware;
    this.csrLayoutLivestream = csrLayoutLivestream;
    this.csrLayoutUpload = csrLayoutUpload;
    this.csrLayoutUploadEcuContent = csrLayoutUploadEcuContent;
    this.csrLinear = csrLinear;
    this.csrLivestreamTextId = csrLivestreamTextId;
    this.csrScrollview = csrScrollview;
    this.csrTitleCallId = csrTitleCallId;
    this.csrTitleContactInfoId = csrTitleContactInfoId;
    this.csrTitleDownlaod = csrTitleDownlaod;
    this.csrTitleEmail = csrTitleEmail;
    this.csrTitleLivestream = csrTitleLivestream;
    this.csrTitleUpload = csrTitleUpload;
    this.csrTitleUploadEcuContent = csrTitleUploadEcuContent;
    this.csrUploadEcuContentTextId = csrUploadEcuContentTextId;
    this.csrUploadTextId = csrUploadTextId;
    this.faqDescTv = faqDescTv;
    this.faqTitleTv = faqTitleTv;
    this.firmwareDescrTv = firmwareDescrTv;
    this.firmwareTitleTv = firmwareTitleTv;
    this.ivVideo = ivVideo;
    this.layoutVideo = layoutVideo;
    this.tvVideoDescr = tvVideoDescr;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * The return type is the scroll view rather than plain View, which Java's covariant returns
   * allow for the interface method.
   */
  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. Without a parent the inflater cannot build layout params for the root, so
   * the root's own layout width and height attributes take effect only once something adds it to a
   * container.
   */
  @NonNull
  public static ActivityCustomerserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout root
    // rather than the parent; a non-null parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_customerservice, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a required view is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Checks the views in field order, which is alphabetical by name, and stops at the first one
   * absent; no view past that point is looked up.
   */
  @NonNull
  public static ActivityCustomerserviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed check jump past the return with break, landing on the
    // error path below with id still holding the view that was missing. The block can only be left
    // by that break or by its final return.
    missingId: {
      id = R.id.csr_call_text_id;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when no view carries the id; the result is cast to the declared type at the
      // assignment.
      TextView csrCallTextId = ViewBindings.findChildViewById(rootView, id);
      if (csrCallTextId == null) {
        break missingId;
      }

      id = R.id.csr_contact_info_text_id;
      TextView csrContactInfoTextId = ViewBindings.findChildViewById(rootView, id);
      if (csrContactInfoTextId == null) {
        break missingId;
      }

      id = R.id.csr_downlaod_text_id;
      TextView csrDownlaodTextId = ViewBindings.findChildViewById(rootView, id);
      if (csrDownlaodTextId == null) {
        break missingId;
      }

      id = R.id.csr_email_text_id;
      TextView csrEmailTextId = ViewBindings.findChildViewById(rootView, id);
      if (csrEmailTextId == null) {
        break missingId;
      }

      id = R.id.csr_firmware_icon;
      ImageView csrFirmwareIcon = ViewBindings.findChildViewById(rootView, id);
      if (csrFirmwareIcon == null) {
        break missingId;
      }

      id = R.id.csr_icon_call;
      // Looked up as a plain View because only the nested binding needs it; once found,
      // IconCallBinding.bind wraps it before the next lookup starts.
      View csrIconCall = ViewBindings.findChildViewById(rootView, id);
      if (csrIconCall == null) {
        break missingId;
      }
      IconCallBinding binding_csrIconCall = IconCallBinding.bind(csrIconCall);

      id = R.id.csr_icon_contact_info_id;
      ImageView csrIconContactInfoId = ViewBindings.findChildViewById(rootView, id);
      if (csrIconContactInfoId == null) {
        break missingId;
      }

      id = R.id.csr_icon_downlaod;
      ImageView csrIconDownlaod = ViewBindings.findChildViewById(rootView, id);
      if (csrIconDownlaod == null) {
        break missingId;
      }

      id = R.id.csr_icon_email;
      ImageView csrIconEmail = ViewBindings.findChildViewById(rootView, id);
      if (csrIconEmail == null) {
        break missingId;
      }

      id = R.id.csr_icon_faq;
      View csrIconFaq = ViewBindings.findChildViewById(rootView, id);
      if (csrIconFaq == null) {
        break missingId;
      }
      // Same pattern as the call icon: the found view is wrapped at once, and only the wrapper
      // reaches the constructor.
      IcFaqBinding binding_csrIconFaq = IcFaqBinding.bind(csrIconFaq);

      id = R.id.csr_icon_livestream;
      ImageView csrIconLivestream = ViewBindings.findChildViewById(rootView, id);
      if (csrIconLivestream == null) {
        break missingId;
      }

      id = R.id.csr_icon_upload;
      ImageView csrIconUpload = ViewBindings.findChildViewById(rootView, id);
      if (csrIconUpload == null) {
        break missingId;
      }

      id = R.id.csr_icon_upload_ecu_content;
      ImageView csrIconUploadEcuContent = ViewBindings.findChildViewById(rootView, id);
      if (csrIconUploadEcuContent == null) {
        break missingId;
      }

      id = R.id.csr_layout_call;
      RelativeLayout csrLayoutCall = ViewBindings.findChildViewById(rootView, id);
      if (csrLayoutCall == null) {
        break missingId;
      }

      id = R.id.csr_layout_contact_info_id;
      RelativeLayout csrLayoutContactInfoId = ViewBindings.findChildViewById(rootView, id);
      if (csrLayoutContactInfoId == null) {
        break missingId;
      }

      id = R.id.csr_layout_downlaod;
      RelativeLayout csrLayoutDownlaod = ViewBindings.findChildViewById(rootView, id);
      if (csrLayoutDownlaod == null) {
        break missingId;
      }

      id = R.id.csr_layout_email;
      RelativeLayout csrLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (csrLayoutEmail == null) {
        break missingId;
      }

      id = R.id.csr_layout_faq;
      RelativeLayout csrLayoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (csrLayoutFaq == null) {
        break missingId;
      }

      id = R.id.csr_layout_firmware;
      RelativeLayout csrLayoutFirmware = ViewBindings.findChildViewById(rootView, id);
      if (csrLayoutFirmware == null) {
        break missingId;
      }

      id = R.id.csr_layout_livestream;
      RelativeLayout csrLayoutLivestream = ViewBindings.findChildViewById(rootView, id);
      if (csrLayoutLivestream == null) {
        break missingId;
      }

      id = R.id.csr_layout_upload;
      RelativeLayout csrLayoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (csrLayoutUpload == null) {
        break missingId;
      }

      id = R.id.csr_layout_upload_ecu_content;
      RelativeLayout csrLayoutUploadEcuContent = ViewBindings.findChildViewById(rootView, id);
      if (csrLayoutUploadEcuContent == null) {
        break missingId;
      }

      id = R.id.csr_linear;
      LinearLayout csrLinear = ViewBindings.findChildViewById(rootView, id);
      if (csrLinear == null) {
        break missingId;
      }

      id = R.id.csr_livestream_text_id;
      TextView csrLivestreamTextId = ViewBindings.findChildViewById(rootView, id);
      if (csrLivestreamTextId == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child search skips the root. A root of
      // any other type throws ClassCastException here, but only after every earlier lookup has
      // succeeded.
      EdgeEffectScrollView csrScrollview = (EdgeEffectScrollView) rootView;

      id = R.id.csr_title_call_id;
      TextView csrTitleCallId = ViewBindings.findChildViewById(rootView, id);
      if (csrTitleCallId == null) {
        break missingId;
      }

      id = R.id.csr_title_contact_info_id;
      TextView csrTitleContactInfoId = ViewBindings.findChildViewById(rootView, id);
      if (csrTitleContactInfoId == null) {
        break missingId;
      }

      id = R.id.csr_title_downlaod;
      TextView csrTitleDownlaod = ViewBindings.findChildViewById(rootView, id);
      if (csrTitleDownlaod == null) {
        break missingId;
      }

      id = R.id.csr_title_email;
      TextView csrTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (csrTitleEmail == null) {
        break missingId;
      }

      id = R.id.csr_title_livestream;
      TextView csrTitleLivestream = ViewBindings.findChildViewById(rootView, id);
      if (csrTitleLivestream == null) {
        break missingId;
      }

      id = R.id.csr_title_upload;
      TextView csrTitleUpload = ViewBindings.findChildViewById(rootView, id);
      if (csrTitleUpload == null) {
        break missingId;
      }

      id = R.id.csr_title_upload_ecu_content;
      TextView csrTitleUploadEcuContent = ViewBindings.findChildViewById(rootView, id);
      if (csrTitleUploadEcuContent == null) {
        break missingId;
      }

      id = R.id.csr_upload_ecu_content_text_id;
      TextView csrUploadEcuContentTextId = ViewBindings.findChildViewById(rootView, id);
      if (csrUploadEcuContentTextId == null) {
        break missingId;
      }

      id = R.id.csr_upload_text_id;
      TextView csrUploadTextId = ViewBindings.findChildViewById(rootView, id);
      if (csrUploadTextId == null) {
        break missingId;
      }

      id = R.id.faq_desc_tv;
      TextView faqDescTv = ViewBindings.findChildViewById(rootView, id);
      if (faqDescTv == null) {
        break missingId;
      }

      id = R.id.faq_title_tv;
      TextView faqTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (faqTitleTv == null) {
        break missingId;
      }

      id = R.id.firmware_descr_tv;
      TextView firmwareDescrTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDescrTv == null) {
        break missingId;
      }

      id = R.id.firmware_title_tv;
      TextView firmwareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_descr;
      TextView tvVideoDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescr == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is cast again for the constructor; it is the same object as csrScrollview, so
      // rootView and csrScrollview always refer to one view.
      return new ActivityCustomerserviceBinding((EdgeEffectScrollView) rootView,
          csrCallTextId, csrContactInfoTextId, csrDownlaodTextId, csrEmailTextId, csrFirmwareIcon,
          binding_csrIconCall, csrIconContactInfoId, csrIconDownlaod, csrIconEmail, binding_csrIconFaq,
          csrIconLivestream, csrIconUpload, csrIconUploadEcuContent, csrLayoutCall,
          csrLayoutContactInfoId, csrLayoutDownlaod, csrLayoutEmail, csrLayoutFaq, csrLayoutFirmware,
          csrLayoutLivestream, csrLayoutUpload, csrLayoutUploadEcuContent, csrLinear,
          csrLivestreamTextId, csrScrollview, csrTitleCallId, csrTitleContactInfoId,
          csrTitleDownlaod, csrTitleEmail, csrTitleLivestream, csrTitleUpload,
          csrTitleUploadEcuContent, csrUploadEcuContentTextId, csrUploadTextId, faqDescTv, faqTitleTv,
          firmwareDescrTv, firmwareTitleTv, ivVideo, layoutVideo, tvVideoDescr, tvVideoTitle);
    }
    // Reached only through a break, so id holds the last id assigned, which is the one whose
    // lookup returned null. getResourceName gives the full package:type/entry form, so a missing
    // email text view is reported with a name ending in id/csr_email_text_id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; binding ends here and no partly filled
    // instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
