/*
 * Binds the activity_free_content_category layout, which exposes no child views, so the binding
 * only carries the root ConstraintLayout built by inflate or passed to bind.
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

public final class ActivityFreeContentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFreeContentCategoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeContentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeContentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so that bind receives the root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_free_content_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeContentCategoryBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave a binding whose root is null, so a null root is
    // rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new ActivityFreeContentCategoryBinding((ConstraintLayout) rootView);
  }
}
