/*
 * Edits the user's name and email and can replace the profile picture, which is shown from a
 * storage URL built from the stored image id. Save runs in two steps when a picture was picked.
 * uploadImage sends the bytes through saveImage, the saveImageDatas success hands back a file id,
 * and saveDetails(id) validates and calls updateProfile. Without a new picture, saveDetails("")
 * goes straight to the update. The userSaveDatas success writes the name and any new image id to
 * preferences and opens HomeActivity. The shared fields carry state between these callbacks, so
 * userDet must be set before the update result arrives.
 */
package com.elririo.srclass.screens.users

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.databinding.ActivityEditProfileBinding
import com.elririo.srclass.model.UserDetails
import com.elririo.srclass.model.UserPreData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel

import io.appwrite.models.InputFile

import okio.buffer
import okio.source

class EditProfile : AppCompatActivity() {

    /**
     * uploadImage force-unwraps this, which holds because it is set in the same branch that sets
     * isImageChanged.
     */
    var PickedImageUri: Uri? = null
    var REQUEST_CODE: Int = 1

    lateinit var binding: ActivityEditProfileBinding
    lateinit var user: UserPreData
    lateinit var userViewModel: CoursesViewModel
    /**
     * Set after a picture is picked, and it chooses the upload path in saveDetails().
     */
    var isImageChanged = false

    /**
     * Assigned in saveDetails(String) just before updateProfile, and read by handleUpdate on
     * success.
     */
    lateinit var userDet: UserDetails
    /**
     * An empty value means no new picture was uploaded, so handleUpdate keeps the image id already
     * stored.
     */
    var img: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        user = UserSharedDataPreferenceHelper(this).user

        // Hiding the picture view also removes its click target, so no picture can be picked
        // during sign-up.
        val isSignUp = intent.getBooleanExtra("isSignUp", false)
        if (isSignUp) {
            binding.imageView12.visibility = View.GONE
        }

        setData()

        val imageId =
            UserSharedDataPreferenceHelper(this).getUserData("img")

        // profile picture is served from the storage bucket by its file id
        val api = ApiConstants3()
        // The URL has the form
        // ENDPOINT/storage/buckets/BUCKET_ID/files/imageId/view?project=PROJECT_ID.
        val profilePicUrl =
            api.ENDPOINT + "/storage/buckets/${api.BUCKET_ID}/files/${imageId}" + "/view?project=${api.PROJECT_ID}"


        // If loading fails, for example when no image id is stored, Glide shows the user4 drawable
        // instead.
        Glide.with(this)
            .load(profilePicUrl)
            .error(R.drawable.user4)
            .centerCrop()
            .into(binding.imageView12)

        val repository = CSESRepository(this)
        val viewModelProviderFactory =
            CsesViewModelProviderFactory(application, repository)
        userViewModel = ViewModelProvider(this, viewModelProviderFactory)
            .get(CoursesViewModel::class.java)


        binding.saveBtn.setOnClickListener {
            saveDetails()
        }

        // Both observers are registered here, and the upload result feeds into the update that
        // this observer handles.
        userViewModel.userSaveDatas.observe(this) { response ->
            handleUpdate(response)
        }

        userViewModel.saveImageDatas.observe(this) { response ->
            handleSaveImage(response)
        }


