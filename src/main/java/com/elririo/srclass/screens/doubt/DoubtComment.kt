/*
 * Shows the comment thread of one doubt and lets the user post to it. onCreate reads the doubt id
 * from the launching intent, builds the view model, attaches the list adapter and starts observing
 * doubtComments before asking for the thread, so the reply reaches handleDoubtComments, which
 * rebuilds the list. performPostComment sends a new comment through the same view model and adds
 * it to the list at once, without waiting for the save to finish.
 */
package com.elririo.srclass.screens.doubt

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elririo.srclass.adapter.gpie.DoubtCommentItem1
import com.elririo.srclass.databinding.ActivityDoubtCommentBinding
import com.elririo.srclass.model.DoubtCommentData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

class DoubtComment : AppCompatActivity() {

    lateinit var binding:ActivityDoubtCommentBinding
    lateinit var materialViewModel: MaterialViewModel
    var doubtId:String = ""
    // set up before the thread loads, so a first comment on an empty thread has a list to go to
    val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoubtCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra makes toString return the text "null", so doubtId is never a Kotlin
        // null.
        doubtId = intent.getStringExtra("doubtId").toString()


        binding.backBtn.setOnClickListener {

            finish()
        }
        val materialRepository = SMRepository(this)
        val materialViewModelProviderFactory =
            SMViewModelProviderFactory(application, materialRepository)

        materialViewModel = ViewModelProvider(this,materialViewModelProviderFactory)[MaterialViewModel::class.java]

        binding.recycelerComment.layoutManager = LinearLayoutManager(this)
        binding.recycelerComment.adapter = adapter

        materialViewModel.doubtComments.observe(this){ response->
            handleDoubtComments(response)
        }

        fetchAllDoubtComments()
    }

    fun performPostComment(v: View){

        val user = UserSharedDataPreferenceHelper(this).user

        // The text box is read as it is, so an empty box still posts a comment with empty text.
        val comment = DoubtCommentData(user.name, user.uid, doubtId, binding.sendMsg.text.toString())

        materialViewModel.saveDoubtComment(comment)

        adapter.add(DoubtCommentItem1(comment))
        // Scrolls to the new last row: with five items the target is position 4.
        binding.recycelerComment.scrollToPosition(adapter.itemCount.minus(1))

        binding.sendMsg.setText("")

        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }

    private fun fetchAllDoubtComments(){

        materialViewModel.allDoubtComments(doubtId)

    }

    private fun handleDoubtComments(response: Resource<List<DoubtCommentData>>){
        // Any state other than Success or Error leaves the list as it is.
        if(response is Resource.Success){
            // Clearing first makes each success replace the whole list with the returned thread,
            // including comments added locally by performPostComment; null data leaves the list
            // empty.
            adapter.clear()
            response.data?.forEach {doubtComment->
                adapter.add(DoubtCommentItem1(doubtComment))
            }


        } else if (response is Resource.Error) {
            response.message?.let { message ->
                Log.d("error",message.toString())
            }
        }
    }

}
