/*
 * Wraps Appwrite calls for accounts, user profiles, doubts, coupons, image uploads, payments and
 * course purchases. Each public call is a suspend function that switches to Dispatchers.IO and
 * returns a Resource. Two Client objects are built from ApiConstants3 instances: account, storage
 * and database2 go through the second client, and database goes through the first. Phone login
 * takes two steps: login requests a token and returns its user id, then signupUpdate exchanges
 * that id and the OTP for a session. Purchases are kept as one document per mobile number, holding
 * a pcid list of "cid" or "cid::yyyy-MM-dd" entries; saveCourses appends to it, and getPcid,
 * myCourses and myCourses2 read it back.
 */
package com.elririo.srclass.repository

import android.content.Context
import android.util.Log

import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.CourseData
import com.elririo.srclass.model.DoubtData
import com.elririo.srclass.model.MyCoursesData
import com.elririo.srclass.model.PData
import com.elririo.srclass.model.PurchasedCourseIds
import com.elririo.srclass.model.UserDetails
import com.elririo.srclass.model.ViewCourseData
import com.elririo.srclass.utils.Resource

import io.appwrite.Client
import io.appwrite.ID
import io.appwrite.Query
import io.appwrite.exceptions.AppwriteException
import io.appwrite.models.Document
import io.appwrite.models.InputFile
import io.appwrite.models.User
import io.appwrite.services.Account
import io.appwrite.services.Databases
import io.appwrite.services.Storage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All fields are vals set once in init. The methods do not depend on one another, except for the
 * login/signupUpdate pairing and the pcid entries that saveCourses writes and the course listings
 * read.
 */
class CSESRepository(val context: Context) {
    private val appwriteClient: Client
    private val appwriteClient2: Client
    private val database: Databases
    private val database2: Databases
    private val account: Account
    private val storage :Storage
    private val appwriteConstants = ApiConstants3()
    /**
     * Every method except savePayment, saveCourses and saveCourseView reads its database,
     * collection and bucket IDs from this instance. Those three use appwriteConstants.
     */
    private val appwriteConstants3 = ApiConstants3()

    init {
        // Both clients get their project and endpoint from ApiConstants3 objects, so they are
        // configured from the same class.
        appwriteClient = Client(context)
            .setProject(appwriteConstants.PROJECT_ID)
            .setEndpoint(appwriteConstants.ENDPOINT)
        appwriteClient2 = Client(context)
            .setProject(appwriteConstants3.PROJECT_ID)
            .setEndpoint(appwriteConstants3.ENDPOINT)
        // Only database is bound to appwriteClient; database2, account and storage below are all
        // bound to appwriteClient2.
        database = Databases(appwriteClient)
        database2 = Databases(appwriteClient2)
        account = Account(appwriteClient2)
        storage = Storage(appwriteClient2)


    }


    /**
     * First step of phone sign-in. It asks Appwrite for a phone token for the number prefixed with
     * +91 and a freshly generated user id, then returns that user id. The caller must pass the id
     * to signupUpdate together with the OTP.
     */
    suspend fun login(mobile: String): Resource<String> {
        return withContext(Dispatchers.IO) {
                try {
                    val res = account.createPhoneToken(
                        userId = ID.unique(),
                        phone = "+91$mobile"
                    )
                    Resource.Success(res.userId)
                } catch (e: AppwriteException) {
                    Resource.Error(e.message.toString())
                } catch (
                    e: Exception
                ) {
                    Resource.Error(e.message.toString())
                }
            }
        }


    /**
     * Whatever the parameter is called, mobile is sent as the email of an email/password session.
     * The success value is the new session's id, not a user id.
     */
    suspend fun login2(mobile: String, password: String): Resource<String> {
        return withContext(Dispatchers.IO) {
            try {
                val document = account.createEmailPasswordSession(
                    email = mobile,
                    password = password
                )

                Resource.Success(document.id)
            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }
        }

    }


    /**
     * Second step of phone sign-in: it exchanges the user id returned by login and the OTP for a
     * session. The success payload is a fixed string, so callers can only check for Success.
     */
    suspend fun signupUpdate(uid: String, otp: String): Resource<String> {
        return withContext(Dispatchers.IO) {
            try {
                account.updatePhoneSession(
                    userId = uid,
                    secret = otp
                )
                Resource.Success("successsss")

            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }
        }
    }

