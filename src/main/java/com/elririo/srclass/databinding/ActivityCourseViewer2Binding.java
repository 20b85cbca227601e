/*
 * Holds typed references to the ten views of the activity_course_viewer2 layout under a
 * LinearLayout root: four text views, two images, two buttons and two RecyclerViews. inflate
 * builds the tree and hands it to bind, which finds each view below the root by id and either
 * builds the binding or throws, so a binding never holds a null field. The binding only finds
 * views; it sets no text, listener or adapter.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityCourseViewer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTxtv;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final Button buyBtn;

  /**
   * One of the two RecyclerViews; the binding gives the widget with no adapter or layout manager
   * set.
   */
  @NonNull
  public final RecyclerView contentrecv;

  @NonNull
  public final TextView courseNameTxtv;

  @NonNull
  public final RecyclerView coursedescrecv;

  @NonNull
  public final ImageView courseviewerImg;

  @NonNull
  public final TextView disAmountTxtv;

  @NonNull
  public final TextView validityTxtv;

  @NonNull
  public final Button viewFullContentbtn;

  /**
   * Private, so an instance exists only through bind, which passes the views in the same order as
   * the fields.
   */
  private ActivityCourseViewer2Binding(@NonNull LinearLayout rootView, @NonNull TextView amountTxtv,
      @NonNull ImageView backbtn, @NonNull Button buyBtn, @NonNull RecyclerView contentrecv,
      @NonNull TextView courseNameTxtv, @NonNull RecyclerView coursedescrecv,
      @NonNull ImageView courseviewerImg, @NonNull TextView disAmountTxtv,
      @NonNull TextView validityTxtv, @NonNull Button viewFullContentbtn) {
    this.rootView = rootView;
    this.amountTxtv = amountTxtv;
    this.backbtn = backbtn;
    this.buyBtn = buyBtn;
    this.contentrecv = contentrecv;
    this.courseNameTxtv = courseNameTxtv;
    this.coursedescrecv = coursedescrecv;
    this.courseviewerImg = courseviewerImg;
    this.disAmountTxtv = disAmountTxtv;
    this.validityTxtv = validityTxtv;
    this.viewFullContentbtn = viewFullContentbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseViewer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the view gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseViewer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand, so the method returns a binding of the
    // layout's top view, not of parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_course_viewer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseViewer2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ten lookups follow, each setting id first so that a break leaves id on the view that was
      // not found; if several are absent, the earliest in this sequence is named.
      id = R.id.amountTxtv;
      TextView amountTxtv = ViewBindings.findChildViewById(rootView, id);
      if (amountTxtv == null) {
        break missingId;
      }

      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      Button buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.contentrecv;
      RecyclerView contentrecv = ViewBindings.findChildViewById(rootView, id);
      if (contentrecv == null) {
        break missingId;
      }

      id = R.id.courseNameTxtv;
      TextView courseNameTxtv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTxtv == null) {
        break missingId;
      }

      id = R.id.coursedescrecv;
      RecyclerView coursedescrecv = ViewBindings.findChildViewById(rootView, id);
      if (coursedescrecv == null) {
        break missingId;
      }

      id = R.id.courseviewerImg;
      ImageView courseviewerImg = ViewBindings.findChildViewById(rootView, id);
      if (courseviewerImg == null) {
        break missingId;
      }

      id = R.id.disAmountTxtv;
      TextView disAmountTxtv = ViewBindings.findChildViewById(rootView, id);
      if (disAmountTxtv == null) {
        break missingId;
      }

      id = R.id.validityTxtv;
      TextView validityTxtv = ViewBindings.findChildViewById(rootView, id);
      if (validityTxtv == null) {
        break missingId;
      }

      id = R.id.viewFullContentbtn;
      Button viewFullContentbtn = ViewBindings.findChildViewById(rootView, id);
      if (viewFullContentbtn == null) {
        break missingId;
      }

      // All ten views are present here; the cast then requires the root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new ActivityCourseViewer2Binding((LinearLayout) rootView, amountTxtv, backbtn, buyBtn,
          contentrecv, courseNameTxtv, coursedescrecv, courseviewerImg, disAmountTxtv, validityTxtv,
          viewFullContentbtn);
    }
    // The int id becomes its resource name text for the message, and the failure surfaces as
    // NullPointerException rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
