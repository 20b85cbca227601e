/*
 * Turns the controller_layout video-control layout into typed fields. Its RelativeLayout root
 * holds an image view, playback buttons, position, duration and speed texts, an ExoPlayer
 * DefaultTimeBar, fullscreen and quality views, and container layouts. Either inflate overload
 * builds the tree and passes the root to bind. bind finds sixteen children by ID in a fixed order
 * and constructs the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first absent one. The public final fields are set once in the private constructor.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.elririo.srclass.R;

public final class ControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is looked up first in bind, so its ID is the one reported when every child is
   * missing.
   */
  @NonNull
  public final ImageView audiocaetimage;

  /**
   * Typed as a plain View, so any view class with the disabledSeek ID is accepted.
   */
  @NonNull
  public final View disabledSeek;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPlaybackSpeed;

  @NonNull
  public final TextView exoPosition;

  /**
   * An ExoPlayer UI DefaultTimeBar, so the view carrying exo_progress must be that class or a
   * subclass; any other class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final RelativeLayout layoutControl;

  @NonNull
  public final LinearLayout llVideoController;

  @NonNull
  public final ImageView quality;

  /**
   * Private: bind is its only caller and passes only views it has already found.
   */
  private ControllerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audiocaetimage, @NonNull View disabledSeek, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull FrameLayout exoFullscreenButton,
      @NonNull ImageView exoFullscreenIcon, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPlaybackSpeed,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoRew, @NonNull LinearLayout l1, @NonNull RelativeLayout layoutControl,
      @NonNull LinearLayout llVideoController, @NonNull ImageView quality) {
    this.rootView = rootView;
    this.audiocaetimage = audiocaetimage;
    this.disabledSeek = disabledSeek;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPlaybackSpeed = exoPlaybackSpeed;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.l1 = l1;
    this.layoutControl = layoutControl;
    this.llVideoController = llVideoController;
    this.quality = quality;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so a supplied parent only lends layout parameters;
    // attachToParent true needs a non-null parent since addView is called on it.
    View root = inflater.inflate(R.layout.controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
      int id;
      missingId: {
          // Each step sets id before its lookup, so when a result is null the break carries that
          // ID out of the block and later lookups never run.
          id = R.id.audiocaetimage;
          ImageView audiocaetimage = ViewBindings.findChildViewById(rootView, id);
          if (audiocaetimage != null) {
              id = R.id.disabledSeek;
              View disabledSeek = ViewBindings.findChildViewById(rootView, id);
              if (disabledSeek != null) {
                  id = R.id.exo_duration;
                  TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
                  if (exoDuration != null) {
                      id = R.id.exo_ffwd;
                      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
                      if (exoFfwd != null) {
                          id = R.id.exo_fullscreen_button;
                          FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
                          if (exoFullscreenButton != null) {
                              id = R.id.exo_fullscreen_icon;
                              ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
                              if (exoFullscreenIcon != null) {
                                  id = R.id.exo_pause;
                                  ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
                                  if (exoPause != null) {
                                      id = R.id.exo_play;
                                      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
                                      if (exoPlay != null) {
                                          id = R.id.exo_playback_speed;
                                          TextView exoPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
                                          if (exoPlaybackSpeed != null) {
                                              id = R.id.exo_position;
                                              TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
                                              if (exoPosition != null) {
                                                  id = R.id.exo_progress;
                                                  // Example: the ten lookups before this one succeed
                                                  // and exo_progress is absent, so id holds
                                                  // R.id.exo_progress and the message names it.
                                                  // exo_rew, l1, layoutControl, ll_video_controller
                                                  // and quality are then never checked.
                                                  DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
                                                  if (exoProgress != null) {
                                                      id = R.id.exo_rew;
                                                      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
                                                      if (exoRew != null) {
                                                          id = R.id.l1;
                                                          LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
                                                          if (l1 != null) {
                                                              id = R.id.layoutControl;
                                                              RelativeLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
                                                              if (layoutControl != null) {
                                                                  id = R.id.ll_video_controller;
                                                                  LinearLayout llVideoController = ViewBindings.findChildViewById(rootView, id);
                                                                  if (llVideoController != null) {
                                                                      id = R.id.quality;
                                                                      ImageView quality = ViewBindings.findChildViewById(rootView, id);
                                                                      if (quality != null) {
                                                                          // The RelativeLayout cast happens only here, after
                                                                          // all sixteen lookups succeed, so a missing child is
                                                                          // reported before a wrong root type could throw
                                                                          // ClassCastException.
                                                                          return new ControllerLayoutBinding((RelativeLayout) rootView, audiocaetimage, disabledSeek, exoDuration, exoFfwd, exoFullscreenButton, exoFullscreenIcon, exoPause, exoPlay, exoPlaybackSpeed, exoPosition, exoProgress, exoRew, l1, layoutControl, llVideoController, quality);
                                                                      }
                                                                  }
                                                              }
                                                          }
                                                      }
                                                  }
                                              }
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
          }
          // All successful paths return above, so reaching this point means some lookup returned
          // null.
          break missingId;
      }
      // getResourceName turns the integer id into its full resource name, so the message
      // identifies the view by name.
      String missingId1 = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
