/*
 * Connects screens to CSESRepository for courses, payments, accounts, doubts, images and coupons.
 * Most methods post Resource.Loading() to one LiveData, run the repository call in viewModelScope,
 * and post the returned Resource to that same LiveData, so an observer sees Loading and then the
 * result. A thrown exception is caught and dropped, so that LiveData stays at Loading. Some
 * LiveData fields are shared by two methods. viewModelScope cancels any unfinished call when the
 * view model is cleared.
 */
package com.elririo.srclass.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elririo.srclass.model.CourseData
import com.elririo.srclass.model.DoubtData
import com.elririo.srclass.model.MyCoursesData
import com.elririo.srclass.model.PData
import com.elririo.srclass.model.UserDetails
import com.elririo.srclass.model.ViewCourseData
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.utils.Resource

import io.appwrite.models.InputFile
import io.appwrite.models.User

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The repository is passed in by the constructor, so whoever builds this view model chooses its
 * implementation.
 */
class CoursesViewModel (application: Application, val coursesRepository: CSESRepository) : AndroidViewModel(application) {

    /**
     * Taken from the Application rather than an Activity, so holding it here does not keep a
     * screen alive after it closes.
     */
    private val context: Context = getApplication<Application>().applicationContext

    /**
     * postValue is used for all of these fields, so a value may be set from any thread, and
     * observers get it on the main thread.
     */
    var coursesDatas : MutableLiveData<Resource<List<CourseData>>> = MutableLiveData()
    var myCoursesDatas : MutableLiveData<Resource<MyCoursesData>> = MutableLiveData()
    var userDetailsDatas : MutableLiveData<Resource<UserDetails>> = MutableLiveData()
    var coursesSaveDatas : MutableLiveData<Resource<String>> = MutableLiveData()
    var signupDatas : MutableLiveData<Resource<String>> = MutableLiveData()
    var verifyDatas : MutableLiveData<Resource<String>> = MutableLiveData()
    var userSaveDatas : MutableLiveData<Resource<String>> = MutableLiveData()
    var saveImageDatas : MutableLiveData<Resource<String>> = MutableLiveData()
    var saveDoubt : MutableLiveData<Resource<String>> = MutableLiveData()
    var getUserData : MutableLiveData<Resource<User<Map<String, Any>>>> = MutableLiveData()
    var signoutData : MutableLiveData<Resource<Boolean>> = MutableLiveData()
    var cCoddeDatas : MutableLiveData<Resource<Map<String, Any>>> = MutableLiveData()

