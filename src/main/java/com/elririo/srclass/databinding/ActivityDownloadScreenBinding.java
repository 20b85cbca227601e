/*
 * Wraps the activity_download_screen layout: inflate builds it and bind finds its single
 * RecyclerView, smRec, below the ConstraintLayout root, returning a binding that holds both or
 * throwing when the list is absent.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityDownloadScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only locates the list; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView smRec;

  private ActivityDownloadScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView smRec) {
    this.rootView = rootView;
    this.smRec = smRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand on request, so bind gets this layout's top view;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only lookup; if it fails, id still holds R.id.smRec and the exception names it.
      id = R.id.smRec;
      RecyclerView smRec = ViewBindings.findChildViewById(rootView, id);
      if (smRec == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityDownloadScreenBinding((ConstraintLayout) rootView, smRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
