/*
 * Binds the views of the activity_current_affairs_screen layout to typed final fields, so callers
 * can reach them without repeated ID lookups. Both inflate overloads build the view tree and then
 * pass its root to bind. bind finds fourteen child views by ID in a fixed order and hands them,
 * with the root, to the private constructor. If any of those views is absent, bind throws a
 * NullPointerException naming the first missing ID, and no binding object is created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Objects of this class come only from bind, so every public field refers to a view that was in
 * the tree when binding ran.
 */
public final class ActivityCurrentAffairsScreenBinding implements ViewBinding {
  /**
   * This is the same object as the view handed to bind, cast to ConstraintLayout, and it is
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateChooser;

  @NonNull
  public final TextView dateTxtv;

  @NonNull
  public final ImageView imageView18;

  /**
   * Declared as CircleImageView, so the layout must use that class or a subclass for this ID. Any
   * other view type makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imageView3;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ImageView nextbtn;

  @NonNull
  public final LinearLayout nocourseview;

  @NonNull
  public final ImageView previousbtn;

  @NonNull
  public final ProgressBar progressBar6;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView titleTxtv;

  @NonNull
  public final WebView wbView;

  /**
   * Only stores the references and runs no checks, so bind is the one path that ensures none of
   * them is null.
   */
  private ActivityCurrentAffairsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateChooser, @NonNull TextView dateTxtv, @NonNull ImageView imageView18,
      @NonNull CircleImageView imageView3, @NonNull LinearLayout mainContainer,
      @NonNull ImageView nextbtn, @NonNull LinearLayout nocourseview,
      @NonNull ImageView previousbtn, @NonNull ProgressBar progressBar6,
      @NonNull ScrollView scrollView2, @NonNull TextView tag, @NonNull TextView textView4,
      @NonNull TextView titleTxtv, @NonNull WebView wbView) {
    this.rootView = rootView;
    this.dateChooser = dateChooser;
    this.dateTxtv = dateTxtv;
    this.imageView18 = imageView18;
    this.imageView3 = imageView3;
    this.mainContainer = mainContainer;
    this.nextbtn = nextbtn;
    this.nocourseview = nocourseview;
    this.previousbtn = previousbtn;
    this.progressBar6 = progressBar6;
    this.scrollView2 = scrollView2;
    this.tag = tag;
    this.textView4 = textView4;
    this.titleTxtv = titleTxtv;
    this.wbView = wbView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it itself.
   */
  @NonNull
  public static ActivityCurrentAffairsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentAffairsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the inflater returns the layout's own
    // root rather than parent. Parent is still given so the root receives layout params that suit
    // it.
    View root = inflater.inflate(R.layout.activity_current_affairs_screen, parent, false);
    // Attaching happens here instead. With attachToParent true, parent must not be null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order the fields are declared and stops at the first absent view, so if both
   * tag and wbView are missing, the error names only tag.
   */
  @NonNull
  public static ActivityCurrentAffairsScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.dateChooser;
      TextView dateChooser = ViewBindings.findChildViewById(rootView, id);
      if (dateChooser == null) {
        break missingId;
      }

      id = R.id.dateTxtv;
      TextView dateTxtv = ViewBindings.findChildViewById(rootView, id);
      if (dateTxtv == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      CircleImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nextbtn;
      ImageView nextbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextbtn == null) {
        break missingId;
      }

      id = R.id.nocourseview;
      LinearLayout nocourseview = ViewBindings.findChildViewById(rootView, id);
      if (nocourseview == null) {
        break missingId;
      }

      id = R.id.previousbtn;
      ImageView previousbtn = ViewBindings.findChildViewById(rootView, id);
      if (previousbtn == null) {
        break missingId;
      }

      id = R.id.progressBar6;
      ProgressBar progressBar6 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar6 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.titleTxtv;
      TextView titleTxtv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtv == null) {
        break missingId;
      }

      id = R.id.wbView;
      WebView wbView = ViewBindings.findChildViewById(rootView, id);
      if (wbView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws a ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new ActivityCurrentAffairsScreenBinding((ConstraintLayout) rootView, dateChooser,
          dateTxtv, imageView18, imageView3, mainContainer, nextbtn, nocourseview, previousbtn,
          progressBar6, scrollView2, tag, textView4, titleTxtv, wbView);
    }
    // getResourceName returns the full package:type/entry form, so the message shows the name from
    // the layout, for example one ending in id/dateChooser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
