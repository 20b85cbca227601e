/*
 * Gives typed access to the views of the popup_submit_test layout. Either inflate overload
 * inflates it and calls bind, and bind can also wrap a root the caller already has. bind resolves
 * seven required descendants in a fixed order and passes them with the root to the private
 * constructor. getRoot returns that root, and a missing view stops bind with a
 * NullPointerException naming that view's ID.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class PopupSubmitTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attemptedQuestion;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final TextView reviewQuestion;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView unattemptedQuestion;

  @NonNull
  public final Button yesBtn;

  private PopupSubmitTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attemptedQuestion, @NonNull LinearLayout linearLayout,
      @NonNull Button noBtn, @NonNull TextView reviewQuestion, @NonNull TextView textView2,
      @NonNull TextView unattemptedQuestion, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.attemptedQuestion = attemptedQuestion;
    this.linearLayout = linearLayout;
    this.noBtn = noBtn;
    this.reviewQuestion = reviewQuestion;
    this.textView2 = textView2;
    this.unattemptedQuestion = unattemptedQuestion;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
   * parameters from a parent.
   */
  @NonNull
  public static PopupSubmitTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSubmitTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_submit_test, parent, false);
    // Attaching is done here rather than by the inflater, so the root is added only once; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSubmitTestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first one that returns null breaks out with id
    // holding its ID; with textView2 and yes_btn both missing, for instance, the error names
    // textView2 because it is checked first.
    missingId: {
      id = R.id.attempted_question;
      TextView attemptedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (attemptedQuestion == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.no_btn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.review_question;
      TextView reviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (reviewQuestion == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.unattempted_question;
      TextView unattemptedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (unattemptedQuestion == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new PopupSubmitTestBinding((ConstraintLayout) rootView, attemptedQuestion,
          linearLayout, noBtn, reviewQuestion, textView2, unattemptedQuestion, yesBtn);
    }
    // getResourceName maps the int in id back to its name for the message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
