/*
 * Maps the controller_layout3 video-control layout to typed fields. Its RelativeLayout root holds
 * playback buttons, position, duration and speed texts, a SeekBar progress bar, fullscreen and
 * quality views, and several container layouts. Either inflate overload builds the tree and hands
 * the root to bind. bind looks up sixteen children by ID in a fixed order and builds the binding
 * only if every one is found. The public final fields are set once; getRoot and
 * controllerContainer give back the same root object.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ControllerLayout3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind passes the cast root view here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout controllerContainer;

  /**
   * Declared as a plain View, so any view class carrying the disabledSeek ID satisfies it.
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
   * A platform SeekBar, so the view with the exo_progress ID must be a SeekBar or a subclass of
   * it.
   */
  @NonNull
  public final SeekBar exoProgress;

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

  @NonNull
  public final LinearLayout remainingLayout;

  /**
   * Private: bind is the only caller, and it passes only non-null views it has already looked up.
   */
  private ControllerLayout3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controllerContainer, @NonNull View disabledSeek,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd,
      @NonNull FrameLayout exoFullscreenButton, @NonNull ImageView exoFullscreenIcon,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPlaybackSpeed, @NonNull TextView exoPosition,
      @NonNull SeekBar exoProgress, @NonNull ImageButton exoRew, @NonNull LinearLayout l1,
      @NonNull RelativeLayout layoutControl, @NonNull LinearLayout llVideoController,
      @NonNull ImageView quality, @NonNull LinearLayout remainingLayout) {
    this.rootView = rootView;
    this.controllerContainer = controllerContainer;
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
    this.remainingLayout = remainingLayout;
  }

  /**
   * Returns the same RelativeLayout that controllerContainer also exposes.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so a given parent only supplies layout parameters;
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.controller_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerLayout3Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
      int id;
      missingId: {
          // The root is cast before any lookup, so a root that is not a RelativeLayout throws
          // ClassCastException before any missing child can be reported.
          RelativeLayout controllerContainer = (RelativeLayout) rootView;
          id = R.id.disabledSeek;
          // Each step sets id before its lookup and then tests the result. A null result skips
          // every later lookup and falls through to the break, with id still naming that view.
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
                                  // Example: the six lookups before this succeed and exo_play is
                                  // absent, so id holds R.id.exo_play at the break and the message
                                  // names exo_play; later views such as exo_rew are never looked
                                  // up.
                                  id = R.id.exo_play;
                                  ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
                                  if (exoPlay != null) {
                                      id = R.id.exo_playback_speed;
                                      // findChildViewById is generic, so a found view of the wrong
                                      // class fails with ClassCastException on assignment instead
                                      // of with the missing-view error.
                                      TextView exoPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
                                      if (exoPlaybackSpeed != null) {
                                          id = R.id.exo_position;
                                          TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
                                          if (exoPosition != null) {
                                              id = R.id.exo_progress;
                                              SeekBar exoProgress = ViewBindings.findChildViewById(rootView, id);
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
                                                                      // remainingLayout is the last lookup, so it is named
                                                                      // only when all fifteen earlier views exist.
                                                                      id = R.id.remainingLayout;
                                                                      LinearLayout remainingLayout = ViewBindings.findChildViewById(rootView, id);
                                                                      if (remainingLayout != null) {
                                                                          // This is reached only when all sixteen lookups
                                                                          // returned non-null; the root goes in twice, as
                                                                          // rootView and as controllerContainer.
                                                                          return new ControllerLayout3Binding((RelativeLayout) rootView, controllerContainer, disabledSeek, exoDuration, exoFfwd, exoFullscreenButton, exoFullscreenIcon, exoPause, exoPlay, exoPlaybackSpeed, exoPosition, exoProgress, exoRew, l1, layoutControl, llVideoController, quality, remainingLayout);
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
          // Every successful path returns above, so reaching this point means a lookup returned
          // null and id holds that lookup's ID.
          break missingId;
      }
      // getResourceName expands the integer ID into its full resource name, so the message names
      // the view.
      String missingId1 = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
