/*
 * Sends the password reset request and reports its outcome through two LiveData streams that the
 * fragment observes: the parsed response on success and a message string on failure. apiService is
 * field-injected, so it must be set before attemptSetNewPass runs.
 */
package ru.torviza.app.ui.fragments.newPass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.ResetResponse
import ru.torviza.app.helpers.SharedPreferencesHelper
import retrofit2.HttpException
import timber.log.Timber

class NewPassViewModel: ViewModel() {
    /**
     * Holds the latest subscription so that onCleared can dispose it.
     */
    var disposable: Disposable? = null

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    private val _successReg = MutableLiveData<ResetResponse>()
    val successReg: LiveData<ResetResponse> = _successReg

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error


     fun attemptSetNewPass(email: String, password: String, code: String) {
        val body = JsonObject()
        body.addProperty("email", email)
        body.addProperty("password", password)
        body.addProperty("code", code)

        // The request is subscribed on the io scheduler and its result is delivered on the main
        // thread, which is why the callbacks can assign .value directly.
        disposable =
            apiService.newPassFromCode(body)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                _successReg.value = it
            }, {
                assert(it != null)
                Timber.e(it)
                // HTTP failures reach the UI as below; other errors as their exception text.
                if((it is HttpException)){
                    // For 500, 400 and 403 the error body is parsed as ErrorResponse. If parsing
                    // fails or the message is null, the exception text is used instead. A 404, for
                    // example, goes straight to it.toString().
                    val message = when(it.code()) {
                        500, 400, 403 -> {
                            val serverError = it.response()!!.errorBody()!!.string()
                            val gson = Gson()
                            val error = runCatching { gson.fromJson(serverError, ErrorResponse::class.java) }.getOrNull()
                            error?.message ?: it.toString()
                        }
                        else -> it.toString()
                    }
                    _error.value = message
                } else _error.value = it.toString()
            })
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
