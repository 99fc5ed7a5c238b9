/*
 * Fetches the signed-in user's online classes and courses from ApiService with a bearer token read
 * from shared preferences, and publishes the results through LiveData. Each load tags every
 * returned item as CLASS or COURSE before posting, so one list UI can tell them apart. Failures
 * from both loads go to one shared error LiveData: HTTP 403 becomes the literal "403", 400 and 500
 * become the server's message when the body parses, and anything else becomes exception text. Both
 * loads store their subscription in the same disposable field, which onCleared disposes. The
 * injected lateinit fields must be set before any method runs.
 */
package ru.torviza.app.ui.fragments.myOnline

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
import ru.torviza.app.data.remote.models.MyOnlineResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class MyOnlineViewModel : ViewModel() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    private val _error = MutableLiveData<String>()
    var error: LiveData<String> = _error

    private val _successGetClasses = MutableLiveData<List<MyOnlineResponse>>()
    var successGetClasses: LiveData<List<MyOnlineResponse>> = _successGetClasses

    private val _successGetCourses = MutableLiveData<List<MyOnlineResponse>>()
    var successGetCourses: LiveData<List<MyOnlineResponse>> = _successGetCourses

    /**
     * Holds only the subscription from the most recent load call, because each load overwrites it.
     */
    var disposable: Disposable? = null

    /**
     * Returns without a request or any error when the stored token is null or empty, so observers
     * see nothing in that case.
     */
    fun loadClasses() {
        shPrefs.getStringData(APP_PREFERENCES_TOKEN)
            ?.let { token ->
                if (!token.isNullOrEmpty()) {
                    disposable = apiService.getMyClasses("Bearer $token")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            result.forEach {
                                // Mutates the returned objects in place before they are published,
                                // so observers receive already-tagged items.
                                it.type = MyOnlineResponse.Type.CLASS
                            }
                            _successGetClasses.value = result
                        }, { e ->
                            Timber.e(e)
                            // Errors other than HttpException reach the error LiveData as their exception
                            // text.
                            if (e is HttpException) {
                                // Example: a 400 whose body parses to an ErrorResponse with a
                                // message yields that message, while a body that fails to parse
                                // makes runCatching return null and falls back to e.toString().
                                _error.value = when (e.code()) {
                                    403 -> "403"
                                    500, 400 -> {
                                        // Reading the error body with string() consumes it, so it
                                        // can be read only once per response.
                                        val errorJsonString = e.response()!!.errorBody()!!.string()
                                        val gson = Gson()
                                        val errorResponse: ErrorResponse? =
                                            runCatching { gson.fromJson(errorJsonString, ErrorResponse::class.java) }.getOrNull()
                                        errorResponse?.message ?: e.toString()
                                    }
                                    else -> e.toString()
                                }
                            } else _error.value = e.toString()
                        })
                }
            }
    }

    /**
     * Mirrors loadClasses with the courses endpoint, the COURSE tag, the same error mapping and
     * the same shared error LiveData.
     */
    fun loadCourses() {
        shPrefs.getStringData(APP_PREFERENCES_TOKEN)
            ?.let { token ->
                if (!token.isNullOrEmpty()) {
                    disposable = apiService.getMyCourses("Bearer $token")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            result.forEach {
                                it.type = MyOnlineResponse.Type.COURSE
                            }
                            _successGetCourses.value = result
                        }, { e ->
                            Timber.e(e)
                            if (e is HttpException) {
                                _error.value = when (e.code()) {
                                    403 -> "403"
                                    500, 400 -> {
                                        val errorJsonString = e.response()!!.errorBody()!!.string()
                                        val gson = Gson()
                                        val errorResponse: ErrorResponse? =
                                            runCatching { gson.fromJson(errorJsonString, ErrorResponse::class.java) }.getOrNull()
                                        errorResponse?.message ?: e.toString()
                                    }
                                    else -> e.toString()
                                }
                            } else _error.value = e.toString()
                        })
                }
            }
    }

    /**
     * Overwrites the id, token and email with empty strings rather than removing them; afterwards
     * both loads return early because the token is empty.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }

    /**
     * Disposing first stops the callbacks from setting LiveData on a cleared ViewModel.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
