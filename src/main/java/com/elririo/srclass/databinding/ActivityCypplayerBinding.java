/*
 * Holds typed references to the views of the activity_cypplayer layout, a RelativeLayout root
 * containing a YouTubePlayerView, two buttons, a comment input with its post image, a comment list
 * and several containers. inflate builds the tree and passes it to bind, which looks up ten views
 * by id and either returns the binding or throws naming the missing id. The eleventh field, root,
 * is the top view itself.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityCypplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout cmBtnContainer;

  @NonNull
  public final EditText commentessage;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView post;

  @NonNull
  public final RecyclerView recComment;

  /**
   * Refers to the same object as rootView, so this field and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout secondaryContainer;

  @NonNull
  public final TextView vtitle;

  /**
   * View from the androidyoutubeplayer library; the binding only finds it and does nothing to its
   * playback.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityCypplayerBinding(@NonNull RelativeLayout rootView, @NonNull Button button3,
      @NonNull Button button4, @NonNull LinearLayout cmBtnContainer,
      @NonNull EditText commentessage, @NonNull LinearLayout linearLayout2, @NonNull ImageView post,
      @NonNull RecyclerView recComment, @NonNull RelativeLayout root,
      @NonNull LinearLayout secondaryContainer, @NonNull TextView vtitle,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.button3 = button3;
    this.button4 = button4;
    this.cmBtnContainer = cmBtnContainer;
    this.commentessage = commentessage;
    this.linearLayout2 = linearLayout2;
    this.post = post;
    this.recComment = recComment;
    this.root = root;
    this.secondaryContainer = secondaryContainer;
    this.vtitle = vtitle;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCypplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCypplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the freshly inflated view; it is built detached and added by hand
    // only when asked, so bind always gets the layout's own top view, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cypplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCypplayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it names the absent view; the first
      // absent view in this order is the one reported.
      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.cmBtnContainer;
      LinearLayout cmBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (cmBtnContainer == null) {
        break missingId;
      }

      id = R.id.commentessage;
      EditText commentessage = ViewBindings.findChildViewById(rootView, id);
      if (commentessage == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.post;
      ImageView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.recComment;
      RecyclerView recComment = ViewBindings.findChildViewById(rootView, id);
      if (recComment == null) {
        break missingId;
      }

      // Taken by cast instead of a search, because findChildViewById looks only among the root's
      // descendants and never returns the root itself. The cast runs before the last three
      // lookups, so a root that is not a RelativeLayout throws ClassCastException even when a
      // later view is missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.secondaryContainer;
      LinearLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = R.id.vtitle;
      TextView vtitle = ViewBindings.findChildViewById(rootView, id);
      if (vtitle == null) {
        break missingId;
      }

      // The resource id is youtube_player_view while the field is youtubePlayerView.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new ActivityCypplayerBinding((RelativeLayout) rootView, button3, button4,
          cmBtnContainer, commentessage, linearLayout2, post, recComment, root, secondaryContainer,
          vtitle, youtubePlayerView);
    }
    // getResourceName turns the failing int id into readable text for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
