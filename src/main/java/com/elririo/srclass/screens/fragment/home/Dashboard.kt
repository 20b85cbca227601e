/*
 * Shows a dashboard of the user's earlier test results. On view creation it builds a
 * MaterialViewModel, observes its previous-results LiveData, then requests results for the stored
 * user. Each Resource state toggles the progress bar, and a success goes to makeReport. With no
 * results, demo tests are listed and a no-report panel is shown. Otherwise each result becomes a
 * list row and a percentage bar in the chart. The lateinit views are assigned only in
 * onCreateView, so every other method relies on it having run first.
 */
package com.elririo.srclass.screens.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.elririo.srclass.R
import com.elririo.srclass.adapter.gpie.TestItem1
import com.elririo.srclass.adapter.gpie.TestPrevResult1
import com.elririo.srclass.model.TestPrevResultData
import com.elririo.srclass.model.TestPrevResults
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

class Dashboard : Fragment() {
    lateinit var freeTestRec : RecyclerView
    lateinit var noTestReport : LinearLayout
    lateinit var recyclerPrevResult : RecyclerView
    lateinit var barChart: BarChart
    lateinit var materialViewModel: MaterialViewModel
    lateinit var pb : SmoothProgressBar
    lateinit var summaryContainer : LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        barChart = view.findViewById(R.id.barChart)
        freeTestRec = view.findViewById(R.id.recFreeTest)
        noTestReport = view.findViewById(R.id.noTestReport)
        recyclerPrevResult = view.findViewById(R.id.recPrevRes)
        pb = view.findViewById(R.id.mpb)
        summaryContainer = view.findViewById(R.id.summary_cont)
        recyclerPrevResult.layoutManager = LinearLayoutManager(view.context)

        val smRepository = SMRepository(view.context)
        val viewModelFactory =
            SMViewModelProviderFactory(requireActivity().application, smRepository)
        materialViewModel = ViewModelProvider(
            this, viewModelFactory
        )[MaterialViewModel::class.java]

        // Tied to viewLifecycleOwner, so updates are delivered only while this fragment's view
        // exists and its views are assigned.
        materialViewModel.prevTestResultDetails.observe(viewLifecycleOwner) {
            handlePrevTestResults(it)
        }

        fetchPrevResults(view)

        return view
    }

    fun fetchPrevResults(view: View) {
        val userId = UserSharedDataPreferenceHelper(view.context).getUser().uid.toString()

        // Returns nothing; the outcome arrives later through the prevTestResultDetails observer
        // set up in onCreateView.
        materialViewModel.getPrevTestResultDetails(userId, "")
    }

    fun showMarksPercent(histogramData: List<Float>) {

        // Create a list of BarEntries
        val entries = ArrayList<BarEntry>()
        // Each bar sits at x equal to its index, so scores [80, 50] give bars at x 0 and x 1.
        for (i in histogramData.indices) {
            entries.add(BarEntry(i.toFloat(), histogramData[i]))
        }

        // Create a BarDataSet with the entries
        val data = BarDataSet(entries, "Histogram Data")
        data.color = Color.BLUE

        // Create a BarData object with the BarDataSet
        val chartData = BarData(data)
        chartData.barWidth = 0.5f // Set the width of the bars

        // Set the data to the chart
        barChart.data = chartData

        // Configure the X-axis
        val xAxis = barChart.xAxis
        barChart.invalidate()
        barChart.isTouchEnabled = true // Enable touch gestures
        barChart.setPinchZoom(true) // Enable pinch zoom

        barChart.description.isEnabled = false

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)

        // Configure the Y-axis
        val yAxis = barChart.axisLeft
        yAxis.setDrawGridLines(false)
        // Starts the axis at zero, so bar heights are measured from zero rather than from the
        // smallest score.
        yAxis.axisMinimum = 0f

        barChart.axisRight.isEnabled = false

        // Number the bars starting from 1
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Shifts the index label by one, so the bar at x 0 reads "1" and the bar at x 2
                // reads "3".
                return (value + 1).toInt().toString()
            }
        }
        barChart.legend.isEnabled = false
        // This overrides the earlier setPinchZoom(true), so pinch zoom ends up off.
        barChart.setPinchZoom(false) // Disable pinch zoom
        barChart.isDoubleTapToZoomEnabled = false
    }

    private fun handlePrevTestResults(response : Resource<TestPrevResults>) {
        when(response) {
            is Resource.Success -> {
                hideProgressBar()
                // A Success is expected to carry data; a null here throws.
                makeReport(response.data!!)
            }
            is Resource.Error -> {
                hideProgressBar()
                // Errors are only logged, so neither the no-report panel nor the summary becomes
                // visible.
                response.message?.let {
                    val message = response.message
                    Log.d("error", message.toString())
                }
            }
            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }

    fun hideProgressBar() {
        pb.visibility = View.GONE
    }

    fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }

    fun makeReport(response: TestPrevResults) {
        val testPrevData = response.tests
        val allTestResult = response.testResults
        // An empty result list takes this branch and lists only the tests marked as demo.
        if(allTestResult.size == 0) {
            noTestReport.visibility = View.VISIBLE
            val adapter = GroupieAdapter()
            for (data in testPrevData) {
                if(data.isDemo)
                // Inserting at position 0 reverses the order: demo tests A then B show B above A.
                adapter.add(0, TestItem1(data, false))
            }
            freeTestRec.adapter = adapter
            freeTestRec.layoutManager = LinearLayoutManager(context)
        } else {
            summaryContainer.visibility = View.VISIBLE
            // Maps each test id to its title, so every result below can be labelled by its testId.
            val titleById = HashMap<Any, Any>()

            for (data in testPrevData) {
                titleById[data.id] = data.title
            }
            val adapter = GroupieAdapter()
            val scores = ArrayList<Float>()

            for (data in allTestResult) {
                val percent = data.score/data.totalMarks*100
                scores.add(percent.toFloat())
                // If no test has this id, the lookup yields null and the title becomes the text
                // "null".
                val titleTest = titleById[data.testId].toString()
                val prevTestData = TestPrevResultData(
                    titleTest, data.testId, data.id, data.score.toString(), data.timing.toString()
                )
                // Rows are appended in result order, the same order as the scores, so the row at
                // position n matches the bar labelled n+1.
                adapter.add(TestPrevResult1(prevTestData))
            }
            showMarksPercent(scores)
            // This list's layout manager was set in onCreateView, while freeTestRec gets its
            // layout manager in the other branch.
            recyclerPrevResult.adapter = adapter
        }
    }


}