    fun allCourses(){
        // Loading is posted before the coroutine starts, so observers react even before the
        // request begins.
        coursesDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = coursesRepository.allCourses()
                coursesDatas.postValue(response)
            }catch(t: Exception){}
        }
    }

    fun myCourses(mobile : String, isNotesWise : Boolean, isTestWise : Boolean, s : String){
        // myCourses and myCourses2 both post to myCoursesDatas, so observers cannot tell which
        // call a value came from, and whichever finishes last sets the final value.
        myCoursesDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = coursesRepository.myCourses(mobile, isNotesWise, isTestWise, s)
                myCoursesDatas.postValue(response)
            }catch(t: Exception){}
        }
    }

    fun myCourses2(mobile : String, isNotesWise : Boolean, isTestWise : Boolean){
        myCoursesDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = coursesRepository.myCourses2(mobile, isNotesWise, isTestWise)
                myCoursesDatas.postValue(response)
            }catch(t: Exception){}
        }
    }

    /**
     * The two blocks start one after the other without await, so they run at the same time with no
     * order between them. This method posts nothing beyond Loading; each block receives this view
     * model.
     */
    fun saveCourse(mobile : String, cid : String, pData: PData){
        coursesSaveDatas.postValue(Resource.Loading())
        viewModelScope.launch{
            try{
                async(block = CoursesViewModelSaveCourseClosure1x1(this@CoursesViewModel, mobile, cid, pData))
                async(block = CoursesViewModelSaveCourseClosure1x2(this@CoursesViewModel, pData))
            }catch(t: Exception){}
        }
    }

    /**
     * Posts no Loading and uses no LiveData here; only pData goes to the block.
     */
    fun saveFailedPayment(mobile : String, cid : String, pData: PData){
        viewModelScope.launch{
            try{
                async(block = CoursesViewModelSaveFailedPaymentClosure1x1(this@CoursesViewModel, pData))
            }catch(t: Exception){}
        }
    }

    /**
     * Runs without reporting back: no LiveData, and a failure is dropped.
     */
    fun saveCourseView(courseData: ViewCourseData) {
        viewModelScope.launch {
            try{
                coursesRepository.saveCourseView(courseData)
            }catch(t: Exception){}
        }
    }

    /**
     * This method itself posts only Loading; the block gets this view model and the uid.
     */
    fun getUserDetails(uid : String){
        userDetailsDatas.postValue(Resource.Loading())
        viewModelScope.launch{
            try{
                async(block = FetchUserDetailsBlock(this@CoursesViewModel, uid))
            }catch(t: Exception){}
        }
    }

    fun saveUserDetails(userDetails : UserDetails, uid : String){
        userSaveDatas.postValue(Resource.Loading())
        viewModelScope.launch{
            try{
                // the account name first, so whoever reads the account after the save sees it
                async(block = UpdateAccountNameBlock(this@CoursesViewModel, userDetails, uid)).await()
                // Started without await after the name update, so the method returns before this
                // save finishes.
                async(block = SaveUserDetailsBlock(this@CoursesViewModel, userDetails, uid))
            }catch(t: Exception){}
        }
    }

    /**
     * Uses the same userSaveDatas as saveUserDetails. Its three blocks start without await, so
     * they run at the same time, unlike the ordered save.
     */
    fun updateProfile(userDetails : UserDetails, uid : String){
        userSaveDatas.postValue(Resource.Loading())
        viewModelScope.launch{
            try{
                async(block = UpdateUserDetailsBlock(this@CoursesViewModel, userDetails, uid))
                async(block = UpdateAccountNameBlock(this@CoursesViewModel, userDetails, uid))
                async(block = UpdateAccountPrefsBlock(this@CoursesViewModel, userDetails, uid))
            }catch(t: Exception){}
        }
    }

    /**
     * login and login2 share signupDatas, so an observer of one sees the results of both.
     */
    fun login(mobile : String){
        signupDatas.postValue(Resource.Loading())
        viewModelScope.launch{
            try{
                val response = coursesRepository.login(mobile)
                signupDatas.postValue(response)
            }catch(t: Exception){
                // Only this catch logs anything, under the tag krux12; the exception itself is not
                // logged.
                Log.d("krux12", signupDatas.toString())
            }
        }
    }

    fun login2(mobile : String, password : String){
        signupDatas.postValue(Resource.Loading())
        viewModelScope.launch{
            try{
                val response = coursesRepository.login2(mobile, password)
                signupDatas.postValue(response)
            }catch(t: Exception){}
        }
    }

    fun signupUpdate(otp : String, uid : String){
        verifyDatas.postValue(Resource.Loading())
        viewModelScope.launch{
            try{
                // The repository gets uid first and otp second, the reverse of this method's own
                // parameter order.
                val response = coursesRepository.signupUpdate(uid, otp)
                verifyDatas.postValue(response)
            }catch(t: Exception){}
        }
    }

    fun getUser(){
        getUserData.postValue(Resource.Loading())
        viewModelScope.launch{
            try{
                val response = coursesRepository.getUser()
                getUserData.postValue(response)
            }catch(t: Exception){}
        }
    }

    /**
     * signoutData holds a Boolean Resource, unlike the String results of the other account calls.
     */
    fun signout(){
        signoutData.postValue(Resource.Loading())
        viewModelScope.launch{
            try{
                val response = coursesRepository.signout()
                signoutData.postValue(response)
            }catch(t: Exception){}
        }
    }

    /**
     * The InputFile goes to the repository unchanged, and the String it returns is what observers
     * of saveImageDatas receive.
     */
    fun saveImage(file : InputFile) {
        saveImageDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = coursesRepository.saveImage(file)
                saveImageDatas.postValue(response)
            }catch(t: Exception){}
        }
    }

    fun postDoubt(doubtData : DoubtData) {
        saveDoubt.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = coursesRepository.postDoubt(doubtData)
                saveDoubt.postValue(response)
            }catch(t: Exception){}
        }
    }

    /**
     * The coupon result arrives as a raw Map<String, Any>, so observers must read its keys and
     * cast its values themselves.
     */
    fun getCouponDetails(cCode: String){
        cCoddeDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = coursesRepository.getCouponDetails(cCode)
                cCoddeDatas.postValue(response)
            }catch(t: Exception){}
        }
    }
}