        binding.imageView12.setOnClickListener {
            // Below Android N (API 24) the gallery opens without any permission check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                checkAndRequestPermisson()
            } else {
                openGallery()
            }

        }


        binding.backButton.setOnClickListener {
            finish()
        }


    }


    private fun checkAndRequestPermisson() {
        // From Android 13 image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        // When the permission is missing, this method only shows the request (codes 100 or 101)
        // and does not open the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES), 100
                )
            } else {
                openGallery()
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), 101
                )
            } else {
                openGallery()
            }
        }

    }

    private fun openGallery() {
        // The picked image comes back in onActivityResult under REQUEST_CODE.
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or a null result leaves the previous picture and flags unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            PickedImageUri = data.data
            PickedImageUri?.let { startCrop(it) }
            // The preview shows the local URI at once, but nothing is uploaded until save.
            binding.imageView12.setImageURI(PickedImageUri)
            isImageChanged = true
        }

    }




    private fun submitDEtails() {

    }


    private fun setData() {
        val email = UserSharedDataPreferenceHelper(this).getUserData("email")
        binding.regUserName.setText(user.name)
        binding.regUserEmail.setText(email)
    }

    private fun startCrop(imageUri: Uri) {
    }


    /**
     * Called by the save button. The empty string means there is no new image id.
     */
    fun saveDetails() {
        if (isImageChanged) {
            uploadImage()
        } else {
            saveDetails("")
        }
    }

    private fun handleSaveImage(response: Resource<String>) {
        if (response is Resource.Success) {
            binding.progressBar.visibility = View.GONE
            // The uploaded file id is kept in img for handleUpdate and is also passed into the
            // profile record.
            img =  response.data.toString();
            saveDetails(response.data.toString())

        } else if (response is Resource.Error) {
            binding.progressBar.visibility = View.GONE
            Toast.makeText(this, "update profile failed", Toast.LENGTH_SHORT).show()
        } else if (response is Resource.Loading) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    fun uploadImage() {
        // The whole image is read into memory through okio, and use closes the stream afterwards.
        contentResolver.openInputStream(PickedImageUri!!)!!.use {
            val mimeType = contentResolver.getType(PickedImageUri!!)
            val bytes = it.source().buffer().readByteArray()
            Log.d("jnm",mimeType.toString())
            // When the resolver cannot report a MIME type, the upload declares image/jpeg.
            userViewModel.saveImage(
                InputFile.fromBytes(
                    bytes = bytes,
                    filename = "profile",
                    mimeType = mimeType ?: "image/jpeg"
                )
            )
        }

    }

    fun saveDetails(img: String) {
        val userName = binding.regUserName.text.toString()
        val email = binding.regUserEmail.text.toString()
        // The name needs at least 4 characters ("abc" fails, "abcd" passes). The email is checked
        // only when it is longer than 3 characters, so an empty email or "a@b" passes. If
        // validation fails after an upload, img keeps the new id and isImageChanged stays true, so
        // the next save uploads again.
        if (userName.length <= 3) {
            binding.regUserName.error = "Name must be atleast 4 character"
        } else if (email.length > 3 && !isValidEmail(email)) {
            binding.regUserEmail.error = "Not Valid Email"
        } else {
            // UserDetails takes its arguments in the order email, uid, image id, name, mobile.
            userDet = UserDetails(email, user.uid, img, userName, user.mob)
            save(userDet, user.uid)
        }


    }

    fun save(userDetails: UserDetails, uid: String) {
        userViewModel.updateProfile(userDetails, uid)
    }

    /**
     * On success, the name is stored under "username" and any new image id under "img". The
     * activity then opens HomeActivity and finishes, so back does not return here.
     */
    private fun handleUpdate(response: Resource<String>) {
        if (response is Resource.Success) {
            binding.progressBar.visibility = View.GONE
            UserSharedDataPreferenceHelper(this).setUserData("username",userDet.name)
            Log.d("krux101",img)
            if (img!=""){
                Log.d("krux101",img)
                UserSharedDataPreferenceHelper(this).setUserData("img",img.toString())
            }
            Toast.makeText(this, "successfully profile updated", Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, HomeActivity::class.java))
            finish()

        } else if (response is Resource.Error) {
            binding.progressBar.visibility = View.GONE
            Toast.makeText(this, "update profile failed", Toast.LENGTH_SHORT).show()

        } else if (response is Resource.Loading) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }


    /**
     * An empty or null target returns false without running the EMAIL_ADDRESS matcher.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }
}
