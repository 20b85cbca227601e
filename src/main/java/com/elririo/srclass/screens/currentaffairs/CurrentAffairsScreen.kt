/*
 * Shows current-affairs items one at a time for a chosen day, with previous and next navigation.
 * onCreate builds MaterialViewModel, observes currentAffairsDatas and requests today's items. Each
 * Success result replaces datas and shows the first item through updateView. The date button opens
 * a picker for the last seven days, and the day picked there starts another fetch.
 */
package com.elririo.srclass.screens.currentaffairs

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elririo.srclass.databinding.ActivityCurrentAffairsScreenBinding
import com.elririo.srclass.model.CurrentAffairsData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.MaterialViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CurrentAffairsScreen : AppCompatActivity() {
    /**
     * Set only in the picker callback, which then calls updateDateButton, the one reader of this
     * field.
     */
    private lateinit var selectedDate: Calendar
    lateinit var binding: ActivityCurrentAffairsScreenBinding
    lateinit var materialViewModel: MaterialViewModel
    val datas = ArrayList<CurrentAffairsData>()
    /**
     * currentInd is the index on screen. lastInd is the last valid index of datas, or -1 before
     * any result and while datas is empty.
     */
    var currentInd = 0
    var lastInd = -1
    /**
     * Empty until the first fetch fills in today. Month and day carry no zero padding, so month
     * index 0 is written as "1".
     */
    var chosenDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrentAffairsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val repository = SMRepository(this)
        val viewModelProviderFactory = SMViewModelProviderFactory(application,repository)
        materialViewModel = ViewModelProvider(this,viewModelProviderFactory).get(MaterialViewModel::class.java)

        materialViewModel.currentAffairsDatas.observe(this) { response ->
            handleCurrentAffairsData(response)
        }
        binding.dateChooser.setOnClickListener {
            showDatePicker()
        }
        fetchCurrentAffairs()
    }

    /**
     * Builds a Calendar from chosenDate and rewrites chosenDate in that form before asking the
     * view model for the day. Results come back through the observer set in onCreate, not as a
     * return value.
     */
    private fun fetchCurrentAffairs(){
        // chosenDate is stored as "year-month-day" with a 1-based month
        val cal = if(chosenDate.isEmpty()){
            Calendar.getInstance()
        }else {
            val cal = Calendar.getInstance()
            var s = chosenDate.split("-")
            cal.set(s[0].toInt(),s[1].toInt()-1,s[2].toInt())
            cal
        }

        chosenDate = "${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH) + 1}-${cal.get(Calendar.DAY_OF_MONTH)}"

        materialViewModel.allCurrentAffairs(cal)
    }

    /**
     * ind must lie within 0..lastInd, or the list lookup throws.
     */
    private fun updateView(ind: Int){
          currentInd = ind
        val data = datas[ind]

        binding.titleTxtv.text = data.title
        binding.tag.apply {
            visibility =  View.GONE
        }

        formatDateString(data.date)

        // A banner of three characters or fewer counts as absent, so the image is hidden.
        if(data.banner.length>3){
            binding.imageView18.apply {
                visibility = View.VISIBLE
                Glide.with(this@CurrentAffairsScreen)
                    .load(data.banner)
                    .centerCrop()
                    .into(binding.imageView18)
            }
        }else{
            binding.imageView18.apply {
                visibility = View.GONE
            }
        }

        // With null content, the web view keeps the previous item's page.
        if(data.content != null){
            binding.wbView.loadDataWithBaseURL("",data.content,"text/html","UTF-8","");
        }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                selectedDate = Calendar.getInstance()
                selectedDate.set(year, month, dayOfMonth)
                updateDateButton()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // maxDate and the initial picker date are read before calendar is shifted, so only minDate
        // sees the shift.
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis

        // Moving the same instance back seven days limits the choice to the last week through
        // today.
        datePickerDialog.datePicker.minDate = calendar.let {
            it.add(Calendar.DAY_OF_MONTH, -7)
            it.timeInMillis
        }

        datePickerDialog.show()
    }
    private fun updateDateButton() {
        val today = Calendar.getInstance()
        // Any time on today's year, month and day shows the Today label. Other days show day,
        // short month and year in the default locale.
        val formattedDate = if (selectedDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            selectedDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
            selectedDate.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
            "Today \u23CF"
        } else {
            val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            dateFormat.format(selectedDate.time) + " \u23CF"
        }
        binding.dateChooser.setText(formattedDate)
        chosenDate = "${selectedDate.get(Calendar.YEAR)}-${selectedDate.get(Calendar.MONTH) + 1}-${selectedDate.get(Calendar.DAY_OF_MONTH)}"

        // fetchCurrentAffairs parses chosenDate again, turning the stored "1" back into month
        // index 0.
        fetchCurrentAffairs()
    }
    /**
     * Parses a timestamp with milliseconds and a zone offset such as Z or +05:30, and shows it as
     * day, full month name and year. On a parse failure it only logs, so dateTxtv keeps the
     * previous item's date.
     */
    fun formatDateString(inputDateStr: String){
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
        val outputDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

        try {
            val inputDate = inputDateFormat.parse(inputDateStr)
            val formattedDateStr = outputDateFormat.format(inputDate)
            binding.dateTxtv.text = formattedDateStr
        } catch (e: Exception) {
            Log.e("DateFormat", "Error formatting date", e)
        }
    }

     fun nextBtnClickHandler(v: View){
        // With three items lastInd is 2, so next works only from index 0 and 1.
        if(lastInd == -1 || currentInd >= lastInd) {
            Toast.makeText(this,"No Current Affairs Data", Toast.LENGTH_SHORT).show()
            return
        }
        currentInd++
        updateView(currentInd)
     }
    fun prevBtnClickHandler(v: View){
        if(lastInd == -1 || currentInd <= 0) {
            Toast.makeText(this,"No Current Affairs Data", Toast.LENGTH_SHORT).show()
            return
        }
        currentInd--
        updateView(currentInd)
     }

    private fun handleCurrentAffairsData(response: Resource<List<CurrentAffairsData>>) {
        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                datas.clear()
                // A null payload leaves datas empty, which makes lastInd -1 and shows the empty
                // view.
                response.data?.let { datas.addAll(it) }
                lastInd = datas.size-1
                if(datas.isNotEmpty()){
                    binding.mainContainer.visibility = View.VISIBLE
                    binding.nocourseview.visibility =  View.GONE
                    // Showing index 0 also resets currentInd. In the empty branch currentInd keeps
                    // its old value, but lastInd -1 blocks both navigation handlers.
                    updateView(0)
                }else {
                    binding.mainContainer.visibility = View.GONE
                    binding.nocourseview.visibility =  View.VISIBLE
                    binding.titleTxtv.text = "No current affairs"
                }
            }
            is Resource.Error -> {
                // An error keeps the items already loaded and only logs the message.
                hideProgressBar()
                response.message?.let { message ->
                    Log.e("CurrentAffairsScreen", "Error: $message")
                }
            }
            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }

    private fun hideProgressBar() {
        binding.progressBar6.visibility = View.GONE
    }

    private fun showProgressBar() {
        binding.progressBar6.visibility = View.VISIBLE
    }
}
