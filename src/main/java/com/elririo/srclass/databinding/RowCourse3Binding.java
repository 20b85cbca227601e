/*
 * Gives typed access to the row_course3 layout: a CardView root holding a course image, a title
 * and a start-learning button. Unlike row_course1 and row_course2, it has no amount texts and only
 * one button. inflate creates the card, and bind resolves the three children, throwing if any is
 * missing.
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

public final class RowCourse3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final Button startLearningButton;

  private RowCourse3Binding(@NonNull CardView rootView, @NonNull ImageView courseImage,
      @NonNull TextView courseTitle, @NonNull Button startLearningButton) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.startLearningButton = startLearningButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCourse3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCourse3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_course3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCourse3Binding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in the order course_image, course_title, startLearningButton. The first
    // null stops the search and leaves id at that view's id.
    missingId: {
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

      id = R.id.startLearningButton;
      Button startLearningButton = ViewBindings.findChildViewById(rootView, id);
      if (startLearningButton == null) {
        break missingId;
      }

      // Reached only when all three children are found; the root cast may still throw
      // ClassCastException if the layout root is not a CardView.
      return new RowCourse3Binding((CardView) rootView, courseImage, courseTitle,
          startLearningButton);
    }
    // For instance, a missing button gives a message ending in id/startLearningButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