    /**
     * Creates the profile document using the account's uid as its document id, so a second call
     * for the same uid fails and comes back as Error. updateUserDetails falls back to this method
     * when the document is missing.
     */
    suspend fun saveUserDetails(userDetails: UserDetails, uid: String): Resource<String> {

        return withContext(Dispatchers.IO) {
            try {
                val document = database2.createDocument(
                    databaseId = appwriteConstants3.DATABASE_ID, // Use your database ID
                    collectionId = appwriteConstants3.USERS_Collection_ID,
                    documentId = uid,  // Use the provided UID as the document ID
                    data = userDetails
                )
                Log.d("krux201", uid.toString())
                Resource.Success(document.id)
            } catch (e: Exception) {
                Log.d("krux201", e.toString())
                Resource.Error(e.message ?: "An error occurred")
            }
        }
    }
    /**
     * Every doubt becomes a new document with a generated id, so posting the same DoubtData twice
     * stores two copies.
     */
    suspend fun postDoubt(doubtData: DoubtData): Resource<String> {


        return withContext(Dispatchers.IO) {

            try {
                val document = database2.createDocument(
                    databaseId = appwriteConstants3.DATABASE_ID, // Use your database ID
                    collectionId = appwriteConstants3.DOUBT_COLLECTION_ID,
                    documentId = ID.unique(),  // Generate a new unique document ID
                    data = doubtData
                )

                Resource.Success(document.id)
            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }
        }
    }

    /**
     * Updates the profile document keyed by uid. If Appwrite reports document_not_found,
     * saveUserDetails runs instead and its Resource becomes this call's result. Any other Appwrite
     * error returns Error without the log line below.
     */
    suspend fun updateUserDetails(userDetails: UserDetails, uid: String): Resource<String> {

        return withContext(Dispatchers.IO) {
            try {
                val document = database2.updateDocument(
                    databaseId = appwriteConstants3.DATABASE_ID,
                    collectionId = appwriteConstants3.USERS_Collection_ID,
                    documentId = uid,
                    data = userDetails
                )
                Log.d("krux201", uid.toString())

                Resource.Success(document.id)
            } catch (e: AppwriteException) {
                // a user who signed in by phone has no user document yet: completing the profile creates it
                if (e.type == "document_not_found") saveUserDetails(userDetails, uid) else Resource.Error(e.message ?: "An error occurred")
            } catch (e: Exception) {
                Log.d("krux201", e.toString())
                Resource.Error(e.message ?: "An error occurred")
            }
        }

    }

    /**
     * Sets the signed-in account's display name from userDetails.name. It does not touch the
     * profile document, which updateUserDetails writes.
     */
    suspend fun updateName(userDetails: UserDetails, uid: String): Resource<String> {

        return withContext(Dispatchers.IO) {
            try {
                account.updateName(name = userDetails.name)
                Resource.Success("success")
            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }
        }

    }
    /**
     * Sends account preferences made of just two keys, img and email, taken from userDetails.
     */
    suspend fun updatePref(userDetails: UserDetails, uid: String): Resource<String> {

        return withContext(Dispatchers.IO) {
            try {
                account.updatePrefs(prefs = mapOf(
                    "img" to userDetails.img,
                    "email" to userDetails.email
                ))
                Resource.Success("success")
            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }
        }

    }

    /**
     * Lists the course collection highest priority first and converts each document with courseOf.
     * No limit query is passed, so the server's default page size applies.
     */
    suspend fun allCourses(): Resource<List<CourseData>> {
        return withContext(Dispatchers.IO) {
            try {
                val doc = ArrayList<CourseData>()
                val res = database.listDocuments(
                    databaseId = appwriteConstants3.DATABASE_ID,
                    collectionId = appwriteConstants3.CSES_COLLECTION_ID,
                    queries = listOf(Query.orderDesc("priority"))
                )

                for (e in res.documents) {
                    doc.add(courseOf(e))
                }

                Resource.Success(doc)
            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }
        }
    }

