/*
 * Holds typed references into the dialog_coupon layout: a LinearLayout root with an apply Button
 * and an EditText for the coupon code. Either inflate overload builds the tree and hands it to
 * bind. bind finds both views by ID and returns a binding, or throws naming the first one it could
 * not find.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final EditText editTextCouponCode;

  private DialogCouponBinding(@NonNull LinearLayout rootView, @NonNull Button buttonApply,
      @NonNull EditText editTextCouponCode) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.editTextCouponCode = editTextCouponCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only lends layout parameters; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
      int id;
      missingId: {
          // buttonApply is checked first, so if both views are missing only buttonApply is named.
          id = R.id.buttonApply;
          Button buttonApply = ViewBindings.findChildViewById(rootView, id);
          if (buttonApply != null) {
              id = R.id.editTextCouponCode;
              // Example: buttonApply is found but editTextCouponCode is absent, so id is
              // R.id.editTextCouponCode at the break and the message names it.
              EditText editTextCouponCode = ViewBindings.findChildViewById(rootView, id);
              if (editTextCouponCode != null) {
                  // The LinearLayout cast runs only after both lookups have succeeded.
                  return new DialogCouponBinding((LinearLayout) rootView, buttonApply, editTextCouponCode);
              }
          }
          break missingId;
      }
      String missingId1 = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
