/*
 * Loads the details of one online course and adds a course to the cart through ApiService with
 * RxJava, and publishes the result or an error text as LiveData. Both requests read the token from
 * SharedPreferencesHelper, run on the io scheduler and deliver results on the main thread.
 * Failures become one string on error: "403" for HTTP 403, the parsed server message for 400 or
 * 500, and otherwise the exception text. apiService and shPrefs must be injected before any call.
 */
package ru.torviza.app.ui.fragments.onlineCourse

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
import ru.torviza.app.data.remote.models.CartResponse
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.OnlineCourseInfoResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class OnlineCourseViewModel : ViewModel() {
    /**
     * lateinit, so calling loadCourseInfo or addToCart before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    /**
     * Holds the subscription of the most recent request and is disposed in onCleared.
     */
    var disposable: Disposable? = null

    private val _error = MutableLiveData<String>()

    /**
     * Emits "403", a server-supplied message or throwable.toString().
     */
    var error: LiveData<String> = _error

    private val _successGetCourse = MutableLiveData<OnlineCourseInfoResponse>()

    var successGetCourse: LiveData<OnlineCourseInfoResponse> = _successGetCourse

    private val _successAddToCart = MutableLiveData<CartResponse>()

    var successAddToCart: LiveData<CartResponse> = _successAddToCart

    fun loadCourseInfo(id: Int) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)

        // A null or empty token sends the request without credentials, and any other token is sent
        // with a "Bearer " prefix.
        val service = if (token.isNullOrEmpty()) {
            apiService.getOnlineCourseInfo(course_id = id)
        } else {
            apiService.getOnlineCourseInfo(token = "Bearer $token", course_id = id)
        }
        // The last observeOn decides where the callbacks run, so both lambdas run on the main
        // thread, which assigning MutableLiveData.value requires.
        disposable = service
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: OnlineCourseInfoResponse ->
                _successGetCourse.value = t
            }, { throwable: Throwable ->
                Timber.e(throwable)
                if (throwable is HttpException) {
                    // The literal "403" lets the screen tell an authorization failure apart from
                    // ordinary messages.
                    _error.value = if (throwable.code() == 403) {
                        "403"
                    } else if (throwable.code() == 500 || throwable.code() == 400) {
                        // The error body is read as a string and parsed as ErrorResponse, and if
                        // parsing fails or the message is null, the exception text is used
                        // instead.
                        val errorBody = throwable.response()!!.errorBody()!!
                        val stringErrorBody = errorBody.string()
                        val gson = Gson()
                        val errorResponse =
                            runCatching { gson.fromJson(stringErrorBody, ErrorResponse::class.java) }.getOrNull()
                        errorResponse?.message ?: throwable.toString()

                    } else {
                        // Other HTTP codes expose the exception text, and so do non-HTTP failures
                        // below.
                        throwable.toString()
                    }
                } else _error.value = throwable.toString()
            })
    }

    /**
     * Does nothing without a stored token, so neither successAddToCart nor error changes.
     */
    fun addToCart(id: Int) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if(!token.isNullOrEmpty()) {
            disposable =
                apiService.addToCart("Bearer $token", id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ t: CartResponse ->
                        _successAddToCart.value = t
                    }, { throwable: Throwable ->
                        Timber.e(throwable)
                        if (throwable is HttpException) {
                            _error.value = if (throwable.code() == 403) {
                                "403"
                            } else if (throwable.code() == 500 || throwable.code() == 400) {
                                val errorBody = throwable.response()!!.errorBody()!!
                                val stringErrorBody = errorBody.string()
                                val gson = Gson()
                                val errorResponse =
                                    runCatching { gson.fromJson(stringErrorBody, ErrorResponse::class.java) }.getOrNull()
                                errorResponse?.message ?: throwable.toString()

                            } else {
                                throwable.toString()
                            }
                        } else _error.value = throwable.toString()
                    })

        }
    }

    /**
     * After this, token checks that use isNullOrEmpty treat the user as signed out.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID,"")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL,"")

    }

    /**
     * Disposing stops callbacks from writing to LiveData after the view model is gone.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

}
