/*
 * Inflates or wraps the activity_test_solution layout and holds a typed reference to its
 * ConstraintLayout root and to 25 required views found under that root. Both inflate overloads
 * lead into bind. bind looks up every view by id in a fixed order. It builds the object only when
 * all 25 are found, and otherwise throws an exception naming the first id it could not find. All
 * fields are final and set once in the private constructor, so an instance that exists always has
 * every view non-null.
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

/**
 * Implementing ViewBinding lets code that knows only that interface reach the root through getRoot
 * without knowing this concrete layout.
 */
public final class ActivityTestSolutionBinding implements ViewBinding {
    /**
     * The root is private and reachable only through getRoot. bind casts the view it receives to
     * ConstraintLayout, so the layout's top element must be that class or a subclass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * cardPb, cardView and cardViewSolution are androidx CardView references. The binding holds
     * them but never changes their state, so all visibility and content changes happen in callers.
     */
    @NonNull
    public final CardView cardPb;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardViewSolution;

    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * mainLayout is a ScrollView found below the root, not the root itself, so scrolled content
     * sits at least one level under getRoot().
     */
    @NonNull
    public final ScrollView mainLayout;

    /**
     * nextBtn and prevBtn are looked up under the ids next_btn and prev_btn. Field names drop the
     * underscores and camel-case the ids, so searching the layout needs the snake_case form.
     */
    @NonNull
    public final AppCompatButton nextBtn;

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

    /**
     * qOpt1 to qOpt5 (ids q_opt1 to q_opt5) and opt1Container to opt5Container are ten separate
     * required lookups. A layout with fewer than five of either kind fails bind.
     */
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
     * qView and solView are both WebView references. The binding loads nothing into them.
     */
    @NonNull
    public final WebView qView;

    @NonNull
    public final TextView quesPos;

    @NonNull
    public final WebView solView;

    @NonNull
    public final TextView timerr;

    @NonNull
    public final TextView titleTextView;

    /**
     * toolbar4 is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout element
     * must be the AppCompat class, and this type is what AppCompatActivity.setSupportActionBar
     * accepts.
     */
    @NonNull
    public final Toolbar toolbar4;

    /**
     * Private, so instances come only from bind, which has already checked every argument. The
     * constructor itself does no checks and only stores the references.
     */
    private ActivityTestSolutionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull CardView cardPb, @NonNull CardView cardView, @NonNull CardView cardViewSolution,
            @NonNull LinearLayout linearLayout4, @NonNull ScrollView mainLayout,
            @NonNull AppCompatButton nextBtn, @NonNull LinearLayout opt1Container,
            @NonNull LinearLayout opt2Container, @NonNull LinearLayout opt3Container,
            @NonNull LinearLayout opt4Container, @NonNull LinearLayout opt5Container, @NonNull ProgressBar pb,
            @NonNull AppCompatButton prevBtn, @NonNull TextView qOpt1, @NonNull TextView qOpt2,
            @NonNull TextView qOpt3, @NonNull TextView qOpt4, @NonNull TextView qOpt5, @NonNull WebView qView,
            @NonNull TextView quesPos, @NonNull WebView solView, @NonNull TextView timerr,
            @NonNull TextView titleTextView, @NonNull Toolbar toolbar4) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cardPb = cardPb;
        this.cardView = cardView;
        this.cardViewSolution = cardViewSolution;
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
        this.solView = solView;
        this.timerr = timerr;
        this.titleTextView = titleTextView;
        this.toolbar4 = toolbar4;
    }

    /**
     * Returns the exact view that was handed to bind, narrowed to ConstraintLayout. It is the top
     * of the tree that contains every public field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. Without a parent, the layout_* attributes on the layout's root have
     * nothing to resolve against and are dropped.
     */
    @NonNull
    public static ActivityTestSolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. attachToRoot
        // is always false, so the returned root is the layout's own root and never the parent,
        // which inflate would return when attaching.
        View root = inflater.inflate(R.layout.activity_test_solution, parent, false);
        // Precondition: attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // addView runs before bind. If bind then throws, the inflated view stays attached to
        // parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated view whose children carry these ids. Lookups run in field
     * order, and the first miss ends the search. For example, if both cardPb and toolbar4 are
     * absent, only cardPb is reported.
     */
    @NonNull
    public static ActivityTestSolutionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.backButton;
            // findChildViewById is generic, so the cast to ImageView happens at this assignment. A
            // view with this id but an unrelated class throws ClassCastException instead of taking
            // the missing-id path.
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

            id = R.id.cardViewSolution;
            CardView cardViewSolution = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSolution == null) {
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
            WebView qView = ViewBindings.findChildViewById(rootView, id);
            if (qView == null) {
                break missingId;
            }

            id = R.id.quesPos;
            TextView quesPos = ViewBindings.findChildViewById(rootView, id);
            if (quesPos == null) {
                break missingId;
            }

            id = R.id.solView;
            WebView solView = ViewBindings.findChildViewById(rootView, id);
            if (solView == null) {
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

            // The cast runs only after all 25 lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here, not the missing-view error.
            return new ActivityTestSolutionBinding((ConstraintLayout) rootView, backButton, cardPb, cardView,
                    cardViewSolution, linearLayout4, mainLayout, nextBtn, opt1Container, opt2Container,
                    opt3Container, opt4Container, opt5Container, pb, prevBtn, qOpt1, qOpt2, qOpt3, qOpt4,
                    qOpt5, qView, quesPos, solView, timerr, titleTextView, toolbar4);
        }
        // getResourceName turns the int id into its full package:type/entry name. For example, a
        // missing toolbar4 gives "Missing required view with ID:
        // com.elririo.srclass:id/toolbar4".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id always holds a real lookup id from the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
