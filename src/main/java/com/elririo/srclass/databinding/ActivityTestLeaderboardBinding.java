/*
 * Binds the activity_test_leaderboard layout to twenty-two typed, non-null view references plus a
 * ConstraintLayout root. These cover a Toolbar, an ImageButton, a SmoothProgressBar, a
 * NestedScrollView, a RecyclerView, two CardViews, images and text views. Callers obtain an
 * instance through either inflate overload, both ending in bind, or by calling bind directly on an
 * inflated root. bind resolves each id in a fixed order and throws with the resource name of the
 * first absent view, so a returned binding always has every field filled. Fields are final and
 * never reassigned after the private constructor.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class ActivityTestLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Among the appRanker fields only the image has a 1 suffix; the name and score views for index 1
   * are ranker1Name and ranker1Score, while indexes 2 and 3 use appRankerName and appRankerScore.
   */
  @NonNull
  public final CircleImageView appRankerImg1;

  @NonNull
  public final CircleImageView appRankerImg2;

  @NonNull
  public final CircleImageView appRankerImg3;

  @NonNull
  public final TextView appRankerName2;

  @NonNull
  public final TextView appRankerName3;

  @NonNull
  public final TextView appRankerScore2;

  @NonNull
  public final TextView appRankerScore3;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageView14;

  /**
   * Typed as SmoothProgressBar from an external library, so the layout must declare that class
   * under id mpb, not a plain ProgressBar.
   */
  @NonNull
  public final SmoothProgressBar mpb;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView ranker1Name;

  @NonNull
  public final TextView ranker1Score;

  /**
   * bind only locates this list; no adapter or layout manager is attached here, so the caller must
   * supply both before it can show items.
   */
  @NonNull
  public final RecyclerView recLeaderboard;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar5;

  @NonNull
  public final CardView topLeaderboardCont;

  /**
   * urMarks, urName, urProfile and urRank are looked up by the underscore ids ur_marks, ur_name,
   * ur_profile and ur_rank, so searches in layout files must use those forms.
   */
  @NonNull
  public final TextView urMarks;

  @NonNull
  public final TextView urName;

  @NonNull
  public final CircleImageView urProfile;

  @NonNull
  public final TextView urRank;

  /**
   * Private; its parameter order fixes the argument order in bind, where swapping two TextView
   * arguments would still compile.
   */
  private ActivityTestLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView appRankerImg1, @NonNull CircleImageView appRankerImg2,
      @NonNull CircleImageView appRankerImg3, @NonNull TextView appRankerName2,
      @NonNull TextView appRankerName3, @NonNull TextView appRankerScore2,
      @NonNull TextView appRankerScore3, @NonNull ImageButton backButton,
      @NonNull CardView cardView2, @NonNull ImageView imageView14, @NonNull SmoothProgressBar mpb,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView ranker1Name,
      @NonNull TextView ranker1Score, @NonNull RecyclerView recLeaderboard,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar5,
      @NonNull CardView topLeaderboardCont, @NonNull TextView urMarks, @NonNull TextView urName,
      @NonNull CircleImageView urProfile, @NonNull TextView urRank) {
    this.rootView = rootView;
    this.appRankerImg1 = appRankerImg1;
    this.appRankerImg2 = appRankerImg2;
    this.appRankerImg3 = appRankerImg3;
    this.appRankerName2 = appRankerName2;
    this.appRankerName3 = appRankerName3;
    this.appRankerScore2 = appRankerScore2;
    this.appRankerScore3 = appRankerScore3;
    this.backButton = backButton;
    this.cardView2 = cardView2;
    this.imageView14 = imageView14;
    this.mpb = mpb;
    this.nestedScrollView = nestedScrollView;
    this.ranker1Name = ranker1Name;
    this.ranker1Score = ranker1Score;
    this.recLeaderboard = recLeaderboard;
    this.titleTextView = titleTextView;
    this.toolbar5 = toolbar5;
    this.topLeaderboardCont = topLeaderboardCont;
    this.urMarks = urMarks;
    this.urName = urName;
    this.urProfile = urProfile;
    this.urRank = urRank;
  }

  /**
   * Returns the root given to bind; its ConstraintLayout type rests on the cast performed there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityTestLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when attaching is requested, because LayoutInflater would then
   * return parent, and bind would search and cast the parent rather than this layout's root.
   */
  @NonNull
  public static ActivityTestLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_leaderboard, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view leaves the unbound root already inside parent.
    return bind(root);
  }

  /**
   * Requires the top-level ConstraintLayout of activity_test_leaderboard. Lookups run in field
   * order, and the first one that fails decides which id is reported.
   */
  @NonNull
  public static ActivityTestLeaderboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this block to the throw after it, carrying the id set just
    // before that lookup.
    missingId: {
      // With appRankerImg1 and appRankerImg2 found but appRankerImg3 absent, the third check
      // breaks with id equal to R.id.appRankerImg3, and the exception names that resource.
      id = R.id.appRankerImg1;
      CircleImageView appRankerImg1 = ViewBindings.findChildViewById(rootView, id);
      if (appRankerImg1 == null) {
        break missingId;
      }

      id = R.id.appRankerImg2;
      CircleImageView appRankerImg2 = ViewBindings.findChildViewById(rootView, id);
      if (appRankerImg2 == null) {
        break missingId;
      }

      id = R.id.appRankerImg3;
      CircleImageView appRankerImg3 = ViewBindings.findChildViewById(rootView, id);
      if (appRankerImg3 == null) {
        break missingId;
      }

      id = R.id.appRankerName2;
      TextView appRankerName2 = ViewBindings.findChildViewById(rootView, id);
      if (appRankerName2 == null) {
        break missingId;
      }

      id = R.id.appRankerName3;
      TextView appRankerName3 = ViewBindings.findChildViewById(rootView, id);
      if (appRankerName3 == null) {
        break missingId;
      }

      id = R.id.appRankerScore2;
      TextView appRankerScore2 = ViewBindings.findChildViewById(rootView, id);
      if (appRankerScore2 == null) {
        break missingId;
      }

      id = R.id.appRankerScore3;
      TextView appRankerScore3 = ViewBindings.findChildViewById(rootView, id);
      if (appRankerScore3 == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.mpb;
      // The result is cast to SmoothProgressBar, so a plain ProgressBar carrying id mpb throws
      // ClassCastException rather than breaking.
      SmoothProgressBar mpb = ViewBindings.findChildViewById(rootView, id);
      if (mpb == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ranker1Name;
      TextView ranker1Name = ViewBindings.findChildViewById(rootView, id);
      if (ranker1Name == null) {
        break missingId;
      }

      id = R.id.ranker1Score;
      TextView ranker1Score = ViewBindings.findChildViewById(rootView, id);
      if (ranker1Score == null) {
        break missingId;
      }

      id = R.id.recLeaderboard;
      RecyclerView recLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (recLeaderboard == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      id = R.id.topLeaderboardCont;
      CardView topLeaderboardCont = ViewBindings.findChildViewById(rootView, id);
      if (topLeaderboardCont == null) {
        break missingId;
      }

      id = R.id.ur_marks;
      TextView urMarks = ViewBindings.findChildViewById(rootView, id);
      if (urMarks == null) {
        break missingId;
      }

      id = R.id.ur_name;
      TextView urName = ViewBindings.findChildViewById(rootView, id);
      if (urName == null) {
        break missingId;
      }

      id = R.id.ur_profile;
      CircleImageView urProfile = ViewBindings.findChildViewById(rootView, id);
      if (urProfile == null) {
        break missingId;
      }

      // Final check; passing it means all twenty-two views were found.
      id = R.id.ur_rank;
      TextView urRank = ViewBindings.findChildViewById(rootView, id);
      if (urRank == null) {
        break missingId;
      }

      // A root of another type produces the ClassCastException from this cast, not the exception
      // below.
      return new ActivityTestLeaderboardBinding((ConstraintLayout) rootView, appRankerImg1,
          appRankerImg2, appRankerImg3, appRankerName2, appRankerName3, appRankerScore2,
          appRankerScore3, backButton, cardView2, imageView14, mpb, nestedScrollView, ranker1Name,
          ranker1Score, recLeaderboard, titleTextView, toolbar5, topLeaderboardCont, urMarks,
          urName, urProfile, urRank);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes; callers get this NullPointerException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
