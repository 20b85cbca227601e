/*
 * Holds typed references to the views of the activity_edit_profile2 layout so that callers can
 * reach them without repeated lookups. There are two ways in: inflate creates the tree and hands
 * its root to bind, or a caller passes an already inflated root to bind directly. bind looks up
 * seventeen child views by ID in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. The first ID that finds no view stops the lookups
 * and ends in a NullPointerException naming that ID. Every reference is final, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfile2Binding implements ViewBinding {
  /**
   * The root of the bound tree is private and reached only through getRoot, which returns it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AutoCompleteTextView chooseLanguage;

  @NonNull
  public final CircleImageView imageView12;

  @NonNull
  public final ProgressBar progressBar;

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
  public final Button saveBtn;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar7;

  @NonNull
  public final LinearLayout userClassContainer;

  @NonNull
  public final LinearLayout userDistrictContainer;

  @NonNull
  public final LinearLayout userEmailContainer;

  @NonNull
  public final LinearLayout userNameContainer;

  @NonNull
  public final LinearLayout userStateContainer;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every child argument is non-null; the constructor only stores them.
   */
  private ActivityEditProfile2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull AutoCompleteTextView chooseLanguage,
      @NonNull CircleImageView imageView12, @NonNull ProgressBar progressBar,
      @NonNull EditText regUserClass, @NonNull EditText regUserDistrict,
      @NonNull EditText regUserEmail, @NonNull EditText regUserName, @NonNull EditText regUserState,
      @NonNull Button saveBtn, @NonNull TextView titleTextView, @NonNull Toolbar toolbar7,
      @NonNull LinearLayout userClassContainer, @NonNull LinearLayout userDistrictContainer,
      @NonNull LinearLayout userEmailContainer, @NonNull LinearLayout userNameContainer,
      @NonNull LinearLayout userStateContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chooseLanguage = chooseLanguage;
    this.imageView12 = imageView12;
    this.progressBar = progressBar;
    this.regUserClass = regUserClass;
    this.regUserDistrict = regUserDistrict;
    this.regUserEmail = regUserEmail;
    this.regUserName = regUserName;
    this.regUserState = regUserState;
    this.saveBtn = saveBtn;
    this.titleTextView = titleTextView;
    this.toolbar7 = toolbar7;
    this.userClassContainer = userClassContainer;
    this.userDistrictContainer = userDistrictContainer;
    this.userEmailContainer = userEmailContainer;
    this.userNameContainer = userNameContainer;
    this.userStateContainer = userStateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to attach, so a given
    // parent only supplies layout params here. The explicit addView below does the attaching, and
    // bind runs on the same root in both cases. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfile2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Success returns from inside the labeled block, so the code after the block runs only after a
    // break.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.choose_language;
      AutoCompleteTextView chooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguage == null) {
        break missingId;
      }

      id = R.id.imageView12;
      CircleImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar7;
      Toolbar toolbar7 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar7 == null) {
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

      id = R.id.user_email_container;
      LinearLayout userEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (userEmailContainer == null) {
        break missingId;
      }

      id = R.id.user_name_container;
      LinearLayout userNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNameContainer == null) {
        break missingId;
      }

      id = R.id.user_state_container;
      LinearLayout userStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (userStateContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all the lookups have succeeded.
      return new ActivityEditProfile2Binding((ConstraintLayout) rootView, backButton,
          chooseLanguage, imageView12, progressBar, regUserClass, regUserDistrict, regUserEmail,
          regUserName, regUserState, saveBtn, titleTextView, toolbar7, userClassContainer,
          userDistrictContainer, userEmailContainer, userNameContainer, userStateContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
