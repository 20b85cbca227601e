/*
 * Binds activity_pdf_viewer3, whose ConstraintLayout root holds an ImageButton and a WebView. Both
 * inflate methods inflate the layout and hand the result to bind. bind finds backButton and then
 * webv by id. It throws an exception naming the first id it cannot find, and otherwise returns the
 * binding.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityPdfViewer3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final WebView webv;

  private ActivityPdfViewer3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull WebView webv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webv = webv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view;
    // the explicit addView below throws if parent is null.
    View root = inflater.inflate(R.layout.activity_pdf_viewer3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewer3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labelled block carries id, still set to the view just searched for, to the
    // error path.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Searched only after backButton was found, so if both views are missing, the reported id is
      // backButton.
      id = R.id.webv;
      WebView webv = ViewBindings.findChildViewById(rootView, id);
      if (webv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityPdfViewer3Binding((ConstraintLayout) rootView, backButton, webv);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
