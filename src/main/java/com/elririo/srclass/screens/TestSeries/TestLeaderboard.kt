/*
 * Shows the ranking for one test: up to three toppers in a top area, the signed-in user's own
 * card, and everyone else in a Groupie list. The test id, name and total marks come from intent
 * extras. The id drives the ViewModel request, and the total is appended to every score as
 * "score/total". handleTestLeaderboard reacts to each Resource by toggling the progress bar, and
 * on success it passes the payload to fetchLeaderboardData. That method merges the user list with
 * the results, ranks distinct users in the order the results arrive, and sends each user either to
 * showToppers or to the list.
 */
package com.elririo.srclass.screens.TestSeries

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.adapter.gpie.TestLeaderboard1
import com.elririo.srclass.databinding.ActivityTestLeaderboardBinding
import com.elririo.srclass.model.TestLeaderboardFull
import com.elririo.srclass.model.TestLeaderboardData
import com.elririo.srclass.model.UserDetails
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

class TestLeaderboard : AppCompatActivity() {
    lateinit var materialViewModel: MaterialViewModel
    var testName:String=""
    var testId:String=""
    var totalMarks:String=""
    private lateinit var binding:ActivityTestLeaderboardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityTestLeaderboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getStringExtra gives null for a missing extra and toString turns that into the text
        // "null", so these fields never hold a Kotlin null.
        testName=intent.getStringExtra("testName").toString()
        testId=intent.getStringExtra("testId").toString()
        totalMarks=intent.getStringExtra("totMarks").toString()

        val repository = SMRepository(this)
        val smViewModelProviderFactory =
            SMViewModelProviderFactory(application, repository)
        materialViewModel =
            ViewModelProvider(this, smViewModelProviderFactory)[MaterialViewModel::class.java]

        materialViewModel.testLeaderboards.observe(this) { response ->
            handleTestLeaderboard(response)

        }

        binding.backButton.setOnClickListener {
            finish()
        }

        fetchData()
    }

    private fun showToppers(userName:String,score:String,userImg:String,position:Int){
        // Only positions 1 to 3 have a slot, and any other value changes nothing. Slot 1 shows the
        // lock drawable while loading, and the other slots show the user drawable.
        when(position){
            1->{

                binding.ranker1Name.setText(userName)
                binding.ranker1Score.setText(score+"/"+totalMarks)
                Glide.with(this)
                    .load(userImg)
                    .placeholder(R.drawable.lock)
                    .error(R.drawable.user5)
                    .override(200, 200)
                    .centerCrop()
                    .into(binding.appRankerImg1)
            }
            2->{

                binding.appRankerName2.setText(userName)
                binding.appRankerScore2.setText(score+"/"+totalMarks)
                Glide.with(this)
                    .load(userImg)
                    .placeholder(R.drawable.user5)
                    .error(R.drawable.user5)
                    .override(200, 200)
                    .centerCrop()
                    .into(binding.appRankerImg2)
            }
            3 ->{

                binding.appRankerName3.setText(userName)
                binding.appRankerScore3.setText(score+"/"+totalMarks)
                Glide.with(this)
                    .load(userImg)
                    .placeholder(R.drawable.user5)
                    .error(R.drawable.user5)
                    .override(200, 200)
                    .centerCrop()
                    .into(binding.appRankerImg3)
            }
        }
    }

    private fun fetchData(){
        materialViewModel.getTestLeaderboard(testId)
    }

    private fun handleTestLeaderboard(response: Resource<TestLeaderboardFull>) {
        if(response is Resource.Success){
            hideProgressBar()
            // The layout manager is set here, before fetchLeaderboardData attaches the adapter at
            // its end.
            binding.recLeaderboard.layoutManager = LinearLayoutManager(this)
            // A Success is taken to carry data, and a null payload throws here.
            fetchLeaderboardData(response.data!!)

        }else if(response is Resource.Error){
            hideProgressBar()
            response.message?.let { message ->
                Log.d("error", message)
            }
        }else if(response is Resource.Loading){
            showProgressBar()
        }
    }

    private fun showProgressBar(){
        binding.mpb.visibility= View.VISIBLE
    }

    private fun hideProgressBar(){
        binding.mpb.visibility=View.GONE
    }


    private fun fetchLeaderboardData(data: TestLeaderboardFull){
        val userId= UserSharedDataPreferenceHelper(this).getUser().uid

        val testResults= data.testResults
        val users=data.users
        // Maps uid to user details. It is filled from users first, then completed from the
        // results.
        val userHashMap= HashMap<Any,UserDetails>()
        // Maps uid to an already-ranked flag, so that later results of the same user are skipped.
        val userProcessed= HashMap<Any, Boolean>()
        for(item in users){
            userHashMap.put(item.uid,item)
        }
        // results from users missing in the user list get details built from the result itself
        for(item in testResults){
            if(userHashMap[item.uid] == null){
                // Email and mobile get fixed texts. Only the uid, image and name from the result
                // are read later.
                val u= UserDetails("email",item.uid,item.uImg,item.uName,"mobile")
                userHashMap.put(item.uid,u)
            }
        }

        val dataAdapter= GroupieAdapter()

        // Rank counts distinct users in the order testResults is given. Nothing is sorted here, so
        // the list order decides the ranking.
        var rank=1
        for(item in testResults){
            // only the first result of each user is ranked
            if(userProcessed[item.uid]!=null && userProcessed[item.uid]==true) continue
            userProcessed.put(item.uid,true)

            // Every result's uid was put into the map above, so this lookup finds a user for each
            // result.
            val user= userHashMap[item.uid]
            val you= if(userId==item.uid) "(you)" else ""
            if(user!=null){
                // The user's own card shows their full name, their score out of totalMarks and
                // their rank. It stays hidden if they have no result.
                if(userId==user.uid){
                    binding.urName.setText( user.name +"(you)")
                    binding.urMarks.setText(item.score.toString()+"/"+totalMarks)

                    binding.urRank.setText(rank.toString())


                    Glide.with(this)
                        .load(user.img)
                        .centerCrop()
                        .into(binding.urProfile)
                    binding.cardView2.visibility=View.VISIBLE
                }
                // The size check counts raw results, not distinct users. For example, with three
                // results where two belong to one user, the check passes: ranks 1 and 2 go to the
                // top area and slot 3 keeps its layout contents. With only two results, both go to
                // the list and the top container stays hidden, because only the rank 1 branch
                // shows it.
                if(testResults.size>=3 && rank<=3){
                    when(rank){
                        1->{
                            binding.topLeaderboardCont.visibility=View.VISIBLE

                            // Names in the top area use only the first word of the name, plus
                            // "(you)" for the signed-in user.
                            showToppers(user.name.split(" ")[0]+you,item.score.toString(),user.img,rank)
                        }
                        2->{
                            showToppers(user.name.split(" ")[0]+you,item.score.toString(),user.img,rank)

                        }
                        3 ->{
                            showToppers(user.name.split(" ")[0]+you,item.score.toString(),user.img,rank)
                        }
                    }
                }
                else{
                    // List rows carry the full name without the "(you)" mark.
                    val d=TestLeaderboardData(user.name,user.uid,user.img,rank,item.score.toString())

                    dataAdapter.add(TestLeaderboard1(d,totalMarks))
                }
            }
            // Increments once per distinct user, because repeat results were skipped above.
            rank++
        }
        // The adapter is attached even when empty, for example when every user fits in the top
        // area.
        binding.recLeaderboard.adapter = dataAdapter
    }
}
