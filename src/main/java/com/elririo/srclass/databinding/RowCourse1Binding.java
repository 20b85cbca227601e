/*
 * Holds typed references to the six required child views of the row_course1 layout, whose root is
 * a CardView: an image, a title, two amount texts and two buttons. inflate produces the card and
 * passes it to bind. bind checks the six ids one after another, and either constructs an instance
 * with all of them or throws naming the first absent one.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class RowCourse1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buyNowButton;

  @NonNull
  public final TextView courseAmount;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView courseTotalAmount;

  /**
   * Typed as Button, like buyNowButton; a view of another class under this id raises
   * ClassCastException during bind.
   */
  @NonNull
  public final Button viewMoreButton;

  private RowCourse1Binding(@NonNull CardView rootView, @NonNull Button buyNowButton,
      @NonNull TextView courseAmount, @NonNull ImageView courseImage, @NonNull TextView courseTitle,
      @NonNull TextView courseTotalAmount, @NonNull Button viewMoreButton) {
    this.rootView = rootView;
    this.buyNowButton = buyNowButton;
    this.courseAmount = courseAmount;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.courseTotalAmount = courseTotalAmount;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCourse1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCourse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the card as the returned view; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.row_course1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCourse1Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies which view was missing.
    int id;
    missingId: {
      // Lookups run in the order buy_now_button, course_amount, course_image, course_title,
      // course_total_amount, view_more_button, which is also the order of precedence in the error.
      // With both course_image and view_more_button absent, the message names course_image.
      id = R.id.buy_now_button;
      Button buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.course_amount;
      TextView courseAmount = ViewBindings.findChildViewById(rootView, id);
      if (courseAmount == null) {
        break missingId;
      }

      id = R.id.course_image;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.course_total_amount;
      TextView courseTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (courseTotalAmount == null) {
        break missingId;
      }

      id = R.id.view_more_button;
      Button viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      // The CardView cast happens only after all six children are found.
      return new RowCourse1Binding((CardView) rootView, buyNowButton, courseAmount, courseImage,
          courseTitle, courseTotalAmount, viewMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
