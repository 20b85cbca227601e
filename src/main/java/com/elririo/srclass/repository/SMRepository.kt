/*
 * Loads and saves the study app's Appwrite documents: notes, categories, tests, videos, test
 * results, users, comments and current affairs. It also posts question ids to an HTTP endpoint
 * through Volley. Every suspend method moves its work onto Dispatchers.IO and uses the one
 * Databases instance built from ApiConstants3. Most of them build a query list, call
 * listDocuments, getDocument or createDocument, convert each returned document with the model's
 * fromMap, and return Resource.Success, or Resource.Error if anything throws. getTestDetails has
 * the most steps: it reads a test, splits its question ids by source, loads stored questions in
 * batches and external ones over HTTP, then builds a TestData2.
 */
package com.elririo.srclass.repository

import android.content.Context
import android.util.Log
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.AppDetailsData
import com.elririo.srclass.model.CategoryData
import com.elririo.srclass.model.CommentData
import com.elririo.srclass.model.ContactData
import com.elririo.srclass.model.CurrentAffairsData
import com.elririo.srclass.model.DoubtCommentData
import com.elririo.srclass.model.HTUVideoData
import com.elririo.srclass.model.LiveClassDataFull
import com.elririo.srclass.model.PdfData
import com.elririo.srclass.model.QuestionData
import com.elririo.srclass.model.TestData
import com.elririo.srclass.model.TestData2
import com.elririo.srclass.model.TestResultData
import com.elririo.srclass.model.UserDetails
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.utils.Resource
import io.appwrite.Client
import io.appwrite.ID
import io.appwrite.Query
import io.appwrite.services.Databases
import io.appwrite.services.Realtime
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance builds its own Appwrite client from the given Context. Volley also uses that
 * Context for the request queues made in getQuestionsFromApi.
 */
class SMRepository(val context: Context) {
    /**
     * Supplies the project, endpoint, database, collection and document ids used by every call
     * below.
     */
    internal val appwriteConstants = ApiConstants3()

    // Create the client instance you'll use to communicate with Appwrite server
    private val appwriteClient = Client(context)
        .setProject(appwriteConstants.PROJECT_ID)
        .setEndpoint(appwriteConstants.ENDPOINT)
    /**
     * Every database read and write in this class goes through this single instance. It is
     * internal, so other code in the same module that holds this repository can reach it.
     */
    internal val database = Databases(appwriteClient)
    private val realtime = Realtime(appwriteClient)

