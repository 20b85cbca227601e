/*
 * Abstract base activity holding the shared state for a course viewer: the view model, the Groupie
 * adapters for video, notes and test lists, the subject choice and the price. Because it declares
 * PaymentResultListener without implementing it, every concrete subclass must supply the payment
 * callbacks.
 */
package com.elririo.srclass.screens.courses

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.razorpay.PaymentResultListener
import com.elririo.srclass.databinding.ActivityCviewerBinding
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

abstract class CViewer : AppCompatActivity(), PaymentResultListener {
    var choose_subject:String="";
    private lateinit var binding: ActivityCviewerBinding
    lateinit var csesViewModel:CoursesViewModel
    /**
     * The four adapters are created when the activity is constructed, before onCreate, so they
     * already exist when any list is bound.
     */
    val adapter = GroupieAdapter()
    var currentInd=3;
    lateinit var smRecycler:RecyclerView
    val videoAdapter = GroupieAdapter()
    val notesAdapter = GroupieAdapter()
    val testAdapter = GroupieAdapter()
    lateinit var pb: ProgressBar
    lateinit var materialViewModel: MaterialViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    var isp:Boolean=false
    var subject:ArrayList<String>? = arrayListOf()


var cid=""
    var amount="1000"
   }
