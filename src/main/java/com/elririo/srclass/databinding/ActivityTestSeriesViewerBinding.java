/*
 * Gathers the views of the activity_test_series_viewer layout into one object holding each view in
 * a final field. Either inflate overload creates the view tree and passes its root to bind. bind
 * looks up each required child by ID in a fixed order and, only when all are present, builds the
 * instance through the private constructor. The object keeps no state beyond these references, and
 * a missing or wrongly typed view makes bind throw instead of returning a partly filled binding.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityTestSeriesViewerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind stores the root only after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as ImageView here, whereas the test-result binding binds the same backButton ID as
   * ImageButton; each binding accepts only the class it declares for its own layout.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView cardPb;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final AppCompatButton nextBtn;

  /**
   * The five numbered containers and the five numbered qOpt TextViews are separate required
   * fields; nothing in this class links one to another, so any link between them is made by
   * callers.
   */
  @NonNull
  public final LinearLayout opt1Container;

  @NonNull
  public final LinearLayout opt2Container;

  @NonNull
  public final LinearLayout opt3Container;

  @NonNull
  public final LinearLayout opt4Container;

  @NonNull
  public final LinearLayout opt5Container;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final AppCompatButton prevBtn;

  @NonNull
  public final TextView qOpt1;

  @NonNull
  public final TextView qOpt2;

  @NonNull
  public final TextView qOpt3;

  @NonNull
  public final TextView qOpt4;

  @NonNull
  public final TextView qOpt5;

  /**
   * A WebView is bound like any other view; bind only checks that it exists and has this class.
   */
  @NonNull
  public final WebView qView;

  @NonNull
  public final TextView quesPos;

  @NonNull
  public final AppCompatButton reviewButton;

  @NonNull
  public final TextView timerr;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar4;

  /**
   * Private, so instances come only from bind, which calls this after all twenty-four child
   * lookups have returned non-null views.
   */
  private ActivityTestSeriesViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull CardView cardPb, @NonNull CardView cardView,
      @NonNull LinearLayout linearLayout4, @NonNull ScrollView mainLayout,
      @NonNull AppCompatButton nextBtn, @NonNull LinearLayout opt1Container,
      @NonNull LinearLayout opt2Container, @NonNull LinearLayout opt3Container,
      @NonNull LinearLayout opt4Container, @NonNull LinearLayout opt5Container,
      @NonNull ProgressBar pb, @NonNull AppCompatButton prevBtn, @NonNull TextView qOpt1,
      @NonNull TextView qOpt2, @NonNull TextView qOpt3, @NonNull TextView qOpt4,
      @NonNull TextView qOpt5, @NonNull WebView qView, @NonNull TextView quesPos,
      @NonNull AppCompatButton reviewButton, @NonNull TextView timerr,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar4) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardPb = cardPb;
    this.cardView = cardView;
    this.linearLayout4 = linearLayout4;
    this.mainLayout = mainLayout;
    this.nextBtn = nextBtn;
    this.opt1Container = opt1Container;
    this.opt2Container = opt2Container;
    this.opt3Container = opt3Container;
    this.opt4Container = opt4Container;
    this.opt5Container = opt5Container;
    this.pb = pb;
    this.prevBtn = prevBtn;
    this.qOpt1 = qOpt1;
    this.qOpt2 = qOpt2;
    this.qOpt3 = qOpt3;
    this.qOpt4 = qOpt4;
    this.qOpt5 = qOpt5;
    this.qView = qView;
    this.quesPos = quesPos;
    this.reviewButton = reviewButton;
    this.timerr = timerr;
    this.titleTextView = titleTextView;
    this.toolbar4 = toolbar4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestSeriesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestSeriesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root's layout params for
    // that parent without adding it; adding happens on the next lines.
    View root = inflater.inflate(R.layout.activity_test_series_viewer, parent, false);
    // When this flag is true the parent must not be null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind happen after the root may already sit in the parent, so a failure there
    // leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTestSeriesViewerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after a break can report which lookup failed.
    int id;
    // Breaking out of this block skips the return and reaches the throw; finishing every step
    // returns a complete binding.
    missingId: {
      // Every step sets id first, then searches; because the order is fixed, the first absent view
      // in this sequence is the one named in the error.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardPb;
      CardView cardPb = ViewBindings.findChildViewById(rootView, id);
      if (cardPb == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Underscored IDs map to camel-case fields, so next_btn fills nextBtn and q_opt1 fills
      // qOpt1.
      id = R.id.next_btn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.opt1Container;
      LinearLayout opt1Container = ViewBindings.findChildViewById(rootView, id);
      if (opt1Container == null) {
        break missingId;
      }

      id = R.id.opt2Container;
      LinearLayout opt2Container = ViewBindings.findChildViewById(rootView, id);
      if (opt2Container == null) {
        break missingId;
      }

      id = R.id.opt3Container;
      LinearLayout opt3Container = ViewBindings.findChildViewById(rootView, id);
      if (opt3Container == null) {
        break missingId;
      }

      id = R.id.opt4Container;
      LinearLayout opt4Container = ViewBindings.findChildViewById(rootView, id);
      if (opt4Container == null) {
        break missingId;
      }

      id = R.id.opt5Container;
      LinearLayout opt5Container = ViewBindings.findChildViewById(rootView, id);
      if (opt5Container == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.prev_btn;
      AppCompatButton prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.q_opt1;
      TextView qOpt1 = ViewBindings.findChildViewById(rootView, id);
      if (qOpt1 == null) {
        break missingId;
      }

      id = R.id.q_opt2;
      TextView qOpt2 = ViewBindings.findChildViewById(rootView, id);
      if (qOpt2 == null) {
        break missingId;
      }

      id = R.id.q_opt3;
      TextView qOpt3 = ViewBindings.findChildViewById(rootView, id);
      if (qOpt3 == null) {
        break missingId;
      }

      id = R.id.q_opt4;
      TextView qOpt4 = ViewBindings.findChildViewById(rootView, id);
      if (qOpt4 == null) {
        break missingId;
      }

      id = R.id.q_opt5;
      TextView qOpt5 = ViewBindings.findChildViewById(rootView, id);
      if (qOpt5 == null) {
        break missingId;
      }

      id = R.id.qView;
      // The assignment casts the found view to WebView, so a different class under qView throws
      // ClassCastException rather than failing the null check.
      WebView qView = ViewBindings.findChildViewById(rootView, id);
      if (qView == null) {
        break missingId;
      }

      id = R.id.quesPos;
      TextView quesPos = ViewBindings.findChildViewById(rootView, id);
      if (quesPos == null) {
        break missingId;
      }

      id = R.id.review_button;
      AppCompatButton reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.timerr;
      TextView timerr = ViewBindings.findChildViewById(rootView, id);
      if (timerr == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar4;
      Toolbar toolbar4 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar4 == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new ActivityTestSeriesViewerBinding((ConstraintLayout) rootView, backButton, cardPb,
          cardView, linearLayout4, mainLayout, nextBtn, opt1Container, opt2Container,
          opt3Container, opt4Container, opt5Container, pb, prevBtn, qOpt1, qOpt2, qOpt3, qOpt4,
          qOpt5, qView, quesPos, reviewButton, timerr, titleTextView, toolbar4);
    }
    // getResourceName returns the package:type/entry form, so a missing next_btn yields a name
    // ending in id/next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is the only error this method raises for
    // an absent view; cast failures surface as ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
