/*
 * Sends the email and reset code as a JSON body to apiService.checkResetCode and turns the outcome
 * into LiveData that the fragment observes: the response on success, a message string on failure.
 * The call runs on the io scheduler and its callbacks on the main thread, so both LiveData values
 * are set directly. The subscription is kept in disposable and disposed when the view model is
 * cleared.
 */
package ru.torviza.app.ui.fragments.recoveryDone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.models.BaseResponse
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.helpers.SharedPreferencesHelper
import timber.log.Timber

class RecoveryDoneViewModel : ViewModel() {

    /**
     * Set by the fragment's component.inject, so calling attemptCheckCode before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    var disposable: Disposable? = null

    private val _successRecovery = MutableLiveData<BaseResponse>()
    val successRecovery: LiveData<BaseResponse> = _successRecovery

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error


    fun attemptCheckCode(code: String, email: String) {

        val request = JsonObject().apply {
            addProperty("email", email)
            addProperty("code", code)
        }

        disposable = apiService.checkResetCode(request)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    _successRecovery.value = result
                },
                { t ->
                    assert(t != null)
                    Timber.e(t)
                    // Non-HTTP failures, such as network errors, emit their exception text as the
                    // error.
                    if (t is HttpException) {

                        // Only 500, 400 and 403 read the error body as ErrorResponse and show its
                        // message. For example, a 404, an unparsable body or a null message all
                        // fall back to the exception's toString.
                        val text = when (t.code()) {

                            500, 400, 403 -> {
                                val errorBody = t.response()!!.errorBody()!!
                                    .string()
                                val errorResponse = runCatching { Gson()
                                    .fromJson(errorBody, ErrorResponse::class.java) }.getOrNull()
                                errorResponse?.message ?: t.toString()
                            }

                            else -> t.toString()
                        }

                        _error.value = text
                    } else _error.value = t.toString()
                })
    }

    /**
     * Disposing stops the callbacks from setting LiveData after the view model is cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
