/*
 * Holds typed references to the views of the activity_contact_us layout: inflate builds the view
 * tree and passes it to bind, which finds five views below the root by id and returns a binding,
 * or throws naming the first id it could not find. The fields are final and set once, so a binding
 * always refers to the views of the one tree it was built from.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final EditText regProblem;

  @NonNull
  public final Button saveBtn;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull ProgressBar progressBar, @NonNull EditText regEmail, @NonNull EditText regProblem,
      @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.regEmail = regEmail;
    this.regProblem = regProblem;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the layout's own top view;
    // parent only supplies layout params, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still holds the view that was
      // absent; the first missing view in this order is the one reported.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.reg_problem;
      EditText regProblem = ViewBindings.findChildViewById(rootView, id);
      if (regProblem == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast comes only after all five views are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityContactUsBinding((LinearLayout) rootView, backButton, progressBar,
          regEmail, regProblem, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
