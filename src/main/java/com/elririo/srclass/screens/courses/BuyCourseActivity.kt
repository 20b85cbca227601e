/*
 * Shows a course's price breakdown, lets the user apply or remove a coupon, takes payment through
 * Razorpay Checkout, and then records the purchase. For a coupon, the dialog calls applyCoupon,
 * the view model publishes the lookup on cCoddeDatas, and checkCouponCode rewrites the price
 * labels and pricingAmount. For payment, buyBtn calls pay, which gets an order id and key from the
 * server through createOrder. pay2 then opens Checkout, and the result comes back through
 * onPaymentSuccess or onPaymentError. pricingAmount and appliedCoupon are the state that all these
 * paths share, and they are read when the buy tap happens.
 */
package com.elririo.srclass.screens.courses

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.elririo.srclass.R
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.databinding.ActivityBuyCourseBinding
import com.elririo.srclass.model.PData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class BuyCourseActivity : AppCompatActivity(), PaymentResultListener {
    var isBuyBtnClicked = false
    var isp = false
    var catId = ""
    var catName = ""
    private var catImg = ""
    var imgid = ""
    var id = ""
    var validity = ""
    /**
     * amount is the struck-through list price and discountedAmount is the selling price. Both
     * defaults are replaced in onCreate from Int extras, which have the same defaults.
     */
    var amount = "1000"
    private var discountedAmount = "3000"
    /**
     * The whole-rupee amount that is actually charged. It starts equal to discountedAmount,
     * checkCouponCode lowers it, and deleteCoupon restores it.
     */
    var pricingAmount = ""
    /**
     * Holds the applied coupon code, or an empty string when there is none. It is only written
     * into the failed-payment record in onPaymentSuccess.
     */
    var appliedCoupon = ""
    lateinit var binding: ActivityBuyCourseBinding
    lateinit var csesViewModel: CoursesViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backbtn.setOnClickListener { finish() }
        // The string template turns a missing extra into the text "null" rather than a Kotlin
        // null.
        catName = "${intent.getStringExtra("catName")}"
        id = "${intent.getStringExtra("cid")}"
        validity = "${intent.getStringExtra("validity")}"
        catImg = "${intent.getStringExtra("catImg")}"
        // Prices arrive as Int extras but are kept as strings, so every later calculation calls
        // toInt on them.
        amount = intent.getIntExtra("amount", 1000).toString()
        discountedAmount = intent.getIntExtra("discountedAmount", 3000).toString()
        pricingAmount = discountedAmount
        isp = intent.getBooleanExtra("isp", false)
        intent.getBooleanExtra("wannaBuy", false)
        binding.bCoursText.text = catName
        binding.amountTxtv.text = "₹ $amount"
        binding.disAmountTxtv.text = "₹" + discountedAmount
        binding.disAmountTextv.text = "₹" + discountedAmount
        binding.discTxtv.text =
            "- ₹" + (amount.toInt() - discountedAmount.toInt()).toString()
        binding.disTxtv2.text =
            "You are saving ₹${(amount.toInt() - discountedAmount.toInt())} on this course"
        var dis =
            "%.2f".format(((amount.toInt() - discountedAmount.toInt()) * 100.0) / (amount.toInt()))
                .toDouble()
        binding.discPerTxtv.text = "$dis% OFF"
        strikeThroughText(binding.amountTxtv)
        Glide.with(this).load(catImg).error(R.drawable.user4).centerCrop()
            .into(binding.cviewerImg)
        binding.qrback.setOnClickListener {
            binding.qrback.setBackgroundResource(R.drawable.backgroundbox)
            binding.upiBack.setBackgroundColor(Color.WHITE)
        }
        // Repeats the price setup from onCreate to undo whatever checkCouponCode changed, then
        // clears the coupon state.
        binding.deleteCoupon.setOnClickListener {
            binding.cCodeLayot.visibility = View.GONE
            //Update price
            binding.amountTxtv.text = "₹ $amount"
            binding.disAmountTxtv.text = "₹" + discountedAmount
            binding.disAmountTextv.text = "₹" + discountedAmount
            binding.discTxtv.text =
                "- ₹" + (amount.toInt() - discountedAmount.toInt()).toString()
            binding.disTxtv2.text =
                "You are saving ₹${(amount.toInt() - discountedAmount.toInt())} on this course"
            var dis =
                "%.2f".format(((amount.toInt() - discountedAmount.toInt()) * 100.0) / (amount.toInt()))
                    .toDouble()
            binding.discPerTxtv.text = "$dis% OFF"
            pricingAmount = discountedAmount
            appliedCoupon = ""
        }
        binding.upiBack.setOnClickListener {
            binding.upiBack.setBackgroundResource(R.drawable.backgroundbox)
            binding.qrback.setBackgroundColor(Color.WHITE)
        }
        binding.buyBtn.setOnClickListener {
            isBuyBtnClicked = true
            // pricingAmount is always a whole-number string here, so it parses as a Double; the
            // conversion to paise happens later.
            pay(pricingAmount.toDouble())
        }
        // The view model is built through a factory that holds the repository. The observers use
        // this activity as lifecycle owner, so results reach the handlers only while the screen is
        // active.
        val repo = CSESRepository(this)
        val viewModelProviderFactory =
            CsesViewModelProviderFactory(this.application, repo)
        csesViewModel =
            ViewModelProvider(this, viewModelProviderFactory).get(CoursesViewModel::class.java)
        csesViewModel.coursesSaveDatas.observe(this) { res ->
            handleSaveDatas(res)
        }
        csesViewModel.cCoddeDatas.observe(this) { res ->
            handleCouponCode(res)
        }
        binding.cCodeHandler.setOnClickListener {
// Inflate the dialog layout
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_coupon, null)
// Create the dialog
            val dialogBuilder = AlertDialog.Builder(this).setView(dialogView)
            // show() returns the dialog itself, which the Apply handler needs in order to dismiss
            // it.
            val dialog = dialogBuilder
                .setTitle("Apply Coupon Code")
                .show()

            // Handle buttonApply click
            dialogView.findViewById<Button>(R.id.buttonApply).setOnClickListener {
                dialog.dismiss()
                val couponCode = dialogView.findViewById<EditText>(R.id.editTextCouponCode).text.toString()
                applyCoupon(couponCode)
            }
        }
    }

    private fun applyCoupon(couponCode: String) {
        // An empty code never reaches the view model, but a code made only of spaces still does.
        if (couponCode.length > 0) {
            csesViewModel.getCouponDetails(couponCode)
        } else {
            Toast.makeText(this, "Please enter a coupon code", Toast.LENGTH_SHORT).show()
        }
       }

    /**
     * Opens Checkout for an order the server has already created. The buy button stays unclickable
     * until onPaymentError turns it back on. The amount is sent in paise, so 3600.0 rupees becomes
     * 360000.0.
     */
    private fun pay2(am: Double, orderId: String, rzp_key: String) {

        val constants = ApiConstants3()
        binding.buyBtn.isClickable = false
        val activity: Activity = this
        val co = Checkout()
        co.setKeyID(rzp_key) //APIKEY
        try {
            val options = JSONObject()
            val myd = UserSharedDataPreferenceHelper(this).user
            // APPNAME, APPPAYMENTICON and PRIMARY_COLOR come from ApiConstants3.
            options.put("name", constants.APPNAME + "\n")
            options.put("description", constants.APPNAME.toString())
            options.put("image", constants.APPPAYMENTICON.toString())
            options.put("currency", "INR")
            options.put("order_id", orderId)
            options.put("amount", (am.toDouble() * 100))
            val prefill = JSONObject()
            prefill.put("contact", myd.mob)
            prefill.put("email", myd.mob + "@gmail.com")
            options.put("theme.color", constants.PRIMARY_COLOR.toString())
            options.put("prefill", prefill)
            co.open(activity, options)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the start of a purchase, then waits for the order callback. On either failure path it
     * resets isBuyBtnClicked so the state does not stay stuck.
     */
    fun pay(amt: Double) {
        showProgressBar()
        val amount = amt.toDouble()
        UserSharedDataPreferenceHelper(this).user
        // Volley delivers the response on the main thread, so the callback can open Checkout and
        // touch views directly.
        createOrder(this, amount) { orderId, rzp_key ->
            if (orderId != null) {
                try {
                    pay2(amount, orderId, rzp_key.toString())
                } catch (e: Exception) {
                    isBuyBtnClicked = false
                    hideProgressBar()
                    Log.e("rzp200", "Error in starting Razorpay Checkout", e)
                }
            } else {
                isBuyBtnClicked = false
                hideProgressBar()
                Log.e("rzp200", "Failed to create order")
            }
        }

    }

    /**
     * Creates a new request queue on every call and posts the amount in paise, so 3600.0 is sent
     * as 360000.0. The server reply must contain both order_id and rzp_key. A network error calls
     * back with nulls, and pay treats that as a failed order.
     */
    private fun createOrder(
        context: Context,
        amount: Double,
        callback: (String?, String?) -> Unit
    ) {
        val requestQueue = Volley.newRequestQueue(context)
        val constantsData = ApiConstants3()
        val url = constantsData.ORDER_URL

        val jsonRequest = JSONObject()
        jsonRequest.put("amount", (amount * 100)) // Amount in paise
        jsonRequest.put("currency", "INR") // Currency

        val request = object : JsonObjectRequest(Request.Method.POST, url, jsonRequest,
            Response.Listener { response ->
                val orderId = response.getString("order_id")
                val rzp_key = response.getString("rzp_key")
                Log.d("orderid", orderId)
                Log.d("orderid", rzp_key)
                Log.d("orderid", response.toString())
                callback(orderId, rzp_key)
            },
            Response.ErrorListener { error ->
                Log.e("rzp200", "Error creating order: " + error.message)
                callback(null, null)
            }) {
            // Replaces the request headers with only a JSON content-type entry.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json"
                return headers
            }
        }

        requestQueue.add(request)
    }

    fun strikeThroughText(price: TextView) {
        // Adds the strike-through flag to the existing paint flags without clearing any others.
        price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Called by Checkout once the payment goes through. If saveCourse throws, for example because
     * getExpairyDate meets a validity without a Y, M or D suffix, the payment is stored as failed
     * together with the coupon code.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        try {
            Toast.makeText(this, "payment success :Please wait to complete the process ", Toast.LENGTH_SHORT).show()
            saveCourse()
        } catch (e: Exception) {
            val myd = UserSharedDataPreferenceHelper(this).user
            val data = PData(
                id,
                myd.uid.toString(),
                pricingAmount.toInt(),
                myd.mob,
                "",
                appliedCoupon,
                false,
                "failed"
            )
            csesViewModel.saveFailedPayment("", id, data)
            Log.d("5458", data.toString())
            e.printStackTrace()
            Log.d("payment success error", Unit.toString())
        }
    }

    /**
     * The button becomes clickable again so the user can retry. The failure record leaves the
     * coupon field empty, unlike the record made after a success.
     */
    override fun onPaymentError(p0: Int, p1: String?) {
        binding.buyBtn.isClickable = true
        Toast.makeText(this, "payment failure", Toast.LENGTH_SHORT).show()
        val myd = UserSharedDataPreferenceHelper(this).user
        val data = PData(
            id,
            myd.uid.toString(),
            pricingAmount.toInt(),
            myd.mob,
            "",
            "",
            false,
            "failed"
        )
        csesViewModel.saveFailedPayment("", id, data)

    }

    /**
     * Stores the purchase under the user's mobile number, with the expiry date worked out from
     * validity. The result arrives on coursesSaveDatas and goes to handleSaveDatas.
     */
    fun saveCourse() {
        val myd = UserSharedDataPreferenceHelper(this).user
        var mob = myd.mob
        // Drops the first three characters of any value longer than 10, so a 13-character
        // country-prefixed number keeps its last 10 characters.
        if (myd.mob.length>10) {
           mob = mob.substring(3)
        }
        val data = PData(
            id,
            myd.uid.toString(),
            pricingAmount.toInt(),
            mob,
            getExpairyDate()
        )
        csesViewModel.saveCourse(mob, id, data)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getExpairyDate(): String {
        val unit = validity.last()
        val value = validity.dropLast(1).toInt()

        val calendar = Calendar.getInstance()

        when (unit) {
            'Y' -> calendar.add(Calendar.YEAR, value)
            'M' -> calendar.add(Calendar.MONTH, value)
            'D' -> calendar.add(Calendar.DAY_OF_MONTH, value)
            else -> throw IllegalArgumentException("Invalid validity unit: $unit")
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * On success it opens MyCourses. On error it only logs the message and stays on this screen.
     */
    private fun handleSaveDatas(response: Resource<String>) {
        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                startActivity(Intent(this, MyCourses::class.java))
            }

            is Resource.Loading -> {
                showProgressBar()
            }

            is Resource.Error -> {
                hideProgressBar()
                response.message?.let { message ->
                    Log.d("error", message.toString())
                }
            }
        }
    }
    private fun handleCouponCode(response: Resource<Map<String,Any>>) {
        when (response) {
            is Resource.Success -> {
                Log.d("363474",response.data.toString())
                hideProgressBar()
                checkCouponCode(response.data)
            }

            is Resource.Loading -> {
                showProgressBar()
            }

            is Resource.Error -> {
                hideProgressBar()
                response.message?.let { message ->
                    Log.d("error", message.toString())
                }
            }
        }
    }

    /**
     * A null map means no coupon was found. Any discountType other than "fixed" is treated as a
     * percentage.
     */
    private fun checkCouponCode(data: Map<String, Any>?) {
        if (data==null){
            Toast.makeText(this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show()
        }else{
            if (isCouponCodeExpired(data["eDate"].toString(),data["sDate"].toString())){
                Toast.makeText(this, "Coupon Code is expired", Toast.LENGTH_SHORT).show()
            }else{
                val cDiscountType = data["discountType"].toString()
                val cDiscount = data["discount"].toString()
                val ccode  = data["ccode"].toString()
                // Example with amount 5000, discountedAmount 4000 and discount "500": the price
                // becomes 3500, and the saving is shown as 1500.0 because the sum is a Double.
                if (cDiscountType=="fixed"){
                    binding.disAmountTxtv.text = "₹" + (discountedAmount.toInt() - cDiscount.toDouble()).toInt().toString()
                    binding.disAmountTextv.text = "₹" + (discountedAmount.toInt() - cDiscount.toDouble()).toInt().toString()
                    binding.couponDisTxtv.text = "You save Rs. ₹"+cDiscount
                    binding.discTxtv.text =
                        "- ₹" + (amount.toInt() - discountedAmount.toInt()+cDiscount.toDouble()).toString()
                    binding.disTxtv2.text =
                        "You are saving ₹${(amount.toInt() - discountedAmount.toInt()+cDiscount.toDouble())} on this course"
                    var dis =
                        "%.2f".format(((amount.toInt() - discountedAmount.toInt() + cDiscount.toDouble()) * 100.0) / (amount.toInt())).toDouble()
                    binding.discPerTxtv.text = "$dis% OFF"
                    binding.cCodeTxtv.text = ccode
                    binding.cCodeLayot.visibility = View.VISIBLE
                    //Update price
                    pricingAmount = (discountedAmount.toInt()-cDiscount.toDouble().toInt()).toString()
                    appliedCoupon = ccode
                }else{
                    // Example with discountedAmount 4000 and discount "10": 4000 - 400.0 = 3600.0,
                    // which is shown as 3600, and the percentage off becomes (5000 - 3600) * 100.0
                    // / 5000 = 28.0.
                    val discountedPrice = discountedAmount.toInt() - (discountedAmount.toInt() * cDiscount.toDouble() / 100.0)
                    binding.disAmountTxtv.text = "₹" + discountedPrice.toInt().toString()
                    binding.disAmountTextv.text = "₹" + discountedPrice.toInt().toString()
                    binding.discTxtv.text = "- ₹" + (amount.toInt() - discountedAmount.toInt()).toString()
                    var dis = "%.2f".format(((amount.toInt() - discountedPrice.toInt()) * 100.0) / (amount.toInt())).toDouble()
                    binding.discPerTxtv.text = "$dis% OFF"
                    binding.couponDisTxtv.text = "You save Rs. ₹" + (discountedAmount.toInt() * cDiscount.toDouble() / 100.0).toInt().toString()
                    binding.discTxtv.text = "- ₹" + (amount.toInt() - discountedPrice).toInt().toString()
                    binding.disTxtv2.text = "You are saving ₹${(amount.toInt() - discountedPrice).toInt()} on this course"
                    binding.cCodeTxtv.text = ccode
                    binding.cCodeLayot.visibility = View.VISIBLE
                    //Update price
                    pricingAmount = (discountedAmount.toInt() - (discountedAmount.toInt() * cDiscount.toDouble() / 100.0)).toInt().toString()
                    appliedCoupon = ccode
                }
            }
        }
    }

    fun hideProgressBar() {}

    fun showProgressBar() {}
}

// Coupon dates are "yyyy-MM-dd"; a full timestamp ("yyyy-MM-dd'T'HH:mm:ss.SSSXXX") is read by its date part
@SuppressLint("SimpleDateFormat")
fun isCouponCodeExpired(expiryDate: String, validFrom: String): Boolean {
    // Uses the default time zone, so each date parses to local midnight.
    val format = SimpleDateFormat("yyyy-MM-dd")
    val currentDate = Date()
    try {
        val expiry = format.parse(expiryDate)
        val valid = format.parse(validFrom)

        // The expiry parses to midnight at the start of its day, so on the expiry day itself any
        // later moment already counts as expired. The start date becomes valid from its own
        // midnight.
        return currentDate > expiry || currentDate < valid
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // If an exception occurs or dates are not parsed correctly, assume the coupon code is not expired
    return false
}
