/*
 * Collects typed references to the views of the activity_category_content_viewer layout. Inflating
 * builds the tree and passes its root to bind, which looks up 16 views by ID in a fixed order.
 * bind hands them to the private constructor together with the root, which it passes twice: as
 * rootView and as cL. An instance exists only when every required view is present; the first
 * missing ID ends bind with a NullPointerException naming that ID.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityCategoryContentViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button buyBtn;

  @NonNull
  public final ConstraintLayout cL;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout mL;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * The group and the four radio buttons below are bound as separate fields; nothing here ties the
   * buttons to the group beyond the layout itself.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioLive;

  @NonNull
  public final RadioButton radioNote;

  @NonNull
  public final RadioButton radioTest;

  @NonNull
  public final RadioButton radioVideo;

  @NonNull
  public final RecyclerView smRec;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * rootView and cL receive the same object from bind. Argument order must match this list, since
   * several parameters share a type and a swap would still compile.
   */
  private ActivityCategoryContentViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button buyBtn, @NonNull ConstraintLayout cL,
      @NonNull CardView cardView, @NonNull LinearLayout mL, @NonNull NestedScrollView nsv,
      @NonNull TextView price, @NonNull TextView price2, @NonNull ProgressBar progressBar2,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioLive,
      @NonNull RadioButton radioNote, @NonNull RadioButton radioTest,
      @NonNull RadioButton radioVideo, @NonNull RecyclerView smRec,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buyBtn = buyBtn;
    this.cL = cL;
    this.cardView = cardView;
    this.mL = mL;
    this.nsv = nsv;
    this.price = price;
    this.price2 = price2;
    this.progressBar2 = progressBar2;
    this.radioGroup = radioGroup;
    this.radioLive = radioLive;
    this.radioNote = radioNote;
    this.radioTest = radioTest;
    this.radioVideo = radioVideo;
    this.smRec = smRec;
    this.titleTextView = titleTextView;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryContentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryContentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.activity_category_content_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryContentViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id always holds the most recently tried ID, so a break reports exactly the lookup that
    // returned null.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The resource ID is buy_btn while the field is buyBtn; renaming the ID in the layout needs
      // a change on this line, not to the field.
      id = R.id.buy_btn;
      Button buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      // cL comes from rootView directly instead of a lookup, so it can never take the missing-ID
      // branch. A root that is not a ConstraintLayout throws ClassCastException here, before
      // cardView and the later views are checked.
      ConstraintLayout cL = (ConstraintLayout) rootView;

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mL;
      LinearLayout mL = ViewBindings.findChildViewById(rootView, id);
      if (mL == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioLive;
      RadioButton radioLive = ViewBindings.findChildViewById(rootView, id);
      if (radioLive == null) {
        break missingId;
      }

      id = R.id.radioNote;
      RadioButton radioNote = ViewBindings.findChildViewById(rootView, id);
      if (radioNote == null) {
        break missingId;
      }

      id = R.id.radioTest;
      RadioButton radioTest = ViewBindings.findChildViewById(rootView, id);
      if (radioTest == null) {
        break missingId;
      }

      id = R.id.radioVideo;
      RadioButton radioVideo = ViewBindings.findChildViewById(rootView, id);
      if (radioVideo == null) {
        break missingId;
      }

      // A view of the wrong class under this ID fails with ClassCastException at assignment rather
      // than breaking out.
      id = R.id.smRec;
      RecyclerView smRec = ViewBindings.findChildViewById(rootView, id);
      if (smRec == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Reached only after all 16 lookups have returned non-null views.
      return new ActivityCategoryContentViewerBinding((ConstraintLayout) rootView, backButton,
          buyBtn, cL, cardView, mL, nsv, price, price2, progressBar2, radioGroup, radioLive,
          radioNote, radioTest, radioVideo, smRec, titleTextView, toolbar2);
    }
    // Converts the failing numeric ID into its resource name, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
