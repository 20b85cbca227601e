/*
 * Holds typed references to the activity_home layout under a ConstraintLayout root: a card and
 * text for the chosen class, a drawer, a bottom navigation bar, a side NavigationView and a
 * toolbar. inflate builds the tree and bind finds six views by id below the root, while the
 * seventh field, container, is the root itself. A binding comes back only when every lookup
 * succeeds; otherwise bind throws with the missing id's name.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.elririo.srclass.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView choosedClassCrdv;

  @NonNull
  public final TextView choosedClassTxtv;

  /**
   * Same object as rootView and getRoot(); bind takes it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found as a descendant of the ConstraintLayout root, so it is not the top view.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final NavigationView navView2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView choosedClassCrdv, @NonNull TextView choosedClassTxtv,
      @NonNull ConstraintLayout container, @NonNull DrawerLayout drawer,
      @NonNull BottomNavigationView navView, @NonNull NavigationView navView2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.choosedClassCrdv = choosedClassCrdv;
    this.choosedClassTxtv = choosedClassTxtv;
    this.container = container;
    this.drawer = drawer;
    this.navView = navView;
    this.navView2 = navView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked, so bind always gets the layout's own top
    // view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view not found; the
      // first absent one in this order is reported.
      id = R.id.choosedClassCrdv;
      CardView choosedClassCrdv = ViewBindings.findChildViewById(rootView, id);
      if (choosedClassCrdv == null) {
        break missingId;
      }

      id = R.id.choosedClassTxtv;
      TextView choosedClassTxtv = ViewBindings.findChildViewById(rootView, id);
      if (choosedClassTxtv == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and cannot return it, so the root is cast
      // directly; this runs before the drawer lookup, so a wrong root type throws
      // ClassCastException even when a later view is missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.drawer;
      DrawerLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      // The resource id is nav_view while the field is navView; navView2 below is the separate
      // NavigationView.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navView2;
      NavigationView navView2 = ViewBindings.findChildViewById(rootView, id);
      if (navView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, choosedClassCrdv,
          choosedClassTxtv, container, drawer, navView, navView2, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
