/*
 * Holds typed references to the views of the main_drawer_layout layout, so callers can reach them
 * without their own lookups. Both inflate overloads inflate that layout and hand the resulting
 * root to bind. bind finds the eleven required descendants by ID, in a fixed order, and passes
 * them with the root to the private constructor. An instance therefore exists only when every
 * lookup succeeded; the first ID that finds nothing ends bind with a NullPointerException naming
 * that ID.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class MainDrawerLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the inflated root to that class;
   * getRoot hands it back with the same narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout beforeSubscribeDrawerLayoutChooseStreamView;

  @NonNull
  public final View beforeSubscribeDrawerLayoutChooseStreamViewEnd;

  @NonNull
  public final TextView beforeSubscribeDrawerLayoutCourseHeading;

  @NonNull
  public final View beforeSubscribeDrawerLayoutCourseIconBgView;

  @NonNull
  public final TextView beforeSubscribeDrawerLayoutCourseName;

  @NonNull
  public final RelativeLayout hamburgerRl;

  @NonNull
  public final TextView myPlanHeadingTv;

  @NonNull
  public final TextView mysubscriptionPlanTv;

  @NonNull
  public final TextView profileHeadingTv;

  @NonNull
  public final LinearLayout profileLl;

  @NonNull
  public final LinearLayout subscriptionDetailsLl;

  private MainDrawerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout beforeSubscribeDrawerLayoutChooseStreamView,
      @NonNull View beforeSubscribeDrawerLayoutChooseStreamViewEnd,
      @NonNull TextView beforeSubscribeDrawerLayoutCourseHeading,
      @NonNull View beforeSubscribeDrawerLayoutCourseIconBgView,
      @NonNull TextView beforeSubscribeDrawerLayoutCourseName,
      @NonNull RelativeLayout hamburgerRl,
      @NonNull TextView myPlanHeadingTv,
      @NonNull TextView mysubscriptionPlanTv,
      @NonNull TextView profileHeadingTv,
      @NonNull LinearLayout profileLl,
      @NonNull LinearLayout subscriptionDetailsLl) {
    this.rootView = rootView;
    this.beforeSubscribeDrawerLayoutChooseStreamView = beforeSubscribeDrawerLayoutChooseStreamView;
    this.beforeSubscribeDrawerLayoutChooseStreamViewEnd = beforeSubscribeDrawerLayoutChooseStreamViewEnd;
    this.beforeSubscribeDrawerLayoutCourseHeading = beforeSubscribeDrawerLayoutCourseHeading;
    this.beforeSubscribeDrawerLayoutCourseIconBgView = beforeSubscribeDrawerLayoutCourseIconBgView;
    this.beforeSubscribeDrawerLayoutCourseName = beforeSubscribeDrawerLayoutCourseName;
    this.hamburgerRl = hamburgerRl;
    this.myPlanHeadingTv = myPlanHeadingTv;
    this.mysubscriptionPlanTv = mysubscriptionPlanTv;
    this.profileHeadingTv = profileHeadingTv;
    this.profileLl = profileLl;
    this.subscriptionDetailsLl = subscriptionDetailsLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout attributes get no
   * parent to build layout parameters from; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MainDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from parent, while the adding is left to the step below, so attaching happens at most
    // once; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.main_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrawerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step below sets id before its lookup, so when a lookup returns null and the break
    // leaves this block, id still holds the ID that was missing; the return at the end of the
    // block is reached only if all eleven lookups succeed.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // the order of these steps decides which ID is reported when several are absent: with both
      // hamburger_rl and profile_ll missing, the error names hamburger_rl because it is checked
      // first.
      id = R.id.before_subscribe_drawer_layout_choose_stream_view;
      ConstraintLayout beforeSubscribeDrawerLayoutChooseStreamView = ViewBindings.findChildViewById(rootView, id);
      if (beforeSubscribeDrawerLayoutChooseStreamView == null) {
        break missingId;
      }

      id = R.id.before_subscribe_drawer_layout_choose_stream_view_end;
      View beforeSubscribeDrawerLayoutChooseStreamViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (beforeSubscribeDrawerLayoutChooseStreamViewEnd == null) {
        break missingId;
      }

      id = R.id.before_subscribe_drawer_layout_course_heading;
      TextView beforeSubscribeDrawerLayoutCourseHeading = ViewBindings.findChildViewById(rootView, id);
      if (beforeSubscribeDrawerLayoutCourseHeading == null) {
        break missingId;
      }

      id = R.id.before_subscribe_drawer_layout_course_icon_bg_view;
      View beforeSubscribeDrawerLayoutCourseIconBgView = ViewBindings.findChildViewById(rootView, id);
      if (beforeSubscribeDrawerLayoutCourseIconBgView == null) {
        break missingId;
      }

      id = R.id.before_subscribe_drawer_layout_course_name;
      TextView beforeSubscribeDrawerLayoutCourseName = ViewBindings.findChildViewById(rootView, id);
      if (beforeSubscribeDrawerLayoutCourseName == null) {
        break missingId;
      }

      id = R.id.hamburger_rl;
      RelativeLayout hamburgerRl = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerRl == null) {
        break missingId;
      }

      id = R.id.my_plan_heading_tv;
      TextView myPlanHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (myPlanHeadingTv == null) {
        break missingId;
      }

      id = R.id.mysubscription_plan_tv;
      TextView mysubscriptionPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (mysubscriptionPlanTv == null) {
        break missingId;
      }

      id = R.id.profile_heading_tv;
      TextView profileHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (profileHeadingTv == null) {
        break missingId;
      }

      id = R.id.profile_ll;
      LinearLayout profileLl = ViewBindings.findChildViewById(rootView, id);
      if (profileLl == null) {
        break missingId;
      }

      id = R.id.subscription_details_ll;
      LinearLayout subscriptionDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsLl == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type makes it
      // throw ClassCastException instead of the missing-view error.
      return new MainDrawerLayoutBinding((RelativeLayout) rootView,
          beforeSubscribeDrawerLayoutChooseStreamView, beforeSubscribeDrawerLayoutChooseStreamViewEnd,
          beforeSubscribeDrawerLayoutCourseHeading, beforeSubscribeDrawerLayoutCourseIconBgView,
          beforeSubscribeDrawerLayoutCourseName, hamburgerRl, myPlanHeadingTv, mysubscriptionPlanTv,
          profileHeadingTv, profileLl, subscriptionDetailsLl);
    }
    // Reached only through a break; getResourceName turns the int ID into its full resource name,
    // so a missing my_plan_heading_tv yields a message ending in id/my_plan_heading_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
