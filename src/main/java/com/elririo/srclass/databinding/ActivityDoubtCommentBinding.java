/*
 * Holds typed references to the activity_doubt_comment layout under a ConstraintLayout root: a
 * back image, a post image, a comment RecyclerView and a message input. inflate builds the tree
 * and bind finds all four views by id, returning a binding or throwing with the first missing id's
 * name.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityDoubtCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView post;

  @NonNull
  public final RecyclerView recycelerComment;

  @NonNull
  public final EditText sendMsg;

  private ActivityDoubtCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView post, @NonNull RecyclerView recycelerComment,
      @NonNull EditText sendMsg) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.post = post;
    this.recycelerComment = recycelerComment;
    this.sendMsg = sendMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubtCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubtCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached and added to parent by hand when asked; parent only contributes layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doubt_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubtCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the break leaves it on the view that failed; the checks
      // run back image, post image, list, then input.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.post;
      ImageView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // The resource ids here and below use underscores (recyceler_comment, send_msg); the fields
      // drop them.
      id = R.id.recyceler_comment;
      RecyclerView recycelerComment = ViewBindings.findChildViewById(rootView, id);
      if (recycelerComment == null) {
        break missingId;
      }

      id = R.id.send_msg;
      EditText sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      // All four views were found; a root that is not a ConstraintLayout fails this cast.
      return new ActivityDoubtCommentBinding((ConstraintLayout) rootView, backBtn, post,
          recycelerComment, sendMsg);
    }
    // A missing view surfaces as NullPointerException carrying the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
