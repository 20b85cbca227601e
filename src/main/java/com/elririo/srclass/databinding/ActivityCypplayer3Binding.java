/*
 * Binds the views of the activity_cypplayer3 layout to typed final fields, so callers can reach
 * them without repeated ID lookups. Both inflate overloads build the view tree and then pass its
 * root to bind. bind looks up fourteen child views by ID and hands them, with the root, to the
 * private constructor. The root is also exposed as the public field root, so that field and
 * getRoot return the same ConstraintLayout. The first missing ID ends binding with a
 * NullPointerException naming it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;
import com.elririo.srclass.yt.YTubePlayerView;

/**
 * Instances are created only by bind, so each public field refers to a view that was present when
 * binding ran.
 */
public final class ActivityCypplayer3Binding implements ViewBinding {
  /**
   * Same object as the public field root, kept private for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout cmBtnContainer;

  @NonNull
  public final EditText commentessage;

  /**
   * Despite its name, this is bound as a RelativeLayout. The view with ID linearLayout must be a
   * RelativeLayout or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView post;

  @NonNull
  public final RecyclerView recComment;

  /**
   * Bound to the root view itself rather than looked up by ID, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout secondaryContainer;

  @NonNull
  public final FrameLayout userPhoneContainer;

  @NonNull
  public final TextView vtitle;

  @NonNull
  public final RelativeLayout youtubePlayerLoadingOverView;

  /**
   * Typed as YTubePlayerView, so the view with ID youtube_player_view must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final YTubePlayerView youtubePlayerView;

  /**
   * Only stores the references and runs no checks, so bind is the one path that ensures none of
   * them is null.
   */
  private ActivityCypplayer3Binding(@NonNull ConstraintLayout rootView, @NonNull Button button3,
      @NonNull Button button4, @NonNull LinearLayout cmBtnContainer,
      @NonNull EditText commentessage, @NonNull RelativeLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull ImageView post, @NonNull RecyclerView recComment, @NonNull ConstraintLayout root,
      @NonNull LinearLayout secondaryContainer, @NonNull FrameLayout userPhoneContainer,
      @NonNull TextView vtitle, @NonNull RelativeLayout youtubePlayerLoadingOverView,
      @NonNull YTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.button3 = button3;
    this.button4 = button4;
    this.cmBtnContainer = cmBtnContainer;
    this.commentessage = commentessage;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.post = post;
    this.recComment = recComment;
    this.root = root;
    this.secondaryContainer = secondaryContainer;
    this.userPhoneContainer = userPhoneContainer;
    this.vtitle = vtitle;
    this.youtubePlayerLoadingOverView = youtubePlayerLoadingOverView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root without container layout params and unattached.
   */
  @NonNull
  public static ActivityCypplayer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCypplayer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root instead
    // of parent. Parent is still given so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_cypplayer3, parent, false);
    // Attaching is done here by hand. With attachToParent true, parent must not be null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in field order and stops at the first absent one. Several IDs differ from their
   * field names: userPhoneContainer comes from user_phone_container, and
   * youtubePlayerLoadingOverView from youtube_player_loadingOverView.
   */
  @NonNull
  public static ActivityCypplayer3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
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

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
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

      // This cast runs before the last four lookups. A root that is not a ConstraintLayout throws
      // a ClassCastException here, even if secondaryContainer or a later view is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.secondaryContainer;
      LinearLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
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

      // Reached only after all fourteen lookups succeed. The root is passed twice, as rootView and
      // as root, and both refer to one object.
      return new ActivityCypplayer3Binding((ConstraintLayout) rootView, button3, button4,
          cmBtnContainer, commentessage, linearLayout, linearLayout2, linearLayout3, post,
          recComment, root, secondaryContainer, userPhoneContainer, vtitle,
          youtubePlayerLoadingOverView, youtubePlayerView);
    }
    // The message shows the resource entry name from the layout, not the field name. For example,
    // it ends in id/youtube_player_view when the player view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
