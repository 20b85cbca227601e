/*
 * Walks the purchase of a course through BuyCourseActivity, from coupon entry to checkout outcome,
 * and reads the results back from the backend. setUp goes from the MyCourses catalogue to
 * CourseViewer2 to BuyCourseActivity, building each activity from the intent the previous one
 * recorded, so extras pass along as in the app. CheckoutForTests.answerPaid decides whether the
 * next checkout succeeds, and Server reads the saved payments and PCID entries. tearDown clears
 * that answer so a paid outcome cannot carry into the next test.
 */
package com.elririo.srclass.courses

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.home.rows
import com.elririo.srclass.screens.courses.BuyCourseActivity
import com.elririo.srclass.screens.courses.CourseViewer2
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.razorpay.CheckoutForTests
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buying a course (coupon, order, checkout, the outcome saved), and the coupon rules. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var buy: BuyCourseActivity
    /**
     * Reads a TextView on the purchase screen; usable only after setUp has assigned buy.
     */
    private fun text(id: Int) = buy.findViewById<TextView>(id).text.toString()

    /** Opens the purchase of the SSC course (whose purchase has expired) from its catalogue card and details, as Ravi. */
    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
        // Stored before MyCourses is built, so the catalogue reads the chosen category during
        // setup; with it, the row at index 1 is the course bought here.
        UserSharedDataPreferenceHelper(app).setUserData("choosedCat", "competitive")
        val all = Robolectric.buildActivity(MyCourses::class.java, Intent(app, MyCourses::class.java).putExtra("isAll", true)).setup().get()
        val list = all.findViewById<RecyclerView>(R.id.smRec)
        // Waits only for an adapter to be set, not for a row count, before indexing into the rows.
        assertTrue(TestBackend.waitFor { list.adapter != null })
        rows(list)[1].performClick()
        val details = Robolectric.buildActivity(CourseViewer2::class.java, shadowOf(all).nextStartedActivity).setup().get()
        details.findViewById<View>(R.id.buyBtn).performClick()
        buy = Robolectric.buildActivity(BuyCourseActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
    }

    /**
     * Puts the checkout answer back to null, the unpaid answer the first checkout in a test relies
     * on.
     */
    @After
    fun tearDown() = CheckoutForTests.answerPaid(null)

    private fun applyCoupon(code: String) {
        // Clears earlier toasts so a refusal from a previous coupon is not read as this one's
        // result.
        ShadowToast.reset()
        buy.findViewById<View>(R.id.cCodeHandler).performClick()
        // The click on cCodeHandler opened the coupon dialog, so it is the latest dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editTextCouponCode).setText(code)
        dialog.findViewById<View>(R.id.buttonApply).performClick()
    }

    @Test
    fun unpaidCheckoutIsSavedAsFailedAndPaidUnlocksTheCourse() {
        // Course name, list price 999 and the price before any coupon, 499.
        assertEquals(listOf("SSC Crash Course", "₹ 999", "₹499"), listOf(text(R.id.bCoursText), text(R.id.amountTxtv), text(R.id.disAmountTxtv)))
        applyCoupon("HALF")
        assertTrue(TestBackend.waitFor { buy.findViewById<View>(R.id.cCodeLayot).visibility == View.VISIBLE })

        // the order is created by the backend, the checkout opened answers unpaid: the failure is saved, the course stays locked
        buy.findViewById<View>(R.id.buyBtn).performClick()
        // Nothing is written to payments until the checkout answers, so the test waits for the
        // first document.
        assertTrue(TestBackend.waitFor { Server.docs("payments").isNotEmpty() })
        assertEquals("payment failure", ShadowToast.getTextOfLatestToast())
        // HALF takes 499 down to 249, which is the saved amount. The amount is converted to Int
        // because the value read back is only known to be a Number. The other keys are compared as
        // stored.
        assertEquals(mapOf("cid" to "c_ssc", "amount" to 249, "mobile" to "9000000002", "status" to "failed"),
            Server.docs("payments").single().data.filterKeys { it in setOf("cid", "amount", "mobile", "status") }.mapValues { (k, v) -> if (k == "amount") (v as Number).toInt() else v })
        // After the failed payment the PCID list still holds only the two entries from the reset
        // data.
        assertEquals(listOf("c_math::2099-12-31", "c_ssc::2020-01-31"), Server.pcid("9000000002"))

        // paid: "cid::expiry" joins the PCID document, the payment is saved, MyCourses opens and shows the course as bought
        CheckoutForTests.answerPaid("pay_test_1")
        buy.findViewById<View>(R.id.buyBtn).performClick()
        // peek leaves the intent queued, so nextStartedActivity below can still take it to build
        // MyCourses.
        assertTrue(TestBackend.waitFor { shadowOf(buy).peekNextStartedActivity()?.component?.className == MyCourses::class.java.name })
        // Expiry is today plus 30 days in the same yyyy-MM-dd form the PCID entries use.
        val expiry = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 30) }.time)
        // The new entry is appended; the expired c_ssc entry stays in the list.
        assertEquals(listOf("c_math::2099-12-31", "c_ssc::2020-01-31", "c_ssc::$expiry"), Server.pcid("9000000002"))
        assertTrue(TestBackend.waitFor { Server.docs("payments").any { it.data["status"] == "success" && it.data["cid"] == "c_ssc" } })
        val mine = Robolectric.buildActivity(MyCourses::class.java, shadowOf(buy).nextStartedActivity).setup().get()
        val list = mine.findViewById<RecyclerView>(R.id.smRec)
        assertTrue(TestBackend.waitFor { list.adapter != null })
        // The signed-in user's courses now include the one just bought.
        assertEquals(listOf("Class 10 Maths Full Course", "SSC Crash Course"), rows(list).map { it.findViewById<TextView>(R.id.course_title).text.toString() })
    }

    /** A coupon is looked up by code; an unknown or expired one is refused; a fixed one takes its amount off, a percent one its share. */
    @Test
    fun couponDatesAndDiscountTypes() {
        // NOPE matches no coupon code; OLD20 exists but has expired.
        applyCoupon("NOPE")
        assertTrue(TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid Coupon Code" })
        applyCoupon("OLD20")
        assertTrue(TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Coupon Code is expired" })
        // After a refusal no coupon row is shown and the price stays 499.
        assertEquals(View.GONE, buy.findViewById<View>(R.id.cCodeLayot).visibility)
        assertEquals("₹499", text(R.id.disAmountTxtv))

        // SAVE100 is a fixed coupon: 499 − 100 = 399, and pricingAmount holds the same value
        // without the ₹ sign.
        applyCoupon("SAVE100")
        assertTrue(TestBackend.waitFor { text(R.id.disAmountTxtv) == "₹399" })
        assertEquals(listOf("SAVE100", "You save Rs. ₹100", "399"), listOf(text(R.id.cCodeTxtv), text(R.id.couponDisTxtv), buy.pricingAmount))
        // HALF replaces SAVE100 and is worked out from 499, not from 399, which would give about
        // 199; the saving and the price both read 249.
        applyCoupon("HALF")
        assertTrue(TestBackend.waitFor { text(R.id.disAmountTxtv) == "₹249" })
        assertEquals(listOf("HALF", "You save Rs. ₹249", "249"), listOf(text(R.id.cCodeTxtv), text(R.id.couponDisTxtv), buy.pricingAmount))
        // Removing the coupon restores 499 and hides the coupon row at once, without waiting.
        buy.findViewById<View>(R.id.deleteCoupon).performClick()
        assertEquals(listOf("₹499", "499", View.GONE), listOf(text(R.id.disAmountTxtv), buy.pricingAmount, buy.findViewById<View>(R.id.cCodeLayot).visibility))
    }
}
