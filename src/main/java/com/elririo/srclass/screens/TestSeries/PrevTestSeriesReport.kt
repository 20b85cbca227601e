/*
 * Shows the signed-in user's earlier test attempts as a list, with each row pairing a test title
 * with the attempt's score and timing. onCreate wires a MaterialViewModel to a repository,
 * observes its previous-results LiveData and then requests the data with the stored user id.
 * handlePrevTestResults receives each emitted Resource. On success it passes the payload to
 * makeReport, which builds the Groupie rows, and errors are only logged. A share button opens a
 * chooser with a store link and a fixed remote image URI.
 */
package com.elririo.srclass.screens.TestSeries

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elririo.srclass.R
import com.elririo.srclass.adapter.gpie.TestPrevResult1
import com.elririo.srclass.databinding.ActivityPrevTestSeriesReportBinding
import com.elririo.srclass.model.TestPrevResultData
import com.elririo.srclass.model.TestPrevResults
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

class PrevTestSeriesReport : AppCompatActivity() {
    /**
     * Set in onCreate before the observer and the fetch use it, so both must come after this
     * assignment.
     */
    lateinit var materialViewModel: MaterialViewModel
    private lateinit var binding: ActivityPrevTestSeriesReportBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrevTestSeriesReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val repository = SMRepository(this)
        val smViewModelProviderFactory =
            SMViewModelProviderFactory(application, repository)
        materialViewModel =
            ViewModelProvider(this, smViewModelProviderFactory)[MaterialViewModel::class.java]

        // Each value the ViewModel posts goes through handlePrevTestResults. Loading values are
        // ignored, so the progress bar keeps its layout state until a Success or an Error arrives.
        materialViewModel.prevTestResultDetails.observe(this) { response ->
            handlePrevTestResults(response)

        }
        binding.share.setOnClickListener {
            shareus()
        }

        fetchPrevResults()
    }

    fun shareus(){
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "image/*"
        val shareBody =
            "Download " + getString(R.string.app_name) + " App"
        // The text extra carries a store listing link built from this app's package name.
        val shareSub = "https://play.google.com/store/apps/details?id=" + packageName + "&hl=en_IN&gl=US"
        val myUri =
            Uri.parse("https://cloud.appwrite.io/v1/storage/buckets/YOUR_BUCKET_ID/files/YOUR_FILE_ID/view?project=YOUR_PROJECT_ID")

        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSub)
        sharingIntent.putExtra(Intent.EXTRA_STREAM, myUri)
        // Gives the receiving app read access to the stream URI.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(sharingIntent, "Share using"))
    }

    fun fetchPrevResults(){
        val user = UserSharedDataPreferenceHelper(this).getUser().uid
        // Requests the results for this user id and passes the second argument empty.
        materialViewModel.getPrevTestResultDetails(user,"")
    }

    private fun handlePrevTestResults(response: Resource<TestPrevResults>) {
        if(response is Resource.Success){
            hideProgressBar()
            // A Success is taken to carry data, and a null payload throws here.
            makeReport(response.data!!)
        }else if(response is Resource.Error){
            hideProgressBar()
            response.message?.let { message ->
                Log.d("error", message)
            }
        }
    }

    fun hideProgressBar(){
        binding.progressBar2.visibility=View.GONE
    }




    fun makeReport(data:TestPrevResults){
        val tests= data.tests
        val testResults= data.testResults

        // test id -> test title
        val testNameHashMap= HashMap<Any, Any>()
        for(item in tests){
            testNameHashMap.put(item.id,item.title)
        }

        val dataAdapter= GroupieAdapter()

        for(item in testResults){
            // The title comes from the map. A result whose testId is not among the tests gets the
            // text "null", because the missing key yields null and toString turns it into that
            // string.
            var data=TestPrevResultData(testNameHashMap[item.testId].toString(),item.testId,item.id
                ,item.score.toString(),item.timing.toString())

            // Rows keep the order of testResults, and no sorting is done.
            dataAdapter.add(TestPrevResult1(data))
        }

        binding.backButton.setOnClickListener {
            finish()
        }


        binding.smRec.layoutManager=LinearLayoutManager(this)
        binding.smRec.adapter=dataAdapter
    }
}
