/*
 * Wraps the activity_ytplayer layout: a ConstraintLayout root holding a ScrollView, a fullscreen
 * ImageView, a RelativeLayout and a YouTubePlayerView. Either inflate overload builds the tree and
 * hands the root to bind. bind checks the four children in a fixed order and returns a binding
 * only when all of them exist. The first absent child is named in a NullPointerException.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.elririo.srclass.R;

public final class ActivityYtplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityYtplayerBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView container,
      @NonNull ImageView fullScreenButton, @NonNull RelativeLayout relativeLayout,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.container = container;
    this.fullScreenButton = fullScreenButton;
    this.relativeLayout = relativeLayout;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only provides layout parameters; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ytplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYtplayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
      int id;
      missingId: {
          // Lookups run container, fullScreenButton, relativeLayout, then youtube_player_view, and
          // each one is reached only if every earlier one was found.
          id = R.id.container;
          ScrollView container = ViewBindings.findChildViewById(rootView, id);
          if (container != null) {
              id = R.id.fullScreenButton;
              // findChildViewById is generic, so a view that has this ID but a different class
              // fails with ClassCastException on assignment rather than with the missing-view
              // error.
              ImageView fullScreenButton = ViewBindings.findChildViewById(rootView, id);
              if (fullScreenButton != null) {
                  id = R.id.relativeLayout;
                  RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                  if (relativeLayout != null) {
                      id = R.id.youtube_player_view;
                      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
                      if (youtubePlayerView != null) {
                          // The ConstraintLayout cast runs only here, after every lookup has
                          // succeeded.
                          return new ActivityYtplayerBinding((ConstraintLayout) rootView, container, fullScreenButton, relativeLayout, youtubePlayerView);
                      }
                  }
              }
          }
          break missingId;
      }
      // Example: container and fullScreenButton are found but relativeLayout is absent, so id is
      // R.id.relativeLayout at the break and that name goes into the message.
      String missingId1 = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
