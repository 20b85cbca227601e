/*
 * Holds typed references to twelve views of the activity_doplayer1 layout under a RelativeLayout
 * root: an ExoPlayer StyledPlayerView, a toolbar, back and full-screen images, a comment input
 * with its post image and button, a comment list, a title and three layout containers. inflate
 * builds the tree and bind finds every view by id below the root, returning a binding only when
 * all twelve exist and otherwise throwing with the missing id's name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityDoplayer1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button button3;

  @NonNull
  public final EditText commentessage;

  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * ExoPlayer's view; the binding attaches no player to it.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView post;

  @NonNull
  public final RecyclerView recComment;

  /**
   * Found by lookup among the root's descendants, so it is a different view from the
   * RelativeLayout that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Toolbar toolbar6;

  @NonNull
  public final TextView vtitle;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private ActivityDoplayer1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull Button button3, @NonNull EditText commentessage, @NonNull ImageView fullScreenButton,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull StyledPlayerView playerView, @NonNull ImageView post,
      @NonNull RecyclerView recComment, @NonNull RelativeLayout relativeLayout,
      @NonNull Toolbar toolbar6, @NonNull TextView vtitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.button3 = button3;
    this.commentessage = commentessage;
    this.fullScreenButton = fullScreenButton;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.playerView = playerView;
    this.post = post;
    this.recComment = recComment;
    this.relativeLayout = relativeLayout;
    this.toolbar6 = toolbar6;
    this.vtitle = vtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoplayer1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoplayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so bind sees the layout's own top view rather than
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_doplayer1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoplayer1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each of the twelve searches so that, once a break leaves the block,
      // it still holds the id that failed; the earliest missing view in this order is the one
      // reported.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.commentessage;
      EditText commentessage = ViewBindings.findChildViewById(rootView, id);
      if (commentessage == null) {
        break missingId;
      }

      id = R.id.fullScreenButton;
      ImageView fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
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

      id = R.id.playerView;
      // findChildViewById casts to the variable's type, so a view with this id of another class
      // throws ClassCastException at this assignment, not the missing-view error.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar6;
      Toolbar toolbar6 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar6 == null) {
        break missingId;
      }

      id = R.id.vtitle;
      TextView vtitle = ViewBindings.findChildViewById(rootView, id);
      if (vtitle == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; the root must then be a RelativeLayout for the
      // cast to succeed.
      return new ActivityDoplayer1Binding((RelativeLayout) rootView, backButton, button3,
          commentessage, fullScreenButton, linearLayout2, linearLayout3, playerView, post,
          recComment, relativeLayout, toolbar6, vtitle);
    }
    // The failing id is turned into its resource name for the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
