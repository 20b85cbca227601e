/*
 * Gives signup screen code typed, non-null references to the twenty views of the activity_signup
 * layout plus its ConstraintLayout root, so callers never repeat id lookups or null checks. Both
 * inflate overloads end in bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up every required child by id in a fixed order and builds the object only when all lookups
 * succeed. The first absent view aborts with an exception naming its resource. All fields are
 * final and set once by the private constructor, so the references never change after binding.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root view
 * through getRoot.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed as ConstraintLayout because bind casts the root to that
   * class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView chooseLanguage;

  @NonNull
  public final LinearLayout gmailContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout loginBbbtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText regPhone;

  @NonNull
  public final EditText regUserClass;

  @NonNull
  public final EditText regUserDistrict;

  @NonNull
  public final EditText regUserEmail;

  @NonNull
  public final EditText regUserName;

  @NonNull
  public final EditText regUserState;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout userClassContainer;

  @NonNull
  public final LinearLayout userDistrictContainer;

  @NonNull
  public final LinearLayout userNameContainer;

  @NonNull
  public final LinearLayout userPhoneContainer;

  @NonNull
  public final LinearLayout userStateContainer;

  /**
   * Private, so bind is the only path to an instance, and every instance holds views that all
   * passed its null checks.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView chooseLanguage, @NonNull LinearLayout gmailContainer,
      @NonNull ImageView imageView, @NonNull LinearLayout loginBbbtn,
      @NonNull ProgressBar progressBar, @NonNull EditText regPhone,
      @NonNull EditText regUserClass, @NonNull EditText regUserDistrict,
      @NonNull EditText regUserEmail, @NonNull EditText regUserName,
      @NonNull EditText regUserState, @NonNull Button registerButton, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull LinearLayout userClassContainer, @NonNull LinearLayout userDistrictContainer,
      @NonNull LinearLayout userNameContainer, @NonNull LinearLayout userPhoneContainer,
      @NonNull LinearLayout userStateContainer) {
    this.rootView = rootView;
    this.chooseLanguage = chooseLanguage;
    this.gmailContainer = gmailContainer;
    this.imageView = imageView;
    this.loginBbbtn = loginBbbtn;
    this.progressBar = progressBar;
    this.regPhone = regPhone;
    this.regUserClass = regUserClass;
    this.regUserDistrict = regUserDistrict;
    this.regUserEmail = regUserEmail;
    this.regUserName = regUserName;
    this.regUserState = regUserState;
    this.registerButton = registerButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.userClassContainer = userClassContainer;
    this.userDistrictContainer = userDistrictContainer;
    this.userNameContainer = userNameContainer;
    this.userPhoneContainer = userPhoneContainer;
    this.userStateContainer = userStateContainer;
  }

  /**
   * Returns the same root that bind received, already narrowed to ConstraintLayout so callers can
   * use its layout API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params generated from a
   * container.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only so it can build matching layout params, always with attach
   * false, and attaches separately. LayoutInflater returns the parent itself when asked to attach,
   * which would make bind start from the parent instead of this layout's own root.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // Passing true with a null parent makes this call throw NullPointerException, so attachment
    // requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so if bind throws, the parent keeps the unbound
    // view.
    return bind(root);
  }

  /**
   * Needs rootView to be the top-level ConstraintLayout of activity_signup; any other root fails
   * either a lookup or the final cast.
   */
  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single failure exit: each failed check breaks out to the throw below,
    // while full success returns from inside it.
    missingId: {
      // id is set before each lookup so that a break leaves it naming exactly the view that was
      // missing. With choose_language present but gmail_container absent, the break leaves id
      // equal to R.id.gmail_container and the message names that resource.
      id = R.id.choose_language;
      // findChildViewById searches inside rootView and returns null when no view carries the id.
      // The result is cast to the declared type, so a view of another class with this id throws
      // ClassCastException instead of breaking.
      AutoCompleteTextView chooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguage == null) {
        break missingId;
      }

      id = R.id.gmail_container;
      LinearLayout gmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (gmailContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_bbbtn;
      LinearLayout loginBbbtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBbbtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reg_phone;
      EditText regPhone = ViewBindings.findChildViewById(rootView, id);
      if (regPhone == null) {
        break missingId;
      }

      id = R.id.reg_user_class;
      EditText regUserClass = ViewBindings.findChildViewById(rootView, id);
      if (regUserClass == null) {
        break missingId;
      }

      id = R.id.reg_user_district;
      EditText regUserDistrict = ViewBindings.findChildViewById(rootView, id);
      if (regUserDistrict == null) {
        break missingId;
      }

      id = R.id.reg_user_email;
      EditText regUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (regUserEmail == null) {
        break missingId;
      }

      id = R.id.reg_user_name;
      EditText regUserName = ViewBindings.findChildViewById(rootView, id);
      if (regUserName == null) {
        break missingId;
      }

      id = R.id.reg_user_state;
      EditText regUserState = ViewBindings.findChildViewById(rootView, id);
      if (regUserState == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.user_class_container;
      LinearLayout userClassContainer = ViewBindings.findChildViewById(rootView, id);
      if (userClassContainer == null) {
        break missingId;
      }

      id = R.id.user_district_container;
      LinearLayout userDistrictContainer = ViewBindings.findChildViewById(rootView, id);
      if (userDistrictContainer == null) {
        break missingId;
      }

      id = R.id.user_name_container;
      LinearLayout userNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNameContainer == null) {
        break missingId;
      }

      id = R.id.user_phone_container;
      LinearLayout userPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneContainer == null) {
        break missingId;
      }

      // Last check; reaching the return below proves all twenty lookups succeeded.
      id = R.id.user_state_container;
      LinearLayout userStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (userStateContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since a swap between
      // views of the same type would still compile. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivitySignupBinding((ConstraintLayout) rootView, chooseLanguage, gmailContainer,
          imageView, loginBbbtn, progressBar, regPhone, regUserClass, regUserDistrict,
          regUserEmail, regUserName, regUserState, registerButton, textView, textView2, textView3,
          userClassContainer, userDistrictContainer, userNameContainer, userPhoneContainer,
          userStateContainer);
    }
    // Reached only through a break; getResourceName converts the numeric id into its
    // package-qualified name, ending in id/gmail_container in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException and no partial binding is returned, so
    // callers never hold an object with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