    /**
     * Pairs the list of web-flagged courses with the raw pcid entries. Matching bought courses and
     * checking expiry are left to the caller.
     */
    suspend fun myCourses2(
        mobileNo: String,
        isNotesWise: Boolean,
        isTestWise: Boolean,
    ): Resource<MyCoursesData> {

        return withContext(Dispatchers.IO) {

            try {

                // mobileNo is "mobile", or "mobile__batch::year" to narrow the courses to a batch and a category
                val kmobileNo = mobileNo.substringBefore("__").substringBefore("::")
                val kbatch = mobileNo.substringAfter("__", "").substringBefore("::")
                val year = mobileNo.substringAfter("::", "")

                // forWeb is matched against the text "true", while myCourses matches isPublished
                // against a boolean value.
                val queries = mutableListOf(Query.equal("forWeb", true.toString()))
                if (kbatch.isNotEmpty()) queries.add(Query.contains("batch", kbatch))
                if (year.isNotEmpty()) queries.add(Query.contains("category", year))
                val Cres = database.listDocuments(
                    databaseId = appwriteConstants3.DATABASE_ID,
                    collectionId = appwriteConstants3.CSES_COLLECTION_ID,
                    queries = queries
                )

                // the bought entries ("cid::date") come from the PCID document keyed by the mobile number
                val purchasedCourseIds = getPcid(kmobileNo).data ?: ArrayList()
                val processedCourses = ArrayList(Cres.documents.map { courseOf(it) })
                val myCourses = MyCoursesData(processedCourses, purchasedCourseIds)


                Resource.Success(myCourses)

            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }


        }
    }

    /**
     * Builds one user's course list in three steps. First come the unexpired bought courses in
     * pcid order. Next come the published courses of the given category, by priority, that are not
     * already listed. Last, only courses matching the notes/tests switches are kept. The pcid list
     * returned alongside still contains every entry, expired ones included.
     */
    suspend fun myCourses(
        mobileNo: String,
        isNotesWise: Boolean,
        isTestWise: Boolean,
        batch: String
    ): Resource<MyCoursesData> {
        return withContext(Dispatchers.IO) {
            try {
                Log.d("krux45",mobileNo)
                // no PCID document yet: nothing bought
                val activeCid = getPcid(mobileNo).data ?: ArrayList()

                Log.d("krux45",activeCid.toString())
                val processedCourses = ArrayList<CourseData>()
                // An entry whose id part is endOfCourses stops the scan, so courses listed after
                // it are never fetched here.
                for (cid in activeCid) {
                    Log.d("yuu",cid.toString())
                    if (cid.toString().substringBefore("::") == "endOfCourses") {
                        break
                    }

                    // a plain "cid" entry has no end date
                    val output = cid.toString().contains("::") && isExpired(cid.toString().split("::")[1])

                    Log.d("yuu",output.toString())

                    if (!output) {
                        // Courses are fetched one document at a time. An id with no matching
                        // course makes getDocument throw, which ends the whole call with Error.
                        val res = courseOf(database.getDocument(
                            databaseId = appwriteConstants3.DATABASE_ID,
                            collectionId = appwriteConstants3.CSES_COLLECTION_ID,
                            documentId = cid.toString().split("::")[0]
                        ))
                        Log.d("yuu",res.toString())
                        processedCourses.add(res)

                    }

                }
                // then the chosen category's (batch's) other published courses, bought or not: the screens tell them apart by pcid
                database.listDocuments(
                    databaseId = appwriteConstants3.DATABASE_ID,
                    collectionId = appwriteConstants3.CSES_COLLECTION_ID,
                    queries = listOf(Query.equal("isPublished", true), Query.contains("category", batch), Query.orderDesc("priority"))
                ).documents.filter { doc -> processedCourses.none { it.id == doc.id } }.forEach { processedCourses.add(courseOf(it)) }
                // Example: with isTestWise true and isNotesWise false, a course stays only if
                // isTests is true. With both false, every course stays.
                processedCourses.retainAll { (!isTestWise || it.isTests) && (!isNotesWise || it.isNotes) }
                val myCourses = MyCoursesData(processedCourses, ArrayList(activeCid.filterNotNull()))
                Resource.Success(myCourses)

            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }
        }

    }


