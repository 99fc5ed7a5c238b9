/*
 * Fetches a user's course data from the remote API and exposes the results as LiveData for the
 * screen. Each load method reads the stored token, sends it as a Bearer header with the course id,
 * runs the request on the IO scheduler and posts the result on the main thread. Every failure goes
 * through handleError, which turns it into a single error string. The injected fields must be set
 * before any method is called.
 */
package ru.torviza.app.ui.fragments.myCourse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.HttpException

import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.MyCourseOpenResponse
import ru.torviza.app.data.remote.models.MyCourseResponse
import ru.torviza.app.data.remote.models.OnlineCourseInfoResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class MyCourseViewModel : ViewModel() {
    /**
     * Neither field is set by the constructor, so calling a method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService : ApiService

    @Inject
    lateinit var shPrefs : SharedPreferencesHelper

    /**
     * All three requests share this field, so each new call replaces the previous handle and
     * onCleared disposes only the latest one.
     */
    var disposable: Disposable? = null

    private val _error = MutableLiveData<String>()
    /**
     * This holds either the literal "403", a server message, or an exception's toString text.
     */
    var error: LiveData<String> = _error

    private val _successGetMyCourse = MutableLiveData<List<MyCourseResponse>>()
    var successGetMyCourse: LiveData<List<MyCourseResponse>> = _successGetMyCourse

    private val _successOpenMyCourse = MutableLiveData<MyCourseOpenResponse>()
    var successOpenMyCourse: LiveData<MyCourseOpenResponse> = _successOpenMyCourse

    private val _successGetCourse = MutableLiveData<OnlineCourseInfoResponse>()
    var successGetCourse: LiveData<OnlineCourseInfoResponse> = _successGetCourse

    fun startcourse(id:Int){
        val t = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        // With a null or empty token, nothing is requested and no LiveData changes, so observers
        // get no callback at all.
        if(!t.isNullOrEmpty()){
            disposable = apiService.OpenMyCourse("Bearer $t",id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({result ->
                    _successOpenMyCourse.value = result
                }, {
                    handleError(it)
                })
        }
    }

    fun loadMyCourse(id:Int){
        val t = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if(!t.isNullOrEmpty()){
            disposable = apiService.getMyCourse("Bearer $t",id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({result ->
                    _successGetMyCourse.value = result
                }, {
                    handleError(it)
                })
        }
    }

    fun loadCourse(id:Int){
        val t = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if(!t.isNullOrEmpty()){
            disposable = apiService.getOnlineCourseInfo("Bearer $t",id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({result ->
                    _successGetCourse.value = result
                }, {
                    handleError(it)
                })
        }
    }

    private fun handleError(e : Throwable?){
        // A null Throwable is treated as a programming error and fails the assertion here rather
        // than being reported through error.
        assert(e != null)
        Timber.e(e)
        // Throwables other than HttpException, such as network failures, reach error as their
        // exception text.
        when(e){
            is HttpException -> {
                when(e.code()){
                    // The bare code string lets observers spot a forbidden response with one
                    // equality check.
                    403 -> {
                        _error.value = "403"
                    }
                    400, 500 ->{
                        // runCatching also catches the NullPointerException from either !! and any
                        // parse failure. For example, a 400 response whose body holds no message
                        // falls back to e.toString().
                        val errorResponse = runCatching { Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java) }.getOrNull()
                        _error.value = errorResponse?.message ?: e.toString()
                    }
                    else -> {
                        _error.value = e.toString()
                    }
                }
            }
            else -> _error.value = e.toString()
        }
    }


    fun clearAuthData(){
        // After this, the token checks above fail, so every load method does nothing until a new
        // token is stored.
        shPrefs.putStringData(APP_PREFERENCES_ID,"")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN,"")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL,"")
    }

    override fun onCleared() {
        // Disposing here stops a pending callback from writing to this ViewModel's LiveData after
        // it is cleared.
        disposable?.dispose()
        super.onCleared()
    }
}
