/*
 * Sends a registration request through ApiService and reports the result through two LiveData
 * streams that the registration screen observes. On success it stores the returned id, email and
 * token in shared preferences, then publishes the response on successReg. On failure it publishes
 * a message on error. The apiService and shPrefs fields are injected after construction, so
 * attemptReg needs that injection first.
 */
package ru.torviza.app.ui.fragments.reg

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
import ru.torviza.app.data.remote.models.RegResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper
import timber.log.Timber

class RegViewModel: ViewModel(){

    @Inject lateinit var apiService: ApiService

    @Inject lateinit var shPrefs: SharedPreferencesHelper

    var disposable: Disposable? = null

    private val _successReg = MutableLiveData<RegResponse>()
    val successReg: LiveData<RegResponse> = _successReg

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error


    fun attemptReg(email:String, password:String, passwordConfirmation:String){

        // Each field is sent as its own text/plain request body.
        val rbEmail = email.toRequestBody("text/plain".toMediaTypeOrNull())
        val rbPassword = password.toRequestBody("text/plain".toMediaTypeOrNull())
        val rbPasswordConfirmation = passwordConfirmation.toRequestBody("text/plain".toMediaTypeOrNull())

        // The last observeOn decides where the callbacks run, so both handlers run on the main
        // thread and can set LiveData values directly.
        disposable = apiService.register(rbEmail,rbPassword,rbPasswordConfirmation)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({   result ->
                shPrefs.putStringData(APP_PREFERENCES_ID,result.id)
                shPrefs.putStringData(APP_PREFERENCES_EMAIL,result.email)
                shPrefs.putStringData(APP_PREFERENCES_TOKEN,result.jwt.token)
                // The id, email and token are stored before this is published, so whatever the
                // success observer opens next can read them.
                _successReg.value = result
            }, {
                e ->
                assert(e != null)
                Timber.e(e)
                // HTTP errors reach the user as below; network failures post their exception
                // text to error.
                if(e is HttpException) {
                    val s: String?
                    if (e.code() == 500 || e.code() == 400) {
                        // A missing body, a failed parse or a null message falls back to the
                        // exception text.
                        s =
                            runCatching { Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java) }.getOrNull()?.message ?: e.toString()
                    } else {
                        s = e.toString()
                    }
                    _error.value = s
                } else _error.value = e.toString()
            })

    }


    override fun onCleared() {
        // Disposes the request held in disposable so its callbacks don't run after the ViewModel
        // is cleared.
        disposable?.dispose()
        super.onCleared()
    }

}
