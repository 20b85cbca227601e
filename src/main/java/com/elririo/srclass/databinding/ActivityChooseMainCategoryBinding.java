/*
 * Binds the activity_choose_main_category layout, whose root is a LinearLayout, to two typed
 * fields. inflate builds the tree and calls bind, which finds both child views by ID; if either is
 * absent, bind throws a NullPointerException naming the first one missing.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityChooseMainCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final RecyclerView chooseClassRecv;

  /**
   * Reached only through bind, after both lookups returned non-null views.
   */
  private ActivityChooseMainCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backbtn, @NonNull RecyclerView chooseClassRecv) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.chooseClassRecv = chooseClassRecv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMainCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; backbtn is
    // checked before chooseClassRecv.
    missingId: {
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.chooseClassRecv;
      RecyclerView chooseClassRecv = ViewBindings.findChildViewById(rootView, id);
      if (chooseClassRecv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a root of another class throws
      // ClassCastException after both lookups succeed.
      return new ActivityChooseMainCategoryBinding((LinearLayout) rootView, backbtn,
          chooseClassRecv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