    /**
     * Page size for most list queries. A collection with more matching documents than this returns
     * only the first 1000 in the requested order, because there is no paging.
     */
    internal val limitMax = 1000
    /**
     * Returns the PDF notes whose catId matches, newest first. The result type is inferred as the
     * Success or Error branch of Resource.
     */
    suspend fun allNotes(catId: String) = withContext(Dispatchers.IO) {
        return@withContext try {
            val list = ArrayList<PdfData>()

            // The filter and sort are combined on the server. Only the matching notes are ranked
            // by creation time and cut to limitMax.
            val querries = listOf(
                Query.limit(limitMax),
                Query.equal("catId", catId),
                Query.orderDesc("\$createdAt")
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.PDF_COLLECTION_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data

            result.documents.forEach { document ->
                val pd = PdfData.fromMap(document.data, document.id)
                list.add(pd)
            }

            // A category with no notes still gives Success, with an empty list, not Error.
            Resource.Success(list)

        } catch (e: Exception) {
            // An exception with a null message still gives a readable Error through this fallback
            // text.
            Resource.Error(e.message ?: "An error occurred")

        }
    }
    /**
     * Lists the categories whose parent field equals the argument, newest first. Callers can walk
     * a category tree one level per call.
     */
    suspend fun allCats(parent: String): Resource<List<CategoryData>> = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<CategoryData>()
            val querries = listOf(
                Query.limit(limitMax),
                Query.equal("parent", parent),
                Query.orderDesc("\$createdAt"),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.CAT_COLLECTION_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                val catData = CategoryData.fromMap(document.data, document.id)
                list.add(catData)
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }
    /**
     * Fetches tests by document id. Passing a list to Query.equal matches a document whose $id is
     * any of the values. No sort is requested, so the order follows the server, not the order of
     * ids. An id with no document simply gives no entry.
     */
    suspend fun allTestRec(ids: ArrayList<String>) = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<TestData>()
            val querries = listOf(
                Query.limit(limitMax),
                Query.equal("\$id", ids),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.TEST_COLLECTION_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                val testData = TestData.fromMap(document.data, document.id)
                list.add(testData)
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }
    /**
     * Same conversion as allTestRec, but this selects tests by category and sorts them newest
     * first.
     */
    suspend fun allTest(catId: String) = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<TestData>()
            val querries = listOf(
                Query.limit(limitMax),
                Query.equal("catId", catId),
                Query.orderDesc("\$createdAt")  // Order by date, newest first
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.TEST_COLLECTION_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                val testData = TestData.fromMap(document.data, document.id)
                list.add(testData)
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }

    /**
     * Builds the live-class screen data in two queries plus one optional lookup. Any failure in
     * the first two steps makes the whole call return Error.
     */
    suspend fun allLiveVideos(mobile: String) = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<VideoData>()
            val cids = ArrayList<String>()
            // Step one collects the ids of published courses only. Live videos are then kept only
            // when they belong to one of those courses.
            val lcque = listOf(
                Query.equal("isPublished",true),
            )
            val livecourses = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.CSES_COLLECTION_ID,
                queries = lcque
            )

            livecourses.documents.forEach { doc ->
                cids.add(doc.id)
            }

            // Step two: a video must be live, and its cid must be one of the published course ids
            // gathered above.
            val querries = listOf(
                Query.limit(limitMax),
                Query.orderDesc("\$createdAt"),  // Order by date, newest first
                Query.equal("isLive", true),
                Query.equal("cid", cids),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.VID_COLLECTION_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                val videoData = VideoData.fromMap(document.data, document.id, document.createdAt)
                list.add(videoData)
            }
            // The list of course ids linked to this mobile number defaults to empty. Users with no
            // pcid document therefore still get the videos.
            var pcidList = listOf<String>()
            try {
                val pd = database.getDocument(
                    collectionId = appwriteConstants.PCID_COURSE_COLLECTION_ID,
                    databaseId = appwriteConstants.DATABASE_ID,
                    documentId = mobile
                )
                // The list is taken only when the stored value is a list. Any other type, or a
                // missing key, leaves the empty default.
                if (pd.data["pcid"] is List<*>) {
                    pcidList = pd.data["pcid"] as List<String>
                }
            } catch (e: Exception) {
                // no pcid document: keep the empty list
            }

