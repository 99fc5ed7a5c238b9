/*
 * Loads one online class's info and adds a class to the cart through the injected ApiService, then
 * hands the fragment the results or error text through LiveData. Both requests read the stored
 * token. Without one, loadClassInfo makes an anonymous call and addToCart sends nothing. Each
 * request runs on the io scheduler and delivers on the main thread, so the LiveData are set with
 * value. A 403 becomes the text "403", a 400 or 500 uses the message in the ErrorResponse body,
 * and any other failure uses the exception text. clearAuthData empties the stored credentials, and
 * onCleared disposes the stored subscription.
 */
package ru.torviza.app.ui.fragments.onlineClass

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
import ru.torviza.app.data.remote.models.OnlineClassInfoResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class OnlineClassViewModel : ViewModel() {
    /**
     * This is field-injected, so it stays uninitialized until the injector runs, and a request
     * made before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    /**
     * Holds the subscription of the latest request so that onCleared can dispose it.
     */
    var disposable: Disposable? = null

    private val _error = MutableLiveData<String>()
    /**
     * This gets "403", a server message or exception text from either request.
     */
    var error: LiveData<String> = _error

    private val _successGetClass = MutableLiveData<OnlineClassInfoResponse>()
    var successGetClass: LiveData<OnlineClassInfoResponse> = _successGetClass

    private val _successAddToCart = MutableLiveData<CartResponse>()
    var successAddToCart: LiveData<CartResponse> = _successAddToCart


    /**
     * The class info goes to successGetClass and any failure goes to error. For example, id 5 with
     * token "abc" sends "Bearer abc" and 5.
     */
    fun loadClassInfo(id: Int) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)

        // Without a token the class info is requested anonymously
        val disposable = if (token.isNullOrEmpty())
            apiService.getOnlineClassInfo(id)
        else
            apiService.getOnlineClassInfo("Bearer $token", id)

        this.disposable = disposable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                _successGetClass.value = result
            }, { e ->
                assert(e != null)
                Timber.e(e)

                // HTTP errors reach the UI as below; network failures post their exception
                // text.
                if (e is HttpException) {
                    val response = e.response()
                    // A 403 is posted as the bare code "403" so that observers can tell it apart
                    // from message text.
                    if (e.code() == 403) {
                        _error.value = "403"
                    } else {
                        // A 404 or any other code skips the body and shows e.toString().
                        val errorMessage = if (e.code() == 500
                            || e.code() == 400
                        ) {
                            // For 400 and 500 the body is assumed to be ErrorResponse JSON; a
                            // body that is not such JSON shows the exception text.
                            val jsonString = response!!.errorBody()!!.string()
                            val gson = Gson()
                            val errorResponse =
                                runCatching { gson.fromJson(jsonString, ErrorResponse::class.java) }.getOrNull()
                            errorResponse?.message ?: e.toString()
                        } else {
                            e.toString()
                        }
                        _error.value = errorMessage
                    }
                } else _error.value = e.toString()
            })
    }


    /**
     * With a null or empty token no request is made and neither LiveData changes. Otherwise the
     * CartResponse goes to successAddToCart.
     */
    fun addToCart(id: Int) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            disposable = apiService.addToCart("Bearer $token", id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    _successAddToCart.value = result
                }, { e ->
                    assert(e != null)
                    Timber.e(e)

                    // Failures map to error text the same way as in loadClassInfo.
                    if (e is HttpException) {
                        val response = e.response()
                        if (e.code() == 403) {
                            _error.value = "403"
                        } else {
                            val errorMessage = if (e.code() == 500
                                || e.code() == 400
                            ) {
                                val jsonString = response!!.errorBody()!!.string()
                                val gson = Gson()
                                val errorResponse =
                                    runCatching { gson.fromJson(jsonString, ErrorResponse::class.java) }.getOrNull()
                                errorResponse?.message ?: e.toString()
                            } else {
                                e.toString()
                            }
                            _error.value = errorMessage
                        }
                    } else _error.value = e.toString()
                })
        }
    }


    /**
     * Writes empty strings over id, token and email, and the token checks above treat an empty
     * token as no token.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }


    /**
     * Disposing first stops a pending callback from setting LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
