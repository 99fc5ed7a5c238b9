/*
 * Runs the basket screen's cart and coupon requests and publishes their results as LiveData. Each
 * request method reads the stored token, sends it as a Bearer header through ApiService, and
 * subscribes on the io scheduler, so results are delivered on the Android main thread. Each
 * operation has its own success stream, but failures from all four requests go to the shared error
 * stream. That stream carries "403", a server message or exception text. apiService and shPrefs
 * must be injected before any method here runs, and clearAuthData blanks the stored credentials
 * that every request depends on.
 */
package ru.torviza.app.ui.fragments.basket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.HttpException

import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.models.CartResponse
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class BasketViewModel : ViewModel() {

    /**
     * Field-injected, so the injector has to fill this in after construction and before loadCart
     * or any other request method runs.
     */
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    /**
     * Holds only the most recently started request, because each request method overwrites it.
     * onCleared disposes whatever it holds at that time.
     */
    var disposable: Disposable? = null

    private val _error = MutableLiveData<String>()
    /**
     * Every error branch in the four request methods writes here, so one observer sees failures
     * from all operations.
     */
    var error: LiveData<String> = _error

    private val _successGetCart = MutableLiveData<CartResponse>()
    var successGetCart: LiveData<CartResponse> = _successGetCart

    private val _successRemoveItem = MutableLiveData<CartResponse>()
    var successRemoveItem: LiveData<CartResponse> = _successRemoveItem

    private val _successApplyCoupon = MutableLiveData<String>()
    /**
     * applyCoupon's success value is the plain String the service returns, not a CartResponse.
     */
    var successApplyCoupon: LiveData<String> = _successApplyCoupon

    private val _successRemoveCoupon = MutableLiveData<ResponseBody>()
    /**
     * removeCoupon's success value is the raw ResponseBody, passed on unread.
     */
    var successRemoveCoupon: LiveData<ResponseBody> = _successRemoveCoupon


    /**
     * If no token is stored or it is empty, nothing is sent and no stream emits.
     */
    fun loadCart() {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)

        if (!token.isNullOrEmpty()) {
            disposable = apiService.getCart("Bearer $token")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Plain value assignment works here only because delivery is on the main
                    // thread.
                    _successGetCart.value = it
                }, {
                    Timber.e(it)
                    // HTTP failures reach an observer as below. Network errors publish their
                    // exception text.
                    if (it is HttpException) {
                        // A forbidden reply publishes the literal "403" instead of body content,
                        // so observers can compare against that exact string.
                        if (it.code() == 403) {
                            _error.value = "403"
                        } else if (it.code() == 500 || it.code() == 400) {
                            // The error body is read into a string once. Reading the body consumes
                            // it, so the parse below works on this copy.
                            val errorJsonString = it.response()!!.errorBody()!!.string()

                            val gson = Gson()
                            // runCatching turns a malformed or non-JSON body into null instead of
                            // an exception escaping the error handler.
                            val errorResponse = runCatching { gson.fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            ) }.getOrNull()
                            // If the body parsed and its message is non-null, that message is
                            // published. Otherwise it falls back to the exception's toString.
                            _error.value = errorResponse?.message ?: it.toString()

                        } else {
                            _error.value = it.toString()
                        }
                    } else _error.value = it.toString()
                })
        }
    }

    /**
     * Sends a JSON body with a single cart_id property. A 200 reply publishes the returned
     * CartResponse on successRemoveItem.
     */
    fun removeItem(cartItemId: String) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)

        if (!token.isNullOrEmpty()) {
            val request = JsonObject()
            request.addProperty("cart_id", cartItemId)

            disposable = apiService.removeItemFromCart("Bearer $token",request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _successRemoveItem.value = it
                }, {
                    Timber.e(it)
                    // Failures take the same 403, 400/500 and fallback route as in loadCart.
                    if (it is HttpException) {
                        if (it.code() == 403) {
                            _error.value = "403"
                        } else if (it.code() == 500 || it.code() == 400) {
                            val errorJsonString = it.response()!!.errorBody()!!.string()

                            val gson = Gson()
                            val errorResponse = runCatching { gson.fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            ) }.getOrNull()
                            _error.value = errorResponse?.message ?: it.toString()
                        } else {
                            _error.value = it.toString()
                        }
                    } else _error.value = it.toString()
                })
        }
    }

    /**
     * The coupon goes as a text/plain request body, not inside a JSON object.
     */
    fun applyCoupon(coupon: String) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)

        if (!token.isNullOrEmpty()) {
            // The coupon string is sent as-is, and an empty coupon still produces a request.
            val rbCoupon = coupon.toRequestBody("text/plain".toMediaTypeOrNull())

            disposable = apiService.applyCoupon("Bearer $token",rbCoupon)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _successApplyCoupon.value = it
                }, {
                    Timber.e(it)
                    // Failures take the same 403, 400/500 and fallback route as in loadCart.
                    if (it is HttpException) {
                        if (it.code() == 403) {
                            _error.value = "403"
                        } else if (it.code() == 500 || it.code() == 400) {
                            val errorJsonString = it.response()!!.errorBody()!!.string()

                            val gson = Gson()
                            val errorResponse = runCatching { gson.fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            ) }.getOrNull()
                            _error.value = errorResponse?.message ?: it.toString()
                        } else {
                            _error.value = it.toString()
                        }
                    } else _error.value = it.toString()
                })
        }
    }

    /**
     * Only the authorization header is sent, with no request body.
     */
    fun removeCoupon() {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)

        if (!token.isNullOrEmpty()) {
            disposable = apiService.removeCoupon("Bearer $token")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _successRemoveCoupon.value = it
                }, {
                    Timber.e(it)
                    // Failures take the same 403, 400/500 and fallback route as in loadCart.
                    if (it is HttpException) {
                        if (it.code() == 403) {
                            _error.value = "403"
                        } else if (it.code() == 500 || it.code() == 400) {
                            val errorJsonString = it.response()!!.errorBody()!!.string()

                            val gson = Gson()
                            val errorResponse = runCatching { gson.fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            ) }.getOrNull()
                            _error.value = errorResponse?.message ?: it.toString()
                        } else {
                            _error.value = it.toString()
                        }
                    } else _error.value = it.toString()
                })
        }
    }


    /**
     * Writing empty strings makes the token check in every request method fail, so later requests
     * are skipped until a new token is stored.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }

    override fun onCleared() {
        // Disposing before super stops a running request from writing to the LiveData after this
        // model is cleared.
        disposable?.dispose()
        super.onCleared()
    }
}
