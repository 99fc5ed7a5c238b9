/*
 * Loads and edits the user's profile and password through ApiService and reports outcomes through
 * LiveData. Each request first reads the token from SharedPreferencesHelper, sends no request when
 * it is null or empty, and passes it as a Bearer header. Profile load and save copy user fields
 * into preferences before publishing success. Every failure from any of the three requests is
 * mapped to one text and posted on a single shared error stream. apiService and shPrefs are
 * injected fields, so they must be set before any method runs.
 */
package ru.torviza.app.ui.fragments.profile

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
import ru.torviza.app.data.remote.models.BaseResponse
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.ProfileResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_FIRST_NAME
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_LAST_NAME
import ru.torviza.app.helpers.APP_PREFERENCES_PHONE
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class ProfileViewModel : ViewModel() {
    /**
     * lateinit, so reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: ApiService
    /**
     * Each request replaces this with its own subscription, and onCleared disposes whatever it
     * holds at that point.
     */
    var disposable: Disposable? = null

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    /**
     * Mutable holders stay private and are exposed as read-only LiveData, so only this class posts
     * values.
     */
    private val _successGetProfile = MutableLiveData<ProfileResponse>()
    var successGetProfile: LiveData<ProfileResponse> = _successGetProfile

    /**
     * Shared by all three requests, so its value alone does not show which call failed.
     */
    private val _error = MutableLiveData<String>()
    var error: LiveData<String> = _error

    private val _successSaveProfile = MutableLiveData<BaseResponse>()
    var successSaveProfile: LiveData<BaseResponse> = _successSaveProfile

    private val _successSavePass = MutableLiveData<BaseResponse>()
    var successSavePass: LiveData<BaseResponse> = _successSavePass

    /**
     * Fetches the profile and caches id, email, names and phone in preferences before setting the
     * LiveData, so an observer reacting to success already finds the new values stored.
     */
    fun loadProfile() {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            // With several observeOn calls the last one decides where callbacks run, so both
            // handlers execute on the main thread, where setting LiveData.value is allowed.
            disposable = apiService.getProfile("Bearer $token")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        shPrefs.putStringData(APP_PREFERENCES_ID, result.id)
                        shPrefs.putStringData(APP_PREFERENCES_EMAIL, result.email)
                        shPrefs.putStringData(APP_PREFERENCES_FIRST_NAME, result.firstName)
                        shPrefs.putStringData(APP_PREFERENCES_LAST_NAME, result.lastName)
                        shPrefs.putStringData(APP_PREFERENCES_PHONE, result.phone)

                        _successGetProfile.value = result
                    },
                    { error ->
                        assert(error != null)
                        // Maps the error to one string: HTTP 403 becomes "403", HTTP 400 or 500
                        // becomes the server message, and anything else becomes error.toString().
                        Timber.e(error)
                        // HTTP errors reach _error as below; network failures post their exception
                        // text.
                        if (error is retrofit2.HttpException) {
                            if (error.code() == 403) {
                                // Posted as the bare code so observers can compare against this
                                // exact text.
                                _error.value = "403"
                            } else {
                                _error.value = if (error.code() == 500 || error.code() == 400)
                                    // runCatching also absorbs the NullPointerException from a
                                    // missing response or body; a missing, unparsable or
                                    // message-less body falls back to error.toString(). Example: a
                                    // 404 skips parsing and posts error.toString(), while a 400
                                    // whose body carries a message posts that message.
                                    runCatching { Gson().fromJson(
                                        error.response()!!.errorBody()!!.string(),
                                        ErrorResponse::class.java
                                    ) }.getOrNull()?.message ?: error.toString()
                                else
                                    error.toString()
                            }
                        } else _error.value = error.toString()
                    })
        }
    }


    /**
     * Sends the four fields under snake_case JSON keys; on success preferences store the submitted
     * arguments, not fields read from the response.
     */
    fun attemptSaveProfile(lastName: String, firstName: String, phone: String, email: String) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            val request = JsonObject()
            request.addProperty("last_name", lastName)
            request.addProperty("first_name", firstName)
            request.addProperty("phone", phone)
            request.addProperty("email", email)
            disposable = apiService.saveProfile("Bearer $token", request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        shPrefs.putStringData(APP_PREFERENCES_LAST_NAME, lastName)
                        shPrefs.putStringData(APP_PREFERENCES_FIRST_NAME, firstName)
                        shPrefs.putStringData(APP_PREFERENCES_EMAIL, email)
                        shPrefs.putStringData(APP_PREFERENCES_PHONE, phone)
                        _successSaveProfile.value = result
                    },
                    { error ->
                        assert(error != null)
                        Timber.e(error)
                        // Same error mapping as in loadProfile: 403 as "403", the parsed server
                        // message for 400 or 500, otherwise error.toString().
                        if (error is retrofit2.HttpException) {
                            if (error.code() == 403) {
                                _error.value = "403"
                            } else {
                                _error.value = if (error.code() == 500 || error.code() == 400)
                                    runCatching { Gson().fromJson(
                                        error.response()!!.errorBody()!!.string(),
                                        ErrorResponse::class.java
                                    ) }.getOrNull()?.message ?: error.toString()
                                else
                                    error.toString()
                            }
                        } else _error.value = error.toString()
                    })
        }
    }

    /**
     * Sends the current password, the new one and its confirmation exactly as given, with no
     * comparison made here. Success only posts the response and leaves preferences untouched.
     */
    fun attemptSavePass(passOld: String, pass: String, passToo: String) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        if (!token.isNullOrEmpty()) {
            val request = JsonObject()
            request.addProperty("current_password", passOld)
            request.addProperty("password", pass)
            request.addProperty("password_confirmation", passToo)
            disposable = apiService.saveNewPass("Bearer $token", request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        _successSavePass.value = result
                    },
                    { error ->
                        assert(error != null)
                        Timber.e(error)
                        // Same error mapping as the other two requests.
                        if (error is retrofit2.HttpException) {
                            if (error.code() == 403) {
                                _error.value = "403"
                            } else {
                                _error.value = if (error.code() == 500 || error.code() == 400)
                                    runCatching { Gson().fromJson(
                                        error.response()!!.errorBody()!!.string(),
                                        ErrorResponse::class.java
                                    ) }.getOrNull()?.message ?: error.toString()
                                else
                                    error.toString()
                            }
                        } else _error.value = error.toString()
                    })
        }
    }

    /**
     * Disposing stops the callbacks from setting LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * Writes empty strings over id, token and email. Because the requests check the token with
     * isNullOrEmpty, later calls then send nothing, while the stored names and phone remain.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }
}
