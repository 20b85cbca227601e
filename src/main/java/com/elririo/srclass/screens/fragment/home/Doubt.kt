/*
 * Shows a list of doubts and lets the user post a new one. Two fragment-scoped view models back
 * it: MaterialViewModel loads doubt lists into doubts, and CoursesViewModel posts a new doubt and
 * reports the result through saveDoubt. Both are observed with the view lifecycle, and each emits
 * Loading, Success or Error. Three chips switch between all doubts, the current user's doubts and
 * the ask form, and every switch first clears the one shared GroupieAdapter. A successful post
 * hides the form and reloads the user's own doubts.
 */
package com.elririo.srclass.screens.fragment.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.elririo.srclass.R
import com.elririo.srclass.adapter.gpie.DoubtItem1
import com.elririo.srclass.model.DoubtData
import com.elririo.srclass.model.UserPreData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

class Doubt : Fragment() {

    lateinit var csesViewModel: CoursesViewModel
    lateinit var recyclerDoubt: RecyclerView
    lateinit var pb: SmoothProgressBar
    lateinit var pbPost: ProgressBar
    lateinit var materialViewModel: MaterialViewModel


    //ASK DOUBT
    lateinit var doubtInputText: EditText
    lateinit var askDOubtContainer: LinearLayout

    /**
     * One adapter instance is reused across every fetch, so each path must clear it before new
     * rows arrive or the old rows stay on screen.
     */
    private val adapter = GroupieAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_doubt, container, false)

        recyclerDoubt = view.findViewById(R.id.recDoubt)
        pb = view.findViewById(R.id.mpb)
        pbPost = view.findViewById(R.id.pb)

        //ASK DOUBT
        doubtInputText = view.findViewById(R.id.doubt_details)
        askDOubtContainer = view.findViewById(R.id.ask_doubt_lay)
        recyclerDoubt.layoutManager = LinearLayoutManager(view.context)

        val smRepository = SMRepository(view.context)
        val smViewModelProviderFactory = SMViewModelProviderFactory(
            (activity as HomeActivity).application, smRepository
        )
        materialViewModel  = ViewModelProvider(
            this,
            smViewModelProviderFactory
        )[MaterialViewModel::class.java]

        val csesRepository = CSESRepository(view.context)
        val cSESViewModelProviderFactory = CsesViewModelProviderFactory(
            (activity as HomeActivity).application, csesRepository)
        csesViewModel  = ViewModelProvider(
            this,
            cSESViewModelProviderFactory
        )[CoursesViewModel::class.java]

        // Observers are registered before the first fetch at the end of this method, so the
        // Loading state of that initial request reaches handleDoubt.
        materialViewModel.doubts.observe(viewLifecycleOwner, Observer{ response ->
            handleDoubt(response)
        })

        // The view is passed along so that a successful post can reach a context for fetchMyDoubt.
        csesViewModel.saveDoubt.observe(viewLifecycleOwner, Observer{ response ->
            handlePostDoubt(response, view)
        })

        //Ask Doubt
        val submiDoubtButton = view.findViewById<Button>(R.id.submit_doubt)
        submiDoubtButton.setOnClickListener {
            performPostDoubt(view)
        }

            var chipMyDoubt: Chip = view.findViewById(R.id.my_doubt_chip)
            var chipAllDoubt: Chip = view.findViewById(R.id.all_doubt_chip)
            var chipAskDoubt: Chip = view.findViewById(R.id.ask_doubt_chip)

            // Choosing either list chip hides the ask form before loading, so the form and a list
            // are never shown together from these chips.
            chipMyDoubt.setOnClickListener { askVisibilityOff()
            fetchMyDoubt(view)}

            chipAskDoubt.setOnClickListener { askDoubtClickListenor()}

       chipAllDoubt.setOnClickListener {
           askVisibilityOff()
           fetchAllDoubt(view)
       }

        // Loads all doubts once when the view is created, before any chip is touched.
        fetchAllDoubt(view)

        return view
    }

    private fun askVisibilityOff() {
        askDOubtContainer.visibility = View.GONE
    }

    private fun fetchAllDoubt(v: View) {
        adapter.clear()
        // Sends an empty argument, whereas fetchMyDoubt sends the stored uid, so the view model
        // receives the same call with a different filter.
        materialViewModel.allDoubt("")
    }

    private fun fetchMyDoubt(v: View) {
        // Reads the uid from shared preferences and passes it through toString, so a null result
        // is sent as the text "null".
        val user  = UserSharedDataPreferenceHelper(v.context).getUserData("uid")
        adapter.clear()
        materialViewModel.allDoubt(user.toString())
    }

    fun performPostDoubt(v: View){
        val user: UserPreData = UserSharedDataPreferenceHelper(v.context).user
        // Text shorter than three characters is rejected with an inline error and nothing is
        // posted; for example, "ab" (length 2) stops here, while "abc" goes on.
        if (doubtInputText.text.toString().length < 3) {
            doubtInputText.error = "Please Write Your Doubt";
            return
        }

        // Author name and uid come from the stored user profile, and the typed text fills the
        // third field; the remaining fields are fixed constants.
        val doubt = DoubtData(
            user.name,
            user.uid,
            doubtInputText.text.toString(),
            "",
            false,"")

        (csesViewModel).postDoubt(doubt)
    }

    /**
     * Empties the list and shows a blank form, so the ask view never shows stale rows or text from
     * an earlier attempt.
     */
    private fun askDoubtClickListenor() {
        adapter.clear()
        askDOubtContainer.visibility = View.VISIBLE
        doubtInputText.setText("")
    }

    private fun handlePostDoubt(response: Resource<String>, view: View) {
        when (response) {
            is Resource.Success -> {
                pbPost.visibility = View.GONE
                askDOubtContainer.visibility = View.GONE
                doubtInputText.setText("");
                Toast.makeText(
                    context,
                    "Doubt Posted Successfully",
                    Toast.LENGTH_SHORT
                ).show()

                // After a post succeeds, switches the list to the user's own doubts so the new
                // entry can appear there.
                fetchMyDoubt(view)

            }
            is Resource.Error -> {
                // On failure the form stays open with its text, so the user can retry without
                // retyping.
                pbPost.visibility = View.GONE
                Toast.makeText(
                    context,
                    "Doubt Posting Failed ! Try Again",
                    Toast.LENGTH_SHORT
                ).show()

            }
            is Resource.Loading -> {
                pbPost.visibility = View.VISIBLE
            }
        }

    }

    private fun handleDoubt(response: Resource<List<DoubtData>>) {
        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                // Clearing again here stops duplicate rows if the same LiveData emits Success more
                // than once.
                adapter.clear()
                val doubts = response.data

                if (doubts != null) {
                    for (doubt in doubts) {
                        adapter.add(
                            DoubtItem1(
                              doubt
                            )
                        )
                    }
                }
                // The same adapter is reattached on every success; rows are added in the order the
                // response lists them.
                recyclerDoubt.adapter = adapter
            }
            is Resource.Error -> {
                hideProgressBar()
                // Errors are only logged; the list keeps whatever it showed before.
                response.message?.let {
                    Log.d("error", it.toString())

                }
            }
            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }

    fun hideProgressBar(){
        pb.visibility = View.GONE
    }

    fun showProgressBar(){
        pb.visibility = View.VISIBLE
    }

    /**
     * Exposes the shared adapter so outside callers work on the same rows this fragment clears and
     * fills.
     */
    fun getAdapter():GroupieAdapter{
        return adapter
    }
}
