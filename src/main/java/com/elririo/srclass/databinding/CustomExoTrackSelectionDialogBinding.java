/*
 * Links the custom_exo_track_selection_dialog layout to typed fields: a ScrollView root that wraps
 * one TrackSelectionView from the app's TrackSelector package. Either inflate overload builds the
 * tree and passes it to bind. bind returns a binding if that view is found and otherwise throws
 * with its ID.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;
import com.elririo.srclass.TrackSelector.TrackSelectionView;

public final class CustomExoTrackSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TrackSelectionView exoTrackSelectionView;

  private CustomExoTrackSelectionDialogBinding(@NonNull ScrollView rootView,
      @NonNull TrackSelectionView exoTrackSelectionView) {
    this.rootView = rootView;
    this.exoTrackSelectionView = exoTrackSelectionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only lends layout parameters; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_exo_track_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoTrackSelectionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
      int id;
      missingId: {
          id = R.id.exo_track_selection_view;
          // findChildViewById is generic, so a view with this ID that is not a TrackSelectionView
          // throws ClassCastException here instead of the missing-view error.
          TrackSelectionView exoTrackSelectionView = ViewBindings.findChildViewById(rootView, id);
          if (exoTrackSelectionView != null) {
              // The ScrollView cast runs only after the lookup succeeds.
              return new CustomExoTrackSelectionDialogBinding((ScrollView) rootView, exoTrackSelectionView);
          }
          break missingId;
      }
      // id can only be R.id.exo_track_selection_view here, since it is the single lookup.
      String missingId1 = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
