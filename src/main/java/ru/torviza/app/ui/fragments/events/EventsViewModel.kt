/*
 * Loads events from ApiService with RxJava and exposes either the list or an error text as
 * LiveData for EventsFragment. loadEvents subscribes on the io scheduler, delivers on the main
 * thread, and sets either successGetEvents or error. An HTTP 403 becomes "403", and a 400 or 500
 * becomes the server's message when the body parses. Every other failure becomes the exception's
 * string. clearAuthData blanks the stored id, token and email. apiService and shPrefs must be
 * injected before either method runs, and onCleared disposes the subscription.
 */
package ru.torviza.app.ui.fragments.events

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
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.EventResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper
import timber.log.Timber

class EventsViewModel : ViewModel() {

    @Inject
    lateinit var apiService : ApiService

    @Inject
    lateinit var shPrefs : SharedPreferencesHelper

    /**
     * Holds only the latest subscription, so calling loadEvents twice leaves only the second one
     * for onCleared to dispose.
     */
    var disposable: Disposable? = null

    private val _error = MutableLiveData<String>()
    var error: LiveData<String> = _error

    private val _successGetEvents = MutableLiveData<List<EventResponse>>()
    var successGetEvents: LiveData<List<EventResponse>> = _successGetEvents

    fun loadEvents() {

        // The last observeOn decides the callback thread, so both handlers run on the main thread,
        // which setting value requires.
        disposable = apiService.getEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                _successGetEvents.value = result
            }, { e ->
                assert(e != null)
                Timber.e(e)
                // Non-HTTP failures post their exception text.
                if (e is HttpException) {
                    // A sentinel string that the fragment matches to log the user out.
                    if (e.code() == 403) _error.value = "403"
                    else {
                        _error.value =
                            if (e.code() == 500 || e.code() == 400) {
                                // The error body can be consumed only once, so it is read a single
                                // time here.
                                val errorResponse = e.response()!!.errorBody()!!.string()
                                val gson = Gson()
                                // Malformed JSON yields null instead of throwing. For example, a
                                // body of {"message":"Bad date"} posts "Bad date", while an
                                // unparseable body posts e.toString().
                                val response = runCatching { gson.fromJson(errorResponse, ErrorResponse::class.java) }.getOrNull()
                                response?.message ?: e.toString()
                            } else e.toString()
                    }
                } else _error.value = e.toString()
            })
    }

    fun clearAuthData() {
        // Stores empty strings rather than removing the keys.
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

}
