/*
 * Binds the activity_yt_player3 layout, a LinearLayout root that holds a YouTubePlayerView, to
 * typed fields. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks the player up by ID and then returns a binding or throws with the missing view's name.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.elririo.srclass.R;

public final class ActivityYtPlayer3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView: bind casts the root view itself and passes it in twice, so
   * this field needs no child lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityYtPlayer3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.root = root;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtPlayer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtPlayer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout parameters and addView
    // below does the attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yt_player3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYtPlayer3Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
      int id;
      missingId: {
          // The root is cast before any lookup, so a root that is not a LinearLayout throws
          // ClassCastException first.
          LinearLayout root = (LinearLayout) rootView;
          id = R.id.youtube_player_view;
          YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
          if (youtubePlayerView != null) {
              return new ActivityYtPlayer3Binding((LinearLayout) rootView, root, youtubePlayerView);
          }
          break missingId;
      }
      // id can only be R.id.youtube_player_view here; getResourceName turns it into its full
      // resource name for the message.
      String missingId1 = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
