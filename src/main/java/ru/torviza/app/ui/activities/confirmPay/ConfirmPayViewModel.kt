/*
 * Fetches events from ApiService with RxJava and publishes the list or an error message through
 * LiveData. Failures become strings: "403" for an auth loss, the server's JSON message for 400 and
 * 500 where it can be parsed, otherwise the exception text. clearAuthData empties the stored user
 * fields. Subscriptions are held in a CompositeDisposable that is cleared with the ViewModel.
 */
package ru.torviza.app.ui.activities.confirmPay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.EventResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_FIRST_NAME
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_LAST_NAME
import ru.torviza.app.helpers.APP_PREFERENCES_PHONE
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper
import timber.log.Timber

class ConfirmPayViewModel @Inject constructor(
        private val apiService: ApiService,
        val shPrefs: SharedPreferencesHelper
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _successGetEvents = MutableLiveData<List<EventResponse>>()
    var successGetEvents: LiveData<List<EventResponse>> = _successGetEvents

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    fun loadEvents() {
        // The last observeOn decides the thread, so map and both subscribe callbacks run on the
        // main thread. That is required for setting LiveData.value.
        val single = apiService.getEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map { info -> info }

        // Adding the subscription to the container lets onCleared dispose of it, so it cannot
        // write to LiveData after the ViewModel is gone.
        compositeDisposable.add(
                single.subscribe({ response ->
                    _successGetEvents.value = response
                }, { error ->
                    assert(error != null)
                    Timber.e(error)
                    if (error is HttpException) {
                        // The fixed string "403" is the signal the activity checks for before
                        // clearing auth data.
                        if (error.code() == 403) {
                            _error.value = "403"
                        } else {

                            // 400 and 500 responses carry a JSON error body with a message
                            val message = if (error.code() == 400 || error.code() == 500) {
                                val responseBody: String = error.response()!!.errorBody()!!.string()
                                val gson = Gson()
                                // runCatching turns malformed JSON into null, so the message falls
                                // back to error.toString(). For example, a body of {"message":"Bad
                                // date"} yields "Bad date".
                                val errorData = runCatching { gson.fromJson(responseBody, ErrorResponse::class.java) }.getOrNull()
                                errorData?.message ?: error.toString()
                            } else {
                                // Codes other than 400, 403 and 500, such as 404, use the
                                // HttpException's own text.
                                error.toString()
                            }

                            _error.value = message
                        }
                    } else _error.value = error.toString()
                })
        )

    }

    /**
     * Each of the six keys is overwritten with an empty string rather than removed.
     */
    fun clearAuthData(){
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
        shPrefs.putStringData(APP_PREFERENCES_FIRST_NAME, "")
        shPrefs.putStringData(APP_PREFERENCES_LAST_NAME, "")
        shPrefs.putStringData(APP_PREFERENCES_PHONE, "")
    }

    override fun onCleared() {
        // This disposes of any pending request when the ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }

}
