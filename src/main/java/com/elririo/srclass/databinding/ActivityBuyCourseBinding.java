/*
 * Holds typed references to the views of the activity_buy_course layout, so callers reach each one
 * through a field instead of a lookup. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds 26 child views by ID in a fixed order and hands them, with the
 * ConstraintLayout root, to the private constructor. An instance therefore exists only when every
 * listed view was found; the first absent ID ends bind with a NullPointerException naming it. All
 * fields are final and set once.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityBuyCourseBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the narrower type; bind casts
   * the incoming View to it, so a layout whose root is another class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTxtv;

  @NonNull
  public final TextView bCoursText;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final Button buyBtn;

  @NonNull
  public final LinearLayout cCodeHandler;

  @NonNull
  public final LinearLayout cCodeLayot;

  @NonNull
  public final TextView cCodeTxtv;

  @NonNull
  public final TextView couponDisTxtv;

  @NonNull
  public final ImageView cviewerImg;

  @NonNull
  public final ImageView deleteCoupon;

  /**
   * disAmountTextv and disAmountTxtv come from two separate IDs, each looked up and required on
   * its own.
   */
  @NonNull
  public final TextView disAmountTextv;

  @NonNull
  public final TextView disAmountTxtv;

  @NonNull
  public final TextView disTxtv2;

  @NonNull
  public final TextView discPerTxtv;

  @NonNull
  public final TextView discTxtv;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final ImageView patbCouIcon;

  @NonNull
  public final TextView patbCouTxtv;

  @NonNull
  public final ImageView qrbCouIcon;

  @NonNull
  public final TextView qrbCouTxtv;

  @NonNull
  public final LinearLayout qrback;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final LinearLayout upiBack;

  /**
   * Stores the arguments without checking them, because bind has already rejected every null. Many
   * parameters share a type, so the argument order in bind must match this list exactly: swapping
   * two TextViews there would still compile but would put each view in the other's field.
   */
  private ActivityBuyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTxtv, @NonNull TextView bCoursText, @NonNull ImageView backbtn,
      @NonNull Button buyBtn, @NonNull LinearLayout cCodeHandler, @NonNull LinearLayout cCodeLayot,
      @NonNull TextView cCodeTxtv, @NonNull TextView couponDisTxtv, @NonNull ImageView cviewerImg,
      @NonNull ImageView deleteCoupon, @NonNull TextView disAmountTextv,
      @NonNull TextView disAmountTxtv, @NonNull TextView disTxtv2, @NonNull TextView discPerTxtv,
      @NonNull TextView discTxtv, @NonNull View divider6, @NonNull View divider7,
      @NonNull LinearLayout linearLayout3, @NonNull NestedScrollView nestedScrollView2,
      @NonNull ImageView patbCouIcon, @NonNull TextView patbCouTxtv, @NonNull ImageView qrbCouIcon,
      @NonNull TextView qrbCouTxtv, @NonNull LinearLayout qrback, @NonNull TextView textView30,
      @NonNull LinearLayout upiBack) {
    this.rootView = rootView;
    this.amountTxtv = amountTxtv;
    this.bCoursText = bCoursText;
    this.backbtn = backbtn;
    this.buyBtn = buyBtn;
    this.cCodeHandler = cCodeHandler;
    this.cCodeLayot = cCodeLayot;
    this.cCodeTxtv = cCodeTxtv;
    this.couponDisTxtv = couponDisTxtv;
    this.cviewerImg = cviewerImg;
    this.deleteCoupon = deleteCoupon;
    this.disAmountTextv = disAmountTextv;
    this.disAmountTxtv = disAmountTxtv;
    this.disTxtv2 = disTxtv2;
    this.discPerTxtv = discPerTxtv;
    this.discTxtv = discTxtv;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.linearLayout3 = linearLayout3;
    this.nestedScrollView2 = nestedScrollView2;
    this.patbCouIcon = patbCouIcon;
    this.patbCouTxtv = patbCouTxtv;
    this.qrbCouIcon = qrbCouIcon;
    this.qrbCouTxtv = qrbCouTxtv;
    this.qrback = qrback;
    this.textView30 = textView30;
    this.upiBack = upiBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the one passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the layout_ attributes on the XML root have no parent
    // to build layout params from, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches separately below, so parent is used only to build the
    // root's layout params; when attachToParent is true the root is added before binding.
    View root = inflater.inflate(R.layout.activity_buy_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, so attaching to parent first does not widen the lookup.
    return bind(root);
  }

  @NonNull
  public static ActivityBuyCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that failed. The
    // success path returns from inside the block, so the code after it runs only when a view is
    // missing.
    missingId: {
      id = R.id.amountTxtv;
      // findChildViewById returns null when no descendant of rootView has the ID. The result is
      // cast to the declared variable type, so a view of the wrong class throws ClassCastException
      // at this point instead of breaking out.
      TextView amountTxtv = ViewBindings.findChildViewById(rootView, id);
      if (amountTxtv == null) {
        break missingId;
      }

      id = R.id.bCoursText;
      TextView bCoursText = ViewBindings.findChildViewById(rootView, id);
      if (bCoursText == null) {
        break missingId;
      }

      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      // Lookups run in this order, so if both buyBtn and upiBack are absent, only buyBtn is
      // reported.
      id = R.id.buyBtn;
      Button buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.cCodeHandler;
      LinearLayout cCodeHandler = ViewBindings.findChildViewById(rootView, id);
      if (cCodeHandler == null) {
        break missingId;
      }

      id = R.id.cCodeLayot;
      LinearLayout cCodeLayot = ViewBindings.findChildViewById(rootView, id);
      if (cCodeLayot == null) {
        break missingId;
      }

      id = R.id.cCodeTxtv;
      TextView cCodeTxtv = ViewBindings.findChildViewById(rootView, id);
      if (cCodeTxtv == null) {
        break missingId;
      }

      id = R.id.couponDisTxtv;
      TextView couponDisTxtv = ViewBindings.findChildViewById(rootView, id);
      if (couponDisTxtv == null) {
        break missingId;
      }

      id = R.id.cviewerImg;
      ImageView cviewerImg = ViewBindings.findChildViewById(rootView, id);
      if (cviewerImg == null) {
        break missingId;
      }

      id = R.id.deleteCoupon;
      ImageView deleteCoupon = ViewBindings.findChildViewById(rootView, id);
      if (deleteCoupon == null) {
        break missingId;
      }

      id = R.id.disAmountTextv;
      TextView disAmountTextv = ViewBindings.findChildViewById(rootView, id);
      if (disAmountTextv == null) {
        break missingId;
      }

      id = R.id.disAmountTxtv;
      TextView disAmountTxtv = ViewBindings.findChildViewById(rootView, id);
      if (disAmountTxtv == null) {
        break missingId;
      }

      id = R.id.disTxtv2;
      TextView disTxtv2 = ViewBindings.findChildViewById(rootView, id);
      if (disTxtv2 == null) {
        break missingId;
      }

      id = R.id.discPerTxtv;
      TextView discPerTxtv = ViewBindings.findChildViewById(rootView, id);
      if (discPerTxtv == null) {
        break missingId;
      }

      id = R.id.discTxtv;
      TextView discTxtv = ViewBindings.findChildViewById(rootView, id);
      if (discTxtv == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.patbCouIcon;
      ImageView patbCouIcon = ViewBindings.findChildViewById(rootView, id);
      if (patbCouIcon == null) {
        break missingId;
      }

      id = R.id.patbCouTxtv;
      TextView patbCouTxtv = ViewBindings.findChildViewById(rootView, id);
      if (patbCouTxtv == null) {
        break missingId;
      }

      id = R.id.qrbCouIcon;
      ImageView qrbCouIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrbCouIcon == null) {
        break missingId;
      }

      id = R.id.qrbCouTxtv;
      TextView qrbCouTxtv = ViewBindings.findChildViewById(rootView, id);
      if (qrbCouTxtv == null) {
        break missingId;
      }

      id = R.id.qrback;
      LinearLayout qrback = ViewBindings.findChildViewById(rootView, id);
      if (qrback == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.upiBack;
      LinearLayout upiBack = ViewBindings.findChildViewById(rootView, id);
      if (upiBack == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all 26 lookups have succeeded.
      return new ActivityBuyCourseBinding((ConstraintLayout) rootView, amountTxtv, bCoursText,
          backbtn, buyBtn, cCodeHandler, cCodeLayot, cCodeTxtv, couponDisTxtv, cviewerImg,
          deleteCoupon, disAmountTextv, disAmountTxtv, disTxtv2, discPerTxtv, discTxtv, divider6,
          divider7, linearLayout3, nestedScrollView2, patbCouIcon, patbCouTxtv, qrbCouIcon,
          qrbCouTxtv, qrback, textView30, upiBack);
    }
    // Turns the numeric ID into its resource name, for example one ending in id/buyBtn, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
