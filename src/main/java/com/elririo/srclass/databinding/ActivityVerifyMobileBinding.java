/*
 * Inflates or wraps the activity_verify_mobile layout, whose root is a ScrollView. It holds six
 * EditText fields, two Buttons, a ProgressBar and two TextViews. Both inflate overloads funnel
 * into bind. bind resolves each child by id in field order and throws with the first missing id,
 * so an instance always has all eleven views. The binding adds no listeners, text watchers or
 * focus links between the six EditTexts. Any behaviour across them is wired up by the code that
 * holds the binding.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

public final class ActivityVerifyMobileBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. Because a ScrollView hosts a single direct child,
     * every looked-up view sits inside that child, not directly under the root.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttongetotp;

    /**
     * inputotp1 to inputotp6 are six independent required lookups. A layout with only five of them
     * fails bind, and the message names inputotp6.
     */
    @NonNull
    public final EditText inputotp1;

    @NonNull
    public final EditText inputotp2;

    @NonNull
    public final EditText inputotp3;

    @NonNull
    public final EditText inputotp4;

    @NonNull
    public final EditText inputotp5;

    @NonNull
    public final EditText inputotp6;

    /**
     * Found under id progressbar_verify_otp, and tryLogin under try_login. The field names
     * camel-case these underscored ids.
     */
    @NonNull
    public final ProgressBar progressbarVerifyOtp;

    @NonNull
    public final TextView textmobileshownumber;

    @NonNull
    public final TextView textresendotp;

    @NonNull
    public final Button tryLogin;

    /**
     * Reachable only from bind after every lookup succeeded. It stores references and does no
     * checks.
     */
    private ActivityVerifyMobileBinding(@NonNull ScrollView rootView, @NonNull Button buttongetotp,
            @NonNull EditText inputotp1, @NonNull EditText inputotp2, @NonNull EditText inputotp3,
            @NonNull EditText inputotp4, @NonNull EditText inputotp5, @NonNull EditText inputotp6,
            @NonNull ProgressBar progressbarVerifyOtp, @NonNull TextView textmobileshownumber,
            @NonNull TextView textresendotp, @NonNull Button tryLogin) {
        this.rootView = rootView;
        this.buttongetotp = buttongetotp;
        this.inputotp1 = inputotp1;
        this.inputotp2 = inputotp2;
        this.inputotp3 = inputotp3;
        this.inputotp4 = inputotp4;
        this.inputotp5 = inputotp5;
        this.inputotp6 = inputotp6;
        this.progressbarVerifyOtp = progressbarVerifyOtp;
        this.textmobileshownumber = textmobileshownumber;
        this.textresendotp = textresendotp;
        this.tryLogin = tryLogin;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params, because the inflater never attaches. With
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_verify_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks a required view, bind throws after addView has already attached the
        // root to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyMobileBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // The order of these lookups fixes which id is reported. For example, if buttongetotp
            // and textresendotp are both absent, the error names buttongetotp.
            id = R.id.buttongetotp;
            Button buttongetotp = ViewBindings.findChildViewById(rootView, id);
            if (buttongetotp == null) {
                break missingId;
            }

            id = R.id.inputotp1;
            EditText inputotp1 = ViewBindings.findChildViewById(rootView, id);
            if (inputotp1 == null) {
                break missingId;
            }

            id = R.id.inputotp2;
            EditText inputotp2 = ViewBindings.findChildViewById(rootView, id);
            if (inputotp2 == null) {
                break missingId;
            }

            id = R.id.inputotp3;
            EditText inputotp3 = ViewBindings.findChildViewById(rootView, id);
            if (inputotp3 == null) {
                break missingId;
            }

            id = R.id.inputotp4;
            EditText inputotp4 = ViewBindings.findChildViewById(rootView, id);
            if (inputotp4 == null) {
                break missingId;
            }

            id = R.id.inputotp5;
            EditText inputotp5 = ViewBindings.findChildViewById(rootView, id);
            if (inputotp5 == null) {
                break missingId;
            }

            id = R.id.inputotp6;
            EditText inputotp6 = ViewBindings.findChildViewById(rootView, id);
            if (inputotp6 == null) {
                break missingId;
            }

            id = R.id.progressbar_verify_otp;
            ProgressBar progressbarVerifyOtp = ViewBindings.findChildViewById(rootView, id);
            if (progressbarVerifyOtp == null) {
                break missingId;
            }

            id = R.id.textmobileshownumber;
            TextView textmobileshownumber = ViewBindings.findChildViewById(rootView, id);
            if (textmobileshownumber == null) {
                break missingId;
            }

            id = R.id.textresendotp;
            TextView textresendotp = ViewBindings.findChildViewById(rootView, id);
            if (textresendotp == null) {
                break missingId;
            }

            id = R.id.try_login;
            Button tryLogin = ViewBindings.findChildViewById(rootView, id);
            if (tryLogin == null) {
                break missingId;
            }

            // The ScrollView cast comes last. A different root class throws ClassCastException
            // only after all eleven children were found.
            return new ActivityVerifyMobileBinding((ScrollView) rootView, buttongetotp,
                    inputotp1, inputotp2, inputotp3, inputotp4, inputotp5, inputotp6,
                    progressbarVerifyOtp, textmobileshownumber, textresendotp, tryLogin);
        }
        // For example, a missing inputotp3 gives "Missing required view with ID:
        // com.elririo.srclass:id/inputotp3".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
