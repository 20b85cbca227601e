/*
 * Binds the activity_category_list layout to typed fields. The inflate overloads build the tree
 * and pass its root to bind, which finds 11 child views by ID and takes cL directly from the root.
 * If any lookup fails, bind throws a NullPointerException naming the first missing ID, so an
 * instance always holds every reference.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class ActivityCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button buyBtn;

  /**
   * The same object as rootView; bind passes the root into both fields.
   */
  @NonNull
  public final ConstraintLayout cL;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView catTitle;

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

  @NonNull
  public final RecyclerView smRec;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Argument order must match bind's call, since several parameters share a type and a swap would
   * compile unnoticed.
   */
  private ActivityCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button buyBtn, @NonNull ConstraintLayout cL,
      @NonNull CardView cardView, @NonNull TextView catTitle, @NonNull LinearLayout mL,
      @NonNull NestedScrollView nsv, @NonNull TextView price, @NonNull TextView price2,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView smRec,
      @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buyBtn = buyBtn;
    this.cL = cL;
    this.cardView = cardView;
    this.catTitle = catTitle;
    this.mL = mL;
    this.nsv = nsv;
    this.price = price;
    this.price2 = price2;
    this.progressBar2 = progressBar2;
    this.smRec = smRec;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params; attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The resource ID is buy_btn, not buyBtn.
      id = R.id.buy_btn;
      Button buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast. This line cannot break out, but a root of another
      // class throws ClassCastException here, before the remaining views are checked.
      ConstraintLayout cL = (ConstraintLayout) rootView;

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.catTitle;
      TextView catTitle = ViewBindings.findChildViewById(rootView, id);
      if (catTitle == null) {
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

      id = R.id.smRec;
      RecyclerView smRec = ViewBindings.findChildViewById(rootView, id);
      if (smRec == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Runs only when all 11 lookups succeeded.
      return new ActivityCategoryListBinding((ConstraintLayout) rootView, backButton, buyBtn, cL,
          cardView, catTitle, mL, nsv, price, price2, progressBar2, smRec, toolbar2);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
