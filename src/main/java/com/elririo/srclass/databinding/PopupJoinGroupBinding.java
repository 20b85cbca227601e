/*
 * Binds the popup_join_group layout to typed fields. The inflate overloads build that layout and
 * pass its root to bind, which looks up the five required descendants in order and constructs the
 * binding from them. If any lookup fails, no binding is made and bind throws NullPointerException
 * naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class PopupJoinGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final Button yesBtn;

  /**
   * Only bind calls this private constructor, and only after all five lookups returned non-null.
   */
  private PopupJoinGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView23, @NonNull LinearLayout linearLayout, @NonNull Button noBtn,
      @NonNull TextView textView23, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.imageView23 = imageView23;
    this.linearLayout = linearLayout;
    this.noBtn = noBtn;
    this.textView23 = textView23;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters; attaching is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupJoinGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it names the view that was
    // not found; for example, if no_btn is absent, imageView23 and linearLayout pass and id is
    // left at R.id.no_btn.
    missingId: {
      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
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

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new PopupJoinGroupBinding((ConstraintLayout) rootView, imageView23, linearLayout,
          noBtn, textView23, yesBtn);
    }
    // Only a break reaches this line; the resource name of id is appended so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
