/*
 * Sends a password-reset request for an email and reports the outcome through two LiveData
 * streams: the reset response on success, or a message string on failure. Both injected fields are
 * lateinit, so they must be set before attemptRecovery is called. The request runs on the IO
 * scheduler and its result arrives on the main thread, which is why the streams are set through
 * value. Each call overwrites the stored subscription, which onCleared disposes.
 */
package ru.torviza.app.ui.fragments.recovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.ResetResponse
import ru.torviza.app.helpers.SharedPreferencesHelper
import timber.log.Timber
import javax.inject.Inject

class RecoveryViewModel : ViewModel() {

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    @Inject
    lateinit var apiService: ApiService

    var disposable: Disposable? = null

    private val _successRecovery = MutableLiveData<ResetResponse>()
    val successRecovery: LiveData<ResetResponse> = _successRecovery

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error


    fun attemptRecovery(email: String) {


        // The email goes out as a plain-text request body.
        val rbEmail = email.toRequestBody("text/plain".toMediaTypeOrNull())

        this.disposable =
            apiService.resetPassword(rbEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        _successRecovery.value = it
                    },
                    {
                        assert(it != null)
                        Timber.e(it)

                        if (it is HttpException) {
                            // For 400, 403 and 500 responses the error body is parsed as
                            // ErrorResponse JSON and its message is shown; a failed parse or null
                            // message falls back to the exception text, as do other codes and
                            // non-HTTP failures.
                            if (it.code() == 500 || it.code() == 400 || it.code() == 403) {
                                val errorBody = it.response()!!.errorBody()!!.string()

                                val gson = Gson()
                                val errorResponse: ErrorResponse? =
                                    runCatching { gson.fromJson(errorBody, ErrorResponse::class.java) }.getOrNull()
                                _error.value = errorResponse?.message ?: it.toString()
                            } else _error.value = it.toString()
                        } else _error.value = it.toString()
                    }
                )

    }

    override fun onCleared() {
        // Disposing stops a pending result from reaching the LiveData after the ViewModel is
        // cleared.
        disposable?.dispose()
        super.onCleared()
    }




}
