/*
 * Inflates or wraps the activity_veplayer layout and holds references to its RelativeLayout root
 * and its children. These include an ExoPlayer StyledPlayerView, a RecyclerView, an EditText,
 * Buttons, ImageViews, a ProgressBar, a FrameLayout and a TextView. Both inflate overloads end in
 * bind. bind looks up each child by id in field order and either builds the instance or throws
 * with the first missing id. The root is stored twice: as the private rootView returned by getRoot
 * and as the public relativeLayout field.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.elririo.srclass.R;

/**
 * ViewBinding for {@code activity_veplayer.xml}.
 */
public final class ActivityVeplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final EditText commentessage;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The element under id player_view_new must be ExoPlayer2's StyledPlayerView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StyledPlayerView playerViewNew;

  @NonNull
  public final ImageView post;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView quality;

  @NonNull
  public final RecyclerView recComment;

  /**
   * This is not a child lookup. bind fills it with the root itself, so relativeLayout and
   * getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * rootNew is a separate RelativeLayout found below the root, under id root_new. It is distinct
   * from relativeLayout.
   */
  @NonNull
  public final RelativeLayout rootNew;

  @NonNull
  public final FrameLayout userPhoneContainer;

  @NonNull
  public final TextView vtitle;

  private ActivityVeplayerBinding(@NonNull RelativeLayout rootView, @NonNull Button button3,
      @NonNull Button button4, @NonNull EditText commentessage, @NonNull LinearLayout linearLayout2,
      @NonNull StyledPlayerView playerViewNew, @NonNull ImageView post,
      @NonNull ProgressBar progressBar, @NonNull ImageView quality, @NonNull RecyclerView recComment,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rootNew,
      @NonNull FrameLayout userPhoneContainer, @NonNull TextView vtitle) {
    this.rootView = rootView;
    this.button3 = button3;
    this.button4 = button4;
    this.commentessage = commentessage;
    this.linearLayout2 = linearLayout2;
    this.playerViewNew = playerViewNew;
    this.post = post;
    this.progressBar = progressBar;
    this.quality = quality;
    this.recComment = recComment;
    this.relativeLayout = relativeLayout;
    this.rootNew = rootNew;
    this.userPhoneContainer = userPhoneContainer;
    this.vtitle = vtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by the addView call below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_veplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeplayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.button3;
      // Lookup order decides which id is reported when several are missing. For example, if
      // button4 and vtitle are both absent, only button4 appears in the message.
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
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

      // The id player_view_new maps to the field playerViewNew, and progress_bar and
      // user_phone_container map the same way. Search the layout by the underscored id, not by the
      // field name.
      id = R.id.player_view_new;
      StyledPlayerView playerViewNew = ViewBindings.findChildViewById(rootView, id);
      if (playerViewNew == null) {
        break missingId;
      }

      id = R.id.post;
      ImageView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quality;
      ImageView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.recComment;
      RecyclerView recComment = ViewBindings.findChildViewById(rootView, id);
      if (recComment == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, and the root itself is used. A root that is
      // not a RelativeLayout throws ClassCastException before root_new, user_phone_container and
      // vtitle are checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.root_new;
      RelativeLayout rootNew = ViewBindings.findChildViewById(rootView, id);
      if (rootNew == null) {
        break missingId;
      }

      id = R.id.user_phone_container;
      FrameLayout userPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneContainer == null) {
        break missingId;
      }

      id = R.id.vtitle;
      TextView vtitle = ViewBindings.findChildViewById(rootView, id);
      if (vtitle == null) {
        break missingId;
      }

      return new ActivityVeplayerBinding((RelativeLayout) rootView, button3, button4, commentessage,
          linearLayout2, playerViewNew, post, progressBar, quality, recComment, relativeLayout,
          rootNew, userPhoneContainer, vtitle);
    }
    // Produces the full resource name. For example, a missing vtitle gives "Missing required view
    // with ID: com.elririo.srclass:id/vtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
