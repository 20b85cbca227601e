/*
 * Binds the activity_free_content layout. inflate creates the tree without letting the inflater
 * attach it, attaches it itself on request, and passes the root to bind. bind looks up eleven
 * child views by ID and takes a twelfth, cL, directly from the root, so cL and getRoot return the
 * same ConstraintLayout. The first missing ID aborts binding with a NullPointerException naming
 * it, so a returned binding has every field non-null.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFreeContentBinding implements ViewBinding {
  /**
   * The private root is exposed through getRoot; the public field cL refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout cL;

  @NonNull
  public final CircleImageView imageView3;

  @NonNull
  public final ImageView leaderboard;

  @NonNull
  public final LinearLayout mL;

  @NonNull
  public final LinearLayout nocontentview;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView smRec;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar9;

  /**
   * The constructor is private and only stores the references that bind has resolved and checked.
   */
  private ActivityFreeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout cL,
      @NonNull CircleImageView imageView3, @NonNull ImageView leaderboard, @NonNull LinearLayout mL,
      @NonNull LinearLayout nocontentview, @NonNull NestedScrollView nsv,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView smRec, @NonNull TextView textView4,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar9) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cL = cL;
    this.imageView3 = imageView3;
    this.leaderboard = leaderboard;
    this.mL = mL;
    this.nocontentview = nocontentview;
    this.nsv = nsv;
    this.progressBar2 = progressBar2;
    this.smRec = smRec;
    this.textView4 = textView4;
    this.titleTextView = titleTextView;
    this.toolbar9 = toolbar9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation and done by addView below, so bind always gets the
    // inflated root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_free_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Returning from inside the block skips the code after it; only a break reaches the exception.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // cL needs no lookup and no null check, because it is the root cast to ConstraintLayout. A
      // root of another type throws ClassCastException here, after backButton has been found and
      // before the other lookups run.
      ConstraintLayout cL = (ConstraintLayout) rootView;

      id = R.id.imageView3;
      CircleImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.leaderboard;
      ImageView leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }

      id = R.id.mL;
      LinearLayout mL = ViewBindings.findChildViewById(rootView, id);
      if (mL == null) {
        break missingId;
      }

      id = R.id.nocontentview;
      LinearLayout nocontentview = ViewBindings.findChildViewById(rootView, id);
      if (nocontentview == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.smRec;
      RecyclerView smRec = ViewBindings.findChildViewById(rootView, id);
      if (smRec == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar9;
      Toolbar toolbar9 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar9 == null) {
        break missingId;
      }

      return new ActivityFreeContentBinding((ConstraintLayout) rootView, backButton, cL,
          imageView3, leaderboard, mL, nocontentview, nsv, progressBar2, smRec, textView4,
          titleTextView, toolbar9);
    }
    // The resource name, in package:type/entry form, makes the failure readable; an unknown ID
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
