/*
 * Fetches the profile, events and cart, confirms and checks payments, and registers the user for
 * events through the API service, then publishes each outcome to the UI as LiveData. The profile,
 * cart and payment calls read the saved access token from shared preferences and send it as a
 * Bearer header. When that token is null or empty they make no request at all. Every request
 * subscribes on the IO scheduler and delivers on the main thread, where it sets one success
 * LiveData per operation, while failures from all operations share one error LiveData.
 * Subscriptions live in one CompositeDisposable cleared with the ViewModel, and clearAuthData
 * blanks the stored session fields.
 */
package ru.torviza.app.ui.activities.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.HttpException

import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.models.CartResponse
import ru.torviza.app.data.remote.models.ConfirmPayResponse
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.EventResponse
import ru.torviza.app.data.remote.models.ProfileResponse
import ru.torviza.app.data.remote.models.RegisterToEventResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_FIRST_NAME
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_LAST_NAME
import ru.torviza.app.helpers.APP_PREFERENCES_PHONE
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

/**
 * The dependencies come in through the injected constructor, and shPrefs is public, so code
 * holding this ViewModel reaches the same helper that the profile and session fields are written
 * to.
 */
class MainViewModel @Inject constructor(
    private val apiService: ApiService,
    val shPrefs: SharedPreferencesHelper
) :
    ViewModel() {

    /**
     * Collects every subscription made below so that onCleared can dispose them together, stopping
     * results from reaching LiveData after the ViewModel is finished.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _successGetProfile = MutableLiveData<ProfileResponse>()
    /**
     * Only this class can set the backing field, and observers get a read-only view.
     */
    val successGetProfile: LiveData<ProfileResponse>
        get() = _successGetProfile

    private val _successGetEvents = MutableLiveData<List<EventResponse>>()
    /**
     * Unlike successGetProfile, this and the following exposed fields are var, so reassigning one
     * would cut its observers off from later results of the matching call.
     */
    var successGetEvents: LiveData<List<EventResponse>> = _successGetEvents

    private val _successGetCart = MutableLiveData<CartResponse>()
    var successGetCart: LiveData<CartResponse> = _successGetCart

    private val _successConfirmPay = MutableLiveData<ConfirmPayResponse>()
    var successConfirmPay: LiveData<ConfirmPayResponse> = _successConfirmPay

    /**
     * Holds only the nested Payment object returned by checkPayment, not a whole
     * ConfirmPayResponse.
     */
    private val _successSuccessPay = MutableLiveData<ConfirmPayResponse.Payment>()
    var successSuccessPay: LiveData<ConfirmPayResponse.Payment> = _successSuccessPay

    private val _successRegisterToEvent = MutableLiveData<RegisterToEventResponse>()
    var successRegisterToEvent: LiveData<RegisterToEventResponse> = _successRegisterToEvent

    private val _error = MutableLiveData<String>()
    /**
     * Shared by every operation, so an observer cannot tell which call failed from this value
     * alone, only from the message text.
     */
    val error: LiveData<String> get() = _error

    // Get profile

    fun loadProfile() {
        // When this is null or empty, loadProfile returns without touching any LiveData, so
        // observers simply receive nothing.
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            // The identity map passes the response through unchanged.
            val observable = apiService.getProfile("Bearer " + token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    response
                }
            compositeDisposable.add(
                observable.subscribe({ result ->
                    shPrefs.putStringData(APP_PREFERENCES_EMAIL, result.email)
                    // The preference fields are written before the LiveData update, so an observer
                    // that reads preferences when it is notified already sees the new profile.
                    shPrefs.putStringData(APP_PREFERENCES_FIRST_NAME, result.firstName)
                    shPrefs.putStringData(APP_PREFERENCES_LAST_NAME, result.lastName)
                    shPrefs.putStringData(APP_PREFERENCES_PHONE, result.phone)
                    _successGetProfile.value = result
                }, { e ->
                    Timber.e(e)
                    // Non-HTTP failures, such as a lost connection, reach `_error` as their
                    // exception text.
                    if (e is HttpException)
                        when (e.code()) {
                            500, 400 -> {
                                // For 400 and 500 the error body is read as text and parsed as
                                // ErrorResponse. If parsing throws, runCatching yields null, and
                                // if the JSON has no message field, message is null. In both cases
                                // the exception's own text is posted instead.
                                val errorResponse = e.response()!!.errorBody()!!.string()
                                val error = runCatching { Gson().fromJson(errorResponse, ErrorResponse::class.java) }.getOrNull()
                                _error.value = error?.message ?: e.toString()
                            }
                            403 -> {
                                // The plain string "403" is posted instead of a message, so an
                                // observer can match a forbidden response exactly.
                                _error.value = "403"
                            }
                            else -> {
                                // Any other status, such as 401 or 404, posts the exception's
                                // text.
                                _error.value = e.toString()
                            }
                        } else _error.value = e.toString()
                })
            )
        }
    }

    // GET EVENTS

    fun loadEvents() {
        // No token is sent here, and the request runs whether or not a token is saved.
        val observable = apiService.getEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                response
            }
        compositeDisposable.add(
            observable.subscribe({ result ->
                _successGetEvents.value = result
            }, { e ->
                Timber.e(e)
                // The failure is classified the same way as in loadProfile: error body message for
                // 400 and 500, "403" for forbidden, and exception text for everything else.
                if (e is HttpException)
                    when (e.code()) {
                        500, 400 -> {
                            val errorResponse = e.response()!!.errorBody()!!.string()
                            val error = runCatching { Gson().fromJson(errorResponse, ErrorResponse::class.java) }.getOrNull()
                            _error.value = error?.message ?: e.toString()
                        }
                        403 -> {
                            _error.value = "403"
                        }
                        else -> {
                            _error.value = e.toString()
                        }
                    } else _error.value = e.toString()
            })
        )
    }

    // GET CART

    fun loadCart() {
        // As in loadProfile, a missing or empty token means no cart request is made.
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            val observable = apiService.getCart("Bearer " + token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    response
                }
            compositeDisposable.add(
                observable.subscribe({ result ->
                    _successGetCart.value = result
                }, { e ->
                    Timber.e(e)
                    if (e is HttpException)
                        when (e.code()) {
                            500, 400 -> {
                                val errorResponse = e.response()!!.errorBody()!!.string()
                                val error =
                                    runCatching { Gson().fromJson(errorResponse, ErrorResponse::class.java) }.getOrNull()
                                _error.value = error?.message ?: e.toString()
                            }
                            403 -> {
                                _error.value = "403"
                            }
                            else -> {
                                _error.value = e.toString()
                            }
                        } else _error.value = e.toString()
                })
            )
        }

    }

    // CONFIRM PAY

    fun confirmPay(paymentToken: String) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            val body: RequestBody =
                paymentToken.toRequestBody("text/plain".toMediaTypeOrNull())
            // The payment token string and the Bearer header go to the checkout endpoint, and the
            // ConfirmPayResponse that comes back is published to successConfirmPay.
            val observable = apiService.checkoutPay("Bearer $token", paymentToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    response
                }
            compositeDisposable.add(
                observable.subscribe({ result ->
                    _successConfirmPay.value = result
                }, { e ->
                    Timber.e(e)
                    if (e is HttpException)
                        when (e.code()) {
                            // Only a 403 reports "403" here; a 500 or 400 goes on to parse the error
                            // body below.
                            403 -> {
                                _error.value = "403"
                            }
                            500, 400 -> {
                                val errorResponse = e.response()!!.errorBody()!!.string()
                                val error =
                                    runCatching { Gson().fromJson(errorResponse, ErrorResponse::class.java) }.getOrNull()
                                _error.value = error?.message ?: e.toString()
                            }
                            else -> {
                                _error.value = e.toString()
                            }
                        } else _error.value = e.toString()
                })
            )
        }
    }

    /**
     * Uses the same token check, threading and error mapping as confirmPay, but the success value
     * is a ConfirmPayResponse.Payment published to successSuccessPay.
     */
    fun checkPayment(paymentId: String) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            val body: RequestBody =
                paymentId.toRequestBody("text/plain".toMediaTypeOrNull())
            // The payment id is passed as a plain string alongside the Bearer header.
            val observable = apiService.checkPayment("Bearer $token", paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    response
                }
            compositeDisposable.add(
                observable.subscribe({ result ->
                    _successSuccessPay.value = result
                }, { e ->
                    Timber.e(e)
                    if (e is HttpException)
                        when (e.code()) {
                            // As in confirmPay, only a 403 reports "403"; a 500 or 400 goes on to
                            // parse the error body.
                            403 -> {
                                _error.value = "403"
                            }
                            500, 400 -> {
                                val errorResponse = e.response()!!.errorBody()!!.string()
                                val error =
                                    runCatching { Gson().fromJson(errorResponse, ErrorResponse::class.java) }.getOrNull()
                                _error.value = error?.message ?: e.toString()
                            }
                            else -> {
                                _error.value = e.toString()
                            }
                        } else _error.value = e.toString()
                })
            )
        }
    }

    // REGISTER TO EVENTS

    fun registerToEvent(
        id: Int,
        params: Map<String, String>
    ) {

        println("OBSERVABLE")
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        // The request carries only the event id and the params map. Unlike the cart and payment
        // calls, it is not gated on a saved token.
        val observable = apiService.registerToEvent(id, params)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                response
            }
        compositeDisposable.add(
            observable.subscribe({ result ->
                println("RESULT: $result")
                // Observers of successRegisterToEvent get the parsed response once registration
                // succeeds.
                _successRegisterToEvent.value = result
            }, { e ->
                Timber.e(e)
                // The status codes map to error text exactly as in loadEvents.
                if (e is HttpException)
                    when (e.code()) {
                        500, 400 -> {
                            val errorResponse = e.response()!!.errorBody()!!.string()
                            val error = runCatching { Gson().fromJson(errorResponse, ErrorResponse::class.java) }.getOrNull()
                            _error.value = error?.message ?: e.toString()
                        }
                        403 -> {
                            _error.value = "403"
                        }
                        else -> {
                            _error.value = e.toString()
                        }
                    } else _error.value = e.toString()
            })
        )

    }

    // CLEAR AUTH DATA

    fun clearAuthData() {
        // Keys are overwritten with empty strings rather than removed. Afterwards loadProfile,
        // loadCart, confirmPay and checkPayment see an empty token and skip their requests.
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
        shPrefs.putStringData(APP_PREFERENCES_FIRST_NAME, "")
        shPrefs.putStringData(APP_PREFERENCES_LAST_NAME, "")
        shPrefs.putStringData(APP_PREFERENCES_PHONE, "")
    }

    override fun onCleared() {
        // clear() disposes every collected subscription but leaves the container usable. It runs
        // before the base class finishes clearing.
        compositeDisposable.clear()
        super.onCleared()
    }

}
