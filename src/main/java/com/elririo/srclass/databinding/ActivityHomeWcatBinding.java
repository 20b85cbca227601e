/*
 * Gives typed access to the activity_home_wcat layout, which exposes only its ConstraintLayout
 * root, so binding needs no child lookups. Both inflate overloads end in bind, which checks the
 * view for null and casts it to ConstraintLayout.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elririo.srclass.R;

public final class ActivityHomeWcatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHomeWcatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view;
    // attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.activity_home_wcat, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWcatBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null view is rejected here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHomeWcatBinding((ConstraintLayout) rootView);
  }
}
