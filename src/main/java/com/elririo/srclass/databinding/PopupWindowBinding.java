/*
 * Holds typed references into the popup_window layout: four Button fields, a RecyclerView, a
 * divider View, a LinearLayout and two TextViews under a ConstraintLayout root. Inflating goes
 * through the two inflate overloads into bind, which can also be called on an existing root. bind
 * looks the nine views up in a fixed order and returns a binding only if all are present.
 * Otherwise it reports the first absent ID through a NullPointerException, so callers never get a
 * binding with null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attemptedQuesCount;

  @NonNull
  public final Button blankQuesCount;

  @NonNull
  public final View divider2;

  @NonNull
  public final Button notVisitedQuesCount;

  @NonNull
  public final RecyclerView recyclerQuesNo;

  @NonNull
  public final Button reviewQuesCount;

  @NonNull
  public final LinearLayout submitBtn;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private: only bind constructs it, and only after all nine lookups returned views.
   */
  private PopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button attemptedQuesCount, @NonNull Button blankQuesCount, @NonNull View divider2,
      @NonNull Button notVisitedQuesCount, @NonNull RecyclerView recyclerQuesNo,
      @NonNull Button reviewQuesCount, @NonNull LinearLayout submitBtn, @NonNull TextView textView5,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.attemptedQuesCount = attemptedQuesCount;
    this.blankQuesCount = blankQuesCount;
    this.divider2 = divider2;
    this.notVisitedQuesCount = notVisitedQuesCount;
    this.recyclerQuesNo = recyclerQuesNo;
    this.reviewQuesCount = reviewQuesCount;
    this.submitBtn = submitBtn;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and gets no layout parameters from a parent; the
   * caller attaches getRoot() where needed.
   */
  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but does not attach to it; attaching is done
    // below, at most once, and attachToParent set to true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches below rootView, and a null result breaks out with id
    // still set to the ID just tried; for example, if recycler_ques_no is missing, four lookups
    // succeed first and the thrown message names recycler_ques_no.
    missingId: {
      id = R.id.attempted_ques_count;
      Button attemptedQuesCount = ViewBindings.findChildViewById(rootView, id);
      if (attemptedQuesCount == null) {
        break missingId;
      }

      id = R.id.blank_ques_count;
      Button blankQuesCount = ViewBindings.findChildViewById(rootView, id);
      if (blankQuesCount == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.not_visited_ques_count;
      Button notVisitedQuesCount = ViewBindings.findChildViewById(rootView, id);
      if (notVisitedQuesCount == null) {
        break missingId;
      }

      id = R.id.recycler_ques_no;
      RecyclerView recyclerQuesNo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuesNo == null) {
        break missingId;
      }

      id = R.id.review_ques_count;
      Button reviewQuesCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewQuesCount == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException
      // instead of the missing-view exception.
      return new PopupWindowBinding((ConstraintLayout) rootView, attemptedQuesCount, blankQuesCount,
          divider2, notVisitedQuesCount, recyclerQuesNo, reviewQuesCount, submitBtn, textView5,
          textView6);
    }
    // Only a break reaches here; the full resource name is built from id so the message points to
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
