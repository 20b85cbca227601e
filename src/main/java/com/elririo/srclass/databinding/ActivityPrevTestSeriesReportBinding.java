/*
 * Binds activity_prev_test_series_report, a ConstraintLayout root holding an ImageButton, a
 * ProgressBar, an ImageView named share and a RecyclerView. Each inflate method inflates the
 * layout and hands the result to bind. bind resolves the four children in declaration order,
 * breaking out at the first one not found. It returns a binding with every field set, or throws an
 * exception whose message names the missing id.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityPrevTestSeriesReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RecyclerView smRec;

  private ActivityPrevTestSeriesReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ProgressBar progressBar2, @NonNull ImageView share,
      @NonNull RecyclerView smRec) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar2 = progressBar2;
    this.share = share;
    this.smRec = smRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrevTestSeriesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrevTestSeriesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view;
    // attachment happens below only when requested, and a null parent there throws.
    View root = inflater.inflate(R.layout.activity_prev_test_series_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrevTestSeriesReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup fails, the break leaves the id of the
    // failed view for the error message.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // If backButton and progressBar2 were found but share is missing, id stays R.id.share and
      // smRec is never searched.
      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.smRec;
      RecyclerView smRec = ViewBindings.findChildViewById(rootView, id);
      if (smRec == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityPrevTestSeriesReportBinding((ConstraintLayout) rootView, backButton,
          progressBar2, share, smRec);
    }
    // The resource name replaces the bare integer so the exception shows which view is missing, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
