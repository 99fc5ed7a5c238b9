/*
 * Loads the online course list and adds courses to the cart through ApiService, and publishes the
 * results through LiveData for a screen to observe. The API token comes from
 * SharedPreferencesHelper. Both ApiService and SharedPreferencesHelper are injected lateinit
 * fields, so they must be set before any method runs. Each request subscribes on the io scheduler
 * and delivers on the Android main thread. A success goes to its own LiveData, while every failure
 * from either request goes to the shared error LiveData. The latest subscription is kept in
 * disposable and disposed in onCleared.
 */
package ru.torviza.app.ui.fragments.onlineCourses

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
import ru.torviza.app.data.remote.models.OnlineCourseResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper
import timber.log.Timber

class OnlineCoursesViewModel : ViewModel(){

    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var shPrefs: SharedPreferencesHelper
    /**
     * Each loadCourses or addToCart call stores its new subscription here, replacing the earlier
     * reference, and onCleared disposes whatever this holds.
     */
    var disposable: Disposable? = null


    private val _error = MutableLiveData<String>()
    /**
     * Receives one of three things: the literal "403", the server's message for a 400 or 500
     * response when it can be parsed, or otherwise the exception's text.
     */
    var error: LiveData<String> = _error
    private val _successGetCourses = MutableLiveData<List<OnlineCourseResponse>>()
    var successGetCourses: LiveData<List<OnlineCourseResponse>> = _successGetCourses

    private var _successAddToCart = MutableLiveData<CartResponse?>()
    var successAddToCart: LiveData<CartResponse?> = _successAddToCart

    /**
     * The id is passed to getOnlineCourses. With no stored token (null or empty), the overload
     * without a header is used; otherwise the token is sent as a Bearer authorization value.
     */
    fun loadCourses(id: Int) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        val observable = if (token.isNullOrEmpty()) {
            apiService.getOnlineCourses(id)
        } else {
            apiService.getOnlineCourses("Bearer $token", id)
        }
        disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                _successGetCourses.value = result
            }, { error ->
                Timber.e(error)
                // Errors that are not HttpException, such as I/O failures, reach error observers
                // as their exception text.
                if (error is HttpException) {
                    // A 403 is reported as the fixed string "403" rather than as message text, so
                    // observers can compare against that exact value.
                    if (error.code() == 403) {
                        _error.value = "403"
                    }
                    else {
                        val output =
                            if (error.code() == 500 || error.code() == 400) {
                                // For 400 and 500 the error body is read as text and parsed into
                                // ErrorResponse. runCatching turns a parse failure into null, and
                                // a null result or null message falls back to the exception text.
                                // For example, a non-JSON body yields error.toString().
                                var exception = error.response()!!.errorBody()!!.string()
                                var gson = Gson()
                                val response = runCatching { gson.fromJson(exception, ErrorResponse::class.java) }.getOrNull()
                                response?.message ?: error.toString()
                            } else {
                                error.toString()
                            }
                        _error.value = output
                    }
                } else _error.value = error.toString()

            })
    }
    /**
     * Runs only when a token is stored; with a null or empty token no request is made and no
     * LiveData changes.
     */
    fun addToCart(id: Int){
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            disposable = apiService.addToCart("Bearer $token", id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    _successAddToCart.value = result
                }, { error ->
                    Timber.e(error)
                    // Failures map to the error LiveData with the same rules as in loadCourses.
                    if (error is HttpException) {
                        if (error.code() == 403) {
                            _error.value = "403"
                        } else {
                            val output =
                                if (error.code() == 500 || error.code() == 400) {
                                    var exception = error.response()!!.errorBody()!!.string()
                                    var gson = Gson()
                                    val response =
                                        runCatching { gson.fromJson(exception, ErrorResponse::class.java) }.getOrNull()
                                    response?.message ?: error.toString()
                                } else {
                                    error.toString()
                                }
                            _error.value = output
                        }
                    } else _error.value = error.toString()

                })
        }
    }

    fun clearAddToCart(){
        // Assigns a new backing MutableLiveData that holds no value.
        _successAddToCart = MutableLiveData()
    }

    /**
     * Stores empty strings for id, token and email. Afterwards loadCourses takes the branch
     * without a header, and addToCart sends nothing.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }
    override fun onCleared() {
        // Disposes the stored subscription, so its callbacks no longer set LiveData after the
        // ViewModel is cleared.
        disposable?.dispose()
        super.onCleared()
    }
}
