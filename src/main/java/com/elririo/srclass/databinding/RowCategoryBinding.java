/*
 * Provides typed fields for the four required child views of the row_category layout: two images
 * and two texts inside a LinearLayout root. inflate creates the view tree and calls bind. bind
 * searches below the root for each id in turn, and either returns a fully populated instance or
 * throws naming the absent view, so no field is null after construction.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class RowCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView noOfStudymaterial;

  @NonNull
  public final TextView subcatTitle;

  private RowCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull TextView noOfStudymaterial,
      @NonNull TextView subcatTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.noOfStudymaterial = noOfStudymaterial;
    this.subcatTitle = subcatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be
    // reported.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Lookups go imageView2, imageView3, no_of_studymaterial, subcat_title. If the first two
      // exist but this one does not, the message ends in id/no_of_studymaterial and subcat_title
      // is never searched.
      id = R.id.no_of_studymaterial;
      TextView noOfStudymaterial = ViewBindings.findChildViewById(rootView, id);
      if (noOfStudymaterial == null) {
        break missingId;
      }

      id = R.id.subcat_title;
      TextView subcatTitle = ViewBindings.findChildViewById(rootView, id);
      if (subcatTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type raises
      // ClassCastException here.
      return new RowCategoryBinding((LinearLayout) rootView, imageView2, imageView3,
          noOfStudymaterial, subcatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
