/*
 * Exposes study-material data to screens through one MutableLiveData of Resource per kind of data,
 * filled from SMRepository inside viewModelScope. Each public method first posts Resource.Loading
 * to its field, then launches a coroutine that awaits the repository and posts what it returns, so
 * observers see a loading state followed by the outcome. Three methods (test result details,
 * previous results, leaderboard) chain repository calls, assemble a composite model and post
 * Success or Error themselves. Most other methods ignore exceptions, so a throwing repository call
 * leaves their field at Loading. Repeated calls share the same field, and whichever coroutine
 * posts last is what observers keep.
 */
package com.elririo.srclass.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elririo.srclass.model.AppDetailsData
import com.elririo.srclass.model.CategoryData
import com.elririo.srclass.model.CommentData
import com.elririo.srclass.model.ContactData
import com.elririo.srclass.model.CurrentAffairsData
import com.elririo.srclass.model.DoubtCommentData
import com.elririo.srclass.model.DoubtData
import com.elririo.srclass.model.HTUVideoData
import com.elririo.srclass.model.LiveClassDataFull
import com.elririo.srclass.model.PdfData
import com.elririo.srclass.model.TestData
import com.elririo.srclass.model.TestData2
import com.elririo.srclass.model.TestLeaderboardFull
import com.elririo.srclass.model.TestPrevResults
import com.elririo.srclass.model.TestResultData
import com.elririo.srclass.model.TestResultFull
import com.elririo.srclass.model.UserDetails
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.repository.SMRepository
// SMRepository's extension files (field "cat", demo items for a short catId, the day's range of
// current affairs); aliased because its member functions of the same signatures would shadow them
import com.elririo.srclass.repository.allNotes as allNotesExt
import com.elririo.srclass.repository.allTest as allTestExt
import com.elririo.srclass.repository.allVideos as allVideosExt
import com.elririo.srclass.repository.currentAffairs as currentAffairsExt
import com.elririo.srclass.utils.Resource
import java.util.Calendar
import kotlinx.coroutines.launch

class MaterialViewModel(application: Application, val smRepository: SMRepository) : AndroidViewModel(application) {
    private val context = this.getApplication<Application>().applicationContext

    /**
     * Within this class each field below is written by exactly one method, named after it, so a
     * screen picks the field that matches the call it makes.
     */
    var notesDatas: MutableLiveData<Resource<List<PdfData>>> = MutableLiveData()
    var currentAffairsDatas: MutableLiveData<Resource<List<CurrentAffairsData>>> = MutableLiveData()
    var testsDatas: MutableLiveData<Resource<List<TestData>>> = MutableLiveData()
    var videosDatas: MutableLiveData<Resource<List<VideoData>>> = MutableLiveData()
    var liveVideosDatas: MutableLiveData<Resource<LiveClassDataFull>> = MutableLiveData()
    var testDetails: MutableLiveData<Resource<TestData2>> = MutableLiveData()
    var testResultDetails: MutableLiveData<Resource<TestResultFull>> = MutableLiveData()
    var prevTestResultDetails: MutableLiveData<Resource<TestPrevResults>> = MutableLiveData()
    var testLeaderboards: MutableLiveData<Resource<TestLeaderboardFull>> = MutableLiveData()
    var testResults: MutableLiveData<Resource<List<TestResultData>>> = MutableLiveData()
    /**
     * testResultId, commentsId and contactId carry the Resource returned by the matching save call
     * rather than data loaded for display.
     */
    var testResultId: MutableLiveData<Resource<String>> = MutableLiveData()
    var appDetails: MutableLiveData<Resource<AppDetailsData>> = MutableLiveData()
    var userDetails: MutableLiveData<Resource<UserDetails>> = MutableLiveData()
    var comments: MutableLiveData<Resource<List<CommentData>>> = MutableLiveData()
    var doubts: MutableLiveData<Resource<List<DoubtData>>> = MutableLiveData()
    var doubtComments: MutableLiveData<Resource<List<DoubtCommentData>>> = MutableLiveData()
    var commentsId: MutableLiveData<Resource<String>> = MutableLiveData()
    var htuVideos: MutableLiveData<Resource<List<HTUVideoData>>> = MutableLiveData()
    var categories: MutableLiveData<Resource<List<CategoryData>>> = MutableLiveData()
    var contactId: MutableLiveData<Resource<String>> = MutableLiveData()