    /**
     * The subjects field must be present as a list, or the cast throws and the calling method
     * returns Error; descArr may be absent and is then passed as null.
     */
    private fun courseOf(doc: Document) = CourseData.fromMap(doc.data, doc.id,
        doc.data["subjects"] as ArrayList<String>, doc.data["descArr"] as ArrayList<String>?)

    /**
     * The parsed date is midnight at the start of that day in the default time zone, so the course
     * counts as expired from that moment on. Text that does not match yyyy-MM-dd makes parse
     * throw, and myCourses turns that into Error.
     */
    private fun isExpired(vdate: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val expiryDate = sdf.parse(vdate)
        val todayDate = Date()
        // Return true if the course is expired
        return todayDate.after(expiryDate)
    }

    /**
     * Reads the pcid list from the document keyed by the mobile number. Any AppwriteException, a
     * missing document included, is reported as Success with an empty list, so a new user and a
     * failed read look the same. Other exceptions, such as a failed cast, give Error.
     */
    suspend fun getPcid(mobileNo: String): Resource<ArrayList<String>?> {
        return withContext(Dispatchers.IO) {
            try {
                val res = database2.getDocument(
                    databaseId = appwriteConstants3.DATABASE_ID,
                    collectionId = appwriteConstants3.PCID_COURSE_COLLECTION_ID,
                    documentId = mobileNo
                )
                val pcid = res.data.toMap()["pcid"] as ArrayList<String>
                Resource.Success(pcid)

            } catch (e: AppwriteException) {
                Resource.Success(ArrayList())
            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }
        }

    }

    /**
     * Fetches the profile document stored under the same uid by saveUserDetails or
     * updateUserDetails and maps it with UserDetails.fromMap.
     */
    suspend fun getUserDetails(
        uid: String
    ): Resource<UserDetails> {
        return withContext(Dispatchers.IO) {
            try {
                val res = database2.getDocument(
                    databaseId = appwriteConstants3.DATABASE_ID,
                    collectionId = appwriteConstants3.USERS_Collection_ID,
                    documentId = uid
                )
                val user = UserDetails.fromMap(res.data)  // Map to UserDetails
                Resource.Success(user)
            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }
        }
    }

    /**
     * Logs the payment before switching threads, then stores it as a new document with a generated
     * id. It does not change the pcid list, which saveCourses updates in a separate call.
     */
    suspend fun savePayment(pData: PData): Resource<String> {
        Log.d("56456",pData.toString())
        return withContext(Dispatchers.IO) {

            try {
                val document = database.createDocument(
                    databaseId = appwriteConstants.DATABASE_ID, // Use your database ID
                    collectionId = appwriteConstants.P_Collection_ID,
                    documentId = ID.unique(),
                    data = pData
                )
                Resource.Success(document.id)
            } catch (e: Exception) {
                Log.d("56456",e.toString())
                Resource.Error(e.message ?: "An error occurred")
            }
        }
    }
    /**
     * Appends one purchase entry to the mobile number's pcid list and creates the document when
     * Appwrite reports document_not_found. Example: cid "c1" with vDate "v" gives "c1::v". With an
     * empty vDate the text "c1::" ends with "::" and becomes "c1", which myCourses treats as never
     * expiring.
     */
    suspend fun saveCourses(mobileNo:String,cid:String,pData: PData): Resource<String> {
        return withContext(Dispatchers.IO) {

            try {
                val res = database.getDocument(
                    databaseId = appwriteConstants.DATABASE_ID,
                    collectionId = appwriteConstants.PCID_COURSE_COLLECTION_ID,
                    documentId = mobileNo
                )

                //if user exist get previous data and update new
                var pcid = ArrayList<String>()
                if (res.data!=null){
                    // The stored list is extended rather than replaced, so earlier entries stay in
                    // order, including repeats of the same cid.
                    pcid = res.data.toMap()["pcid"] as ArrayList<String>
                }
                //add the new data
                pcid.add(
                    "$cid::${pData.vDate}".let {
                        if (it.endsWith("::")) it.replace("::", "") else it
                    }
                )
                //convert to model
                val data = PurchasedCourseIds(pcid)

                //save to appwrite
                val document = database.updateDocument(
                    databaseId = appwriteConstants.DATABASE_ID, // Use your database ID
                    collectionId = appwriteConstants.PCID_COURSE_COLLECTION_ID,
                    documentId = mobileNo,
                    data = data
                )

                Resource.Success(document.id)
            } catch (e: AppwriteException) {

                // Only a missing document leads to a create with a one-entry list; any other
                // Appwrite error returns Error and writes nothing.
                if (e.type == "document_not_found") {
                    // this is new user, so create record
                    val pcid = ArrayList<String>()
                    //add the new data
                    pcid.add(
                        "$cid::${pData.vDate}".let {
                            if (it.endsWith("::")) it.replace("::", "") else it
                        }
                    )
                    val data = PurchasedCourseIds(pcid)
                    val document = database.createDocument(
                        databaseId = appwriteConstants.DATABASE_ID, // Use your database ID
                        collectionId = appwriteConstants.PCID_COURSE_COLLECTION_ID,
                        documentId = mobileNo,
                        data = data
                    )

                    Resource.Success(document.id)

                } else {
                    Resource.Error(e.message ?: "An error occurred")
                }
            } catch (e: Exception) {
                Log.d("4456",e.toString())
                Resource.Error(e.message ?: "An error occurred")
            }
        }
    }

