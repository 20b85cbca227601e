/*
 * Binds the activity_login2 layout, whose ConstraintLayout root holds thirteen named children: two
 * Buttons, three EditTexts (regEmail, regPassword, regPhone), three LinearLayout containers, three
 * TextViews, an ImageView and a ProgressBar. bind resolves every child by id, in the order the
 * fields are declared, and stops at the first one it cannot find. Only after all are found does it
 * build the binding through the private constructor. Both inflate methods end in that same bind
 * call, so a layout lacking any of these ids fails when it is inflated rather than later, when a
 * field is used.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttongetotp;

  @NonNull
  public final TextView createAnAccount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final EditText regPassword;

  @NonNull
  public final EditText regPhone;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout userEmailContainer;

  @NonNull
  public final LinearLayout userPasswordContainer;

  @NonNull
  public final LinearLayout userPhoneContainer;

  /**
   * Private so that instances come only from bind, which has already found every argument under
   * its id; the fields are therefore never null after construction.
   */
  private ActivityLogin2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttongetotp,
      @NonNull TextView createAnAccount,
      @NonNull ImageView imageView,
      @NonNull Button loginButton,
      @NonNull ProgressBar progressBar,
      @NonNull EditText regEmail,
      @NonNull EditText regPassword,
      @NonNull EditText regPhone,
      @NonNull TextView textView,
      @NonNull TextView textView2,
      @NonNull LinearLayout userEmailContainer,
      @NonNull LinearLayout userPasswordContainer,
      @NonNull LinearLayout userPhoneContainer) {
    this.rootView = rootView;
    this.buttongetotp = buttongetotp;
    this.createAnAccount = createAnAccount;
    this.imageView = imageView;
    this.loginButton = loginButton;
    this.progressBar = progressBar;
    this.regEmail = regEmail;
    this.regPassword = regPassword;
    this.regPhone = regPhone;
    this.textView = textView;
    this.textView2 = textView2;
    this.userEmailContainer = userEmailContainer;
    this.userPasswordContainer = userPasswordContainer;
    this.userPhoneContainer = userPhoneContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params for the root without adding it;
    // adding happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below writes its id before searching, so a break at any step leaves id naming
    // exactly the view that was missing.
    missingId: {
      id = R.id.buttongetotp;
      Button buttongetotp = ViewBindings.findChildViewById(rootView, id);
      if (buttongetotp == null) {
        break missingId;
      }

      // The lookup matches the layout id create_an_account, not the camelCase field name, so
      // renaming the id in the layout means changing it here too.
      id = R.id.create_an_account;
      TextView createAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAnAccount == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reg_email;
      EditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.reg_password;
      EditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.reg_phone;
      EditText regPhone = ViewBindings.findChildViewById(rootView, id);
      if (regPhone == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.user_email_container;
      LinearLayout userEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (userEmailContainer == null) {
        break missingId;
      }

      id = R.id.user_password_container;
      LinearLayout userPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordContainer == null) {
        break missingId;
      }

      id = R.id.user_phone_container;
      LinearLayout userPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several of them share a type
      // (three EditTexts, three LinearLayouts, three TextViews, two Buttons), so swapping two of
      // the same type would still compile but would bind the wrong views.
      return new ActivityLogin2Binding((ConstraintLayout) rootView, buttongetotp, createAnAccount, imageView, loginButton, progressBar, regEmail, regPassword, regPhone, textView, textView2, userEmailContainer, userPasswordContainer, userPhoneContainer);
    }
    // If, for example, reg_phone is absent, id still holds R.id.reg_phone here, and the checks for
    // textView through user_phone_container never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