    /**
     * postValue hands values to the main thread, and LiveData delivers only the latest of several
     * values posted before that thread runs, so a very fast repository reply can replace Loading
     * before any observer sees it.
     */
    fun allNotes(catId: String) {
        notesDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                // The aliased extension is called here, not the repository member of the same
                // signature.
                val response = smRepository.allNotesExt(catId)
                notesDatas.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    fun allTests(catId: String) {
        testsDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.allTestExt(catId)
                testsDatas.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Loads the categories whose parent is the given id; any exception is dropped and categories
     * stays at Loading.
     */
    fun allCats(parent: String) {
        categories.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.allCats(parent)
                categories.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * choosedDate is passed unchanged to the extension, which works out the day's range itself.
     */
    fun allCurrentAffairs(choosedDate: Calendar) {
        currentAffairsDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.currentAffairsExt(choosedDate)
                currentAffairsDatas.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Takes no key, so every call reloads the same list into htuVideos.
     */
    fun htuVideos() {
        htuVideos.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.htuVideos()
                htuVideos.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Posts the repository's results for testId; getTestResultDetails and getTestLeaderboard make
     * this same repository call but write to their own fields.
     */
    fun testResults(testId: String) {
        testResults.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.testResults(testId)
                testResults.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * isLive is forwarded to the extension, so live and recorded lists for one catId both land in
     * videosDatas and the last one posted wins.
     */
    fun allVideos(catId: String, isLive: Boolean) {
        videosDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.allVideosExt(catId, isLive)
                videosDatas.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Keyed by the mobile number, not a category, and posts a single LiveClassDataFull rather than
     * a list.
     */
    fun allLiveVideos(mobile: String) {
        liveVideosDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.allLiveVideos(mobile)
                liveVideosDatas.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Comments are keyed by vid; the list is loaded separately from saveComment, which only
     * reports the new id.
     */
    fun allComments(vid: String) {
        comments.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.comments(vid)
                comments.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Loads doubts by uid; answers to one doubt come from allDoubtComments with its did.
     */
    fun allDoubt(uid: String) {
        doubts.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.doubt(uid)
                doubts.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    fun allDoubtComments(did: String) {
        doubtComments.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.doubtComment(did)
                doubtComments.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fills testDetails only; getTestResultDetails repeats this call but never writes this field.
     */
    fun getTestDetails(testId: String) {
        testDetails.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.getTestDetails(testId)
                testDetails.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    fun getAppDetails() {
        appDetails.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.getAppDetails()
                appDetails.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    fun getUserDetails(uid: String) {
        userDetails.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.getUserDetails(uid)
                userDetails.postValue(response)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs three repository calls one after another, not in parallel, then forces each data to
     * non-null; a Resource without data throws NullPointerException, which the catch turns into
     * Error. Note the constructor takes them in a different order (details, results, this result)
     * from the calls.
     */
    fun getTestResultDetails(testResultId: String, testId: String) {
        testResultDetails.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val getTestResultDetailsResponse = smRepository.getTestResultDetails(testResultId)
                val getTestDetailsResponse = smRepository.getTestDetails(testId)
                val testResultsResponse = smRepository.testResults(testId)
                val testResultFull = TestResultFull(
                    getTestDetailsResponse.data!!,
                    testResultsResponse.data!!,
                    getTestResultDetailsResponse.data!!
                )
                testResultDetails.postValue(Resource.Success(testResultFull))
            } catch (e: Exception) {
                // An exception with no message, as a NullPointerException from !! may be, falls
                // back to the fixed text.
                testResultDetails.postValue(Resource.Error(e.message ?: "An error occurred"))
            }
        }
    }

    /**
     * Collects the test ids of the user's previous results, loads those tests in one call, and
     * posts both lists together.
     */
    fun getPrevTestResultDetails(uid: String, cid: String) {
        prevTestResultDetails.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.prevTestResults(uid)
                val previousTestIds = ArrayList<String>()
                // Keeps the first occurrence of each testId in order, e.g. results for tests A, B,
                // A give ids [A, B]; each contains check scans the list, so cost grows with the
                // square of the result count.
                for (data in response.data!!) {
                    if (!previousTestIds.contains(data.testId)) previousTestIds.add(data.testId)
                }
                // With no previous results the second repository call is skipped and an empty pair
                // is posted as Success, not Error.
                if (previousTestIds.size != 0) {
                    val prevTestResponse = smRepository.allTestRec(previousTestIds)
                    // previousTestIds is non-empty here, so response.data is too, and only an
                    // empty test list reaches the empty-Success branch.
                    if (prevTestResponse.data!!.size != 0 && response.data!!.size != 0) {
                        val testPrevResults = TestPrevResults(prevTestResponse.data!!, response.data!!)
                        prevTestResultDetails.postValue(Resource.Success(testPrevResults))
                    } else {
                        prevTestResultDetails.postValue(Resource.Success(TestPrevResults(ArrayList(), ArrayList())))
                    }
                } else {
                    prevTestResultDetails.postValue(Resource.Success(TestPrevResults(ArrayList(), ArrayList())))
                }
            } catch (e: Exception) {
                prevTestResultDetails.postValue(Resource.Error(e.message ?: "An error occurred"))
            }
        }
    }

    /**
     * Builds the leaderboard from all results of one test without a separate user lookup.
     */
    fun getTestLeaderboard(testId: String) {
        testLeaderboards.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = smRepository.testResults(testId)
                val testLeaderboard = ArrayList<UserDetails>()
                // One UserDetails is added per result in the same order, so index i of both lists
                // passed to TestLeaderboardFull refers to the same entry; only uid, uImg and uName
                // come from the result, the other two arguments are fixed literals.
                for (result in response.data!!) {
                    testLeaderboard.add(UserDetails("@email.com", result.uid, result.uImg, result.uName, ""))
                }
                val testLeaderboardFull = TestLeaderboardFull(testLeaderboard, response.data!!)
                testLeaderboards.postValue(Resource.Success(testLeaderboardFull))
            } catch (e: Exception) {
                testLeaderboards.postValue(Resource.Error(e.message ?: "An error occurred"))
            }
        }
    }

    /**
     * Posts whatever Resource the repository returns for the save, so observers of testResultId
     * see its id or error as the repository reports it.
     */
    fun saveTestResult(testResultData: TestResultData) {
        testResultId.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val id = smRepository.saveTestResult(testResultData)
                testResultId.postValue(id)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same pattern as saveTestResult, reporting through contactId.
     */
    fun saveContact(contactData: ContactData) {
        contactId.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val id = smRepository.saveContact(contactData)
                contactId.postValue(id)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reports through commentsId; it does not reload comments, so a caller wanting the new list
     * must call allComments again.
     */
    fun saveComment(commentData: CommentData) {
        commentsId.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val id = smRepository.saveComment(commentData)
                commentsId.postValue(id)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Posts nothing and discards the repository's result, so callers get no loading state, id or
     * error from this save.
     */
    fun saveDoubtComment(commentData: DoubtCommentData) {
        viewModelScope.launch {
            try {
                smRepository.saveDoubtComment(commentData)
            } catch (e: Exception) {
            }
        }
    }

    private fun clearDatas() {

    }
}
