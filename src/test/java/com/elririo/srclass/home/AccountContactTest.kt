/*
 * Walks the signed-in user's account screens. In HomeActivity, selecting the profile tab shows the
 * user's name, and each link row starts a view intent with its URL. HomeActivity3's contact-us tab
 * shows the app details and turns taps on mail, phone and social icons into intents.
 * ContactUsActivity saves the form to the backend's contacts collection, which is read back
 * through the Appwrite Databases API, and then opens HomeActivity. All values come from the
 * account set up by TestBackend.signIn.
 */
package com.elririo.srclass.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.screens.home.HomeActivity3
import com.elririo.srclass.screens.users.ContactUsActivity
import io.appwrite.Client
import io.appwrite.services.Databases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Account tab, the ContactUs tab and the contact form. */
@RunWith(RobolectricTestRunner::class)
class AccountContactTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun accountAndContactUsTabsShowTheAppDetailsAndTheFormSavesAContact() {
        TestBackend.reset()
        TestBackend.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        home.binding.navView.selectedItemId = R.id.navigation_profile
        // The wait lets the profile tab finish its work before its views are read: its container
        // has to turn visible first.
        assertTrue(TestBackend.waitFor { home.findViewById<View>(R.id.mCont)?.visibility == View.VISIBLE })
        assertEquals("Ravi Kumar", home.findViewById<TextView>(R.id.profile_name).text.toString())
        val links = mapOf(R.id.disclaimerCont to "https://example.com/disclaimer", R.id.privacyCont to "https://example.com/privacy",
            R.id.termsCont to "https://example.com/terms", R.id.telegramBtn2 to "https://t.me/example", R.id.join_whatsapp to "https://wa.me/919000000099")
        // Each click starts one activity. nextStartedActivity consumes it, so each iteration reads
        // only the intent its own row started.
        for ((id, link) in links) {
            home.findViewById<View>(id).performClick()
            assertEquals(link, shadowOf(home).nextStartedActivity.dataString)
        }

        // the ContactUs tab (HomeActivity3's menu): details, mail, phone and the social icons, a link of five characters or less hidden
        val home3 = Robolectric.buildActivity(HomeActivity3::class.java).setup().get()
        home3.binding.navView.selectedItemId = R.id.navigation_contact_us
        // Selecting the bottom-navigation item must move the NavController to the matching
        // destination.
        assertEquals(R.id.navigation_contact_us, home3.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        assertTrue(TestBackend.waitFor { home3.findViewById<View>(R.id.mainContainerContactUs)?.visibility == View.VISIBLE })
        fun text(id: Int) = home3.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("SR Class", "support@example.com", "+919000000099"), listOf(text(R.id.appName), text(R.id.emailTxtv), text(R.id.mobileNoTxtv)))
        assertEquals(View.GONE, home3.findViewById<View>(R.id.instaIcn).visibility)
        home3.findViewById<View>(R.id.emailTxtv).performClick()
        // Only the start of the mailto URI is checked: the address and the subject opening with
        // the user's name.
        assertTrue(shadowOf(home3).nextStartedActivity.dataString!!.startsWith("mailto:support@example.com?subject=Hello, i am Ravi Kumar"))
        home3.findViewById<View>(R.id.mobileNoTxtv).performClick()
        // The dial intent drops the "+91" shown in the text view.
        assertEquals("tel:9000000099", shadowOf(home3).nextStartedActivity.dataString)
        home3.findViewById<View>(R.id.youtubeIcn).performClick()
        assertEquals("https://www.youtube.com/@example", shadowOf(home3).nextStartedActivity.dataString)

        // the form: email, mobile, name and problem go to the contacts collection, then Home opens
        Robolectric.buildActivity(com.elririo.srclass.screens.home.ContactUsActivity::class.java).setup()
        val form = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        // Only email and problem are typed. The mobile and name in the saved document below are
        // therefore not typed into the form.
        form.findViewById<EditText>(R.id.reg_email).setText("ravi@srclass.local")
        form.findViewById<EditText>(R.id.reg_problem).setText("The notes do not open")
        form.findViewById<View>(R.id.save_btn).performClick()
        // The save is asynchronous, so the test waits until HomeActivity is about to start. peek
        // leaves that intent unconsumed.
        assertTrue(TestBackend.waitFor { shadowOf(form).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name })
        val c = ApiConstants3()
        // listDocuments is a suspend call, so runBlocking is used to read the contacts collection
        // back from the same backend the app wrote to.
        val saved = runBlocking { Databases(Client(app).setProject(c.PROJECT_ID).setEndpoint(c.ENDPOINT)).listDocuments(c.DATABASE_ID, c.CONTACTS_COLLECTION_ID) }
        // Keys starting with "$" are Appwrite's document metadata and are dropped. single requires
        // exactly one saved contact.
        assertEquals(mapOf("email" to "ravi@srclass.local", "mobile" to "9000000002", "name" to "Ravi Kumar", "description" to "The notes do not open"),
            saved.documents.single().data.filterKeys { !it.startsWith("$") })
    }
}
