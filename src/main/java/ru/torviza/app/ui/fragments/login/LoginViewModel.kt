/*
 * Sends the entered e-mail and password to the login endpoint and turns the outcome into LiveData
 * for the screen. The Retrofit call runs on the IO scheduler and its callbacks run on the main
 * thread, so LiveData values are set directly. On success the e-mail and token are saved to
 * preferences before successLogin fires, and any failure becomes a message on error. apiService
 * and shPrefs must be injected before attemptLogin runs.
 */
package ru.torviza.app.ui.fragments.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.LoginResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper
import timber.log.Timber

class LoginViewModel: ViewModel() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    private val _successLogin = MutableLiveData<LoginResponse>()
    val successLogin: LiveData<LoginResponse> = _successLogin

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * Holds only the subscription from the latest attemptLogin call; onCleared disposes that one
     * when the ViewModel ends.
     */
    var disposable: Disposable? = null

    fun attemptLogin(email: String, password: String) {
        // Each value goes as a separate text/plain request body, encoded as UTF-8.
        val rbEmail = email.run {
            toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val rbPassword = password.run {
            toRequestBody("text/plain".toMediaTypeOrNull())
        }

        disposable = apiService.login(rbEmail, rbPassword)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Persist the user's e-mail and auth token
                shPrefs.putStringData(APP_PREFERENCES_EMAIL, it.user_email)
                shPrefs.putStringData(APP_PREFERENCES_TOKEN, it.token)
                _successLogin.value = it
            }, {
                assert(it != null)
                it?.let{ err ->
                    Timber.e(err)
                    // Errors other than HttpException reach the error LiveData as their exception
                    // text.
                    if (err is HttpException) {
                        _error.value = when (err.code()) {
                            // For these codes the error body is read and parsed as ErrorResponse.
                            // A body that fails to parse or has no message falls back to the
                            // exception text, as does any other code such as 401.
                            500, 400, 403 -> {
                                val errorBody = err.response()!!.errorBody()!!.string()
                                val errorResponse = runCatching { Gson().fromJson(errorBody, ErrorResponse::class.java) }.getOrNull()
                                errorResponse?.message ?: err.toString()
                            }
                            else -> err.toString()
                        }
                    } else _error.value = err.toString()
                }
            })
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
