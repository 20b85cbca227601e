/*
 * Collects the views of the activity_test_result layout into one object whose final fields each
 * hold a looked-up view, so callers reach them without repeating lookups. Control runs one way:
 * either inflate overload builds the view tree from the layout and passes its root to bind. bind
 * finds every required child by ID and hands all of them to the private constructor. An instance
 * exists only after every listed view has been found; otherwise bind throws and nothing is
 * returned.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

import org.eazegraph.lib.charts.PieChart;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTestResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accuracyPer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button button8;

  @NonNull
  public final TextView correctQues;

  @NonNull
  public final TextView downloadSolutionTxtv;

  /**
   * Typed with the imported pl.droidsonroids.gif class, so the layout must declare that exact view
   * class under this ID.
   */
  @NonNull
  public final GifImageView gifImageView2;

  @NonNull
  public final ImageView leaderboard;

  @NonNull
  public final TextView marksPerc;

  /**
   * Typed with the chart class from the imported org.eazegraph package; bind rejects a view of any
   * other class under this ID.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView rank1Txtv;

  @NonNull
  public final TextView rank2Txtv;

  @NonNull
  public final TextView rawScore;

  @NonNull
  public final ScrollView resCont;

  @NonNull
  public final TextView skipped;

  @NonNull
  public final LinearLayout summaryCont;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView viewSolutionTxtv;

  @NonNull
  public final TextView wrongQues;

  private ActivityTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accuracyPer, @NonNull ImageButton backButton, @NonNull Button button8,
      @NonNull TextView correctQues, @NonNull TextView downloadSolutionTxtv,
      @NonNull GifImageView gifImageView2, @NonNull ImageView leaderboard,
      @NonNull TextView marksPerc, @NonNull PieChart pieChart, @NonNull TextView rank1Txtv,
      @NonNull TextView rank2Txtv, @NonNull TextView rawScore, @NonNull ScrollView resCont,
      @NonNull TextView skipped, @NonNull LinearLayout summaryCont, @NonNull TextView textView28,
      @NonNull TextView textView4, @NonNull TextView titleTextView, @NonNull Toolbar toolbar3,
      @NonNull TextView viewSolutionTxtv, @NonNull TextView wrongQues) {
    this.rootView = rootView;
    this.accuracyPer = accuracyPer;
    this.backButton = backButton;
    this.button8 = button8;
    this.correctQues = correctQues;
    this.downloadSolutionTxtv = downloadSolutionTxtv;
    this.gifImageView2 = gifImageView2;
    this.leaderboard = leaderboard;
    this.marksPerc = marksPerc;
    this.pieChart = pieChart;
    this.rank1Txtv = rank1Txtv;
    this.rank2Txtv = rank2Txtv;
    this.rawScore = rawScore;
    this.resCont = resCont;
    this.skipped = skipped;
    this.summaryCont = summaryCont;
    this.textView28 = textView28;
    this.textView4 = textView4;
    this.titleTextView = titleTextView;
    this.toolbar3 = toolbar3;
    this.viewSolutionTxtv = viewSolutionTxtv;
    this.wrongQues = wrongQues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params suited
    // to that parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_test_result, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly and a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Any break jumps past the return to the throw below; only a run where every lookup succeeds
    // reaches the constructor.
    missingId: {
      // Each step stores the ID before searching, and the order of steps decides which view is
      // named: if both accuracyPer and wrong_ques are absent, only accuracyPer's ID is reported.
      id = R.id.accuracyPer;
      // The generic result is cast to the declared type on assignment, so a view found under this
      // ID but of another class throws ClassCastException instead of reaching the null check.
      TextView accuracyPer = ViewBindings.findChildViewById(rootView, id);
      if (accuracyPer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.correct_ques;
      TextView correctQues = ViewBindings.findChildViewById(rootView, id);
      if (correctQues == null) {
        break missingId;
      }

      id = R.id.downloadSolutionTxtv;
      TextView downloadSolutionTxtv = ViewBindings.findChildViewById(rootView, id);
      if (downloadSolutionTxtv == null) {
        break missingId;
      }

      id = R.id.gifImageView2;
      GifImageView gifImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView2 == null) {
        break missingId;
      }

      id = R.id.leaderboard;
      ImageView leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }

      id = R.id.marksPerc;
      TextView marksPerc = ViewBindings.findChildViewById(rootView, id);
      if (marksPerc == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rank1Txtv;
      TextView rank1Txtv = ViewBindings.findChildViewById(rootView, id);
      if (rank1Txtv == null) {
        break missingId;
      }

      id = R.id.rank2Txtv;
      TextView rank2Txtv = ViewBindings.findChildViewById(rootView, id);
      if (rank2Txtv == null) {
        break missingId;
      }

      id = R.id.raw_score;
      TextView rawScore = ViewBindings.findChildViewById(rootView, id);
      if (rawScore == null) {
        break missingId;
      }

      id = R.id.resCont;
      ScrollView resCont = ViewBindings.findChildViewById(rootView, id);
      if (resCont == null) {
        break missingId;
      }

      id = R.id.skipped;
      TextView skipped = ViewBindings.findChildViewById(rootView, id);
      if (skipped == null) {
        break missingId;
      }

      id = R.id.summary_cont;
      LinearLayout summaryCont = ViewBindings.findChildViewById(rootView, id);
      if (summaryCont == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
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

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.viewSolutionTxtv;
      TextView viewSolutionTxtv = ViewBindings.findChildViewById(rootView, id);
      if (viewSolutionTxtv == null) {
        break missingId;
      }

      id = R.id.wrong_ques;
      TextView wrongQues = ViewBindings.findChildViewById(rootView, id);
      if (wrongQues == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is called directly with a root view that is
      // not a ConstraintLayout.
      return new ActivityTestResultBinding((ConstraintLayout) rootView, accuracyPer, backButton,
          button8, correctQues, downloadSolutionTxtv, gifImageView2, leaderboard, marksPerc,
          pieChart, rank1Txtv, rank2Txtv, rawScore, resCont, skipped, summaryCont, textView28,
          textView4, titleTextView, toolbar3, viewSolutionTxtv, wrongQues);
    }
    // getResourceName gives the full package:type/entry form, so a failure on raw_score reports a
    // name ending in id/raw_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
