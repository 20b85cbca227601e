/*
 * Exposes the activity_ytdownload layout as typed fields: a LinearLayout root with a main_layout
 * LinearLayout and a ProgressBar inside it. Either inflate overload builds the tree and hands its
 * root to bind. bind must find both children by ID before it constructs the binding.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityYtdownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar prgrBar;

  private ActivityYtdownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar prgrBar) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.prgrBar = prgrBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtdownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtdownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only lends layout parameters; a true
    // attachToParent then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ytdownload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYtdownloadBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
      int id;
      missingId: {
          // main_layout is checked first, so when both children are missing only main_layout is
          // named in the error.
          id = R.id.main_layout;
          LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
          if (mainLayout != null) {
              // Example: main_layout is found but prgrBar is absent, so id stays R.id.prgrBar at
              // the break and the message names prgrBar.
              id = R.id.prgrBar;
              ProgressBar prgrBar = ViewBindings.findChildViewById(rootView, id);
              if (prgrBar != null) {
                  // The root is cast only after both lookups succeed, so a missing child is
                  // reported before a wrong root type could throw ClassCastException.
                  return new ActivityYtdownloadBinding((LinearLayout) rootView, mainLayout, prgrBar);
              }
          }
          break missingId;
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