            // Combines the videos and the user's pcid list in one object, so the caller can match
            // each video's course against the list.
            Resource.Success(
                LiveClassDataFull(list, pcidList)
            )

        } catch (e: Exception) {
            // Logs the failure before returning it, unlike most methods here.
            Log.d("error1", e.toString())
            Resource.Error(e.message ?: "An error occurred")

        }
    }

    /**
     * Videos of one category, newest first. Without isLive the call lists only videos whose isLive
     * is false. Pass true to get that category's live ones instead.
     */
    suspend fun allVideos(catId: String, isLive:Boolean = false) = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<VideoData>()

            val querries = listOf(
                Query.limit(limitMax),
                Query.orderDesc("\$createdAt"),  // Order by date, newest first
                Query.equal("catId", catId),
                Query.equal("isLive", isLive),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.VID_COLLECTION_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                val videoData = VideoData.fromMap(document.data, document.id, document.createdAt)
                list.add(videoData)
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }

    /**
     * Builds a leaderboard for one test, capped at 500 entries. Score ranks first, and equal
     * scores are broken by the lower timing. For example, scores 8 in 90, 8 in 120 and 5 in 60
     * come back in that order.
     */
    suspend fun testResults(testId: String): Resource<List<TestResultData>> = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<TestResultData>()

            val querries = listOf(
                Query.limit(500),
                Query.orderDesc("score"),
                Query.orderAsc("timing"),
                Query.equal("testId", testId),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.TEST_Result_Collection_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                if (document.data["timing"] != null) {
                    // Reached only when timing is present. Results with no timing are dropped, so
                    // the list can be shorter than the page the server returned.
                    val resultData = TestResultData.fromMap(document.data, document.id)
                    list.add(resultData)
                }
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }

    /**
     * All stored results of one user, up to limitMax, in server order since no sort is given. The
     * timing value is logged for each one before the same missing-timing filter runs.
     */
    suspend fun prevTestResults(uid: String) = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<TestResultData>()

            val querries = listOf(
                Query.equal("uid", uid),
                Query.limit(limitMax),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.TEST_Result_Collection_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                Log.d("tim", document.data["timing"].toString())
                // Same rule as testResults: a result with no timing is left out of the history.
                if (document.data["timing"] != null) {
                    val resultData = TestResultData.fromMap(document.data, document.id)
                    list.add(resultData)
                }
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }


    /**
     * Lists up to limitMax user profiles with no filter or sort. UserDetails is built from the
     * document data alone, with no document id.
     */
    suspend fun users() = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<UserDetails>()

            val querries = listOf(
                Query.limit(limitMax),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.USERS_Collection_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                val user = UserDetails.fromMap(document.data)
                list.add(user)
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }

    /**
     * Returns up to limitMax HTU videos with no filter or order. Each keeps its document id.
     */
    suspend fun htuVideos(): Resource<List<HTUVideoData>> = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<HTUVideoData>()

            val querries = listOf(
                Query.limit(limitMax),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.HTU_COLLECTION_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                val htuVideo = HTUVideoData.fromMap(document.data, document.id)
                list.add(htuVideo)
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }

    /**
     * Returns the current-affairs items stored under one calendar day. It matches a text date
     * field, not a timestamp range.
     */
    suspend fun currentAffairs(date: Calendar) = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<CurrentAffairsData>()
            // Calendar.MONTH counts from 0, hence the +1. The parts are not zero-padded, so day 5
            // of March becomes "5/3/" followed by the year. Stored dates must use exactly this
            // form to match.
            val currDate =
                "${date.get(Calendar.DAY_OF_MONTH)}/${date.get(Calendar.MONTH) + 1}/${date.get(Calendar.YEAR)}"
            val querries = listOf(
                Query.limit(limitMax),
                Query.equal("date", currDate),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.CA_COLLECTION_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                val caData = CurrentAffairsData.fromMap(document.data, document.id, document.createdAt)
                list.add(caData)
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }

    /**
     * Resolves profiles for a set of uids in one query, matching any listed uid. It is capped at
     * 500, so a longer list returns at most 500 users.
     */
    suspend fun usersWithIds(uids: ArrayList<String>) = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<UserDetails>()

            val querries = listOf(
                Query.limit(500),
                Query.equal("uid", uids),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.USERS_Collection_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                val user = UserDetails.fromMap(document.data)
                list.add(user)
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }
    /**
     * Only the 50 newest comments of one video are returned. Older ones are not reachable through
     * this method.
     */
    suspend fun comments(vid: String): Resource<List<CommentData>> = withContext(Dispatchers.IO) {

        return@withContext try {
            val list = ArrayList<CommentData>()
            val querries = listOf(
                Query.limit(50),
                Query.orderDesc("\$createdAt"),  // Order by date, newest first
                Query.equal("vid", vid),
            )

            val result = database.listDocuments(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.COMMENTS_COL_ID,
                queries = querries
            )

            // Now 'result' contains a list of documents with their data
            result.documents.forEach { document ->
                val comment = CommentData.fromMap(document.data, document.id)
                list.add(comment)
            }

            Resource.Success(list)

        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")

        }
    }
    /**
     * The loading work is done by a LoadDoubtsBlock given the uid and this repository. It runs as
     * the block of withContext on the IO dispatcher.
     */
    suspend fun doubt(uid: String) = withContext(Dispatchers.IO, LoadDoubtsBlock(uid, this))

    /**
     * Same pattern as doubt: a LoadDoubtCommentsBlock built from the doubt id and this repository
     * runs on the IO dispatcher.
     */
    suspend fun doubtComment(did: String) = withContext(Dispatchers.IO, LoadDoubtCommentsBlock(did, this))
    /**
     * Stores a test result under an id that ID.unique() asks the server to generate. On success it
     * returns that new document id.
     */
    suspend fun saveTestResult(testResultData: TestResultData) = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = database.createDocument(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.TEST_Result_Collection_ID,
                documentId = ID.unique(),
                data = testResultData
            )
            Resource.Success(result.id)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")
        }

    }
    /**
     * Saves a contact form entry as a new document and returns its generated id, or Error.
     */
    suspend fun saveContact(contactData: ContactData) = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = database.createDocument(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.CONTACTS_COLLECTION_ID,
                documentId = ID.unique(),
                data = contactData
            )
            Resource.Success(result.id)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")
        }

    }
    /**
     * Adds a video comment to the collection that comments() reads. The generated id is returned.
     */
    suspend fun saveComment(commentData: CommentData) = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = database.createDocument(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.COMMENTS_COL_ID,
                documentId = ID.unique(),
                data = commentData,

                )
            Resource.Success(result.id)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")
        }

    }

    /**
     * Adds a comment to a doubt, in the doubt comment collection, and returns the generated id.
     */
    suspend fun saveDoubtComment(commentData: DoubtCommentData) = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = database.createDocument(
                databaseId = appwriteConstants.DATABASE_ID,
                collectionId = appwriteConstants.DOUBT_COMMENT_COLLECTION_ID,
                documentId = ID.unique(),
                data = commentData,

                )
            Resource.Success(result.id)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")
        }

    }


    /**
     * Sends the qids to QUESTIONS_URL as a JSON POST and reports the outcome only through the
     * callbacks. It does not suspend, and it returns before the reply. Exactly one of onSuccess or
     * onError is expected per call.
     */
    fun getQuestionsFromApi(
        config: JSONObject,
        qids: ArrayList<String>,
        onSuccess: (JSONObject) -> Unit,
        onError: (String) -> Unit
    ) {

        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"

        // The request body carries the qids argument as a JSON array under "qids".
        val body = JSONObject().apply {
            put("qids", JSONArray(qids))
        }

        // Each call makes a new queue, so a queue holds just this one request.
        val requestQueue = Volley.newRequestQueue(context)
        val jsonObjectRequest = JsonPostRequest(
            appwriteConstants.QUESTIONS_URL,
            body,
            headers,
            Response.Listener<JSONObject> {
                Log.d("kr009", it.toString())
                // The queue is stopped before the caller's callback runs, in both the success and
                // error paths, so its worker threads do not outlive the request.
                requestQueue.stop()
                onSuccess(it)
            },
            Response.ErrorListener {
                Log.d("kr009", it.toString())
                requestQueue.stop()
                onError(it.message ?: "An error occurred")
            }
        )

        requestQueue.add(jsonObjectRequest)
    }

    suspend fun getTestQuestion(qIds: List<String>) =
        withContext(Dispatchers.IO, LoadTestQuestionsBlock(qIds, this))


    /**
     * Loads a test and all its questions. Question ids with the "ext:" prefix come from the HTTP
     * endpoint, and the rest come from the database.
     */
    suspend fun getTestDetails(testId: String) = withContext(Dispatchers.IO) {
        return@withContext try {
            val testDocument = database.getDocument(
                appwriteConstants.DATABASE_ID,
                appwriteConstants.TEST_COLLECTION_ID,
                testId
            )
            Log.d("00807", testDocument.toString())
            // The questions field must come back as an ArrayList of strings. If it is absent or
            // has another type, the cast throws and the method returns Error.
            val questionsIds: ArrayList<String> = testDocument.data.toMap()["questions"] as ArrayList<String>

            val questions = ArrayList<String>()
            val questionsFromApi = ArrayList<String>()
            // Splits ids by source and keeps their relative order in each group. For example,
            // "ext:q7" becomes "q7" in the external list, and "q3" stays in the database list.
            questionsIds.forEach {
                if (it.startsWith("ext:")) {
                    questionsFromApi.add(it.substring(4))
                } else {
                    questions.add(it)
                }
            }
            // Stored questions are added first, batch by batch. With 250 ids, getTestQuestion runs
            // three times, for 100, 100 and 50 ids. External questions are appended after them.
            val questionsList =  java.util.ArrayList<QuestionData>()

            // the question collection is asked in batches of 100 ids
            questions.chunked(100).forEach { questionsList.addAll(getTestQuestion(it)) }
            // Skipped when every id is stored locally, so no HTTP request is made in that case.
            if (questionsFromApi.size > 0) {
                val body = JSONObject().apply {
                    put("qids", questionsFromApi)
                }
                // the request is asynchronous: wait for its reply (or error) before building the test
                suspendCoroutine<Unit> { done ->
                    getQuestionsFromApi(
                        body,
                        questionsFromApi,
                        onSuccess = { AddExternalQuestions(questionsList)(it); done.resume(Unit) },
                        onError = { LogExternalQuestionsError(it); done.resume(Unit) }
                    )
                }
            }

            // Builds the test only after both sources have finished. An external failure is only
            // logged, so the test can come back with just its stored questions.
            val testData =
                TestData2.fromMap(testDocument.data.toMap(), testId, questionsList)

            Resource.Success(testData)
        } catch (e: Exception) {
            Log.d("00807", e.toString())
            Resource.Error(e.message ?: "An error occurred")
        }

    }

    /**
     * Reads one fixed document holding app-wide settings. Both ids come from the constants, so
     * this takes no argument.
     */
    suspend fun getAppDetails() = withContext(Dispatchers.IO) {
        try {
            val appDocument = database.getDocument(
                appwriteConstants.DATABASE_ID,
                appwriteConstants.APP_DETAILS_COLLECTION_ID,
                appwriteConstants.APP_DETAILS_DOCUMENT_ID,
            )


            val appDetails = AppDetailsData.fromMap(appDocument.data.toMap())

            return@withContext Resource.Success(appDetails)
        } catch (e: Exception) {
            Log.d("krux200", e.toString())
            return@withContext Resource.Error(e.message ?: "An error occurred")
        }
    }

    /**
     * The uid is used directly as the document id in the users collection, so a uid with no
     * document returns Error.
     */
    suspend fun getUserDetails(uid:String) = withContext(Dispatchers.IO) {
        return@withContext try {
            val userResult = database.getDocument(
                appwriteConstants.DATABASE_ID,
                appwriteConstants.USERS_Collection_ID,
                uid
            )

            val userData = UserDetails.fromMap(userResult.data.toMap())

            Resource.Success(userData)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")
        }

    }
    /**
     * Reads one stored test result by its document id, which is the id saveTestResult returns.
     * Unlike the list methods, it does not drop a result that has no timing.
     */
    suspend fun getTestResultDetails(testResultId: String) = withContext(Dispatchers.IO) {
        return@withContext try {
            val testResult = database.getDocument(
                appwriteConstants.DATABASE_ID,
                appwriteConstants.TEST_Result_Collection_ID,
                testResultId
            )

            val testResultData = TestResultData.fromMap(testResult.data.toMap(), testResultId)

            Resource.Success(testResultData)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")
        }

    }

}