    /**
     * Each view is stored as a new document with a generated id, so repeated views of one course
     * add separate documents.
     */
    suspend fun saveCourseView(courseData: ViewCourseData): Resource<String> {
        return withContext(Dispatchers.IO) {
            try {
                // Create a new document in the course view collection
                val document = database.createDocument(
                    databaseId = appwriteConstants.DATABASE_ID, // Use your database ID
                    collectionId = appwriteConstants.CVIEW_Collection_id,
                    documentId = ID.unique(), // Generate a new unique document ID
                    data = courseData

                )

                Resource.Success(document.id)
            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }
        }

    }

    /**
     * Returns the signed-in account. The general_unauthorized_scope error becomes Success with
     * null, so callers can treat that case as signed out; other errors return Error.
     */
    suspend fun getUser():Resource<User<Map<String, Any>>> {
        return  withContext(Dispatchers.IO) {
            try{
                Resource.Success(  account.get())
            } catch (e: AppwriteException) {

                if (e.type=="general_unauthorized_scope"){
                  Resource.Success( null)
                }else{
                    Resource.Error(e.message?: "An error occurred")
                }
            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }

        }
    }

    /**
     * Deletes every session of the current account, not only the one on this device.
     */
    suspend fun signout(): Resource<Boolean> {
        return  withContext(Dispatchers.IO) {
            try {
                account.deleteSessions()
                Resource.Success(true)
            } catch(e : Exception){
                Resource.Error(e.message ?: "An error occurred")
            }

        }
    }

    /**
     * Looks up the first coupon whose ccode equals the given code. No match and any Appwrite error
     * both produce Success with null data, so null means no usable coupon.
     */
    suspend fun getCouponDetails(cCode: String): Resource<Map<String, Any>> {
        return  withContext(Dispatchers.IO) {
            try{

                val res = database2.listDocuments(
                    databaseId = appwriteConstants3.DATABASE_ID,
                    collectionId = appwriteConstants3.COUPON_COLLECTION_ID,
                    queries = listOf(Query.equal("ccode", cCode))
                )

               Resource.Success(res.documents.firstOrNull()?.data) // null: no such coupon
            } catch (e: AppwriteException) {

                    Resource.Success(null)

            } catch (e: Exception) {
                Resource.Error(e.message ?: "An error occurred")
            }

        }

    }

    /**
     * Uploads the file to the bucket under a generated id and returns that file id.
     */
    suspend fun saveImage(file:  InputFile): Resource<String> {
        return  withContext(Dispatchers.IO) {

                val document =  storage.createFile(
                    bucketId = appwriteConstants3.BUCKET_ID,
                    fileId =  ID.unique(),
                    file =    file
                )
                Resource.Success(document.id)



        }

    }
















}
