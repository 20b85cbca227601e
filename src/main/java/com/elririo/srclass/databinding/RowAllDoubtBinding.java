/*
 * Binds the row_all_doubt layout, a ConstraintLayout holding three ImageViews and three TextViews,
 * to public final fields. The inflate overloads produce the layout and hand it to bind. bind looks
 * up all six views by ID in order and builds the binding only when none is missing; the first
 * missing one makes bind throw NullPointerException with that ID's resource name.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class RowAllDoubtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView deletedTv;

  @NonNull
  public final TextView doubtDescription;

  @NonNull
  public final ImageView doubtImage;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView userName;

  /**
   * Private so instances come only from bind, which supplies non-null views for every parameter.
   */
  private RowAllDoubtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView comment,
      @NonNull TextView deletedTv, @NonNull TextView doubtDescription,
      @NonNull ImageView doubtImage, @NonNull ImageView imageView8, @NonNull TextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.deletedTv = deletedTv;
    this.doubtDescription = doubtDescription;
    this.doubtImage = doubtImage;
    this.imageView8 = imageView8;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static RowAllDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAllDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout parameters from it; adding to parent
    // happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_all_doubt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAllDoubtBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the return and jump to the error, and id is updated
    // before each lookup; so if doubt_image is missing, id is left at R.id.doubt_image after
    // comment, deleted_tv and doubt_description succeed.
    missingId: {
      id = R.id.comment;
      ImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.deleted_tv;
      TextView deletedTv = ViewBindings.findChildViewById(rootView, id);
      if (deletedTv == null) {
        break missingId;
      }

      id = R.id.doubt_description;
      TextView doubtDescription = ViewBindings.findChildViewById(rootView, id);
      if (doubtDescription == null) {
        break missingId;
      }

      id = R.id.doubt_image;
      ImageView doubtImage = ViewBindings.findChildViewById(rootView, id);
      if (doubtImage == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RowAllDoubtBinding((ConstraintLayout) rootView, comment, deletedTv,
          doubtDescription, doubtImage, imageView8, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
