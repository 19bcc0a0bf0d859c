/*
 * Connects the register screen's layout to typed view fields. Either inflate overload loads the
 * layout and passes its root to bind, which finds eight child views by id and builds the binding
 * only when all of them are found; getRoot then gives the LinearLayout to show. A missing child
 * ends the lookup and raises a NullPointerException naming its id, so a partly filled binding is
 * never returned.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText registerCompany;

  @NonNull
  public final EditText registerContactName;

  @NonNull
  public final EditText registerEmail;

  @NonNull
  public final EditText registerPhone;

  @NonNull
  public final Button registerSignUpButton;

  /**
   * Private, so bindings come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emailLoginForm, @NonNull ScrollView loginForm,
      @NonNull ProgressBar loginProgress, @NonNull EditText registerCompany,
      @NonNull EditText registerContactName, @NonNull EditText registerEmail,
      @NonNull EditText registerPhone, @NonNull Button registerSignUpButton) {
    this.rootView = rootView;
    this.emailLoginForm = emailLoginForm;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.registerCompany = registerCompany;
    this.registerContactName = registerContactName;
    this.registerEmail = registerEmail;
    this.registerPhone = registerPhone;
    this.registerSignUpButton = registerSignUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; the caller places getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater even when attaching is asked for, so the parent only shapes the
    // root's layout params and the addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first one that is absent, so later ones
   * are never looked at.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    // The block is left either by the return at its end or by a break, and only a break reaches
    // the throw.
    missingId: {
      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.register_company;
      EditText registerCompany = ViewBindings.findChildViewById(rootView, id);
      if (registerCompany == null) {
        break missingId;
      }

      id = R.id.register_contact_name;
      EditText registerContactName = ViewBindings.findChildViewById(rootView, id);
      if (registerContactName == null) {
        break missingId;
      }

      id = R.id.register_email;
      EditText registerEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_phone;
      EditText registerPhone = ViewBindings.findChildViewById(rootView, id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_sign_up_button;
      Button registerSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (registerSignUpButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException even after every lookup succeeded.
      return new ActivityRegisterBinding((LinearLayout) rootView, emailLoginForm, loginForm,
          loginProgress, registerCompany, registerContactName, registerEmail, registerPhone,
          registerSignUpButton);
    }
    // For example, if register_email is absent, id still holds R.id.register_email, and the
    // message ends with that id's resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
