// Stand-in for Razorpay's Checkout (billing is not rebuilt): open() takes no payment. Once open has returned,
// the opening activity, if it is a PaymentResultListener, gets onPaymentError(PAYMENT_CANCELED, a message saying
// no payment was made), posted on the main looper.
// Test hook: a test in package com.razorpay (src/test) may set the package-private static
// paidPaymentIdForTests; while it is non-null, open() answers onPaymentSuccess(paidPaymentIdForTests) instead.
// Production code, outside this package, cannot set it.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    static String paidPaymentIdForTests;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) return;
        PaymentResultListener listener = (PaymentResultListener) activity;
        String paidId = paidPaymentIdForTests;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paidId != null) {
                listener.onPaymentSuccess(paidId);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED,
                        "No payment was made: checkout is not available in this build.");
            }
        });
    }
}
