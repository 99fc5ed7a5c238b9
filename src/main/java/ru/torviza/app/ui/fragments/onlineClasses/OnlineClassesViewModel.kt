/*
 * Loads online classes and adds a class to the cart through ApiService with RxJava, and publishes
 * results and errors as LiveData for the fragment. Both requests read the token from
 * SharedPreferencesHelper, subscribe on the io scheduler and deliver on the main thread. They
 * share one error LiveData and the same mapping of HTTP failures to strings. Each request stores
 * its subscription in the single disposable field, which onCleared disposes.
 */
package ru.torviza.app.ui.fragments.onlineClasses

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
import ru.torviza.app.data.remote.models.OnlineClassResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class OnlineClassesViewModel
    : ViewModel() {

    //Init
    var disposable: Disposable? = null

    // Filled by App.appComponent.inject from the fragment, which must happen before any request or
    // the lateinit access throws.
    @Inject
    lateinit var apiService: ApiService

    // Also read directly by the fragment to check the token in onBuyClick.
    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    //LiveData
    private val _error = MutableLiveData<String>()
    // Either "403", a server message or exception text. The fragment treats "403" as lost
    // authorization.
    var error: LiveData<String> = _error

    private val _successGetClasses = MutableLiveData<List<OnlineClassResponse>>()
    var successGetClasses: LiveData<List<OnlineClassResponse>> = _successGetClasses

    private var _successAddToCart = MutableLiveData<CartResponse>()
    var successAddToCart: LiveData<CartResponse> = _successAddToCart


    // Without a token it calls the header-less getOnlineClasses. With token "abc" it sends the
    // header "Bearer abc". The last observeOn decides the delivery thread, so results reach
    // LiveData on the main thread.
    fun loadClasses() {

        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        disposable =
            (if (token.isNullOrEmpty()) apiService.getOnlineClasses() else apiService.getOnlineClasses(
                "Bearer $token"
            ))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    _successGetClasses.value = result
                }, { e ->
                    assert(e != null)
                    // Errors that are not HTTP errors arrive as their toString text.
                    Timber.e(e)
                    // Errors that are not HTTP errors, such as network failures, reach the UI as
                    // their exception text.
                    if (e is HttpException) {
                        // A 403 becomes "403". A 400 or 500 becomes the message from the JSON
                        // error body, or the exception text if parsing fails or the message is
                        // null. Any other code, such as 404, becomes the exception text.
                        _error.value =
                            if (e.code() == 403) {
                                "403"
                            } else
                                if (e.code() == 500 || e.code() == 400) {
                                    val responseBody = e.response()!!.errorBody()!!.string()
                                    val gson = Gson()
                                    val errorResponse =
                                        runCatching { gson.fromJson(responseBody, ErrorResponse::class.java) }.getOrNull()
                                    errorResponse?.message ?: e.toString()
                                } else e.toString()
                    } else _error.value = e.toString()

                })

    }



    // Does nothing without a token. The fragment only calls it after its own token check.
    fun addToCart(
        id: Int
    ) {

        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)

        if (!token.isNullOrEmpty()) {
            disposable =
                apiService.addToCart(
                    "Bearer $token",
                    id
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        _successAddToCart.value = result
                    }, { e ->
                        assert(e != null)
                        Timber.e(e)
                        // Uses the same status mapping as loadClasses: "403", the body message for
                        // 400 and 500, otherwise the exception text.
                        if (e is HttpException) {
                            _error.value =
                                if (e.code() == 403) {
                                    "403"
                                } else
                                    if (e.code() == 500 || e.code() == 400) {
                                        val responseBody = e.response()!!.errorBody()!!.string()
                                        val gson = Gson()
                                        val errorResponse =
                                            runCatching { gson.fromJson(responseBody, ErrorResponse::class.java) }.getOrNull()
                                        errorResponse?.message ?: e.toString()
                                    } else e.toString()
                        } else _error.value = e.toString()

                    })

        }

    }


    fun clearAddToCart() {
        _successAddToCart = MutableLiveData()
    }


    // Writes empty strings instead of removing the keys; isNullOrEmpty in both requests treats
    // them as no token.
    fun clearAuthData() {

        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")

    }


    // Disposes only the most recent request's subscription before the view model is destroyed.
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }


}
