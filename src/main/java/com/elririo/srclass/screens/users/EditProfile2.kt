/*
 * Lets the signed-in user edit their name and email and optionally replace their profile picture,
 * then saves the result through CoursesViewModel. Saving runs as a chain. If a new image was
 * picked, its bytes are uploaded first, and the returned id is fed back into saveDetails(img).
 * That call validates the form and sends UserDetails to updateProfile. On success, handleUpdate
 * copies the name, and any new image id, into UserSharedDataPreferenceHelper before opening
 * HomeActivity. The form is filled twice: first from the cached preferences, then again when the
 * getUserDetails response arrives.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.databinding.ActivityEditProfile2Binding
import com.elririo.srclass.model.UserDetails
import com.elririo.srclass.model.UserPreData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import io.appwrite.models.InputFile
import java.io.InputStream
import okio.buffer
import okio.source

class EditProfile2 : AppCompatActivity() {
    /**
     * Set only after a gallery pick returns; saveDetails() uses it to decide whether to upload
     * before saving.
     */
    var isImageChanged = false
    /**
     * Tags the gallery pick so onActivityResult can tell it apart from the permission requests,
     * which use 100 and 101.
     */
    var REQUEST_CODE = 1
    lateinit var binding:ActivityEditProfile2Binding
    lateinit var user: UserPreData
    var PickedImageUri: Uri? = null
    lateinit var userViewModel : CoursesViewModel
    /**
     * Id of a freshly uploaded image, set in handleSaveImage; it stays empty when no image was
     * uploaded, so handleUpdate leaves the stored image id unchanged.
     */
    var img = ""
    /**
     * Assigned in saveDetails(img) just before updateProfile is called; handleUpdate reads its
     * name, so the update must come from this path.
     */
    lateinit var userDet: UserDetails
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityEditProfile2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        user = UserSharedDataPreferenceHelper(this).user
        // The extra defaults to false, so the picture stays visible unless the caller sets it;
        // hiding it also removes the only way to pick an image.
        if (intent.getBooleanExtra("isSignUp",false)){
            binding.imageView12.visibility = View.GONE
        }
        // Shows cached values at once; setData2 overwrites them when the server response arrives.
        setData()
        val api = ApiConstants3()
        val imageId= UserSharedDataPreferenceHelper(this).getUserData("img")
        // Builds the file view URL from the stored image id; if the id is missing or the load
        // fails, Glide falls back to the user4 drawable.
        val profilePicUrl = api.ENDPOINT + "/storage/buckets/" + api.BUCKET_ID + "/files/" + imageId + "/view?project=" + api.PROJECT_ID
        Glide.with(this).load(profilePicUrl).error(R.drawable.user4).centerCrop().into(binding.imageView12)

        val repository = CSESRepository(this)
        val csesViewModelProviderFactory = CsesViewModelProviderFactory(application,repository)
        userViewModel = ViewModelProvider(this,csesViewModelProviderFactory)[CoursesViewModel::class.java]
      // Its result reaches handleUserDetails through the userDetailsDatas observer registered
      // below.
      userViewModel.getUserDetails(user.uid)
        binding.saveBtn.setOnClickListener {
            saveDetails()
        }



        userViewModel.userSaveDatas.observe(this, Observer{response ->
            handleUpdate(response)
        })

        userViewModel.userDetailsDatas.observe(this){ response->
            handleUserDetails(response)
        }
        userViewModel.saveImageDatas.observe(this) { response ->
            handleSaveImage(response)
        }
        binding.imageView12.setOnClickListener {
            // On API 22 and above, storage permission is checked first; on older versions the
            // gallery opens directly.
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP_MR1){
                checkAndRequestPermisson()
            }
            else {
                openGallery()
            }

        }
        binding.backButton.setOnClickListener{
            finish()
        }
    }


    private fun checkAndRequestPermisson() {
        // API 33 and above use READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE; each
        // has its own request code.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
                !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES
                    ),
                    100)
            }
            else {
                openGallery()
            }
        }
        else
        {
            if(ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )!=
                PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(
                    this,

                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE), 101
                )

            }
            else {
                openGallery()
            }
        }
    }
    private fun openGallery() {
        //use an intent to launch gallery
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        //Launch the intent and store the content in a unique code
        //so that we can identify that action
        //in onActivityResult function
        startActivityForResult(galleryIntent,REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //if we are in this function then
        //user would have picked the image
        //now check if the data is empty or not
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            //if we are inside this if statement then
            //We can get the image uri using
            //data.getData();
            PickedImageUri = data.data
            // Only the startCrop call sits under this null check; the preview and isImageChanged
            // below are set whenever a result arrives.
            if(PickedImageUri!=null)
            startCrop(PickedImageUri!!)
            binding.imageView12.setImageURI(PickedImageUri)
            isImageChanged = true
        }

    }
    private fun startCrop(uri: Uri) {
    }

    private fun handleUpdate(response: Resource<String>){
        when(response){
            is Resource.Success -> {
                binding.progressBar.visibility = View.GONE
                val userpref = UserSharedDataPreferenceHelper(this)
                userpref.setUserData("username",userDet.name)
                Log.d("krux101",img)
                // Empty means no new upload happened in this session, so the previously stored
                // image id is kept.
                if (img != "")
                {
                    Log.d("krux101",img)
                
                    userpref.setUserData("img",img.toString())
                }
                Toast.makeText(this, "successfully profile updated", Toast.LENGTH_SHORT).show()
                // HomeActivity is started and this screen finished only after a successful update;
                // on Error the user stays here to retry.
                startActivity(Intent(this,HomeActivity::class.java))
                finish()
            }
            is Resource.Error -> {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(this, "update profile failed", Toast.LENGTH_SHORT).show()
            }
            is Resource.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }
    private fun handleSaveImage(response: Resource<String>){
        when(response){
            is Resource.Success -> {
                binding.progressBar.visibility = View.GONE
                // The uploaded file's id is kept for handleUpdate and is also passed straight into
                // the validation and save step.
                img  = response.data.toString()
                saveDetails(response.data.toString())
            }
            is Resource.Error -> {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(this, "update profile failed", Toast.LENGTH_SHORT).show()
            }
            is Resource.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }
    private fun handleUserDetails(response: Resource<UserDetails>){
        when(response){
            is Resource.Success -> {
                binding.progressBar.visibility = View.GONE
               setData2(response.data)
            }
            is Resource.Error -> {
                binding.progressBar.visibility = View.GONE
                // Any failed details fetch leaves the cached values from setData in the form.
                Toast.makeText(this, "update profile failed", Toast.LENGTH_SHORT).show()
            }
            is Resource.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    private fun setData2(data: UserDetails?) {
            if (data != null) {
                binding.regUserName.setText(data.name)
                binding.regUserEmail.setText(data.email)
            }

    }

    private fun setData() {
        val email= UserSharedDataPreferenceHelper(this).getUserData("email")
        binding.regUserName.setText(user.name)
        binding.regUserEmail.setText(email)
    }

    /**
     * Entry point for the save button; either route ends in saveDetails(img), after the upload
     * completes in the image case.
     */
    fun saveDetails() {
        if(isImageChanged){
            uploadImage()
        }
        else
        {
            saveDetails("")
        }
    }
    fun uploadImage()
    {
        // Reads the whole picked file into memory; use closes the stream afterwards. A null MIME
        // type from the resolver falls back to image/jpeg.
        val inputStream: InputStream? =  contentResolver.openInputStream(PickedImageUri!!)
        val type: String? = contentResolver.getType(PickedImageUri!!)
        val imageBytes = inputStream!!.source().buffer().use { it.readByteArray() }
            Log.d("jnm",type.toString())
        userViewModel.saveImage(InputFile.fromBytes(imageBytes, "profile", type?: "image/jpeg"))
    }
    /**
     * The img parameter shadows the img field; it is the new image id or an empty string.
     */
    fun saveDetails(img:String){

        val name = binding.regUserName.text.toString()
        val email = binding.regUserEmail.text.toString()
        val state = binding.regUserState.text.toString()
        val district = binding.regUserDistrict.text.toString()
        val classX = binding.regUserClass.text.toString()


        // Checks run in order and stop at the first failure. For example, "Raj" (3 characters) is
        // rejected, while "Ravi" (4) passes. An email of 3 characters or fewer skips the format
        // check, and a state or district of exactly 3 characters passes.
        if (name.length <= 3) {
            binding.regUserName.error = "Name must be atleast 4 character"
        } else if (email.length > 3 && !isValidEmail(email)) {
            binding.regUserEmail.error = "Not Valid Email"
        } else if (state.length < 3) {
            binding.regUserState.error = "State must be atleast 4 character"
        } else if (district.length < 3) {
            binding.regUserDistrict.error = "District must be atleast 4 character"
        } else {
            // The class error is shown, but the save below still runs; classX is not sent in
            // UserDetails.
            if (classX.isEmpty()) binding.regUserClass.error = "Class must be atleast 1 character"
            // Mobile and uid come from the cached user, not from the form.
            userDet = UserDetails(email = email, mobile = user.mob, name = name, img = img, uid = user.uid)
            save(userDet, user.uid)
        }
    }

    fun save(userDetails: UserDetails,uid:String) {
        userViewModel.updateProfile(userDetails,uid)
    }

    /**
     * Empty or null input is invalid; otherwise the whole string must match Android's
     * EMAIL_ADDRESS pattern.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun submitDEtails() {

    }
}
