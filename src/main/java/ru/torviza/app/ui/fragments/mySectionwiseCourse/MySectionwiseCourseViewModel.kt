/*
 * Loads a user's course split into sections, and a course's info, from ApiService. It uses the
 * stored token and publishes results or error text through LiveData that observers read. Both
 * loaders share the error LiveData and the single disposable field, so that field holds only the
 * most recent subscription, which onCleared disposes. clearAuthData blanks the stored credentials,
 * after which both loaders do nothing until a new token is saved.
 */
package ru.torviza.app.ui.fragments.mySectionwiseCourse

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
import ru.torviza.app.data.remote.models.MySectionwiseResponse
import ru.torviza.app.data.remote.models.OnlineCourseInfoResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class MySectionwiseCourseViewModel():ViewModel() {
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    private val _error: MutableLiveData<String> = MutableLiveData()
    var error: LiveData<String> = _error

    private val _successGetMySectionwiseCourse = MutableLiveData<List<MySectionwiseResponse>>()
    var successGetMySectionwiseCourse : LiveData<List<MySectionwiseResponse>> = _successGetMySectionwiseCourse

    private val _successGetCourse = MutableLiveData<OnlineCourseInfoResponse>()
    var successGetCourse : LiveData<OnlineCourseInfoResponse> = _successGetCourse


    /**
     * Each load call overwrites this with its new subscription.
     */
    var disposable: Disposable? = null

    /**
     * Does nothing, and posts no error, when the stored token is null or empty.
     */
    fun loadMyCourse(id: Int){
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            // The token goes out as a Bearer header. The request runs on the io scheduler, and the
            // last observeOn moves delivery to the main thread, superseding the computation hop.
            disposable = apiService.getMySectionwiseCourse("Bearer $token", id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers
                    .computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        // Assigning value directly requires the main thread, which the final
                        // observeOn guarantees.
                        _successGetMySectionwiseCourse.value = it
                    },
                    {
                        assert(it != null)
                        Timber.e(it)
                        // Other failures than HTTP ones, such as network errors, post their exception
                        // text.
                        if (it is HttpException) {
                            // A 403 posts the literal "403" so observers can match it. For
                            // example, a 400 whose body parses to an ErrorResponse posts that
                            // message, while a 404 posts the exception text.
                            _error.value = if (it.code() == 403){
                                "403"
                            }else{
                                // 400 and 500 carry a JSON error body with a readable message
                                if (it.code() == 500 || it.code() == 400){
                                    val errorResponse = it.response()!!.errorBody()!!.string()
                                    // runCatching turns malformed JSON into null, so the code
                                    // falls back to the exception's string instead of throwing; a
                                    // null message falls back the same way.
                                    val response = runCatching { Gson().fromJson(errorResponse, ErrorResponse::class.java) }.getOrNull()
                                    response?.message ?: it.toString()
                                }else{
                                    "$it"
                                }
                            }
                        } else _error.value = it.toString()
                    }
                )
        }
    }

    /**
     * Same flow and error mapping as loadMyCourse, but the result goes to successGetCourse.
     */
    fun loadCourse(id: Int){
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            disposable = apiService.getOnlineCourseInfo("Bearer $token", id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers
                    .computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        _successGetCourse.value = it
                    },
                    {
                        assert(it != null)
                        Timber.e(it)
                        if (it is HttpException) {
                            _error.value = if (it.code() == 403){
                                "403"
                            }else{
                                if (it.code() == 500 || it.code() == 400){
                                    val errorResponse = it.response()!!.errorBody()!!.string()
                                    val response = runCatching { Gson().fromJson(errorResponse, ErrorResponse::class.java) }.getOrNull()
                                    response?.message ?: it.toString()
                                }else{
                                    "$it"
                                }
                            }
                        } else _error.value = it.toString()
                    }
                )
        }
    }

    /**
     * Disposing stops the pending callback from writing to LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * Values are set to empty strings rather than removed; the loaders' isNullOrEmpty check treats
     * both alike.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }
}
