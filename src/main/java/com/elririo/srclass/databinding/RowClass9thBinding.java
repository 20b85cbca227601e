/*
 * Gives typed access to three required views of the row_class_9th layout: a CircleImageView, a
 * plain ImageView and a TextView under a LinearLayout root. inflate creates the tree and delegates
 * to bind. bind finds each child by id in a fixed order and stops at the first missing one, so a
 * returned instance always has every field set.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowClass9thBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final TextView textView26;

  private RowClass9thBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageView24, @NonNull ImageView imageView25,
      @NonNull TextView textView26) {
    this.rootView = rootView;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.textView26 = textView26;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClass9thBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a row with no parent. Without a parent, the root's layout_ attributes from the
    // XML are not turned into layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClass9thBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_class_9th, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClass9thBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView24;
      CircleImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point. The cast of the root is the last step that
      // can still fail, with ClassCastException if the layout root is not a LinearLayout.
      return new RowClass9thBinding((LinearLayout) rootView, imageView24, imageView25, textView26);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
