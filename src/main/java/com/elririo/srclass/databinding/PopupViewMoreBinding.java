/*
 * Wraps the popup_view_more layout, whose root is a LinearLayout, in typed references to five
 * descendant views, one of them a WebView. The inflate overloads create the layout and defer to
 * bind. bind checks each ID in turn and throws NullPointerException for the first one not found
 * instead of returning a partial binding.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class PopupViewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout submitBtn;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final WebView wbV;

  /**
   * Called only from bind once all five views are found, so every field is set and non-null.
   */
  private PopupViewMoreBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull LinearLayout submitBtn, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull WebView wbV) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.submitBtn = submitBtn;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.wbV = wbV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; when attachToParent is true, the addView below
    // does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves the missing ID in id; if wbV
    // is absent, the first four lookups succeed and the error names wbV.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      id = R.id.wbV;
      WebView wbV = ViewBindings.findChildViewById(rootView, id);
      if (wbV == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupViewMoreBinding((LinearLayout) rootView, divider2, submitBtn, textView5,
          textView6, wbV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
