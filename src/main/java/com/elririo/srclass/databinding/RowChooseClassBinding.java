/*
 * Binds the row_choose_class layout to a LinearLayout root, a CircleImageView icon and a title
 * text. bind resolves the two children by id beneath the root, so inflate and bind share the same
 * failure: a NullPointerException whose message carries the full resource name of the missing id.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowChooseClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the view found under class_Icon must be of that class. A view of
   * another class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView classIcon;

  @NonNull
  public final TextView classTitle;

  private RowChooseClassBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView classIcon, @NonNull TextView classTitle) {
    this.rootView = rootView;
    this.classIcon = classIcon;
    this.classTitle = classTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChooseClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_choose_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChooseClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_Icon;
      CircleImageView classIcon = ViewBindings.findChildViewById(rootView, id);
      if (classIcon == null) {
        break missingId;
      }

      id = R.id.class_title;
      TextView classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      return new RowChooseClassBinding((LinearLayout) rootView, classIcon, classTitle);
    }
    // getResourceName turns the int id into package:type/name form. For example, when only the
    // title is absent, the result is com.elririo.srclass:id/class_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
