/*
 * Drives the sign-in, sign-up, sign-out and profile screens under Robolectric against the backend
 * that TestBackend reloads before each test. Each test builds an activity, fills its binding
 * fields and clicks. It then uses started to wait for and pop the expected next activity, and
 * checks the result through a new CSESRepository or the shared preferences. Phone flows read the
 * code the backend recorded for a "+91" number with BackendServer.lastCode and enter it with
 * typeCode, so the code must be requested before it is read.
 */
package com.elririo.srclass

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.elririo.srclass.TestBackend.waitFor
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.databinding.ActivityVerifyMobileBinding
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.screens.home.AddDetails
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.screens.home.SplashActivity
import com.elririo.srclass.screens.users.EditProfile
import com.elririo.srclass.screens.users.EditProfile2
import com.elririo.srclass.screens.users.LoginActivity
import com.elririo.srclass.screens.users.SignupActivity
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import java.io.ByteArrayInputStream
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Both are getters, so each use of repo builds a new CSESRepository on the current test's
     * application instead of keeping one instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = CSESRepository(app)

    /**
     * Reloads the backend data before every test, so accounts created or changed by one test are
     * not seen by the next.
     */
    @Before
    fun setUp() = TestBackend.reset()

    /** Waits until the activity starts one of class [cls] and returns its intent. */
    private fun started(a: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        assertTrue("${cls.simpleName} not started", waitFor {
            // nextStartedActivity pops one intent per call and returns null when none is left,
            // which ends the sequence; intents of other classes are popped and dropped on the way.
            // waitFor repeats the whole drain, running the main looper between tries, until a
            // match appears or ten seconds pass.
            found = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            found != null
        })
        return found!!
    }

    private fun typeCode(v: ActivityVerifyMobileBinding, code: String) {
        // Puts one character of code into each of the six boxes in order, so code needs at least
        // six characters or substring throws; then submits with the verify view's button.
        listOf(v.inputotp1, v.inputotp2, v.inputotp3, v.inputotp4, v.inputotp5, v.inputotp6).forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
        v.buttongetotp.performClick()
    }

    /** A new phone account, signed in through the repository (its name still empty). */
    private fun newPhoneUser(mobile: String): String = runBlocking {
        // The data that login returns is used as the new account's id; signupUpdate then completes
        // the sign-in with the code the backend recorded for the same number with the +91 prefix.
        val uid = repo.login(mobile).data!!
        repo.signupUpdate(uid, BackendServer.lastCode("+91$mobile"))
        uid
    }

    @Test
    fun splashRoutesBySession() {
        // Three sessions in turn: a signed-in account with a chosen category, a new phone account
        // with no name, and a blocked account. A new SplashActivity is built after each one, so it
        // routes by the session current at that point.
        TestBackend.signIn()
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        started(first, HomeActivity::class.java)
        assertTrue(first.isFinishing)   // back from home does not land on the splash again

        newPhoneUser("9000000077")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A new account with no name is sent to EditProfile in sign-up mode.
        assertTrue(started(splash, EditProfile::class.java).getBooleanExtra("isSignUp", false))

        runBlocking { repo.login2("blocked@srclass.local", "blocked1") }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The blocked account only gets a toast, which is polled for because it can follow
        // background work.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "You are blocked by admin." })
    }

    @Test
    fun phoneSignInRefusesAWrongCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.regPhone.setText("9000000002")
        login.binding.buttongetotp.performClick()
        // Waits for the code-entry view to be attached before reading the code, so the code
        // request has been handled.
        assertTrue(waitFor { login.verifyBinding.root.isAttachedToWindow })
        val code = BackendServer.lastCode("+919000000002")

        // Adding one modulo a million and padding to six digits always gives a different six-digit
        // code: 123456 becomes 123457, and 999999 wraps to 000000.
        typeCode(login.verifyBinding, "%06d".format((code.toInt() + 1) % 1_000_000))
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Wrong OTP, please try again" })
        // A wrong code must not start any activity.
        assertTrue(shadowOf(login).nextStartedActivity == null)

        typeCode(login.verifyBinding, code)
        started(login, SplashActivity::class.java)
        // The number belongs to the existing account u_student in the loaded data, so the correct
        // code signs into that account.
        assertEquals("u_student", runBlocking { repo.getUser() }.data!!.id)
    }

    @Test
    fun emailSignIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.regEmail.setText("admin@srclass.local")
        login.binding.regPassword.setText("admin123")
        login.binding.loginButton.performClick()
        started(login, SplashActivity::class.java)
        assertEquals("u_admin", runBlocking { repo.getUser() }.data!!.id)
    }

    @Test
    fun signUpSavesTheUser() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.binding.regUserName.setText("Neha Singh")
        signup.binding.regPhone.setText("9000000042")
        signup.binding.regUserEmail.setText("neha@srclass.local")
        signup.binding.registerButton.performClick()
        assertTrue(waitFor { signup.verifyBinding.root.isAttachedToWindow })
        // The code is read only once the verify view shows, after registerButton has requested it
        // for this number.
        typeCode(signup.verifyBinding, BackendServer.lastCode("+919000000042"))
        started(signup, SplashActivity::class.java)

        val user = runBlocking { repo.getUser() }.data!!
        assertEquals("Neha Singh", user.name)
        val details = runBlocking { repo.getUserDetails(user.id) }.data!!
        // Comparing pairs checks mobile and email in one assertion and shows both values on
        // failure.
        assertEquals("9000000042" to "neha@srclass.local", details.mobile to details.email)
    }

    @Test
    fun signOutLandsOnSignup() {
        TestBackend.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.signOutClickHandler(View(home))
        // Infix and binds tighter than !=, so this checks that the clear-task bit is set in the
        // intent's flags; after that the repository must report no current user.
        assertTrue(started(home, SignupActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(null, runBlocking { repo.getUser() }.data)
    }

    @Test
    fun completeProfileAfterPhoneSignIn() {
        val uid = newPhoneUser("9000000055")
        // The screen is opened directly instead of from the splash, so the uid and mobile it reads
        // are put into the shared preferences first.
        UserSharedDataPreferenceHelper(app).setUserData("uid", uid)
        UserSharedDataPreferenceHelper(app).setUserData("mob", "9000000055")
        val edit = Robolectric.buildActivity(EditProfile::class.java, Intent(app, EditProfile::class.java).putExtra("isSignUp", true)).setup().get()
        // In sign-up mode imageView12 is hidden.
        assertEquals(View.GONE, edit.binding.imageView12.visibility)
        edit.binding.regUserName.setText("Kabir Khan")
        edit.binding.regUserEmail.setText("kabir@srclass.local")
        edit.binding.saveBtn.performClick()
        started(edit, HomeActivity::class.java)

        assertEquals("Kabir Khan", runBlocking { repo.getUserDetails(uid) }.data!!.name)
        // The account's own name is polled with waitFor instead of read once, so an update that
        // ends after HomeActivity starts still passes.
        assertTrue(waitFor { runBlocking { repo.getUser() }.data!!.name == "Kabir Khan" })
    }

    @Test
    fun editProfileUploadsThePhoto() {
        TestBackend.signIn()
        // The image-read permission is granted first; the tap on imageView12 is then expected to
        // start an ACTION_PICK for a result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val edit = Robolectric.buildActivity(EditProfile2::class.java).setup().get()
        // Waits until the form has been filled from the signed-in account before editing it.
        assertTrue(waitFor { edit.binding.regUserName.text.toString() == "Ravi Kumar" })
        edit.binding.imageView12.performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        val photo = Uri.parse("content://com.example.gallery/photos/7")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        // Makes the content resolver return these five bytes for the photo URI; the next line
        // delivers that URI as a successful pick result.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(bytes) }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        edit.binding.regUserState.setText("Bihar")
        edit.binding.regUserDistrict.setText("Patna")
        edit.binding.saveBtn.performClick()
        started(edit, HomeActivity::class.java)

        // The uploaded file's id comes from the user details, and the file is downloaded through
        // the Appwrite storage view path. Its bytes must equal the picked ones, and the same id
        // must appear in the preferences and, after polling, in the account prefs.
        val img = runBlocking { repo.getUserDetails("u_student") }.data!!.img
        val c = ApiConstants3()
        assertTrue(URL("${c.ENDPOINT}/storage/buckets/${c.BUCKET_ID}/files/$img/view?project=${c.PROJECT_ID}").readBytes().contentEquals(bytes))
        assertEquals(img, UserSharedDataPreferenceHelper(app).getUserData("img"))
        assertTrue(waitFor { runBlocking { repo.getUser() }.data!!.prefs.data["img"] == img })
    }

    @Test
    fun chooseCategorySavesTheChoice() {
        val choose = Robolectric.buildActivity(ChooseMainCategory::class.java).setup().get()
        val rows: RecyclerView = choose.binding.chooseClassRecv
        // The list has five categories; tapping position 1 stores class10th as the chosen category
        // and closes the screen.
        assertEquals(5, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("class10th", UserSharedDataPreferenceHelper(app).getUserData("choosedCat"))
        assertTrue(choose.isFinishing)
    }

    @Test
    fun googleSignInScreenAndAddDetailsOpen() {
        // This is the LoginActivity in screens.home, named in full because the imported
        // LoginActivity is the one in screens.users.
        val google = Robolectric.buildActivity(com.elririo.srclass.screens.home.LoginActivity::class.java).setup().get()
        assertTrue(google.findViewById<View>(R.id.login_button).isShown)
        // AddDetails is only checked to build and set up without throwing.
        Robolectric.buildActivity(AddDetails::class.java).setup().get()
    }
}
