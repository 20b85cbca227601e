/*
 * Inflates or wraps the activity_youtube_player2 layout, whose root is a LinearLayout. It holds a
 * YTubePlayerView, a Button, a TextView, a LinearLayout and two RelativeLayouts. Both inflate
 * overloads end in bind. bind finds each child by id in field order and either builds the instance
 * or throws naming the first missing id.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;
import com.elririo.srclass.yt.YTubePlayerView;

/**
 * ViewBinding for {@code activity_youtube_player2.xml}.
 */
public final class ActivityYoutubePlayer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadButton;

  /**
   * Despite its name, this field is typed RelativeLayout and found under id linearLayout. It is a
   * child, not the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final RelativeLayout youtubePlayerLoadingOverView;

  /**
   * The element under id youtube_player_view must be YTubePlayerView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final YTubePlayerView youtubePlayerView;

  private ActivityYoutubePlayer2Binding(@NonNull LinearLayout rootView,
      @NonNull Button downloadButton, @NonNull RelativeLayout linearLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView videoTitle,
      @NonNull RelativeLayout youtubePlayerLoadingOverView,
      @NonNull YTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.linearLayout = linearLayout;
    this.titleLayout = titleLayout;
    this.videoTitle = videoTitle;
    this.youtubePlayerLoadingOverView = youtubePlayerLoadingOverView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's LinearLayout and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_youtube_player2, parent, false);
    // With attachToParent true, parent must be non-null. A null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayer2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // If several views are missing, the first in this order is reported. For example, without
      // both downloadButton and videoTitle, only downloadButton is named.
      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The id youtube_player_loadingOverView keeps its mixed case. Only the underscores are
      // folded into the camel-case field name.
      id = R.id.youtube_player_loadingOverView;
      RelativeLayout youtubePlayerLoadingOverView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerLoadingOverView == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityYoutubePlayer2Binding((LinearLayout) rootView, downloadButton, linearLayout,
          titleLayout, videoTitle, youtubePlayerLoadingOverView, youtubePlayerView);
    }
    // For example, a missing title_layout gives "Missing required view with ID:
    // com.elririo.srclass:id/title_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
