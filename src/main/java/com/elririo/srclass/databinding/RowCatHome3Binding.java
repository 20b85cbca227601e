/*
 * Wraps the row_cat_home3 layout in one final field per required view; its LinearLayout root also
 * serves as catContd. Inflation goes through the three-argument inflate and then bind. Callers
 * that already hold an inflated view call bind alone.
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

public final class RowCatHome3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout catContd;

  @NonNull
  public final ImageView catIcon;

  @NonNull
  public final TextView catTxt;

  private RowCatHome3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout catContd,
      @NonNull ImageView catIcon, @NonNull TextView catTxt) {
    this.rootView = rootView;
    this.catContd = catContd;
    this.catIcon = catIcon;
    this.catTxt = catTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCatHome3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCatHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cat_home3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCatHome3Binding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, not rootView itself, so the root is cast here
    // instead. A root that is not a LinearLayout throws ClassCastException.
    LinearLayout catContd = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception below names the first missing view in lookup order. For example, when the icon
    // exists but the text does not, the message ends in com.elririo.srclass:id/catTxt.
    missingId: {
      id = R.id.catIcon;
      ImageView catIcon = ViewBindings.findChildViewById(rootView, id);
      if (catIcon == null) {
        break missingId;
      }

      id = R.id.catTxt;
      TextView catTxt = ViewBindings.findChildViewById(rootView, id);
      if (catTxt == null) {
        break missingId;
      }

      return new RowCatHome3Binding((LinearLayout) rootView, catContd, catIcon, catTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
