package com.razorpay

/** Lets a test make the checkout stand-in answer paid (with this payment id), or unpaid again (null). */
object CheckoutForTests {
    fun answerPaid(paymentId: String?) {
        Checkout.paidPaymentIdForTests = paymentId
    }
}
